// Stand-in for Glide's CenterCrop (stubs/): scales the picture to cover the target and crops the middle.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

public class CenterCrop extends BitmapTransformation {
    @Override
    public Bitmap transform(Bitmap resource, int outWidth, int outHeight) {
        return outWidth <= 0 || outHeight <= 0 ? resource : shape(resource, outWidth, outHeight, 0);
    }
}
