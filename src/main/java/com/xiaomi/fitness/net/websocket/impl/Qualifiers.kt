package com.xiaomi.fitness.net.websocket.impl

import javax.inject.Qualifier

/** Selects the OkHttp-based [com.xiaomi.fitness.net.websocket.WebSocketRepo]. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class OkSocket

/** Selects the Java-WebSocket-based [com.xiaomi.fitness.net.websocket.WebSocketRepo]. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class JavaSocket

/** Marks a socket implementation that is bound through the injection graph. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class Injectable
