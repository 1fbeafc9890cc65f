package com.xiaomi.ai.internal.review

import com.xiaomi.aimiwear.sdk.aivs.config.ConfigCache

/**
 * Static resource for review
 */
object ContentReviewConfiguration {

    /**
     * Requests to the review endpoints give up after 2000 ms.
     */
    const val REQUEST_TIMEOUT_MS: Long = 2000 //2s

    const val PATH_CHECK_TEXT_INPUT: String = "/antitrash/oauth/checkTextInput"

    const val PATH_CHECK_TEXT_OUTPUT: String = "/antitrash/oauth/checkTextOutput"

    fun baseUrl(): String {
        // The setting ai.capability.base_url (a stand-in server on this machine) overrides the host.
        System.getProperty("ai.capability.base_url")?.takeIf { it.isNotEmpty() }?.let { return it.trimEnd('/') }
        return when (ConfigCache.envDomain()) {
            // Environment domains 1, 3 and 11 use the preview host; any other value, including
            // unknown ones, uses the production host.
            1, 3,
            11 -> {
                "https://anti-trash-preview.example"
            }
            else -> {
                "https://anti-trash.example"
            }
        }
    }
}
