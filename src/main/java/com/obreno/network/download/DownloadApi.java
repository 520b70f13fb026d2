/*
 * Declares one Retrofit GET to a full URL, streamed so the body is read incrementally.
 */
package com.obreno.network.download;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadApi {

    /**
     * 下载文件时，加@Streaming，避免读取全部文件到内存中.
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadWithUrl(@Url String url);
}
