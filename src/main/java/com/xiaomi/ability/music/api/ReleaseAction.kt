/*
 * Unregisters impl.eventList with impl.playerHolder from musicApi; a null musicApi makes this a
 * no-op.
 */
package com.xiaomi.ability.music.api

class ReleaseAction(private val impl: QMusicApiImpl) {
    fun run() {
        impl.musicApi?.unregisterEventListener(impl.eventList, impl.playerHolder)
    }
}
