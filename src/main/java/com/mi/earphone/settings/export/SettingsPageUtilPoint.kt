package com.mi.earphone.settings.export

import h8.EntryPoint
import h8.InstallIn
import v8.SingletonComponent

/**
 * Installed in the singleton component, so every lookup sees the same graph-bound
 * SettingsPageUtil.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface SettingsPageUtilPoint {
    fun getPageUtil(): SettingsPageUtil
}
