package com.xiaomi.fitness.baseui;

import com.xiaomi.fitness.common.repository.Repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Field injection shared by every BaseModel: the repository its requests go through.
 */
@QualifierMetadata
@DaggerGenerated
public final class ModelMembersInjector {
  private ModelMembersInjector() {
  }

  @dagger.internal.InjectedFieldSignature("com.xiaomi.fitness.baseui.BaseModel.repository")
  public static void injectRepository(BaseModel instance, Repository repository) {
    instance.repository = repository;
  }
}
