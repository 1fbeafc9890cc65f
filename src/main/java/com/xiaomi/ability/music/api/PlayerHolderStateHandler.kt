/*
 * Relays player state changes to onPlayStateChanged, turning a null songId into an empty string.
 */
package com.xiaomi.ability.music.api

class PlayerHolderStateHandler(
    private val onPlayStateChanged: (cp: String, state: Int, dialogId: String, songId: String) -> Unit,
    private val impl: QMusicApiImpl
) : (String, Int, String, String?) -> Unit {

    override fun invoke(cp: String, state: Int, dialogId: String, songId: String?) {
        onPlayStateChanged(cp, state, dialogId, songId.orEmpty());
        // Checked after the relay, so any change that leaves impl playing clears the pending play
        // status check.
        if (impl.isPlaying()) {
            impl.clearPlayStatusCheck();
        }
    }
}
