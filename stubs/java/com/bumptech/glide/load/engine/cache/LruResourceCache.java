// Stand-in for Glide's LruResourceCache (stubs/): a memory cache of at most the given bytes, dropping the least recently used.
package com.bumptech.glide.load.engine.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

public class LruResourceCache implements MemoryCache {
    private final LruCache<String, Bitmap> cache;

    public LruResourceCache(long size) {
        cache = new LruCache<String, Bitmap>((int) Math.min(size, Integer.MAX_VALUE)) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return Math.max(1, value.getByteCount());
            }
        };
    }

    @Override
    public Bitmap get(String key) {
        return cache.get(key);
    }

    @Override
    public void put(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }

    @Override
    public void clearMemory() {
        cache.evictAll();
    }
}
