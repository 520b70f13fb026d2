package com.obreno.belbeto.openshop.data;

import android.util.SparseArray;

import com.alibaba.sdk.android.oss.OSS;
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
 * Shop-opening data access. Every call is lazy and returns an Observable. In the network
 * implementation, an unsuccessful server response ends most calls with an error, but some Boolean
 * calls emit false instead.
 */
public interface OpenShopDataSource {
    /**
     * Dictionary entries under one parent, keyed by each entry's code. When two entries share a
     * code, the later one wins.
     */
    Observable<SparseArray<DictListResponse.Dict>> getDictList(int parentId);

    /**
     * 获取OSS client
     *
     * @return
     */
    Observable<OSS> getOss();

    /**
     * 保存店铺认证信息
     *
     * @return
     */
    Observable<ShopCertificationResponse> saveShopCertification(ShopCertificationRequest request);

    /**
     * 店铺认证信息
     *
     * @return
     */
    Observable<ShopCertificationDetail> getShopCertification();

    /**
     * 保存店铺信息
     *
     * @return
     */
    Observable<Boolean> saveShopInfo(SaveShopInfoRequest request);

    /**
     * 获取初始化支付宝刷脸认证
     *
     * @return
     */
    Observable<String> initAlipayCertify(String bizCode, String certName, String certNo, String outerOrderNo, String returnUrl);

    /**
     * 获取支付宝请求
     *
     * @return
     */
    Observable<String> startAlipayCertify(String certifyId);

    /**
     * 获取支付宝请求
     *
     * @return
     */
    Observable<Boolean> queryAlipayCertify(String certifyId);

    /**
     * 实名验证，上传支付宝返回结果认证
     *
     * @return
     */
    Observable<Boolean> updateRealName(int id, int realName, int auditStatus, int bindStatus);

    /**
     * 获取支付宝userAuthCode
     *
     * @return
     */
    Observable<String> getUserAuthCode(String storeNumber);

    /**
     * 获取UserAuthToken
     *
     * @return
     */
    Observable<Boolean> getUserAuthToken(String storeNumber, String userCode);

    /**
     * 获取商品品类列表
     *
     * @return
     */
    Observable<List<GoodsKind>> getGoodsKindList(int pId);

    /**
     * 获取保证金规格
     *
     * @return
     */
    Observable<Margin> getMargin(List<Integer> ids);

    /**
     * 创建保证金订单
     *
     * @return
     */
    Observable<Long> createOrder(int goodsId, int quantity, int goodsSkuId);

    /**
     * 支付保证金
     *
     * @return
     */
    Observable<String> payDeposit(long orderId, int orderType, int paymentType, int userId);

    /**
     * 保存保证金信息
     *
     * @return
     */
    Observable<Boolean> saveMarginInfo(List<Integer> businessCategory, int isMargin, long orderId, double paymentAmount);

    /**
     * 店铺信息
     *
     * @return
     */
    Observable<ShopCertificationDetail> getStoreInfo();

    /**
     * Exchanges the user's phone number (tel) for a new token string. The network implementation fails only when
     * no token comes back, not on the response's success flag.
     */
    Observable<String> refreshToken(String tel);

    /**
     * 获取最新版本
     *
     * @return
     */
    Observable<AppVersionResponse> getNewAppVersion();
}
