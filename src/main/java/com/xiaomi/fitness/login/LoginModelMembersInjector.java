/*
 * Fills the repository of an existing LoginModel, for cases where the object was not created by
 * LoginModelFactory.
 */
package com.xiaomi.fitness.login;

import com.xiaomi.fitness.common.repository.Repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class LoginModelMembersInjector implements dagger.MembersInjector<LoginModel> {
   public final Provider<Repository> repositoryProvider;

   public LoginModelMembersInjector(Provider<Repository> repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
   }

   public static dagger.MembersInjector<LoginModel> create(
           Provider<Repository> repositoryProvider) {
      return new LoginModelMembersInjector(repositoryProvider);
   }

   @Override
   public void injectMembers(LoginModel instance) {
      // Does the same injection as LoginModelFactory.get(), so the two must be changed together.
      com.xiaomi.fitness.baseui.ModelMembersInjector.injectRepository(instance, repositoryProvider.get());
   }
}
