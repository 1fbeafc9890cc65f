/*
 * Hilt binding that supplies AppUpgradeHelperImpl wherever AppUpgradeHelper is injected in the
 * singleton component.
 */
package com.mi.earphone.appupgrade.di

import com.example.appupgrade.export.AppUpgradeHelper
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class AppUpgradeModule {

    @Binds
    abstract fun bindAppUpgrade(appUpgradeHelper: AppUpgradeHelperImpl): AppUpgradeHelper
}
