/*
 * Hilt module in the singleton component that supplies SuperAivsSettingsImpl wherever
 * ISuperAivsSettings is requested.
 */
package com.mi.earphone.superaivs.di

import com.mi.earphone.superaivs.manager.SuperAivsSettingsImpl
import dagger.hilt.components.SingletonComponent
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn

@InstallIn(SingletonComponent::class)
@Module
abstract class SettingsModule {
    @Binds
    abstract fun bindSetting(set: SuperAivsSettingsImpl): ISuperAivsSettings
}
