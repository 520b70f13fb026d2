/*
 * Builds a request body by wrapping a parameter map in a JSONObject and sending its string form as
 * application/json.
 */
package com.obreno.network.util;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class HttpUtil {

    public static RequestBody getRequestBody( Map<String, Object> requestParamBodies) {
        JSONObject json = new JSONObject(requestParamBodies);
        return RequestBody.create(MediaType.parse("application/json"), json.toString());
    }
}
