/*
 * Holds one shop certification record: flat store fields, two detail lists and two int-keyed
 * SparseArray lookups of the same bean types. StoreListBean and VerifyListBean are plain title,
 * value, type and code records, and StoreListBean also carries userId and addTime. Nothing here
 * builds verifyMap or storeMap from verifyList or storeList, so a caller must fill and set each
 * map itself before reading it. Until then both getters return null.
 */
package com.obreno.belbeto.openshop.data.net.response;

import android.util.SparseArray;

import java.util.List;

/**
 * Setters store and getters return references as given, with no copying or checks, so lists and
 * maps are shared with whoever set them.
 */
public class ShopCertificationDetail {

    /**
     * id : 0
     * storeName : null
     * storeLogoPic : null
     * storeDesc : null
     * storeNum : null
     * charterRegionId : 0
     * charterAddress : null
     * detailedAddress : null
     * serviceType : null
     * isDefault : null
     * specifiedRegionId : 0
     * leaseDocumentsPic : null
     * storeAbstract : null
     * isProtocol : null
     * creationTime : null
     * auditStatus : 0
     * storeCertification : null
     * realName : 0
     * payMarginId : 0
     * bindStatus : 0
     * reason :
     * storeNumber :
     * userId : 0
     * isStatement : 0
     * type : 0
     * source : 0
     * storeState : 0
     * addTime : null
     * storeList : [{"id":0,"title":"","value":"","type":0,"code":0,"userId":0,"addTime":""}]
     * verifyList : [{"id":0,"title":"","value":"","type":0,"code":0}]
     * verifyMap : {}
     * storeMap : {}
     */

    private int id;
    /**
     * Typed Object, and null in the sample, so the stored type is open and callers must check it
     * before casting. The same holds for every other Object field below.
     */
    private Object storeName;
    private Object storeLogoPic;
    private Object storeDesc;
    private Object storeNum;
    private int charterRegionId;
    private Object charterAddress;
    private Object detailedAddress;
    private Object serviceType;
    private Object isDefault;
    private int specifiedRegionId;
    private Object leaseDocumentsPic;
    private Object storeAbstract;
    private Object isProtocol;
    private Object creationTime;
    /**
     * int fields default to 0 when never set, so an unset auditStatus, bindStatus or storeState
     * cannot be told apart from a real 0.
     */
    private int auditStatus;
    private Object storeCertification;
    private int realName;
    private int payMarginId;
    private int bindStatus;
    /**
     * A String here, while the matching reason in ShopCertificationResponse is Object; the sample
     * shows an empty string rather than null.
     */
    private String reason;
    /**
     * Separate from storeNum above: storeNumber is a String, storeNum is an Object, and each has
     * its own setter and getter.
     */
    private String storeNumber;
    /**
     * The outer userId and StoreListBean's userId are separate fields; nothing here checks that
     * they agree.
     */
    private int userId;
    private int isStatement;
    private int type;
    private int source;
    private int storeState;
    private Object addTime;
    /**
     * Each sample entry carries id, title, value, type, code, userId and addTime, which map one to
     * one onto StoreListBean.
     */
    private List<StoreListBean> storeList;
    /**
     * Entries lack userId and addTime, so VerifyListBean is used rather than StoreListBean.
     */
    private List<VerifyListBean> verifyList;
    /**
     * SparseArray maps int keys to values without boxing. The int each bean is stored under is
     * left to whoever builds the map.
     */
    private SparseArray<VerifyListBean> verifyMap;
    /**
     * Like verifyMap, not kept in step with storeList: changing one leaves the other as it was.
     */
    private SparseArray<StoreListBean> storeMap;

    public void setId(int id) {
        this.id = id;
    }

    public void setStoreName(Object storeName) {
        this.storeName = storeName;
    }

    public void setStoreLogoPic(Object storeLogoPic) {
        this.storeLogoPic = storeLogoPic;
    }

    public void setStoreDesc(Object storeDesc) {
        this.storeDesc = storeDesc;
    }

    public void setStoreNum(Object storeNum) {
        this.storeNum = storeNum;
    }

    public void setCharterRegionId(int charterRegionId) {
        this.charterRegionId = charterRegionId;
    }

    public void setCharterAddress(Object charterAddress) {
        this.charterAddress = charterAddress;
    }

