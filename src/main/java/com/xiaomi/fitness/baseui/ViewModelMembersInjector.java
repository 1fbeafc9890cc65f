package com.xiaomi.fitness.baseui;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Field injection shared by every BaseViewModel: the model the view model works through.
 */
@QualifierMetadata
@DaggerGenerated
public final class ViewModelMembersInjector {
  private ViewModelMembersInjector() {
  }

  @dagger.internal.InjectedFieldSignature("com.xiaomi.fitness.baseui.BaseViewModel.mModel")
  public static <M extends BaseModel> void injectModel(BaseViewModel<M> instance, M model) {
    instance.mModel = model;
  }
}
