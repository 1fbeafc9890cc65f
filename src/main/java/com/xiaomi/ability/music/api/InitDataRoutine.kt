package com.xiaomi.ability.music.api

internal class InitDataRoutine(
    private val impl: QMusicApiImpl
) {
    /**
     * Both calls are skipped when musicApi is null.
     */
    suspend operator fun invoke() {
        impl.musicApi?.a(impl.eventList, impl.playerHolder)
        impl.musicApi?.b(impl.eventList, impl.playerHolder)
    }
}
