package com.xiaomi.ai.aimiwearsdk.service

/**
 * Extras of the wear-change broadcast ("com.action.ACTION_WEARING_CONTEXT_CHANGED") that
 * GlassesAppMethodConverter sends.
 */
object WearConstants {
    const val EXTRA_GLASS_WEARING = "wear_status"
}
