/*
 * Builds the memory screen inside a ConstraintLayout, with a title bar pinned to the top and a
 * content box filling the space below it. invoke first records the helpers hash and resets the
 * scope, then places both children. After that it compares the hash again and calls
 * onHelpersChanged when it differs. The content box shows either the web view or the no-network
 * view. A loading mask is layered over it, driven by the fragment's forceOffline, isWebViewLoaded
 * and keepLoadingForReload states.
 */
package com.xiaomi.aimiwear_ui.memory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.xiaomi.aimiwear_ui.R
import com.xiaomi.aimiwear_ui.components.CommonTitleBar
import com.xiaomi.aimiwear_ui.theme.colorChatPageBg

class ContentLayoutLambda(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val fragment: BaseMemoryFragment,
    private val onCloseClick: () -> Unit,
) {
    @Composable
    fun invoke() {
        val helpersHashCode = scope.helpersHashCode
        // Resetting drops the references and helpers from the previous pass, so both refs are
        // created fresh on every composition.
        scope.reset()
        val (titleRef, contentRef) = scope.createRefs()

        with(scope) {
            // The title bar gets an opaque background and zIndex 1, so it is drawn above the
            // content box and covers anything beneath it.
            CommonTitleBar(
                title = fragment.getString(R.string.libs_xiaoai_memory),
                modifier = Modifier
                    .constrainAs(titleRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .background(colorChatPageBg)
                    .zIndex(1f),
                closeBtnVisible = true,
                onclickBlock = onCloseClick
            )

            Box(
                modifier = Modifier.constrainAs(contentRef) {
                    top.linkTo(titleRef.bottom, 12.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    // fillToConstraints stretches the box from 12 dp below the title's bottom down
                    // to the parent's bottom.
                    height = Dimension.fillToConstraints
                },
                contentAlignment = Alignment.Center
            ) {
                fragment.NetworkAwareComponent(
                    networkContent = { fragment.WebViewScreen(modifier = Modifier.fillMaxSize()) },
                    noNetworkContent = { fragment.NoNetWorkView() }
                )
                // Show the loading mask until the page is loaded or while a reload is still settling
                if (!fragment.forceOffline.value &&
                    (!fragment.isWebViewLoaded.value || fragment.keepLoadingForReload.value)
                ) {
                    fragment.MemoryContentLoadingMask()
                }
            }
        }
        // Helper constraints changed during this pass, so the layout has to be re-measured
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
