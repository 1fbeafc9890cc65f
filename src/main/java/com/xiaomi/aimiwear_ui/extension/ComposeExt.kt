/*
 * Provides Modifier extensions that debounce clicks: a remembered flag is cleared by the click
 * handler, which disables the clickable, and a LaunchedEffect keyed on that flag waits the
 * debounce period and then sets it back. One variant shows a ripple and honours the caller's
 * enabled flag; the other has no indication. Also converts an Int pixel count to Dp using the
 * current density.
 */
package com.xiaomi.aimiwear_ui.extension

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.delay

/**
 * Clickable with a ripple that ignores further clicks until [debouncePeriod] ms have passed.
 */
@SuppressLint("ModifierFactoryUnreferencedReceiver")
inline fun Modifier.clickDebounce(
    enabled: Boolean = true,
    debouncePeriod: Long = 1000L,
    crossinline action: () -> Unit,
) = composed {
    // Starts true so the first click goes through; the state belongs to this composed element
    // only.
    var isClickEnabled by remember { mutableStateOf(true) }
    // Keying on the flag restarts the effect on every change; when the flag is true it does
    // nothing.
    LaunchedEffect(isClickEnabled) {
        if (isClickEnabled.not()) {
            // With the default 1000, a click at 0 ms blocks clicks until about 1000 ms.
            delay(debouncePeriod)
            isClickEnabled = true
        }
    }
    // Clicks pass only while both flags are true.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = ripple(),
        enabled = isClickEnabled && enabled,
        onClick = {
            isClickEnabled = false
            action()
        }
    )
}

/**
 * Clickable without indication that ignores further clicks until [debouncePeriod] ms have passed.
 */
@SuppressLint("ModifierFactoryUnreferencedReceiver")
inline fun Modifier.clickDebounceNoEffect(
    debouncePeriod: Long = 1000L,
    crossinline action: () -> Unit,
) = composed {
    var isClickEnabled by remember { mutableStateOf(true) }
    LaunchedEffect(isClickEnabled) {
        if (isClickEnabled.not()) {
            delay(debouncePeriod)
            isClickEnabled = true
        }
    }
    // Same debounce, but with no ripple and no external enabled switch.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        enabled = isClickEnabled,
        onClick = {
            isClickEnabled = false
            action()
        }
    )
}

/**
 * px to dp
 */
@Composable
fun Int.toDp(): Dp = LocalDensity.current.run { this@toDp.toDp() }
