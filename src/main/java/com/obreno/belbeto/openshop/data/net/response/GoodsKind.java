package com.obreno.belbeto.openshop.data.net.response;

/**
 * One goods kind from ShopApi.getGoodsKindList, shown as a chip on step five.
 */
public class GoodsKind {
    /**
     * kindId : 1
     * kindName : 服装鞋包
     */

    private int kindId;
    private String kindName;

    public int getKindId() {
        return kindId;
    }

    public String getKindName() {
        return kindName;
    }
}
