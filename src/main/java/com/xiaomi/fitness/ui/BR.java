package com.xiaomi.fitness.ui;

/**
 * Binding variable ids, shared by every bound layout of the app. Id 0 is "_all"; the others follow the names in
 * alphabetical order.
 */
public class BR {
  public static final int _all = 0;
  public static final int detail = 1;
  public static final int device = 2;
  public static final int deviceInfo = 3;
  public static final int earCanalModel = 4;
  public static final int entry = 5;
  public static final int feedbackData = 6;
  public static final int feedbackTypesViewModel = 7;
  public static final int functionEntry = 8;
  public static final int historyDetail = 9;
  public static final int info = 10;
  public static final int item = 11;
  public static final int itemInfo = 12;
  public static final int mViewModel = 13;
  public static final int model = 14;
  public static final int noiseDevice = 15;
  public static final int progressInfo = 16;
  public static final int regionViewModel = 17;
  public static final int settingListItem = 18;
  public static final int soundEffectModeGroup = 19;
  public static final int viewModel = 20;
  public static final int vm = 21;
}
