/*
 * A callback contract with one method per settings destination; each method takes the Context used
 * to open that screen.
 */
package com.xiaomi.ai.internal.viewmodel

import android.content.Context

interface SettingsNavigationCallback {
    fun navigateToVoiceSelection(context: Context)
    fun navigateToRadioSource(context: Context)
    fun navigateToLearningGuide(context: Context)
    fun navigateToConversationHistory(context: Context)
    fun navigateToMemoryRecord(context: Context)
}
