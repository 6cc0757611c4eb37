// Stand-in for Glide's ExternalPreferredCacheDiskCacheFactory (stubs/): the disk cache in the external cache directory when there is one, else the internal one.
package com.bumptech.glide.load.engine.cache;

import android.content.Context;

import java.io.File;

public final class ExternalPreferredCacheDiskCacheFactory extends DiskLruCacheFactory {
    public ExternalPreferredCacheDiskCacheFactory(Context context, long size) {
        super(() -> {
            File external = context.getExternalCacheDir();
            return new File(external != null ? external : context.getCacheDir(), DiskCache.DEFAULT_DISK_CACHE_DIR);
        }, size);
    }
}
