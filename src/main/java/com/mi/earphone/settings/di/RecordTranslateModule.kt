/*
 * Hilt module that supplies IRealtimeDataStorage from the shared RealtimeDatabaseStorage.instance,
 * installed in both the singleton and activity-retained components.
 */
package com.mi.earphone.settings.di

import com.mi.earphone.settings.cache.IRealtimeDataStorage
import com.mi.earphone.settings.cache.RealtimeDatabaseStorage
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class, ActivityRetainedComponent::class)
object RecordTranslateModule {
    /**
     * Unscoped, so each injection reads RealtimeDatabaseStorage.instance again instead of caching
     * a result in the component.
     */
    @Provides
    fun provideRealtimeDataStorage(): IRealtimeDataStorage = RealtimeDatabaseStorage.instance
}
