package com.mi.earphone.main;

import androidx.fragment.app.Fragment;

import com.example.appupgrade.export.AppUpgradeHelper;
import com.xiaomi.fitness.account.user.UserInfoManager;

import f8.g_2;

import j9.j_2;
import j9.r_2;

@j9.e_2
@r_2("com.mi.earphone.main.export.MainContentQualifier")
public final class MainActivityMembersInjector implements g_2<MainActivity> {
  public final oa.c_2<Fragment> mMainContainerProvider;

  public final oa.c_2<AppUpgradeHelper> appUpgradeHelperProvider;

  public final oa.c_2<UserInfoManager> userInfoManagerProvider;

  public MainActivityMembersInjector(oa.c_2<Fragment> mMainContainerProvider,
      oa.c_2<AppUpgradeHelper> appUpgradeHelperProvider,
      oa.c_2<UserInfoManager> userInfoManagerProvider) {
    this.mMainContainerProvider = mMainContainerProvider;
    this.appUpgradeHelperProvider = appUpgradeHelperProvider;
    this.userInfoManagerProvider = userInfoManagerProvider;
  }

  public static g_2<MainActivity> create(oa.c_2<Fragment> mMainContainerProvider,
      oa.c_2<AppUpgradeHelper> appUpgradeHelperProvider,
      oa.c_2<UserInfoManager> userInfoManagerProvider) {
    return new MainActivityMembersInjector(mMainContainerProvider, appUpgradeHelperProvider, userInfoManagerProvider);
  }

  /**
   * Each provider's get() is called once per injection. Whether the value is new or shared depends
   * on that provider.
   */
  @Override
  public void a(MainActivity instance) {
    injectMMainContainer(instance, mMainContainerProvider.get());
    injectAppUpgradeHelper(instance, appUpgradeHelperProvider.get());
    injectMUserInfoManager(instance, userInfoManagerProvider.get());
  }

  /**
   * The qualifier picks which Fragment binding fills this field; a plain Fragment request would
   * resolve differently.
   */
  @com.mi.earphone.main.export.MainContentQualifier
  @j_2("com.mi.earphone.main.MainActivity.mMainContainer")
  public static void injectMMainContainer(MainActivity instance, Fragment mMainContainer) {
    // Assigns the field directly, so it must not be private in MainActivity.
    instance.mMainContainer = mMainContainer;
  }

  @j_2("com.mi.earphone.main.MainActivity.appUpgradeHelper")
  public static void injectAppUpgradeHelper(MainActivity instance,
      AppUpgradeHelper appUpgradeHelper) {
    instance.appUpgradeHelper = appUpgradeHelper;
  }

  @j_2("com.mi.earphone.main.MainActivity.mUserInfoManager")
  public static void injectMUserInfoManager(MainActivity instance,
      UserInfoManager mUserInfoManager) {
    instance.mUserInfoManager = mUserInfoManager;
  }
}
