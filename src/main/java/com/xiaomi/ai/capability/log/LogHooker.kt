/*
 * Logging sink that can be plugged in, with one method per level from error to verbose.
 */
package com.xiaomi.ai.capability.log

interface LogHooker {
    fun e(tag: String, msg: String)
    fun w(tag: String, msg: String)
    fun i(tag: String, msg: String)
    fun d(tag: String, msg: String)
    fun v(tag: String, msg: String)
}
