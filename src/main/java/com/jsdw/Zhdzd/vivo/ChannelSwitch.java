/*
 * Both methods return 0 on every call; nothing is kept or read.
 */
package com.jsdw.Zhdzd.vivo;

/**
 * VivoApi's channelApiInitSwitch and channelApiGetCode answer from here; nothing says more, so both are 0.
 */
public class ChannelSwitch {
    public static int initSwitch() {
        return 0;
    }

    public static int getCode() {
        return 0;
    }
}
