package com.example.myapplication1;

public final class R {

    public static final class anim {
        public static int scaleout = 2130837546;

        private anim() {
        }
    }

    public static final class color {
        public static int black = 2131034145;
        public static int purple_200 = 2131034841;
        public static int purple_500 = 2131034842;
        public static int purple_700 = 2131034843;
        public static int teal_200 = 2131034856;
        public static int teal_700 = 2131034857;
        public static int white = 2131034862;

        private color() {
        }
    }

    public static final class drawable {
        public static int baseline_settings_24 = 2131165306;
        public static int bg_ = 2131165307;
        public static int dp = 2131165321;
        public static int ic_launcher_background = 2131165332;
        public static int ic_launcher_foreground = 2131165333;
        public static int p1 = 2131165413;
        public static int p2 = 2131165414;
        public static int p3 = 2131165415;
        public static int p4 = 2131165416;

        private drawable() {
        }
    }

    public static final class id {
        public static int button1 = 2131230819;
        public static int guideline = 2131230930;
        public static int guideline2 = 2131230931;
        public static int guideline3 = 2131230932;
        public static int guideline4 = 2131230933;
        public static int guideline5 = 2131230934;
        public static int guideline6 = 2131230935;
        public static int imageButton2 = 2131230949;
        public static int imageView1 = 2131230950;
        public static int spinner = 2131231140;
        public static int switch1 = 2131231162;
        public static int textView = 2131231184;
        public static int textView1 = 2131231185;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131427356;
        public static int activity_setting = 2131427357;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131689500;
        public static int button = 2131689508;
        public static int display = 2131689526;
        public static int setting = 2131689654;
        public static int switch1 = 2131689658;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_MyApplication1 = 2131755627;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131886080;
        public static int data_extraction_rules = 2131886081;

        private xml() {
        }
    }

    private R() {
    }
}
