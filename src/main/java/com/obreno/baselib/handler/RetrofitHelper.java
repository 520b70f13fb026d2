package com.obreno.baselib.handler;

import com.belbeto.cloud.CommonHeaderListener;
import com.belbeto.cloud.YLCloud;
import com.belbeto.cloud.interceptor.HeaderInterceptor;
import com.belbeto.cloud.log.LogInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit (Gson, RxJava2) for a base URL on one shared OkHttp client. Its requests carry the
 * headers of YLCloud's global config, looked up on every request, so they follow a changed token
 * or a config set later.
 */
public class RetrofitHelper {
    private static final RetrofitHelper instance = new RetrofitHelper();

    private final OkHttpClient client;

    private RetrofitHelper() {
        CommonHeaderListener headers = () -> {
            CommonHeaderListener listener = YLCloud.getGlobalDefaultConfig();
            return listener == null ? null : listener.getHeaders();
        };
        client = new OkHttpClient.Builder()
                .readTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .addNetworkInterceptor(new HeaderInterceptor(headers))
                .addNetworkInterceptor(new LogInterceptor())
                .build();
    }

    public static RetrofitHelper getInstance() {
        return instance;
    }

    public Retrofit getRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
