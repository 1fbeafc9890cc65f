package account.injection;

import com.xiaomi.fitness.account.manager.IMiAccountManager;
import com.xiaomi.fitness.account.user.UserInfoManager;

import f8.g_2;

import j9.e_2;
import j9.j_2;
import j9.r_2;

@r_2
@e_2
public final class UserInfoManagerMembersInjector implements g_2<UserInfoManager> {
  public final oa.c_2<IMiAccountManager> miAccountManagerProvider;

  public UserInfoManagerMembersInjector(oa.c_2<IMiAccountManager> miAccountManagerProvider) {
    this.miAccountManagerProvider = miAccountManagerProvider;
  }

  public static g_2<UserInfoManager> create(
      oa.c_2<IMiAccountManager> miAccountManagerProvider) {
    return new UserInfoManagerMembersInjector(miAccountManagerProvider);
  }

  @Override
  public void a(UserInfoManager instance) {
    // Queries the provider on every call, so each instance gets whatever the provider returns at
    // that moment.
    injectMiAccountManager(instance, miAccountManagerProvider.get());
  }

  @j_2("com.xiaomi.fitness.account.user.UserInfoManager.mMiAccountManager")
  public static void injectMiAccountManager(UserInfoManager instance,
      IMiAccountManager mMiAccountManager) {
    // Direct field write from another package, so mMiAccountManager must stay public and non-final
    // in UserInfoManager.
    instance.mMiAccountManager = mMiAccountManager;
  }
}
