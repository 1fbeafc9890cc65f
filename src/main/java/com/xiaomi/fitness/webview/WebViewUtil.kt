/*
 * Shared helpers for the web view code. They dispose an RxJava subscription while it is still
 * live, turn a throwable's stack trace into text, and check whether the current region is China.
 */
package com.xiaomi.fitness.webview

import com.mi.earphone.login.export.RegionManager
import com.mi.earphone.login.export.getInstance
import io.reactivex.rxjava3.disposables.Disposable
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Locale

object WebViewUtil {
    const val TAG = "|WEBVIEW|"

    const val OPTION_SHARE_TYPE = "share"

    @JvmStatic
    fun releaseDisposable(disposable: Disposable?) {
        // A null or already disposed Disposable is left alone, so calling this more than once does
        // no harm.
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }


    @JvmStatic
    fun getThrowableString(e: Throwable): String? {
        var errorString: String?
        try {
            // The stack trace is printed into an in-memory writer; if that throws, the exception's
            // message is returned instead, and it may be null.
            val stringWriter = StringWriter()
            val printWriter = PrintWriter(stringWriter, true)
            e.printStackTrace(printWriter)
            printWriter.flush()
            stringWriter.flush()
            errorString = stringWriter.toString()
        } catch (ex: Exception) {
            errorString = ex.message
        }
        return errorString
    }


    /**
     * The region is lowercased in the US locale before comparing, so both "CN" and "cn" count as
     * China.
     */
    fun isInnerCN() = RegionManager.getInstance().currentRegion.lowercase(Locale.US) == "cn"

    // 判断是否在国内
    fun isSupportHealth() = isInnerCN()


}
