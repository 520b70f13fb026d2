/*
 * Body for ShopApi.getUserAuthToken pairing a storeNumber with a userCode, both strings. It is
 * built with of(storeNumber, userCode) because the constructor is private.
 */
package com.obreno.belbeto.openshop.data.net.request;

public class UserAuthTokenRequest {

    private String storeNumber;
    private String userCode;

    public void setStoreNumber(String storeNumber) {
        this.storeNumber = storeNumber;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
    private UserAuthTokenRequest(String storeNumber, String userCode) {
        this.storeNumber = storeNumber;
        this.userCode = userCode;
    }
    /**
     * Both parameters are Strings, so swapping them still compiles; storeNumber must come first.
     */
    public static UserAuthTokenRequest of(String storeNumber, String userCode){
        return new UserAuthTokenRequest(storeNumber,userCode);
    }

    public String getStoreNumber() {
        return storeNumber;
    }

    public String getUserCode() {
        return userCode;
    }
}
