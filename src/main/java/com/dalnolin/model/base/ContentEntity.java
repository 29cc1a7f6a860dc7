package com.dalnolin.model.base;

import com.dalnolin.model.property.ContentType;

/**
 * A media item (photo, video, gif) attached to an event or a news item through eventId.
 */
public interface ContentEntity extends Entity {

    ContentType getType();

    void setType(ContentType type);

    String getUrl();

    void setUrl(String url);

    String getPreviewUrl();

    void setPreviewUrl(String previewUrl);

    Integer getSizeH();

    void setSizeH(Integer sizeH);

    Integer getSizeW();

    void setSizeW(Integer sizeW);

    Float getAspectRatio();

    void setAspectRatio(Float aspectRatio);

    Long getEventId();

    void setEventId(Long eventId);
}
