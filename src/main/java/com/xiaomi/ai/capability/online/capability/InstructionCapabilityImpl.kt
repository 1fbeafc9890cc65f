package com.xiaomi.ai.capability.online.capability

import com.google.gson.Gson
import com.xiaomi.ai.api.SpeechRecognizer
import com.xiaomi.common.Optional

/**
 * This returns null when the Optional is empty, so Kotlin callers can use ?. instead of isPresent
 * and get.
 */
fun <T> Optional<T>.getValue(): T? {
    return if (isPresent) {
        get()
    } else {
        null
    }
}

/**
 * An absent timestamp list gives an empty string, not JSON, so callers should check for blank
 * before parsing.
 */
fun Optional<List<SpeechRecognizer.WordTimestamp>>.toJson(gson: Gson): String {
    return if (isPresent) {
        gson.toJson(get())
    } else {
        ""
    }
}
