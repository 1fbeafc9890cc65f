/*
 * Shows and edits the dongle button gestures for single click, double click and long press. On
 * view creation the fragment sets the title, sets each row's visibility and arrow icon from the
 * view model, registers listeners, and then asks the view model to load data. The gesture config
 * reaches mViewModel.dongleConfigClickSet through the "OnDeviceInfoChange" bus event. That event,
 * and a true value on statusLiveData, both redraw the row texts from this stored config. Tapping a
 * row opens a single-choice popup, and the chosen value goes to clickOperation.
 */
package com.mi.earphone.settings.ui.usb

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceConfigInfo
import com.mi.earphone.bluetoothsdk.setting.function.DongleConfigGesture
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentUsbGestureBinding
import com.xiaomi.fitness.baseui.common.FragmentParams
import com.xiaomi.fitness.baseui.view.BaseBindingFragment
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.common.utils.setVisible
import com.xiaomi.fitness.widget.popupmenu.CommonSingleChoicePopupMenu
import app.fragment.PageNavigator

class DongleSettingsGestureFragment :
    BaseBindingFragment<DongleGestureVM, DeviceSettingsFragmentUsbGestureBinding>(
        R.layout.device_settings_fragment_usb_gesture
    ) {
    companion object {

        /**
         * Opens this fragment through PageNavigator with only the target class set, so the page
         * gets no arguments.
         */
        fun start(context: Context) {
            PageNavigator.getInstance().startFragment(
                context,
                FragmentParams.Builder().setTargetClazz(DongleSettingsGestureFragment::class.java).build()
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.device_settings_dongle_button)
        setTitleBackground(R.color.page_white_bg)
        initView()
        initListener()
        // Observers are registered before initData starts loading.
        mViewModel.initData()
    }

    private fun initListener() {
        //耳机信息改变
        LiveDataBus.get()
            .with("OnDeviceInfoChange", GetDeviceConfigInfo::class.java)
            .observe(viewLifecycleOwner) {
                // 83: dongle gesture config type
                val clickConfig = it.getConfigByType(83)
                // Any other config class is ignored, so the earlier config and row texts stay as
                // they were.
                if (clickConfig is DongleConfigGesture) {
                    mViewModel.dongleConfigClickSet = clickConfig
                    showDongleGestureText()
                }
            }

        mViewModel.statusLiveData.observe(viewLifecycleOwner) {
            // True redraws the texts from the stored config; false only shows a toast and leaves
            // the texts unchanged.
            if (it) {
                //需要刷新基础信息
                showDongleGestureText()
            } else {
                ToastUtil.showToast(R.string.common_set_error_with_connect_and_wear)
            }
        }

        // The codes 0, 1 and 3 are the gesture codes that showGesturePopWindow and clickOperation
        // take; 2 is not used here.
        mBinding.click.setOnClickListener { v ->
            showGesturePopWindow(0, v)
        }

        mBinding.doubleClick.setOnClickListener { v ->
            showGesturePopWindow(1, v)
        }

        mBinding.longPress.setOnClickListener { v ->
            showGesturePopWindow(3, v)
        }
    }

    private fun initView() {
        mBinding.click.setVisible(mViewModel.isShowClick())
        mBinding.click.setPopSelectBtn(R.drawable.device_settings_right_up_down_arrow)

        mBinding.doubleClick.setVisible(mViewModel.isShowDoubleClick())
        mBinding.doubleClick.setPopSelectBtn(R.drawable.device_settings_right_up_down_arrow)

        mBinding.longPress.setVisible(mViewModel.isShowPressClick())
        mBinding.longPress.setPopSelectBtn(R.drawable.device_settings_right_up_down_arrow)
    }

    private fun showDongleGestureText() {
        // Until a config has been stored, the rows keep whatever text they already show.
        val config = mViewModel.dongleConfigClickSet ?: return

        mBinding.click.setRemindText(mViewModel.getGestureStringFromConfig(config.getClick()))
        mBinding.doubleClick.setRemindText(mViewModel.getGestureStringFromConfig(config.getDoubleClick()))
        mBinding.longPress.setRemindText(mViewModel.getGestureStringFromConfig(config.getLongPress()))
    }

    // click: 0 single click, 1 double click, 3 long press
    private fun showGesturePopWindow(click: Int, view: View) {
        // Any code other than 0, 1 or 3 gives an empty list, and the method returns without a
        // popup.
        val type = when (click) {
            0 -> mViewModel.getClickType()
            1 -> mViewModel.getDoubleClickType()
            3 -> mViewModel.getLongPressType()
            else -> listOf()
        }
        if (type.isEmpty()) return

        val nameList = mViewModel.getPopupList(type)
        val config = mViewModel.dongleConfigClickSet
        val selectType = (when (click) {
            0 -> config?.getClick()
            1 -> config?.getDoubleClick()
            3 -> config?.getLongPress()
            else -> null
        })
        // With no stored config there is no current value to preselect, so no popup opens.
        if (selectType == null) return
        // The preselected row is the index of the current value in type; if that value is not in
        // the list, indexOf gives -1.
        context?.let { context ->
            CommonSingleChoicePopupMenu.create(
                context,
                nameList,
                type.indexOf(selectType)
            ) { selectIndex: Int ->
                Logger.i("DongleGestureVM", "click=$click,selectType=$selectIndex")
                // The picked index maps back to a value in the same list. For example, with type
                // [2, 5, 7], picking index 2 sends 7 together with the gesture code.
                mViewModel.clickOperation(click, type[selectIndex])
            }.show(view, -40, 0, Gravity.END)
        }
    }
}
