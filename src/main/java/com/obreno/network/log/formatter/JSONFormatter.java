/*
 * Formats a JSON string through one formatter picked once at class load: an OrgJsonFormatter if
 * its buildIfSupported returns non-null, else a GsonFormatter likewise, else this base class,
 * which returns an empty string. Any exception during formatting also yields an empty string.
 */
package com.obreno.network.log.formatter;

import org.json.JSONException;

public class JSONFormatter {

    static final JSONFormatter FORMATTER = findJSONFormatter();


    public static String formatJSON(String body) {
        try {
            return FORMATTER.format(body);
        } catch (Exception e) {
            return "";
        }
    }

    private static JSONFormatter findJSONFormatter() {
        OrgJsonFormatter orgFormatter = OrgJsonFormatter.buildIfSupported();
        if (orgFormatter != null) {
            return orgFormatter;
        }

        JSONFormatter gsonFormatter = GsonFormatter.buildIfSupported();
        if (gsonFormatter != null) {
            return gsonFormatter;
        }

        return new JSONFormatter();
    }

    String format(String body) throws JSONException {
        return "";
    }
}
