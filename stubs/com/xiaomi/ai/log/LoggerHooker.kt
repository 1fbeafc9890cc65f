// Stand-in for the speech SDK's log hook interface.
package com.xiaomi.ai.log

interface LoggerHooker {
    fun d(tag: String, msg: String?)
    fun i(tag: String, msg: String?)
    fun w(tag: String, msg: String?)
    fun e(tag: String, msg: String?)
}
