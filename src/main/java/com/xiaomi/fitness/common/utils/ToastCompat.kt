package com.xiaomi.fitness.common.utils

import android.content.Context
import android.os.SystemClock
import android.widget.Toast
import androidx.annotation.StringRes
import com.xiaomi.fitness.common.concurrent.ExecutorHelper

/**
 * Shows toasts from any thread. A duration of 3500 ms or more is a long toast, anything shorter a
 * short one. In [MODE_REPLACE] a new toast takes the place of the one on screen; in [MODE_QUEUE]
 * it waits behind it. The same text is not shown again within dupDelay milliseconds.
 */
object ToastCompat {
    const val MODE_QUEUE = 1
    const val MODE_REPLACE = 2

    private const val LONG_DURATION = 3500
    private const val SHORT_DURATION = 2000

    private var sCurrent: Toast? = null
    private var sLastText: CharSequence? = null
    private var sLastTime = 0L

    @JvmStatic
    @JvmOverloads
    fun show(context: Context, text: CharSequence, duration: Int = LONG_DURATION, mode: Int = MODE_REPLACE, dupDelay: Long = 0L) {
        val appContext = context.applicationContext ?: context
        ExecutorHelper.runInMain {
            val now = SystemClock.elapsedRealtime()
            if (dupDelay > 0 && text.toString() == sLastText?.toString() && now - sLastTime < dupDelay) {
                return@runInMain
            }
            sLastText = text
            sLastTime = now
            if (mode == MODE_REPLACE) {
                sCurrent?.cancel()
            }
            val length = if (duration >= LONG_DURATION) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            sCurrent = Toast.makeText(appContext, text, length).also { it.show() }
        }
    }

    @JvmStatic
    @JvmOverloads
    fun show(context: Context, @StringRes text: Int, duration: Int = LONG_DURATION, mode: Int = MODE_REPLACE, dupDelay: Long = 0L) =
        show(context, context.getText(text), duration, mode, dupDelay)

    @JvmStatic
    fun showShort(context: Context, text: CharSequence) = show(context, text, SHORT_DURATION)

    @JvmStatic
    fun showShort(context: Context, @StringRes text: Int) = show(context, text, SHORT_DURATION)

    @JvmStatic
    fun showLong(context: Context, text: CharSequence) = show(context, text, LONG_DURATION)

    @JvmStatic
    fun showLong(context: Context, @StringRes text: Int) = show(context, text, LONG_DURATION)
}
