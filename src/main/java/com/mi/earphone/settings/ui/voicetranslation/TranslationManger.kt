/*
 * Sends text for translation through deviceSettingsRequest, running each request as a Job kept in
 * jobList. Every task holds a permit from one shared semaphore while it translates, so at most
 * three translations run at once.
 */
package com.mi.earphone.settings.ui.voicetranslation

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.mi.earphone.settings.net.deviceSettingsRequest
import com.mi.earphone.settings.ui.voicetranslation.model.TranslateParam
import com.xiaomi.fitness.common.extensions.io
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Semaphore
import java.util.UUID

class TranslationManger {
    /**
     * A fourth posted task suspends in acquire until a running translation releases its permit.
     */
    val semaphore = Semaphore(3)

    val sentenceList: List<String> = mutableListOf()

    val jobList: MutableList<kotlinx.coroutines.Job> = mutableListOf()

    val gson: Gson by lazy {
        GsonBuilder().disableHtmlEscaping().create()
    }

    fun postTranslateTask(text: String) {
        jobList.add(io {
            semaphore.withPermit {
                translateWithRetry(text)
            }
        })
    }

    suspend fun translateWithRetry(text: String): String {
        var retries = 0
        val maxRetries = 3

        // Only thrown exceptions lead to another attempt; a null or non-200 response returns an
        // empty string at once. After three throws in a row, the third returns an empty string.
        while (retries < maxRetries) {
            try {
                // Each attempt builds its parameter with a new random UUID.
                val mTranslaionParam = TranslateParam(
                    UUID.randomUUID().toString(), "cnen", text
                )
                val jsonRequest = gson.toJson(mTranslaionParam)
                val response = deviceSettingsRequest.getTranslation(jsonRequest)

                return if (response?.code == "200") {
                    response.data
                } else {
                    ""
                }
            } catch (e: Exception) {
                retries++
                if (retries == maxRetries) {
                    return ""
                }
                println("Retrying... ($retries)")
            }
        }
        return ""
    }

    // Runs the action while holding a permit, releasing it even if the action fails.
    suspend fun <T> Semaphore.withPermit(action: suspend () -> T): T {
        acquire()
        try {
            return action()
        } finally {
            release()
        }
    }
}
