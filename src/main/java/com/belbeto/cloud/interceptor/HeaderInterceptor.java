/*
 * Adds a JSON Content-Type and the listener's headers to each request before it goes out.
 */
package com.belbeto.cloud.interceptor;

import com.belbeto.cloud.CommonHeaderListener;
import com.belbeto.cloud.entity.Header;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    private CommonHeaderListener listener;

    public HeaderInterceptor(CommonHeaderListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        builder.header("Content-Type", "application/json");
        // getHeaders is called again for the loop, so the listener should return the same list
        // each time; because header() replaces, a listener entry named Content-Type overrides the
        // default.
        if (listener != null && listener.getHeaders() != null && !listener.getHeaders().isEmpty()) {
            for (Header header : listener.getHeaders()) {
                builder.header(header.name, header.getValue.getValue());
            }
        }
        return chain.proceed(builder.build());
    }
}
