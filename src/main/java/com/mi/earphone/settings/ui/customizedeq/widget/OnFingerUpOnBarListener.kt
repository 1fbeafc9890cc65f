/*
 * Callback that reports the progress value when the finger lifts.
 */
package com.mi.earphone.settings.ui.customizedeq.widget

/**
 * 手指离开seekbar
 */
interface OnFingerUpOnBarListener {
    fun onFingerUp(progressValue: Int)
}
