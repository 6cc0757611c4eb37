// Stand-in for Glide's DataSource (stubs/): where a loaded picture came from.
package com.bumptech.glide.load;

public enum DataSource { LOCAL, REMOTE, DATA_DISK_CACHE, MEMORY_CACHE }
