/*
 * Dagger factory for the sound SettingListItem under the SettingsExportMarker qualifier. It has no
 * state and no scope, so each get asks SettingListItemModule.INSTANCE again.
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
public final class SoundSettingItemFactory implements Factory<SettingListItem> {
  @Override
  public SettingListItem get() {
    return proxyProvideSoundSettingItem();
  }

  public static SoundSettingItemFactory create() {
    // Returns the shared instance from InstanceHolder, initialized on first access to that holder.
    return InstanceHolder.getInstance();
  }

  public static SettingListItem proxyProvideSoundSettingItem() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(SettingListItemModule.INSTANCE.provideSoundSettingItem());
  }

  public static final class InstanceHolder {
    /**
     * Shared since the factory holds no fields.
     */
    public static final SoundSettingItemFactory INSTANCE = new SoundSettingItemFactory();

    public static SoundSettingItemFactory getInstance() {
      return INSTANCE;
    }
  }
}
