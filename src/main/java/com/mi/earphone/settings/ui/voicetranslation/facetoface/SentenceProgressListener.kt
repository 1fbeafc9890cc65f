/*
 * Each progress tick posts an empty SentenceAdd with a false flag to sentenceAdded; postValue lets
 * this run off the main thread.
 */
package com.mi.earphone.settings.ui.voicetranslation.facetoface

internal class SentenceProgressListener(
    private val vm: AudioFaceToFaceTranslateVM
) : (Long) -> Unit {
    override fun invoke(time: Long) {
        vm.sentenceAdded.postValue(AudioFaceToFaceTranslateVM.SentenceAdd("", false))
    }
}
