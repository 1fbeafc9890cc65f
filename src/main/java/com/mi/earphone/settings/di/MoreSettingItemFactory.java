/*
 * Dagger factory for the more-settings SettingListItem under the SettingsExportMarker qualifier.
 * It is stateless and unscoped, so each get calls SettingListItemModule.INSTANCE afresh.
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
public final class MoreSettingItemFactory implements Factory<SettingListItem> {
  @Override
  public SettingListItem get() {
    return proxyProvideMoreSettingItem();
  }

  public static MoreSettingItemFactory create() {
    // Gives the shared instance from InstanceHolder, built lazily when that holder is first
    // loaded.
    return InstanceHolder.getInstance();
  }

  public static SettingListItem proxyProvideMoreSettingItem() {
    // Throws NullPointerException if the module produces null.
    return Preconditions.checkNotNullFromProvides(SettingListItemModule.INSTANCE.provideMoreSettingItem());
  }

  public static final class InstanceHolder {
    /**
     * Shared because the factory keeps no fields.
     */
    public static final MoreSettingItemFactory INSTANCE = new MoreSettingItemFactory();

    public static MoreSettingItemFactory getInstance() {
      return INSTANCE;
    }
  }
}
