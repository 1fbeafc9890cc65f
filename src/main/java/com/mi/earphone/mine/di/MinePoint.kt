/*
 * Hilt entry point that lets code outside injected classes fetch the singleton-scoped MineRequest.
 */
package com.mi.earphone.mine.di

import com.mi.earphone.mine.MineRequest
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface MinePoint {
    fun getMineRequest(): MineRequest
}
