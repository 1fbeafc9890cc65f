/*
 * Dagger factory for the questions SettingListItem under the SettingsExportMarker qualifier. With
 * no scope and no state, every get goes back to SettingListItemModule.INSTANCE.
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
public final class QuestionsSettingItemFactory implements Factory<SettingListItem> {
  @Override
  public SettingListItem get() {
    return proxyProvideQuestionsSettingItem();
  }

  public static QuestionsSettingItemFactory create() {
    // Returns the lazily created instance held by InstanceHolder, so repeated create calls return
    // the same object.
    return InstanceHolder.getInstance();
  }

  public static SettingListItem proxyProvideQuestionsSettingItem() {
    // A null item from the module makes this throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(SettingListItemModule.INSTANCE.provideQuestionsSettingItem());
  }

  public static final class InstanceHolder {
    /**
     * One instance suffices because there is no per-factory state.
     */
    public static final QuestionsSettingItemFactory INSTANCE = new QuestionsSettingItemFactory();

    public static QuestionsSettingItemFactory getInstance() {
      return INSTANCE;
    }
  }
}
