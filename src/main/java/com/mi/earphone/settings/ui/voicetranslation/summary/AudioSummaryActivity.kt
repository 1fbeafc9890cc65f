/*
 * Drives a screen that shows the progress, result or failure of a summary for one recording, found
 * by the START_TIME intent extra. Observers on the view model's progressChanged, statusChanged and
 * dataChanged LiveData switch between three exclusive layouts (failed, ongoing, content) through
 * showErrorUi, showGoingUi and showSuccessUi. The title-bar end view offers translation plus a
 * popup menu for refresh, copy and download, each gated by the mCompliance and aiCode values
 * stored from the latest data emission. Translation opens a fragment through intentLauncher,
 * passing the audio data through SummaryDataManager, which the result callback reads back and then
 * resets in every case.
 */
package com.mi.earphone.settings.ui.voicetranslation.summary

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsActivitySummaryBinding
import com.mi.earphone.settings.databinding.DeviceSettingsLayoutSummaryEndViewBinding
import com.mi.earphone.settings.model.LanguageEntity
import com.mi.earphone.settings.ui.voicetranslation.ui.TranslationLanguageDialog
import com.mi.earphone.settings.ui.voicetranslation.ui.Watermark
import com.mi.earphone.settings.util.DeviceSettingsPreference
import com.xiaomi.fitness.baseui.common.FragmentParams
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
import com.xiaomi.fitness.widget.popupmenu.CommonSingleChoicePopupMenu
import app.fragment.PageNavigator
import com.xiaomi.fitness.ui.BR

class AudioSummaryActivity : BaseBindingActivity<AudioSummaryVM, DeviceSettingsActivitySummaryBinding>() {

    companion object {
        /**
         * Horizontal offset handed to the popup menu's show call, which anchors the menu at moreIv
         * with Gravity.END.
         */
        private const val SPACING = -40
        /**
         * Key for the recording's start time, used both as the incoming intent extra and in the
         * bundle sent to the translation fragment; both reads default to 0 when it is absent.
         */
        const val START_TIME = "start_time"
    }

    /**
     * Created on the first successful display and reused afterwards; the error and ongoing layouts
     * hide it.
     */
    private var waterMark: Watermark? = null
    /**
     * Last text shown by showSuccessUi; the copy menu item puts this value on the clipboard, so
     * before any success it is still the empty string.
     */
    private var summaryContent: String? = ""
    /**
     * Inflated on first access, which happens in initListener when it is passed to setEndView.
     */
    private val endBinding by lazy {
        DeviceSettingsLayoutSummaryEndViewBinding.inflate(layoutInflater)
    }

    override fun getLayoutId() = R.layout.device_settings_activity_summary

