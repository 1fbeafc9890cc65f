/*
 * Each call creates a new Handler on the main looper, so posted work runs on the main thread.
 */
package com.mi.earphone.settings.ui.voicetranslation.facetoface

import android.os.Handler
import android.os.Looper

@Suppress("UNUSED_PARAMETER")
internal object MainHandlerFactory : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
