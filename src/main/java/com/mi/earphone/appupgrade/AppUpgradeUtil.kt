/*
 * Checks the server for a newer app build and, depending on the reply's new_version level, either
 * shows an upgrade dialog that cannot be cancelled or reports the result to a caller.
 * doCheckAppUpgrade first requires a network, then sends the package name and version through
 * request. Its success callback either answers a check the user started directly, or applies
 * per-level suppression rules before calling showUpdateDialogIfNeed. The dialog's click handler
 * stores the click time and the offered version code in AppUpgradePreference, which those
 * suppression rules read on later checks, and hands downloads to mAppDownloadHelper.
 */
package com.mi.earphone.appupgrade

import android.content.DialogInterface
import androidx.fragment.app.FragmentManager
import com.mi.earphone.appupgrade.model.AppUpgradeResult
import com.mi.earphone.appupgrade.net.AppUpgradeRequest
import com.mi.earphone.appupgrade.util.AppUpgradePreference
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.dialog.CommonDialog.DialogBuilder
import com.xiaomi.fitness.baseui.dialog.DialogCallback
import com.xiaomi.fitness.baseui.dialog.DialogParams
import com.xiaomi.fitness.common.app.AppManager
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.extensions.toastShort
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.AppVersionUtils
import com.xiaomi.fitness.common.utils.NetUtil
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppUpgradeUtil @Inject constructor() {

    /**
     * Kept between calls so a check made while the dialog is showing does not stack a second one;
     * it is cleared when the negative button, or a non-forced positive button, closes it.
     */
    var guideUpgradeDialog: CommonDialog<DialogParams>? = null

    val request: AppUpgradeRequest = AppUpgradeRequest()

    val mAppDownloadHelper = AppDownloadHelper()

    companion object {
        const val TAG = "AppUpgrade"
    }

    /**
     * Back presses, outside touches and cancel are all disabled, so only the dialog's buttons can
     * close it.
     */
    private fun showUpdateDialogIfNeed(
        fragmentManager: FragmentManager, updateResponse: AppUpgradeResult
    ) {
        // Level 2 is the forced case: the negative button shows the exit label and finishes the
        // activity, and the positive button leaves the dialog open while the download runs.
        val isForce = updateResponse.new_version == 2
        if (guideUpgradeDialog?.isShowing == true) {
            return
        }
        guideUpgradeDialog =
            DialogBuilder("guide_upgrade").setDialogTitle(
                DialogParams.DialogDescriptionString(
                    R.string.find_new_verision, updateResponse?.new_version_name
                )
            ).setDialogDescriptionString(
                DialogParams.DialogDescriptionString(updateResponse.change_log)
            ).setPositiveText(R.string.download_background).setNegativeText(
                if (updateResponse.new_version == 2)
                    R.string.dialog_exit_use
                else
                    R.string.discard_update
            ).setCanceledOnBackPressed(false).setCancelable(false)
                .setCanceledOnTouchOutside(false).create()

        guideUpgradeDialog?.addDialogCallback<CommonDialog<DialogParams>>(object : DialogCallback() {
            override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
                // These values are recorded on any button press, not only on decline, and the
                // automatic checks for levels 1 and 0 compare against them.
                AppUpgradePreference.APP_UPGRADE_LAST_SHOW_TIME = System.currentTimeMillis()
                AppUpgradePreference.APP_UPGRADE_LAST_VERSION_CODE = updateResponse.new_version_code
                when (which) {
                    DialogInterface.BUTTON_NEGATIVE -> {
                        dialog?.dismiss()
                        guideUpgradeDialog = null
                        if (isForce) {
                            // The activity closed here is whichever one AppManager reports as
                            // current, not necessarily the one that owns fragmentManager.
                            AppManager.instance.currentActivity?.finish()
                        }
                    }

                    DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL -> {
                        if (!isForce) {
                            dialog?.dismiss()
                            guideUpgradeDialog = null
                        }
                        mAppDownloadHelper.startDownload(updateResponse)
                    }
                }
            }
        })
        guideUpgradeDialog?.showIfNeed(fragmentManager)
    }

    /**
     * isMine marks a check the user started; callBack is read only when isMine is true.
     */
    fun doCheckAppUpgrade(
        fragmentManager: FragmentManager,
        isMine: Boolean = false,
        callBack: ((Boolean) -> Unit)? = null
    ) {
        // When offline, this returns before any request is made, so callBack is never invoked.
        if (!NetUtil.getNetWorkAvailable(getApplication())) {
            getApplication().toastShort(R.string.no_network)
            return
        }
        val pkgName = getApplication().applicationInfo.packageName
        val versionName = AppVersionUtils.getVersionName()
        val versionCode = AppVersionUtils.getVersionCode()
        Logger.i(
            TAG,
            "getAppUpgrade pkgName:$pkgName versionName:$versionName versionCode:$versionCode"
        )
        request.getAppUpgrade(pkgName, versionName, versionCode, {
            Logger.i(TAG, "request AppUpgrade success: $it")
            // 如果是我的页面点击检查更新，无论什么情况都需要弹窗提示用户
            if (isMine) {
                if(callBack == null) {
                    // Every level from 0 up counts as available here, and the stored suppression
                    // values are ignored; for example, new_version -1 shows the no-newer-version
                    // toast instead.
                    if(it.new_version >= 0) {
                        showUpdateDialogIfNeed(fragmentManager,it)
                    }else{
                        getApplication().toastShort(R.string.app_upgrade_no_newer_version)
                    }
                }else{
                    // With a callback, no dialog or toast is shown; the caller just gets true when
                    // new_version is 0 or higher.
                    callBack.invoke( it.new_version >= 0)
                }
            } else {
                when (it.new_version) {
                    // 如果是推荐更新，用户关闭弹窗起一天内不再弹出
                    1 -> {
                        val lastShowTime = AppUpgradePreference.APP_UPGRADE_LAST_SHOW_TIME
                        // Example: if the last click was 10 hours ago, 10 h is under 24 h and the
                        // check returns silently; at 25 hours the dialog shows. The timestamp is
                        // shared, so a click on a prompt of any level counts.
                        if (System.currentTimeMillis() - lastShowTime < TimeUnit.DAYS.toMillis(1)) {
                            return@getAppUpgrade
                        }
                    }
                    // 如果是建议更新，用户点击“下次再说”后，对于同一版本不再弹出
                    0 -> {
                        // Example: with a stored code of 120, an offer of 120 or lower is skipped,
                        // while 121 is shown.
                        if (it.new_version_code <= AppUpgradePreference.APP_UPGRADE_LAST_VERSION_CODE) {
                            return@getAppUpgrade
                        }
                    }
                    // 如果是强制更新，每次都弹出
                    2 -> {
                    }

                    else -> {
                        // Any other level, such as a negative value, means there is nothing to
                        // offer.
                        return@getAppUpgrade
                    }
                }
                showUpdateDialogIfNeed(fragmentManager, it)
            }

        }, {
            // A failure is only logged: no toast is shown and callBack is not invoked.
            Logger.i(TAG, "request AppUpgrade failed: $it")
        })
    }

}
