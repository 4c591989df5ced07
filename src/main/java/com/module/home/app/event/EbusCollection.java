/*
 * Carries one int value set at construction and read back through getCollection.
 */
package com.module.home.app.event;

public class EbusCollection {
    private int collection;

    public EbusCollection(int collection) {
        this.collection = collection;
    }

    public int getCollection() {
        return collection;
    }
}
