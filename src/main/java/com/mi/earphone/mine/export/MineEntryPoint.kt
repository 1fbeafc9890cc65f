/*
 * Hilt entry point through which the lazy mineApi obtains the bound MineApi.
 */
package com.mi.earphone.mine.export

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface MineEntryPoint {

    fun getMineApi(): MineApi

}
