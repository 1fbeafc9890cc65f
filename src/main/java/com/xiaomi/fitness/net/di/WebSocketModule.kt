/*
 * Tells Hilt which WebSocketRepo implementation to inject across the app-wide component: injection
 * sites qualified @OkSocket receive OkHttpWebSocket and those qualified @JavaSocket receive
 * JavaWebSocket. Callers therefore choose the transport by qualifier alone.
 */
package com.xiaomi.fitness.net.di

import com.xiaomi.fitness.net.websocket.WebSocketRepo
import com.xiaomi.fitness.net.websocket.impl.JavaSocket
import com.xiaomi.fitness.net.websocket.impl.JavaWebSocket
import com.xiaomi.fitness.net.websocket.impl.OkHttpWebSocket
import com.xiaomi.fitness.net.websocket.impl.OkSocket
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class WebSocketModule {

    @Binds
    @OkSocket
    abstract fun bindOkWebSocket(socketOkHttpWebSocketRepo: OkHttpWebSocket): WebSocketRepo

    @Binds
    @JavaSocket
    abstract fun bindJavaWebSocket(javaWebSocketRepo: JavaWebSocket): WebSocketRepo
}
