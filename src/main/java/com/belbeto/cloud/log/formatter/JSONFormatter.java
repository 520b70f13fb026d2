/*
 * Pretty-prints JSON through the first available backend, org.json then Gson, chosen once at class
 * load.
 */
package com.belbeto.cloud.log.formatter;

import org.json.JSONException;

public class JSONFormatter {

    static final JSONFormatter FORMATTER = findJSONFormatter();


    public static String formatJSON(String json) {
        try {
            return FORMATTER.format(json);
        } catch (Exception e) {
            return "";
        }
    }

    private static JSONFormatter findJSONFormatter() {
        JSONFormatter formatter;
        formatter = OrgJsonFormatter.buildIfSupported();
        if (formatter != null) return formatter;
        formatter = GsonFormatter.buildIfSupported();
        if (formatter != null) return formatter;
        return new JSONFormatter();
    }


    String format(String json) throws JSONException {
        return "";
    }

}
