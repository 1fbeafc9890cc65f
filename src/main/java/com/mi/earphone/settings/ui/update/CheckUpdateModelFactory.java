/*
 * Builds CheckUpdateModel instances. get creates an empty model with the no-argument constructor,
 * then fills its repository through the shared ModelMembersInjector and its request through
 * CheckUpdateModelMembersInjector. The providers are held, not resolved, so each get call asks
 * both again. Whether models share a Repository therefore depends on how those providers are
 * scoped.
 */
package com.mi.earphone.settings.ui.update;

import com.mi.earphone.settings.net.DeviceSettingsRequest;
import com.xiaomi.fitness.baseui.ModelMembersInjector;
import com.xiaomi.fitness.common.repository.Repository;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CheckUpdateModelFactory implements dagger.internal.Factory<CheckUpdateModel> {
    public final Provider<Repository> repository;

    public final Provider<DeviceSettingsRequest> request;

    public CheckUpdateModelFactory(Provider<Repository> repositoryProvider, Provider<DeviceSettingsRequest> requestProvider) {
        this.repository = repositoryProvider;
        this.request = requestProvider;
    }

    @Override
    public CheckUpdateModel get() {
        // Construction comes first and field injection after, so the model's constructor runs
        // while repository and request are not yet set.
        CheckUpdateModel instance = newInstance();
        ModelMembersInjector.injectRepository(instance, repository.get());
        CheckUpdateModelMembersInjector.injectRequest(instance, request.get());
        return instance;
    }

    public static CheckUpdateModelFactory create(Provider<Repository> repositoryProvider, Provider<DeviceSettingsRequest> requestProvider) {
        return new CheckUpdateModelFactory(repositoryProvider, requestProvider);
    }

    public static CheckUpdateModel newInstance() {
        return new CheckUpdateModel();
    }
}
