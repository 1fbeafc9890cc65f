/*
 * Exposes the current region, which WebSocketManager uses to pick a regional websocket host.
 */
package com.xiaomi.fitness.net.websocket

interface RegionQuery {
    val region: String
}
