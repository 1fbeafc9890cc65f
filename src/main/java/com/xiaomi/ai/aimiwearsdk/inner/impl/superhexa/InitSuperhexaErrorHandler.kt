/*
 * Handles a playback error for a package: it logs the package and code, picks a display name for
 * the content provider, and passes all of it to GlassesAppMethodConverter.handMusicCode.
 */
package com.xiaomi.ai.aimiwearsdk.inner.impl.superhexa

import android.content.Context

import com.xiaomi.ability.R
import com.xiaomi.ai.aimiwearsdk.aiLog


internal class InitSuperhexaErrorHandler(private val context: Context) : Function2<String, Int?, Unit> {
    override fun invoke(packageName: String, code: Int?) {
        aiLog("radio error: $packageName, $code")
        // Only one hard-coded package gets a localized name; every other package passes an empty
        // string.
        val cpName = if (packageName == "com.ximalaya.ting.android") context.getString(
            R.string.cp_xmly_music
        ) else ""
        GlassesAppMethodConverter.handMusicCode(context, cpName, code, packageName)
    }
}
