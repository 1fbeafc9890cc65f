package com.xiaomi.fitness.login;

import com.xiaomi.fitness.common.repository.Repository;

import j9.e_2;
import j9.r_2;

import app.meta.c_2;

/**
 * Sets the repository on an existing LoginModel. This matches what LoginModelFactory.get injects,
 * so both paths leave the model in the same state.
 */
@e_2
@r_2
public final class LoginModelMembersInjector implements f8.g_2<LoginModel> {
   public final c_2<Repository> repositoryProvider;

   public LoginModelMembersInjector(c_2<Repository> repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
   }

   public static f8.g_2<LoginModel> create(
           c_2<Repository> repositoryProvider) {
      return new LoginModelMembersInjector(repositoryProvider);
   }

   @Override
   public void a(LoginModel instance) {
      com.xiaomi.fitness.baseui.ModelMembersInjector.injectRepository(instance, repositoryProvider.get());
   }
}
