package jp.jaldezo.appwidgetex0035;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int bg001_1440x860=0x7f020000;
        public static final int bg001_640x480=0x7f020001;
        public static final int clockback=0x7f020002;
        public static final int hand_hour=0x7f020003;
        public static final int hand_minute=0x7f020004;
        public static final int icon=0x7f020005;
        public static final int mojiban=0x7f020006;
    }
    public static final class id {
        public static final int AnalogClock01=0x7f060002;
        public static final int Button01=0x7f060001;
        public static final int save_button=0x7f060000;
    }
    public static final class layout {
        public static final int appwidget_configure=0x7f030000;
        public static final int appwidget_provider=0x7f030001;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int kabegami=0x7f050000;
    }
    public static final class xml {
        public static final int appwidget_provider=0x7f040000;
    }
}
