package com.EvvoDor.MadAppps;

public final class R {
    private R() {}

    public static final class color {
        public static final int black = 0x7f060039;
        public static final int purple_200 = 0x7f06025a;
        public static final int purple_500 = 0x7f06025b;
        public static final int purple_700 = 0x7f06025c;
        public static final int teal_200 = 0x7f06026a;
        public static final int teal_700 = 0x7f06026b;
        public static final int white = 0x7f060271;

        private color() {}
    }

    public static final class drawable {
        public static final int ic_launcher_background = 0x7f0800ed;
        public static final int ic_launcher_foreground = 0x7f0800ee;
        public static final int icon = 0x7f0800f6;
        public static final int image1 = 0x7f0800f7;
        public static final int image2 = 0x7f0800f8;
        public static final int image3 = 0x7f0800f9;
        public static final int image4 = 0x7f0800fa;
        public static final int image5 = 0x7f0800fb;
        public static final int image6 = 0x7f0800fc;

        private drawable() {}
    }

    public static final class id {
        public static final int applovinBannerAd = 0x7f0a0082;
        public static final int applovinBannerAdtwo = 0x7f0a0083;
        public static final int banner_ad = 0x7f0a008b;
        public static final int button1 = 0x7f0a009c;
        public static final int button10 = 0x7f0a009d;
        public static final int button11 = 0x7f0a009e;
        public static final int button12 = 0x7f0a009f;
        public static final int button13 = 0x7f0a00a0;
        public static final int button14 = 0x7f0a00a1;
        public static final int button15 = 0x7f0a00a2;
        public static final int button16 = 0x7f0a00a3;
        public static final int button2 = 0x7f0a00a4;
        public static final int button3 = 0x7f0a00a5;
        public static final int button4 = 0x7f0a00a6;
        public static final int button5 = 0x7f0a00a7;
        public static final int button6 = 0x7f0a00a8;
        public static final int button7 = 0x7f0a00a9;
        public static final int button8 = 0x7f0a00aa;
        public static final int button9 = 0x7f0a00ab;
        public static final int imageView = 0x7f0a0139;
        public static final int max_mrec_ADView = 0x7f0a0169;
        public static final int max_mrec_AdView = 0x7f0a016a;
        public static final int max_mrec_adView = 0x7f0a016b;
        public static final int textView = 0x7f0a0232;
        public static final int textView1 = 0x7f0a0233;

        private id() {}
    }

    public static final class layout {
        public static final int activity_button1 = 0x7f0d001c;
        public static final int activity_button10 = 0x7f0d001d;
        public static final int activity_button11 = 0x7f0d001e;
        public static final int activity_button12 = 0x7f0d001f;
        public static final int activity_button13 = 0x7f0d0020;
        public static final int activity_button14 = 0x7f0d0021;
        public static final int activity_button15 = 0x7f0d0022;
        public static final int activity_button16 = 0x7f0d0023;
        public static final int activity_button2 = 0x7f0d0024;
        public static final int activity_button3 = 0x7f0d0025;
        public static final int activity_button4 = 0x7f0d0026;
        public static final int activity_button5 = 0x7f0d0027;
        public static final int activity_button6 = 0x7f0d0028;
        public static final int activity_button7 = 0x7f0d0029;
        public static final int activity_button8 = 0x7f0d002a;
        public static final int activity_button9 = 0x7f0d002b;
        public static final int activity_main = 0x7f0d002c;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0f0000;
        public static final int ic_launcher_foreground = 0x7f0f0001;
        public static final int ic_launcher_round = 0x7f0f0002;

        private mipmap() {}
    }

    public static final class string {
        public static final int app_name = 0x7f120052;

        private string() {}
    }

    public static final class style {
        public static final int Theme_UnityAdsNew = 0x7f130280;

        private style() {}
    }

    public static final class xml {
        public static final int backup_rules = 0x7f150000;
        public static final int data_extraction_rules = 0x7f150001;

        private xml() {}
    }
}
