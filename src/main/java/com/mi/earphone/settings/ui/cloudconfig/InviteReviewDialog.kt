/*
 * Shows a non-cancelable dialog that invites the user to rate the app, with a logo above the
 * title, two buttons and a close icon. The builder puts a name and an optional source type into
 * the params. Once the view is bound, a click callback sends the positive button to the Mi or Play
 * market and any other button to the feedback upload screen. Each tap is reported to analytics
 * with the source type, if one was set.
 */
package com.mi.earphone.settings.ui.cloudconfig

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsDialogInviteCommentBinding
import com.mi.earphone.statistics.export.IOnetrack
import com.mi.earphone.statistics.export.getInstance
import com.xiaomi.fitness.baseui.dialog.AbstractDialogBuilder
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.dialog.DialogCallback
import com.xiaomi.fitness.baseui.dialog.DialogParams
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.common.utils.dp
import com.xiaomi.fitness.feedback.export.UploadFileManager
import com.xiaomi.fitness.feedback.export.instance
import kotlinx.parcelize.Parcelize

class InviteReviewDialog : CommonDialog<InviteReviewDialog.InviteDialogParams>() {

    companion object {
        private const val TAG = "InviteReview"
        /**
         * Uses the invite layout and turns off both cancel-on-outside-touch and cancelable, so
         * back presses and outside taps do not close the dialog.
         */
        fun defaultBuilder(name: String): Builder {
            return Builder(name).setCustomLayoutId(R.layout.device_settings_dialog_invite_comment)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
        }

        /**
         * 弹窗触发来源类型
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class InviteReviewSourceType {
            /**
             * Source codes passed to setType and sent unchanged as the source field in exposure
             * and click events.
             */
            companion object {
                const val AUDIO_RECORD = 1 // 录音
                const val FIT_INSPECTION = 2 // 规格检测
                const val SPATIAL_AUDIO = 3 // 空间音频
                const val SOUND_EFFECT = 4 // 音效
                const val GESTURE = 5 // 手势
                const val FIRMWARE_UPDATE = 6 // 固件升级
                const val NOISE = 7 // 降噪
                const val WEAR_DETECTION = 8 // 佩戴检测
                const val MULTI_CONNECT = 9 // 多设备连接
                const val DEVICE_RENAME = 10 // 设备重命名
                const val DEVICE_FIND = 11 // 设备查找
            }
        }
    }

    class Builder(name: String) :
        AbstractDialogBuilder<Builder, InviteDialogParams, InviteReviewDialog>(InviteDialogParams(name)) {
        override fun getThis(): Builder {
            return this
        }

        override fun internalCreate(): InviteReviewDialog {
            return InviteReviewDialog()
        }

        /**
         * Stores the source type in the params; if it is never called, type stays null and
         * reportClick sends nothing.
         */
        fun setType(@InviteReviewSourceType type: Int): Builder {
            requireDialogParams().type = type
            return this
        }
    }

    private lateinit var mBinding: DeviceSettingsDialogInviteCommentBinding

    @Parcelize
    class InviteDialogParams(
        val name: String,
        var type: Int? = null //弹窗类型
    ) : DialogParams(name)

    override fun initCustomView(rootView: View?) {
        super.initCustomView(rootView)
        /**
         * With no root view the method stops here, leaving mBinding unset and no listeners
         * attached.
         */
        rootView ?: return
        mBinding = DeviceSettingsDialogInviteCommentBinding.bind(rootView)
        /**
         * setCompoundDrawables draws with the drawable's own bounds, so they are set to 62dp
         * square; without this the logo would have zero size.
         */
        val logo = ContextCompat.getDrawable(requireContext(), R.drawable.app_logo)?.apply {
            setBounds(0, 0, 62.dp, 62.dp)
        }
        mBinding.title.setCompoundDrawables(null, logo, null, null)
        setListener()
    }

    private fun setListener() {
        addDialogCallback<InviteReviewDialog>(object : DialogCallback() {
            override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
                super.onDialogClick(dialogName, dialog, which)
                // The positive button opens the store page and logs btn_id 3; any other button
                // value opens the feedback upload flow on the child fragment manager and logs
                // btn_id 2.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    goMiOrPlayMarket()
                    reportClick(dialogParams.type, 3)
                } else {
                    UploadFileManager.instance.gotoFragmentManager(childFragmentManager)
                    reportClick(dialogParams.type, 2)
                }
            }
        })
        // The close icon logs btn_id 1 and dismisses with state loss allowed, which avoids an
        // exception after the state has been saved.
        mBinding.closeIv.setOnClickListener {
            reportClick(dialogParams.type, 1)
            dismissAllowingStateLoss()
        }
    }

    /**
     * 跳转小米应用商城
     */
    private fun goMiMarket() {
        // Opens the Mi market comments page for this package. The new-task flag is needed because
        // the activity is started from the application context, and a failure is only logged.
        val uri = Uri.parse("mimarket://comments?id=${AppUtil.getApp().packageName}")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            AppUtil.getApp().startActivity(intent)
        } catch (e: Exception) {
            Logger.e(TAG, "goMiMarket EXCEPTION ${e.message}")
        }
    }

    private fun goMiOrPlayMarket() {
        if (AppUtil.isPlayChannel()) {
            goPlayStore()
        } else {
            goMiMarket()
        }
    }

    /**
     *  跳转google play 商城
     */
    private fun goPlayStore() {
        // First tries a market link pinned to the Play Store package. If that throws, it falls
        // back to the web listing, and if that also fails it shows an error toast.
        val playIntent = Intent(Intent.ACTION_VIEW).apply {
            val playStoreUrl = "market://details?id=${AppUtil.getApp().packageName}"
            data = Uri.parse(playStoreUrl)
            setPackage("com.android.vending")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        try {
            AppUtil.getApp().startActivity(playIntent)
        } catch (e: Exception) {
            Logger.e(TAG, "goPlayStore 1: ${e.message}")
            val uri = "https://play.google.com/store/apps/details?id=${AppUtil.getApp().packageName}"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                AppUtil.getApp().startActivity(intent)
            } catch (e: Exception) {
                Logger.e(TAG, "goPlayStore 2: ${e.message}")
                ToastUtil.showToast(R.string.common_unknown_error)
            }
        }
    }

    fun reportExpose(type: Int) {
        val track = mapOf<String, Any>(
            "name" to "APP_comment_card",
            "tip" to "887.6.1.1.35364",
            "source" to type
        )
        IOnetrack.getInstance().reportData("c_pa_v3", track)
    }

    /**
     * A null type means no click event is sent; btn_id is 1 for close, 2 for negative and 3 for
     * positive.
     */
    private fun reportClick(type: Int?, btn_id: Int) {
        type ?: return

        val track = mapOf<String, Any>(
            "name" to "APP_comment_card_click",
            "tip" to "887.6.1.1.35365",
            "source" to type,
            "btn_id" to btn_id
        )
        IOnetrack.getInstance().reportData("click_v3", track)
    }
}
