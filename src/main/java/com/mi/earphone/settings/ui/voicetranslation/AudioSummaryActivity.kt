/*
 * Shows the progress, result or failure of an audio summary for one record and offers refresh,
 * copy and download actions on it. onCreate registers the observers first and then asks the view
 * model for the status of the record whose id comes from the START_TIME extra. The view model's
 * progress, status and data LiveData then switch the screen between three layouts: ongoing,
 * content and failure. The data observer also stores the compliance value and aiCode in the view
 * model. The failure screen and the overflow menu read those two values to decide which text to
 * show and which actions are refused.
 */
package com.mi.earphone.settings.ui.voicetranslation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsActivitySummaryBinding
import com.mi.earphone.settings.ui.voicetranslation.ui.Watermark
import com.mi.earphone.settings.util.DeviceSettingsPreference
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.dialog.DialogCallback
import com.xiaomi.fitness.baseui.view.BaseBindingActivity
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.common.utils.setVisible
import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.extensions.visible
import com.xiaomi.fitness.feedback.export.UploadFileManager
import com.xiaomi.fitness.feedback.export.instance
import com.xiaomi.fitness.webview.startWebView
import com.xiaomi.fitness.widget.popupmenu.CommonSingleTextPopupMenu
import com.xiaomi.fitness.ui.BR

class AudioSummaryActivity : BaseBindingActivity<AudioSummaryVM, DeviceSettingsActivitySummaryBinding>() {

    companion object {
        const val START_TIME = "start_time"
        /**
         * Horizontal offset passed to the popup menu's show call, which pulls the menu to the left
         * of its anchor.
         */
        private const val SPACING = -40
    }

    /**
     * Text that the copy action puts on the clipboard. It is only assigned in showSuccessUi when
     * compliance is not 2, so it stays empty until such a success arrives.
     */
    private var summaryContent: String? = ""

    /**
     * Created on the first qualifying success and reused afterwards. The ongoing and failure
     * screens hide it.
     */
    private var waterMark: Watermark? = null

    private fun initData() {
        // Falls back to 0 when the intent has no START_TIME extra.
        val currentRecordId = intent.getLongExtra(START_TIME, 0)
        mViewModel.getSummaryStatus(currentRecordId)
    }

    private fun initListener() {
        mViewModel.progressChanged.observe(this) { progress ->
            mBinding.progressText.text = "${progress}%"
            mBinding.summaryProgressBar.progress = progress
        }

        mViewModel.statusChanged.observe(this) {
            // Status values other than 2, 3 and 4 leave the screen unchanged.
            when (it.status) {
                2 -> {
                    showGoingUi()
                    mViewModel.startTimer()
                }

                3 -> showSuccessUi(it.content)
                4 -> showErrorUi()
            }
        }

        mViewModel.dataChanged.observe(this) {
            // A null compliance becomes -1. That matches no branch in showErrorUi and passes every
            // menu check, just like 0.
            mViewModel.mCompliance = it.compliance ?: -1
            mViewModel.aiCode = it.aiCode
            // 0 starts a new summary. 2 resumes one already running, seeding progress from the
            // value saved for this record's time, or 0 if none, and registering it with
            // SummaryManager. Any other value falls to the empty branch.
            when (it.summaryStatus) {
                0 -> {
                    showGoingUi()
                    mViewModel.startSummary()
                    mViewModel.startTimer()
                }

                2 -> {
                    showGoingUi()
                    mViewModel.progress = DeviceSettingsPreference.getSummaryProgress(it.time) ?: 0
                    SummaryManager.addData(it.time, it.summaryFdsName)
                    SummaryManager.startHandler()
                    mViewModel.startTimer()
                }

                3 -> showSuccessUi(it.summaryContent)
                4 -> {
                    showErrorUi()
                }

                else -> {
                }
            }
        }

        mBinding.summaryRetry.setOnClickListener {
            // The same button serves two purposes: showErrorUi gives it the feedback label when
            // compliance is 2, and that label is how the click is routed to the feedback upload
            // screen instead of a new summary.
            if (mBinding.summaryRetry.text == getString(R.string.device_settings_summary_complaints_feedback)) {
                UploadFileManager.instance.gotoFragmentManager(supportFragmentManager)
            } else {
                mViewModel.startSummary()
            }
        }

        // The menu item indexes 0, 1 and 2 match the order in which the labels are added to the
        // list below.
        setEndView(0, R.drawable.device_settings_summary_operation) {
            val list = mutableListOf<String>()
            list.add(getString(R.string.device_settings_summary_refresh))
            list.add(getString(R.string.device_settings_summary_copy))
            list.add(getString(R.string.device_settings_summary_download))
            val commonSingleTextPopupMenu =
                CommonSingleTextPopupMenu.create(this, list, -1) {
                    when (it) {
                        0 -> {
                            if (mViewModel.mCompliance == 2) {
                                ToastUtil.showToast(R.string.device_settings_summary_not_available)
                                // Leaves only the menu lambda, so no dialog is shown.
                                return@create
                            }
                            showRefreshDialog()
                        }

                        1 -> {
                            // The first matching condition wins. Compliance 2 gives not_available.
                            // Compliance 1, or aiCode 407 with compliance 0, gives no_copy.
                            // Otherwise the text is copied and a copy notice is toasted.
                            val res = when {
                                mViewModel.mCompliance == 2 -> R.string.device_settings_summary_not_available
                                mViewModel.mCompliance == 1 -> R.string.device_settings_summary_no_copy
                                mViewModel.aiCode == 407 -> R.string.device_settings_summary_no_copy
                                else -> {
                                    //复制
                                    val clipboardManager =
                                        this.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                                    val clipData: ClipData =
                                        ClipData.newPlainText(
                                            "summary",
                                            summaryContent
                                        )
                                    clipboardManager.setPrimaryClip(clipData)
                                    R.string.device_settings_summary_copy_notify
                                }
                            }
                            ToastUtil.showToast(res)
                        }

                        2 -> {
                            val res = when {
                                mViewModel.mCompliance == 2 -> R.string.device_settings_summary_not_available
                                // Same precedence as the copy action, but with the no_download
                                // message.
                                mViewModel.mCompliance == 1 || mViewModel.aiCode == 407 -> R.string.device_settings_summary_no_download
                                else -> {
                                    //下载
                                    mViewModel.downLoadSummary(this)
                                    // A successful download request skips the toast below, leaving
                                    // any feedback to downLoadSummary.
                                    return@create
                                }
                            }
                            ToastUtil.showToast(res)
                        }
                    }
                }

            // Anchored to the clicked title-bar view and aligned to its end.
            commonSingleTextPopupMenu.show(it, SPACING, 0, Gravity.END)
        }

        mBinding.summaryRecordInformation.setOnClickListener {
            startWebView(
                "https://portal.example/html/general/index.html#/n75icp",
                getString(R.string.device_settings_summary_case_number)
            )
        }
    }

