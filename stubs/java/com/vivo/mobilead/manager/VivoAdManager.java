// Stand-in for the vivo ad SDK: its entry point, and the stand-in's test hooks.
package com.vivo.mobilead.manager;

import android.app.Application;

public class VivoAdManager {
    /** Test hook: while true every load answers onAdFailed (and a reward video's show a video error). */
    public static boolean failLoads = false;
    /** Test hook: how many times init ran. */
    public static int initCount = 0;

    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app, String appId) {
        initCount++;
    }
}
