/*
 * A URL-to-MD5 map held in memory and mirrored to a private SharedPreferences file. Reads use only
 * the in-memory map, while writes update both.
 */
package com.solvefen;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * 持久化md5存储
 */

public class PersistentMD5Store {

    private static final String MD5_PREFS = "MD5_Prefs";

    private final SharedPreferences md5Prefs;
    private final Map<String, String> md5List;

    public PersistentMD5Store(final Context context) {
        md5Prefs = context.getSharedPreferences(MD5_PREFS, Context.MODE_PRIVATE);
        md5List = new HashMap<String, String>();
        // Loads every saved entry at construction, assuming each stored value is a String.
        for (final Map.Entry<String, ?> entry : md5Prefs.getAll().entrySet()) {
            if (!md5List.containsKey(entry.getKey()))
                md5List.put(entry.getKey(), (String) entry.getValue());
        }
    }

    public void add(final String key, final String value) {
        md5List.put(key, value);
        final SharedPreferences.Editor editor = md5Prefs.edit();
        editor.putString(key, value);
        // apply writes to disk in the background; the in-memory map is already updated, so get
        // sees the new value at once.
        editor.apply();
    }

    public String get(final String key) {
        return md5List.get(key);
    }

    public boolean contain(final String key) {
        return md5List.containsKey(key);
    }


    public void removeAll() {
        md5List.clear();
        // Clears both the map and every key in the preferences file.
        md5Prefs.edit().clear().apply();
    }

    public void remove(final String key) {
        md5List.remove(key);
        // Removes the key from the file too, so it does not come back at the next construction.
        md5Prefs.edit().remove(key).apply();
    }

}
