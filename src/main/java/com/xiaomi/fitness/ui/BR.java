package com.xiaomi.fitness.ui;

/**
 * Binding variable ids, shared by every bound layout of the app. Id 0 is "_all"; the others follow the names in
 * alphabetical order.
 */
public class BR {
  public static final int _all = 0;
  public static final int device = 1;
  public static final int entry = 2;
  public static final int info = 3;
  public static final int item = 4;
  public static final int mViewModel = 5;
  public static final int model = 6;
  public static final int noiseDevice = 7;
  public static final int regionViewModel = 8;
  public static final int viewModel = 9;
  public static final int detail = 10;
  public static final int feedbackData = 11;
  public static final int feedbackTypesViewModel = 12;
  public static final int functionEntry = 13;
  public static final int historyDetail = 14;
  public static final int itemInfo = 15;
  public static final int progressInfo = 16;
  public static final int vm = 17;
}
