package com.mi.earphone.superaivs.di

import com.xiaomi.fitness.common.extensions.getApplication
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/**
 * Entry point for the translation wrapper, which its callers reach through getInstance like the others.
 */
@InstallIn(SingletonComponent::class)
@EntryPoint
interface SuperAivsTranslateInterface {
    val superAivsTranslate: ISuperAivsTranslate
}

/**
 * Resolved once on first read through the Hilt singleton graph, so every caller shares one ISuperAivs.
 */
val ISuperAivs.Companion.instance: ISuperAivs by lazy {
    EntryPointAccessors.fromApplication(getApplication(), SuperAivsInterface::class.java).superAivs
}

val ISuperAivsSettings.Companion.instance: ISuperAivsSettings by lazy {
    EntryPointAccessors.fromApplication(getApplication(), AivsSettingInterface::class.java).superAivsSetting
}

val ISuperAivsTranslate.Companion.instance: ISuperAivsTranslate by lazy {
    EntryPointAccessors.fromApplication(getApplication(), SuperAivsTranslateInterface::class.java).superAivsTranslate
}

@JvmName("getISuperAivsInstance")
fun ISuperAivs.Companion.getInstance(): ISuperAivs = instance

@JvmName("getISuperAivsSettingsInstance")
fun ISuperAivsSettings.Companion.getInstance(): ISuperAivsSettings = instance

@JvmName("getISuperAivsTranslateInstance")
fun ISuperAivsTranslate.Companion.getInstance(): ISuperAivsTranslate = instance
