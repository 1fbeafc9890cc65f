/*
 * Builds SettingItemProviderImpl in two steps: the no-argument constructor runs first, then the
 * set of SettingListItem entries from the provider is written into the object. The Singleton scope
 * is only recorded as metadata here; get itself does no caching and builds a new object on every
 * call.
 */
package com.mi.earphone.settings.di;

import com.mi.earphone.settings.export.SettingListItem;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SettingItemProviderImpl_Factory implements Factory<SettingItemProviderImpl> {
  public final Provider<Set<SettingListItem>> supportSettingItemsProvider;

  public SettingItemProviderImpl_Factory(
      Provider<Set<SettingListItem>> supportSettingItemsProvider) {
    this.supportSettingItemsProvider = supportSettingItemsProvider;
  }

  @Override
  public SettingItemProviderImpl get() {
    SettingItemProviderImpl instance = newInstance();
    // Field injection happens after construction, so the constructor of SettingItemProviderImpl
    // cannot yet see supportSettingItems.
    SettingItemProviderImpl_MembersInjector.injectSupportSettingItems(instance, supportSettingItemsProvider.get());
    return instance;
  }

  public static SettingItemProviderImpl_Factory create(
      Provider<Set<SettingListItem>> supportSettingItemsProvider) {
    // Wraps the given provider in a new factory; the provider is not read until get runs.
    return new SettingItemProviderImpl_Factory(supportSettingItemsProvider);
  }

  public static SettingItemProviderImpl newInstance() {
    return new SettingItemProviderImpl();
  }
}
