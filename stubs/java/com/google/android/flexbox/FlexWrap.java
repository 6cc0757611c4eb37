// Stand-in for Flexbox's FlexWrap (stubs/): whether items wrap onto new lines.
package com.google.android.flexbox;

public interface FlexWrap {
    int NOWRAP = 0;
    int WRAP = 1;
}
