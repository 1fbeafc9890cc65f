/*
 * UploadFileImpl serves UploadFileManager callers outside the feedback module. feedback passes the
 * record to a FeedbackRequest created on first use, and the result comes back through the success
 * or error callback. gotoFragmentManager starts the page named by FEEDBACK_PAGE, using the first
 * fragment's context when there is one. popCommentIfNeed asks for a comment at most once per app
 * version code, kept in FeedbackPreference, and its positive button opens that same page.
 */
package com.xiaomi.fitness.feedback

import android.content.DialogInterface
import android.content.Intent
import androidx.fragment.app.FragmentManager
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.dialog.DialogCallback
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.feedback.export.UploadFileManager
import com.xiaomi.fitness.feedback.export.data.FeedBackModelData
import com.xiaomi.fitness.feedback.preference.FeedbackPreference
import com.xiaomi.fitness.feedback.request.FeedbackRequest
import com.xiaomi.fitness.net.response.ApiException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

/**
 * The feedback module's entry for other parts: sends a feedback record, opens the feedback topic
 * page, and once per app version asks the user for a comment.
 */
@Singleton
class UploadFileImpl @Inject constructor() : UploadFileManager {

    /**
     * The request is built on the first feedback call and then reused by this singleton.
     */
    private val request by lazy { FeedbackRequest() }

    override fun feedback(
        scope: CoroutineScope,
        feedbackModel: FeedBackModelData,
        success: (String) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        request.feedback(scope, feedbackModel, success, error)
    }

    override fun gotoFragmentManager(fragmentManager: FragmentManager?) {
        // A null manager, an empty fragment list or a detached first fragment all fall back to the
        // application context.
        val context = fragmentManager?.fragments?.firstOrNull()?.context ?: getApplication()
        val intent = Intent().setClassName(context, FEEDBACK_PAGE)
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK. This
        // identity check adds the flag only when the application fallback was taken.
        if (context === getApplication()) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun popCommentIfNeed(fragmentManager: FragmentManager) {
        val version = AppUtil.getVersionCode()
        // Example: stored 120 and app 121 means the dialog is shown and 121 is stored; a later
        // call at 121 returns here. A stored value at or above the current version means the user
        // was already asked.
        if (FeedbackPreference.COMMENT_VERSION >= version) return
        // The version is saved before the dialog is built, so a cancelled or dismissed dialog is
        // not offered again in this version.
        FeedbackPreference.COMMENT_VERSION = version
        CommonDialog.DialogBuilder("feedback_comment")
            .setDialogTitle(R.string.feedback_comment_title)
            .setDialogDescription(R.string.feedback_comment_desc)
            .setNegativeText(R.string.cancel)
            .setPositiveText(R.string.feedback_comment_go)
            .create()
            .addDialogCallback<CommonDialog<*>>(object : DialogCallback() {
                override fun onDialogClick(dialogName: String, dialog: DialogInterface, which: Int) {
                    super.onDialogClick(dialogName, dialog, which)
                    // Only the positive button opens the page, and every click closes the dialog.
                    if (which == DialogInterface.BUTTON_POSITIVE) gotoFragmentManager(fragmentManager)
                    dialog.dismiss()
                }
            })
            .showIfNeed(fragmentManager)
    }

    companion object {
        const val FEEDBACK_PAGE = "com.xiaomi.fitness.feedback.v2.FeedBackDeviceActivityV2"
    }
}
