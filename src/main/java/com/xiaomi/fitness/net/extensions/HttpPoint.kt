package com.xiaomi.fitness.net.extensions

import com.xiaomi.fitness.net.HttpConfig
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Entry point to the app's [HttpConfig] for code that is not injected (requests, flows).
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface HttpPoint {
    val httpConfig: HttpConfig
}
