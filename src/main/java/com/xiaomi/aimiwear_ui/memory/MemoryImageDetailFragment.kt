/*
 * Shows one remote image full screen. The URL is read from the "show_url" argument and downloaded
 * on the IO dispatcher into a JPEG in the cache. The load's progress is published as an ImageState
 * to FullScreenImagePreview. Tips and toast effects from BaseHistoryViewModel are collected and
 * shown as toasts. Back and dismiss both pop the navigation back stack, and save hands the cached
 * file to the view model.
 */
package com.xiaomi.aimiwear_ui.memory

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear_ui.chat.BaseHistoryViewModel
import com.xiaomi.aimiwear_ui.chat.ChatHistoryEffect
import com.xiaomi.aimiwear_ui.chat.ImageState
import com.xiaomi.aimiwear_ui.components.FullScreenImagePreview
import com.xiaomi.aimiwear_ui.utils.DateTimeUtils
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MemoryImageDetailFragment : Fragment() {

    /**
     * The getter calls ViewModelProvider on every access, but the provider returns the same
     * instance stored for this fragment each time.
     */
    private val viewModel: BaseHistoryViewModel
        get() = ViewModelProvider(this)[BaseHistoryViewModel::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        return ComposeView(requireContext()).apply {
            setContent {
                val context = LocalContext.current
                // A missing argument becomes an empty string instead of null, and that string
                // still goes to downloadToCache.
                val url = arguments?.getString("show_url") ?: ""

                // With no keys, the producer runs once when it enters composition and moves
                // Initial to Loading, then to Success with the file or to Error.
                val state = produceState<ImageState>(initialValue = ImageState.Initial) {
                    value = ImageState.Loading
                    val file = downloadToCache(context, url)
                    value = if (file != null) ImageState.Success(file) else ImageState.Error("下载失败")
                }

                // 收集 ViewModel 的提示事件
                LaunchedEffect(Unit) {
                    // The Unit key starts this collector once, and it runs until the composable
                    // leaves composition.
                    viewModel.mEffect.collect { effect ->
                        when (effect) {
                            is ChatHistoryEffect.ShowTips -> {
                                toastImpl(effect.msg)
                            }
                            is ChatHistoryEffect.Toast -> {
                                // String resources are resolved through the fragment, so this
                                // relies on the fragment still being attached.
                                val message = getString(effect.stringResId) // 将资源 ID 转换为字符串
                                toastImpl(message)
                            }
                            else -> {}
                        }
                    }
                }

                BackHandler {
                    findNavController().popBackStack()
                }

                FullScreenImagePreview(
                    imageState = state.value,
                    onDismiss = {
                        findNavController().popBackStack()
                    },
                    onSaveToGallery = {
                        if (state.value is ImageState.Success) {
                            // state.value is read again and cast explicitly because the earlier
                            // type check does not smart-cast it.
                            viewModel.saveToGallery(this@MemoryImageDetailFragment, (state.value as ImageState.Success).imageFile)
                        }
                    },
                    false
                )

            }
        }
    }

    private fun toastImpl(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * The work moves to Dispatchers.IO because Glide's submit().get() blocks until the bitmap is
     * ready.
     */
    private suspend fun downloadToCache(context: Context, url: String): File? = withContext(Dispatchers.IO) {
        try {
            // The external cache directory can be null, so the internal cache is used as a
            // fallback.
            val cacheDir = context.externalCacheDir ?: context.cacheDir
            // The URL hash and the formatted current time are combined, so loading the same URL
            // again produces a separate file.
            val fileName = "${url.hashCode()}${DateTimeUtils.formatyMdHs(System.currentTimeMillis())}.jpg"
            val file = File(cacheDir, fileName)
            val bitmap: Bitmap = Glide.with(context)
                .asBitmap()
                .load(url)
                .submit()
                .get()
            // use closes the stream even if compress throws, and quality 100 keeps the least-lossy
            // JPEG.
            FileOutputStream(file).use { out: FileOutputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            }
            return@withContext file
        } catch (e: Exception) {
            // Any failure, whether loading, decoding or writing, is logged and turned into null,
            // which the producer shows as Error.
            aiLogE("downloadToCache failed", e)
            return@withContext null
        }
    }

}
