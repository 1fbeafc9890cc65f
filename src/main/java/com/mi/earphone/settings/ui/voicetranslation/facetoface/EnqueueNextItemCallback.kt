/*
 * When invoked, posts work to the view model's handler: if this item's TTS side is still active,
 * it marks the item played and queues that side's next item.
 */
package com.mi.earphone.settings.ui.voicetranslation.facetoface

import com.mi.earphone.settings.util.TtsDataHandler

internal class EnqueueNextItemCallback(
    private val vm: AudioFaceToFaceTranslateVM,
    private val isEarPhone: Boolean,
    private val item: TtsDataHandler.TtsDataItem
) : () -> Unit {

    override fun invoke() {
        vm.mHandler.post {
            val activeType = vm.activeTtsType
            // On a side mismatch only draining is cleared, and nothing is enqueued.
            if (activeType == isEarPhone) {
                item.played = true
                vm.isTtsDraining = false
                vm.enqueueNextItem(isEarPhone)
            } else {
                vm.isTtsDraining = false
            }
        }
    }
}
