/*
 * Shows a bottom-anchored language picker that fills one of two slots: the spoken ("original")
 * language or the translation language. The user chooses the slot by tapping its header, and
 * focusViewId records which slot is active, starting from initialType. The list is built from two
 * parallel string arrays. Tapping an entry stores it in the active slot, sets the other slot to
 * the Chinese/English counterpart, reports both through DialogCallback.onComplete and dismisses.
 * The close button reports onCancel instead. setLanguages and setDialogCallback should be called
 * before the view is created, because initView reads both slots to fill the headers and pick the
 * checked row.
 */
package com.mi.earphone.settings.translate.audiomeeting

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsDialogRealtimeSelectLanguageBinding
import com.mi.earphone.settings.model.LanguageEntity
import com.mi.earphone.settings.ui.voicetranslation.ui.TranslationLanguageAdapter

/**
 * initialType 0 starts with the original slot active and its language checked; any other value
 * checks the translation language. The header highlight only marks a slot for 0 or 1.
 */
class AudioMeetingTranslationLanguageDialog(private val initialType: Int) : DialogFragment() {

    interface DialogCallback {
        fun onComplete(inLang: LanguageEntity, outLang: LanguageEntity)
        fun onCancel()
    }

    private val languages = mutableListOf<LanguageEntity>()
    private val chineseLang = LanguageEntity.Chinese
    private val englishLang = LanguageEntity.English
    private lateinit var mBinding: DeviceSettingsDialogRealtimeSelectLanguageBinding
    private var callback: DialogCallback? = null
    private var inputLang: LanguageEntity = chineseLang
    private var outputLang: LanguageEntity = englishLang
    private var adapter: TranslationLanguageAdapter? = null
    private var focusViewId = initialType // 记录当前是原文的item点击，还是译文的item点击

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        setStyle(STYLE_NO_TITLE, R.style.DeviceSettingsSelectRecordSceneDialogTheme)
        val languageName =
            resources.getStringArray(R.array.device_settings_languages_name)
        val languageCodes =
            resources.getStringArray(R.array.device_settings_languages_code)
        // Names and codes are paired by index, so the code array must be at least as long as the
        // name array. The name fills both display fields of LanguageEntity.
        for (i in languageName.indices) {
            languages.add(
                LanguageEntity(
                    languageCodes[i],
                    languageName[i],
                    languageName[i]
                )
            )
        }
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DeviceSettingsDialogRealtimeSelectLanguageBinding.inflate(
            inflater,
            container,
            false
        )

        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Making the dialog non-cancelable stops back presses and outside taps from closing it, so
        // it closes only by the close button or a language pick. Full width, wrap-content height
        // and bottom gravity give it a sheet-like layout.
        if (dialog != null && dialog!!.window != null) {
            dialog!!.setCancelable(false)
            dialog!!.setCanceledOnTouchOutside(false)
            val window = dialog!!.window
            val params = window!!.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            window!!.setAttributes(params)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        setListener()
    }

    private fun setListener() {
        // Switching slots only moves the highlight and the list check to that slot's current
        // language; nothing is reported until a language is tapped.
        mBinding.originalLayout.setOnClickListener {
            focusViewId = 0
            updateTitleStyle()
            updateCurSelectHint()
            adapter?.setCheckedLang(inputLang.code)
        }

        mBinding.translationLayout.setOnClickListener {
            focusViewId = 1
            updateTitleStyle()
            updateCurSelectHint()
            adapter?.setCheckedLang(outputLang.code)
        }

        mBinding.closeLayout.setOnClickListener {
            callback?.onCancel()
            dismissAllowingStateLoss()
        }


    }

    private fun updateCurSelectHint() {
        //更新翻译语言选择器
        mBinding.selectLangTv.setText(
            getString(
                if (focusViewId == 0) {
                    R.string.device_settings_input_lang_me
                } else {
                    R.string.device_settings_translation_lang
                }
            )
        )
    }

    private fun initView() {
        mBinding.languageRv.layoutManager = LinearLayoutManager(requireContext())

        mBinding.languageRv.let { recyclerView ->
            adapter = TranslationLanguageAdapter().apply {
                // The checked row follows initialType, matching the starting value of focusViewId.
                setCheckedLang(if (initialType == 0) inputLang.code else outputLang.code)
                submitList(languages)
                // it is the tapped row index, used against languages, the same list passed to
                // submitList.
                setClickListener {
                    when (focusViewId) {
                        0 -> {
                            inputLang = languages[it]
                            mBinding.selectLangTv.setText(getString(R.string.device_settings_input_lang_me))
                        }

                        1 -> {
                            outputLang = languages[it]
                            mBinding.selectLangTv.setText(getString(R.string.device_settings_translation_lang))
                        }
                    }
                    updateSelectedLanguage() //默认为原语言 --> 目标语言 都为中英文互译
                    updateTitleText()
                    // A single tap both updates the slots and closes the dialog, so picking a
                    // language also commits the pair.
                    complete()
                }
            }
            recyclerView.adapter = adapter
        }
        updateTitleText()
        updateTitleStyle()
        updateCurSelectHint()
    }

    private fun complete() {
        callback?.onComplete(inputLang, outputLang)
        dismissAllowingStateLoss()
    }

    private fun updateTitleText() {
        mBinding.originalTv.text = inputLang.name
        mBinding.translationTv.text = outputLang.name
    }

    fun updateTitleStyle() {
        mBinding.originalTv.isChecked = focusViewId == 0
        mBinding.translationTv.isChecked = focusViewId == 1
        mBinding.originalIv.isSelected = focusViewId == 0
        mBinding.translationIv.isSelected = focusViewId == 1
    }

    /**
     * 更新翻译语言，默认情况下原语言和翻译语言都是中英文互译
     */
    private fun updateSelectedLanguage() {
        // The slot just picked wins and the other is derived by comparing codes. Picking Japanese
        // as the original gives Chinese output, and picking Chinese gives English. Any non-Chinese
        // pick pairs with Chinese, and the roles swap when the translation slot is focused.
        if (focusViewId == 0) {
            outputLang = if (inputLang.code == chineseLang.code) englishLang else chineseLang
            return
        }

        inputLang = if (outputLang.code == chineseLang.code) englishLang else chineseLang
    }

    /**
     * The dialog is added with no tag and allows state loss, so it can be shown even after the
     * host has saved its state; a null manager does nothing.
     */
    fun show(fragmentManager: FragmentManager?) {
        if (fragmentManager != null) {
            val beginTransaction = fragmentManager.beginTransaction()
            beginTransaction.add(this, null)
            beginTransaction.commitAllowingStateLoss()
        }
    }

    fun setDialogCallback(callback: DialogCallback) {
        this.callback = callback
    }

    /**
     * Later calls, made after the view exists, do not refresh the headers or the checked row.
     */
    fun setLanguages(original: LanguageEntity, translation: LanguageEntity) {
        this.inputLang = original
        this.outputLang = translation
    }

}
