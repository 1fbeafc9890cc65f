/*
 * Runnable whose run does nothing, set as impl.preExecuteRunnable when hasAlertWindowPermission is
 * false.
 */
package com.xiaomi.ability.music.api

class SayHiNoOpRunnable : Runnable {
    override fun run() {
    }
}
