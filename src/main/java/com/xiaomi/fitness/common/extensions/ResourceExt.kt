/*
 * Thin wrappers over Android resource and asset lookups. The Context-receiver functions read from
 * the given context, while the string and asset helpers without a receiver go through
 * getApplication(), so callers need no Context.
 */
package com.xiaomi.fitness.common.extensions

import android.content.Context
import android.content.res.AssetManager
import android.graphics.drawable.Drawable
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import java.io.InputStream

fun Context.getResourceDrawable(@DrawableRes drawableRes: Int): Drawable? = ContextCompat.getDrawable(this, drawableRes)

/**
 * Returns the resolved color int, not the resource id, so it can be assigned straight to paints or
 * views.
 */
fun Context.getResourceColor(@ColorRes colorRes: Int): Int {
	return ContextCompat.getColor(this, colorRes)
}

fun Context.getStringArray(@ArrayRes resId: Int): Array<String> {
	return resources.getStringArray(resId)
}

fun Context.getQuantityString(@PluralsRes resId: Int, quantity: Int, arg: Any?): String {
	return resources.getQuantityString(resId, quantity, arg)
}

/**
 * getDimension scales by display metrics and returns unrounded pixels as a Float.
 */
fun Context.getDimen(@DimenRes dimenRes: Int): Float {
	return resources.getDimension(dimenRes)
}

fun getString(@StringRes stringRes: Int): String {
	return getApplication().getString(stringRes)
}

fun getString(@StringRes stringRes: Int, vararg formatArgs: Any?): String {
	// The spread operator passes formatArgs as separate format arguments rather than as one array
	// argument.
	return getApplication().getString(stringRes, *formatArgs)
}

/**
 * Without the JvmName this would compile to the same static getString(int) signature as the
 * top-level getString and clash.
 */
@JvmName("stringOf")
fun Int.getString(): String = getString(this)

/**
 * The caller owns the returned stream and must close it.
 */
fun openAsset(filePath: String, assetMode: Int = AssetManager.ACCESS_STREAMING): InputStream {
	return getApplication().assets.open(filePath, assetMode)
}

/** The app string of this resource id. */
val @receiver:StringRes Int.string: String
    /**
     * The getter would otherwise also compile to getString(int), clashing with the functions
     * above.
     */
    @JvmName("stringResOf") get() = getString(this)
