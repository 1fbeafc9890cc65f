/*
 * Hilt entry point on the singleton component, so code that is not built by Hilt can still look up
 * the bound ISuperAivsSettings.
 */
package com.mi.earphone.superaivs.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@EntryPoint
interface AivsSettingInterface {
    val superAivsSetting: ISuperAivsSettings
}
