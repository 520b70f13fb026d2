/*
 * Body for ShopApi.refreshToken; its only field, tel, is public and is filled through of().
 */
package com.obreno.belbeto.openshop.data.net.request;

public class RefreshTokenRequest {
    public String tel;

    private RefreshTokenRequest(String tel) {
        this.tel = tel;
    }
    public static RefreshTokenRequest of(String tel){
        return new RefreshTokenRequest(tel);
    }

}
