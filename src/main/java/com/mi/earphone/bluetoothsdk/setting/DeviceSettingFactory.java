package com.mi.earphone.bluetoothsdk.setting;

import j9.e_2;
import j9.h_2;
import j9.r_2;
import j9.s_2;

/**
 * Each get() call returns a new DeviceSettingImpl; only this factory is shared.
 */
@e_2
@r_2
@s_2("javax.inject.Singleton")
public final class DeviceSettingFactory implements h_2<DeviceSettingImpl> {
  @Override
  public DeviceSettingImpl get() {
    return provideDeviceSetting();
  }

  public static DeviceSettingFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static DeviceSettingImpl provideDeviceSetting() {
    return new DeviceSettingImpl();
  }

  /**
   * Initialized once, on first use, so INSTANCE is created lazily.
   */
  public static final class SingletonHolder {
    public static final DeviceSettingFactory INSTANCE = new DeviceSettingFactory();

    public static DeviceSettingFactory getInstance() {
      return INSTANCE;
    }
  }
}
