/*
 * Converts JSON to and from plain Java trees of maps, lists, strings, booleans, numbers and null,
 * recursing once per nested value. read dispatches on the peeked token and builds objects in an
 * insertion-ordered map; write walks the same shapes back out.
 */
package com.base.util;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads JSON into Map/List/String/Boolean/number like Gson's own Object adapter, but keeps whole
 * numbers whole: {"id":5} gives the Long 5 (text "5"), not the Double 5.0. Register it for
 * Map&lt;String, Object&gt;.
 */
public class GsonTypeAdapter extends TypeAdapter<Object> {

    /**
     * Each branch consumes exactly one complete value from the reader, which is what lets the
     * array and object loops call read again for each member.
     */
    @Override
    public Object read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        switch (token) {
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    list.add(read(in));
                }
                in.endArray();
                return list;
            case BEGIN_OBJECT:
                // LinkedTreeMap keeps the keys in the order the JSON gave them.
                Map<String, Object> map = new LinkedTreeMap<>();
                in.beginObject();
                while (in.hasNext()) {
                    map.put(in.nextName(), read(in));
                }
                in.endObject();
                return map;
            case STRING:
                return in.nextString();
            case NUMBER:
                // Number tokens are taken as raw text, so the choice between long and double is
                // made here and not by the reader.
                String text = in.nextString();
                try {
                    return Long.parseLong(text);
                } catch (NumberFormatException e) {
                    // not a plain whole number, read it as a double below
                }
                // Text such as "1e3" fails the long parse but is still whole: it parses to 1000.0,
                // equals its rint, and comes back as the Long 1000, while "2.5" stays the Double
                // 2.5.
                double value = Double.parseDouble(text);
                if (value == Math.rint(value) && !Double.isInfinite(value)
                        && value <= Long.MAX_VALUE && value >= Long.MIN_VALUE) {
                    return (long) value;
                }
                return value;
            case BOOLEAN:
                return in.nextBoolean();
            case NULL:
                in.nextNull();
                return null;
            default:
                throw new IllegalStateException("unexpected token " + token);
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else if (value instanceof Map) {
            out.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Non-string keys are written as their String.valueOf text, so a null key becomes
                // "null".
                out.name(String.valueOf(entry.getKey()));
                write(out, entry.getValue());
            }
            out.endObject();
        } else if (value instanceof Iterable) {
            out.beginArray();
            for (Object item : (Iterable<?>) value) {
                write(out, item);
            }
            out.endArray();
        } else if (value instanceof Number) {
            out.value((Number) value);
        } else if (value instanceof Boolean) {
            out.value((Boolean) value);
        } else {
            // Anything else, such as an enum, is written as its toString text and therefore reads
            // back as a String.
            out.value(value.toString());
        }
    }
}
