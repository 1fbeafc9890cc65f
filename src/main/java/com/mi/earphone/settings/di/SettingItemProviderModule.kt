package com.mi.earphone.settings.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn

/**
 * Binds the single provider to its interface in both listed components.
 */
@Module
@InstallIn(v8.a_2::class, j8.f_2::class)
abstract class SettingItemProviderModule {

    @Binds
    abstract fun bindSettingItemProvider(provider: SettingItemProviderImpl): SettingItemProvider

}