    /**
     * Compliance 0 or 1 with aiCode 407 picks the single-violation or multiple-violation text by
     * compliance and hides the retry button. Without 407 it shows the generic failure with retry.
     * Compliance 2 shows the feedback text and turns the retry button into the feedback entry.
     */
    private fun showErrorUi() {
        mBinding.summaryFailLayout.setVisible(true)
        mBinding.summaryOngoingLayout.setVisible(false)
        mBinding.summaryContentLayout.setVisible(false)
        waterMark?.hide(this)
        when (mViewModel.mCompliance) {
            0,
            1 -> {
                if (mViewModel.aiCode == 407) {
                    mBinding.summaryFialedNotify.text =
                        if (mViewModel.mCompliance == 0) getString(R.string.device_settings_summary_violatons)
                        else getString(R.string.device_settings_summary_multiple_violations)
                    mBinding.summaryRetry.gone()
                } else {
                    mBinding.summaryFialedNotify.text =
                        getString(R.string.device_settings_summary_failed)
                    mBinding.summaryRetry.visible()
                }
            }

            2 -> {
                mBinding.summaryFialedNotify.text =
                    getString(R.string.device_settings_summary_complaints_feedback)
                mBinding.summaryRetry.text =
                    getString(R.string.device_settings_summary_complaints_feedback)
                mBinding.summaryRetry.visible()
            }
        }
    }

    /**
     * Shared by the first request, resumed summaries and status 2 updates, and hides any watermark
     * left from a previous success.
     */
    private fun showGoingUi() {
        mBinding.summaryOngoingLayout.setVisible(true)
        mBinding.summaryFailLayout.setVisible(false)
        mBinding.summaryContentLayout.setVisible(false)
        waterMark?.hide(this)
    }

    /**
     * Positive starts a new summary, negative only dismisses. Reached only when compliance is not
     * 2.
     */
    private fun showRefreshDialog() {
        val dialog =
            CommonDialog.DialogBuilder("summary_refresh_dialog").setDialogDescription(R.string.device_settings_summary_retry)
                .setNegativeText(R.string.cancel).setCanceledOnTouchOutside(true)
                .setPositiveText(R.string.device_settings_summary_refresh).create()
        dialog.addDialogCallback(object : DialogCallback() {
            override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
                super.onDialogClick(dialogName, dialog, which)
                when (which) {
                    DialogInterface.BUTTON_NEGATIVE -> {
                        dialog?.dismiss()
                    }

                    DialogInterface.BUTTON_POSITIVE -> {
                        mViewModel.startSummary()
                    }
                }
            }
        })
        dialog.showIfNeed(supportFragmentManager)
    }

    /**
     * When compliance is 2, the content is neither stored nor shown, and no watermark is drawn.
     * Otherwise the content is stored for copying and displayed. The watermark is built once, with
     * the label and the user's Base58 id on separate lines, and then shown.
     */
    private fun showSuccessUi(content: String?) {
        mBinding.summaryFailLayout.setVisible(false)
        mBinding.summaryContentLayout.setVisible(true)
        mBinding.summaryOngoingLayout.setVisible(false)

        if (mViewModel.mCompliance == 2) {
            mBinding.summaryFialedNotify.text =
                getString(R.string.device_settings_summary_complaints_feedback)
            mBinding.summaryRetry.visible()
        } else {
            summaryContent = content
            mBinding.summaryContentTv.text = summaryContent
            if (waterMark == null) {
                waterMark = Watermark(Watermark.WatermarkDrawable().setText(
                    "${getString(R.string.device_settings_summary_watermark)}\n${mViewModel.getUserIdBase58()}"
                ))
            }
            waterMark?.hide(this)
            waterMark?.show(this)
        }
    }

    override fun getLayoutId() = R.layout.device_settings_activity_summary

    override fun getViewModelId() = BR.viewModel

    /**
     * initListener runs before initData, so the observers exist before the status request is
     * issued.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleBackground(R.color.page_bg)
        setTitle(R.string.device_settings_summary_title)

        initListener()
        initData()
    }
}
