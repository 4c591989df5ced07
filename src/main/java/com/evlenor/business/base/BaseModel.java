/*
 * Keeps the Context passed in at construction in a protected field for subclasses; it adds no
 * behaviour of its own.
 */
package com.evlenor.business.base;

import android.content.Context;

/**
 * Base of the models: each keeps the context it was made with, for its Retrofit service and the
 * preference helpers, and reports results as events on the default EventBus.
 */
public class BaseModel {

    protected Context context;

    public BaseModel(Context context) {
        this.context = context;
    }
}
