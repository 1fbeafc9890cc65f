/*
 * Dagger members injector that sets a BaseModel's repository field. injectMembers asks the
 * provider for a Repository and passes it to the static injectRepository, which assigns the field
 * directly and can also be called on its own.
 */
package com.xiaomi.fitness.baseui;

import com.xiaomi.fitness.common.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Field injector that fills a model's repository.
 */
@QualifierMetadata
@DaggerGenerated
public final class BaseModel_MembersInjector implements MembersInjector<BaseModel> {
  public final Provider<Repository> repositoryProvider;

  public BaseModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<BaseModel> create(Provider<Repository> repositoryProvider) {
    return new BaseModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(BaseModel instance) {
    // get() is called on every injection, so whether models share one repository depends on how
    // the provider is scoped.
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.xiaomi.fitness.baseui.BaseModel.repository")
  public static void injectRepository(BaseModel instance, Repository repository) {
    instance.repository = repository;
  }
}
