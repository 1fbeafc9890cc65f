/*
 * Four severities whose declaration order, DEBUG first and ERROR last, sets their ordinals.
 */
package com.xiaomi.ai.wear.spec.config

enum class LogLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR,
}
