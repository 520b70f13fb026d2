/*
 * Declares Retrofit upload calls, each posting to a full URL given per call: one sends a single
 * multipart part, the other three send a prebuilt MultipartBody as the whole request body.
 */
package com.obreno.network.upload;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface UploadApi {

    @Multipart
    @POST
    Call<ResponseBody> uploadFile(@Url String url, @Part MultipartBody.Part part);

    @POST
    Call<ResponseBody> uploadFiles(@Url String url, @Body MultipartBody body);

    @POST
    Call<ResponseBody> uploadFileWithInfo(@Url String url, @Body MultipartBody info);

    @POST
    Call<ResponseBody> uploadFilesWithInfo(@Url String url, @Body MultipartBody body);
}
