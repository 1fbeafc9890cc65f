package com.xiaomi.fitness.login;

import com.xiaomi.fitness.common.repository.Repository;

import j9.e_2;
import j9.r_2;
import j9.s_2;

import app.meta.c_2;

/**
 * Builds a LoginModel and then sets its repository, drawing a value from the provider on every
 * get.
 */
@e_2
@r_2
@s_2
public final class LoginModelFactory implements j9.h_2<LoginModel> {
   public final c_2<Repository> repositoryProvider;

   public LoginModelFactory(c_2<Repository> repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
   }

   @Override
   public LoginModel get() {
      LoginModel instance = newInstance();
      // The repository is set after construction, so it is not yet set while LoginModel's
      // constructor runs.
      com.xiaomi.fitness.baseui.ModelMembersInjector.injectRepository(instance, repositoryProvider.get());
      return instance;
   }

   public static LoginModelFactory create(c_2<Repository> repositoryProvider) {
      return new LoginModelFactory(repositoryProvider);
   }

   public static LoginModel newInstance() {
      return new LoginModel();
   }
}
