/*
 * Implements the exported user-setting interface as a thin singleton adapter. Privacy,
 * intent-launch and mode flags are read and written straight through preference objects, and
 * listener registration is forwarded to those same objects. Privacy and login actions are handed
 * to CheckerPrivacyVersion, LoginUtil and LoginSupportActivity. The class keeps no mutable state
 * of its own, so every caller sees the same stored values. The one method with logic of its own
 * restarts the app at the splash screen after wiping user data.
 */
package com.xiaomi.fitness.login

import android.app.Activity
import android.content.Intent
import android.os.Handler
import androidx.fragment.app.FragmentActivity
import com.mi.earphone.login.export.CheckerUserSettingManager
import com.xiaomi.fitness.account.extensions.getInstance
import com.xiaomi.fitness.account.user.UserInfoManager
import com.xiaomi.fitness.common.app.AppManager
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.FileUtils
import com.xiaomi.fitness.login.preference.IntentStartActivityPreference
import com.xiaomi.fitness.login.preference.ModePreference
import com.xiaomi.fitness.login.preference.PrivacyPreference
import com.xiaomi.fitness.login.privacy.CheckerPrivacyVersion
import com.xiaomi.fitness.login.util.LoginUtil
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CheckerUserProfileImpl @Inject constructor(
):
    CheckerUserSettingManager {
    /**
     * Reads and writes go straight to PrivacyPreference, so this value is shared with any other
     * code that uses that preference.
     */
    override var privacyDialogFinished: Boolean
        get() = PrivacyPreference.privacyDialogFinished
        set(finished) {
            PrivacyPreference.privacyDialogFinished = finished
        }



    override var intentStartApp: Boolean
        get() = IntentStartActivityPreference.intentStartApp
        set(value) {
            IntentStartActivityPreference.intentStartApp = value
        }

    override fun addPrivacyDialogFinishedListener(listener: (Boolean) -> Unit) {
        PrivacyPreference.addPrivacyDialogFinishedListener(listener)
    }


    override fun removePrivacyDialogFinishedListener(listener: (Boolean) -> Unit) {
        PrivacyPreference.removePrivacyDialogFinishedListener(listener)
    }

    override var selectMode: Int
        get() = ModePreference.selectMode
        set(selectMode) {
            ModePreference.selectMode = selectMode
        }

    override fun setSelectModeToWeb(select: Int) {

    }

    override fun addSelectModeListener(listener: (Int) -> Unit) {
        ModePreference.addSelectModeListener(listener)
    }

    override fun getUserInfoFromWeb() {

    }

    override fun checkUserProfile(isShowGuide: Boolean) {

    }

    /**
     * Does nothing unless flag is true; null and false both skip the restart. With true it clears
     * the cached user info and the application files, then after 500 ms starts SplashActivity and
     * exits the app.
     */
    override fun startSplashActivity(activity: Activity, flag: Boolean?) {
        Logger.i("AppManager", "start")
        val intent = Intent()
        intent.setClass(activity, SplashActivity::class.java)
        // NEW_TASK together with CLEAR_TASK makes SplashActivity the root of a fresh task and
        // drops the activities already on the stack.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        if (flag == true) {
            UserInfoManager.getInstance().clear()
            FileUtils.clearApplicationData(getApplication())
            Logger.i("AppManager", "clear file end2")
            // Handler() binds to the calling thread's Looper, so this method must run on a thread
            // that has one, normally the main thread.
            Handler().postDelayed({
                activity.startActivity(intent)
                AppManager.instance.appExit()
            }, 500L)
        }
    }

    override fun setPrivacyAgreeTag(agree: Boolean) {
        // Stored as passed in
        PrivacyPreference.privacyAgreeTag = agree
    }

    override fun requestData(activity: FragmentActivity) {
        CheckerPrivacyVersion.requestData(activity)
    }


    private val TAG = "CheckerUserProfileImpl"

    /**
     * 上报
     */
    override fun reportRemovePrivacyAgreeTime() {
        CheckerPrivacyVersion.reportRemovePrivacyAgreeTime()
    }

    override fun showLoginDialog(activity: FragmentActivity) {
        LoginUtil.showLoginDialog(activity)
    }

    override fun accountLogin() {
        // Passes a null intent, unlike the login strategy in LoginComponent, which forwards the
        // intent it receives.
        LoginSupportActivity.launch(null, true)
    }

    override fun logOffServiceStartSplashActivity(activity: FragmentActivity) {
        TODO("Not yet implemented")
    }
}
