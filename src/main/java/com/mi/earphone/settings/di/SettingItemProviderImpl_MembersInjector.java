/*
 * Performs field injection for SettingItemProviderImpl, writing the set of SettingListItem values
 * qualified by SettingsExportMarker into its supportSettingItems field. injectMembers fetches the
 * set from the provider and delegates to the static injectSupportSettingItems.
 * SettingItemProviderImpl_Factory also calls that static method directly after construction.
 */
package com.mi.earphone.settings.di;

import com.mi.earphone.settings.export.SettingListItem;
import com.mi.earphone.settings.export.SettingsExportMarker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.util.Set;

import javax.inject.Provider;

@QualifierMetadata("com.mi.earphone.settings.export.SettingsExportMarker")
@DaggerGenerated
public final class SettingItemProviderImpl_MembersInjector implements MembersInjector<SettingItemProviderImpl> {
  public final Provider<Set<SettingListItem>> supportSettingItemsProvider;

  public SettingItemProviderImpl_MembersInjector(
      Provider<Set<SettingListItem>> supportSettingItemsProvider) {
    this.supportSettingItemsProvider = supportSettingItemsProvider;
  }

  public static MembersInjector<SettingItemProviderImpl> create(
      Provider<Set<SettingListItem>> supportSettingItemsProvider) {
    return new SettingItemProviderImpl_MembersInjector(supportSettingItemsProvider);
  }

  @Override
  public void injectMembers(SettingItemProviderImpl instance) {
    // Calls get on each injection, so every injected instance receives whatever set the provider
    // returns at that moment.
    injectSupportSettingItems(instance, supportSettingItemsProvider.get());
  }

  /**
   * InjectedFieldSignature names the target field, and the qualifier here matches the field's own
   * so the SettingsExportMarker set is the one used.
   */
  @InjectedFieldSignature("com.mi.earphone.settings.di.SettingItemProviderImpl.supportSettingItems")
  @SettingsExportMarker
  public static void injectSupportSettingItems(SettingItemProviderImpl instance,
      Set<SettingListItem> supportSettingItems) {
    // A plain assignment, so the field must be visible from this package; a null set would be
    // stored unchecked.
    instance.supportSettingItems = supportSettingItems;
  }
}
