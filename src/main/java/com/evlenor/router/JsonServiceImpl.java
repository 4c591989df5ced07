/*
 * Acts as the router's JSON serialization service under "/base/json_service" and converts between
 * JSON and objects with Gson. Each call builds a new Gson with default settings, so nothing is
 * kept between calls and init has nothing to set up.
 */
package com.evlenor.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

@Route(path = "/base/json_service")
public class JsonServiceImpl implements SerializationService {

    @Override
    public <T> T json2Object(String text, Class<T> type) {
        return new Gson().fromJson(text, type);
    }

    @Override
    public String object2Json(Object instance) {
        return new Gson().toJson(instance);
    }

    /**
     * Takes a reflective Type rather than a Class, so a generic target such as a parameterized
     * list keeps its element type.
     */
    @Override
    public <T> T parseObject(String input, Type clazz) {
        return new Gson().fromJson(input, clazz);
    }

    @Override
    public void init(Context context) {

    }
}
