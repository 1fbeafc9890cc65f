/*
 * Registers FeedbackTypesV2ViewModel with Hilt's view model lookup in two parts. BindsModule lives
 * in the view model component and puts the instance into Hilt's view model map under the class's
 * full name. KeyModule lives in the activity-retained component and adds that same name to the key
 * set.
 */
package com.xiaomi.fitness.feedback.v2;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = FeedbackTypesV2ViewModel.class
)
public final class FeedbackTypesV2ViewModel_HiltModules {
  /**
   * The private constructor means the outer class only groups the two nested modules and is never
   * instantiated.
   */
  private FeedbackTypesV2ViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.xiaomi.fitness.feedback.v2.FeedbackTypesV2ViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(FeedbackTypesV2ViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the @StringKey above, or the factory does not build this view model.
      return "com.xiaomi.fitness.feedback.v2.FeedbackTypesV2ViewModel";
    }
  }
}
