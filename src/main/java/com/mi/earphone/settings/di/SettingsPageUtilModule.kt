/*
 * Binds SettingsPageUtilImpl as the application-wide SettingsPageUtil, so injecting the interface
 * yields that singleton implementation.
 */
package com.mi.earphone.settings.di

import com.mi.earphone.settings.export.SettingsPageUtil
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class SettingsPageUtilModule{
    @Binds
    abstract fun bindPageUtil(utilImpl: SettingsPageUtilImpl):SettingsPageUtil
}
