package miuix.graphics;

public final class R {
    public static final class attr {

        public static int level = 2130969440;

        public static int moduleContent = 2130969588;

        public static int name = 2130969620;

        public static int targetLevel = 2130970129;

        public static int maxLevel = 2130969529;

        public static int minLevel = 2130969543;

        public static int dependencyType = 2130969049;

        public static int wordPhotoBackground = 2130970334;

        public static int wordPhotoTextColor = 2130970335;

        private attr() {
        }
    }

    public static final class color {

        public static int word_photo_color = 2131100864;

        public static int word_photo_color_dark = 2131100865;

        private color() {
        }
    }

    public static final class drawable {

        public static int file_icon_3gpp = 2131231189;

        public static int file_icon_aac = 2131231190;

        public static int file_icon_amr = 2131231191;

        public static int file_icon_ape = 2131231192;

        public static int file_icon_apk = 2131231193;

        public static int file_icon_audio = 2131231194;

        public static int file_icon_default = 2131231195;

        public static int file_icon_doc = 2131231196;

        public static int file_icon_dps = 2131231197;

        public static int file_icon_dpt = 2131231198;

        public static int file_icon_et = 2131231199;

        public static int file_icon_ett = 2131231200;

        public static int file_icon_flac = 2131231201;

        public static int file_icon_html = 2131231202;

        public static int file_icon_m4a = 2131231203;

        public static int file_icon_mid = 2131231204;

        public static int file_icon_mp3 = 2131231205;

        public static int file_icon_ogg = 2131231206;

        public static int file_icon_pdf = 2131231207;

        public static int file_icon_picture = 2131231208;

        public static int file_icon_pps = 2131231209;

        public static int file_icon_ppt = 2131231210;

        public static int file_icon_rar = 2131231211;

        public static int file_icon_theme = 2131231212;

        public static int file_icon_txt = 2131231213;

        public static int file_icon_vcf = 2131231214;

        public static int file_icon_video = 2131231215;

        public static int file_icon_wav = 2131231216;

        public static int file_icon_wma = 2131231217;

        public static int file_icon_wps = 2131231218;

        public static int file_icon_wpt = 2131231219;

        public static int file_icon_xls = 2131231220;

        public static int file_icon_xml = 2131231221;

        public static int file_icon_zip = 2131231222;

        public static int ic_contact_photo_bg = 2131231238;

        public static int ic_contact_photo_fg = 2131231239;

        public static int ic_contact_photo_mask = 2131231240;

        public static int word_photo_bg_light = 2131232232;

        public static int word_photo_bg_dark = 2131232231;

        private drawable() {
        }
    }

    public static final class dimen {

        public static int word_photo_border_size = 2131166541;

        public static int word_photo_size = 2131166542;

        public static int contact_photo_width = 2131165307;

        private dimen() {
        }
    }

    public static final class styleable {
        public static int MiuixManifest_moduleContent = 1;

        public static int MiuixManifest_level = 0;

        public static int MiuixManifest_name = 2;

        public static int[] MiuixManifest = new int[]{2130969440, 2130969588, 2130969620};

        public static int Level_maxLevel = 0;

        public static int Level_minLevel = 1;

        public static int Level_targetLevel = 2;

        public static int[] Level = new int[]{2130969529, 2130969543, 2130970129};

        public static int MiuixManifestModule_maxLevel = 1;

        public static int MiuixManifestModule_minLevel = 2;

        public static int MiuixManifestModule_name = 3;

        public static int MiuixManifestModule_dependencyType = 0;

        public static int MiuixManifestModule_targetLevel = 4;

        public static int[] MiuixManifestModule = new int[]{2130969049, 2130969529, 2130969543, 2130969620, 2130970129};

        public static int MiuixManifestUsesSdk_maxLevel = 0;

        public static int MiuixManifestUsesSdk_minLevel = 1;

        public static int MiuixManifestUsesSdk_targetLevel = 2;

        public static int[] MiuixManifestUsesSdk = new int[]{2130969529, 2130969543, 2130970129};

        private styleable() {
        }
    }
}
