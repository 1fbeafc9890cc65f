/*
 * Hilt entry point that exposes the singleton-component UploadFileManager to code that cannot use
 * constructor injection.
 */
package com.xiaomi.fitness.feedback.export

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * 上传文件依赖
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface UploadFileManagerPoint {
    val uploadFileManager: UploadFileManager
}
