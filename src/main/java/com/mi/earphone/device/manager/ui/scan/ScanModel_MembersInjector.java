/*
 * Sets the repository on an already built ScanModel through ModelMembersInjector.injectRepository.
 * This is the same step ScanModel_Factory.get() takes right after construction.
 */
package com.mi.earphone.device.manager.ui.scan;

import com.xiaomi.fitness.baseui.ModelMembersInjector;
import com.xiaomi.fitness.common.repository.Repository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ScanModel_MembersInjector implements MembersInjector<ScanModel> {
  public final Provider<Repository> repositoryProvider;

  public ScanModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ScanModel> create(Provider<Repository> repositoryProvider) {
    return new ScanModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ScanModel instance) {
    // Each call asks repositoryProvider for a value and passes it straight to injectRepository.
    // Nothing is cached in this injector.
    ModelMembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
