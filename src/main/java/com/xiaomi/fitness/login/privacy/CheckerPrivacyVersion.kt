/*
 * Asks the server whether the app's privacy policy version has changed, shows a dialog for the
 * change, and reports the user's agreement or withdrawal back to the server. requestData is the
 * entry point: when online and logged in, it runs checkPrivacyChange, which sends the locally
 * stored version to PrivacyRequest. An empty version or change log just marks the flow finished;
 * otherwise showPrivacyChangeDialog picks a dialog by popType. Accepting stores the new version
 * and an agree timestamp in preferences, and reportAgreeTime then sends them. State is shared
 * through those preferences and the two cached dialog fields.
 */
package com.xiaomi.fitness.login.privacy

import android.content.DialogInterface
import android.os.Process
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.xiaomi.fitness.account.extensions.instance
import com.xiaomi.fitness.account.manager.AccountManager
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.dialog.DialogCallback
import com.xiaomi.fitness.baseui.dialog.PrivacySensitiveDialog
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.AppVersionUtils
import com.xiaomi.fitness.common.utils.LocaleUtil
import com.xiaomi.fitness.common.utils.NetUtil
import com.xiaomi.fitness.login.R
import com.xiaomi.fitness.login.bean.PrivacyAgreeModel
import com.xiaomi.fitness.login.preference.PrivacyPreference
import com.xiaomi.fitness.login.preference.PrivacyVersionPreference
import com.xiaomi.fitness.login.request.PrivacyRequest
import com.xiaomi.fitness.login.util.getWatchAgreementHtmlUrlOnFirst
import com.xiaomi.fitness.login.util.hyperlink.HtmlHyperlinkUtil

object CheckerPrivacyVersion {

    /**
     * Privacy id sent with the update check and with every reported model.
     */
    private const val APP_PRIVACY_ID = 1

    /**
     * Builds an agreement record whose time is in seconds, since callers divide milliseconds by
     * 1000. The version is read from the preference when the model is built, so it carries
     * whatever version was stored last.
     */
    private fun buildPrivacyModel(time: Long): PrivacyAgreeModel {
        val privacyModel = PrivacyAgreeModel()
        privacyModel.model = "miearphone_app"
        privacyModel.time = time
        privacyModel.appVersion = AppVersionUtils.getVersionName()
        privacyModel.privacyId = APP_PRIVACY_ID
        privacyModel.privacyVersion = PrivacyVersionPreference.privacyVersion
        return privacyModel
    }

    /**
     * Same fields as buildPrivacyModel, plus type "remove" to mark a withdrawal rather than an
     * agreement.
     */
    private fun buildRemovePrivacyModel(time: Long): PrivacyAgreeModel {
        val privacyModel = PrivacyAgreeModel()
        privacyModel.model = "miearphone_app"
        privacyModel.time = time
        privacyModel.type = "remove"
        privacyModel.appVersion = AppVersionUtils.getVersionName()
        privacyModel.privacyId = APP_PRIVACY_ID
        privacyModel.privacyVersion = PrivacyVersionPreference.privacyVersion
        return privacyModel
    }


    /**
     * Set to true by requestData once a check has been started.
     */
    private var isDataRequest = false

    private fun checkPrivacyChange(activity: FragmentActivity) {

        // The stored version is what the server compares against. It changes only when the user
        // accepts, or when popType is neither 1 nor 2.
        val version = PrivacyVersionPreference.privacyVersion

        Logger.i(TAG, "version: $version")

        PrivacyRequest().checkPrivacyUpdate(
            APP_PRIVACY_ID, version,
            success = {
                Logger.d(TAG, "result: $it")
                Logger.d(TAG, "checkPrivacyUpdate:${it.ver}")
                if (TextUtils.isEmpty(it.ver)) {
                    // No new version on the server: mark the privacy flow finished without
                    // touching the stored version.
                    PrivacyPreference.privacyDialogFinished = true
                    return@checkPrivacyUpdate
                }
                if (TextUtils.isEmpty(it.changeLog)) {
                    // A version with no change log is handled like no update, because the dialog
                    // would have no change text to show.
                    PrivacyPreference.privacyDialogFinished = true
                    return@checkPrivacyUpdate
                }

                showPrivacyChangeDialog(activity, it.popType, it.changeLog, it.ver)
            })
    }


    /**
     * Each dialog is created once and then reused; every call sets fresh text and registers a
     * callback bound to the current ver.
     */
    var mPrivacyDialog: PrivacySensitiveDialog? = null
    var mPrivacyAgreeDialog: PrivacySensitiveDialog? = null

