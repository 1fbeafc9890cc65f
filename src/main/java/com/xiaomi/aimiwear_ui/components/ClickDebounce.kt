/*
 * Lets one click through, then disables the clickable until debouncePeriod milliseconds pass. A
 * remembered flag controls this, and the LaunchedEffect keyed on that flag resets it.
 */
package com.xiaomi.aimiwear_ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import kotlinx.coroutines.delay

fun Modifier.clickDebounce(
    debouncePeriod: Long,
    enabled: Boolean,
    rightIcClick: () -> Unit): Modifier = composed {
    val canLaunch = remember { mutableStateOf(true) }
    // Re-enable clicks once the debounce period has passed
    LaunchedEffect(canLaunch.value){
        if(!canLaunch.value){
            delay(debouncePeriod)
            canLaunch.value = true
        }
    }
    this.clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = ripple(false),
        enabled = canLaunch.value && enabled
    ) {
        // The flag is cleared before the callback runs. This changes the LaunchedEffect key and
        // starts the delay, so taps made meanwhile are ignored.
        canLaunch.value = false
        rightIcClick()
    }
}
