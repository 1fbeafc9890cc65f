/*
 * A DialogFragment that is also a CoroutineScope. Coroutines launched from it run on the main
 * thread under a SupervisorJob, so one failing child does not cancel its siblings, and uncaught
 * failures go to BaseDialogExceptionHandler. dismiss cancels that job before removing the dialog.
 * show adds the fragment through a transaction that tolerates state loss.
 */
package com.xiaomi.aimiwear.sdk.base.ui

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import java.lang.reflect.Field
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

open class BaseDialogFragment constructor() : DialogFragment(), CoroutineScope {

    private val handlerCoroutine: BaseDialogExceptionHandler = BaseDialogExceptionHandler(CoroutineExceptionHandler, this)
    private val baseDialogJob: CompletableJob = SupervisorJob()


    override fun dismiss() {
        // Cancelling first stops this scope's coroutines. The job is never replaced, so coroutines
        // launched after dismiss are cancelled at once.
        cancel()
        super.dismissAllowingStateLoss()

    }
    override val coroutineContext: CoroutineContext get() = baseDialogJob + Dispatchers.Main + handlerCoroutine

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // These private DialogFragment flags are set by reflection because super.show is not
            // called. If a field is missing, the error is only printed and the fragment is not
            // added.
            val mDismissedField: Field = DialogFragment::class.java.getDeclaredField("mDismissed")
            val mShownByMeField = DialogFragment::class.java.getDeclaredField("mShownByMe")
// 设置字段访问权限
            mDismissedField.isAccessible = true
            mDismissedField.setBoolean(this, false)
            mShownByMeField.isAccessible = true
            mShownByMeField.setBoolean(this, true)
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
