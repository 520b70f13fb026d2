/*
 * Acts as a hand-written factory for the open-shop screens. Each provide method builds one use
 * case and passes it whatever OpenShopRepository.getInstance returns, typed as the
 * OpenShopDataSource interface.
 */
package com.obreno.belbeto.openshop;

import com.obreno.belbeto.openshop.data.OpenShopDataSource;
import com.obreno.belbeto.openshop.data.OpenShopRepository;
import com.obreno.belbeto.openshop.domain.usecase.CreateOrder;
import com.obreno.belbeto.openshop.domain.usecase.GetDictList;
import com.obreno.belbeto.openshop.domain.usecase.GetGoodsKindList;
import com.obreno.belbeto.openshop.domain.usecase.GetMargin;
import com.obreno.belbeto.openshop.domain.usecase.GetNewAppVersion;
import com.obreno.belbeto.openshop.domain.usecase.GetOSS;
import com.obreno.belbeto.openshop.domain.usecase.GetShopCertification;
import com.obreno.belbeto.openshop.domain.usecase.GetShopInfo;
import com.obreno.belbeto.openshop.domain.usecase.GetUserAuthCode;
import com.obreno.belbeto.openshop.domain.usecase.GetUserAuthToken;
import com.obreno.belbeto.openshop.domain.usecase.InitAlipayVerify;
import com.obreno.belbeto.openshop.domain.usecase.PayDeposit;
import com.obreno.belbeto.openshop.domain.usecase.QueryAlipayVerify;
import com.obreno.belbeto.openshop.domain.usecase.RefreshToken;
import com.obreno.belbeto.openshop.domain.usecase.SaveMarginInfo;
import com.obreno.belbeto.openshop.domain.usecase.SaveShopCertification;
import com.obreno.belbeto.openshop.domain.usecase.SaveShopInfo;
import com.obreno.belbeto.openshop.domain.usecase.StartAlipayVerify;
import com.obreno.belbeto.openshop.domain.usecase.UpdateRealname;

/**
 * Builds the open-shop use cases, each over the shared repository (which reads from the network
 * source). A new use case is made on every call.
 */
public class OpenShopInjection {

    /**
     * Returns the repository under its OpenShopDataSource type, so the use cases depend only on
     * the interface, and pointing every use case at another source means changing this one line.
     */
    private static OpenShopDataSource provideDataSource() {
        return OpenShopRepository.getInstance();
    }

    /**
     * Every provider below follows this pattern: a single constructor call taking the data source,
     * with no arguments of its own and no setup after construction.
     */
    public static GetDictList provideGetDictList() {
        return new GetDictList(provideDataSource());
    }

    public static GetOSS provideGetOSS() {
        return new GetOSS(provideDataSource());
    }

    public static SaveShopCertification provideSaveShopCertification() {
        return new SaveShopCertification(provideDataSource());
    }

    public static GetShopCertification provideGetShopCertification() {
        return new GetShopCertification(provideDataSource());
    }

    public static SaveShopInfo provideSaveShopInfo() {
        return new SaveShopInfo(provideDataSource());
    }

    public static GetShopInfo provideGetShopInfo() {
        return new GetShopInfo(provideDataSource());
    }

    public static InitAlipayVerify provideInitAlipayVerify() {
        return new InitAlipayVerify(provideDataSource());
    }

    public static StartAlipayVerify provideStartAlipayVerify() {
        return new StartAlipayVerify(provideDataSource());
    }

    public static QueryAlipayVerify provideQueryAlipayVerify() {
        return new QueryAlipayVerify(provideDataSource());
    }

    public static UpdateRealname provideUpdateRealname() {
        return new UpdateRealname(provideDataSource());
    }

    /**
     * RefreshToken, GetUserAuthCode and GetUserAuthToken are built the same way as the shop use
     * cases, over the same data source rather than a separate one.
     */
    public static RefreshToken provideRefreshToken() {
        return new RefreshToken(provideDataSource());
    }

    public static GetUserAuthCode provideGetUserAuthCode() {
        return new GetUserAuthCode(provideDataSource());
    }

    public static GetUserAuthToken provideGetUserAuthToken() {
        return new GetUserAuthToken(provideDataSource());
    }

    public static GetGoodsKindList provideGetGoodsKindList() {
        return new GetGoodsKindList(provideDataSource());
    }

    public static GetMargin provideGetMargin() {
        return new GetMargin(provideDataSource());
    }

    public static CreateOrder provideCreateOrder() {
        return new CreateOrder(provideDataSource());
    }

    /**
     * Pays the deposit for an order; the use case is PayDeposit.
     */
    public static PayDeposit provideInvokePay() {
        return new PayDeposit(provideDataSource());
    }

    public static SaveMarginInfo provideSaveMarginInfo() {
        return new SaveMarginInfo(provideDataSource());
    }

    /**
     * GetNewAppVersion likewise takes the open-shop data source, not a separate one.
     */
    public static GetNewAppVersion provideGetNewAppVersion() {
        return new GetNewAppVersion(provideDataSource());
    }
}
