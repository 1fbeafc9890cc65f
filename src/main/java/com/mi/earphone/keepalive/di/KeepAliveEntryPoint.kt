/*
 * Hilt entry point that exposes the singleton-component IKeepAlive to code that is not injected.
 */
package com.mi.earphone.keepalive.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
internal interface KeepAliveEntryPoint {
    fun keepAlive(): IKeepAlive
}
