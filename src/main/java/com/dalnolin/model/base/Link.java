package com.dalnolin.model.base;

/**
 * A link attached to an event or a news item through eventId.
 */
public interface Link extends Entity {

    String getUrl();

    void setUrl(String url);

    String getText();

    void setText(String text);

    String getPreviewUrl();

    void setPreviewUrl(String previewUrl);

    Long getEventId();

    void setEventId(Long eventId);
}
