/*
 * A bottom-anchored dialog for choosing the original and translated languages of face-to-face
 * translation. The two header tabs choose which side the list edits, and tapping a list row passes
 * that language to updateSelectedLanguage, which keeps Chinese on at least one side before the
 * headers are redrawn. Closing the dialog reports the current pair through
 * DialogCallback.onComplete and dismisses it. Call setLanguages and setDialogCallback before show,
 * because initView reads the starting languages only once, when the view is built.
 */
package com.mi.earphone.settings.ui.voicetranslation.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsDialogFaceToFaceSelectLanguageBinding
import com.mi.earphone.settings.model.LanguageEntity
import com.mi.earphone.settings.translate.TranslateUtil

class FaceToFaceTranslationLanguageDialog : DialogFragment() {

    interface DialogCallback {
        fun onComplete(inLang: LanguageEntity, outLang: LanguageEntity)
        fun onCancel()
    }

    // 原文语言
    private val chineseLang = LanguageEntity.Chinese

    // 译文语言
    private val englishLang = LanguageEntity.English

    /**
     * Filled in onCreate from TranslateUtil and handed to the adapter, so a clicked index from the
     * adapter indexes this same list.
     */
    private var languages = listOf<LanguageEntity>()

    private lateinit var mBinding: DeviceSettingsDialogFaceToFaceSelectLanguageBinding

    private var adapter: TranslationLanguageAdapter? = null

    private var callback: DialogCallback? = null

    /**
     * 0 means the left tab (inputLang) is being edited and 1 means the right tab (outputLang);
     * updateTitleStyle and updateSelectedLanguage both read it.
     */
    private var focusViewId = 0

    /**
     * The pair defaults to Chinese to English unless setLanguages replaces it before the view is
     * created.
     */
    private var inputLang: LanguageEntity = chineseLang
    private var outputLang: LanguageEntity = englishLang

    /**
     * Reports the pair and then dismisses; the state-loss variant avoids an exception if the host
     * has already saved its state.
     */
    private fun complete() {
        callback?.onComplete(inputLang, outputLang)
        dismissAllowingStateLoss()
    }

    private fun initView() {
        mBinding.originalTv.gravity = Gravity.CENTER
        mBinding.languageRv.layoutManager = LinearLayoutManager(requireContext())
        adapter = TranslationLanguageAdapter().apply {
            // The list starts with the input language checked, because focusViewId starts at 0.
            setCheckedLang(inputLang.code)
            submitList(languages)
            setClickListener { index ->
                updateSelectedLanguage(languages[index])
                updateTitleText()
            }
            mBinding.languageRv.adapter = this
        }

        updateTitleText()
        updateTitleStyle()
    }

    /**
     * A language counts as Chinese only when its code is exactly "zh-CN", so any other Chinese
     * variant is treated as non-Chinese by the rule below.
     */
    private fun LanguageEntity.isChinese() = this.code == "zh-CN"

    private fun setListener() {
        // 左边的语言点击
        mBinding.originalTv.setOnClickListener {
            this.focusViewId = 0
            updateTitleStyle()
            // Moves the list's check mark to the language of the side that now has focus.
            adapter?.setCheckedLang(inputLang.code)
        }
        // 右边的语言点击
        mBinding.translationTv.setOnClickListener {
            this.focusViewId = 1
            updateTitleStyle()
            adapter?.setCheckedLang(outputLang.code)
        }
        // 关闭
        mBinding.closeLayout.setOnClickListener {
            complete()
            dismissAllowingStateLoss()
        }
    }

    // 两边必须有一边是中文：选了非中文时另一边设为中文；两边都是中文时交换
    private fun updateSelectedLanguage(languageEntity: LanguageEntity) {
        val isInputFocus = focusViewId == 0
        val (otherLang, focusedLang) = if (isInputFocus) {
            outputLang to inputLang
        } else {
            inputLang to outputLang
        }
        // Example: input is Chinese, output is English, and the right tab has focus. Tapping
        // Chinese makes otherLang Chinese, so input becomes English and output becomes Chinese, a
        // swap. Tapping French instead makes input Chinese.
        val newOtherLang: LanguageEntity = if (languageEntity.isChinese()) {
            if (otherLang.isChinese()) focusedLang else otherLang
        } else {
            LanguageEntity.Chinese
        }
        if (isInputFocus) {
            outputLang = newOtherLang
            inputLang = languageEntity
        } else {
            inputLang = newOtherLang
            outputLang = languageEntity
        }
    }

    private fun updateTitleStyle() {
        mBinding.originalTv.isChecked = focusViewId == 0
        mBinding.translationTv.isChecked = focusViewId == 1
    }

    private fun updateTitleText() {
        mBinding.originalTv.text = inputLang.name
        mBinding.translationTv.text = outputLang.name
    }

    fun setDialogCallback(callback: DialogCallback) {
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, with its languages, callback and selection, across configuration
        // changes instead of rebuilding it from scratch.
        retainInstance = true
        setStyle(
            STYLE_NO_TITLE,
            R.style.DeviceSettingsSelectRecordSceneDialogTheme
        )
        languages = TranslateUtil.getTranslationLanguage()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DeviceSettingsDialogFaceToFaceSelectLanguageBinding.inflate(
            inflater,
            container,
            false
        )
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog has been created. It is stretched to full width,
        // wraps its content in height and sits at the bottom.
        if (dialog != null && dialog!!.window != null) {
            val params: WindowManager.LayoutParams = dialog!!.window!!.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            dialog!!.window!!.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setListener()
    }

    fun setLanguages(original: LanguageEntity, translation: LanguageEntity) {
        inputLang = original
        outputLang = translation
    }

    /**
     * A null manager does nothing. The dialog is added without a tag and committed even after the
     * state has been saved.
     */
    fun show(manager: FragmentManager?) {
        if (manager == null) return
        val transaction: FragmentTransaction = manager.beginTransaction()
        transaction.add(this, null)
        transaction.commitAllowingStateLoss()
    }

}
