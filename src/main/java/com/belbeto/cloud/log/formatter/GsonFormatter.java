/*
 * Pretty-prints JSON text through Gson, offered only when buildIfSupported finds Gson on the class
 * path at run time.
 */
package com.belbeto.cloud.log.formatter;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

class GsonFormatter extends JSONFormatter {

    /**
     * Null when Gson is not on the class path.
     */
    static GsonFormatter buildIfSupported() {
        try {
            // Only probes for the class; a ClassNotFoundException means Gson is absent, and the
            // caller gets null.
            Class.forName("com.google.gson.Gson");
            return new GsonFormatter();
        } catch (ClassNotFoundException ignore) {
            return null;
        }
    }

    @Override
    String format(String json) {
        // Parses and then re-serialises with pretty printing; text that Gson cannot parse throws
        // from parseString.
        return new GsonBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(json));
    }
}
