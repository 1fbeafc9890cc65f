/*
 * Context extensions that forward every toast request to ToastCompat. They offer string-resource
 * and CharSequence variants with short, long or configurable durations.
 */
package com.xiaomi.fitness.common.extensions

import android.content.Context
import androidx.annotation.StringRes
import com.xiaomi.fitness.common.utils.ToastCompat

/**
 * A extension method to show an Toast to the Context
 */
@JvmOverloads
fun Context.show(text: CharSequence, duration: Int = 3500, mode: Int = 2, dupDelay: Long = 0L) {
	ToastCompat.show(context = this, text = text, duration = duration, mode = mode, dupDelay = dupDelay)
}

@JvmOverloads
fun Context.toast(@StringRes text: Int, duration: Int = 3500, mode: Int = 2, dupDelay: Long = 0L) =
	ToastCompat.show(context = this, text = text, duration = duration, mode = mode, dupDelay = dupDelay)

fun Context.toastShort(@StringRes text: Int) = ToastCompat.showShort(context = this, text = text)

fun Context.toastShort(text: CharSequence) = ToastCompat.showShort(context = this, text = text)

/**
 * Renamed because it would otherwise compile to the same static toastShort(Context, int) as the
 * extension above.
 */
@JvmName("toastShortOf")
fun toastShort(context: Context, @StringRes text: Int) = context.toastShort(text)

fun Context.toastLong(@StringRes text: Int) = ToastCompat.showLong(context = this, text = text)

fun Context.toastLong(text: CharSequence) = ToastCompat.showLong(context = this, text = text)
