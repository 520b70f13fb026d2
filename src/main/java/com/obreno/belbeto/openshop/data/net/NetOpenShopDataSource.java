/*
 * Carries out the open-shop data calls over HTTP. Each method builds a request object, sends it
 * through the ShopApi created in the constructor, and maps the common response envelope to the
 * value the caller wants. Most mappers turn a false success flag into a NetException carrying the
 * server's code and message, and several also raise NoDataException for a null payload.
 * updateRealName, getUserAuthToken, saveMarginInfo and queryAlipayCertify instead report a failed
 * envelope as false. Only getDictList goes through the RxCache provider, and it and the two
 * shop-detail calls index their lists by code into SparseArrays.
 */
package com.obreno.belbeto.openshop.data.net;

import android.text.TextUtils;
import android.util.SparseArray;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.google.gson.Gson;
import com.obreno.belbeto.openshop.data.OpenShopDataSource;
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
import com.obreno.belbeto.openshop.data.net.response.AlipayCertifyResponse;
import com.obreno.belbeto.openshop.data.net.response.AppVersionResponse;
import com.obreno.belbeto.openshop.data.net.response.DictListResponse;
import com.obreno.belbeto.openshop.data.net.response.GoodsKind;
import com.obreno.belbeto.openshop.data.net.response.Margin;
import com.obreno.belbeto.openshop.data.net.response.OSSToken;
import com.obreno.belbeto.openshop.data.net.response.ShopCertificationDetail;
import com.obreno.belbeto.openshop.data.net.response.ShopCertificationResponse;
import com.belbeto.GlobalConstants;
import com.belbeto.cloud.YLCloud;
import com.belbeto.cloud.exception.NetException;
import com.belbeto.cloud.exception.NoDataException;
import com.belbeto.cloud.response.CommonDataResponse;
import com.belbeto.cloud.response.CommonResponse;
import com.belbeto.util.ContextUtil;
import com.belbeto.util.ListUtil;
import com.belbeto.util.SystemUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;
import io.rx_cache2.internal.RxCache;
import io.victoralbertos.jolyglot.GsonSpeaker;

import java.util.List;

public class NetOpenShopDataSource implements OpenShopDataSource {


    /**
     * Built once per data source from the shared cloud client against GlobalConstants.BASE_URL;
     * every method below sends its request through it.
     */
    private ShopApi shopApi;

    /**
     * RxCache proxy used only by getDictList; its entries are persisted on disk, so they outlive
     * the process.
     */
    private ShopCacheProvider shopCacheProvider;

    public NetOpenShopDataSource() {
        shopApi = YLCloud.getInstance().createRetrofitApi(ShopApi.class, GlobalConstants.BASE_URL);
        // Persistence is capped at 20 MB in the disk cache directory, with Gson serializing the
        // cached replies.
        shopCacheProvider = new RxCache.Builder()
                .setMaxMBPersistenceCache(20)
                .persistence(SystemUtil.getDiskCacheDir(), new GsonSpeaker())
                .using(ShopCacheProvider.class);
    }

    @Override
    public Observable<SparseArray<DictListResponse.Dict>> getDictList(int parentId) {
        // The network Observable is handed to RxCache under a key of parentId.
        // EvictDynamicKey(true) drops the cached entry for that key, so each call refetches and
        // stores a fresh reply, and each parent id is cached separately.
        return shopCacheProvider.getDictList(shopApi.getDictList(GetDictListRequest.of(parentId)),
                new DynamicKey(parentId),
                new EvictDynamicKey(true))
                .map(new Function<Reply<DictListResponse>, SparseArray<DictListResponse.Dict>>() {
                    @Override
                    public SparseArray<DictListResponse.Dict> apply(Reply<DictListResponse> reply) throws Exception {
                        // Reply wraps the payload together with its source; only the payload is
                        // used here.
                        DictListResponse response = reply.getData();
                        if (!response.isSuccess()) {
                            throw new NetException(response.getResultCode(), response.getMessage());
                        }
                        List<DictListResponse.Dict> dictList = response.getData();
                        SparseArray<DictListResponse.Dict> dictSparseArray = new SparseArray<>();
                        // Entries are keyed by their code, so a later dict with the same code
                        // replaces an earlier one. For codes 1, 2, 2 the array ends with two
                        // entries, and key 2 holds the second code-2 dict.
                        for (DictListResponse.Dict dict : dictList) {
                            dictSparseArray.put(dict.getCode(), dict);
                        }
                        return dictSparseArray;
                    }
                });
    }

