package q.rorbin.verticaltablayout;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 0x7f10002e;

        private string() {
        }
    }

    public static final class layout {
        public static final int item_qtabview = 0x7f0c0114;

        private layout() {
        }
    }

    public static final class id {
        public static final int fill = 0x7f0900f4;
        public static final int fixed = 0x7f0900ff;
        public static final int left = 0x7f0901eb;
        public static final int right = 0x7f0902b3;
        public static final int scrollable = 0x7f090344;

        private id() {
        }
    }

    public static final class drawable {
        public static final int man_01_none = 0x7f080121;
        public static final int man_01_pressed = 0x7f080122;
        public static final int man_02_none = 0x7f080123;
        public static final int man_02_pressed = 0x7f080124;
        public static final int man_03_none = 0x7f080125;
        public static final int man_03_pressed = 0x7f080126;
        public static final int man_04_none = 0x7f080127;
        public static final int man_04_pressed = 0x7f080128;

        private drawable() {
        }
    }

    public static final class color {
        public static final int colorAccent = 0x7f06006b;
        public static final int colorPrimary = 0x7f06006c;
        public static final int colorPrimaryDark = 0x7f06006d;

        private color() {
        }
    }

    public static final class styleable {
        public static final int[] VerticalTabLayout = {2130968974, 2130968975, 2130968976, 2130968977, 2130969397, 2130969398, 2130969399};
        public static final int VerticalTabLayout_indicator_color = 0;
        public static final int VerticalTabLayout_indicator_corners = 1;
        public static final int VerticalTabLayout_indicator_gravity = 2;
        public static final int VerticalTabLayout_indicator_width = 3;
        public static final int VerticalTabLayout_tab_height = 4;
        public static final int VerticalTabLayout_tab_margin = 5;
        public static final int VerticalTabLayout_tab_mode = 6;

        private styleable() {
        }
    }

    public static final class attr {
        public static final int indicator_color = 0x7f04018e;
        public static final int indicator_corners = 0x7f04018f;
        public static final int indicator_gravity = 0x7f040190;
        public static final int indicator_width = 0x7f040191;
        public static final int tab_height = 0x7f040335;
        public static final int tab_margin = 0x7f040336;
        public static final int tab_mode = 0x7f040337;

        private attr() {
        }
    }
}
