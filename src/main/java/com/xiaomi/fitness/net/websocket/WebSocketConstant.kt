/*
 * Holds the default endpoint that WebSocketManager.startConnect connects to.
 */
package com.xiaomi.fitness.net.websocket

const val WEBSOCKET_SERVER = "wss://api.service.example/twswear/ws/v1/upgrade"