    @Override
    public Observable<OSS> getOss() {
        // observeOn moves the mapper to the main thread, so the OSSClient below is constructed
        // there and the result is emitted there.
        return shopApi.getOSSToken()
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<CommonDataResponse<OSSToken>, OSS>() {
                    @Override
                    public OSS apply(final CommonDataResponse<OSSToken> ossTokenResponse) throws Exception {
                        // A failed token request ends the stream with NetException before any
                        // client is built.
                        if (!ossTokenResponse.isSuccess()) {
                            throw new NetException(ossTokenResponse.getResultCode(), ossTokenResponse.getMessage());
                        }
                        OSSToken res = ossTokenResponse.getData();
                        final String ak = res.getAccessKeyId();
                        final String sk = res.getAccessKeySecret();
                        final String st = res.getSecurityToken();
                        final String et = res.getExpiration();

                        // Captures the four values from this one response. Every
                        // getFederationToken call builds a token from these same values, so fresh
                        // credentials need a new getOss call.
                        OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
                            @Override
                            public OSSFederationToken getFederationToken() {
                                return new OSSFederationToken(ak, sk, st, et);
                            }
                        };
                        //创建OSS客户端
                        return new OSSClient(ContextUtil.getContext(), GlobalConstants.OSS_ENDPOINT, credentialProvider);
                    }
                });
    }

    @Override
    public Observable<ShopCertificationResponse> saveShopCertification(ShopCertificationRequest request) {
        return shopApi.saveShopCertification(request)
                .map(new Function<CommonDataResponse<ShopCertificationResponse>, ShopCertificationResponse>() {
                    @Override
                    public ShopCertificationResponse apply(CommonDataResponse<ShopCertificationResponse> response) throws Exception {
                        // On success the data may still be null, and in RxJava 2 a null from a
                        // mapper ends the stream with a NullPointerException.
                        if (!response.isSuccess()) {
                            throw new NetException(response.getResultCode(), response.getMessage());
                        }
                        return response.getData();
                    }
                });
    }

    @Override
    public Observable<ShopCertificationDetail> getShopCertification() {
        // Built with no arguments, so this call takes no shop identifier from the caller.
        return shopApi.getShopCertification(new GetShopCertificationRequest())
                .map(new Function<CommonDataResponse<ShopCertificationDetail>, ShopCertificationDetail>() {
                    @Override
                    public ShopCertificationDetail apply(CommonDataResponse<ShopCertificationDetail> reply) throws Exception {
                        if (!reply.isSuccess()) {
                            throw new NetException(reply.getResultCode(), reply.getMessage());
                        }
                        ShopCertificationDetail response = reply.getData();
                        // A success envelope with no detail becomes NoDataException, so
                        // subscribers get an error instead of a null.
                        if (response == null) {
                            throw new NoDataException();
                        }
                        // verifyMap is set only for a non-empty verify list. For a null or empty
                        // list it stays as deserialized, so readers must allow for it being unset.
                        if (!ListUtil.isEmpty(response.getVerifyList())) {
                            SparseArray<ShopCertificationDetail.VerifyListBean> verifyMap = new SparseArray<>();
                            for (ShopCertificationDetail.VerifyListBean verifyListBean : response.getVerifyList()) {
                                // Keyed by code; a later duplicate code overwrites the earlier
                                // entry, as in getDictList.
                                verifyMap.put(verifyListBean.getCode(), verifyListBean);
                            }
                            response.setVerifyMap(verifyMap);
                        }
                        return response;

                    }
                });

    }

    @Override
    public Observable<Boolean> saveShopInfo(SaveShopInfoRequest request) {
        return shopApi.saveShopInfo(request)
                .map(new Function<CommonResponse, Boolean>() {
                    @Override
                    public Boolean apply(CommonResponse response) throws Exception {
                        if (!response.isSuccess()) {
                            throw new NetException(response.getResultCode(), response.getMessage());
                        }
                        // Emits only true; every failure arrives as an error, never as false.
                        return true;
                    }
                });
    }

    @Override
    public Observable<String> initAlipayCertify(String bizCode, String certName, String certNo, String outerOrderNo, String returnUrl) {
        // All five arguments pass unchanged into the request, and the emitted string is the
        // envelope's data field.
        InitAlipayCertifyRequest request = InitAlipayCertifyRequest.of(bizCode, certName, certNo, outerOrderNo, returnUrl);
        return shopApi.initAlipayCertify(request)
                .map(new Function<CommonDataResponse<String>, String>() {
                    @Override
                    public String apply(CommonDataResponse<String> response) throws Exception {
                        if (!response.isSuccess()) {
                            throw new NetException(response.getResultCode(), response.getMessage());
                        }
                        return response.getData();
                    }
                });

    }

    @Override
    public Observable<String> startAlipayCertify(String certifyId) {
        StartAlipayCertifyRequest request = StartAlipayCertifyRequest.of(certifyId);
        return shopApi.startAlipayCertify(request)
                .map(new Function<CommonDataResponse<String>, String>() {
                    @Override
                    public String apply(CommonDataResponse<String> response) throws Exception {
                        if (!response.isSuccess()) {
                            throw new NetException(response.getResultCode(), response.getMessage());
                        }
                        return response.getData();
                    }
                });
    }

    @Override
    public Observable<Boolean> queryAlipayCertify(String certifyId) {
        // Uses the same request type as startAlipayCertify, with the same certify id.
        StartAlipayCertifyRequest request = StartAlipayCertifyRequest.of(certifyId);
        return shopApi.queryAlipayCertify(request)
                .map(new Function<CommonDataResponse<String>, Boolean>() {
                    @Override
                    public Boolean apply(CommonDataResponse<String> response) throws Exception {
                        // Unlike most calls here, a failed envelope yields false rather than an
                        // error, so subscribers cannot tell a server failure from a certification
                        // that did not pass.
                        if (!response.isSuccess()) {
                            return false;
                        }
                        String data = response.getData();
                        // The data field holds a JSON string; when it is null or empty the call
                        // yields false.
                        if (TextUtils.isEmpty(data)) {
                            return false;
                        }
                        // A new Gson instance parses the string on each call. Malformed JSON makes
                        // fromJson throw, which ends the stream with an error instead of false.
                        AlipayCertifyResponse alipayCertifyResponse = new Gson().fromJson(data, AlipayCertifyResponse.class);
                        // Emits true only when parsing succeeds and the result reports a passed
                        // certification. A successful envelope whose JSON parses but is not passed
                        // gives false.
                        if (alipayCertifyResponse == null || !alipayCertifyResponse.isCertifyPassed()) {
                            return false;
                        } else {
                            return true;
                        }
                    }
                });
    }

    @Override
    public Observable<Boolean> updateRealName(int id, int realName, int auditStatus, int bindStatus) {
        // The four ints are copied field by field into the request, unchanged.
        UpdateRealnameRequest request = new UpdateRealnameRequest();
        request.setId(id);
        request.setRealName(realName);
        request.setAuditStatus(auditStatus);
        request.setBindStatus(bindStatus);
        return shopApi.updateRealName(request)
                .map(new Function<CommonResponse, Boolean>() {
                    @Override
                    public Boolean apply(CommonResponse response) throws Exception {
                        // A failed envelope emits false rather than an error; only errors raised
                        // by the request itself reach onError.
                        return response.isSuccess();
                    }
                });
    }

    @Override
    public Observable<String> getUserAuthCode(String storeNumber) {
        // The store number goes into the same single-argument request type used by the certify
        // calls.
        StartAlipayCertifyRequest request = StartAlipayCertifyRequest.of(storeNumber);
        return shopApi.getUserAuthCode(request)
                .map(new Function<CommonDataResponse<String>, String>() {
                    @Override
                    public String apply(CommonDataResponse<String> response) throws Exception {
                        if (!response.isSuccess()) {
                            throw new NetException(response.getResultCode(), response.getMessage());
                        }
                        return response.getData();
                    }
                });
    }

    @Override
    public Observable<Boolean> getUserAuthToken(String storeNumber, String userCode) {
        UserAuthTokenRequest request = UserAuthTokenRequest.of(storeNumber, userCode);
        return shopApi.getUserAuthToken(request)
                .map(new Function<CommonResponse, Boolean>() {
                    @Override
                    public Boolean apply(CommonResponse response) throws Exception {
                        // As in updateRealName, a failed envelope emits false, and no token value
                        // is passed back to the caller.
                        return response.isSuccess();
                    }
                });
    }

    @Override
    public Observable<List<GoodsKind>> getGoodsKindList(int pId) {
        // The category list is the envelope's data as returned, with no filtering or sorting here.
        GoodsKindRequest request = GoodsKindRequest.of(pId);
        return shopApi.getGoodsKindList(request)
                .map(new Function<CommonDataResponse<List<GoodsKind>>, List<GoodsKind>>() {
                    @Override
                    public List<GoodsKind> apply(CommonDataResponse<List<GoodsKind>> response) throws Exception {
                        if (!response.isSuccess()) {
                            throw new NetException(response.getResultCode(), response.getMessage());
                        }
                        return response.getData();
                    }
                });
    }

    @Override
    public Observable<Margin> getMargin(List<Integer> ids) {
        // The ids list is passed to the request constructor as given.
        GetMarginRequest request = new GetMarginRequest(ids);
        return shopApi.getMargin(request)
                .map(new Function<CommonDataResponse<Margin>, Margin>() {
                    @Override
                    public Margin apply(CommonDataResponse<Margin> response) throws Exception {
                        if (!response.isSuccess()) {
                            throw new NetException(response.getResultCode(), response.getMessage());
                        }
                        return response.getData();
                    }
                });
    }

    @Override
    public Observable<Long> createOrder(int goodsId, int quantity, int goodsSkuId) {
        CreateOrderRequest request = new CreateOrderRequest();
        request.setGoodsId(goodsId);
        // quantity is stored as the request's goods count and goodsSkuId as its sku id.
        request.setGoodsCount(quantity);
        request.setSkuId(goodsSkuId);
        return shopApi.createOrder(request)
                .map(new Function<CommonDataResponse<Long>, Long>() {
                    @Override
                    public Long apply(CommonDataResponse<Long> response) throws Exception {
                        if (!response.isSuccess()) {
                            throw new NetException(response.getResultCode(), response.getMessage());
                        }
                        // Emits the new order id. A success envelope without one ends the stream
                        // with RxJava 2's null-value error, as noted for saveShopCertification.
                        return response.getData();
                    }
                });
    }

    @Override
    public Observable<String> payDeposit(long orderId, int orderType, int paymentType, int userId) {
        // Emits the server's data string for this payment; a failed envelope becomes NetException.
        PayDepositRequest request = PayDepositRequest.of(orderId, orderType, paymentType, userId);
        return shopApi.payDeposit(request)
                .map(new Function<CommonDataResponse<String>, String>() {
                    @Override
                    public String apply(CommonDataResponse<String> response) throws Exception {
                        if (!response.isSuccess()) {
                            throw new NetException(response.getResultCode(), response.getMessage());
                        }
                        return response.getData();
                    }
                });
    }

    @Override
    public Observable<Boolean> saveMarginInfo(List<Integer> businessCategory, int isMargin, long orderId, double paymentAmount) {
        // Filled through setters with all four arguments. Unlike payDeposit, a failed envelope
        // here emits false rather than an error.
        SaveMarginInfoRequest request = new SaveMarginInfoRequest();
        request.setBusinessCategory(businessCategory);
        request.setIsMargin(isMargin);
        request.setOrderId(orderId);
        request.setPaymentAmount(paymentAmount);
        return shopApi.saveMarginInfo(request)
                .map(new Function<CommonResponse, Boolean>() {
                    @Override
                    public Boolean apply(CommonResponse response) throws Exception {
                        return response.isSuccess();
                    }
                });
    }

    @Override
    public Observable<ShopCertificationDetail> getStoreInfo() {
        // Same flow as getShopCertification, but the store list is indexed into storeMap instead
        // of the verify list.
        return shopApi.getStoreInfo()
                .map(new Function<CommonDataResponse<ShopCertificationDetail>, ShopCertificationDetail>() {
                    @Override
                    public ShopCertificationDetail apply(CommonDataResponse<ShopCertificationDetail> reply) throws Exception {
                        if (!reply.isSuccess()) {
                            throw new NetException(reply.getResultCode(), reply.getMessage());
                        }
                        ShopCertificationDetail response = reply.getData();
                        if (response == null) {
                            throw new NoDataException();
                        }
                        // storeMap is set only when the store list has entries; for a duplicate
                        // code the last entry wins.
                        if (!ListUtil.isEmpty(response.getStoreList())) {
                            SparseArray<ShopCertificationDetail.StoreListBean> storeMap = new SparseArray<>();
                            for (ShopCertificationDetail.StoreListBean storeListBean : response.getStoreList()) {
                                storeMap.put(storeListBean.getCode(), storeListBean);
                            }
                            response.setStoreMap(storeMap);
                        }
                        return response;
                    }
                });
    }

    @Override
    public Observable<String> refreshToken(String tel) {
        return shopApi.refreshToken(RefreshTokenRequest.of(tel))
                .map(new Function<CommonDataResponse<String>, String>() {
                    @Override
                    public String apply(CommonDataResponse<String> reply) throws Exception {
                        // An empty string passes through as a token, since only a null data field
                        // is rejected.
                        String data = reply.getData();
                        if (data == null) {
                            throw new NoDataException();
                        }
                        return data;
                    }
                });
    }

    @Override
    public Observable<AppVersionResponse> getNewAppVersion() {
        return shopApi.getNewAppVersion(new GetNewAppVersionRequest())
                .map(new Function<CommonDataResponse<AppVersionResponse>, AppVersionResponse>() {
                    @Override
                    public AppVersionResponse apply(CommonDataResponse<AppVersionResponse> reply) throws Exception {
                        // Both the success flag and a non-null payload are checked, so subscribers
                        // get either a version object or an error.
                        if (!reply.isSuccess()) {
                            throw new NetException(reply.getResultCode(), reply.getMessage());
                        }
                        AppVersionResponse response = reply.getData();
                        if (response == null) {
                            throw new NoDataException();
                        }
                        return response;
                    }
                });
    }
}
