// Stand-in for Glide (stubs/): the entry point: request managers per context, the caches, and the HTTP client for remote pictures.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.MemoryCache;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Glide {
    private static Glide glide;
    final MemoryCache memoryCache;
    final DiskCache diskCache;
    private final OkHttpClient client = new OkHttpClient();

    Glide(MemoryCache memoryCache, DiskCache diskCache) {
        this.memoryCache = memoryCache;
        this.diskCache = diskCache;
    }

    public static synchronized void init(Context context, GlideBuilder builder) {
        glide = builder.build(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public static synchronized Glide get(Context context) {
        if (glide == null) init(context, new GlideBuilder());
        return glide;
    }

    public static RequestManager with(Context context) {
        return new RequestManager(get(context), context);
    }

    public static RequestManager with(Activity activity) {
        return with((Context) activity);
    }

    public static RequestManager with(View view) {
        return with(view.getContext());
    }

    /**
     * This stub does no thread check, while Glide throws unless clearMemory runs on the main
     * thread and clearDiskCache on a background thread.
     */
    public void clearMemory() {
        memoryCache.clearMemory();
    }

    public void clearDiskCache() {
        diskCache.clear();
    }

    byte[] fetch(String url) throws IOException {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " for " + url);
            return response.body().bytes();
        }
    }
}
