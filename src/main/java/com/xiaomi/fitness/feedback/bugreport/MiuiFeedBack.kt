/*
 * Routes a feedback request either to the system bug report app or to the in-app FeedbackActivity.
 * When the com.miui.bugreport package is at least VALID_VERSION and the BUGREPORT action resolves,
 * gotoMIUI asks for write permission and goes straight on to gotoMIUIBugReport. That method loads
 * the signed-in account's core info on a new thread, starts the bug report intent and posts
 * runnable to sHandler. The runnable clears the uploadLog/log and uploadLog/dump targets and
 * copies the app's log and dump folders into them on a single-thread executor. destroy removes any
 * runnable still queued on sHandler.
 */
package com.xiaomi.fitness.feedback.bugreport

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import com.xiaomi.accountsdk.account.data.XiaomiUserCoreInfo
import com.xiaomi.fitness.common.extensions.application
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.FileUtils
import com.xiaomi.fitness.feedback.util.FeedbackFileUtils
import com.xiaomi.fitness.feedback.util.FeedbackUtil
import com.xiaomi.fitness.feedback.util.PermissionsUtil
import com.xiaomi.passport.data.XMPassportInfo
import com.xiaomi.passport.utils.AccountHelper
import java.io.File
import java.util.concurrent.Executors
import kotlin.concurrent.thread

private const val TAG = "MiuiFeedBack"
private val PERMISSION_WRITE = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)
private const val VALID_VERSION = 20303// 最低版本号

class MiuiFeedBack {
    /**
     * The no-argument Handler binds to the looper of the thread that builds this object, so
     * runnable runs there, not on the worker thread that posts it.
     */
    val sHandler = Handler()
    private fun gotoMIUI(activity: Activity) {
        PermissionsUtil.shouldRequestPermission(
            activity,
            PERMISSION_WRITE
        )
        gotoMIUIBugReport(activity)
    }

    /**
     * Target paths are resolved, and their external directories cleared, on the handler's thread;
     * only the copying moves to the executor.
     */
    private val runnable = Runnable {
        Logger.d(TAG, "runnable start")
        val sDstLogDirPath =
            getFilesDirPath("uploadLog/log")
        val sDstDumpDirPath =
            getFilesDirPath("uploadLog/dump")
        val sina = Executors.newSingleThreadExecutor()
        sina.execute {
            // One try covers both copies, so an exception in the log copy also skips the dump
            // copy.
            try {
                Logger.d(TAG, "getLogDirPath execute" + getLogDirPath())
                getLogDirPath()?.let {
                    Logger.d(TAG, "getLogDirPath it" + it)
                    FeedbackFileUtils.copyDirOrFile(application, it, sDstLogDirPath)
                }
                Logger.d(TAG, "getDumpDirPath execute" + getDumpDirPath())
                getDumpDirPath()?.let {
                    Logger.d(TAG, "getDumpDirPath it $it")
                    FeedbackFileUtils.copyDirOrFile(application, it, sDstDumpDirPath)
                }
            } catch (e: Exception) {
                Logger.i(TAG, "copyDirOrFile: ${e.message}")
            }
        }
    }

    fun getDumpDirPath(): String? {
        return getExternalFilesDirPath(FeedbackFileUtils.DUMP_DIR)
    }

    private fun getLogDirPath(): String? {
        return getExternalFilesDirPath(FeedbackFileUtils.LOG_DIR)
    }

    fun getExternalFilesDirPath(dir: String): String? {
        val externalFilesDir: File? = application.getExternalFilesDir(dir)
        // Falls back to a path under the internal files dir when getExternalFilesDir returns null;
        // that path is only built as a string, not created here.
        return externalFilesDir?.absolutePath ?: getFilesDirFile(dir)
    }

    /**
     * Returns a non-null string despite the nullable type.
     */
    fun getFilesDirFile(file: String): String? {
        return application.filesDir.absolutePath + File.separator + file
    }

