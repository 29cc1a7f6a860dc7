/*
 * Data-change event for predictions tied to one match by server id; the entity class may be null.
 */
package com.dalnolin.util.events

import com.dalnolin.model.base.Entity

class PredictionsWithMatchIdChangeEvent(entityClass: Class<out Entity>?, val matchServerId : String) : DataChangedEvent(entityClass)