    public void setDetailedAddress(Object detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public void setServiceType(Object serviceType) {
        this.serviceType = serviceType;
    }

    public void setIsDefault(Object isDefault) {
        this.isDefault = isDefault;
    }

    public void setSpecifiedRegionId(int specifiedRegionId) {
        this.specifiedRegionId = specifiedRegionId;
    }

    public void setLeaseDocumentsPic(Object leaseDocumentsPic) {
        this.leaseDocumentsPic = leaseDocumentsPic;
    }

    public void setStoreAbstract(Object storeAbstract) {
        this.storeAbstract = storeAbstract;
    }

    public void setIsProtocol(Object isProtocol) {
        this.isProtocol = isProtocol;
    }

    public void setCreationTime(Object creationTime) {
        this.creationTime = creationTime;
    }

    /**
     * Stores any int as given; no range or allowed-value check is made.
     */
    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setStoreCertification(Object storeCertification) {
        this.storeCertification = storeCertification;
    }

    public void setRealName(int realName) {
        this.realName = realName;
    }

    public void setPayMarginId(int payMarginId) {
        this.payMarginId = payMarginId;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStoreNumber(String storeNumber) {
        this.storeNumber = storeNumber;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setIsStatement(int isStatement) {
        this.isStatement = isStatement;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setStoreState(int storeState) {
        this.storeState = storeState;
    }

    public void setAddTime(Object addTime) {
        this.addTime = addTime;
    }

    public void setStoreList(List<StoreListBean> storeList) {
        this.storeList = storeList;
    }

    public void setVerifyList(List<VerifyListBean> verifyList) {
        this.verifyList = verifyList;
    }

    /**
     * Stores the given SparseArray reference, so later puts on that array show through
     * getVerifyMap.
     */
    public void setVerifyMap(SparseArray<VerifyListBean> verifyMap) {
        this.verifyMap = verifyMap;
    }

    /**
     * Replaces storeMap wholesale; passing null makes getStoreMap return null.
     */
    public void setStoreMap(SparseArray<StoreListBean> storeMap) {
        this.storeMap = storeMap;
    }

    public int getId() {
        return id;
    }

    public Object getStoreName() {
        return storeName;
    }

    public Object getStoreLogoPic() {
        return storeLogoPic;
    }

    public Object getStoreDesc() {
        return storeDesc;
    }

    public Object getStoreNum() {
        return storeNum;
    }

    public int getCharterRegionId() {
        return charterRegionId;
    }

    public Object getCharterAddress() {
        return charterAddress;
    }

    public Object getDetailedAddress() {
        return detailedAddress;
    }

    public Object getServiceType() {
        return serviceType;
    }

    public Object getIsDefault() {
        return isDefault;
    }

    public int getSpecifiedRegionId() {
        return specifiedRegionId;
    }

    public Object getLeaseDocumentsPic() {
        return leaseDocumentsPic;
    }

    public Object getStoreAbstract() {
        return storeAbstract;
    }

    public Object getIsProtocol() {
        return isProtocol;
    }

    /**
     * Returns whatever object was set, null in the sample; no date conversion happens here.
     */
    public Object getCreationTime() {
        return creationTime;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public Object getStoreCertification() {
        return storeCertification;
    }

    public int getRealName() {
        return realName;
    }

    public int getPayMarginId() {
        return payMarginId;
    }

    public int getBindStatus() {
        return bindStatus;
    }

    public String getReason() {
        return reason;
    }

    public String getStoreNumber() {
        return storeNumber;
    }

    public int getUserId() {
        return userId;
    }

    public int getIsStatement() {
        return isStatement;
    }

    public int getType() {
        return type;
    }

    public int getSource() {
        return source;
    }

    public int getStoreState() {
        return storeState;
    }

    public Object getAddTime() {
        return addTime;
    }

    /**
     * Returns the live list, not a copy; null when no list was set.
     */
    public List<StoreListBean> getStoreList() {
        return storeList;
    }

    public List<VerifyListBean> getVerifyList() {
        return verifyList;
    }

    /**
     * Null until setVerifyMap runs, since no field initializer creates the array.
     */
    public SparseArray<VerifyListBean> getVerifyMap() {
        return verifyMap;
    }

    /**
     * Same as getVerifyMap: null until set, and the returned array is the stored one.
     */
    public SparseArray<StoreListBean> getStoreMap() {
        return storeMap;
    }

    /**
     * One entry of storeList. Its addTime is a String, unlike the outer addTime, which is an
     * Object.
     */
    public static class StoreListBean {
        /**
         * id : 0
         * title :
         * value :
         * type : 0
         * code : 0
         * userId : 0
         * addTime :
         */

        private int id;
        private String title;
        private String value;
        private int type;
        private int code;
        private int userId;
        /**
         * Kept as a String; no parsing to a date happens here.
         */
        private String addTime;

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            // Returns the string as stored; the sample shows it empty, and nothing here trims or
            // parses it.
            return value;
        }

        public int getType() {
            return type;
        }

        public int getCode() {
            return code;
        }

        public int getUserId() {
            return userId;
        }

        public String getAddTime() {
            return addTime;
        }
    }

    /**
     * Same shape as StoreListBean minus userId and addTime, so one bean type cannot stand in for
     * the other.
     */
    public static class VerifyListBean {
        /**
         * id : 0
         * title :
         * value :
         * type : 0
         * code : 0
         */

        private int id;
        private String title;
        private String value;
        private int code;
        private int type;

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Same as StoreListBean's value: returned as stored, not parsed.
         */
        public String getValue() {
            return value;
        }

        public int getCode() {
            return code;
        }

        /**
         * type and code default to 0 when unset, so callers cannot tell an absent value from 0.
         */
        public int getType() {
            return type;
        }
    }
}
