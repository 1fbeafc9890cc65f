/*
 * Dagger factory for the Fragment under the MainContentQualifier qualifier. Each get pulls a
 * DeviceSettingsFragment from the injected provider and passes it to the module instance's
 * provideMainContentFragment. A null result is rejected.
 */
package com.mi.earphone.settings.di;

import androidx.fragment.app.Fragment;

import com.mi.earphone.settings.ui.DeviceSettingsFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.mi.earphone.main.export.MainContentQualifier")
@DaggerGenerated
public final class MainContentFragmentFactory implements Factory<Fragment> {
  public final MainContentModule module;

  public final Provider<DeviceSettingsFragment> fragmentProvider;

  public MainContentFragmentFactory(MainContentModule module,
      Provider<DeviceSettingsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Fragment get() {
    // The fragment is fetched on every call; whether it is a fresh object depends on how that
    // provider is bound.
    return proxyProvideMainContentFragment(module, fragmentProvider.get());
  }

  /**
   * Unlike the stateless item factories, this one holds a module and a provider, so create builds
   * a new factory each time.
   */
  public static MainContentFragmentFactory create(MainContentModule module,
      Provider<DeviceSettingsFragment> fragmentProvider) {
    return new MainContentFragmentFactory(module, fragmentProvider);
  }

  public static Fragment proxyProvideMainContentFragment(MainContentModule instance,
      DeviceSettingsFragment fragment) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMainContentFragment(fragment));
  }
}
