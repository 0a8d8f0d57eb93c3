/*
 * isNull is true both for a missing key and for JSON null, so optString never turns a null into
 * text.
 */
package com.pelvara.rjmpadmin.helper;

import org.json.JSONObject;

public class JsonHelper {
    /**
     * The value under key as text, or "" when it is absent or null.
     */
    public static String getString(JSONObject jsonObject, String key) {
        return jsonObject.isNull(key) ? "" : jsonObject.optString(key);
    }
}
