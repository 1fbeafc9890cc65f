/*
 * Gives view models a coroutine scope whose coroutines run on the main dispatcher under a
 * supervisor job, so one failing child does not cancel its siblings. Uncaught failures reach the
 * logging handler, and clearing the view model cancels the job and with it the coroutines started
 * in this scope.
 */
package com.xiaomi.aimiwear_ui.chat

import android.util.Log
import androidx.lifecycle.ViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class BaseViewModel : ViewModel(), CoroutineScope {
    private val baseViewModelJob = SupervisorJob()

    /**
     * This handler logs uncaught exceptions, so a failing child coroutine does not crash the
     * app but is still reported.
     */
    val handlerCoroutine: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: kotlin.coroutines.CoroutineContext, exception: Throwable) {
            // 未捕获的协程异常记录到日志
            Log.e("BaseViewModel", "Uncaught coroutine exception", exception)
        }
    }
    override val coroutineContext: kotlin.coroutines.CoroutineContext
        get() = baseViewModelJob + Dispatchers.Main + handlerCoroutine

    override fun onCleared() {
        // cancel() comes from CoroutineScope and cancels baseViewModelJob through
        // coroutineContext, which stops its children.
        cancel()
        super.onCleared()
    }
}
