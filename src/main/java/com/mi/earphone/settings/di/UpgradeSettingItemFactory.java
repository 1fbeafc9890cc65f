/*
 * Dagger factory for the upgrade SettingListItem under the SettingsExportMarker qualifier. Each
 * get obtains a CheckUpdateManager from the injected provider and hands it to
 * SettingListItemModule.INSTANCE.provideUpgradeSettingItem, rejecting a null result.
 */
package com.mi.earphone.settings.di;

import com.mi.earphone.settings.export.SettingListItem;
import com.mi.earphone.settings.util.CheckUpdateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.mi.earphone.settings.export.SettingsExportMarker")
@DaggerGenerated
public final class UpgradeSettingItemFactory implements Factory<SettingListItem> {
  public final Provider<CheckUpdateManager> managerProvider;

  public UpgradeSettingItemFactory(Provider<CheckUpdateManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public SettingListItem get() {
    // The manager is requested on each get rather than captured once, so the item uses whatever
    // instance the provider yields at that time.
    return proxyProvideUpgradeSettingItem(managerProvider.get());
  }

  public static UpgradeSettingItemFactory create(Provider<CheckUpdateManager> managerProvider) {
    // Needs a provider, so unlike the parameterless item factories it cannot share one holder
    // instance.
    return new UpgradeSettingItemFactory(managerProvider);
  }

  public static SettingListItem proxyProvideUpgradeSettingItem(CheckUpdateManager manager) {
    // Throws NullPointerException when the module returns null for the given manager.
    return Preconditions.checkNotNullFromProvides(SettingListItemModule.INSTANCE.provideUpgradeSettingItem(manager));
  }
}
