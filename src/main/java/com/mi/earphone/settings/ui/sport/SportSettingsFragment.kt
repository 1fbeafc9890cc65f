/*
 * Shows and edits the active device's swim pool length. onViewCreated sets up the row, registers
 * the listeners and then has the view model request the pool length config. Device replies arrive
 * on the "OnDeviceInfoChange" bus and refresh the row label, the row tag and the seek bar, which
 * is shown only for the custom flag 255. The row tag holds the current flag so the popup can
 * preselect it. The seek bar runs from zero, offset by the stored minimum, so progress 0 means the
 * minimum length.
 */
package com.mi.earphone.settings.ui.sport

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.SeekBar
import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceConfigInfo
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigSwimPool
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentSportSettingsBinding
import com.xiaomi.fitness.baseui.common.FragmentParams
import com.xiaomi.fitness.baseui.view.BaseBindingFragment
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.setVisible
import com.xiaomi.fitness.widget.popupmenu.CommonSingleChoicePopupMenu
import app.fragment.PageNavigator

class SportSettingsFragment :
    BaseBindingFragment<SportSettingsVM, DeviceSettingsFragmentSportSettingsBinding>(
        R.layout.device_settings_fragment_sport_settings
    ) {
    companion object {

        /**
         * Opens this fragment through PageNavigator, with params that name this class as the
         * target.
         */
        fun start(context: Context) {
            val param = FragmentParams.Builder().setTargetClazz(SportSettingsFragment::class.java).build()
            PageNavigator.getInstance().startFragment(context, param)
        }
    }

    private fun initListener() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed; it is
        // registered before initData sends the config request.
        LiveDataBus.get().with("OnDeviceInfoChange", GetDeviceConfigInfo::class.java)
            .observe(
                viewLifecycleOwner
            ) {
                // 84: swim pool length config type
                val swimPoolBean =
                    it.getConfigByType(84) as? DeviceConfigSwimPool
                // Bus events that carry no swim pool config leave the UI unchanged.
                swimPoolBean?.let {
                    Logger.i(SportSettingsVM.TAG, "SWIM_LENGTH $it")
                    mBinding.swimLength.setRemindText(mViewModel.getTextFromConfig(it.currentLengthFlag))
                    // Read back by showSwimLengthDialog to preselect the current entry.
                    mBinding.swimLength.tag = it.currentLengthFlag
                    // 255: custom pool length
                    if(it.currentLengthFlag == 255) {
                        mBinding.swimPoolLengthLayout.setVisible(true)
                        // Kept so the seek bar listener can turn relative progress back into
                        // meters.
                        mViewModel.swimPoolMinLength = it.minLength
                        // The range is shifted by the minimum: min 10, max 100 and custom 33 give
                        // max 90 and progress 23.
                        mBinding.lengthSeekbar.max = it.maxLength - it.minLength
                        mBinding.lengthSeekbar.progress = it.customLength - it.minLength
                        mBinding.currentLengthTv.text = getString(R.string.device_settings_meter, it.customLength)
                        mBinding.maxLengthTv.text = getString(R.string.device_settings_meter, it.maxLength)
                        mBinding.minLengthTv.text = getString(R.string.device_settings_meter, it.minLength)
                    } else {
                        mBinding.swimPoolLengthLayout.setVisible(false)
                    }
                }
            }
        mBinding.swimLength.setOnClickListener {
            showSwimLengthDialog()
        }
        mBinding.lengthSeekbar.setOnSeekBarChangeListener(object:
            SeekBar.OnSeekBarChangeListener {
            // Runs on every change, including the progress set from device data, but only
            // relabels; nothing is sent until the touch ends.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                mBinding.currentLengthTv.text = getString(R.string.device_settings_meter, mViewModel.swimPoolMinLength + progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Sends the absolute length with the custom flag: minimum 10 plus progress 23
                // sends 33.
                mViewModel.setSwimLength(255, mViewModel.swimPoolMinLength + mBinding.lengthSeekbar.progress)
            }

        })
    }

    private fun initView() {
        mBinding.swimLength.setVisible(mViewModel.isShowSwimLength())
        mBinding.swimLength.setPopSelectBtn(R.drawable.device_settings_right_up_down_arrow)
    }

    private fun showSwimLengthDialog() {
        val contents = mViewModel.getLengthList()
        val stringList = mViewModel.getLengthStringList(contents)
        // If the tag is unset or the flag is not in the list, indexOf gives -1 and no entry is
        // preselected.
        val currentLengthFlag = mBinding.swimLength.tag as? Int ?: -1
        CommonSingleChoicePopupMenu.create(
            requireContext(), stringList,
            contents.indexOf(currentLengthFlag)
        ) { checked ->
            val typeValue = contents[checked]
            Logger.i(SportSettingsVM.TAG, "showSwimLengthDialog: checked:$typeValue")
            // Only the flag is passed, so customLength on the sent config is not set here.
            mViewModel.setSwimLength(typeValue)
        }.show(mBinding.swimLength, -40, 0, Gravity.END)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.device_settings_sport_config)
        setTitleBackground(R.color.page_white_bg)
        initView()
        initListener()
        // Called last, so the view and bus observer are set up before the config request goes out.
        mViewModel.initData()
    }
}
