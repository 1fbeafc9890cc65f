package com.mi.earphone.settings.ui.update;

import com.xiaomi.fitness.baseui.AbsViewModelMembersInjector;

import j9.r_2;

import oa.c_2;

@j9.e_2
@r_2
public final class CheckUpdateViewModelMembersInjector implements f8.g_2<CheckUpdateViewModel> {
    public final c_2<CheckUpdateModel> modelProvider;

    public CheckUpdateViewModelMembersInjector(c_2<CheckUpdateModel> mModelProvider) {
        this.modelProvider = mModelProvider;
    }

    @Override
    public void a(CheckUpdateViewModel instance) {
        AbsViewModelMembersInjector.injectMModel(instance, modelProvider.get());
    }

    public static f8.g_2<CheckUpdateViewModel> create(c_2<CheckUpdateModel> mModelProvider) {
        return new CheckUpdateViewModelMembersInjector(mModelProvider);
    }
}
