/*
 * Internal constants for instructions: namespace names, event names and exit codes. The nested
 * objects only scope these constants and hold no state.
 */
package com.xiaomi.aimiwear.sdk.aivs.data

internal object InstructionConst {

    /**
     * namespace
     */
    object NameSpace {
        const val EXECUTION = "Execution"
        const val DIALOG = "Dialog"
        const val AUDIO_PLAYER = "AudioPlayer"
        /**
         * Some values differ from their constant names: this one is PlaybackController, and
         * AUDIO_SELECTOR is Selector. Comparisons must use the string values.
         */
        const val PLAY_CONTROLLER = "PlaybackController"
        const val AUDIO_SELECTOR = "Selector"
        const val SPEECH_RECOGNIZER = "SpeechRecognizer"
        const val SPEECH_SYNTHESIZER = "SpeechSynthesizer"
        const val MULTI_MODAL = "MultiModal"
    }

    /**
     * name
     */
    object EventName {
        const val TTS_SPEAK = "Speak"
        const val STOP_CAPTURE = "StopCapture"
        const val RECOGNIZE_RESULT = "RecognizeResult"
        const val FINISH_SPEAK_STREAM = "FinishSpeakStream"
    }

    object SysExceptionCode {
        /**
         * Exit code 0 means exit without a toast. Codes 2 through 7 name specific causes, and no
         * constant here uses 1.
         */
        const val EXIT_WITH_NO_TOAST = 0

        // 手机断开连接
        const val EXIT_WITH_DEVICE_DISCONNECTED = 2

        // 媒体音量为0
        const val EXIT_WITH_MEDIA_VOLUME_ZERO = 3

        // 手表取消
        const val EXIT_WITH_WEAR_CANCEL = 4

        // BT Profile 断开
        const val EXIT_WITH_BLUETOOTH_PROFILES_DISCONNECTED = 5

        //语音打断
        const val EXIT_WITH_VOICE_INTERRUPT = 6

        // 弱网
        const val EXIT_WITH_WEAK_NETWORK = 7
    }

}
