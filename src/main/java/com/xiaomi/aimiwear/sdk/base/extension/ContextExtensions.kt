/*
 * Shows a toast with a custom black-and-white layout, placed above the bottom edge. Fragment and
 * Context wrappers accept a null receiver and then return null. They take the application context
 * and launch showToast on the main dispatcher in GlobalScope. The string variants show nothing for
 * null or blank text.
 */
package com.xiaomi.aimiwear.sdk.base.extension

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import com.xiaomi.aimiwear.sdk.base.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch


@SuppressLint("InflateParams")
fun showToast(context: Context, text: String, duration: Int) {
    val              newToast = Toast.makeText(context, text, duration)
    val       density = context.resources.displayMetrics
    // The offset is 12% of the screen height, so 2000 px gives 240 px above the bottom.
    val yOffset = (density.heightPixels * 0.12f).toInt()
    newToast.view =
        LayoutInflater.from(context).inflate(R.layout.black_and_white_toast, null).apply {
            findViewById<TextView>(R.id.text).text = text
        }
    newToast.setGravity(Gravity.BOTTOM, 0, yOffset)
    newToast.show()
}

fun Fragment?.toast(text: String?, duration: Int = Toast.LENGTH_SHORT): Unit? {
    return this?.let {
        if (!text.isNullOrBlank()) {
            // requireContext throws if the fragment is not attached to a context.
            val app = it.requireContext().applicationContext as Application
            GlobalScope.launch(Dispatchers.Main) {
                showToast(app, text, duration)
            }
        }
    }
}

fun Context?.toast(text: String?, duration: Int = Toast.LENGTH_SHORT): Unit? {
    return this?.let {
        if (!text.isNullOrBlank()) {
            val app = it.applicationContext as Application
            // Launching on Main lets callers on any thread request a toast.
            GlobalScope.launch(Dispatchers.Main) {
                showToast(app, text, duration)
            }
        }
    }
}

/**
 * Returns the launched Job, or null when the receiver is null.
 */
fun Context?.toast(@StringRes textId: Int, duration: Int = Toast.LENGTH_SHORT): Job? {
    return this?.let {
        val app = it.applicationContext as Application
        GlobalScope.launch(Dispatchers.Main) {
            showToast(app, app.getString(textId), duration)
        }
    }
}

fun Fragment?.toast(@StringRes textId: Int, duration: Int = Toast.LENGTH_SHORT): Job? {
    return this?.let {
        val app = it.requireContext().applicationContext as Application
        GlobalScope.launch(Dispatchers.Main) {
            showToast(app, app.getString(textId), duration)
        }
    }
}
