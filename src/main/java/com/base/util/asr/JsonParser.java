/*
 * Pulls text out of recognizer result JSON with org.json: parseIatResult joins the first
 * candidates across segments, and parseTransResult picks one string from a nested object. Both
 * catch parse errors and return partial or empty text instead of throwing.
 */
package com.base.util.asr;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the result JSON of the speech recognizer (iFlytek dictation format).
 */
public class JsonParser {

    private JsonParser() {
    }

    /**
     * The recognized text of one dictation result: the first candidate word ("cw"[0]."w") of each
     * segment of "ws", joined. {"ws":[{"cw":[{"w":"今天"}]},{"cw":[{"w":"好"}]}]} gives "今天好".
     * Text that is not such JSON gives what was read up to the fault ("" at worst).
     */
    public static String parseIatResult(String json) {
        // The builder is created outside the try, so text from segments read before an error is
        // still returned.
        StringBuilder ret = new StringBuilder();
        try {
            JSONObject joResult = new JSONObject(json);
            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                // Only index 0 is read; any later entries in cw are ignored.
                JSONObject obj = items.getJSONObject(0);
                ret.append(obj.getString("w"));
            }
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    /**
     * One side of a translated result: key "src" (heard) or "dst" (translation) of
     * "trans_result"; "" if the JSON has no such value.
     */
    public static String parseTransResult(String json, String key) {
        try {
            JSONObject resultJson = new JSONObject(json);
            JSONObject transResult = resultJson.optJSONObject("trans_result");
            if (transResult == null) {
                return "";
            }
            // optString returns "" when the key is absent, so a missing side also gives an empty
            // string.
            return transResult.optString(key);
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
            return "";
        }
    }
}
