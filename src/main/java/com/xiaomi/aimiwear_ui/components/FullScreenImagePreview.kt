/*
 * Shows a full-screen black overlay that previews an image according to its loading state: a
 * spinner while loading, a low-resolution preview with a spinner, a zoomable view once loading
 * succeeds, or error text. The overlay fades in on first composition, and a delayed dismissal lets
 * the fade-out finish before the caller's callback runs. While the overlay is shown, the status
 * and navigation bars are painted black, and their previous colors are restored when it leaves
 * composition. The native zoom view made inside AndroidView is kept in shared state so the
 * tap-gesture handler can drive its zoom.
 */
package com.xiaomi.aimiwear_ui.components

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.PointF
import android.net.Uri
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.rememberAsyncImagePainter
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear_ui.R
import com.xiaomi.aimiwear_ui.chat.ImageState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.xiaomi.aimiwear_ui.theme.dp_16
import com.xiaomi.aimiwear_ui.theme.dp_28
import com.xiaomi.aimiwear_ui.theme.dp_30
import com.xiaomi.aimiwear_ui.theme.dp_32
import com.davemorrissey.labs.subscaleview.ImageSource

@SuppressLint("ResourceAsColor")
@Composable
fun FullScreenImagePreview(
    imageState: ImageState,
    onDismiss: () -> Unit,
    onSaveToGallery: () -> Unit,
    isDelay: Boolean = true
) {
    // Holds the SubsamplingScaleImageView created in the AndroidView factory. It stays null until
    // the Success branch composes. Because pointerInput is keyed on this value, the gesture
    // handler restarts once the view exists.
    val scaleImageView = remember { mutableStateOf<SubsamplingScaleImageView?>(null) }

    // Starts false so the first frame draws at alpha 0. The LaunchedEffect then flips it to true,
    // and handleDismiss sets it back to false. It also gates the BackHandler.
    val isVisible = remember { mutableStateOf(false) }
    // Animates between 0 and 1 over 150 ms and feeds both the layer alpha and the background
    // alpha, so the two multiply. For example, midway through a fade at 0.5, the black background
    // ends up at an effective 0.25.
    val animateAlpha by animateFloatAsState(
        targetValue = if (isVisible.value) 1f else 0f,
        animationSpec = tween(150)
    )
    // This host view is used both for postDelayed and to reach the Activity window.
    val view = LocalView.current

    // 控制图标显示状态
    val showControls = remember { mutableStateOf(true) }

    // Keyed on Unit, so it runs once each time the preview enters composition.
    LaunchedEffect(Unit) {
        isVisible.value = true
    }

    // When isDelay is true, it hides the overlay first, which starts the fade-out and disables the
    // BackHandler. It then calls onDismiss after 150 ms, the same length as the tween, so the
    // callback lands after the fade ends. Otherwise it dismisses at once with no fade.
    fun handleDismiss(
        view: View,
        onDismiss: () -> Unit,
        isVisible: MutableState<Boolean>,
        isDelay: Boolean
    ) {
        if (isDelay) {
            isVisible.value = false
            view.postDelayed({
                onDismiss()
            }, 150)
        } else {
            onDismiss()
        }
    }

    // Enabled only while visible, so a second back press during the fade-out is not intercepted
    // here.
    BackHandler(enabled = isVisible.value) {
        handleDismiss(view, onDismiss, isVisible, isDelay)
    }

    DisposableEffect(Unit) {
        // Requires the view's context to be an Activity itself; any other context type would fail
        // this cast.
        val window = (view.context as Activity).window
        // The original colors are captured before they are overwritten so that onDispose can put
        // them back.
        val originalColors = window.statusBarColor to window.navigationBarColor
        window.statusBarColor = Color.Black.toArgb()
        window.navigationBarColor = Color.Black.toArgb()

        onDispose {
            window.statusBarColor = originalColors.first
            window.navigationBarColor = originalColors.second
        }
    }

    // A tap on the background calls onDismiss at once, without the fade. Taps on the zoom view are
    // consumed by its own detector, which uses the delayed path instead.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer {
                alpha = animateAlpha
            }
            .background(Color.Black.copy(alpha = animateAlpha))
            .statusBarsPadding()
            .clickable {
                onDismiss() }
    ) {
        // Runs on every recomposition of the box content, not only when the state changes.
        aiLogi("imageState:$imageState")
        // 根据加载状态显示不同内容
        when (imageState) {
            is ImageState.Loading -> {
                // The spinner's alpha follows the fade, so it appears and disappears together with
                // the background.
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White.copy(alpha = animateAlpha),
                )
            }

            is ImageState.LoadingWithPreview -> {
                // 显示预览图
                val painter = rememberAsyncImagePainter(
                    model = imageState.preViewImageFile,
                )

                // ContentScale.Fit keeps the preview's aspect ratio inside the screen while the
                // full image is still pending.
                Image(
                    painter = painter,
                    contentDescription = "预览图",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit
                )

                // 显示加载指示
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White.copy(alpha = animateAlpha),
                )
            }

            is ImageState.Success -> {
                // The factory runs once to create the view. The update block runs on each
                // recomposition and calls setImage again with the current file.
                AndroidView(
                    factory = { context ->
                        SubsamplingScaleImageView(context).apply {
                            // Publishing the instance changes the pointerInput key, which restarts
                            // the tap detector with a non-null view.
                            scaleImageView.value = this
                            setDoubleTapZoomStyle(2)
                            setPanLimit(1)
                            setOnImageEventListener(object : SubsamplingScaleImageView.OnImageEventListener {
                                override fun onReady() {}
                                // Re-shows the close and save controls once the full image has
                                // decoded.
                                override fun onImageLoaded() {
                                    showControls.value = true
                                }

                                override fun onPreviewLoadError(e: Exception) {
                                    // Load errors are only logged, so the screen keeps showing
                                    // whatever was last drawn.
                                    aiLogE("onPreviewLoadError Image load failed $e", e)
                                }

                                override fun onImageLoadError(e: Exception) {
                                    aiLogE("onImageLoadError Image load failed $e", e)
                                }

                                override fun onTileLoadError(e: Exception) {
                                    aiLogE("onTileLoadError Image load failed $e", e)
                                }

                                override fun onPreviewReleased() {}
                            })
                        }
                    },
                    modifier = Modifier
                        .fillMaxSize()
                        .pointerInput(scaleImageView.value) {
                            // A double tap resets the view when it is zoomed past its minimum
                            // scale. Otherwise it zooms to maxScale centred on the tapped point,
                            // converted to source coordinates; if that conversion returns null,
                            // nothing happens. In onTap, view is the LocalView, and the delay is
                            // always applied regardless of isDelay.
                            detectTapGestures(
                                onDoubleTap = { offset ->
                                    scaleImageView.value?.let { view ->
                                        if (view.scale > view.minScale) {
                                            view.resetScaleAndCenter()
                                        } else {
                                            view.viewToSourceCoord(PointF(offset.x, offset.y))?.let { sCenter ->
                                                view.setScaleAndCenter(
                                                    view.maxScale,
                                                    sCenter,
                                                )
                                            }
                                        }
                                    }
                                },
                                onTap = {
                                    handleDismiss(view, onDismiss, isVisible, true)
                                },
                            )
                        },
                    update = { view ->
                        try {
                            view.setImage(ImageSource.uri(Uri.fromFile(imageState.imageFile)))
                        } catch (e: Exception) {
                            aiLogE("Image load failed", e)
                        }
                    }
                )
                // Drawn after the AndroidView, so the controls sit above the zoomable image.
                AnimatedVisibility(
                    visible = showControls.value,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    Box(modifier = Modifier.fillMaxSize()) {
                        // Calls onDismiss directly, skipping the fade-out used by a tap on the
                        // image.
                        IconButton(
                            onClick = onDismiss,
                            modifier = Modifier
                                .align(Alignment.TopStart)
                                .padding(dp_16)
                        ) {
                            Icon(
                                imageVector = Icons.Rounded.Close,
                                contentDescription = "关闭预览",
                                tint = Color.Companion.White,
                                modifier = Modifier.size(dp_32)
                            )
                        }
                        // Saving is left entirely to the caller; this button only forwards the
                        // click.
                        IconButton(
                            onClick = onSaveToGallery,
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(end = dp_28, bottom = dp_30)
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.icon_save_to_local),
                                contentDescription = stringResource(R.string.save_to_gallery),
                                tint = Color.Companion.White,
                                modifier = Modifier.size(dp_32)
                            )
                        }
                    }
                }
            }

            is ImageState.Error -> {
                // 显示错误状态
                Text(
                    text = "加载失败",
                    color = Color.Companion.White,
                    modifier = Modifier.align(Alignment.Center)
                )
            }

            // The Initial state draws nothing but the black background.
            ImageState.Initial -> {}
        }
    }
}
