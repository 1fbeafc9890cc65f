package com.example.appupgrade.export;

public final class R {
    public static final class anim {
        private anim() {}

        public static int fragment_fast_out_extra_slow_in = 2130772014;
    }

    public static final class animator {
        private animator() {}

        public static int fragment_close_enter = 2130837508;
        public static int fragment_close_exit = 2130837509;
        public static int fragment_fade_enter = 2130837510;
        public static int fragment_fade_exit = 2130837511;
        public static int fragment_open_enter = 2130837512;
        public static int fragment_open_exit = 2130837513;
    }

    public static final class attr {
        private attr() {}

        public static int alpha = 2130968692;
        public static int coordinatorLayoutStyle = 2130969001;
        public static int font = 2130969227;
        public static int fontProviderAuthority = 2130969229;
        public static int fontProviderCerts = 2130969230;
        public static int fontProviderFetchStrategy = 2130969231;
        public static int fontProviderFetchTimeout = 2130969232;
        public static int fontProviderPackage = 2130969233;
        public static int fontProviderQuery = 2130969234;
        public static int fontProviderSystemFontFamily = 2130969235;
        public static int fontStyle = 2130969236;
        public static int fontVariationSettings = 2130969237;
        public static int fontWeight = 2130969238;
        public static int keylines = 2130969356;
        public static int lStar = 2130969357;
        public static int layout_anchor = 2130969369;
        public static int layout_anchorGravity = 2130969370;
        public static int layout_behavior = 2130969371;
        public static int layout_dodgeInsetEdges = 2130969420;
        public static int layout_insetEdge = 2130969430;
        public static int layout_keyline = 2130969431;
        public static int nestedScrollViewStyle = 2130969630;
        public static int queryPatterns = 2130969820;
        public static int shortcutMatchRequired = 2130969968;
        public static int statusBarBackground = 2130970057;
        public static int ttcIndex = 2130970274;
    }

    public static final class color {
        private color() {}

        public static int androidx_core_ripple_material_light = 2131099675;
        public static int androidx_core_secondary_text_default_material_light = 2131099676;
        public static int notification_action_color_filter = 2131100638;
        public static int notification_icon_bg_color = 2131100639;
        public static int notification_material_background_media_default_color = 2131100640;
        public static int primary_text_default_material_dark = 2131100755;
        public static int ripple_material_light = 2131100775;
        public static int secondary_text_default_material_dark = 2131100780;
        public static int secondary_text_default_material_light = 2131100781;
    }

    public static final class dimen {
        private dimen() {}

        public static int compat_button_inset_horizontal_material = 2131165300;
        public static int compat_button_inset_vertical_material = 2131165301;
        public static int compat_button_padding_horizontal_material = 2131165302;
        public static int compat_button_padding_vertical_material = 2131165303;
        public static int compat_control_corner_material = 2131165304;
        public static int compat_notification_large_icon_max_height = 2131165305;
        public static int compat_notification_large_icon_max_width = 2131165306;
        public static int notification_action_icon_size = 2131166364;
        public static int notification_action_text_size = 2131166365;
        public static int notification_big_circle_margin = 2131166366;
        public static int notification_content_margin_start = 2131166367;
        public static int notification_large_icon_height = 2131166368;
        public static int notification_large_icon_width = 2131166369;
        public static int notification_main_column_padding_top = 2131166370;
        public static int notification_media_narrow_margin = 2131166371;
        public static int notification_right_icon_size = 2131166372;
        public static int notification_right_side_padding_top = 2131166373;
        public static int notification_small_icon_background_padding = 2131166374;
        public static int notification_small_icon_size_as_large = 2131166375;
        public static int notification_subtext_size = 2131166376;
        public static int notification_top_pad = 2131166377;
        public static int notification_top_pad_large_text = 2131166378;
    }

    public static final class drawable {
        private drawable() {}

        public static int notification_action_background = 2131232110;
        public static int notification_bg = 2131232111;
        public static int notification_bg_low = 2131232112;
        public static int notification_bg_low_normal = 2131232113;
        public static int notification_bg_low_pressed = 2131232114;
        public static int notification_bg_normal = 2131232115;
        public static int notification_bg_normal_pressed = 2131232116;
        public static int notification_icon_background = 2131232117;
        public static int notification_template_icon_bg = 2131232118;
        public static int notification_template_icon_low_bg = 2131232119;
        public static int notification_tile_bg = 2131232120;
        public static int notify_panel_notification_icon_bg = 2131232121;
    }

