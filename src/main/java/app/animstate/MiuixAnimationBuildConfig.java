/*
 * Build-time constants marking a release build with debugging switched off.
 */
package app.animstate;

public final class MiuixAnimationBuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE = "miuix.animation";

  public static final String BUILD_TYPE = "release";
}
