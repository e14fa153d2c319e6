/*
 * Immutable holder for one order's string fields. VivoSign.createPayInfo reads them through the
 * getters both to build the signed string and to fill the VivoPayInfo. A null or empty value is
 * left out of the signature but is still set on the pay info.
 */
package vivo.sdk;

/**
 * One order for the vivo union payment, as VivoApi.channelApiDoPay builds it.
 */
public class OrderItem {
    private final String cpOrderNumber;
    private final String productName;
    private final String notifyUrl;
    private final String orderAmount;
    private final String productDesc;
    private final String extInfo;
    private final RoleInfoBean roleInfoBean;

    public OrderItem(String cpOrderNumber, String productName, String notifyUrl, String orderAmount,
                     String productDesc, String extInfo, RoleInfoBean roleInfoBean) {
        // Values are stored as given, with no null or format check, so createPayInfo sees exactly
        // these.
        this.cpOrderNumber = cpOrderNumber;
        this.productName = productName;
        this.notifyUrl = notifyUrl;
        this.orderAmount = orderAmount;
        this.productDesc = productDesc;
        this.extInfo = extInfo;
        this.roleInfoBean = roleInfoBean;
    }

    public String getCpOrderNumber() {
        return cpOrderNumber;
    }

    public String getProductName() {
        return productName;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    /** Amount in fen. */
    public String getOrderAmount() {
        return orderAmount;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getExtInfo() {
        return extInfo;
    }
}
