package com.dalnolin.model.base;

import java.io.Serializable;

/**
 * Base class of the greenDAO entities, so they can travel in a Bundle or an Intent.
 */
public abstract class SerializableEntity implements Entity, Serializable {
}
