package com.xiaomi.aimiwear.sdk.aivs.onetrack;

public final class BuildConfig {
  public static final String ONETRACK_APPID_FORDEVICE = "YOUR_DEVICE_TRACK_APP_ID";
}
