package com.mi.earphone.settings.ui.update;

import com.xiaomi.fitness.baseui.AbsViewModelMembersInjector;

import j9.r_2;
import j9.s_2;

import oa.c_2;

@j9.e_2
@r_2
@s_2
public final class CheckUpdateViewModelFactory implements j9.h_2<CheckUpdateViewModel> {
    public final c_2<CheckUpdateModel> modelProvider;

    public CheckUpdateViewModelFactory(c_2<CheckUpdateModel> mModelProvider) {
        this.modelProvider = mModelProvider;
    }

    @Override
    public CheckUpdateViewModel get() {
        CheckUpdateViewModel instance = newInstance();
        AbsViewModelMembersInjector.injectMModel(instance, modelProvider.get());
        return instance;
    }

    public static CheckUpdateViewModelFactory create(c_2<CheckUpdateModel> mModelProvider) {
        return new CheckUpdateViewModelFactory(mModelProvider);
    }

    /**
     * Returns an instance with no model set; usable only after injectMModel.
     */
    public static CheckUpdateViewModel newInstance() {
        return new CheckUpdateViewModel();
    }
}
