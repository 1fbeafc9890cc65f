package buildinfo;

/**
 * Build configuration constants.
 */
public final class BuildInfo {

    /**
     * Package name of the library.
     */
    public static final String LIBRARY_PACKAGE_NAME = "miuix.spring";

    /**
     * Build type.
     */
    public static final String BUILD_TYPE = "release";

    /**
     * Whether this is a debug build.
     */
    public static final boolean DEBUG = false;
}
