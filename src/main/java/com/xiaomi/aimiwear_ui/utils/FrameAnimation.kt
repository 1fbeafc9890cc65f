/*
 * Plays drawable frames as a Compose animation: a remembered index selects the image drawn, and a
 * coroutine keyed on the frame list, delay and loop flag advances it, with each change recomposing
 * the Image. A non-looping run stops when the index wraps back to the first frame and then calls
 * the end callback.
 */
package com.xiaomi.aimiwear_ui.utils

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import kotlinx.coroutines.delay

/**
 * 帧动画
 * 使用：
 * val resourceIds = intArrayOf(R.drawable.ic_animation_enter_memory_1, R.drawable.ic_animation_enter_memory_2,
 * R.drawable.ic_animation_enter_memory_3)
 * FrameAnimation(
 *                 modifier = Modifier,
 *                 frameResourceIds = resourceIds,
 *                 frameDelay = 1000L, // 每帧之间的时间，单位为毫秒
 *                 loop = true ,  不循环时,结束后 onAnimationEnd 回调。
 * 适用场景： 小  agb图， 起始帧和结束帧相同，才能保证视觉上连EN播放。
 */
@Composable
fun FrameAnimation(
    modifier: Modifier = Modifier,
    frameResourceIds: IntArray,
    frameDelay: Long,
    loop: Boolean,
    onAnimationEnd: (() -> Unit)? = null
) {
    // Nothing is drawn for an empty list, which also keeps the modulo below from dividing by zero.
    if (frameResourceIds.isEmpty()) return

    var frameIndex by remember { mutableStateOf(0) }

    LaunchedEffect(frameResourceIds, frameDelay, loop) {
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + this.javaClass.simpleName, "startFrameAnimation: $frameDelay, $loop")
        }
        while (true) {
            // The first step comes before any delay, so frame 0 shows only until the effect
            // starts; for example, three frames without looping go 1, 2, then wrap to 0 and stop
            // there.
            frameIndex = (frameIndex + 1) % frameResourceIds.size
            if (frameIndex == 0 && !loop) {
                onAnimationEnd?.invoke()
                break
            }
            delay(frameDelay)
            if (loop || frameIndex < frameResourceIds.size) {
                continue
            } else {
                break
            }
        }
    }

    Box(modifier, contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(id = frameResourceIds[frameIndex]),
            contentDescription = null,
        )
    }
}
