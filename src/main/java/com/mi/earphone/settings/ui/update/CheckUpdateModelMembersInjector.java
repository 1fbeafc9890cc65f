package com.mi.earphone.settings.ui.update;

import com.mi.earphone.settings.net.DeviceSettingsRequest;
import com.xiaomi.fitness.baseui.BaseModelMembersInjector;
import com.xiaomi.fitness.common.repository.Repository;

import j9.r_2;

import oa.c_2;

@j9.e_2
@r_2
public final class CheckUpdateModelMembersInjector implements f8.g_2<CheckUpdateModel> {
    public final c_2<Repository> repository;

    public final c_2<DeviceSettingsRequest> request;

    public CheckUpdateModelMembersInjector(c_2<Repository> repositoryProvider, c_2<DeviceSettingsRequest> requestProvider) {
        this.repository = repositoryProvider;
        this.request = requestProvider;
    }

    @Override
    public void a(CheckUpdateModel instance) {
        BaseModelMembersInjector.injectRepository(instance, repository.get());
        injectRequest(instance, request.get());
    }

    public static f8.g_2<CheckUpdateModel> create(c_2<Repository> repositoryProvider, c_2<DeviceSettingsRequest> requestProvider) {
        return new CheckUpdateModelMembersInjector(repositoryProvider, requestProvider);
    }

    @j9.j_2("com.mi.earphone.settings.ui.update.CheckUpdateModel.request")
    public static void injectRequest(CheckUpdateModel instance, DeviceSettingsRequest request) {
        // Writes the field directly, so it must stay non-private and keep this name.
        instance.request = request;
    }
}
