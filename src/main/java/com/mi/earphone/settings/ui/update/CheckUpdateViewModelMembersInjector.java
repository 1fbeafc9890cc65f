/*
 * Sets the model of an existing CheckUpdateViewModel from a CheckUpdateModel provider, through the
 * shared ViewModelMembersInjector. It is the field-only counterpart of
 * CheckUpdateViewModelFactory, which builds the view model first and then does this same step.
 */
package com.mi.earphone.settings.ui.update;

import com.xiaomi.fitness.baseui.ViewModelMembersInjector;

import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class CheckUpdateViewModelMembersInjector implements dagger.MembersInjector<CheckUpdateViewModel> {
    public final Provider<CheckUpdateModel> modelProvider;

    public CheckUpdateViewModelMembersInjector(Provider<CheckUpdateModel> mModelProvider) {
        this.modelProvider = mModelProvider;
    }

    @Override
    public void injectMembers(CheckUpdateViewModel instance) {
        ViewModelMembersInjector.injectModel(instance, modelProvider.get());
    }

    public static dagger.MembersInjector<CheckUpdateViewModel> create(Provider<CheckUpdateModel> mModelProvider) {
        return new CheckUpdateViewModelMembersInjector(mModelProvider);
    }
}
