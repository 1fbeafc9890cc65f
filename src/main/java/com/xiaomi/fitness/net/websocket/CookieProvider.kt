/*
 * Supplies the headers and query parameters that WebSocketManager attaches to each connection.
 */
package com.xiaomi.fitness.net.websocket

interface CookieProvider {

    fun provideHeaders(): Map<String, String>
    fun provideQueryParams(): Map<String, String>
}
