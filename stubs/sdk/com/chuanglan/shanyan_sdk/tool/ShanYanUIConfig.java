// Stand-in for the one-key login SDK (a sign-in service that can't run here): the look of the
// auth page. The stand-in shows no page, so these settings are only kept.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;

public class ShanYanUIConfig {
    private final Builder builder;

    private ShanYanUIConfig(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        private String navText = "";
        private int navColor;
        private Drawable logo;
        private String loginButtonText = "本机号码一键登录";
        private boolean dialog;
        private int dialogWidth;
        private int dialogHeight;
        private boolean landscape;

        public Builder setNavText(String text) { navText = text; return this; }
        public Builder setNavColor(int color) { navColor = color; return this; }
        public Builder setLogo(Drawable drawable) { logo = drawable; return this; }
        public Builder setLoginButtonText(String text) { loginButtonText = text; return this; }
        /** Shows the page as a dialog of the given size (dp) instead of full screen. */
        public Builder setDialog(boolean isDialog, int widthDp, int heightDp) {
            dialog = isDialog; dialogWidth = widthDp; dialogHeight = heightDp; return this;
        }
        public Builder setLandscape(boolean isLandscape) { landscape = isLandscape; return this; }
        public ShanYanUIConfig build() { return new ShanYanUIConfig(this); }
    }
}
