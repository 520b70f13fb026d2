/*
 * Body for ShopApi.getDictList, built through of(id) because the constructor is private; setId can
 * still change the id afterwards.
 */
package com.obreno.belbeto.openshop.data.net.request;

public class GetDictListRequest {

    private int id;

    public void setId(int id) {
        this.id = id;
    }
    public static GetDictListRequest of(int id){
        return new GetDictListRequest(id);
    }
    private GetDictListRequest(int id) {
        this.id = id;
    }
    public int getId() {
        return id;
    }
}
