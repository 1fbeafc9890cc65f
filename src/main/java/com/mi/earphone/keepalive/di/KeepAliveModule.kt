/*
 * Hilt module that binds IKeepAlive to KeepAliveImpl in the singleton component, so injections of
 * the interface receive KeepAliveImpl.
 */
package com.mi.earphone.keepalive.di

import dagger.Binds
import dagger.Module
import com.mi.earphone.keepalive.KeepAliveImpl
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class KeepAliveModule {

    @Binds
    abstract fun bindKeepAlive(impl: KeepAliveImpl): IKeepAlive
}
