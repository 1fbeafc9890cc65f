/*
 * Dagger factory that supplies the about-device SettingListItem under the SettingsExportMarker
 * qualifier. No scope is recorded, so each get call goes back to SettingListItemModule.INSTANCE
 * for the item.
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
public final class AboutDeviceSettingItemFactory implements Factory<SettingListItem> {
  @Override
  public SettingListItem get() {
    return proxyProvideAboutDeviceSettingItem();
  }

  public static AboutDeviceSettingItemFactory create() {
    // Returns the one shared factory from InstanceHolder; the holder class is initialized on first
    // access, which makes creation lazy.
    return InstanceHolder.getInstance();
  }

  public static SettingListItem proxyProvideAboutDeviceSettingItem() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // item never reaches the set.
    return Preconditions.checkNotNullFromProvides(SettingListItemModule.INSTANCE.provideAboutDeviceSettingItem());
  }

  public static final class InstanceHolder {
    /**
     * The factory has no state, so one instance serves every caller.
     */
    public static final AboutDeviceSettingItemFactory INSTANCE = new AboutDeviceSettingItemFactory();

    public static AboutDeviceSettingItemFactory getInstance() {
      return INSTANCE;
    }
  }
}
