package com.xiaomi.fitness.net.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The HttpConfig itself comes from AppModule; this module adds no binding of its own.
 */
@Module
@InstallIn(SingletonComponent::class)
object ConfigModule
