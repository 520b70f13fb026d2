package com.obreno.baselib.handler;

import com.belbeto.cloud.YLCloud;

import retrofit2.Retrofit;

/**
 * Retrofit (Gson, RxJava2) for a base URL, built by YLCloud, so its requests carry the same
 * Authorization header as YLCloud's, read from LoginCacheUtils on every request.
 */
public class RetrofitHelper {
    private static final RetrofitHelper instance = new RetrofitHelper();

    public static RetrofitHelper getInstance() {
        return instance;
    }

    public Retrofit getRetrofit(String baseUrl) {
        return YLCloud.getInstance().createRetrofit(baseUrl);
    }
}
