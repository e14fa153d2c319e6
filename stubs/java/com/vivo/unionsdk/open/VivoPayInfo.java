// Stand-in for the vivo union SDK: the signed order handed to payV2.
package com.vivo.unionsdk.open;

public class VivoPayInfo {
    private String appId, cpOrderNumber, extInfo, notifyUrl, orderAmount, productDesc, productName;
    private String extUid, vivoSignature;

    public VivoPayInfo setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public VivoPayInfo setCpOrderNumber(String cpOrderNumber) {
        this.cpOrderNumber = cpOrderNumber;
        return this;
    }

    public VivoPayInfo setExtInfo(String extInfo) {
        this.extInfo = extInfo;
        return this;
    }

    public VivoPayInfo setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
        return this;
    }

    public VivoPayInfo setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
        return this;
    }

    public VivoPayInfo setProductDesc(String productDesc) {
        this.productDesc = productDesc;
        return this;
    }

    public VivoPayInfo setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    /** The signed-in account's open id. */
    public VivoPayInfo setExtUid(String extUid) {
        this.extUid = extUid;
        return this;
    }

    public VivoPayInfo setVivoSignature(String vivoSignature) {
        this.vivoSignature = vivoSignature;
        return this;
    }

    public String getAppId() {
        return appId;
    }

    public String getProductName() {
        return productName;
    }

    public String getExtUid() {
        return extUid;
    }

    public String getVivoSignature() {
        return vivoSignature;
    }
}
