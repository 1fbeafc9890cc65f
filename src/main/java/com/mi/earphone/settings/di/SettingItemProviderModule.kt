/*
 * Binds SettingItemProviderImpl as the SettingItemProvider implementation in both the singleton
 * and view model components.
 */
package com.mi.earphone.settings.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn(dagger.hilt.components.SingletonComponent::class, dagger.hilt.android.components.ViewModelComponent::class)
abstract class SettingItemProviderModule {

    @Binds
    abstract fun bindSettingItemProvider(provider: SettingItemProviderImpl): SettingItemProvider

}
