package com.xiaomi.fitness.feedback.export

import install.EntryPoint
import install.InstallIn
import component.SettingsModuleA

/**
 * 上传文件依赖
 */
@EntryPoint
@InstallIn(SettingsModuleA::class)
interface UploadFileManagerPoint {
    /**
     * Gives the bound manager to code that cannot take injected fields.
     */
    val uploadFileManager: UploadFileManager
}
