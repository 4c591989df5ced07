/*
 * Read-only cookie record: four strings with getters only, filled by deserialization, so any of
 * key, value, path or domain may be null when the data leaves it out.
 */
package com.module.home.app.bean;

import java.io.Serializable;

/**
 * A session cookie of the knowledge site, set into the web view before its page loads.
 */
public class Cookie implements Serializable {

    private String key;
    private String value;
    private String path;
    private String domain;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getPath() {
        return path;
    }

    public String getDomain() {
        return domain;
    }
}
