/*
 * Holds one shop certification record with the same flat fields as ShopCertificationDetail but no
 * lists or SparseArray maps. Each setter stores its argument and each getter returns it unchanged.
 * No checks or conversions happen, so unset ints read as 0 and unset objects as null.
 */
package com.obreno.belbeto.openshop.data.net.response;

public class ShopCertificationResponse {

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
     * reason : null
     * storeNumber :
     * userId : 0
     * isStatement : 0
     * type : 0
     * source : 0
     * storeState : 0
     * addTime : null
     */

    private int id;
    /**
     * Typed Object, and null in the sample, so the stored type is open and callers must check it
     * before casting. The same holds for each Object field here.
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
     * Defaults to 0 when unset, the same value the sample shows, so a 0 here does not prove the
     * field was sent.
     */
    private int auditStatus;
    private Object storeCertification;
    private int realName;
    private int payMarginId;
    /**
     * An int, so an unset bindStatus and a sent 0 look the same.
     */
    private int bindStatus;
    /**
     * Object here but String in ShopCertificationDetail. The sample shows null, so code reading it
     * must handle both null and a non-string type.
     */
    private Object reason;// 退回原因
    /**
     * Distinct from storeNum: this is a String, empty in the sample, while storeNum is an Object
     * that is null there.
     */
    private String storeNumber;
    private int userId;
    private int isStatement;
    private int type;
    private int source;
    /**
     * Defaults to 0 when unset, like every int field here.
     */
    private int storeState;
    private Object addTime;

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Takes any object, so the caller fixes the runtime type that getStoreName later returns.
     */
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
     * Stores any int; no range or allowed-value check is made.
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

    /**
     * Accepts any object, so a number or nested value set here comes back unchanged from
     * getReason.
     */
    public void setReason(Object reason) {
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

    public int getId() {
        return id;
    }

    /**
     * Returns the object as set, possibly null; no conversion to String.
     */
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
     * Like getAddTime, returns the object as set, with no parsing to a date.
     */
    public Object getCreationTime() {
        return creationTime;
    }

    /**
     * Returns 0 both when the field is unset and when the reply carries 0.
     */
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

    /**
     * Returns the stored object as is; calling toString on it throws NullPointerException when
     * reason was never set.
     */
    public Object getReason() {
        return reason;
    }

    /**
     * Returns the String as stored; it is empty in the sample, and no trimming happens here.
     */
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

    /**
     * Returns whatever object was set, null in the sample; no date conversion happens here.
     */
    public Object getAddTime() {
        return addTime;
    }
}
