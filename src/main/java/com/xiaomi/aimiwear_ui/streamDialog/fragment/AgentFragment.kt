/*
 * Renders an agent chat page inside StreamActivity with Compose: an avatar image fading into
 * white, a one-line title bar with an exit tap target, and a list of chat records held by
 * AgentViewModel. The title, avatar and session id are each taken from the activity's page config,
 * then from MiLiteComponent's agent image info, then from a fallback. Once a session id resolves,
 * the view model receives an InsertWelcome event, and the isWeChatEnable flag keeps that from
 * being sent twice. onViewCreated starts the view model's speech chat observation, and the list
 * scrolls itself whenever the record count or the last response text changes.
 */
package com.xiaomi.aimiwear_ui.streamDialog.fragment

import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.ViewModelProvider
import coil.compose.AsyncImage
import com.xiaomi.ai.internal.database.ChatRecord
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.base.extension.fadingTopEdge
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import com.xiaomi.aimiwear_ui.R
import com.xiaomi.aimiwear_ui.service.MiLiteComponent
import com.xiaomi.aimiwear_ui.streamDialog.StreamActivity
import com.xiaomi.aimiwear_ui.streamDialog.domain.AgentEvent
import com.xiaomi.aimiwear_ui.streamDialog.vm.AgentViewModel
import com.xiaomi.aimiwear_ui.theme.Color00AFFA
import com.xiaomi.aimiwear_ui.theme.Dp_160
import com.xiaomi.aimiwear_ui.theme.Dp_20
import com.xiaomi.aimiwear_ui.theme.Dp_251
import com.xiaomi.aimiwear_ui.theme.Dp_28
import com.xiaomi.aimiwear_ui.theme.Dp_384
import com.xiaomi.aimiwear_ui.theme.Dp_397
import com.xiaomi.aimiwear_ui.theme.Dp_8
import com.xiaomi.aimiwear_ui.theme.Dp_80
import java.util.Date

class AgentFragment : BaseComposeFragment() {

    /**
     * Scoped to this fragment and created on first access, which is either onViewCreated or the
     * first composition.
     */
    internal val viewModel by lazy { ViewModelProvider(this)[AgentViewModel::class.java] }

