// Stand-in for Glide's Target (stubs/): what a load goes into; SIZE_ORIGINAL asks for the picture's own size.
package com.bumptech.glide.request.target;

public interface Target<R> {
    int SIZE_ORIGINAL = Integer.MIN_VALUE;
}
