/*
 * Builds Retrofit instances and API proxies on an OkHttpClient with 10-second timeouts, connection
 * retry, Gson conversion and RxJava2 call adapters. Each create call builds a fresh client and
 * Retrofit. The static header listener is read when a client is built, so setGlobalDefaultConfig
 * must run before APIs are created; APIs made earlier keep the listener they captured.
 */
package com.belbeto.cloud;

import com.belbeto.cloud.interceptor.HeaderInterceptor;
import com.belbeto.cloud.log.LogInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class YLCloud {
    private static final String TAG = "YLCloud";

    private static YLCloud instance;
    private static CommonHeaderListener commonHeaderListener;


    static {
        instance = new YLCloud();
    }

    public static YLCloud getInstance() {
        return instance;
    }

    public <T> T createRetrofitApi(Class<T> cls, String baseUrl) {
        Retrofit retrofit = initRetrofit(initOkHttp(), baseUrl);
        if (retrofit == null) return null;
        return retrofit.create(cls);
    }

    private static Retrofit initRetrofit(OkHttpClient client, String baseUrl) {
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

    }

    private static OkHttpClient initOkHttp() {
        return new OkHttpClient().newBuilder()
                .readTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .addNetworkInterceptor(new HeaderInterceptor(commonHeaderListener))
                .addNetworkInterceptor(new LogInterceptor())
                .retryOnConnectionFailure(true) // 失败后是否重新连接
                .build();
    }

    public static void setGlobalDefaultConfig(CommonHeaderListener listener) {
        // Affects only clients built after this call; a null listener means no extra headers.
        commonHeaderListener = listener;
    }

    /**
     * A Retrofit on a new client, as createRetrofitApi builds it, for callers that create their
     * APIs themselves.
     */
    public Retrofit createRetrofit(String baseUrl) {
        return initRetrofit(initOkHttp(), baseUrl);
    }
}
