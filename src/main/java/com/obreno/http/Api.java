/*
 * Declares the backend's POST endpoints for Retrofit, which generates the implementation; each
 * method returns an Observable emitting one ResponseModel whose data is the typed payload. Paths
 * are relative to the base URL the Retrofit instance was built with, and calls go through the
 * static wrappers in HttpRequest.
 */
package com.obreno.http;

import com.obreno.baselib.entity.CommonBody;
import com.obreno.baselib.entity.LegalShopSaveEntity;
import com.obreno.baselib.entity.LoginResBean;
import com.obreno.baselib.entity.PersonShopsaveEntity;
import com.obreno.belbeto.openshop.data.net.request.ShopCertificationRequest;
import com.obreno.baselib.entity.UserInfoBean;
import com.obreno.entity.CodeEntity;
import com.obreno.entity.MessEntity;
import com.obreno.belbeto.openshop.data.net.response.OSSToken;
import com.obreno.network.ResponseModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The three login-related methods take a prebuilt RequestBody, so the caller fixes its content
 * type, while the others take entity objects serialized by the Retrofit instance's converter. Only
 * getPersonal adds an explicit JSON Content-Type header, and getOSSToken sends no body. The
 * certification methods declare Object as their payload type, so callers get an untyped value.
 */
public interface Api {
    /**
     * 发送验证码的
     *
     * @param body
     * @return
     */
    @POST("Basics/sendVerificationCode")
    Observable<ResponseModel<CodeEntity>> sendVerificationCode(@Body RequestBody body);

    /**
     * APP登录的
     *
     * @param body
     * @return
     */
    @POST("Basics/appLogin")
    Observable<ResponseModel<LoginResBean.DataBean>> oneAppLogin(@Body RequestBody body);

    /**
     * 验证码登录
     *
     * @param body
     * @return
     */
    @POST("Basics/verifyLogin")
    Observable<ResponseModel<LoginResBean.DataBean>> verifyLogin(@Body RequestBody body);


    /**
     * 查询个人信息接口
     * @param commonBody
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("Basics/Apis/Personal/getPersonalAll")
    Observable<ResponseModel<UserInfoBean>> getPersonal(
            @Body CommonBody commonBody);

    /**
     * OSS授权信息
     * @return
     */
    @POST("Basics/Apis/Oss/stsToken")
    Observable<ResponseModel<OSSToken>> getOSSToken();

    /**
     * 个人实名认证
     * @param personShopsaveEntity
     * @return
     */
    @POST("Basics/Main/shopCertification/savePersonalRealName")
    Observable<ResponseModel<Object>> savePersonMess(
              @Body PersonShopsaveEntity personShopsaveEntity);


    /**
     * 保存店铺认证基本信息
     * @param shopCertificationRequest
     * @return
     */
    @POST("Basics/Apis/shopCertification/saveAndUpdate")
    Observable<ResponseModel<Object>> saveShopCertification(
            @Body ShopCertificationRequest shopCertificationRequest);

    /**
     * 保存法人相关信息
     * @param legalShopSaveEntity
     * @return
     */
    @POST("Basics/Main/shopCertification/saveCompanyRealName")
    Observable<ResponseModel<Object>> saveCompanyMess(
            @Body LegalShopSaveEntity legalShopSaveEntity);

    /**
     * 企业相关信息
     * @param messEntity
     * @return
     */
    @POST("Basics/Main/manage/getSingleShopCertification")
    Observable<ResponseModel<Object>> getSingleShopCertification(@Body
                                                                         MessEntity messEntity);

}
