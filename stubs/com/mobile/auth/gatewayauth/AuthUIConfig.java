// Stand-in for Aliyun number authentication (com.mobile.auth.gatewayauth), shipped only as a local AAR: the look of the authorization page (never shown here); the builder accepts every setting.
package com.mobile.auth.gatewayauth;

/**
 * Every Builder setter here ignores its argument and returns the same builder, so no setting is
 * stored and none reaches any page; in the real SDK the builder keeps each value and uses it to
 * style the authorization page.
 */
public class AuthUIConfig {

    private AuthUIConfig() {
    }

    public static class Builder {
        public Builder setDialogBottom(boolean value) {
            return this;
        }

        public Builder setLogBtnToastHidden(boolean value) {
            return this;
        }

        public Builder setNavHidden(boolean value) {
            return this;
        }

        public Builder setLogoHidden(boolean value) {
            return this;
        }

        public Builder setSwitchAccHidden(boolean value) {
            return this;
        }

        public Builder setCheckboxHidden(boolean value) {
            return this;
        }

        public Builder setScreenOrientation(int value) {
            return this;
        }

        public Builder setDialogWidth(int value) {
            return this;
        }

        public Builder setDialogHeight(int value) {
            return this;
        }

        public Builder setSloganOffsetY(int value) {
            return this;
        }

        public Builder setSloganOffsetY_B(int value) {
            return this;
        }

        public Builder setSloganTextColor(int value) {
            return this;
        }

        public Builder setSloganTextSize(int value) {
            return this;
        }

        public Builder setNumFieldOffsetY(int value) {
            return this;
        }

        public Builder setNumFieldOffsetY_B(int value) {
            return this;
        }

        public Builder setNumberColor(int value) {
            return this;
        }

        public Builder setNumberSize(int value) {
            return this;
        }

        public Builder setLogBtnOffsetY(int value) {
            return this;
        }

        public Builder setLogBtnOffsetY_B(int value) {
            return this;
        }

        public Builder setLogBtnHeight(int value) {
            return this;
        }

        public Builder setLogBtnTextSize(int value) {
            return this;
        }

        public Builder setLogBtnTextColor(int value) {
            return this;
        }

        public Builder setSwitchOffsetY(int value) {
            return this;
        }

        public Builder setSwitchOffsetY_B(int value) {
            return this;
        }

        public Builder setSwitchAccTextSize(int value) {
            return this;
        }

        public Builder setSwitchAccTextColor(int value) {
            return this;
        }

        public Builder setPrivacyTextSize(int value) {
            return this;
        }

        public Builder setPrivacyMargin(int value) {
            return this;
        }

        public Builder setStatusBarColor(int value) {
            return this;
        }

        public Builder setPrivacyOffsetY_B(int value) {
            return this;
        }

        public Builder setPageBackgroundPath(String value) {
            return this;
        }

        public Builder setLogBtnBackgroundPath(String value) {
            return this;
        }

        public Builder setLogBtnText(String value) {
            return this;
        }

        public Builder setSwitchAccText(String value) {
            return this;
        }

        public Builder setPrivacyBefore(String value) {
            return this;
        }

        public Builder setCheckedImgPath(String value) {
            return this;
        }

        public Builder setAuthPageActIn(String first, String second) {
            return this;
        }

        public Builder setAuthPageActOut(String first, String second) {
            return this;
        }

        public Builder setAppPrivacyOne(String first, String second) {
            return this;
        }

        public Builder setAppPrivacyTwo(String first, String second) {
            return this;
        }

        /**
         * Returns a config that holds no settings, whatever was set before, whereas the real
         * create() carries the builder's values.
         */
        public AuthUIConfig create() {
            return new AuthUIConfig();
        }
    }
}
