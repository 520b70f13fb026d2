/*
 * Body for ShopApi.saveShopCertification, the saveAndUpdate path. It carries several int status
 * codes, the ids of the current role, store and user, and a list of ListBean entries, each a code,
 * id, title, type and value record. The public int constants are named after the realName,
 * bindStatus, auditStatus, type and source fields. The setters take plain ints, though, so nothing
 * ties a field to its constants or rejects other numbers.
 */
package com.obreno.belbeto.openshop.data.net.request;

import java.util.List;

public class ShopCertificationRequest {

    private int auditStatus;
    private int bindStatus;
    private int certificationId;
    private int currentRoleId;
    private int currentStoreId;
    private int currentUserId;
    private int id;
    /**
     * Starts at 1, unlike every other int field here, which starts at 0; a caller that never calls
     * setIsStatement sends 1.
     */
    private int isStatement = 1;
    /**
     * Null until setList is called. The list reference is stored as passed, not copied, so later
     * changes the caller makes to that list show up in this request.
     */
    private List<ListBean> list;
    private int payMarginId;
    /**
     * An int status code, named like the REALNAME_ constants below (0, 1, 2), not a name string.
     */
    private int realName;
    /**
     * Free text that stays null unless set.
     */
    private String reason;
    /**
     * Named like SOURCE_PC (0) and SOURCE_APP (1). Left unset, it is 0, the same value as
     * SOURCE_PC.
     */
    private int source;
    /**
     * A string, unlike the numeric ids here; UserAuthTokenRequest also carries a storeNumber
     * string.
     */
    private String storeNumber;
    /**
     * Named like SHOP_TYPE_PERSONAL (1) and SHOP_TYPE_COMPANY (2). Left unset, it is 0, which
     * neither constant uses.
     */
    private int type;
    private int userId;

    /**
     * The real-name values 0, 1 and 2 repeat the pattern of the AUDITSTATUS_ constants below.
     * UpdateRealnameRequest carries realName, auditStatus and bindStatus as ints too, but declares
     * no constants of its own.
     */
    public static final int REALNAME_NOTPASS = 0;
    public static final int REALNAME_PASSED = 1;
    public static final int REALNAME_REVIEWING = 2;

    //绑卡状态
    public static final int BINDSTATUS_UNBIND = 0;
    public static final int BINDSTATUS_BIND = 1;

    //审核状态
    public static final int AUDITSTATUS_NOTPASS = 0;
    public static final int AUDITSTATUS_PASSED = 1;
    public static final int AUDITSTATUS_REVIEWING = 2;

    /**
     * The shop type values start at 1, so the default 0 falls outside this set.
     */
    public static final int SHOP_TYPE_PERSONAL = 1;
    public static final int SHOP_TYPE_COMPANY = 2;


    //来源
    public static final int SOURCE_PC = 0;
    public static final int SOURCE_APP = 1;


    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }

    public void setCertificationId(int certificationId) {
        this.certificationId = certificationId;
    }

    public void setCurrentRoleId(int currentRoleId) {
        this.currentRoleId = currentRoleId;
    }

    public void setCurrentStoreId(int currentStoreId) {
        this.currentStoreId = currentStoreId;
    }

    public void setCurrentUserId(int currentUserId) {
        this.currentUserId = currentUserId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsStatement(int isStatement) {
        this.isStatement = isStatement;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPayMarginId(int payMarginId) {
        this.payMarginId = payMarginId;
    }

    public void setRealName(int realName) {
        this.realName = realName;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setStoreNumber(String storeNumber) {
        this.storeNumber = storeNumber;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public int getBindStatus() {
        return bindStatus;
    }

    public int getCertificationId() {
        return certificationId;
    }

    public int getCurrentRoleId() {
        return currentRoleId;
    }

    public int getCurrentStoreId() {
        return currentStoreId;
    }

    public int getCurrentUserId() {
        return currentUserId;
    }

    public int getId() {
        return id;
    }

    public int getIsStatement() {
        return isStatement;
    }

    public int getPayMarginId() {
        return payMarginId;
    }

    public int getRealName() {
        return realName;
    }

    public String getReason() {
        return reason;
    }

    public int getSource() {
        return source;
    }

    public String getStoreNumber() {
        return storeNumber;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public List<ListBean> getList() {
        return list;
    }



    /**
     * One entry of the list field. Its five fields are set individually and default to 0 for the
     * ints and null for the strings.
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
