/*
 * Serializable record of an app's package, name and icon, with a mutable select flag for marking
 * it chosen.
 */
package com.mi.earphone.settings.model

import android.graphics.drawable.Drawable
import java.io.Serializable

data class AppInfo(
    val packageName: String = "",
    val appIcon: Drawable? = null,
    val appName: String = "",
    var select: Boolean = false
) : Serializable
