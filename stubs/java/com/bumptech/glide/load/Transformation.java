// Stand-in for Glide's Transformation (stubs/): changes a loaded picture for a target of the given size (0 or less: unknown).
package com.bumptech.glide.load;

public interface Transformation<T> {
    T transform(T resource, int outWidth, int outHeight);
}
