/*
 * Hosts a subclass's Compose UI in a fragment that is also a coroutine scope and owns one reused
 * loading dialog. onCreateView builds a ComposeView from contentView, and onViewCreated may paint
 * the page background. Coroutines launched on the fragment run on the main thread under a
 * supervisor job, and their uncaught exceptions are swallowed. onDestroyView hides the dialog and
 * onDestroy cancels the scope, so coroutines outlive the view but not the fragment.
 */
package com.xiaomi.aimiwear_ui.chat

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
import com.xiaomi.aimiwear_ui.dialog.LoadingDialog
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class BaseComposeFragment : Fragment(), CoroutineScope {
    open fun needDefaultbackground() = true

    /**
     * Created on first use, by showLoading or setCancelable, then kept for the fragment's
     * lifetime.
     */
    private val loadingDialog by lazy { LoadingDialog() }

    /**
     * Its handleException is empty, so uncaught coroutine failures in this scope are dropped
     * without any log.
     */
    val handlerCoroutine: CoroutineExceptionHandler = SilentExceptionHandler(CoroutineExceptionHandler)
    /**
     * A supervisor job lets one failing child coroutine leave its siblings and the scope running.
     */
    private val parentJob = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.Main + handlerCoroutine

    abstract val contentView: @Composable () -> Unit
    open fun getPageName() = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent(contentView)
        }
    }

    override fun onDestroy() {
        // Cancels parentJob, which stops running children; after this, coroutines launched here
        // are cancelled at once.
        cancel()
        super.onDestroy()
    }

    override fun onDestroyView() {
        hideLoading()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (needDefaultbackground()) {
            view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.pageBackground))
        }
    }

    fun setCancelable(cancelable: Boolean) {
        loadingDialog.isCancelable = cancelable
    }

    /**
     * Shows the dialog if it is not added, or re-adds it if it is added but hidden; if it is
     * already visible, nothing changes and loadingTips is ignored.
     */
    fun showLoading(loadingTips: String? = null) {
        runCatching {
            when {
                !loadingDialog.isAdded -> {
                    loadingDialog.show(childFragmentManager, "loadingview")
                    loadingDialog.setLoadingStyle(loadingTips)
                }
                !loadingDialog.isVisible -> {
                    // Added but not visible: remove it, then show it again.
                    try {
                        // A synchronous remove frees the "loadingview" tag before show adds the
                        // dialog again, even after state is saved.
                        childFragmentManager.beginTransaction()
                            .remove(loadingDialog)
                            .commitNowAllowingStateLoss()
                        loadingDialog.show(childFragmentManager, "loadingview")
                        loadingDialog.setLoadingStyle(loadingTips)
                    } catch (e: Exception) {
                        if (LOG_DEBUG) {
                            mLogHooker?.d(TAG_PREFIX + javaClass.simpleName, "re-show loadingDialog failed: $e")
                        }
                    }
                }
            }
        }.onFailure {
            // Failures are logged only when LOG_DEBUG is on and a hooker is set; otherwise they
            // are silent.
            if (LOG_DEBUG) {
                mLogHooker?.d(TAG_PREFIX + javaClass.simpleName, "loadingDialog--$it")
            }
        }
    }

    fun hideLoading() {
        runCatching {
            // Calls finishLoading only when the dialog is both added and visible.
            if (loadingDialog.isAdded && loadingDialog.isVisible) {
                // Only close if currently shown.
                loadingDialog.finishLoading()
            }
        }.onFailure {
            if (LOG_DEBUG) {
                mLogHooker?.d(TAG_PREFIX + javaClass.simpleName, "loadingDialog--$it")
            }
        }
    }

}
