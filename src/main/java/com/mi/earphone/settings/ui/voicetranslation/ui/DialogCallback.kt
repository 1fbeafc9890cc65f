/*
 * Callback that hands an integer scene value back to its caller.
 */
package com.mi.earphone.settings.ui.voicetranslation.ui

interface DialogCallback {
    fun onCallback(scene: Int)
}
