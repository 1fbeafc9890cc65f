/*
 * Defines the action strings for intents about stream entry and hang-up, continuous dialog entry,
 * dialog exit, device connect and disconnect, standby launch and wearing changes. No code here
 * sends or receives them.
 */
package com.xiaomi.aimiwear_ui.data

object IntentConst {
    const val ACTION_STREAM_ENTER = "com.action.ACTION_STREAM_ENTER"
    const val ACTION_CONTINUOUS_DIALOG_ENTER = "com.action.ACTION_CONTINUOUS_DIALOG_ENTER"
    const val ACTION_STREAM_HANG_UP = "com.action.ACTION_STREAM_HANG_UP"
    const val ACTION_DIALOG_EXIT = "com.action.ACTION_DIALOG_EXIT"

    const val ACTION_DEVICE_STATE_CONNECT = "com.action.ACTION_DEVICE_STATE_CONNECT"
    const val ACTION_DEVICE_STATE_DISCONNECT = "com.action.ACTION_DEVICE_STATE_DISCONNECT"
    const val ACTION_STANDBY_LAUNCH = "com.action.ACTION_STANDBY_LAUNCH"
    // 戴摘变化
    const val ACTION_WEARING_CONTEXT_CHANGED = "com.action.ACTION_WEARING_CONTEXT_CHANGED"
}
