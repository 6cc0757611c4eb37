// Stand-in for Glide's InternalCacheDiskCacheFactory (stubs/): the disk cache in the app's internal cache directory.
package com.bumptech.glide.load.engine.cache;

import android.content.Context;

import java.io.File;

public final class InternalCacheDiskCacheFactory extends DiskLruCacheFactory {
    public InternalCacheDiskCacheFactory(Context context, long size) {
        super(() -> new File(context.getCacheDir(), DiskCache.DEFAULT_DISK_CACHE_DIR), size);
    }
}
