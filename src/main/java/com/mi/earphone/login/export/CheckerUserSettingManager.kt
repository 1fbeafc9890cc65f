/*
 * Declares startup and user-profile flow operations: privacy consent state and its listeners,
 * splash launching, login dialog, user info from the web, and a select mode with change listeners.
 */
package com.mi.earphone.login.export

import android.app.Activity
import androidx.fragment.app.FragmentActivity

interface CheckerUserSettingManager {
    /**
     * Empty companion lets the instance extension be reached through the type name.
     */
    companion object {}

    fun checkUserProfile(isShowGuide:Boolean)

    /**
     * flag is nullable and defaults to true, so callers may leave it out or pass null.
     */
    fun startSplashActivity(activity: Activity, flag: Boolean? = true)

    fun reportRemovePrivacyAgreeTime()

    fun requestData(activity: FragmentActivity)

    fun showLoginDialog(activity: FragmentActivity)

    fun accountLogin()

    fun setSelectModeToWeb(select: Int)

    fun getUserInfoFromWeb()

    fun setPrivacyAgreeTag(agree: Boolean)

    var privacyDialogFinished: Boolean

    var intentStartApp: Boolean

    var selectMode: Int

    fun addPrivacyDialogFinishedListener(listener: (Boolean) -> Unit)

     fun removePrivacyDialogFinishedListener(listener: (Boolean) -> Unit)


    fun addSelectModeListener(listener: (Int) -> Unit)

    fun logOffServiceStartSplashActivity(activity: FragmentActivity)
}
