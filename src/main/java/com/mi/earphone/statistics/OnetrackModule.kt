/*
 * Binds OnetrackImpl as the IOnetrack implementation in the application-wide Hilt component, so
 * every injection of the interface receives that singleton.
 */
package com.mi.earphone.statistics

import com.mi.earphone.statistics.export.IOnetrack
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class OnetrackModule{
    @Binds
    abstract fun bindOnetrack(onetrack: OnetrackImpl): IOnetrack
}
