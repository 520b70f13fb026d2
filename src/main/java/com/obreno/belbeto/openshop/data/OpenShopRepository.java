/*
 * Hands out one shared OpenShopDataSource that passes each call unchanged to a network-backed
 * source, so callers depend only on the interface. The single instance is built when the class
 * initializes, and its constructor creates the delegate. The forwarding methods add no caching,
 * threading or error handling of their own, so each Observable, with its values and errors, comes
 * straight from the delegate.
 */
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
 * Sole holder of the delegate; the private constructor leaves getInstance as the only way to reach
 * it.
 */
public class OpenShopRepository implements OpenShopDataSource {

    /**
     * Created eagerly during class initialization, so the network source and everything its
     * constructor sets up already exist before the first getInstance call returns. JVM class-init
     * locking gives one instance per class loader without extra synchronization.
     */
    private static OpenShopDataSource instance = new OpenShopRepository();

    /**
     * Target of every forwarding method below; set once in the constructor and never replaced.
     */
    private OpenShopDataSource openShopDataSource;

    /**
     * Returns the interface type, so callers never see the concrete class or its delegate.
     */
    public static OpenShopDataSource getInstance() {
        return instance;
    }

    private OpenShopRepository() {
        // Choosing another backend means changing only this assignment, since each method below
        // calls through this field.
        openShopDataSource = new NetOpenShopDataSource();
    }

    @Override
    public Observable<SparseArray<DictListResponse.Dict>> getDictList(int parentId) {
        // Dictionary caching and per-parent key eviction happen inside the delegate, not here.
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

    @Override
    public Observable<String> initAlipayCertify(String bizCode, String certName, String certNo, String outerOrderNo, String returnUrl) {
        return openShopDataSource.initAlipayCertify(bizCode, certName, certNo, outerOrderNo, returnUrl);
    }

    @Override
    public Observable<String> startAlipayCertify(String certifyId) {
        return openShopDataSource.startAlipayCertify(certifyId);
    }

    @Override
    public Observable<Boolean> queryAlipayCertify(String certifyId) {
        return openShopDataSource.queryAlipayCertify(certifyId);
    }

    @Override
    public Observable<Boolean> updateRealName(int id, int realName, int auditStatus, int bindStatus) {
        return openShopDataSource.updateRealName(id, realName, auditStatus, bindStatus);
    }

    @Override
    public Observable<String> getUserAuthCode(String storeNumber) {
        return openShopDataSource.getUserAuthCode(storeNumber);
    }

    @Override
    public Observable<Boolean> getUserAuthToken(String storeNumber, String userCode) {
        return openShopDataSource.getUserAuthToken(storeNumber, userCode);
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
    public Observable<Long> createOrder(int goodsId, int quantity, int goodsSkuId) {
        return openShopDataSource.createOrder(goodsId, quantity, goodsSkuId);
    }

    @Override
    public Observable<String> payDeposit(long orderId, int orderType, int paymentType, int userId) {
        return openShopDataSource.payDeposit(orderId, orderType, paymentType, userId);
    }

    @Override
    public Observable<Boolean> saveMarginInfo(List<Integer> businessCategory, int isMargin, long orderId, double paymentAmount) {
        return openShopDataSource.saveMarginInfo(businessCategory, isMargin, orderId, paymentAmount);
    }

    @Override
    public Observable<ShopCertificationDetail> getStoreInfo() {
        // Returns the same detail type as getShopCertification, but the delegate fills the store
        // map rather than the verify map.
        return openShopDataSource.getStoreInfo();
    }

    @Override
    public Observable<String> refreshToken(String tel) {
        return openShopDataSource.refreshToken(tel);
    }

    @Override
    public Observable<AppVersionResponse> getNewAppVersion() {
        return openShopDataSource.getNewAppVersion();
    }
}
