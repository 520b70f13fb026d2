/*
 * Extends the shared CommonResponse with a list of Dict entries in data, each a flat record of
 * ints and strings with no behaviour of its own. Nothing here sorts, filters or links entries, so
 * any use of sortId or parentId is up to callers.
 */
package com.obreno.belbeto.openshop.data.net.response;

import com.belbeto.cloud.response.CommonResponse;

import java.util.List;

public class DictListResponse extends CommonResponse {

    /**
     * id : 3
     * title : 个体经营
     * type : 1
     * fieldName : locatId
     * code : 0
     * parentId : 0
     * classify : 2
     * sortId : 3
     * list : null
     */

    private List<Dict> data;

    public void setData(List<Dict> data) {
        this.data = data;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show in this response;
     * null until setData runs.
     */
    public List<Dict> getData() {
        return data;
    }

    /**
     * int fields default to 0 when never set, so a missing id, code or parentId reads the same as
     * a real 0, as the sample's code and parentId show.
     */
    public static class Dict {
        private int id;
        private String parentTitle;
        private String title;
        private int type;
        private String fieldName;
        private int code;
        private int parentId;
        private int classify;
        private int sortId;
        /**
         * Typed Object, and null in the sample, so callers must check its runtime type before
         * casting.
         */
        private Object list;

        public void setId(int id) {
            this.id = id;
        }

        public void setParentTitle(String parentTitle) {
            this.parentTitle = parentTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setClassify(int classify) {
            this.classify = classify;
        }

        public void setSortId(int sortId) {
            this.sortId = sortId;
        }

        public void setList(Object list) {
            this.list = list;
        }

        public int getId() {
            return id;
        }

        public String getParentTitle() {
            return parentTitle;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getFieldName() {
            return fieldName;
        }

        public int getCode() {
            return code;
        }

        public int getParentId() {
            return parentId;
        }

        public int getClassify() {
            return classify;
        }

        public int getSortId() {
            return sortId;
        }

        public Object getList() {
            return list;
        }
    }
}