    /**
     * pageConfig() is read as a triple: first is the title, second the avatar URL, third the
     * session id; the whole triple may be null.
     */
    override val contentView: @Composable (() -> Unit) = {
        val activity = (requireActivity() as StreamActivity)
        val config = activity.pageConfig()
        val agentInfo = MiLiteComponent.getAgentImageInfo()
        val titleStr = remember {
            // Each candidate passes through ifEmpty { null }, so an empty string falls through to
            // the next source just as null does, ending at the string resource.
            mutableStateOf(
                config?.first?.ifEmpty { null }
                    ?: agentInfo?.pageTitle?.ifEmpty { null }
                    ?: resources.getString(R.string.libs_agent_english)
            )
        }
        val iconUrl = remember {
            // Same order as the title: config avatar, then agentInfo.avatar, then the fixed URL.
            mutableStateOf(
                config?.second?.ifEmpty { null }
                    ?: agentInfo?.avatar?.ifEmpty { null }
                    ?: "https://cdn.example/anonymous/file/5089ab2c3e4ffcdad9739d742895ea01107676059ac01c00102d3a9e6c"
            )
        }
        val isWeChatEnable = remember {
            // Becomes true only after InsertWelcome has been sent, and blocks any further welcome
            // inserts for this remembered state.
            mutableStateOf(
                false
            )
        }
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + "AgentFragment", "contentView, agentInfo = $agentInfo, config = $config")
        }

        // Re-reads the page config and inserts the welcome record once a session id is known
        fun updateConfig() {
            val pageConfig = (requireActivity() as StreamActivity).pageConfig()
            val imageInfo = MiLiteComponent.getAgentImageInfo()
            val title = pageConfig?.first?.ifEmpty { null }
                ?: imageInfo?.pageTitle?.ifEmpty { null }
                ?: resources.getString(R.string.libs_agent_english)
            // Writing only on change avoids invalidating readers of the state when the resolved
            // value is the same.
            if (titleStr.value != title) {
                titleStr.value = title
            }
            val icon = pageConfig?.second?.ifEmpty { null }
                ?: imageInfo?.avatar?.ifEmpty { null }
                ?: "https://cdn.example/anonymous/file/5089ab2c3e4ffcdad9739d742895ea01107676059ac01c00102d3a9e6c"
            if (iconUrl.value != icon) {
                iconUrl.value = icon
            }
            // The third fallback is the speech engine's transaction id; if all three are null or
            // empty, no welcome record is inserted and the flag stays false.
            val sessionId = pageConfig?.third?.ifEmpty { null }
                ?: imageInfo?.sessionId?.ifEmpty { null }
                ?: AiSpeechEngine.INSTANCE.transactionId?.ifEmpty { null }
            val welcomeDesc = imageInfo?.desc?.ifEmpty { null }
            if (!sessionId.isNullOrEmpty() && !isWeChatEnable.value) {
                if (LOG_DEBUG) {
                    mLogHooker?.d(
                        TAG_PREFIX + "AgentFragment",
                        "Loading records with sessionId = $sessionId, welcomeDesc = $welcomeDesc"
                    )
                }
                // A missing description is sent as an empty string rather than null.
                viewModel.sendEvent(AgentEvent.InsertWelcome(sessionId, welcomeDesc ?: ""))
                isWeChatEnable.value = true
            }
        }

        LaunchedEffect(Unit) {
            updateConfig()
        }
        LaunchedEffect(Unit) {
            // Calls updateConfig again only if the first pass found no session id, so a duplicate
            // InsertWelcome is avoided.
            if (!isWeChatEnable.value) {
                updateConfig()
            }
        }
        AgentScreen(titleStr.value, iconUrl.value, AgentExitAction(this))
    }

    // Records more than three minutes apart
    internal fun isSatisfiedMaxTimeInterval(previous: ChatRecord?, current: ChatRecord): Boolean {
        val previousTime = previous?.timestamp ?: 0L
        return current.timestamp - previousTime >= 180000L
    }

    @Composable
    fun AgentScreen(titleStr: String, iconUrl: String, onExit: () -> Unit) {
        BoxWithConstraints(modifier = Modifier
            .fillMaxSize()
            .background(Color00AFFA)) {
            // Leaves 28dp on each side and caps the width at 384dp; a 360dp-wide screen gives
            // 304dp.
            val avatarWidth = minOf(
                maxWidth - Dp_28 - Dp_28, AVATAR_MAX_WIDTH
            )
            // The constant already lies inside 0.42..0.65, so the clamp leaves it unchanged. The
            // height then works out to about 397 × 0.4836 ≈ 192dp, which is inside the 160..251dp
            // clamp.
            val heightRatio = 0.4836272f.coerceIn(0.42f, 0.65f)
            val avatarHeight = (Dp_397 * heightRatio).coerceIn(Dp_160, Dp_251)
            ConstraintLayout(
                modifier = Modifier.fillMaxSize(),
            ) {
                // The image and the top bar are both anchored to the parent top, so the bar
                // overlays the avatar. The list starts below the bar, not below the avatar, and it
                // is drawn after the image, so it covers the image's lower part.
                val (icon, title, list) = createRefs()
                FadedImage(
                    url = iconUrl,
                    modifier = Modifier.constrainAs(icon) {
                        top.linkTo(parent.top)
                        centerHorizontallyTo(parent)
                        width = Dimension.value(avatarWidth)
                        height = Dimension.value(avatarHeight)
                    }
                )
                TopBar(
                    modifier = Modifier.constrainAs(title) {
                        top.linkTo(parent.top)
                    },
                    titleStr = titleStr,
                    onExit = onExit
                )
                ListScreen(
                    modifier = Modifier.constrainAs(list) {
                        top.linkTo(title.bottom)
                        bottom.linkTo(parent.bottom)
                        // fillToConstraints stretches the list from the bar's bottom to the
                        // parent's bottom, so it scrolls within that space.
                        height = Dimension.fillToConstraints
                    }
                )
            }
        }
    }

    @Composable
    fun FadedImage(url: String, modifier: Modifier) {
        Box(modifier = modifier) {
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter),
                contentScale = ContentScale.Fit
            )
            // This 80dp gradient from transparent to white, placed at the bottom of the box,
            // blends the image's lower edge into a white backdrop.
            Box(
                modifier = Modifier
                    .height(Dp_80)
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(
                                Color.Transparent,
                                Color.White
                            )
                        )
                    )
                    .align(Alignment.BottomCenter)
            )
        }
    }


    @Composable
    fun ListScreen(modifier: Modifier) {
        val listState = rememberLazyListState()
        // Reading the size and the last record's responseContent value here makes them effect
        // keys, so streamed growth of the last reply restarts the scroll even when no record is
        // added.
        val toIndex = viewModel.records.size
        val lastContent = viewModel.records.lastOrNull()?.responseContent?.value
        LaunchedEffect(toIndex, lastContent) {
            // lastIndex + 1 is the trailing spacer item; with 3 records it targets index 3, so the
            // bottom padding comes into view. With no records it is 0 and nothing scrolls.
            val toIndexScroll = viewModel.records.lastIndex + 1
            if (toIndexScroll > 0) {
                listState.animateScrollToItem(toIndexScroll)
            }
        }
        Box(modifier = modifier) {
            LazyColumn(
                modifier = Modifier
                    .navigationBarsPadding()
                    .padding(top = Dp_8)
                    .fadingTopEdge(0.2f), // 顶部滚动渐变遮罩
                state = listState,
                contentPadding = PaddingValues(horizontal = Dp_28, vertical = Dp_20),
                verticalArrangement = Arrangement.spacedBy(Dp_20) // 消息间距
            ) {
                val records = viewModel.records
                itemsIndexed(records) { index, record ->
                    if (isSatisfiedMaxTimeInterval(records.getOrNull(index - 1), record)) {
                        // getTimeFormat follows the device's 12- or 24-hour setting.
                        BasicText(text = DateFormat.getTimeFormat(requireContext()).format(Date(record.timestamp)))
                    }
                    // A record whose response content is null shows an empty line.
                    BasicText(text = record.responseContent?.value.orEmpty())
                }

                item {
                    Spacer(Modifier.height(Dp_20))
                }
            }
        }
    }

    @Composable
    fun TopBar(modifier: Modifier, titleStr: String, onExit: () -> Unit) {
        ConstraintLayout(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = Dp_28, vertical = Dp_8)
        ) {
            val (close, title) = createRefs()
            // The close target is an invisible 28dp Spacer: it only receives taps that call onExit
            // and draws nothing.
            Spacer(
                modifier = Modifier
                    .size(Dp_28)
                    .clickable(onClick = onExit)
                    .constrainAs(close) {
                        start.linkTo(parent.start)
                        centerVerticallyTo(parent)
                    }
            )
            // The title fills the width from 8dp past the close target to the parent end, and any
            // overflow is cut to one line with an ellipsis.
            BasicText(
                text = titleStr,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.constrainAs(title) {
                    start.linkTo(close.end, Dp_8)
                    end.linkTo(parent.end)
                    centerVerticallyTo(parent)
                    width = Dimension.fillToConstraints
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + "AgentFragment", "onViewCreated")
        }
        // Runs after super.onViewCreated and passes the fragment's lifecycle to the view model.
        viewModel.observerAiSpeechChat(lifecycle)
    }

    companion object {
        /**
         * Upper bound for the avatar width computed in AgentScreen.
         */
        private val AVATAR_MAX_WIDTH = Dp_384
    }

}