    override fun getViewModelId() = BR.viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleBackground(R.color.page_bg)
        setTitle(R.string.device_settings_summary_title)
        // Observers and click handlers are wired before initData asks the view model for the
        // current status.
        initListener()
        initData()
        mBinding.summaryDeclaration.text = "*" + getString(R.string.device_settings_summary_declaration_new)
    }

    private fun initData() {
        // A missing extra reaches the view model as 0.
        mViewModel.getSummaryStatus(intent.getLongExtra(START_TIME, 0))
    }

    private fun initListener() {
        // Shows the percentage as text and on the bar; the !! throws if a null value is ever
        // posted.
        mViewModel.progressChanged.observe(this) {
            mBinding.progressText.text = "$it%"
            mBinding.summaryProgressBar.progress = it!!
        }
        mViewModel.statusChanged.observe(this) {
            // 3 shows the content, 4 the failure layout, and 2 the ongoing layout with the timer
            // started; any other value leaves the UI unchanged.
            when (it.status) {
                3 -> {
                    showSuccessUi(it.content)
                }
                4 -> {
                    showErrorUi()
                }
                2 -> {
                    showGoingUi()
                    mViewModel.startTimer()
                }
            }
        }
        mViewModel.dataChanged.observe(this) {
            // A null compliance is stored as -1, which matches none of showErrorUi's cases, so
            // that method then leaves the failure text and retry button as they were.
            mViewModel.mCompliance = it.compliance ?: -1
            mViewModel.aiCode = it.aiCode
            // Statuses 4 and 3 return early, so only 2 and 0 reach startTimer below; any other
            // value is ignored.
            when (it.summaryStatus) {
                4 -> {
                    showErrorUi()
                    return@observe
                }

                3 -> {
                    showSuccessUi(it.summaryContent)
                    return@observe
                }

                2 -> {
                    // Publishes an ongoing status so that the refresh menu item is ignored while
                    // it runs; audioData!! throws if the view model has no audio data yet.
                    mViewModel.statusChanged.value = AudioSummaryVM.SummaryStatus(
                        2,
                        mViewModel.audioData!!.time,
                        null,
                        null
                    )
                    showGoingUi()
                    // Resumes from the progress saved for this recording's time, or 0 when nothing
                    // was saved.
                    mViewModel.progress =
                        DeviceSettingsPreference.getSummaryProgress(it.time) ?: 0
                    SummaryManager.addData(it.time, it.summaryFdsName)
                    SummaryManager.startHandler()
                }

                // Status 0 starts a new summary request.
                0 -> {
                    showGoingUi()
                    mViewModel.startSummary()
                }

                else -> return@observe
            }
            // Reached only from statuses 2 and 0.
            mViewModel.startTimer()
        }
        mBinding.summaryRetry.setOnClickListener {
            // The retry button also serves as the feedback button: showErrorUi sets its text to
            // the feedback string when mCompliance is 2, and that text match selects feedback here
            // instead of a new summary.
            if (mBinding.summaryRetry.text == getString(R.string.device_settings_summary_complaints_feedback)) {
                UploadFileManager.instance.gotoFragmentManager(supportFragmentManager)
            } else {
                mViewModel.startSummary()
            }
        }
        setEndView(endBinding.root)
        endBinding.translateIv.setOnClickListener {
            // Taps are ignored until the summary has succeeded.
            if (!mViewModel.isSummarySuccess()) return@setOnClickListener
            // Stored before either path is taken, because the launcher's result callback reads it
            // back and then resets it.
            SummaryDataManager.set(mViewModel.audioData)
            // Translation goes straight to the fragment only when the data is already translated
            // and isContentEdit is exactly false; for example isContentEdit null fails the check
            // and the language dialog opens instead.
            if (mViewModel.audioData?.isTranslate == true && mViewModel.audioData?.isContentEdit == false) {
                intentLauncher.launch(
                    PageNavigator.getInstance().createIntent(
                        this,
                        FragmentParams.Builder()
                            .setFragment(AudioSummaryTranslationFragment::class.java)
                            .build(),
                        false
                    )
                )
                return@setOnClickListener
            }
            showTranslationDialog()
        }
        endBinding.moreIv.setOnClickListener {
            val list = mutableListOf(
                getString(R.string.device_settings_summary_refresh),
                getString(R.string.device_settings_summary_copy),
                getString(R.string.device_settings_summary_download)
            )
            // Menu items: 0 refresh, 1 copy, 2 download
            CommonSingleChoicePopupMenu.create(this, list, -1, Gravity.BOTTOM, false) {
                when (it) {
                    0 -> {
                        // Refresh: compliance 2 shows a toast, a current status of 2 (ongoing) is
                        // silently ignored, and anything else asks for confirmation.
                        if (mViewModel.mCompliance == 2) {
                            ToastUtil.showToast(R.string.device_settings_summary_not_available)
                            return@create
                        }
                        if (mViewModel.statusChanged.value != null &&
                            mViewModel.statusChanged.value?.status == 2
                        ) {
                            return@create
                        }
                        showRefreshDialog()
                    }

                    1 -> {
                        // Copy decides in order: compliance 2 gives not-available; compliance 1 or
                        // aiCode 407 gives no-copy; otherwise, if canCopySummary is true,
                        // summaryContent is copied and the notify toast follows, else no-copy. The
                        // chosen string is shown once below.
                        val resId = if (mViewModel.mCompliance == 2) {
                            R.string.device_settings_summary_not_available
                        } else {
                            if (mViewModel.mCompliance == 1
                                || mViewModel.aiCode == 407
                            ) {
                                R.string.device_settings_summary_no_copy
                            } else {
                                if (mViewModel.canCopySummary()) {
                                    val clipboard = getSystemService(
                                        CLIPBOARD_SERVICE
                                    ) as ClipboardManager
                                    clipboard.setPrimaryClip(
                                        ClipData.newPlainText("summary", summaryContent)
                                    )
                                    R.string.device_settings_summary_copy_notify
                                } else {
                                    R.string.device_settings_summary_no_copy
                                }
                            }
                        }
                        ToastUtil.showToast(resId)
                    }

                    2 -> {
                        // Same checks as copy, but on success downLoadSummary runs and the branch
                        // returns without a toast; every refused case shows the no-download or
                        // not-available string.
                        val resId = if (mViewModel.mCompliance == 2) {
                            R.string.device_settings_summary_not_available
                        } else {
                            if (mViewModel.mCompliance == 1
                                || mViewModel.aiCode == 407
                            ) {
                                R.string.device_settings_summary_no_download
                            } else {
                                if (mViewModel.canCopySummary()) {
                                    mViewModel.downLoadSummary(this)
                                    return@create
                                }
                                R.string.device_settings_summary_no_download
                            }
                        }
                        ToastUtil.showToast(resId)
                    }
                }
            }.show(endBinding.moreIv, SPACING, 0, Gravity.END)
        }
        mBinding.summaryRecordInformation.setOnClickListener {
            // Opens a web page titled with the case-number string.
            startWebView(
                "https://watch.vendor.example/html/general/index.html#/n75icp",
                getString(R.string.device_settings_summary_case_number)
            )
        }
    }

    /**
     * Registered as a property initializer, so the registration happens while the activity is
     * being constructed, before it starts.
     */
    private val intentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
            if (result?.resultCode == RESULT_OK) {
                mViewModel.updateTranslateStatus(SummaryDataManager.get())
                SummaryDataManager.reset()
            } else {
                SummaryDataManager.reset()
            }
        }

    private fun showErrorUi() {
        mBinding.summaryFailLayout.setVisible(true)
        mBinding.summaryOngoingLayout.setVisible(false)
        mBinding.summaryContentLayout.setVisible(false)
        waterMark?.hide(this)
        // Text and retry visibility depend on mCompliance, then aiCode. For example, mCompliance 1
        // with aiCode 407 shows the multiple-violations text and hides retry, while mCompliance 0
        // with any other aiCode shows the generic failure text with retry visible.
        when (mViewModel.mCompliance) {
            2 -> {
                // Putting the feedback string on the retry button switches its click handler to
                // open feedback.
                mBinding.summaryFialedNotify.text = getString(R.string.device_settings_summary_complaints_feedback)
                mBinding.summaryRetry.text = getString(R.string.device_settings_summary_complaints_feedback)
                mBinding.summaryRetry.visible()
            }

            0 -> {
                if (mViewModel.aiCode == 407) {
                    mBinding.summaryFialedNotify.text = getString(R.string.device_settings_summary_violatons)
                    mBinding.summaryRetry.gone()
                } else {
                    mBinding.summaryFialedNotify.text = getString(R.string.device_settings_summary_failed)
                    mBinding.summaryRetry.visible()
                }
            }

            1 -> {
                if (mViewModel.aiCode == 407) {
                    mBinding.summaryFialedNotify.text =
                        getString(R.string.device_settings_summary_multiple_violations)
                    mBinding.summaryRetry.gone()
                } else {
                    mBinding.summaryFialedNotify.text = getString(R.string.device_settings_summary_failed)
                    mBinding.summaryRetry.visible()
                }
            }
        }
    }

    /**
     * Shows only the ongoing layout and hides the watermark.
     */
    private fun showGoingUi() {
        mBinding.summaryFailLayout.setVisible(false)
        mBinding.summaryOngoingLayout.setVisible(true)
        mBinding.summaryContentLayout.setVisible(false)
        waterMark?.hide(this)
    }

    private fun showRefreshDialog() {
        // Confirming restarts the summary through the view model; the negative button only
        // dismisses the dialog.
        CommonDialog.Builder("summary_refresh_dialog")
            .setDialogDescription(R.string.device_settings_summary_retry)
            .setPositiveText(R.string.device_settings_summary_refresh)
            .setNegativeText(R.string.cancel)
            .setCanceledOnTouchOutside(true)
            .create().addDialogCallback(object : DialogCallback() {
                /**
                 * 弹窗点击结果回调
                 * @param dialogName 弹窗名称
                 * @param dialog 弹窗对象
                 * @param which 点击按钮类型符， -2 : 否定按钮  -1：肯定按钮
                 */
                override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
                    // The base callback runs before the button is handled.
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
            .showIfNeed(supportFragmentManager)
    }

    /**
     * The watermark color is read from a color resource through getString, which this annotation
     * permits.
     */
    @SuppressLint("ResourceType")
    private fun showSuccessUi(content: String?) {
        mBinding.summaryFailLayout.setVisible(false)
        mBinding.summaryContentLayout.setVisible(true)
        mBinding.summaryOngoingLayout.setVisible(false)
        // With compliance 2 the content text and watermark are left untouched, and the retry
        // button is shown with the feedback text.
        if (mViewModel.mCompliance == 2) {
            mBinding.summaryFialedNotify.text = getString(R.string.device_settings_summary_complaints_feedback)
            mBinding.summaryRetry.visible()
        } else {
            // Saved so that a later copy uses the same text that is on screen.
            summaryContent = content
            mBinding.summaryContentTv.text = summaryContent
            // Built once, with the watermark string and userIdBase58 on two lines; later successes
            // reuse it.
            if (waterMark == null) {
                waterMark = Watermark(
                    Watermark.WatermarkDrawable().setTextColor(
                        getString(R.color.watermark_color)
                    ).setText(
                        "${getString(R.string.device_settings_summary_watermark)}\n${mViewModel.userIdBase58}"
                    )
                )
            }
            // Each successful display hides the watermark and then shows it again.
            waterMark?.hide(this)
            waterMark?.show(this)
        }
    }

    /**
     * Lets the user pick a target language; cancelling does nothing, and completing opens the
     * translation fragment.
     */
    private fun showTranslationDialog() {
        val languageDialog = TranslationLanguageDialog()
        languageDialog.setDialogCallback(object : TranslationLanguageDialog.DialogCallback {
            override fun onCancel() {
            }

            override fun onComplete(translateLang: LanguageEntity) {
                val bundle = Bundle()
                // Sends the same start time this screen received, plus the chosen language code
                // under "translate_lang".
                bundle.putLong(START_TIME, intent.getLongExtra(START_TIME, 0))
                bundle.putString("translate_lang", translateLang.code)
                intentLauncher.launch(
                    PageNavigator.getInstance().createIntent(
                        this@AudioSummaryActivity,
                        FragmentParams.Builder()
                            .setFragment(AudioSummaryTranslationFragment::class.java)
                            .setArgs(bundle)
                            .build(),
                        false
                    )
                )
            }
        })
        languageDialog.show(supportFragmentManager)
    }
}
