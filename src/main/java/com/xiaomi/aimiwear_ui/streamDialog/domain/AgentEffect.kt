/*
 * One-shot agent-screen effects: a tip text, or a toast given as a string resource.
 */
package com.xiaomi.aimiwear_ui.streamDialog.domain

import androidx.annotation.Keep
import com.xiaomi.aimiwear_ui.mvi.UiEffect

@Keep
sealed class AgentEffect : UiEffect {
    data class ShowTips(val msg: String) : AgentEffect()
    data class Toast(val stringResId: Int) : AgentEffect()
}
