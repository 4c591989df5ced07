package com.xw.repo.xedittext;

public final class R {
    private R() {
    }

    public static final class styleable {
        public static final int[] XEditText = {2130969545, 2130969546, 2130969547, 2130969548, 2130969549};
        public static final int XEditText_x_customizeMarkerEnable = 0;
        public static final int XEditText_x_disableEmoji = 1;
        public static final int XEditText_x_iOSStyleEnable = 2;
        public static final int XEditText_x_separator = 3;
        public static final int XEditText_x_showMarkerTime = 4;

        private styleable() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f10002e;

        private string() {
        }
    }

    public static final class id {
        public static final int after_input = 0x7f090036;
        public static final int always = 0x7f09003d;
        public static final int before_input = 0x7f09004e;

        private id() {
        }
    }

    public static final class drawable {
        public static final int x_ic_clear = 0x7f080181;

        private drawable() {
        }
    }

    public static final class attr {
        public static final int x_customizeMarkerEnable = 0x7f0403c9;
        public static final int x_disableEmoji = 0x7f0403ca;
        public static final int x_iOSStyleEnable = 0x7f0403cb;
        public static final int x_separator = 0x7f0403cc;
        public static final int x_showMarkerTime = 0x7f0403cd;

        private attr() {
        }
    }
}
