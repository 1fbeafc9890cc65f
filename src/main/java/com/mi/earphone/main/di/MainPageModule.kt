/*
 * Hilt binding, so requests for MainPageUtils in the singleton component resolve to
 * MainPageUtilsImpl.
 */
package com.mi.earphone.main.di

import com.mi.earphone.main.MainPageUtilsImpl
import com.mi.earphone.main.export.MainPageUtils
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface MainPageModule {
    @Binds
    fun bindMainPageUtils(impl: MainPageUtilsImpl): MainPageUtils
}
