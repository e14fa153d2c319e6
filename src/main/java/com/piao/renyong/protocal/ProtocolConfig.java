package com.piao.renyong.protocal;

/**
 * What the agreement text needs from the app.
 */
public interface ProtocolConfig {
    /** The contact e-mail named in the agreement. */
    String getUsEmail();
}
