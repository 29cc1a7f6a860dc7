package com.dalnolin.model.base;

/**
 * Entity mirrored from a Parse object, matched by its objectId.
 */
public interface ParseEntity extends Entity {

    String getObjectId();

    void setObjectId(String objectId);
}
