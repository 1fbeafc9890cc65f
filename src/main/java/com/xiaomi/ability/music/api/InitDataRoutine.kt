/*
 * Re-registers impl.eventList with the player holder on the music API. Nothing happens while
 * musicApi is null.
 */
package com.xiaomi.ability.music.api

internal class InitDataRoutine(
    private val impl: QMusicApiImpl
) {
    suspend operator fun invoke() {
        impl.musicApi?.unregisterEventListener(impl.eventList, impl.playerHolder)
        impl.musicApi?.registerEventListener(impl.eventList, impl.playerHolder)
    }
}
