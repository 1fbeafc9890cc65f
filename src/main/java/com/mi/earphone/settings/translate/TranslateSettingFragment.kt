/*
 * Shows the recording settings page with one playback speed row; tapping the row opens a
 * single-choice popup of the TranslateConstants.SPEED_LIST labels. On creation the fragment
 * restores the last chosen index from DeviceSettingsPreference, keyed by TRANSLATE_PLAY_SPEED plus
 * the view model's address, and stores it in the view model before building the views. Each pick
 * updates the view model's position, the row text and the saved index.
 */
package com.mi.earphone.settings.translate

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentTranslateSettingBinding
import com.mi.earphone.settings.ui.translate.TranslateSettingVM
import com.mi.earphone.settings.util.DeviceSettingsPreference
import com.xiaomi.fitness.baseui.common.FragmentParams
import com.xiaomi.fitness.baseui.view.BaseBindingFragment
import com.xiaomi.fitness.widget.popupmenu.CommonSingleChoicePopupMenu
import app.fragment.PageNavigator

class TranslateSettingFragment :
    BaseBindingFragment<TranslateSettingVM, DeviceSettingsFragmentTranslateSettingBinding>(R.layout.device_settings_fragment_translate_setting) {

    companion object {
        /**
         * The page is opened with no arguments; its state comes from the view model and the stored
         * preference.
         */
        fun start(context: Context) {
            val params = FragmentParams.Builder()
                .setFragmentClass(TranslateSettingFragment::class.java)
                .build()
            PageNavigator.getInstance().startFragment(context, params)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.device_settings_record_settings)
        setTitleBackground(R.color.page_white_bg)
        // 获取上次记录
        val lastValue =
            DeviceSettingsPreference.getTranslateValue(
                TranslateConstants.TRANSLATE_PLAY_SPEED + mViewModel.getAddress(),
                mViewModel.currentSpeedPosition
            )
        // The current position is passed as the default, so a missing entry leaves it unchanged,
        // and the elvis keeps it if the lookup returns null.
        mViewModel.currentSpeedPosition = lastValue ?: mViewModel.currentSpeedPosition
        // The restore must run first because initView reads currentSpeedPosition for both the row
        // label and the popup's checked item.
        initView()
        initListener()
    }

    private fun initView() {
        mBinding.speedTv.setRemindText(mViewModel.getRemindText())
        mBinding.speedTv.setOnClickListener {
            // A click that arrives after the fragment is detached does nothing.
            val context = context ?: return@setOnClickListener
            val popupMenu =
                CommonSingleChoicePopupMenu.create(
                    context,
                    TranslateConstants.SPEED_LIST,
                    mViewModel.currentSpeedPosition
                ) { position ->
                    mViewModel.currentSpeedPosition = position
                    // The position indexes SPEED_LIST, so picking position 3 shows "1.5x" and
                    // saves 3 under the same key that onViewCreated reads.
                    mBinding.speedTv.setRemindText(TranslateConstants.SPEED_LIST[position])
                    // 记录上次选择
                    DeviceSettingsPreference.saveTranslateValue(
                        TranslateConstants.TRANSLATE_PLAY_SPEED + mViewModel.getAddress(),
                        position
                    )
                }
            popupMenu.show(mBinding.speedTv, -40, 0, Gravity.END)
        }
    }

    private fun initListener() {

    }
}
