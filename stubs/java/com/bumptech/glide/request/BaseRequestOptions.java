// Stand-in for Glide's BaseRequestOptions (stubs/): the options of a load (placeholder, error picture, caching, transformations, size), shared by RequestOptions and RequestBuilder.
package com.bumptech.glide.request;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings("unchecked")
public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> {
    protected int placeholderId;
    protected int errorId;
    protected DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
    protected boolean skipMemoryCache;
    protected List<Transformation<Bitmap>> transformations = new ArrayList<>();
    protected int overrideWidth;
    protected int overrideHeight;

    public T placeholder(int resourceId) {
        placeholderId = resourceId;
        return (T) this;
    }

    public T error(int resourceId) {
        errorId = resourceId;
        return (T) this;
    }

    public T diskCacheStrategy(DiskCacheStrategy strategy) {
        diskCacheStrategy = strategy;
        return (T) this;
    }

    public T skipMemoryCache(boolean skip) {
        skipMemoryCache = skip;
        return (T) this;
    }

    public T transform(Transformation<Bitmap> transformation) {
        return transforms(transformation);
    }

    @SafeVarargs
    public final T transforms(Transformation<Bitmap>... transformations) {
        this.transformations = new ArrayList<>(Arrays.asList(transformations));
        return (T) this;
    }

    public T override(int size) {
        return override(size, size);
    }

    public T override(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        return (T) this;
    }

    public T apply(BaseRequestOptions<?> o) {
        if (o.placeholderId != 0) placeholderId = o.placeholderId;
        if (o.errorId != 0) errorId = o.errorId;
        // Unlike Glide, whose apply takes only the options that were set on o, this always copies
        // o's disk cache strategy and memory-cache flag. Applying options that never set them
        // therefore resets them to AUTOMATIC and false.
        diskCacheStrategy = o.diskCacheStrategy;
        skipMemoryCache = o.skipMemoryCache;
        if (!o.transformations.isEmpty()) transformations = new ArrayList<>(o.transformations);
        if (o.overrideWidth != 0) override(o.overrideWidth, o.overrideHeight);
        return (T) this;
    }

    /** Crops to the middle. */
    public T centerCrop() {
        return transform(new CenterCrop());
    }

    /** Crops to a circle. */
    public T circleCrop() {
        return transform(new CircleCrop());
    }
}
