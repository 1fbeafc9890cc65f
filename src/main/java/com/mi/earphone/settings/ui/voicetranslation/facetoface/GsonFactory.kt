/*
 * Builds a Gson instance with HTML escaping off, so characters like < and & stay literal.
 */
package com.mi.earphone.settings.ui.voicetranslation.facetoface

import com.google.gson.Gson
import com.google.gson.GsonBuilder

@Suppress("UNUSED_PARAMETER")
internal object GsonFactory : () -> Gson {
    override fun invoke(): Gson = GsonBuilder().disableHtmlEscaping().create()
}
