/*
 * Declares a Hilt module with no bindings, installed in both the singleton and ViewModel
 * components.
 */
package com.xiaomi.fitness.debug.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class, ViewModelComponent::class)
object SettingListItemModule
