// Stand-in for Glide's TransitionOptions (stubs/): how a loaded picture appears; pictures here appear at once.
package com.bumptech.glide;

public abstract class TransitionOptions<CHILD extends TransitionOptions<CHILD, TranscodeType>, TranscodeType> {
}
