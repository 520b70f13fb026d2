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

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One shop field: the dictionary entry's id, title, code and type, with the user's value.
     */
    public static class ListBean {
        private int code;
        private int id;
        private String title;
        private int type;
        private String value;

        public void setCode(int code) {
            this.code = code;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getCode() {
            return code;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getValue() {
            return value;
        }
    }
}
