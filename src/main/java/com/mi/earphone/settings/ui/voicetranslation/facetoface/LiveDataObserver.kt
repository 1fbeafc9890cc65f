/*
 * Adapts a plain function into a LiveData Observer that forwards each changed value to it.
 */
package com.mi.earphone.settings.ui.voicetranslation.facetoface

import androidx.lifecycle.Observer

internal class LiveDataObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        function(value)
    }
}
