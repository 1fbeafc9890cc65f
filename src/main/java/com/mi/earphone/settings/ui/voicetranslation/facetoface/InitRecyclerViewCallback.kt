/*
 * A three-argument callback that ignores its arguments and does nothing.
 */
package com.mi.earphone.settings.ui.voicetranslation.facetoface

@Suppress("UNUSED_PARAMETER")
internal object InitRecyclerViewCallback : (Boolean, Int, Int) -> Unit {
    override fun invoke(p1: Boolean, p2: Int, p3: Int) = Unit
}
