/*
 * Reports the size of Glide's image cache and clears it. Both getCacheSize and clearAllCache
 * target the image_manager_disk_cache folder inside the external cache directory when external
 * storage is mounted, and inside the internal cache directory otherwise. getCacheSize sums that
 * folder's files recursively and formats the byte count with a unit. clearAllCache asks Glide to
 * clear its disk and memory caches, then deletes the folder itself.
 */
package com.elrivia.zysmartbulter.util;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

public class CacheManager {
    private static CacheManager instance;

    private static void clearGlideDiskCache(Context context) {
        Glide.get(context).clearDiskCache();
    }

    /**
     * Deletes children depth first. The path itself is removed only when deleteSelf is true, and a
     * directory only once it has been emptied. An empty or null path does nothing, and any
     * exception is printed, not thrown.
     */
    private void deleteRecursively(String path, boolean deleteSelf) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            File file = new File(path);
            if (file.isDirectory()) {
                for (File child : file.listFiles()) {
                    deleteRecursively(child.getAbsolutePath(), true);
                }
            }
            if (deleteSelf) {
                if (file.isDirectory()) {
                    if (file.listFiles().length == 0) {
                        file.delete();
                        return;
                    }
                    return;
                }
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Divides by 1024 until the value drops below one unit, then rounds to two places with mode 4
     * (ROUND_HALF_UP). For example 1536 gives "1.50KB" and 5242880 gives "5.00MB". Below 1024 the
     * raw double is printed, so 512 gives "512.0B".
     */
    private static String formatSize(double size) {
        double unit = 1024;
        double kb = size / unit;
        if (kb < 1.0d) {
            return size + "B";
        }
        double mb = kb / unit;
        if (mb < 1.0d) {
            return new BigDecimal(Double.toString(kb)).setScale(2, 4).toPlainString() + "KB";
        }
        double gb = mb / unit;
        if (gb < 1.0d) {
            return new BigDecimal(Double.toString(mb)).setScale(2, 4).toPlainString() + "MB";
        }
        double tb = gb / unit;
        if (tb < 1.0d) {
            return new BigDecimal(Double.toString(gb)).setScale(2, 4).toPlainString() + "GB";
        }
        return new BigDecimal(tb).setScale(2, 4).toPlainString() + "TB";
    }

    private long getFolderSize(File file) {
        long total = 0;
        try {
            // If the folder is missing, listFiles returns null and the loop throws. The catch
            // keeps the total at 0, which formatSize shows as "0.0B".
            for (File child : file.listFiles()) {
                total += child.isDirectory() ? getFolderSize(child) : child.length();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return total;
    }

    public static CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public void clearAllCache(Context context) {
        clearDiskCache(context);
        clearMemoryCache(context);
        // "mounted" is the value of Environment.MEDIA_MOUNTED, and the folder chosen here is the
        // same one getCacheSize measures.
        deleteRecursively(Environment.getExternalStorageState().equals("mounted") ? context.getExternalCacheDir() + "/image_manager_disk_cache" : context.getCacheDir() + "/image_manager_disk_cache", true);
    }

    public void clearDiskCache(final Context context) {
        try {
            // Disk cache must not be cleared on the main thread
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // When called from the main thread, this returns before the clearing has finished.
                new Thread(() -> clearGlideDiskCache(context)).start();
                return;
            }
            Glide.get(context).clearDiskCache();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearMemoryCache(Context context) {
        try {
            // Glide's memory cache may only be cleared on the main thread, so from any other
            // thread this call does nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(context).clearMemory();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getCacheSize(Context context) {
        try {
            String cacheFilePath = Environment.getExternalStorageState().equals("mounted") ? context.getExternalCacheDir() + "/image_manager_disk_cache" : context.getCacheDir() + "/image_manager_disk_cache";
            return formatSize(getFolderSize(new File(cacheFilePath)));
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the caller gets an empty string, not a size.
            return "";
        }
    }
}
