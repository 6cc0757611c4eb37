// Stand-in for Glide's RoundedCorners (stubs/): rounds the picture's corners by a radius in pixels.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

public final class RoundedCorners extends BitmapTransformation {
    private final int roundingRadius;

    public RoundedCorners(int roundingRadius) {
        this.roundingRadius = roundingRadius;
    }

    @Override
    public Bitmap transform(Bitmap resource, int outWidth, int outHeight) {
        return shape(resource, resource.getWidth(), resource.getHeight(), roundingRadius);
    }
}
