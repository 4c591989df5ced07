/*
 * Immutable message pairing the chosen category key with its display name, both set once through
 * the constructor.
 */
package com.module.home.ranking.event;

/**
 * Bus message with the business category picked on the service online key screen.
 */
public class EbusServiceOnlineKey {
    private String key;
    private String keyName;

    public EbusServiceOnlineKey(String key, String keyName) {
        this.key = key;
        this.keyName = keyName;
    }

    public String getKey() {
        return key;
    }

    public String getKeyName() {
        return keyName;
    }
}
