/*
 * After a save succeeds, shows a success toast, then either closes the fragment or swaps in the
 * audio translation fragment.
 */
package com.mi.earphone.settings.ui.voicetranslation.facetoface

internal class SaveSuccessCallback(
    private val fragment: AudioFaceToFaceTranslateFragment
) : () -> Unit {

    override fun invoke() {
        com.xiaomi.fitness.common.utils.ToastUtils.showToast(com.mi.earphone.settings.R.string.device_settings_audio_save_success)
        // needBack decides between leaving the screen and replacing its content.
        if (fragment.needBack) {
            fragment.finish()
        } else {
            fragment.replaceAudioTransFragment()
        }
    }
}
