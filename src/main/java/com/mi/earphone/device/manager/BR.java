package com.mi.earphone.device.manager;

/**
 * Binding variable ids that the device list's view holder reads; the same ids as DataBindingVariables.
 */
public class BR {
  public static final int _all = DataBindingVariables.all;
  public static final int IndeterminateActionData = DataBindingVariables.IndeterminateActionData;
}
