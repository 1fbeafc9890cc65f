/*
 * Dagger factory for the find-device SettingListItem under the SettingsExportMarker qualifier. It
 * is unscoped and stateless, so every get asks SettingListItemModule.INSTANCE again.
 */
package com.mi.earphone.settings.di;

import com.mi.earphone.settings.export.SettingListItem;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.mi.earphone.settings.export.SettingsExportMarker")
@DaggerGenerated
public final class FindDeviceSettingItemFactory implements Factory<SettingListItem> {
  @Override
  public SettingListItem get() {
    return proxyProvideFindDeviceSettingItem();
  }

  public static FindDeviceSettingItemFactory create() {
    // Hands back the shared instance that InstanceHolder creates when that holder class is first
    // loaded.
    return InstanceHolder.getInstance();
  }

  public static SettingListItem proxyProvideFindDeviceSettingItem() {
    // Throws NullPointerException if the module method yields null.
    return Preconditions.checkNotNullFromProvides(SettingListItemModule.INSTANCE.provideFindDeviceSettingItem());
  }

  public static final class InstanceHolder {
    /**
     * One instance is enough because the factory keeps no fields.
     */
    public static final FindDeviceSettingItemFactory INSTANCE = new FindDeviceSettingItemFactory();

    public static FindDeviceSettingItemFactory getInstance() {
      return INSTANCE;
    }
  }
}
