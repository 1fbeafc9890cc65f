/*
 * Hilt module that binds MineApiImpl as the app-wide MineApi, so injecting MineApi yields
 * MineApiImpl.
 */
package com.mi.earphone.mine.di

import com.mi.earphone.mine.export.MineApi
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class MineBinds {

    @Binds
    abstract fun bindMineApi(apiImpl: MineApiImpl): MineApi

}
