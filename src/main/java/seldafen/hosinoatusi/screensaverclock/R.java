package seldafen.hosinoatusi.screensaverclock;

/**
 * Wrapper class for accessing resources from the associated APK.
 *
 * In general, this class provides access to resources defined within
 * your project, as long as it's been built at least once. If you create
 * a new resource but haven't built your project, that resource won't be
 * accessible through the class. Build your project and the IDE will
 * regenerate this class, at which time you're free to use the resource
 * in your code.
 *
 * You should generally assume that all classes exposed in
 * this class are public APIs unless otherwise noted. The name/value
 * of any given field in a class may be subject to change, but the
 * class and field names themselves should remain consistent.
 *
 * Note that this class does not provide access to all resources
 * in the APK. In particular, only resources that are associated with some
 * resource type class defined within this class are available to
 * your application.
 */
public final class R {
    private R() {}
    public static final class color {
        private color() {}

        public static final int black = 0x7f050021;
        public static final int purple_200 = 0x7f050251;
        public static final int purple_500 = 0x7f050252;
        public static final int purple_700 = 0x7f050253;
        public static final int teal_200 = 0x7f050261;
        public static final int teal_700 = 0x7f050262;
        public static final int white = 0x7f050268;
    }
    public static final class id {
        private id() {}

        public static final int adView = 0x7f080046;
        public static final int button1 = 0x7f08006a;
        public static final int button2 = 0x7f08006b;
        public static final int digitalClock1 = 0x7f0800a5;
        public static final int layout1 = 0x7f0800fd;
        public static final int linearLayout1 = 0x7f080105;
        public static final int scrollView2 = 0x7f08017c;
        public static final int seekBar1 = 0x7f080188;
        public static final int seekBar11 = 0x7f080189;
        public static final int seekBar13 = 0x7f08018a;
        public static final int seekBar14 = 0x7f08018b;
        public static final int seekBar15 = 0x7f08018c;
        public static final int seekBar17 = 0x7f08018d;
        public static final int seekBar18 = 0x7f08018e;
        public static final int seekBar19 = 0x7f08018f;
    }
    public static final class layout {
        private layout() {}

        public static final int activity_main = 0x7f0b001c;
        public static final int clock = 0x7f0b001f;
    }
    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 0x7f0d0000;
    }
    public static final class string {
        private string() {}

        public static final int app_name = 0x7f0f001c;
    }
    public static final class style {
        private style() {}

        public static final int Theme_MyApplication5 = 0x7f10025e;
    }
    public static final class xml {
        private xml() {}

        public static final int backup_rules = 0x7f120000;
        public static final int data_extraction_rules = 0x7f120001;
    }
}
