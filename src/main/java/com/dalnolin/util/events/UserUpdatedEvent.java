/*
 * A data-change event fixed to the User entity class that also carries the object id of the
 * updated user.
 */
package com.dalnolin.util.events;

import com.dalnolin.model.entities.User;

public class UserUpdatedEvent extends DataChangedEvent {

    private String objectId;

    public UserUpdatedEvent(String objectId) {
        super(User.class);
        this.objectId = objectId;
    }

    public String getObjectId() {
        return objectId;
    }
}
