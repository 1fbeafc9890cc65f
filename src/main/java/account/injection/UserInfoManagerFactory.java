package account.injection;

import com.xiaomi.fitness.account.manager.IMiAccountManager;
import com.xiaomi.fitness.account.user.UserInfoManager;

import j9.e_2;
import j9.h_2;
import j9.r_2;
import j9.s_2;

@s_2("javax.inject.Singleton")
@r_2
@e_2
public final class UserInfoManagerFactory implements h_2<UserInfoManager> {
  public final oa.c_2<IMiAccountManager> miAccountManagerProvider;

  public UserInfoManagerFactory(oa.c_2<IMiAccountManager> miAccountManagerProvider) {
    this.miAccountManagerProvider = miAccountManagerProvider;
  }

  @Override
  public UserInfoManager get() {
    // Returns a new UserInfoManager on every call and queries the provider each time; nothing is
    // cached here.
    UserInfoManager instance = newInstance();
    UserInfoManagerMembersInjector.injectMiAccountManager(instance, miAccountManagerProvider.get());
    return instance;
  }

  public static UserInfoManagerFactory create(
      oa.c_2<IMiAccountManager> miAccountManagerProvider) {
    // Static entry point equal to calling the constructor.
    return new UserInfoManagerFactory(miAccountManagerProvider);
  }

  public static UserInfoManager newInstance() {
    return new UserInfoManager();
  }
}
