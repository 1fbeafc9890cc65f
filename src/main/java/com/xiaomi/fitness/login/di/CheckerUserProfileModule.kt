/*
 * Makes any injection of CheckerUserSettingManager resolve to CheckerUserProfileImpl. Hilt
 * generates the code behind this abstract binding, so nothing calls it directly.
 */
package com.xiaomi.fitness.login.di

import com.mi.earphone.login.export.CheckerUserSettingManager
import com.xiaomi.fitness.login.CheckerUserProfileImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds CheckerUserProfileImpl as the app-wide CheckerUserSettingManager, installed in
 * SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class CheckerUserProfileModule {
    @Binds
    abstract fun bindDeviceManager(checkerUserProfileImpl: CheckerUserProfileImpl): CheckerUserSettingManager
}
