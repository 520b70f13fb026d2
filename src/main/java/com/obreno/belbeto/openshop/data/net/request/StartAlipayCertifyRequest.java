/*
 * Single-string body shared by ShopApi.queryAlipayCertify, startAlipayCertify and getUserAuthCode.
 * It is built with of(strPar) and sent as given, with no parsing here.
 */
package com.obreno.belbeto.openshop.data.net.request;

public class StartAlipayCertifyRequest {

    private String strPar;

    public void setStrPar(String strPar) {
        this.strPar = strPar;
    }

    private StartAlipayCertifyRequest(String strPar) {
        this.strPar = strPar;
    }

    public static StartAlipayCertifyRequest of(String strPar){
        return new StartAlipayCertifyRequest(strPar);
    }

    public String getStrPar() {
        return strPar;
    }
}