    // Clears the external directory before returning its path
    private fun getFilesDirPath(dir: String): String {
        val externalFilesDir: File? =
            application.getExternalFilesDir(dir)
        if (externalFilesDir != null) {
            FileUtils.deleteFile(externalFilesDir)
            return externalFilesDir.absolutePath
        }
        // Unlike the external branch, the internal fallback directory is not cleared.
        return application.filesDir.absolutePath + File.separator + dir
    }

    fun destroy() {
        sHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * 是否有效【true 无效；false 有效】
     */
    private fun isInValid(activity: Activity?): Boolean {
        if (activity == null) {
            return true
        }
        return activity.isFinishing || activity.isDestroyed
    }

    fun gotoMIUIBugReport(activity: Activity) {
        if (isInValid(activity)) return

        // With no passport info or a failed lookup, userInfo stays null, so nothing is started and
        // nothing is copied; startActivity is called from this background thread.
        thread {
            var userInfo: XiaomiUserCoreInfo? = null
            val passportInfo = XMPassportInfo.build(activity, "passportapi")
            if (passportInfo != null) {
                val flags: MutableList<XiaomiUserCoreInfo.Flag> = ArrayList(
                    2
                )
                flags.add(XiaomiUserCoreInfo.Flag.BASE_INFO)
                flags.add(XiaomiUserCoreInfo.Flag.SETTING_INFO)
                try {
                    userInfo = AccountHelper.getXiaomiUserCoreInfo(
                        passportInfo, "passportapi", flags
                    )
                } catch (e: Exception) {
                    Logger.i(TAG, "gotoMIUIBugReport exception ${e.message}")
                }
            }
            if (userInfo != null) {
                val intent = BugReportInfoManager.getMIUIBugReport(userInfo)

                Logger.d(TAG, "intent == $intent -- $userInfo")
                activity.startActivity(intent)
                Logger.d(TAG, "runnable")
                sHandler?.post(runnable)
            }
        }
    }

    private fun validFeedBack(): Boolean {
        val pm: PackageManager = application.packageManager
        try {
            val packageInfo =
                pm.getPackageInfo("com.miui.bugreport", 0)
            // A missing package throws NameNotFoundException and ends in false; an installed one
            // passes only with versionCode >= VALID_VERSION.
            return packageInfo != null && packageInfo.versionCode >= VALID_VERSION
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.i(TAG, "validFeedBack: ${e.message}")
        }
        return false
    }

    /**
     * Hands the feedback to the vendor OS bug report app when it is new enough and present;
     * false when the in-app feedback form has to be used.
     */
    fun isIntentToMiui(activity: Activity): Boolean {
        val intentMIUI = Intent("miui.intent.action.BUGREPORT")
        // Both checks are needed: the package can be new enough while nothing handles the action,
        // or the reverse.
        if (validFeedBack() && intentMIUI.resolveActivity(activity.packageManager) != null) {
            gotoMIUI(activity)
            return true
        }
        return false
    }

    /**
     * Same check as isIntentToMiui; when it fails, FeedbackActivity opens with the five values as
     * extras. A null activity does nothing.
     */
    fun intentToFeedback(
        activity: Activity?,
        tagId: Int,
        wideTagContent: String?,
        showContent: String?,
        json: String?,
        appName: String?
    ) {

        if (activity == null) {
            return
        }
        val intentMIUI = Intent("miui.intent.action.BUGREPORT")
        if (validFeedBack() && intentMIUI.resolveActivity(activity.packageManager) != null) {
            gotoMIUI(activity)
        } else {
            val intent = Intent()
            intent.putExtra(FeedbackUtil.KEY_TAG_ID, tagId)
            intent.putExtra(FeedbackUtil.KEY_SELECTED_TYPE, wideTagContent)
            intent.putExtra(FeedbackUtil.KEY_CONTENT_TYPE, showContent)
            intent.putExtra(FeedbackUtil.KEY_TAG_LIST, json)
            intent.putExtra(FeedbackUtil.KEY_APP_NAME, appName)
            // The application context only names the component; the start goes through the
            // activity.
            intent.setClass(application, FeedbackActivity::class.java)
            activity.startActivity(intent)
        }

    }
}
