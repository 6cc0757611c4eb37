// Stand-in for Glide's CircleCrop (stubs/): crops the middle of the picture to a circle.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

public class CircleCrop extends BitmapTransformation {
    @Override
    public Bitmap transform(Bitmap resource, int outWidth, int outHeight) {
        int size = Math.min(resource.getWidth(), resource.getHeight());
        return shape(resource, size, size, size / 2f);
    }
}
