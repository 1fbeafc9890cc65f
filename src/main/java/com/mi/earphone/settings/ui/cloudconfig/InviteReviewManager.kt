/*
 * Decides whether to show the rate-the-app dialog, and with which source type. setSourceType arms
 * a single pending show that the one-argument showDialog consumes, while the two-argument
 * showDialog shows right away. Both paths must pass isShowDialog, and both record the show time
 * that starts the next 60-day wait.
 */
package com.mi.earphone.settings.ui.cloudconfig

import androidx.fragment.app.FragmentManager
import com.mi.earphone.settings.R
import com.mi.earphone.settings.util.DeviceSettingsPreference
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.common.utils.RomUtils

object InviteReviewManager {
    private const val TAG = "InviteReviewManager"

    // 弹窗显示类型
    private var sourceType = 0

    // 是否待弹窗
    private var isShowDialog = false

    fun showDialog(supportFragmentManager: FragmentManager?) {
        supportFragmentManager ?: return
        if (supportFragmentManager.isDestroyed) return

        // 只有调用 setSourceType 之后才会弹一次
        if (!isShowDialog) return

        // The pending flag is cleared before the checks, so one setSourceType call allows at most
        // one attempt even when the checks reject it.
        isShowDialog = false
        if (isShowDialog()) {
            InviteReviewDialog.defaultBuilder("comment")
                .setPositiveText(R.string.device_settings_score_like)
                .setNegativeText(R.string.device_settings_score_complaint)
                .setType(sourceType)
                .create().also {
                    it.showIfNeed(supportFragmentManager)
                    it.reportExpose(sourceType)
                    // Saving the current time here starts the interval that isShowDialog measures
                    // against.
                    DeviceSettingsPreference.DIALOG_SHOW_TIME = System.currentTimeMillis()
                }
        }
    }

    /**
     * Shows at once with the given type, neither needing nor clearing the pending flag.
     */
    fun showDialog(supportFragmentManager: FragmentManager?, type: Int) {
        supportFragmentManager ?: return
        if (supportFragmentManager.isDestroyed) return

        if (isShowDialog()) {
            InviteReviewDialog.defaultBuilder("comment")
                .setPositiveText(R.string.device_settings_score_like)
                .setNegativeText(R.string.device_settings_score_complaint)
                .setType(type)
                .create().also {
                    it.showIfNeed(supportFragmentManager)
                    it.reportExpose(type)
                    DeviceSettingsPreference.DIALOG_SHOW_TIME = System.currentTimeMillis()
                }
        }
    }

    private fun isShowDialog(): Boolean {
        // Requires a Xiaomi ROM or the Play channel; after that, the cloud state must be 1 and the
        // invite switch must be on.
        if (!RomUtils.isXiaomi() && !AppUtil.isPlayChannel()) {
            Logger.i(TAG, "not xiaomi and internal")
            return false
        }

        if (DeviceSettingsPreference.CLOUD_CONFIG_STATE != 1) {
            Logger.i(TAG, "cloud state is disable")
            return false
        }

        if (!DeviceSettingsPreference.CLOUD_CONFIG_INVITE_REVIEW_SWITCH) {
            Logger.i(TAG, "cloud tws_invite_comment_switch is false")
            return false
        }

        val lastShowDialogTime = DeviceSettingsPreference.DIALOG_SHOW_TIME
        val timeInterval = System.currentTimeMillis() - lastShowDialogTime
        // The interval is turned into seconds and compared with 5,184,000, which is 60 days; a
        // show 59 days ago gives 5,097,600, so the method returns false.
        val days = timeInterval / 1000
        if (days < 5184000) { //60*24*60*60
            Logger.i(TAG, "less than 2 months since last time")
            return false
        }

        return true
    }

    fun getSourceType(): Int {
        return sourceType
    }

    /**
     * Arms one pending show for the next showDialog(fm) call and stores the type it will use.
     */
    fun setSourceType(type: Int){
        isShowDialog = true
        Logger.i(TAG,"source=${sourceType}")
        sourceType = type
    }
}
