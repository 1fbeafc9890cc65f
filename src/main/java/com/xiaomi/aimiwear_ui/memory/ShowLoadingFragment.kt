/*
 * Gives subclass fragments one lazily created loading dialog to show and hide. Both calls swallow
 * any exception and log it only when debug logging is on.
 */
package com.xiaomi.aimiwear_ui.memory

import androidx.fragment.app.Fragment
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.MLogHooker
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear_ui.dialog.LoadingDialog

abstract class ShowLoadingFragment : Fragment() {
    private val loadingDialog: LoadingDialog by lazy { LoadingDialog() }

    fun hideLoading() {
        runCatching {
            loadingDialog.finishLoading()
        }.onFailure { ex ->
            if (LOG_DEBUG) {
                MLogHooker?.d(TAG_PREFIX + this::class.java.simpleName, "loadingDialog---->${ex}")
            }
        }
    }

    fun showLoading(style: String? = null) {
        runCatching {
            // The isAdded check stops a second call from showing the already attached dialog
            // again. The style is applied only after a fresh show, so a repeated call leaves the
            // current style in place.
            if (!loadingDialog.isAdded) {
                loadingDialog.show(childFragmentManager, "loadingview")
                loadingDialog.setLoadingStyle(style)
            }
        }.onFailure { ex ->
            if (LOG_DEBUG) {
                MLogHooker?.d(TAG_PREFIX + this::class.java.simpleName, "loadingDialog---->${ex}")
            }
        }
    }
}
