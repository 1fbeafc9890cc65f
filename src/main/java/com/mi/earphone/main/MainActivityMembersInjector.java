package com.mi.earphone.main;

import androidx.fragment.app.Fragment;

import com.example.appupgrade.export.AppUpgradeHelper;
import com.xiaomi.fitness.account.user.UserInfoManager;

import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Fills MainActivity's injected fields from three providers. injectMembers fetches one value from
 * each provider and hands it to a static setter that assigns the field directly, so those fields
 * must be reachable from this package. The qualifier metadata names MainContentQualifier, tying
 * the Fragment provider to that qualified binding.
 */
@dagger.internal.DaggerGenerated
@QualifierMetadata("com.mi.earphone.main.export.MainContentQualifier")
public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  /**
   * Supplies the Fragment bound under MainContentQualifier.
   */
  public final javax.inject.Provider<Fragment> mMainContainerProvider;

  public final javax.inject.Provider<AppUpgradeHelper> appUpgradeHelperProvider;

  public final javax.inject.Provider<UserInfoManager> userInfoManagerProvider;

  public MainActivityMembersInjector(javax.inject.Provider<Fragment> mMainContainerProvider,
      javax.inject.Provider<AppUpgradeHelper> appUpgradeHelperProvider,
      javax.inject.Provider<UserInfoManager> userInfoManagerProvider) {
    this.mMainContainerProvider = mMainContainerProvider;
    this.appUpgradeHelperProvider = appUpgradeHelperProvider;
    this.userInfoManagerProvider = userInfoManagerProvider;
  }

  /**
   * Static entry for building the injector; simply forwards the three providers to the
   * constructor.
   */
  public static MembersInjector<MainActivity> create(javax.inject.Provider<Fragment> mMainContainerProvider,
      javax.inject.Provider<AppUpgradeHelper> appUpgradeHelperProvider,
      javax.inject.Provider<UserInfoManager> userInfoManagerProvider) {
    return new MainActivityMembersInjector(mMainContainerProvider, appUpgradeHelperProvider, userInfoManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each call asks every provider anew, so whether the activity gets a shared or fresh object
    // depends on the binding's scope; the order is container, upgrade helper, then user manager.
    injectMMainContainer(instance, mMainContainerProvider.get());
    injectAppUpgradeHelper(instance, appUpgradeHelperProvider.get());
    injectMUserInfoManager(instance, userInfoManagerProvider.get());
  }

  /**
   * ExportMarker is carried on this setter alongside the field signature.
   */
  @com.mi.earphone.main.export.ExportMarker
  @InjectedFieldSignature("com.mi.earphone.main.MainActivity.mMainContainer")
  public static void injectMMainContainer(MainActivity instance, Fragment mMainContainer) {
    // Plain field write with no null check; a null from the provider is stored as is.
    instance.mMainContainer = mMainContainer;
  }

  @InjectedFieldSignature("com.mi.earphone.main.MainActivity.appUpgradeHelper")
  public static void injectAppUpgradeHelper(MainActivity instance,
      AppUpgradeHelper appUpgradeHelper) {
    instance.appUpgradeHelper = appUpgradeHelper;
  }

  @InjectedFieldSignature("com.mi.earphone.main.MainActivity.mUserInfoManager")
  public static void injectMUserInfoManager(MainActivity instance,
      UserInfoManager mUserInfoManager) {
    // Last of the three assignments made by injectMembers.
    instance.mUserInfoManager = mUserInfoManager;
  }
}
