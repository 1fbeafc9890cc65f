/*
 * Shows the translated summary of an audio recording and switches between ongoing, success and
 * failed layouts according to the view model's translate status. On view creation it reads the
 * cached summary from SummaryDataManager and the target language from the arguments, then asks the
 * view model to load. The observers registered in setListener drive the summary text, the layout
 * visibility and the share flow. Sharing starts from the end-view icon; loadingChanged shows a
 * dialog while loading and, once loading ends, passes the file path to shared() and closes the
 * dialog.
 */
package com.mi.earphone.settings.ui.voicetranslation.summary

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.widget.TextViewCompat
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentSummaryTranslationBinding
import com.xiaomi.fitness.baseui.view.BaseBindingFragment
import com.xiaomi.fitness.common.utils.getDimension
import com.xiaomi.fitness.common.utils.setVisible

class AudioSummaryTranslationFragment :
    BaseBindingFragment<AudioSummaryTranslationVM, DeviceSettingsFragmentSummaryTranslationBinding>(
        R.layout.device_settings_fragment_summary_translation
    ) {

    companion object {
        /**
         * Argument key for the target language; when it is absent, onViewCreated stores an empty
         * string instead.
         */
        const val TRANSLATE_LANG = "translate_lang"
        private const val RECORD_SCENE = "record_scene"
        private const val START_TIME = "start_time"
    }

    private fun initTitleListener() {
    }

    private fun initEndView() {
        setEndView(
            drawableId = R.drawable.device_settings_translation_share,
            clickListener = {
                mViewModel.share()
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(com.mi.earphone.settings.R.string.device_settings_summary_title)
        setTitleBackground(com.mi.earphone.settings.R.color.page_white_bg)
        // While this flag stays true, the loadingChanged observer ignores every emission, so no
        // share dialog is shown during the initial load.
        mViewModel.isFirstCreate = true
        // Reads the shared singleton, which is null if nothing was stored or it was reset; the
        // view model gets that same instance.
        mViewModel.summary = SummaryDataManager.get()
        mViewModel.translateLang = arguments?.getString(TRANSLATE_LANG) ?: ""
        mViewModel.loadData()
        initEndView()
        initTitleListener()
    }

    fun refreshUI(summary: AudioRecordSummary?) {
        // Line height is applied again on each refresh; a null summary sets null text, which
        // leaves the view empty.
        TextViewCompat.setLineHeight(
            mBinding.summaryContentTv,
            getDimension(com.mi.earphone.settings.R.dimen.device_settings_line_height_27sp)
        )
        mBinding.summaryContentTv.text = summary?.summaryTranslation
    }

    override fun onBackPressed(): Boolean {
        // If no status has been emitted yet, back navigation goes ahead without setting any
        // activity result.
        val value = mViewModel.translateStatus.value ?: return super.onBackPressed()
        // status 2: translation finished successfully
        if (value.status == 2) {
            requireActivity().setResult(Activity.RESULT_OK)
        }
        return super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun setListener() {
        super.setListener()
        mViewModel.dataChanged.observe(this) {
            refreshUI(it)
        }

        // status 1: ongoing, 2: success, 3: failed
        mViewModel.translateStatus.observe(this) {
            mBinding.translationOngoingLayout.setVisible(it.status == 1)
            mBinding.contentLayout.setVisible(it.status == 2)
            mBinding.translateFailLayout.setVisible(it.status == 3)
        }

        mViewModel.loadingChanged.observe(this) {
            if (mViewModel.isFirstCreate) {
                return@observe
            }
            if (it.isLoading) {
                showLoading(
                    com.mi.earphone.settings.R.string.device_settings_audio_share_loading,
                    false
                )
            } else {
                // The non-loading emission carries the file path to share; the dialog is dismissed
                // only after that call returns.
                mViewModel.shared(requireContext(), it.filePath)
                dismissDialog()
            }
        }

        mBinding.summaryRetry.setOnClickListener {
            // Retry only requests a reload; which layout is visible still follows translateStatus
            // when it changes.
            mViewModel.loadFromServer()
        }


    }

}
