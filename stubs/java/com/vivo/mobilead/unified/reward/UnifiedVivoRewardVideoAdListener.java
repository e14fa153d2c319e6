// Stand-in for the vivo ad SDK: callbacks of a reward video.
package com.vivo.mobilead.unified.reward;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoRewardVideoAdListener {
    void onAdReady();

    void onAdFailed(VivoAdError error);

    void onAdClose();

    void onRewardVerify();

    void onVideoError(VivoAdError error);
}
