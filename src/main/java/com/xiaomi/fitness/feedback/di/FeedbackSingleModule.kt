package com.xiaomi.fitness.feedback.di

import com.xiaomi.fitness.feedback.UploadFileImpl
import com.xiaomi.fitness.feedback.export.UploadFileManager
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in SingletonComponent, so one UploadFileImpl serves every request for UploadFileManager
 * in that component.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class FeedbackSingleModule {
    /**
     * Callers depend only on the UploadFileManager interface, so UploadFileImpl can be swapped
     * here alone.
     */
    @Binds
    abstract fun bindDeviceManager(
        deviceManger: UploadFileImpl
    ): UploadFileManager
}
