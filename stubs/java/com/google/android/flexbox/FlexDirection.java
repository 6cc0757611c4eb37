// Stand-in for Flexbox's FlexDirection (stubs/): the main-axis directions.
package com.google.android.flexbox;

public interface FlexDirection {
    int ROW = 0;
    int COLUMN = 2;
}
