// Stand-in for Glide's DiskLruCacheFactory (stubs/): a disk cache in a directory; the oldest files go when it outgrows its size.
package com.bumptech.glide.load.engine.cache;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public class DiskLruCacheFactory implements DiskCache.Factory {
    public interface CacheDirectoryGetter {
        File getCacheDirectory();
    }

    private final CacheDirectoryGetter dirGetter;
    private final long size;

    public DiskLruCacheFactory(CacheDirectoryGetter dirGetter, long size) {
        this.dirGetter = dirGetter;
        this.size = size;
    }

    @Override
    public DiskCache build() {
        File dir = dirGetter.getCacheDirectory();
        return new DiskCache() {
            @Override
            public File get(String key) {
                dir.mkdirs();
                File[] files = dir.listFiles();
                // Once the files exceed size, this deletes the older half by modification time in
                // one go, where Glide evicts least recently used entries one by one.
                if (files != null && Arrays.stream(files).mapToLong(File::length).sum() > size) {
                    Arrays.sort(files, Comparator.comparingLong(File::lastModified));
                    for (int i = 0; i < files.length / 2; i++) files[i].delete();
                }
                return new File(dir, key);
            }

            @Override
            public void clear() {
                File[] files = dir.listFiles();
                if (files != null) for (File file : files) file.delete();
            }
        };
    }
}
