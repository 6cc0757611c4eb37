// Stand-in for Glide's RequestBuilder (stubs/): loads a picture (resource id, drawable, bitmap, file, file/content uri, or http(s) URL fetched off the main thread through the caches) into an ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;
import java.util.WeakHashMap;

public class RequestBuilder<TranscodeType> extends BaseRequestOptions<RequestBuilder<TranscodeType>> {
    /** The latest load of each view; an older load that finishes later is dropped. */
    private static final Map<ImageView, RequestBuilder<?>> LATEST = new WeakHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Glide glide;
    private final Context context;
    private final Class<TranscodeType> transcodeClass;
    private Object model;
    private RequestListener<TranscodeType> listener;

    RequestBuilder(Glide glide, Context context, Class<TranscodeType> transcodeClass) {
        this.glide = glide;
        this.context = context;
        this.transcodeClass = transcodeClass;
    }

    public RequestBuilder<TranscodeType> load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        this.listener = listener;
        return this;
    }

    /** Pictures appear at once; the transition is not played. */
    public RequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> options) {
        return this;
    }

    /**
     * This stub does not check for the main thread and adds no crop or fit from the view's scale
     * type, while Glide does both in into(ImageView).
     */
    public void into(ImageView view) {
        LATEST.put(view, this);
        if (placeholderId != 0) view.setImageResource(placeholderId); else view.setImageDrawable(null);
        String url = model == null ? null : model.toString();
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            Bitmap cached = skipMemoryCache ? null : glide.memoryCache.get(url);
            if (cached != null) {
                deliver(view, cached, DataSource.MEMORY_CACHE);
                return;
            }
            // This stub starts a new thread for each remote load, while Glide runs its loads on
            // its own bounded executors.
            new Thread(() -> fetch(view, url), "glide-source").start();
            return;
        }
        // Local pictures are decoded here on the calling thread, while Glide decodes every source
        // other than a memory-cache hit off the main thread.
        try {
            deliver(view, loadLocal(), DataSource.LOCAL);
        } catch (Exception e) {
            fail(view, e);
        }
    }

    private Object loadLocal() throws Exception {
        if (model instanceof Bitmap || model instanceof Drawable) return model;
        if (model instanceof Integer) return context.getDrawable((Integer) model);
        if (model == null || model.toString().isEmpty()) throw new IllegalArgumentException("No model");
        Uri uri = model instanceof Uri ? (Uri) model : Uri.parse(model.toString());
        Bitmap bitmap;
        if (model instanceof File || uri.getScheme() == null || "file".equals(uri.getScheme())) {
            bitmap = BitmapFactory.decodeFile(model instanceof File ? ((File) model).getPath()
                    : uri.getScheme() == null ? model.toString() : uri.getPath());
        } else {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        }
        if (bitmap == null) throw new IllegalArgumentException("Cannot decode " + model);
        return bitmap;
    }

    /** Runs off the main thread: the disk cache first, else the network (stored in the disk cache when the strategy says so). */
    private void fetch(ImageView view, String url) {
        try {
            File file = glide.diskCache.get(Integer.toHexString(url.hashCode()) + "_" + url.length());
            DataSource source = DataSource.DATA_DISK_CACHE;
            byte[] data;
            if (diskCacheStrategy.isDataCacheable() && file.exists()) {
                data = Files.readAllBytes(file.toPath());
            } else {
                data = glide.fetch(url);
                source = DataSource.REMOTE;
                if (diskCacheStrategy.isDataCacheable()) Files.write(file.toPath(), data);
            }
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bitmap == null) throw new IllegalArgumentException("Cannot decode " + url);
            if (!skipMemoryCache) glide.memoryCache.put(url, bitmap);
            DataSource from = source;
            MAIN.post(() -> deliver(view, bitmap, from));
        } catch (Exception e) {
            MAIN.post(() -> fail(view, e));
        }
    }

    @SuppressWarnings("unchecked")
    private void deliver(ImageView view, Object resource, DataSource source) {
        if (LATEST.get(view) != this) return;
        Drawable drawable = resource instanceof Drawable ? (Drawable) resource : null;
        Bitmap bitmap = resource instanceof Bitmap ? (Bitmap) resource
                : !transformations.isEmpty() && drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
        if (bitmap != null) {
            // This stub reads the view's size at once, so before layout it can be zero, while
            // Glide waits until the view is measured before it transforms.
            int width = overrideWidth != 0 ? overrideWidth : view.getWidth();
            int height = overrideHeight != 0 ? overrideHeight : view.getHeight();
            for (Transformation<Bitmap> t : transformations) bitmap = t.transform(bitmap, width, height);
            drawable = transcodeClass == GifDrawable.class ? new GifDrawable(context.getResources(), bitmap)
                    : new BitmapDrawable(context.getResources(), bitmap);
        }
        if (listener == null || !listener.onResourceReady((TranscodeType) drawable, model, null, source, true)) {
            view.setImageDrawable(drawable);
        }
    }

    private void fail(ImageView view, Exception e) {
        if (LATEST.get(view) != this) return;
        GlideException exception = new GlideException("Failed to load " + model, e);
        if ((listener == null || !listener.onLoadFailed(exception, model, null, true)) && errorId != 0) {
            view.setImageResource(errorId);
        }
    }
}
