// Stand-in for Glide's DiskCache (stubs/): fetched picture files in a cache directory.
package com.bumptech.glide.load.engine.cache;

import java.io.File;

public interface DiskCache {
    String DEFAULT_DISK_CACHE_DIR = "image_manager_disk_cache";

    /** The file that holds (or will hold) the data for key. */
    File get(String key);

    void clear();

    interface Factory {
        DiskCache build();
    }
}
