/*
 * A source-only annotation whose companion holds integer ids for the recording and translation
 * scenes, ranging from -1 for normal recording to 4 for offline recording.
 */
package com.mi.earphone.settings.ui.voicetranslation.ui

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class Scene {
    companion object {
        // 普通录音
        const val NORMAL_RECORD = -1

        // 实时录音
        const val REAL_TIME_RECORD = 0

        // 实时翻译
        const val REAL_TIME_TRANSLATION = 1

        // 面对面翻译
        const val FACE_TO_FACE_TRANSLATION = 2

        // 通话翻译
        const val CALL_TRANSLATION = 3

        // 离线录音
        const val OFFLINE_RECORDING = 4
    }
}
