/*
 * Build-time constants marking a release build with debugging switched off.
 */
package landeno;

public final class FitnessCryptBuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE = "com.xiaomi.fitness.crypt";

  public static final String BUILD_TYPE = "release";
}
