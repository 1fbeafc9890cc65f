/*
 * Fills the injectable fields of an already built CheckUpdateModel. injectMembers pulls one
 * Repository and one DeviceSettingsRequest from its providers and assigns them, the repository
 * through the shared ModelMembersInjector and the request through the static injectRequest here.
 * CheckUpdateModelFactory calls the same injectRequest after its own construction step, so both
 * paths set the field the same way.
 */
package com.mi.earphone.settings.ui.update;

import com.mi.earphone.settings.net.DeviceSettingsRequest;
import com.xiaomi.fitness.baseui.ModelMembersInjector;
import com.xiaomi.fitness.common.repository.Repository;

import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class CheckUpdateModelMembersInjector implements dagger.MembersInjector<CheckUpdateModel> {
    public final Provider<Repository> repository;

    public final Provider<DeviceSettingsRequest> request;

    public CheckUpdateModelMembersInjector(Provider<Repository> repositoryProvider, Provider<DeviceSettingsRequest> requestProvider) {
        this.repository = repositoryProvider;
        this.request = requestProvider;
    }

    @Override
    public void injectMembers(CheckUpdateModel instance) {
        ModelMembersInjector.injectRepository(instance, repository.get());
        injectRequest(instance, request.get());
    }

    public static dagger.MembersInjector<CheckUpdateModel> create(Provider<Repository> repositoryProvider, Provider<DeviceSettingsRequest> requestProvider) {
        return new CheckUpdateModelMembersInjector(repositoryProvider, requestProvider);
    }

    @dagger.internal.InjectedFieldSignature("com.mi.earphone.settings.ui.update.CheckUpdateModel.request")
    public static void injectRequest(CheckUpdateModel instance, DeviceSettingsRequest request) {
        instance.request = request;
    }
}
