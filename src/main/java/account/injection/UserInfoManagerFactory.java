/*
 * Dagger factory that builds a UserInfoManager with its no-argument constructor and then sets its
 * account manager field through the members injector. Each get call reads a fresh value from the
 * provider. The static create method only wraps the provider, and newInstance skips field
 * injection, so callers who use newInstance directly must inject the field themselves afterwards.
 */
package account.injection;

import com.xiaomi.fitness.account.manager.IMiAccountManager;
import com.xiaomi.fitness.account.user.UserInfoManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserInfoManagerFactory implements Factory<UserInfoManager> {
  public final javax.inject.Provider<IMiAccountManager> miAccountManagerProvider;

  public UserInfoManagerFactory(javax.inject.Provider<IMiAccountManager> miAccountManagerProvider) {
    this.miAccountManagerProvider = miAccountManagerProvider;
  }

  @Override
  public UserInfoManager get() {
    UserInfoManager instance = newInstance();
    UserInfoManagerMembersInjector.injectMiAccountManager(instance, miAccountManagerProvider.get());
    return instance;
  }

  public static UserInfoManagerFactory create(
      javax.inject.Provider<IMiAccountManager> miAccountManagerProvider) {
    return new UserInfoManagerFactory(miAccountManagerProvider);
  }

  public static UserInfoManager newInstance() {
    return new UserInfoManager();
  }
}
