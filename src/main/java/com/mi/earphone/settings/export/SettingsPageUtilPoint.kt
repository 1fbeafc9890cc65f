/*
 * Hilt entry point in the singleton component that hands out the SettingsPageUtil binding.
 */
package com.mi.earphone.settings.export

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface SettingsPageUtilPoint {
    fun getPageUtil(): SettingsPageUtil
}
