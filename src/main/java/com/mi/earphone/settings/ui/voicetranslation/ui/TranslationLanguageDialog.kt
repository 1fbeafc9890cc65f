/*
 * Shows a bottom-anchored dialog that lists translation languages and reports the one the user
 * taps. onCreate builds the list once from two parallel string arrays, onViewCreated wires the
 * RecyclerView adapter and letter sidebar to that list, and onStart sizes the window. A row tap
 * stores the picked entry, passes it to the callback registered through setDialogCallback and
 * dismisses the dialog. If no callback is set, the pick is dropped but the dialog still closes.
 */
package com.mi.earphone.settings.ui.voicetranslation.ui

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsDialogSelectLanguageBinding
import com.mi.earphone.settings.model.LanguageEntity
import com.xiaomi.fitness.common.utils.DisplayUtil
import com.xiaomi.fitness.common.utils.getDimension

class TranslationLanguageDialog(val defaultLang: LanguageEntity? = null) : DialogFragment() {

    private lateinit var mBinding: DeviceSettingsDialogSelectLanguageBinding

    // 目前选中的
    private var translateLang: LanguageEntity? = null
    private var adapter: TranslationLanguageAdapter? = null

    private var callback: DialogCallback? = null

    private val languages = ArrayList<LanguageEntity>()

    interface DialogCallback {
        fun onComplete(translateLang: LanguageEntity)
        fun onCancel()
    }

    private fun complete() {
        // 回调
        callback?.run { onComplete(translateLang!!) }
        dismissAllowingStateLoss()
    }

    private fun initView() {
        LinearLayoutManager(requireContext()).also { mBinding.languageRv.layoutManager = it }
        adapter = TranslationLanguageAdapter()
            .apply {
                // Marks the entry whose code matches defaultLang as checked; with no default,
                // nothing is pre-checked.
                defaultLang?.run { setCheckedLang(defaultLang.code) }
                // languages was filled in onCreate, which runs before onViewCreated calls
                // initView, so the list is complete here.
                submitList(languages)
                setClickListener {
                    // The click index is looked up in the same languages list handed to
                    // submitList, so both must keep the same order.
                    translateLang = languages[it]
                    complete()
                }
            }
            .also { mBinding.languageRv.adapter = it }

        val sidebarTextView = TextView(requireContext())
        sidebarTextView.setTextColor(Color.BLACK)
        sidebarTextView.setTextSize(getDimension(R.dimen.font_9_33).toFloat())
        mBinding.sidebar.setTextView(sidebarTextView) // 侧边栏字母
        // 侧边栏跳转
        mBinding.sidebar.setOnTouchingLetterChangedListener {
            // Uses the first character of the touched sidebar letter; a letter with no matching
            // section gives -1.
            var position = adapter!!.getPositionForSection(it[0])
            if (position == -1) {
                // -1 + 1 = 0, so an unmatched letter scrolls to the first row.
                position += 1 // 未找到时滚动到顶部
            }
            mBinding.languageRv.smoothScrollToPosition(position)
        }
    }

    private fun setListener() {
        mBinding.closeLayout.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A retained instance skips onCreate on configuration change, so the languages list is not
        // loaded a second time.
        retainInstance = true
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DeviceSettingsSelectRecordSceneDialogTheme)
        // 加载语言
        val langNames = resources.getStringArray(R.array.device_settings_languages_name)
        val codes = resources.getStringArray(R.array.device_settings_languages_code)
        // Names and codes are paired by index, so both arrays must have the same order and length;
        // a shorter codes array throws an index error. firstLetter gets the full name.
        langNames.forEachIndexed { index, _ ->
            languages.add(
                LanguageEntity(
                    code = codes[index],
                    name = langNames[index],
                    firstLetter = langNames[index]
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DeviceSettingsDialogSelectLanguageBinding.inflate(
            inflater,
            container,
            false
        )
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        dialog?.window?.run {
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            val screenHeight = DisplayUtil.getScreenHeight()
            // For example, a 2000 px screen gives a 1700 px tall dialog.
            params.height = (screenHeight * 0.85).toInt()
            params.gravity = Gravity.BOTTOM
            attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setListener()
    }

    fun setDialogCallback(callback: DialogCallback) {
        this.callback = callback
    }

    fun show(fragmentManager: FragmentManager?){
        // With a null manager nothing is shown; commitAllowingStateLoss still commits after state
        // is saved, at the risk of the transaction being lost on restore.
        fragmentManager?.beginTransaction()?.also {
            it.add(this, null)
            it.commitAllowingStateLoss()
        }
    }
}
