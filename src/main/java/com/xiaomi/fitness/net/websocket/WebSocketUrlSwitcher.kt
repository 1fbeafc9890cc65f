/*
 * Returns an environment string for a given websocket URL.
 */
package com.xiaomi.fitness.net.websocket

interface WebSocketUrlSwitcher {

    fun getEnvironment(url: String): String
}
