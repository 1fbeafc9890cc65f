/*
 * Four levels declared DEBUG, INFO, WARN, ERROR; ordinal and compareTo follow that order.
 */
package com.xiaomi.aimiwear.sdk.base.config

enum class LogLevel {
    DEBUG, INFO, WARN, ERROR
}
