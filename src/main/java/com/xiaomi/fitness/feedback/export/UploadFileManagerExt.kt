/*
 * Resolves the Hilt-bound UploadFileManager on first access, then returns that same cached object
 * on every later read.
 */
package com.xiaomi.fitness.feedback.export

import com.xiaomi.fitness.common.extensions.application
import dagger.hilt.android.EntryPointAccessors

/**
 * 上传文件
 */
val UploadFileManager.Companion.instance: UploadFileManager by lazy {
    // The first read needs the Hilt application component to be ready.
    EntryPointAccessors.fromApplication(
        application,
        UploadFileManagerPoint::class.java
    )
        .uploadFileManager
}
