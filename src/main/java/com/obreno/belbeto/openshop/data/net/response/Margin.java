/*
 * Describes one goods item with its lowest price and a list of per-SKU entries, each holding its
 * own price and quantity. Both classes only store and return values; nothing here checks that
 * lowestPrice matches the SKU prices.
 */
package com.obreno.belbeto.openshop.data.net.response;

import java.util.List;

public class Margin {
    /**
     * goodsId : 31
     * goodsName : 商品31
     * storeId : 1001
     * lowestPrice : 9900
     * skuInfos : [{"goodsId":31,"repertoryId":0,"price":9900,"quantity":0,"skuId":19,"skuInfo":""},{"goodsId":31,"repertoryId":0,"price":12100,"quantity":0,"skuId":20,"skuInfo":""}]
     */

    private int goodsId;
    private String goodsName;
    private int storeId;
    /**
     * Not derived here from skuInfos. In the sample it is 9900, the smaller of the SKU prices 9900
     * and 12100, so it arrives already computed.
     */
    private int lowestPrice; //最低尾价
    private List<SkuInfosBean> skuInfos;

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setLowestPrice(int lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public void setSkuInfos(List<SkuInfosBean> skuInfos) {
        this.skuInfos = skuInfos;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getStoreId() {
        return storeId;
    }

    public int getLowestPrice() {
        return lowestPrice;
    }

    /**
     * Returns the stored list, not a copy; null until setSkuInfos runs.
     */
    public List<SkuInfosBean> getSkuInfos() {
        return skuInfos;
    }

    /**
     * The sample's repertoryId key has no matching field, so this class cannot hold that value.
     */
    public static class SkuInfosBean {
        /**
         * goodsId : 31
         * repertoryId : 0
         * price : 9900
         * quantity : 0
         * skuId : 19
         * skuInfo :
         */

        private int goodsId;
        /**
         * A double, while lowestPrice is an int. The sample's 9900 fits both, but comparing them
         * mixes types, and a fractional price would not equal any int.
         */
        private double price;
        private int quantity;
        private int skuId;
        private String skuInfo;

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public void setSkuInfo(String skuInfo) {
            this.skuInfo = skuInfo;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public int getSkuId() {
            return skuId;
        }

        public String getSkuInfo() {
            return skuInfo;
        }

        public double getPrice() {
            return price;
        }

        public int getQuantity() {
            return quantity;
        }
    }

}
