package com.belbeto.cloud.log;

import android.util.Log;

import com.belbeto.cloud.log.formatter.JSONFormatter;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs each request (method, url, headers, body) and its response (code, time, body); bodies are
 * pretty-printed through JSONFormatter.
 */
public class LogInterceptor implements Interceptor {
    private static final String TAG = "YLCloud";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String body = "";
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            body = buffer.readUtf8();
        }
        Log.d(TAG, "--> " + request.method() + " " + request.url() + "\n" + request.headers()
                + JSONFormatter.formatJSON(body));
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        // peekBody leaves the body unread for the converter.
        Log.d(TAG, "<-- " + response.code() + " " + request.url() + " (" + ms + "ms)\n"
                + JSONFormatter.formatJSON(response.peekBody(Long.MAX_VALUE).string()));
        return response;
    }
}
