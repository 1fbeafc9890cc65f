// Stand-in for the speech SDK's wake-up upload description: who woke, how, and the audio format of the uploaded wake-up audio.
package com.xiaomi.ai.android.helper

class WakeupInfo {
    var deviceId: String? = null
    var requestId: String? = null
    var wakeupVendor: String? = null
    var wakeupType: WakeupType? = null
    var audioMeta: AudioMeta? = null
    var algorithmInfo: String? = null

    enum class WakeupType { WAKEUP_REAL, WAKEUP_SUSP }

    class AudioMeta {
        var codec: String? = null
        var channel: Int = 1
        var rate: Int = 16000
    }
}
