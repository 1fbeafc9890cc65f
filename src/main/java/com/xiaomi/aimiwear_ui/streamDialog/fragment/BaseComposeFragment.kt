/*
 * Base fragment that hosts a Compose tree and also serves as a coroutine scope. onCreateView wraps
 * the subclass's contentView in a ComposeView that is disposed when the view tree's lifecycle is
 * destroyed. onViewCreated then paints the default page background unless a subclass opts out.
 * Coroutines launched on the fragment run on the main dispatcher under a supervisor job with the
 * silent exception handler, so one failing child does not cancel the others. onDestroy cancels all
 * of them.
 */
package com.xiaomi.aimiwear_ui.streamDialog.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import com.xiaomi.aimiwear_ui.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class BaseComposeFragment() : Fragment(), CoroutineScope {
    val handlerCoroutine: CoroutineExceptionHandler = BaseComposeExceptionHandler(CoroutineExceptionHandler.Key)

    private val parentJob = SupervisorJob()

    /**
     * The context is rebuilt on each read from the same job and handler, so every launch shares
     * one parent.
     */
    override val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.Main + handlerCoroutine

    open fun needDefaultbackground() = true

    /**
     * Read only in onCreateView, so a subclass must have it ready before its view is created.
     */
    abstract val contentView: @Composable () -> Unit


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent(content = contentView)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (needDefaultbackground()) {
            view.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.pageBackground
                )
            )
        }
    }

    // No loading dialog is shown; a failure is only logged
    fun showLoading() {
        runCatching {
        }.onFailure {
            if (LOG_DEBUG) {
                mLogHooker?.d(TAG_PREFIX + javaClass.simpleName, "loadingDialog---->$it")
            }
        }
    }

    // No loading dialog is dismissed; a failure is only logged
    fun hideLoading() {
        runCatching {
        }.onFailure {
            if (LOG_DEBUG) {
                mLogHooker?.d(TAG_PREFIX + javaClass.simpleName, "loadingDialog---->$it")
            }
        }
    }

    open fun getPageName(): String {
        return ""
    }

    open fun onEmptyBtnClick() {}

    override fun onDestroyView() {
        hideLoading()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Cancels the supervisor job here rather than in onDestroyView, so coroutines outlive the
        // view until the fragment itself is destroyed.
        cancel()
        super.onDestroy()
    }
}
