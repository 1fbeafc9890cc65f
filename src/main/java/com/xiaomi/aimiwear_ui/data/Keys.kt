/*
 * Defines shared string keys for title, icon, session and dialog ids, welcome, avatar, stream type
 * and a finish flag.
 */
package com.xiaomi.aimiwear_ui.data

object Keys {
    const val TITLE = "title"
    const val ICON = "icon"
    const val SESSION_ID = "session_id"
    const val WELCOME = "welcome"
    const val AVATAR = "avatar"
    const val STREAM_TYPE = "streamType"
    const val DIALOG_ID = "dialog_id"
    const val IS_FINISH = "is_finish"
}