    public static final class Ids {
        private Ids() {}

        public static int accessibility_action_clickable_span = 2131427343;
        public static int accessibility_custom_action_0 = 2131427344;
        public static int accessibility_custom_action_1 = 2131427345;
        public static int accessibility_custom_action_10 = 2131427346;
        public static int accessibility_custom_action_11 = 2131427347;
        public static int accessibility_custom_action_12 = 2131427348;
        public static int accessibility_custom_action_13 = 2131427349;
        public static int accessibility_custom_action_14 = 2131427350;
        public static int accessibility_custom_action_15 = 2131427351;
        public static int accessibility_custom_action_16 = 2131427352;
        public static int accessibility_custom_action_17 = 2131427353;
        public static int accessibility_custom_action_18 = 2131427354;
        public static int accessibility_custom_action_19 = 2131427355;
        public static int accessibility_custom_action_2 = 2131427356;
        public static int accessibility_custom_action_20 = 2131427357;
        public static int accessibility_custom_action_21 = 2131427358;
        public static int accessibility_custom_action_22 = 2131427359;
        public static int accessibility_custom_action_23 = 2131427360;
        public static int accessibility_custom_action_24 = 2131427361;
        public static int accessibility_custom_action_25 = 2131427362;
        public static int accessibility_custom_action_26 = 2131427363;
        public static int accessibility_custom_action_27 = 2131427364;
        public static int accessibility_custom_action_28 = 2131427365;
        public static int accessibility_custom_action_29 = 2131427366;
        public static int accessibility_custom_action_3 = 2131427367;
        public static int accessibility_custom_action_30 = 2131427368;
        public static int accessibility_custom_action_31 = 2131427369;
        public static int accessibility_custom_action_4 = 2131427370;
        public static int accessibility_custom_action_5 = 2131427371;
        public static int accessibility_custom_action_6 = 2131427372;
        public static int accessibility_custom_action_7 = 2131427373;
        public static int accessibility_custom_action_8 = 2131427374;
        public static int accessibility_custom_action_9 = 2131427375;
        public static int action0 = 2131427377;
        public static int action_container = 2131427400;
        public static int action_divider = 2131427403;
        public static int action_image = 2131427404;
        public static int action_text = 2131427412;
        public static int actions = 2131427413;
        public static int async = 2131427463;
        public static int blocking = 2131427485;
        public static int bottom = 2131427491;
        public static int cancel_action = 2131427510;
        public static int chronometer = 2131427564;
        public static int dataBinding = 2131427626;
        public static int dialog_button = 2131427676;
        public static int end = 2131427729;
        public static int end_padder = 2131427731;
        public static int forever = 2131427823;
        public static int fragment_container_view_tag = 2131427826;
        public static int icon = 2131427884;
        public static int icon_group = 2131427887;
        public static int info = 2131427905;
        public static int italic = 2131427911;
        public static int left = 2131427942;
        public static int line1 = 2131427962;
        public static int line3 = 2131427963;
        public static int media_actions = 2131428016;
        public static int none = 2131428134;
        public static int normal = 2131428135;
        public static int notification_background = 2131428137;
        public static int notification_main_column = 2131428138;
        public static int notification_main_column_container = 2131428139;
        public static int onAttachStateChangeListener = 2131428150;
        public static int onDateChanged = 2131428151;
        public static int right = 2131428283;
        public static int right_icon = 2131428287;
        public static int right_side = 2131428294;
        public static int special_effects_controller_view_tag = 2131428405;
        public static int start = 2131428421;
        public static int status_bar_latest_event_content = 2131428432;
        public static int tag_accessibility_actions = 2131428464;
        public static int tag_accessibility_clickable_spans = 2131428465;
        public static int tag_accessibility_heading = 2131428466;
        public static int tag_accessibility_pane_title = 2131428467;
        public static int tag_on_apply_window_listener = 2131428469;
        public static int tag_on_receive_content_listener = 2131428470;
        public static int tag_on_receive_content_mime_types = 2131428471;
        public static int tag_screen_reader_focusable = 2131428473;
        public static int tag_state_description = 2131428476;
        public static int tag_transition_group = 2131428477;
        public static int tag_unhandled_key_event_manager = 2131428478;
        public static int tag_unhandled_key_listeners = 2131428479;
        public static int tag_window_insets_animation_callback = 2131428481;
        public static int text = 2131428486;
        public static int text2 = 2131428487;
        public static int textWatcher = 2131428494;
        public static int time = 2131428510;
        public static int title = 2131428515;
        public static int top = 2131428526;
        public static int view_tree_lifecycle_owner = 2131428611;
        public static int view_tree_on_back_pressed_dispatcher_owner = 2131428612;
        public static int view_tree_saved_state_registry_owner = 2131428613;
        public static int view_tree_view_model_store_owner = 2131428614;
        public static int visible_removing_fragment_view_tag = 2131428617;
    }

