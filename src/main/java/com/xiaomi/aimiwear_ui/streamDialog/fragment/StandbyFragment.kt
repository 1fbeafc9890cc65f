/*
 * Renders a full-screen standby screen: a cropped background, a title, a center animation, a hint
 * chosen by device category, a hang-up button and a bottom tip. The fragment's contentView builds
 * StandbyScreen and passes it an exit callback. That callback asks the speech engine to leave
 * standby and then finishes the hosting activity. In the layout, the title and animation stack
 * downward from the top, while the hint, button and tip chain upward from the bottom. The center
 * box keeps remembered state that swaps a one-shot entry animation for a looping one.
 */
package com.xiaomi.aimiwear_ui.streamDialog.fragment

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.xiaomi.ai.wear.spec.device.DeviceCategory
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.config.ConfigCache
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import com.xiaomi.aimiwear_ui.R
import com.xiaomi.aimiwear_ui.theme.dp_12
import com.xiaomi.aimiwear_ui.theme.dp_18
import com.xiaomi.aimiwear_ui.theme.dp_44
import com.xiaomi.aimiwear_ui.theme.dp_50
import com.xiaomi.aimiwear_ui.theme.dp_56
import com.xiaomi.aimiwear_ui.theme.dp_58
import com.xiaomi.aimiwear_ui.theme.dp_8
import com.xiaomi.aimiwear_ui.theme.sp_14
import com.xiaomi.aimiwear_ui.theme.sp_18
import com.xiaomi.aimiwear_ui.theme.sp_9
import com.xiaomi.aimiwear_ui.utils.FrameAnimation
import com.xiaomi.aimiwear_ui.utils.ResourceHelper

class StandbyFragment : BaseComposeFragment() {
    override val contentView: @Composable () -> Unit = {
        if (LOG_DEBUG) {
            // The safe call skips logging when mLogHooker is null, even with LOG_DEBUG on.
            mLogHooker?.d(TAG_PREFIX + "StandbyFragment", "contentView")
        }
        val context = requireContext()
        StandbyScreen(context) {
            // The engine is told to exit standby, tagged with this fragment's name, before the
            // activity finishes. The request therefore goes out while the fragment is still
            // attached.
            AiSpeechEngine.INSTANCE.exitStandby("StandbyFragment")
            // requireActivity throws if the fragment is detached when the callback runs.
            requireActivity().finish()
        }
    }

    @Composable
    fun StandbyScreen(context: Context, onExit: () -> Unit) {
        ConstraintLayout(
            modifier = Modifier.fillMaxSize()
        ) {
            // The six references let siblings anchor to one another, for example the hint to the
            // button and the button to the bottom tip.
            val (backRef, title, centerRef, hintRef, hangUpButton, bottomTips) = createRefs()
            Image(
                painter = painterResource(R.mipmap.ic_standby_bg),
                contentDescription = stringResource(R.string.app_name),
                modifier = Modifier.constrainAs(backRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    // With all four edges linked and both dimensions set to fillToConstraints, the
                    // background spans the whole layout. Crop then scales it to cover and trims
                    // the overflow.
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                },
                contentScale = ContentScale.Crop
            )

            // statusBarsPadding keeps the title clear of the status bar inset.
            Row(
                modifier = Modifier
                    .statusBarsPadding()
                    .padding(horizontal = dp_18, vertical = dp_8)
                    .constrainAs(title) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = stringResource(R.string.title_ac_standby),
                    modifier = Modifier.height(dp_56),
                    color = colorResource(R.color.white_80),
                    fontSize = sp_18,
                    textAlign = TextAlign.Center,
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = dp_50)
                    .constrainAs(centerRef) {
                        // The center box hangs under the title, so it moves down with the title's
                        // 56dp text height plus its vertical padding and status bar inset.
                        top.linkTo(title.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                contentAlignment = Alignment.Center
            ) {
                // The entry animation plays once, then the loop animation takes over
                var isEnterAnimalDone by remember { mutableStateOf(false) }
                // remember keeps the flag across recompositions, so once set it keeps the loop
                // branch selected. The flag resets only if this Box leaves composition.
                if (!isEnterAnimalDone) {
                    // Frames are looked up by name prefix and a count of 120, with a delay of 32
                    // each, so one full pass spans 120 × 32 = 3840 delay units.
                    FrameAnimation(
                        modifier = Modifier.fillMaxWidth(),
                        frameResourceIds = ResourceHelper.loadImageResourceIds(
                            context,
                            "standby_start_00",
                            120
                        ),
                        frameDelay = 32,
                        loop = false
                    ) {
                        // This runs when the non-looping animation completes. Writing the state
                        // triggers a recomposition that switches to the loop branch.
                        isEnterAnimalDone = true
                    }
                } else {
                    // With loop = true and no completion lambda, this animation repeats for as
                    // long as the screen stays composed.
                    FrameAnimation(
                        modifier = Modifier.fillMaxWidth(),
                        frameResourceIds = ResourceHelper.loadImageResourceIds(
                            context,
                            "standby_loop_00",
                            120
                        ),
                        frameDelay = 32,
                        loop = true,
                    )
                }
            }

            Text(
                text = stringResource(
                    when (ConfigCache.mDeviceInfo?.deviceCategory) {
                        // Earphone devices get their own hint. Any other category, or a null
                        // mDeviceInfo via the safe call, falls to the default tip.
                        DeviceCategory.EARPHONE -> R.string.tip_standby_listener_earphone
                        else -> R.string.tip_standby_listener
                    }
                ),
                modifier = Modifier.constrainAs(hintRef) {
                    // The hint sits 50dp above the hang-up button, so moving the button or the tip
                    // below it shifts the hint too.
                    bottom.linkTo(hangUpButton.top, margin = dp_50)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                color = colorResource(R.color.white_80),
                fontSize = sp_14,
                fontWeight = FontWeight.W500
            )

            IconButton(
                onClick = { onExit() },
                modifier = Modifier.constrainAs(hangUpButton) {
                    // The button sits 58dp above the bottom tip, which makes the lower group a
                    // bottom-up chain.
                    bottom.linkTo(bottomTips.top, margin = dp_58)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                content = {
                    Image(
                        painter = painterResource(R.mipmap.ic_standby_quit),
                        contentDescription = stringResource(R.string.content_standby_quit),
                        contentScale = ContentScale.Inside,
                        modifier = Modifier.size(dp_44)
                    )
                }
            )

            Text(
                text = stringResource(R.string.tip_standby_tips),
                modifier = Modifier
                    .navigationBarsPadding()
                    .constrainAs(bottomTips) {
                        // navigationBarsPadding is applied before constrainAs. The tip therefore
                        // sits 12dp plus the navigation bar inset above the parent's bottom.
                        bottom.linkTo(parent.bottom, margin = dp_12)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                color = colorResource(R.color.white),
                fontSize = sp_9,
            )
        }
    }

    companion object
}
