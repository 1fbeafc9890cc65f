package miuix.haptic;

public final class R {
    public static final class attr {

        public static int level = 2130969440;

        public static int moduleContent = 2130969588;

        public static int name = 2130969620;

        public static int targetLevel = 2130970129;

        public static int maxLevel = 2130969529;

        public static int minLevel = 2130969543;

        public static int dependencyType = 2130969049;

        private attr() {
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
