/*
 * Holds a compile-time flag, per its comment, for whether login is needed.
 */
package com.mi.earphone.settings.ui.voicetranslation.model

object DebugConfig {
    //是否需要登录
    const val needLogin = true
}
