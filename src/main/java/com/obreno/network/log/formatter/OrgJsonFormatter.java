/*
 * Pretty-prints a JSON body through org.json with a two-space indent for log output; an instance
 * is made only when org.json can be loaded.
 */
package com.obreno.network.log.formatter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OrgJsonFormatter extends JSONFormatter {

    /**
     * Null when org.json is not on the class path.
     */
    static OrgJsonFormatter buildIfSupported() {
        try {
            Class.forName("org.json.JSONObject");
            return new OrgJsonFormatter();
        } catch (ClassNotFoundException ignore) {
            return null;
        }
    }

    @Override
    String format(String body) throws JSONException {
        String s = body.trim();
        // After trimming, the first character selects array or object parsing. Other text,
        // including an empty body, comes back trimmed but otherwise unchanged. Example: "
        // {"a":1}" is printed as three lines: "{", "  "a": 1" and "}".
        if (s.startsWith("[")) return new JSONArray(s).toString(2);
        if (s.startsWith("{")) return new JSONObject(s).toString(2);
        return s;
    }
}
