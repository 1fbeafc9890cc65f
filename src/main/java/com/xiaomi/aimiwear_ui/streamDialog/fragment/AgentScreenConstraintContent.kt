/*
 * Lays out the agent screen inside a ConstraintLayout scope: a cropped background filling the
 * parent, the fragment's top bar pinned to the top with status bar padding, a faded avatar image
 * below the bar, and the fragment's list screen filling the rest. Each call resets the scope,
 * recreates four refs and emits the children in that order. It then compares the scope's helpers
 * hash from before and after the pass and calls onHelpersChanged when they differ.
 */
package com.xiaomi.aimiwear_ui.streamDialog.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.xiaomi.aimiwear.sdk.base.extension.fadingBottomEdge
import com.xiaomi.aimiwear_ui.R
import com.xiaomi.aimiwear_ui.theme.dp_27
import com.xiaomi.aimiwear_ui.theme.dp_28
import com.xiaomi.aimiwear_ui.theme.dp_397

private class AgentScreenConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val fragment: AgentFragment,
    private val titleStr: String,
    private val onExit: () -> Unit,
    private val dirty: Int,
    private val iconUrl: String,
    private val avatarWidth: Dp,
    private val listOverlapOnAvatar: Dp
) : (Composer?, Int) -> Unit {

    override fun invoke(composer: Composer?, changed: Int) {
        // Captured before reset so this pass's constraint helpers can be compared with the
        // previous pass's at the end.
        val helpersHashCode = scope.helpersHashCode
        // Reset must come before createRefs so the four refs belong to this pass and not an
        // earlier one.
        scope.reset()
        val (backgroundRef, topBarRef, avatarRef, listRef) = scope.createRefs()

        with(scope) {
            Image(
                painter = painterResource(id = R.mipmap.ic_standby_bg),
                contentDescription = "",
                contentScale = ContentScale.Crop,
                modifier = Modifier.constrainAs(backgroundRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    // Fill-to-constraints stretches the background between all four parent edges,
                    // and Crop scales the picture to cover that area.
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
            )

            // Only top, start and end are linked, so the bar keeps its own measured height, and
            // the avatar hangs off its bottom.
            fragment.TopBar(
                modifier = Modifier
                    .constrainAs(topBarRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .statusBarsPadding(),
                title = titleStr,
                onExit = onExit,
                composer = composer,
                changed = 0x1000 or (dirty and 0x380) or ((dirty shl 3) and 0x70)
            )

            fragment.FadedImage(
                iconUrl = iconUrl,
                modifier = Modifier
                    .constrainAs(avatarRef) {
                        // The avatar sits dp_27 below the top bar and dp_28 in from each side.
                        top.linkTo(topBarRef.bottom, margin = dp_27)
                        start.linkTo(parent.start, margin = dp_28)
                        end.linkTo(parent.end, margin = dp_28)
                        // The width comes from the caller, while the height is fixed at dp_397
                        // whatever the screen size.
                        width = Dimension.value(avatarWidth)
                        height = Dimension.value(dp_397)
                    }
                    .fadingBottomEdge(.8F),
                composer = composer,
                _changed = ((dirty shr 3) and 0xe) or 0x200
            )

            // The list overlaps the bottom of the avatar by listOverlapOnAvatar
            fragment.ListScreen(
                modifier = Modifier
                    .constrainAs(listRef) {
                        // The negative margin pulls the list's top up into the avatar. Both top
                        // and bottom are linked with fill-to-constraints, so the list's height is
                        // whatever is left down to the parent bottom. For example, a 40 dp overlap
                        // starts the list 40 dp above the avatar's bottom.
                        top.linkTo(avatarRef.bottom, margin = -listOverlapOnAvatar)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    },
                composer = composer,
                _changed = 64
            )
        }

        // An unchanged helper set skips the callback, so the owner is told only when this pass
        // changed it.
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
