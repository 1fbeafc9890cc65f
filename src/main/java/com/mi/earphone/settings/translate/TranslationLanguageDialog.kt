/*
 * Presents a bottom-anchored, non-cancellable dialog for choosing a source and a target language
 * from the list returned by TranslateUtil.getTranslationLanguage(). focusViewId records which side
 * the user is editing, and each list tap is routed through updateSelectedLanguage, which adjusts
 * the other side so that one side is Chinese. Tapping the close area passes the final pair to the
 * DialogCallback. Call setLanguages before the view is created, because initView reads inputLang
 * and outputLang once to set the initial checked row and titles.
 */
package com.mi.earphone.settings.translate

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
import com.mi.earphone.settings.databinding.DeviceSettingsDialogRealtimeSelectLanguageBinding
import com.mi.earphone.settings.model.LanguageEntity
import com.mi.earphone.settings.ui.voicetranslation.ui.TranslationLanguageAdapter

class TranslationLanguageDialog: DialogFragment() {

    private lateinit var mBinding: DeviceSettingsDialogRealtimeSelectLanguageBinding

    /**
     * 选中回调
     */
    private var callback: DialogCallback? = null
    /**
     * 当前选中按钮的id，0-原文，1-译文
     */
    private var focusViewId: Int = 0

    /**
     * Filled in initView; the adapter's click index is looked up in this list, so it must match
     * what was submitted to the adapter.
     */
    private var languages: List<LanguageEntity> = mutableListOf()
    private val chineseLang = LanguageEntity.Chinese
    private val englishLang = LanguageEntity.English
    /**
     * Defaults give Chinese to English unless setLanguages replaces them.
     */
    private var inputLang: LanguageEntity = chineseLang
    private var outputLang: LanguageEntity = englishLang
    private var adapter: TranslationLanguageAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // retainInstance keeps this fragment, and the chosen languages, across configuration
        // changes instead of recreating it.
        this.retainInstance = true
        setStyle(STYLE_NO_TITLE, R.style.DeviceSettingsSelectRecordSceneDialogTheme)
        this.retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding =
            DeviceSettingsDialogRealtimeSelectLanguageBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * 调整dialog宽高、位置，并禁止取消
     */
    override fun onStart() {
        super.onStart()
        // Cancelling is disabled, so the close area is the only way the shown code ends the
        // dialog.
        getDialog()?.let { dialog ->
            if (dialog.window != null) {
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                val window = dialog.window!!
                val params = window.attributes
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                params.gravity = Gravity.BOTTOM
                window.attributes = params
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setListener()
    }

    private fun initView() {
        languages = TranslateUtil.getTranslationLanguage()
        mBinding.languageRv.layoutManager = LinearLayoutManager(requireContext())
        adapter = TranslationLanguageAdapter().apply {
            // Focus starts on FOCUS_ORIGINAL, so the row of the input language is checked first.
            setCheckedLang(inputLang.code)
            submitList(languages)

            //点击事件回调
            setClickListener {
                if (focusViewId == FOCUS_ORIGINAL) {
                    mBinding.selectLangTv.text = getString(R.string.device_settings_input_lang)
                } else if (focusViewId == FOCUS_TRANSLATION) {
                    mBinding.selectLangTv.text =
                        getString(R.string.device_settings_translation_lang)
                }
                // The listener receives a position, mapped back to an entity through languages.
                updateSelectedLanguage(languages[it])

                updateTitleText()
            }
        }
        mBinding.languageRv.adapter = adapter
        updateTitleText()
        updateTitleStyle()
        updateCurSelectHint()
    }

    private fun setListener() {
        /**
         * 点击切换输入语言
         */
        mBinding.originalLayout.setOnClickListener {
            focusViewId = FOCUS_ORIGINAL
            updateTitleStyle()
            updateCurSelectHint()
            // Moves the checked row to the language of the newly focused side.
            adapter?.setCheckedLang(inputLang.code)
        }

        /**
         * 点击切换译文语言
         */
        mBinding.translationLayout.setOnClickListener {
            focusViewId = FOCUS_TRANSLATION
            updateTitleStyle()
            updateCurSelectHint()
            adapter?.setCheckedLang(outputLang.code)
        }

        /**
         * 完成选择并关闭dialog
         */
        mBinding.closeLayout.setOnClickListener {
            complete()
            dismissAllowingStateLoss()
        }
    }

    private fun updateCurSelectHint() {
        val hint = if (focusViewId == FOCUS_ORIGINAL) {
            getString(R.string.device_settings_input_lang)
        } else {
            getString(R.string.device_settings_translation_lang)
        }
        mBinding.selectLangTv.text = hint
    }

    /**
     * With input zh-CN and output English, focusing the original side and picking English makes
     * the other side Chinese, giving English to Chinese. With focus on the translation side and
     * input zh-CN, picking Chinese finds the other side Chinese, so it takes the previous output,
     * English, which swaps the pair.
     */
    private fun updateSelectedLanguage(selected: LanguageEntity) {
        val isOriginal = focusViewId == FOCUS_ORIGINAL
        // first: 另一侧的语言，second: 当前侧原先的语言
        val (otherLang, currentLang) = if (isOriginal) {
            outputLang to inputLang
        } else {
            inputLang to outputLang
        }
        var other = otherLang
        /**
         * 需要进行修正的情况：
         * 选择中文时若另一侧也是中文，则另一侧改为当前侧原先的语言；
         * 选择非中文时另一侧改为中文
         */
        if (selected.isChinese) {
            // A Chinese pick keeps a non-Chinese other side unchanged.
            if (other.isChinese) {
                other = currentLang
            }
        } else {
            // Any non-Chinese pick forces the other side to Chinese, even if it already held
            // another non-Chinese language.
            other = LanguageEntity.Chinese
        }

        // Both fields are written after the other side is computed, because the computation reads
        // their old values.
        if (isOriginal) {
            outputLang = other
            inputLang = selected
        } else {
            inputLang = other
            outputLang = selected
        }
    }

    private fun updateTitleText(){
        mBinding.originalTv.text = inputLang.name
        mBinding.translationTv.text = outputLang.name
    }

    private fun complete() {
        /**
         * 选中结果回调
         */
        callback?.onComplete(inputLang, outputLang)
        // Dismisses here as well, so every completion closes the dialog.
        dismissAllowingStateLoss()
    }

    fun setDialogCallback(callback: DialogCallback) {
        this.callback = callback
    }

    fun setLanguages(original: LanguageEntity, translation: LanguageEntity) {
        inputLang = original
        outputLang = translation
    }

    /**
     * A null manager shows nothing; commitAllowingStateLoss lets the dialog be added even after
     * the host has saved its state.
     */
    fun show(manager: FragmentManager?) {
        manager?.let {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, null)
            ft.commitAllowingStateLoss()
        }
    }

    /**
     * A language counts as Chinese only when its code is exactly "zh-CN".
     */
    private val LanguageEntity.isChinese: Boolean
        get() = this.code == "zh-CN"

    /**
     * focusViewId holds only one of the two constants, so exactly one title and one icon are
     * highlighted at a time.
     */
    fun updateTitleStyle() {
        mBinding.originalTv.isChecked = focusViewId == FOCUS_ORIGINAL
        mBinding.translationTv.isChecked = focusViewId == FOCUS_TRANSLATION

        //更新图标高亮
        mBinding.originalIv.isSelected = focusViewId == FOCUS_ORIGINAL
        mBinding.translationIv.isSelected = focusViewId == FOCUS_TRANSLATION

    }

    /**
     * onComplete receives the input language first and the output language second.
     */
    interface DialogCallback {
        fun onComplete(inLang: LanguageEntity, outLang: LanguageEntity)
        fun onCancel()
    }

    companion object {
        const val FOCUS_ORIGINAL = 0
        const val FOCUS_TRANSLATION = 1
    }

}
