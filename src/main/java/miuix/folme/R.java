package miuix.folme;

public final class R {
    public static final class id {

        public static int miuix_animation_tag_init_layout = 2131428028;

        public static int miuix_animation_tag_touch_listener = 2131428033;

        public static int miuix_animation_tag_foreground_color = 2131428027;

        public static int miuix_animation_tag_is_dragging = 2131428029;

        public static int miuix_animation_tag_listview_pos = 2131428030;

        public static int miuix_animation_tag_set_height = 2131428031;

        public static int miuix_animation_tag_set_width = 2131428032;

        public static int miuix_animation_tag_view_hover_corners = 2131428034;

        public static int miuix_animation_tag_view_touch_corners = 2131428035;

        public static int miuix_animation_tag_view_touch_rect = 2131428037;

        public static int miuix_animation_tag_view_touch_rect_offset_y = 2131428041;

        public static int miuix_animation_tag_view_touch_rect_offset_x = 2131428040;

        public static int miuix_animation_tag_view_touch_rect_gravity = 2131428038;

        public static int miuix_animation_tag_view_touch_rect_location_mode = 2131428039;

        public static int miuix_animation_tag_view_touch_padding_rect = 2131428036;

        private id() {
        }
    }

    public static final class color {

        public static int miuix_folme_color_touch_tint = 2131100509;

        private color() {
        }
    }
}
