/*
 * True when the message contains "write failed"; a null message gives false.
 */
@file:JvmName("ExceptionHandlerKt")

package com.xiaomi.ai.capability.request.exception

internal fun Throwable.isConnectionEstablished() = message?.contains("write failed") == true
