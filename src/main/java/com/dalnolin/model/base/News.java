/*
 * News event contract adding a title, a settable content type and formatted date text.
 */
package com.dalnolin.model.base;

import com.dalnolin.model.property.ContentType;

public interface News extends EventEntity {

    String getTitle();

    void setTitle(String title);

    void setContentType(ContentType type);

    void setDatetimeFormatted(String value);
}
