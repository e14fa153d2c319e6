// Stand-in for the vivo union SDK: what payV2 answers about an order.
package com.vivo.unionsdk.open;

public class OrderResultInfo {
    private final String transNo;

    public OrderResultInfo(String transNo) {
        this.transNo = transNo;
    }

    /** vivo's transaction number for the order. */
    public String getTransNo() {
        return transNo;
    }
}
