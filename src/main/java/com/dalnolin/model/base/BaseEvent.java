/*
 * Base for event entities that picks one content item to show from getContent, then derives video
 * status and content type from that item. Items are ranked by the number
 * ContentTypePropertyConverter gives their type, and the lowest number wins.
 */
package com.dalnolin.model.base;

import com.dalnolin.model.converters.ContentTypePropertyConverter;
import com.dalnolin.model.property.ContentType;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseEvent extends SerializableEntity implements EventEntity {

    public boolean isExpanded = false;
    public final List<Event> expendedList = new ArrayList<>();

    @Override
    public ContentEntity getOutputContent() {
        List<? extends ContentEntity> contentEntities = getContent();
        ContentTypePropertyConverter converter = new ContentTypePropertyConverter();
        // Null or empty content yields null, which isVideo treats as false and getContentType as
        // UNKNOWN.
        if (contentEntities == null || contentEntities.size() == 0) {
            return null;
        }

        Integer maxWeight = null;
        for (ContentEntity entity : contentEntities) {
            if (maxWeight == null) {
                maxWeight = converter.getNumberByType(entity.getType());
                continue;
            }
            int currentMaxWeight = converter.getNumberByType(entity.getType());
            if (currentMaxWeight < maxWeight) {
                maxWeight = currentMaxWeight;
            }
        }
        if (maxWeight == null) {
            return null;
        }
        final ContentType maxWeightType = converter.getTypeByNumber(maxWeight);
        // Maps the winning number back to a type and returns the first item of that type in list
        // order, so ties go to the earlier item.
        for (ContentEntity entity : contentEntities) {
            if (entity.getType() == maxWeightType) {
                return entity;
            }
        }
        return null;
    }

    @Override
    public boolean isVideo() {
        final ContentEntity outputContent = getOutputContent();
        return outputContent != null &&
                (outputContent.getType() == ContentType.ANIMATED_GIF
                        || outputContent.getType() == ContentType.VIDEO
                        || outputContent.getType() == ContentType.VINE);
    }

    @Override
    public ContentType getContentType() {
        final ContentEntity output = getOutputContent();
        return output == null ? ContentType.UNKNOWN : output.getType();
    }

}
