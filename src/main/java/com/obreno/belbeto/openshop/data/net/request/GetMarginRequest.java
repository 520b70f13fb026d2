/*
 * Body for ShopApi.getMargin that turns a list of int ids into one comma-joined string in its
 * constructor.
 */
package com.obreno.belbeto.openshop.data.net.request;

import com.belbeto.util.ListUtil;

import java.util.List;

public class GetMarginRequest {

    private String ids;

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getIds() {
        return ids;
    }

    // joins the ids into a comma-separated string
    public GetMarginRequest(List<Integer> ids) {
        if(!ListUtil.isEmpty(ids)){
            for (int id:ids){
                // For example, [3, 7] gives "3", then "3,7", with no trailing comma. An empty list
                // leaves ids null, and a null element throws when it is unboxed.
                this.ids = (this.ids == null ? "":this.ids + ",")+id;
            }
        }
    }
}
