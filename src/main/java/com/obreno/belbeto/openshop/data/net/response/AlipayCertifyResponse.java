/*
 * Holds a parsed Alipay certification query reply: one nested result bean plus a sign string, with
 * isCertifyPassed reading the bean's passed flag. The snake_case field name matches the reply's
 * JSON key. The nested bean must be set before isCertifyPassed is called.
 */
package com.obreno.belbeto.openshop.data.net.response;

/**
 * 支付宝认证查询 返回值对象
 */

public class AlipayCertifyResponse {

    private AlipayUserCertifyOpenQueryResponseBean alipay_user_certify_open_query_response;
    private String sign;

    public void setAlipay_user_certify_open_query_response(AlipayUserCertifyOpenQueryResponseBean alipay_user_certify_open_query_response) {
        this.alipay_user_certify_open_query_response = alipay_user_certify_open_query_response;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public AlipayUserCertifyOpenQueryResponseBean getAlipay_user_certify_open_query_response() {
        return alipay_user_certify_open_query_response;
    }

    public String getSign() {
        return sign;
    }

    /**
     * True only when passed is T in either case, so t also passes. A null passed gives false
     * because the literal is the receiver, but a null nested bean throws NullPointerException.
     */
    public boolean isCertifyPassed(){
        return "T".equalsIgnoreCase(alipay_user_certify_open_query_response.getPassed());
    }

    /**
     * Every field is a String, including code, whose sample value 10000 is kept as text.
     */
    public static class AlipayUserCertifyOpenQueryResponseBean {
        /**
         * code : 10000
         * msg : Success
         * material_info : {}
         * passed : T
         */

        private String code;
        private String msg;
        private String material_info;
        private String passed;

        public void setCode(String code) {
            this.code = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setMaterial_info(String material_info) {
            this.material_info = material_info;
        }

        public void setPassed(String passed) {
            this.passed = passed;
        }

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public String getMaterial_info() {
            return material_info;
        }

        public String getPassed() {
            return passed;
        }
    }
}
