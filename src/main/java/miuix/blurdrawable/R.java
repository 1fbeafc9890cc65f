package miuix.blurdrawable;

public final class R {
    public static final class color {

        public static int miuix_blurdrawable_view_fg_dark = 2131100507;

        public static int miuix_blurdrawable_view_fg_light = 2131100508;


        private color() {
        }
    }

    public static final class string {

        public static int app_name = 2131886114;

        private string() {
        }
    }
}
