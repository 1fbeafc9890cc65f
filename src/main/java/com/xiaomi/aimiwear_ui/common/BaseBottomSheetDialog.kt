/*
 * Builds a bottom sheet dialog in Compose from a fading full-screen scrim and a card that slides
 * up from the bottom edge. BaseBottomSheetDialog picks the host by DisplayMode: inline for View, a
 * bottom-centred Popup window for Popup, and nothing for any other mode. Both hosts hand the same
 * arguments to DialogContent. DialogContent wraps the sheet in AnimatedSheetContent, and
 * DisplayContent lays out the card plus an optional overlay. The caller's visible flag drives
 * every animation, and dismissal reaches the caller through the scrim tap, the system back handler
 * or the Popup's dismiss request.
 */
package com.xiaomi.aimiwear_ui.common

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.constraintlayout.compose.ConstraintLayout
import com.xiaomi.aimiwear_ui.theme.colorBlack60
import com.xiaomi.aimiwear_ui.theme.colorWhite
import com.xiaomi.aimiwear_ui.theme.dp_0
import com.xiaomi.aimiwear_ui.theme.dp_20
import com.xiaomi.aimiwear_ui.theme.dp_200

/**
 * Draws the dimming scrim, which only exists while visible is true or its fade-out is running; a
 * tap anywhere on it calls onDismiss when one is given.
 */
@Composable
fun AnimatedSheetBg(visible: Boolean, onDismiss: (() -> Unit)? = null, sheetBackgroundColor: Color = colorBlack60) {
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(tween()),
        exit = fadeOut(tween())
    ) {
        // The clickable has no indication, so taps on the scrim show no ripple, but the scrim
        // still takes every touch that lands on it.
        Box(modifier = Modifier
            .fillMaxSize()
            .background(sheetBackgroundColor)
            .clickable(
                indication = null,
                interactionSource = MutableInteractionSource(),
                onClick = { onDismiss?.invoke() }
            ))
    }
}


/**
 * Slides content in from the bottom when visible becomes true and back out, over 500 ms, when it
 * becomes false.
 */
@Composable
fun AnimatedSheetContent(visible: Boolean, onDismiss: () -> Unit, content:@Composable AnimatedVisibilityScope.()->Unit) {
    // The state starts at false, so a first composition with visible already true still plays the
    // slide-in instead of appearing at rest.
    val transitionState = remember { MutableTransitionState(false) }
    transitionState.targetState = visible
    AnimatedVisibility(
        visibleState = transitionState,
        modifier = Modifier,
        enter = slideInVertically(tween()) { it  },
        exit = slideOutVertically(tween(500,0)) { it  },
        content = content
    )
    // onDispose reads the visible value its effect was keyed with. onDismiss therefore runs when
    // an effect created with visible false is disposed. That happens when visible turns back to
    // true or this composable leaves composition while hidden.
    DisposableEffect(visible) {
        onDispose {
            if (!visible) {
                onDismiss()
            }
        }
    }
}

@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun BaseBottomSheetDialog(
    modifier: Modifier = Modifier,
    visible: Boolean,
    gradient: DialogGradient = DialogGradient.WriteGradient,
    displayMode: DisplayMode = DisplayMode.Popup,
    wrapeContent: (@Composable () -> Unit)? = null,
    contentTopMargin: Dp = 0.dp,
    cardBackgroundColor: Color = colorWhite,
    sheetBackgroundColor: Color = colorBlack60,
    onDismiss: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // The back handler is only registered when onDismiss exists, and it is only enabled while the
    // sheet is visible.
    onDismiss?.let { BackHandler(visible, onDismiss) }
    var showPopup by remember { mutableStateOf(false) }
    LaunchedEffect(visible){
        if (visible) showPopup = true
    }
    // The scrim is composed before the host, so in View mode the sheet draws on top of it.
    if (displayMode.needAnimatedSheet) {
        AnimatedSheetBg(visible, onDismiss, sheetBackgroundColor)
    }
    when(displayMode){
        is DisplayMode.View -> {
            DialogContent(modifier, visible, gradient, wrapeContent, contentTopMargin, cardBackgroundColor, content) {
                showPopup = false
            }
        }
        is DisplayMode.Popup -> {
            // The popup is a separate window anchored to the bottom centre, and it stays composed
            // while hidden so the exit slide can still play.
            Popup(
                alignment = Alignment.BottomCenter,
                onDismissRequest = {
                    showPopup = false
                    onDismiss?.invoke()
                }
            ) {
                DialogContent(modifier, visible, gradient, wrapeContent, contentTopMargin, cardBackgroundColor, content) {
                    showPopup = false
                }
            }
        }
        else->{}
    }
}

@Preview
@Composable
fun BaseBottomSheetDialogPre() {
    // Preview of a visible sheet holding an empty 200 dp spacer.
    BoxPreview {
        BaseBottomSheetDialog(visible = true) {
            Spacer(modifier = Modifier.height(dp_200))
        }
    }
}

/**
 * The full-size box bottom-aligns the card, so the sheet rises from the screen's lower edge
 * whatever its height.
 */
@Composable
private fun DialogContent(
    modifier: Modifier,
    visible: Boolean,
    gradient: DialogGradient,
    wrapeContent: (@Composable () -> Unit)? = null,
    contentTopMargin: Dp = 0.dp,
    cardBackgroundColor: Color = colorWhite,
    content: @Composable () -> Unit,
    onDismiss: () -> Unit
) {
    AnimatedSheetContent(visible, onDismiss) {
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            DisplayContent(gradient = gradient, wrapeContent = wrapeContent, contentTopMargin = contentTopMargin, cardBackgroundColor = cardBackgroundColor, content)
        }
    }
}

@Composable
private fun DisplayContent(
    gradient: DialogGradient,
    wrapeContent: (@Composable () -> Unit)? = null,
    contentTopMargin: Dp = 0.dp,
    cardBackgroundColor: Color = colorWhite,
    content: @Composable () -> Unit
) {
    // The card's top sits contentTopMargin below the parent top. wrapeContent is pinned to that
    // same parent top and centred horizontally. With a margin, the overlay can stick out above the
    // card.
    ConstraintLayout {
        val (card, wrap) = createRefs()
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .constrainAs(card) {
                    top.linkTo(parent.top, margin = contentTopMargin)
                },
            shape = RoundedCornerShape(dp_20, dp_20, 0.dp, 0.dp),
            backgroundColor = cardBackgroundColor,
            elevation = dp_0
        ) {
            // The gradient brush is painted over cardBackgroundColor, so the card colour only
            // shows through where the gradient is transparent.
            Box(modifier = Modifier.background(brush = gradient.brush)) {
                content()
            }

        }
        // This box is declared after the card, so the overlay draws above the card where the two
        // overlap.
        Box(
            modifier = Modifier.constrainAs(wrap) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
            }
        ) {
            wrapeContent?.invoke()
        }
    }
}