    public static final class integer {
        private integer() {}

        public static int cancel_button_image_alpha = 2131492874;
        public static int status_bar_notification_info_maxnum = 2131492914;
    }

    public static final class layout {
        private layout() {}

        public static int custom_dialog = 2131623966;
        public static int notification_action = 2131624258;
        public static int notification_action_tombstone = 2131624259;
        public static int notification_media_action = 2131624260;
        public static int notification_media_cancel_action = 2131624261;
        public static int notification_template_big_media = 2131624262;
        public static int notification_template_big_media_custom = 2131624263;
        public static int notification_template_big_media_narrow = 2131624264;
        public static int notification_template_big_media_narrow_custom = 2131624265;
        public static int notification_template_custom_big = 2131624266;
        public static int notification_template_icon_group = 2131624267;
        public static int notification_template_lines_media = 2131624268;
        public static int notification_template_media = 2131624269;
        public static int notification_template_media_custom = 2131624270;
        public static int notification_template_part_chronometer = 2131624271;
        public static int notification_template_part_time = 2131624272;
    }

    public static final class string {
        private string() {}

        public static int androidx_startup = 2131886113;
        public static int status_bar_notification_info_overflow = 2131887434;
    }

    public static final class style {
        private style() {}

        public static int TextAppearance_Compat_Notification = 2131952283;
        public static int TextAppearance_Compat_Notification_Info = 2131952284;
        public static int TextAppearance_Compat_Notification_Info_Media = 2131952285;
        public static int TextAppearance_Compat_Notification_Line2 = 2131952286;
        public static int TextAppearance_Compat_Notification_Line2_Media = 2131952287;
        public static int TextAppearance_Compat_Notification_Media = 2131952288;
        public static int TextAppearance_Compat_Notification_Time = 2131952289;
        public static int TextAppearance_Compat_Notification_Time_Media = 2131952290;
        public static int TextAppearance_Compat_Notification_Title = 2131952291;
        public static int TextAppearance_Compat_Notification_Title_Media = 2131952292;
        public static int Widget_Compat_NotificationActionContainer = 2131952667;
        public static int Widget_Compat_NotificationActionText = 2131952668;
        public static int Widget_Support_CoordinatorLayout = 2131952901;
    }

    public static final class styleable {
        private styleable() {}

        public static int[] Capability = { 2130969820, 2130969968 };
        public static int Capability_queryPatterns = 0;
        public static int Capability_shortcutMatchRequired = 1;
        public static int[] ColorStateListItem = { 16843173, 16843551, 16844359, 2130968692, 2130969357 };
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_lStar = 4;
        public static int[] CoordinatorLayout = { 2130969356, 2130970057 };
        public static int[] CoordinatorLayout_Layout = { 16842931, 2130969369, 2130969370, 2130969371, 2130969420, 2130969430, 2130969431 };
        public static int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static int CoordinatorLayout_Layout_layout_anchor = 1;
        public static int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static int CoordinatorLayout_Layout_layout_behavior = 3;
        public static int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static int CoordinatorLayout_Layout_layout_keyline = 6;
        public static int CoordinatorLayout_keylines = 0;
        public static int CoordinatorLayout_statusBarBackground = 1;
        public static int[] FontFamily = { 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235 };
        public static int[] FontFamilyFont = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969227, 2130969236, 2130969237, 2130969238, 2130970274 };
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFetchStrategy = 2;
        public static int FontFamily_fontProviderFetchTimeout = 3;
        public static int FontFamily_fontProviderPackage = 4;
        public static int FontFamily_fontProviderQuery = 5;
        public static int FontFamily_fontProviderSystemFontFamily = 6;
        public static int[] Fragment = { 16842755, 16842960, 16842961 };
        public static int Fragment_android_id = 1;
        public static int Fragment_android_name = 0;
        public static int Fragment_android_tag = 2;
        public static int[] FragmentContainerView = { 16842755, 16842961 };
        public static int FragmentContainerView_android_name = 0;
        public static int FragmentContainerView_android_tag = 1;
        public static int[] GradientColor = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
        public static int[] GradientColorItem = { 16843173, 16844052 };
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
    }
}
