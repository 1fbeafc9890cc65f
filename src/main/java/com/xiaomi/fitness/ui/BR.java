package com.xiaomi.fitness.ui;

/**
 * Binding variable ids, shared by every bound layout of the app. Id 0 is "_all"; the others follow the names in
 * alphabetical order.
 */
public class BR {
  public static final int _all = 0;
  public static final int device = 1;
  public static final int deviceInfo = 2;
  public static final int earCanalModel = 3;
  public static final int entry = 4;
  public static final int info = 5;
  public static final int item = 6;
  public static final int mViewModel = 7;
  public static final int model = 8;
  public static final int noiseDevice = 9;
  public static final int regionViewModel = 10;
  public static final int settingListItem = 11;
  public static final int soundEffectModeGroup = 12;
  public static final int viewModel = 13;
}
