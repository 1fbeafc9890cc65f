package com.mi.earphone.keepalive.di

import dagger.hilt.components.SingletonComponent
import hilt.EntryPoint
import hilt.InstallIn

/**
 * Lets non-injected code fetch the singleton IKeepAlive from the application graph.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
internal interface KeepAliveEntryPoint {
    fun keepAlive(): IKeepAlive
}
