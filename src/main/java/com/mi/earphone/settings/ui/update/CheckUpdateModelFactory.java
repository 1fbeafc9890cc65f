package com.mi.earphone.settings.ui.update;

import com.mi.earphone.settings.net.DeviceSettingsRequest;
import com.xiaomi.fitness.baseui.BaseModelMembersInjector;
import com.xiaomi.fitness.common.repository.Repository;

import j9.r_2;
import j9.s_2;

import oa.c_2;

@j9.e_2
@r_2
@s_2
public final class CheckUpdateModelFactory implements j9.h_2<CheckUpdateModel> {
    public final c_2<Repository> repository;

    public final c_2<DeviceSettingsRequest> request;

    public CheckUpdateModelFactory(c_2<Repository> repositoryProvider, c_2<DeviceSettingsRequest> requestProvider) {
        this.repository = repositoryProvider;
        this.request = requestProvider;
    }

    @Override
    public CheckUpdateModel get() {
        CheckUpdateModel instance = newInstance();
        // Base-class field first, matching the member injector's order.
        BaseModelMembersInjector.injectRepository(instance, repository.get());
        CheckUpdateModelMembersInjector.injectRequest(instance, request.get());
        return instance;
    }

    public static CheckUpdateModelFactory create(c_2<Repository> repositoryProvider, c_2<DeviceSettingsRequest> requestProvider) {
        return new CheckUpdateModelFactory(repositoryProvider, requestProvider);
    }

    /**
     * Plain construction with no fields set; callers must inject repository and request
     * themselves.
     */
    public static CheckUpdateModel newInstance() {
        return new CheckUpdateModel();
    }
}
