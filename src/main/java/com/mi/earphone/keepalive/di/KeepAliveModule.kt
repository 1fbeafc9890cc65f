package com.mi.earphone.keepalive.di

import binding.Binds
import binding.Module
import com.mi.earphone.keepalive.KeepAliveImpl
import components.SingletonComponent
import hilt.InstallIn

@Module
@InstallIn(SingletonComponent::class)
abstract class KeepAliveModule {

    /**
     * Binds KeepAliveImpl as the IKeepAlive used in the singleton component.
     */
    @Binds
    abstract fun bindKeepAlive(impl: KeepAliveImpl): IKeepAlive
}
