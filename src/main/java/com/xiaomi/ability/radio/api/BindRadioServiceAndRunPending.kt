package com.xiaomi.ability.radio.api

/**
 * Binds the radio service and runs any pending execution.
 */
internal suspend fun bindRadioServiceAndRunPending(impl: XmlyRadioApiImpl, isInit: Boolean) {
    impl.attemptToBindService(isInit)
    // Runs only after the bind attempt, so a queued action sees the new binding; null is skipped.
    impl.run { preExecuteRunnable?.run() }
}
