package com.vellalia.sdk.floatutils;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int float_icon = 2131099732;
        public static final int leyo_privacy_agree_button_bg = 2131099761;
        public static final int leyo_privacy_back_icon = 2131099762;
        public static final int leyo_privacy_cancle_button_bg = 2131099763;
        public static final int leyo_privacy_shape_corner = 2131099764;
        public static final int leyo_privacy_shape_corner_up = 2131099765;
        private drawable() {}
    }

    public static final class id {
        public static final int back = 2131165240;
        public static final int big_window_layout = 2131165245;
        public static final int btn_accept = 2131165248;
        public static final int btn_refused = 2131165252;
        public static final int close = 2131165269;
        public static final int dialogtop = 2131165283;
        public static final int iv_privacy_back = 2131165316;
        public static final int percent = 2131165344;
        public static final int small_window_layout = 2131165392;
        public static final int start_float_window = 2131165402;
        public static final int tv_content = 2131165455;
        public static final int tv_dialog_content = 2131165456;
        public static final int tv_dialog_title = 2131165457;
        public static final int tv_privacy_link = 2131165465;
        public static final int tv_privacy_tip = 2131165466;
        public static final int tv_user_link = 2131165468;
        public static final int tv_with = 2131165469;
        public static final int webview_privacy_content = 2131165474;
        public static final int webview_user_content = 2131165475;
        private id() {}
    }

    public static final class layout {
        public static final int activity_test;
        public static final int float_window_big = 2131296287;
        public static final int float_window_small = 2131296288;
        public static final int leyo_activity_privacy_web_view = 2131296289;
        public static final int leyo_activity_user_web_view = 2131296290;
        public static final int leyo_privacy_user_agreement = 2131296291;
        public static final int leyo_privacy_user_agreement_new = 2131296292;

        static {
            activity_test = 2131296286;
        }

        private layout() {}
    }

    public static final class string {
        public static final int dialog_privacy_title = 2131492904;
        public static final int leyo_privacy_user_des = 2131492909;
        public static final int leyo_privacy_user_title = 2131492910;
        public static final int leyo_text_privacy = 2131492911;
        public static final int leyo_text_user = 2131492912;
        public static final int user_accept_privacy = 2131492980;
        public static final int user_agreement_content = 2131492981;
        public static final int user_click_privacy = 2131492982;
        public static final int user_privacy_tip = 2131492983;
        public static final int user_refused_privacy = 2131492984;
        private string() {}
    }

    public static final class style {
        public static final int AppBaseTheme = 2131558405;
        public static final int AppTheme = 2131558406;
        public static final int TransparentStyle = 2131558681;
        public static final int dialog = 2131558757;
        private style() {}
    }
}
