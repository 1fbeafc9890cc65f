/*
 * Builds TranslateModel instances for Dagger. get() creates a model through newInstance() and then
 * sets its repository to whatever the provider returns at that moment, so each call yields a new
 * model. create() only wraps a provider in a factory. newInstance() alone returns a model whose
 * repository has not been set yet.
 */
package com.mi.earphone.settings.ui.translate;

import com.xiaomi.fitness.baseui.ModelMembersInjector;
import com.xiaomi.fitness.common.repository.Repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TranslateModel_Factory implements Factory<TranslateModel> {
  public final Provider<Repository> repositoryProvider;

  public TranslateModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TranslateModel get() {
    TranslateModel instance = newInstance();
    ModelMembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static TranslateModel_Factory create(Provider<Repository> repositoryProvider) {
    return new TranslateModel_Factory(repositoryProvider);
  }

  public static TranslateModel newInstance() {
    return new TranslateModel();
  }
}
