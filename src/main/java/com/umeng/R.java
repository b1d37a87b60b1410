package com.umeng;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int umeng_socialize_back_icon = 2131232132;
        public static final int umeng_socialize_btn_bg = 2131232133;
        public static final int umeng_socialize_copy = 2131232134;
        public static final int umeng_socialize_copyurl = 2131232135;
        public static final int umeng_socialize_delete = 2131232136;
        public static final int umeng_socialize_edit_bg = 2131232137;

        public static final int umeng_socialize_menu_default = 2131232139;
        public static final int umeng_socialize_more = 2131232140;
        public static final int umeng_socialize_share_music = 2131232141;
        public static final int umeng_socialize_share_video = 2131232142;
        public static final int umeng_socialize_share_web = 2131232143;

        private drawable() {
        }
    }

    public static final class id {
        public static final int progress_bar_parent = 2131298679;
        public static final int root = 2131298782;
        public static final int socialize_image_view = 2131298904;
        public static final int socialize_text_view = 2131298905;
        public static final int umeng_back = 2131299145;
        public static final int umeng_del = 2131299146;
        public static final int umeng_image_edge = 2131299147;
        public static final int umeng_share_btn = 2131299148;
        public static final int umeng_share_icon = 2131299149;

        public static final int umeng_socialize_follow = 2131299150;
        public static final int umeng_socialize_follow_check = 2131299151;
        public static final int umeng_socialize_share_bottom_area = 2131299152;
        public static final int umeng_socialize_share_edittext = 2131299153;

        public static final int umeng_socialize_share_titlebar = 2131299154;
        public static final int umeng_socialize_share_word_num = 2131299155;
        public static final int umeng_socialize_titlebar = 2131299156;
        public static final int umeng_title = 2131299157;
        public static final int umeng_web_title = 2131299158;

        public static final int webView = 2131299204;

        private id() {
        }
    }

    public static final class layout {
        public static final int socialize_share_menu_item = 2131493525;
        public static final int umeng_socialize_oauth_dialog = 2131493541;
        public static final int umeng_socialize_share = 2131493542;

        private layout() {
        }
    }

    public static final class string {

        public static final int app_name = 2131755045;

        public static final int umeng_socialize_sharetodouban = 2131755763;
        public static final int umeng_socialize_sharetolinkin = 2131755764;
        public static final int umeng_socialize_sharetorenren = 2131755765;
        public static final int umeng_socialize_sharetosina = 2131755766;
        public static final int umeng_socialize_sharetotencent = 2131755767;
        public static final int umeng_socialize_sharetotwitter = 2131755768;

        private string() {
        }
    }

    public static final class style {

        public static final int Theme_UMDefault = 2131820961;
        public static final int umeng_socialize_popup_dialog = 2131821153;

        private style() {
        }
    }
}
