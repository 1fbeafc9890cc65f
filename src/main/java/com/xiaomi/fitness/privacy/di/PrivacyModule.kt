/*
 * Binds PrivacyHelperImpl as the single PrivacyHelper in Hilt's application component, so any
 * injection or lookup of PrivacyHelper receives it.
 */
package com.xiaomi.fitness.privacy.di

import com.xiaomi.fitness.privacy.PrivacyHelperImpl
import com.xiaomi.fitness.privacy.export.PrivacyHelper
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class PrivacyModule {
    @Binds
    abstract fun bindPrivacyHelper(helper: PrivacyHelperImpl): PrivacyHelper
}
