/*
 * Body for ShopApi.getGoodsKindList, made with of(fatherKindId) because the constructor is
 * private. Its single int is sent as given.
 */
package com.obreno.belbeto.openshop.data.net.request;

public class GoodsKindRequest {

    private int fatherKindId;

    public void setFatherKindId(int fatherKindId) {
        this.fatherKindId = fatherKindId;
    }
    public static GoodsKindRequest of(int fatherKindId){
        return new GoodsKindRequest(fatherKindId);
    }
    private GoodsKindRequest(int fatherKindId) {
        this.fatherKindId = fatherKindId;
    }

    public int getFatherKindId() {
        return fatherKindId;
    }
}
