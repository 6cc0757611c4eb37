// Stand-in for Glide's GlideBuilder (stubs/): the memory and disk caches Glide is set up with.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemoryCache;

public final class GlideBuilder {
    private MemoryCache memoryCache;
    private DiskCache.Factory diskCacheFactory;

    public GlideBuilder setMemoryCache(MemoryCache memoryCache) {
        this.memoryCache = memoryCache;
        return this;
    }

    public GlideBuilder setDiskCache(DiskCache.Factory diskCacheFactory) {
        this.diskCacheFactory = diskCacheFactory;
        return this;
    }

    Glide build(Context context) {
        // This stub's default memory cache is a fixed 16 MiB, while Glide sizes its default from
        // the device's memory and screen.
        return new Glide(memoryCache != null ? memoryCache : new LruResourceCache(16L << 20),
                (diskCacheFactory != null ? diskCacheFactory : new InternalCacheDiskCacheFactory(context, 250L << 20)).build());
    }
}
