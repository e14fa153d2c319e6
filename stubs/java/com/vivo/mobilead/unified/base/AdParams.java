// Stand-in for the vivo ad SDK: the parameters of one ad position.
package com.vivo.mobilead.unified.base;

public class AdParams {
    public final String posId;
    public String appTitle = "";
    public String appDesc = "";

    private AdParams(String posId) {
        this.posId = posId;
    }

    public static class Builder {
        private final AdParams params;

        public Builder(String posId) {
            params = new AdParams(posId);
        }

        /** Not simulated: banners do not refresh. */
        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }

        public Builder setAppTitle(String title) {
            params.appTitle = title;
            return this;
        }

        public Builder setAppDesc(String desc) {
            params.appDesc = desc;
            return this;
        }

        /** Not simulated. */
        public Builder setSplashOrientation(int orientation) {
            return this;
        }

        public AdParams build() {
            return params;
        }
    }
}
