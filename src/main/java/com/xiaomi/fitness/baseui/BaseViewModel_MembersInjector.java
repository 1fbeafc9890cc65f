/*
 * Dagger members injector that sets a BaseViewModel's mModel field. injectMembers takes a model of
 * type M from the provider and passes it to the static injectModel, which assigns the field
 * directly and can also be called on its own.
 */
package com.xiaomi.fitness.baseui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Field injector that fills a view model's model.
 */
@QualifierMetadata
@DaggerGenerated
public final class BaseViewModel_MembersInjector<M extends BaseModel> implements MembersInjector<BaseViewModel<M>> {
  public final Provider<M> mModelProvider;

  public BaseViewModel_MembersInjector(Provider<M> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  public static <M extends BaseModel> MembersInjector<BaseViewModel<M>> create(Provider<M> mModelProvider) {
    return new BaseViewModel_MembersInjector<M>(mModelProvider);
  }

  @Override
  public void injectMembers(BaseViewModel<M> instance) {
    // A model is requested per injection, so sharing between view models depends on the provider's
    // scope.
    injectModel(instance, mModelProvider.get());
  }

  @InjectedFieldSignature("com.xiaomi.fitness.baseui.BaseViewModel.mModel")
  public static <M extends BaseModel> void injectModel(BaseViewModel<M> instance, M mModel) {
    instance.mModel = mModel;
  }
}
