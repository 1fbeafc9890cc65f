package com.xiaomi.fitness.login.di

import com.mi.earphone.login.export.CheckerUserSettingManager
import com.xiaomi.fitness.login.CheckerUserProfileImpl
import f8.Binds
import f8.Module
import h8.InstallIn
import v8.AppComponent

/**
 * Binds CheckerUserProfileImpl as the app-wide CheckerUserSettingManager, installed in
 * AppComponent.
 */
@Module
@InstallIn(AppComponent::class)
abstract class CheckerUserProfileModule {
    @Binds
    abstract fun bindDeviceManager(checkerUserProfileImpl: CheckerUserProfileImpl): CheckerUserSettingManager
}
