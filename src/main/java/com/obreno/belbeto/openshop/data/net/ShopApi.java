/*
 * Declares the Retrofit endpoints behind the shop-opening flow, each a POST whose relative path is
 * resolved against the base URL the Retrofit instance is built with. Every method returns an
 * RxJava Observable, so no request goes out until something subscribes, and each new subscription
 * sends it again. Request objects from the request package are sent as the body. Replies come back
 * either as a bare CommonResponse or as a CommonDataResponse wrapping a typed payload. getDictList
 * returns the same type that ShopCacheProvider.getDictList takes as its loader, so dictionary
 * replies can be cached there.
 */
package com.obreno.belbeto.openshop.data.net;

import com.obreno.belbeto.openshop.data.net.request.CreateOrderRequest;
import com.obreno.belbeto.openshop.data.net.request.GetDictListRequest;
import com.obreno.belbeto.openshop.data.net.request.GetMarginRequest;
import com.obreno.belbeto.openshop.data.net.request.GetNewAppVersionRequest;
import com.obreno.belbeto.openshop.data.net.request.GetShopCertificationRequest;
import com.obreno.belbeto.openshop.data.net.request.GoodsKindRequest;
import com.obreno.belbeto.openshop.data.net.request.InitAlipayCertifyRequest;
import com.obreno.belbeto.openshop.data.net.request.PayDepositRequest;
import com.obreno.belbeto.openshop.data.net.request.RefreshTokenRequest;
import com.obreno.belbeto.openshop.data.net.request.SaveMarginInfoRequest;
import com.obreno.belbeto.openshop.data.net.request.SaveShopInfoRequest;
import com.obreno.belbeto.openshop.data.net.request.ShopCertificationRequest;
import com.obreno.belbeto.openshop.data.net.request.StartAlipayCertifyRequest;
import com.obreno.belbeto.openshop.data.net.request.UpdateRealnameRequest;
import com.obreno.belbeto.openshop.data.net.request.UserAuthTokenRequest;
import com.obreno.belbeto.openshop.data.net.response.AppVersionResponse;
import com.obreno.belbeto.openshop.data.net.response.DictListResponse;
import com.obreno.belbeto.openshop.data.net.response.GoodsKind;
import com.obreno.belbeto.openshop.data.net.response.Margin;
import com.obreno.belbeto.openshop.data.net.response.OSSToken;
import com.obreno.belbeto.openshop.data.net.response.ShopCertificationDetail;
import com.obreno.belbeto.openshop.data.net.response.ShopCertificationResponse;
import com.belbeto.cloud.response.CommonDataResponse;
import com.belbeto.cloud.response.CommonResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ShopApi {
    //商户认证相关
    @POST("Basics/Seller/payMargin/savePayMargin")
    Observable<CommonResponse> saveMarginInfo(@Body SaveMarginInfoRequest request);

    /**
     * GetMarginRequest sends the chosen ids as one comma-joined string, and the payload comes back
     * as a Margin.
     */
    @POST("Basics/Apis/payMargin/GetPaymentAmount")
    Observable<CommonDataResponse<Margin>> getMargin(@Body GetMarginRequest request);

    /**
     * The fatherKindId in GoodsKindRequest is sent as given, and the payload is a List of
     * GoodsKind.
     */
    @POST("Basics/Apis/payMargin/getGoodsKindList")
    Observable<CommonDataResponse<List<GoodsKind>>> getGoodsKindList(@Body GoodsKindRequest request);

    //入驻相关
    @POST("Basics/Apis/SysDict/getWholeClass")
    Observable<DictListResponse> getDictList(@Body GetDictListRequest request);

    /**
     * initAlipayCertify, queryAlipayCertify and startAlipayCertify share the
     * Orders/Seller/initialize prefix and all return a String payload; the query and start calls
     * take the same StartAlipayCertifyRequest.
     */
    @POST("Orders/Seller/initialize/initAuthentication")
    Observable<CommonDataResponse<String>> initAlipayCertify(@Body InitAlipayCertifyRequest request);

    @POST("Orders/Seller/initialize/getAuthentication")
    Observable<CommonDataResponse<String>> queryAlipayCertify(@Body StartAlipayCertifyRequest request);


    @POST("Orders/Seller/initialize/stratAuthentication")
    Observable<CommonDataResponse<String>> startAlipayCertify(@Body StartAlipayCertifyRequest request);

    /**
     * Posts with no body, so callers only subscribe.
     */
    @POST("Basics/Apis/Oss/stsToken")
    Observable<CommonDataResponse<OSSToken>> getOSSToken();

    /**
     * One ShopCertificationRequest shape serves this saveAndUpdate path, and the reply wraps a
     * ShopCertificationResponse.
     */
    @POST("Basics/Apis/shopCertification/saveAndUpdate")
    Observable<CommonDataResponse<ShopCertificationResponse>> saveShopCertification(@Body ShopCertificationRequest request);

    /**
     * PayDepositRequest holds the order id as a long, matching the Long payload that createOrder
     * returns.
     */
    @POST("Orders/Seller/play/payDeposit")
    Observable<CommonDataResponse<String>> payDeposit(@Body PayDepositRequest request);

    @POST("Basics/Apis/shopCertification/getUserCertificationStore")
    Observable<CommonDataResponse<ShopCertificationDetail>> getShopCertification(@Body GetShopCertificationRequest request);

    /**
     * The payload is a Long, the same id type that PayDepositRequest.of and
     * SaveMarginInfoRequest.setOrderId take.
     */
    @POST("Orders/Seller/order/confirm")
    Observable<CommonDataResponse<Long>> createOrder(@Body CreateOrderRequest request);

    @POST("Basics/Apis/appVersion/getNewAppVersion")
    Observable<CommonDataResponse<AppVersionResponse>> getNewAppVersion(@Body GetNewAppVersionRequest request);

    /**
     * Like getOSSToken, this sends no body; its payload type is the same ShopCertificationDetail
     * that getShopCertification returns.
     */
    @POST("Basics/Apis/storeInfo/getInfo")
    Observable<CommonDataResponse<ShopCertificationDetail>> getStoreInfo();


    /**
     * Returns a bare CommonResponse with no typed payload, unlike getUserAuthCode next to it.
     */
    @POST("Orders/Seller/initialize/getSystemOauthToken")
    Observable<CommonResponse> getUserAuthToken(@Body UserAuthTokenRequest request);

    /**
     * Reuses StartAlipayCertifyRequest, so the body is again a single strPar string.
     */
    @POST("Orders/Seller/initialize/getUserInfoAuthCode")
    Observable<CommonDataResponse<String>> getUserAuthCode(@Body StartAlipayCertifyRequest request);

    /**
     * RefreshTokenRequest carries only a tel string, and the result arrives as a String payload.
     */
    @POST("Basics/refresh")
    Observable<CommonDataResponse<String>> refreshToken(@Body RefreshTokenRequest request);

    @POST("Basics/Apis/shopCertification/updateRealName")
    Observable<CommonResponse> updateRealName(@Body UpdateRealnameRequest request);

    @POST("Basics/Apis/storeInfo/saveAndUpdate")
    Observable<CommonResponse> saveShopInfo(@Body SaveShopInfoRequest request);
}