    internal fun showPrivacyChangeDialog(activity: FragmentActivity,popType: Int, changeLog: String, ver: String) {
        val currentLocale = LocaleUtil.getCurrentLocale()
        val privacy =
            getApplication().resources.getString(
                R.string.login_privacy_update_tips,
                getWatchAgreementHtmlUrlOnFirst(currentLocale, "app")
            )

        // The change log and the policy-link text are joined as HTML, with a line break between
        // them, before parseHtml turns them into spans.
        val content = changeLog + "<br>" + privacy;
        // popType 1 only asks the user to acknowledge, 2 asks them to agree or the app quits, and
        // any other value adopts the version without a dialog.
        when (popType) {
            1 -> {
                val spanStr: CharSequence = HtmlHyperlinkUtil.parseHtml(content)
                if (mPrivacyDialog == null) {
                    mPrivacyDialog =
                        PrivacySensitiveDialog.PrivacySensitiveDialogBuilder("repeat")
                            .setCustomLayoutId(R.layout.login_layout_privacy_update)
                            .setPositiveText(R.string.login_privacy_common_known) // 知道了
                            .setCancelable(false).create()
                }
                mPrivacyDialog?.setText(spanStr)
                mPrivacyDialog?.addDialogCallback(object :
                    DialogCallback() {
                    override fun onDialogClick(
                        dialogName: String,
                        dialog: DialogInterface,
                        which: Int,
                    ) {
                        super.onDialogClick(dialogName, dialog, which)
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // The version must be saved before reportAgreeTime runs, because
                            // buildPrivacyModel reads it from the preference. Reversing the order
                            // would report the old version.
                            PrivacyVersionPreference.privacyVersion = ver
                            // 代表同意隐私政策，保存时间戳，去请求接口更新数据
                            PrivacyPreference.privacyAgreeTime = System.currentTimeMillis()
                            reportAgreeTime()
                            dialog.dismiss()
                            PrivacyPreference.privacyDialogFinished = true
                        }
                    }

                    override fun onDialogMultiClick(
                        dialogName: String,
                        which: Int,
                        isChecked: Boolean,
                    ) {
                        super.onDialogMultiClick(dialogName, which, isChecked)
                    }
                }) as CommonDialog<*>
                // If the dialog is already on screen, it is not shown again, but its text and
                // callback were still refreshed above.
                if (mPrivacyDialog?.isShowing()!!) return
                mPrivacyDialog?.showIfNeed(activity.supportFragmentManager)
            }
            2 -> {
                val spanStr: CharSequence = HtmlHyperlinkUtil.parseHtml(content)
                if (mPrivacyAgreeDialog == null) {
                    mPrivacyAgreeDialog =
                        PrivacySensitiveDialog.PrivacySensitiveDialogBuilder("repeat")
                            .setCustomLayoutId(R.layout.login_layout_privacy_update)
                            .setPositiveText(R.string.login_privacy_common_agree)// 同意
                            .setNegativeText(R.string.login_privacy_common_cancel)// 不同意
                            .setCancelable(false).create() as PrivacySensitiveDialog
                }
                mPrivacyAgreeDialog?.setText(spanStr)
                mPrivacyAgreeDialog?.addDialogCallback(object :
                    DialogCallback() {
                    override fun onDialogClick(
                        dialogName: String,
                        dialog: DialogInterface,
                        which: Int,
                    ) {
                        super.onDialogClick(dialogName, dialog, which)
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // Same order as the acknowledge case: save the version, then the
                            // timestamp, then report, so the report carries the new version.
                            PrivacyVersionPreference.privacyVersion = ver
                            // 代表同意隐私政策，保存时间戳，去请求接口更新数据
                            PrivacyPreference.privacyAgreeTime = System.currentTimeMillis()
                            reportAgreeTime()
                            PrivacyPreference.privacyDialogFinished = true
                            dialog.dismiss()
                        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                            // 不同意则结束进程
                            PrivacyPreference.privacyDialogFinished = true
                            // Declining ends the app's own process; the finished flag is set just
                            // before, as the last step.
                            Process.killProcess(Process.myPid())
                        }
                    }

                    override fun onDialogMultiClick(
                        dialogName: String,
                        which: Int,
                        isChecked: Boolean,
                    ) {
                        super.onDialogMultiClick(dialogName, which, isChecked)
                    }
                }) as CommonDialog<*>
                if (mPrivacyAgreeDialog?.isShowing()!!) return
                mPrivacyAgreeDialog?.showIfNeed(activity.supportFragmentManager)
            }
            else -> {
                // 其他不弹窗处理
                PrivacyPreference.privacyDialogFinished = true
                // No agree timestamp is set on this path. reportAgreeTime sends something only if
                // an earlier timestamp is still pending, and that report then carries this new
                // version.
                PrivacyVersionPreference.privacyVersion = ver
                reportAgreeTime()
            }
        }
    }

    fun requestData(activity: FragmentActivity) {
        // Returns silently when offline or logged out, so no check runs and isDataRequest stays
        // unchanged.
        if (!NetUtil.getNetWorkAvailable(getApplication()) || !AccountManager.instance.isLogin()) return
        checkPrivacyChange(activity)
        isDataRequest = true
    }


    internal fun reportAgreeTime() {
        // Zero means nothing is pending. The timestamp is cleared only in the success callback, so
        // a failed report is sent again on a later call. For example, 5500 ms becomes a time of 5.
        if (PrivacyPreference.privacyAgreeTime > 0) {
            val privacyModel = buildPrivacyModel(PrivacyPreference.privacyAgreeTime / 1000)
            Logger.d(TAG, "reportAgreeTime:$privacyModel")

            PrivacyRequest().reportPrivacy(privacyModel, success = {
                PrivacyPreference.privacyAgreeTime = 0L
                Logger.i("${TAG}reportAgreeTime,success")
            })
        }
    }

    /**
     * Stamps the withdrawal with the current time in seconds. On success it also clears any
     * pending agreement timestamp, so an earlier agreement is not reported afterwards.
     */
    fun reportRemovePrivacyAgreeTime() {
        val privacyModel = buildRemovePrivacyModel(System.currentTimeMillis() / 1000)
        Logger.d(TAG, "reportRemovePrivacyAgreeTime:$privacyModel")

        PrivacyRequest().reportPrivacy(privacyModel, success = {
            PrivacyPreference.privacyAgreeTime = 0L
            Logger.i("${TAG}reportRemovePrivacyAgreeTime, success")
        })
    }

    /**
     * Log tag for this object; the success messages append their text straight after it.
     */
    internal const val TAG = "CheckerPrivacyVersion"
}
