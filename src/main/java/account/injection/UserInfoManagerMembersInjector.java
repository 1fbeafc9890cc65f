/*
 * Dagger members injector that fills UserInfoManager's mMiAccountManager field from a provider.
 * The instance method reads the provider once per call and delegates to the static
 * injectMiAccountManager. The factory also calls that static method directly, so both construction
 * paths assign the field the same way.
 */
package account.injection;

import com.xiaomi.fitness.account.manager.IMiAccountManager;
import com.xiaomi.fitness.account.user.UserInfoManager;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class UserInfoManagerMembersInjector implements MembersInjector<UserInfoManager> {
  public final javax.inject.Provider<IMiAccountManager> miAccountManagerProvider;

  public UserInfoManagerMembersInjector(javax.inject.Provider<IMiAccountManager> miAccountManagerProvider) {
    this.miAccountManagerProvider = miAccountManagerProvider;
  }

  public static MembersInjector<UserInfoManager> create(
      javax.inject.Provider<IMiAccountManager> miAccountManagerProvider) {
    return new UserInfoManagerMembersInjector(miAccountManagerProvider);
  }

  @Override
  public void injectMembers(UserInfoManager instance) {
    injectMiAccountManager(instance, miAccountManagerProvider.get());
  }

  @InjectedFieldSignature("com.xiaomi.fitness.account.user.UserInfoManager.mMiAccountManager")
  public static void injectMiAccountManager(UserInfoManager instance,
      IMiAccountManager mMiAccountManager) {
    // Direct field write, so the field must stay accessible from this package, as the signature
    // annotation records.
    instance.mMiAccountManager = mMiAccountManager;
  }
}
