/*
 * Receives each prefixed tag and message at one of four levels. The implementation is installed
 * through addLogHooker.
 */
package com.xiaomi.aimiwear.sdk.base.log

interface LogHooker {
    fun i(tag: String, msg: String)
    fun d(tag: String, msg: String)
    fun e(tag: String, msg: String)
    fun w(tag: String, msg: String)

}
