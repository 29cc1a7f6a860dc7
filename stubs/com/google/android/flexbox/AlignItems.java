// Stand-in for flexbox-layout's AlignItems values.
package com.google.android.flexbox;

public interface AlignItems {
    int FLEX_START = 0;
}
