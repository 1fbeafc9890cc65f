/*
 * Dagger factory for the gesture-operation SettingListItem under the SettingsExportMarker
 * qualifier. It keeps no state and records no scope, so each get calls
 * SettingListItemModule.INSTANCE again.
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
public final class GestureOperationItemFactory implements Factory<SettingListItem> {
  @Override
  public SettingListItem get() {
    return proxyProvideGestureOperationItem();
  }

  public static GestureOperationItemFactory create() {
    // Returns the singleton held by InstanceHolder, created lazily when that holder is first used.
    return InstanceHolder.getInstance();
  }

  public static SettingListItem proxyProvideGestureOperationItem() {
    // A null from the module raises NullPointerException here instead of entering the item set.
    return Preconditions.checkNotNullFromProvides(SettingListItemModule.INSTANCE.provideGestureOperationItem());
  }

  public static final class InstanceHolder {
    /**
     * Safe to share since the factory has no fields.
     */
    public static final GestureOperationItemFactory INSTANCE = new GestureOperationItemFactory();

    public static GestureOperationItemFactory getInstance() {
      return INSTANCE;
    }
  }
}
