/*
 * Renders a full-screen role-play standby page with Compose: a title and a circular avatar come
 * from the hosting activity's page config, a tip string depends on the device category, and a
 * hang-up button ends the session. contentView casts the activity to StreamActivity, so the
 * fragment only works inside that activity and throws otherwise. ScreenView takes plain values
 * plus an exit callback, and the hang-up button calls that callback. The callback stops standby on
 * the speech engine and then finishes the activity. All elements share one ConstraintLayout, and
 * the lower ones are stacked upward from the bottom text.
 */
package com.xiaomi.aimiwear_ui.streamDialog.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.xiaomi.ai.wear.spec.device.DeviceCategory
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.config.ConfigCache
import com.xiaomi.aimiwear_ui.R
import com.xiaomi.aimiwear_ui.streamDialog.StreamActivity
import com.xiaomi.aimiwear_ui.theme.*

class RolePlayFragment : BaseComposeFragment() {

    override val contentView = @Composable {
        // pageConfig() may return null, and then both the title and the icon URL fall back to
        // empty strings; the first component is the title and the second is the avatar URL.
        val pageConfig = (requireActivity() as StreamActivity).pageConfig()
        val titleStr = pageConfig?.first ?: ""
        val iconUrl = pageConfig?.second ?: ""
        ScreenView(titleStr, iconUrl) {
            // Standby is exited on the engine before the activity is finished, so the engine state
            // is changed while the page still exists.
            AiSpeechEngine.INSTANCE.exitStandby("RolePlayFragment")
            requireActivity().finish()
        }
    }

    @Composable
    private fun ScreenView(titleStr: String, iconUrl: String, onExit: () -> Unit) {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            // Six references are created and destructured here; each one is bound below by exactly
            // one constrainAs block.
            val (bgRef, title, boxRef, tipRef, hangUpButton, bottomTips) = createRefs()
            // The background is linked to all four parent edges, and fillToConstraints stretches
            // it to the whole layout; Crop fills it without distortion and cuts any overflow.
            Image(
                painter = painterResource(R.mipmap.ic_standby_bg),
                contentDescription = "",
                modifier = Modifier.constrainAs(bgRef) {
                    this.top.linkTo(parent.top)
                    this.start.linkTo(parent.start)
                    this.end.linkTo(parent.end)
                    this.bottom.linkTo(parent.bottom)
                    this.width = Dimension.fillToConstraints
                    this.height = Dimension.fillToConstraints
                },
                contentScale = ContentScale.Crop
            )

            // statusBarsPadding keeps the title row below the system status bar before the row is
            // anchored to the top of the parent.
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
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = titleStr,
                    modifier = Modifier.height(height = dp_56),
                    color = colorResource(id = R.color.white_80),
                    fontSize = sp_18,
                    textAlign = TextAlign.Center
                )
            }

            //头像背景
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(colorWhite)
                    .constrainAs(boxRef) {
                        // The avatar sits 96 below the title's bottom edge and is centred
                        // horizontally. It is a 245 square clipped to a circle with a white
                        // background, and it holds a 240 image, so the white can show around the
                        // image's edge.
                        this.top.linkTo(title.bottom, margin = dp_96)
                        this.start.linkTo(parent.start)
                        this.end.linkTo(parent.end)
                        this.width = Dimension.value(dp_245)
                        this.height = Dimension.value(dp_245)
                    },
            ) {
                // The image loads asynchronously from the URL. An empty URL from a missing page
                // config leaves only the white circle.
                AsyncImage(
                    model = iconUrl,//头像url
                    contentDescription = "",
                    modifier = Modifier
                        .size(dp_240)
                        .clip(CircleShape),
                    contentScale = ContentScale.FillBounds,
                    filterQuality = FilterQuality.Medium,
                )
            }
            //提示
            val tip = when (ConfigCache.mDeviceInfo?.deviceCategory) {
                // Only the earphone category gets its own tip; null device info or any other
                // category uses the generic standby tip.
                DeviceCategory.EARPHONE -> {
                    R.string.tip_standby_listener_earphone
                }
                else -> {
                    R.string.tip_standby_listener
                }
            }
            Text(
                text = stringResource(tip),
                modifier = Modifier.constrainAs(tipRef) {
                    // The vertical chain is built from the bottom up: the tip is 50 above the
                    // hang-up button, the button is 58 above the bottom tips, and the bottom tips
                    // are 12 above the parent's bottom.
                    this.bottom.linkTo(hangUpButton.top, margin = dp_50)
                    this.start.linkTo(parent.start)
                    this.end.linkTo(parent.end)
                },
                color = colorResource(id = R.color.white_80),
                fontSize = sp_14,
                fontWeight = FontWeight.W500
            )

            // The click only forwards to onExit, so this composable never touches the engine or
            // the activity directly.
            IconButton(
                onClick = { onExit() },
                modifier = Modifier.constrainAs(hangUpButton) {
                    bottom.linkTo(bottomTips.top, margin = dp_58)
                    this.start.linkTo(parent.start)
                    this.end.linkTo(parent.end)
                },
                content = { RolePlayHangUpIcon() }
            )
            // navigationBarsPadding lifts the bottom text above the system navigation bar, and
            // everything chained above it moves up too.
            Text(
                text = stringResource(id = R.string.tip_standby_tips),
                modifier = Modifier
                    .navigationBarsPadding()
                    .constrainAs(bottomTips) {
                        bottom.linkTo(parent.bottom, margin = dp_12)
                        this.start.linkTo(parent.start)
                        this.end.linkTo(parent.end)
                    },
                color = colorResource(id = R.color.white),
                fontSize = sp_9
            )
        }

    }

}
