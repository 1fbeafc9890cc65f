/*
 * Creates CheckUpdateViewModel instances. get builds one with the no-argument constructor, then
 * sets its model through ViewModelMembersInjector from a CheckUpdateModel provider. When that
 * provider is backed by CheckUpdateModelFactory, each view model receives a newly built and
 * injected model.
 */
package com.mi.earphone.settings.ui.update;

import com.xiaomi.fitness.baseui.ViewModelMembersInjector;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CheckUpdateViewModelFactory implements dagger.internal.Factory<CheckUpdateViewModel> {
    public final Provider<CheckUpdateModel> modelProvider;

    public CheckUpdateViewModelFactory(Provider<CheckUpdateModel> mModelProvider) {
        this.modelProvider = mModelProvider;
    }

    @Override
    public CheckUpdateViewModel get() {
        CheckUpdateViewModel instance = newInstance();
        // The model is set after construction, so the view model's constructor runs without it.
        ViewModelMembersInjector.injectModel(instance, modelProvider.get());
        return instance;
    }

    public static CheckUpdateViewModelFactory create(Provider<CheckUpdateModel> mModelProvider) {
        return new CheckUpdateViewModelFactory(mModelProvider);
    }

    public static CheckUpdateViewModel newInstance() {
        return new CheckUpdateViewModel();
    }
}
