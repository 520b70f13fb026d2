package com.obreno.belbeto.openshop.data.net.request;

import java.util.List;

/**
 * Body for ShopApi.saveShopInfo: the shop fields, one entry per dictionary field (type 3).
 */
public class SaveShopInfoRequest {

    private List<ListBean> list;

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One shop field, shaped as a certification field: the dictionary entry's id, title, code and
     * type, with the user's value.
     */
    public static class ListBean extends ShopCertificationRequest.ListBean {
    }
}
