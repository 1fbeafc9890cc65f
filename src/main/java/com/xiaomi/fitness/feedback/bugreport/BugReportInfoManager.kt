package com.xiaomi.fitness.feedback.bugreport

import android.content.Intent
import com.xiaomi.accountsdk.account.data.XiaomiUserCoreInfo
import com.xiaomi.fitness.common.extensions.application

/**
 * Builds the request that opens the vendor OS bug report app for this app, with the signed-in
 * user's account details and the folder where the app's logs are copied.
 */
object BugReportInfoManager {
    const val ACTION_BUGREPORT = "miui.intent.action.BUGREPORT"

    fun getMIUIBugReport(userInfo: XiaomiUserCoreInfo): Intent =
        Intent(ACTION_BUGREPORT)
            .putExtra("packageName", application.packageName)
            .putExtra("userId", userInfo.userId)
            .putExtra("userName", userInfo.userName)
            .putExtra("email", userInfo.emailAddress)
            .putExtra("phone", userInfo.safePhone)
            .putExtra("logPath", application.getExternalFilesDir("uploadLog")?.absolutePath)
}
