// Stand-in for danikula's AndroidVideoCache (stubs/): keeps each played video in the app's cache folder
// and hands out the cached file once it is whole, the source URL until then.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class HttpProxyCacheServer {
    private final File dir;

    public HttpProxyCacheServer(Context context) {
        dir = new File(context.getCacheDir(), "video-cache");
        dir.mkdirs();
    }

    public String getProxyUrl(String url) {
        File cached = new File(dir, Integer.toHexString(url.hashCode()));
        if (cached.exists()) return Uri.fromFile(cached).toString();
        new Thread(() -> {
            File part = new File(dir, cached.getName() + ".download");
            try (InputStream in = new URL(url).openStream()) {
                Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
                part.renameTo(cached);
            } catch (Exception e) {
                part.delete();
            }
        }).start();
        return url;
    }
}
