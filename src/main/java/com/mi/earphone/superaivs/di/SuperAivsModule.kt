/*
 * Hilt module binding SuperAivsImpl to ISuperAivs in the singleton component; @Binds needs Hilt to
 * be able to supply SuperAivsImpl itself.
 */
package com.mi.earphone.superaivs.di

import com.mi.earphone.superaivs.manager.SuperAivsImpl
import dagger.hilt.components.SingletonComponent
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn

@InstallIn(SingletonComponent::class)
@Module
abstract class SuperAivsModule {
    @Binds
    abstract fun bindSetting(set: SuperAivsImpl): ISuperAivs
}
