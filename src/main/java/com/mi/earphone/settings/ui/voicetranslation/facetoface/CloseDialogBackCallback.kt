/*
 * A callback that takes no arguments and does nothing when invoked.
 */
package com.mi.earphone.settings.ui.voicetranslation.facetoface

@Suppress("UNUSED_PARAMETER")
internal object CloseDialogBackCallback : () -> Unit {
    override fun invoke() = Unit
}
