package com.obreno.belbeto.openshop.data;

import android.util.SparseArray;

import com.alibaba.sdk.android.oss.OSS;
import com.obreno.belbeto.openshop.data.net.NetOpenShopDataSource;
import com.obreno.belbeto.openshop.data.net.request.SaveShopInfoRequest;
import com.obreno.belbeto.openshop.data.net.request.ShopCertificationRequest;
import com.obreno.belbeto.openshop.data.net.response.AppVersionResponse;
import com.obreno.belbeto.openshop.data.net.response.DictListResponse;
import com.obreno.belbeto.openshop.data.net.response.GoodsKind;
import com.obreno.belbeto.openshop.data.net.response.Margin;
import com.obreno.belbeto.openshop.data.net.response.ShopCertificationDetail;
import com.obreno.belbeto.openshop.data.net.response.ShopCertificationResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * Process-wide entry point to shop data. Each method passes its arguments, in the same order, to
 * the network source and returns that Observable untouched. Caching, threading and error mapping
 * all come from the network source.
 */
public class OpenShopRepository implements OpenShopDataSource {

    /**
     * Created eagerly when the class loads. That also builds the Retrofit API and the disk cache,
     * so the first touch of this class does that work.
     */
    private static OpenShopDataSource instance = new OpenShopRepository();

    private OpenShopDataSource openShopDataSource;

    /**
     * The single shared instance. Callers see only the interface type.
     */
    public static OpenShopDataSource getInstance() {
        return instance;
    }

    private OpenShopRepository() {
        openShopDataSource = new NetOpenShopDataSource();
    }

    @Override
    public Observable<SparseArray<DictListResponse.Dict>> getDictList(int parentId) {
        return openShopDataSource.getDictList(parentId);
    }

    @Override
    public Observable<OSS> getOss() {
        return openShopDataSource.getOss();
    }

    @Override
    public Observable<ShopCertificationResponse> saveShopCertification(ShopCertificationRequest request) {
        return openShopDataSource.saveShopCertification(request);
    }

    @Override
    public Observable<ShopCertificationDetail> getShopCertification() {
        return openShopDataSource.getShopCertification();
    }

    @Override
    public Observable<Boolean> saveShopInfo(SaveShopInfoRequest request) {
        return openShopDataSource.saveShopInfo(request);
    }

    /**
     * Arguments are forwarded by position, and the parameter names here differ from the
     * interface's. Keep the order when changing either side.
     */
    @Override
    public Observable<String> initAlipayCertify(String certName, String certNo, String mobilePhone, String bizCode, String extra) {
        return openShopDataSource.initAlipayCertify(certName, certNo, mobilePhone, bizCode, extra);
    }

    @Override
    public Observable<String> startAlipayCertify(String certifyId) {
        return openShopDataSource.startAlipayCertify(certifyId);
    }

    @Override
    public Observable<Boolean> queryAlipayCertify(String certifyId) {
        return openShopDataSource.queryAlipayCertify(certifyId);
    }

    /**
     * applyScene, bizResult and status reach the network source in this order, which writes them
     * to realName, auditStatus and bindStatus.
     */
    @Override
    public Observable<Boolean> updateRealName(int id, int applyScene, int bizResult, int status) {
        return openShopDataSource.updateRealName(id, applyScene, bizResult, status);
    }

    @Override
    public Observable<String> getUserAuthCode(String certifyId) {
        return openShopDataSource.getUserAuthCode(certifyId);
    }

    @Override
    public Observable<Boolean> getUserAuthToken(String userAuthCode, String certifyId) {
        return openShopDataSource.getUserAuthToken(userAuthCode, certifyId);
    }

    @Override
    public Observable<List<GoodsKind>> getGoodsKindList(int pId) {
        return openShopDataSource.getGoodsKindList(pId);
    }

    @Override
    public Observable<Margin> getMargin(List<Integer> ids) {
        return openShopDataSource.getMargin(ids);
    }

    @Override
    public Observable<Long> createOrder(int bizCode, int quantity, int goodsSkuId) {
        return openShopDataSource.createOrder(bizCode, quantity, goodsSkuId);
    }

    /**
     * Forwarded by position. These names differ from the interface's, so the order is what binds
     * them.
     */
    @Override
    public Observable<String> payDeposit(long order, int couponId, int useCoupon, int paymentType) {
        return openShopDataSource.payDeposit(order, couponId, useCoupon, paymentType);
    }

    @Override
    public Observable<Boolean> saveMarginInfo(List<Integer> businessCategory, int isMargin, long orderId, double paymentAmount) {
        return openShopDataSource.saveMarginInfo(businessCategory, isMargin, orderId, paymentAmount);
    }

    @Override
    public Observable<ShopCertificationDetail> getStoreInfo() {
        return openShopDataSource.getStoreInfo();
    }

    @Override
    public Observable<String> refreshToken(String refreshToken) {
        return openShopDataSource.refreshToken(refreshToken);
    }

    @Override
    public Observable<AppVersionResponse> getNewAppVersion() {
        return openShopDataSource.getNewAppVersion();
    }
}
