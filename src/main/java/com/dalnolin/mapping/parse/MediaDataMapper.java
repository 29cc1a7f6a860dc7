/*
 * Maps a Parse media map into a Media row. The caller's parent-id setter ties each row to its
 * owner, as CommentDataMapper does to set the comment id. Only the keys present in the map
 * overwrite stored values.
 */
package com.dalnolin.mapping.parse;

import com.dalnolin.mapping.MapUtils;
import com.dalnolin.model.base.Entity;
import com.dalnolin.model.converters.ContentTypePropertyConverter;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.entities.Media;

import java.util.Map;

public class MediaDataMapper extends BaseParseMapper<Media> {
    private ContentTypePropertyConverter contentTypeConverter = new ContentTypePropertyConverter();

    @Override
    protected boolean fillEntity(DaoSession session, Media entity, Map data, MapParentIdSetter<Media> setter, Map<String, Map<String, Entity>> cache) {
        // The setter is required here: a null setter throws. Fields are written to the object it
        // returns, which may differ from the entity passed in.
        Media em = setter.setParentId(entity);

        if (data.containsKey("previewUrl")) {
            em.setPreviewUrl(MapUtils.getString(data, "previewUrl"));
        }
        if (data.containsKey("height")) {
            em.setSizeH(MapUtils.getInt(data, "height", 0));
        }
        if (data.containsKey("width")) {
            em.setSizeW(MapUtils.getInt(data, "width", 0));
        }
        if (data.containsKey("url")) {
            em.setUrl(MapUtils.getString(data, "url"));
        }
        if (data.containsKey("type")) {
            // The type string becomes a content-type property through the converter before it is
            // stored.
            em.setType(contentTypeConverter.convertToEntityProperty(MapUtils.getString(data, "type")));
        }

        // Always succeeds, so a media map is never rejected, however many fields it lacks.
        return true;
    }

    @Override
    protected Media createNewObject() {
        return new Media();
    }
}
