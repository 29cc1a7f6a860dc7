// Stand-in for flexbox-layout's AlignContent values.
package com.google.android.flexbox;

public interface AlignContent {
    int FLEX_START = 0;
}
