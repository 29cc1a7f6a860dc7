/*
 * Read-only view of one media item of a news entry: its type, the W and H sizes, its URL and its
 * preview URL.
 */
package com.dalnolin.data;

import com.dalnolin.model.property.TwitterContentType;

public interface NewsContentEntity {
    TwitterContentType getType();

    Integer getSizeW();

    Integer getSizeH();

    String getUrl();

    String getPreviewUrl();
}
