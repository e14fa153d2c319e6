// Stand-in for the vivo union SDK: the payment result callback.
package com.vivo.unionsdk.open;

public interface VivoPayCallback {
    /** result: 0 paid, -1 cancelled, -100 unknown, others failed. */
    void onVivoPayResult(int result, OrderResultInfo info);
}
