/*
 * Body for ShopApi.initAlipayCertify holding five strings, passed to of() in a fixed order:
 * bizCode, certName, certNo, outerOrderNo, returnUrl.
 */
package com.obreno.belbeto.openshop.data.net.request;

public class InitAlipayCertifyRequest {

    private String bizCode;
    private String certName;
    private String certNo;
    private String outerOrderNo;
    private String returnUrl;

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public void setCertName(String certName) {
        this.certName = certName;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public void setOuterOrderNo(String outerOrderNo) {
        this.outerOrderNo = outerOrderNo;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    /**
     * All five parameters are Strings, so swapping two at a call site still compiles and sends the
     * values under the wrong fields. Keep the argument order the same as the constructor's. Null
     * arguments are stored as given, and no value is checked here.
     */
    public static InitAlipayCertifyRequest of(String bizCode, String certName, String certNo, String outerOrderNo, String returnUrl) {
        return new InitAlipayCertifyRequest(bizCode, certName, certNo, outerOrderNo, returnUrl);
    }

    private InitAlipayCertifyRequest(String bizCode, String certName, String certNo, String outerOrderNo, String returnUrl) {
        this.bizCode = bizCode;
        this.certName = certName;
        this.certNo = certNo;
        this.outerOrderNo = outerOrderNo;
        this.returnUrl = returnUrl;
    }

    public String getBizCode() {
        return bizCode;
    }

    public String getCertName() {
        return certName;
    }

    public String getCertNo() {
        return certNo;
    }

    public String getOuterOrderNo() {
        return outerOrderNo;
    }

    public String getReturnUrl() {
        return returnUrl;
    }
}
