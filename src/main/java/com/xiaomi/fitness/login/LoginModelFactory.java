/*
 * Dagger factory for LoginModel. Each get() builds a new model and sets its repository from the
 * provider. create only wraps the provider given to it.
 */
package com.xiaomi.fitness.login;

import com.xiaomi.fitness.common.repository.Repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LoginModelFactory implements dagger.internal.Factory<LoginModel> {
   public final Provider<Repository> repositoryProvider;

   public LoginModelFactory(Provider<Repository> repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
   }

   @Override
   public LoginModel get() {
      LoginModel instance = newInstance();
      // The repository is read from the provider on every get(), so how long it lives depends on
      // that provider's binding.
      com.xiaomi.fitness.baseui.ModelMembersInjector.injectRepository(instance, repositoryProvider.get());
      return instance;
   }

   public static LoginModelFactory create(Provider<Repository> repositoryProvider) {
      return new LoginModelFactory(repositoryProvider);
   }

   public static LoginModel newInstance() {
      return new LoginModel();
   }
}
