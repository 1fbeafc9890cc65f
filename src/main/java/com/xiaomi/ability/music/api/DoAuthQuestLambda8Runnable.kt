package com.xiaomi.ability.music.api

/**
 * Runnable that passes impl.isAuthSuccess to the callback, reading the value when run rather than
 * when built.
 */
class DoAuthQuestLambda8Runnable(
    private val callback: ((Boolean) -> Unit),
    private val impl: NetEaseApiImpl
) : java.lang.Runnable {
    override fun run() {
        callback.invoke(impl.isAuthSuccess)
    }
}
