/*
 * Builds ScanModel for Dagger. newInstance calls the no-argument constructor, then get() hands a
 * Repository from repositoryProvider to ModelMembersInjector.injectRepository. create() returns a
 * new factory wrapping the given provider.
 */
package com.mi.earphone.device.manager.ui.scan;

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
public final class ScanModel_Factory implements Factory<ScanModel> {
  public final Provider<Repository> repositoryProvider;

  public ScanModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ScanModel get() {
    ScanModel instance = newInstance();
    // Injection follows construction, so ScanModel's constructor runs before any repository is
    // set. The provider is asked once per get().
    ModelMembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static ScanModel_Factory create(Provider<Repository> repositoryProvider) {
    return new ScanModel_Factory(repositoryProvider);
  }

  public static ScanModel newInstance() {
    return new ScanModel();
  }
}
