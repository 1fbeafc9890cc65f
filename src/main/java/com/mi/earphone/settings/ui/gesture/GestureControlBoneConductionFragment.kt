/*
 * Shows and edits which function each gesture of a bone conduction earphone triggers. When the
 * view is created, each row is shown only where the view model allows it. Two sources are then
 * observed. The view model's status flag redraws every row from mCurrentGestureInfo, or shows a
 * failure toast. The "OnDeviceInfoChange" bus carries a type-80 config, which is decoded into a
 * fresh CurrentGestureInfo that replaces the view model's copy. Tapping a row opens a
 * single-choice popup of the functions allowed for that gesture code, and a pick is sent through
 * setGesture, while loadData runs on every onStart.
 */
package com.mi.earphone.settings.ui.gesture

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceConfigInfo
import com.mi.earphone.bluetoothsdk.setting.gesture.DeviceConfigClickSetBoneConduction
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentGestureBoneConductionBinding
import com.mi.earphone.settings.util.responseFaileToast
import com.xiaomi.fitness.baseui.common.FragmentParams
import com.xiaomi.fitness.baseui.view.BaseBindingFragment
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ByteUtil
import com.xiaomi.fitness.common.utils.setVisible
import com.xiaomi.fitness.widget.popupmenu.CommonSingleChoicePopupMenu
import app.fragment.PageNavigator

class GestureControlBoneConductionFragment :
    BaseBindingFragment<GestureBoneConductionVM, DeviceSettingsFragmentGestureBoneConductionBinding>(R.layout.device_settings_fragment_gesture_bone_conduction) {
    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and are
     * added again if the view is recreated.
     */
    private fun initListener() {
        // A true status means the view model's state is current, so all seven rows are redrawn
        // from it; if mCurrentGestureInfo is null, every row gets getStringFromConfig(null).
        mViewModel.statusLiveData.observe(viewLifecycleOwner) {
            if (it) {
                mBinding.onceMbf.setRemindText(mViewModel.getStringFromConfig(mViewModel.mCurrentGestureInfo?.onceMFB))
                mBinding.doubleMbf.setRemindText(mViewModel.getStringFromConfig(mViewModel.mCurrentGestureInfo?.doubleMFB))
                mBinding.tripleMbf.setRemindText(mViewModel.getStringFromConfig(mViewModel.mCurrentGestureInfo?.tripleMFB))
                mBinding.longPressMfbTwo.setRemindText(mViewModel.getStringFromConfig(mViewModel.mCurrentGestureInfo?.longPressMFB))
                mBinding.longPressReduce.setRemindText(mViewModel.getStringFromConfig(mViewModel.mCurrentGestureInfo?.longPressReduce))
                mBinding.longPressMfbAndReduce.setRemindText(mViewModel.getStringFromConfig(mViewModel.mCurrentGestureInfo?.longPressMFBAndReduce))
                mBinding.longPressAddAndReduce.setRemindText(mViewModel.getStringFromConfig(mViewModel.mCurrentGestureInfo?.longPressAddAndReduce))
            } else {
                responseFaileToast()
            }
        }
        // Each update builds the state from scratch, so a gesture absent from gestureList falls
        // back to CurrentGestureInfo's default and its row text is left as it was.
        LiveDataBus.get().with("OnDeviceInfoChange", GetDeviceConfigInfo::class.java).observe(viewLifecycleOwner) {
            // Only a type-80 config that casts to DeviceConfigClickSetBoneConduction is used;
            // anything else leaves the page and the state unchanged.
            val config = it.getConfigByType(80) as? DeviceConfigClickSetBoneConduction
            if (config != null) {
                val info = CurrentGestureInfo()
                for (item in config.gestureList) {
                    val keyType = ByteUtil.byteToInt(item.keyType)
                    val operation = ByteUtil.byteToInt(item.operation)
                    val function = ByteUtil.byteToInt(item.function)
                    Logger.i("GestureBoneConductionVM", item.toString())
                    // Each keyType/operation pair maps to one row. For example, keyType 1 with
                    // operation 3 fills the triple row, and keyType 3 with operation 4 fills the
                    // long-press-reduce row. Unmatched pairs are skipped, and if a pair repeats,
                    // the later entry wins.
                    if (keyType == 1 && operation == 1) {
                        mBinding.onceMbf.setRemindText(mViewModel.getStringFromConfig(function))
                        info.onceMFB = function
                    } else if (keyType == 1 && operation == 2) {
                        mBinding.doubleMbf.setRemindText(mViewModel.getStringFromConfig(function))
                        info.doubleMFB = function
                    } else if (keyType == 1 && operation == 3) {
                        mBinding.tripleMbf.setRemindText(mViewModel.getStringFromConfig(function))
                        info.tripleMFB = function
                    } else if (keyType == 1 && operation == 4) {
                        mBinding.longPressMfbTwo.setRemindText(mViewModel.getStringFromConfig(function))
                        info.longPressMFB = function
                    } else if (keyType == 3 && operation == 4) {
                        mBinding.longPressReduce.setRemindText(mViewModel.getStringFromConfig(function))
                        info.longPressReduce = function
                    } else if (keyType == 5 && operation == 5) {
                        mBinding.longPressMfbAndReduce.setRemindText(mViewModel.getStringFromConfig(function))
                        info.longPressMFBAndReduce = function
                    } else if (keyType == 6 && operation == 5) {
                        mBinding.longPressAddAndReduce.setRemindText(mViewModel.getStringFromConfig(function))
                        info.longPressAddAndReduce = function
                    }
                }
                Logger.i("GestureBoneConductionVM", "BONE_CONDUCTION_GESTURE $info")
                // Stored only after the loop, so showDialog never reads a half-filled state.
                mViewModel.mCurrentGestureInfo = info
            }
        }

        // The code passed to showDialog selects both the list of allowed functions and the field
        // of mCurrentGestureInfo that marks the current choice.
        mBinding.doubleMbf.setOnClickListener { v: View ->
            showDialog(v, 4012)
        }
        mBinding.tripleMbf.setOnClickListener { v: View ->
            showDialog(v, 4013)
        }
        mBinding.longPressMfbTwo.setOnClickListener { v: View ->
            if (mViewModel.hasSecondaryPage(4014)) { // 二级页面
                GestureSecondaryPageFragment.start(requireContext(), 4014)
            } else {
                showDialog(v, 4014)
            }
        }
        mBinding.longPressReduce.setOnClickListener { view: View ->
            showDialog(view, 4015)
        }
        mBinding.longPressMfbAndReduce.setOnClickListener { v: View ->
            showDialog(v, 4016)
        }
        mBinding.longPressAddAndReduce.setOnClickListener { v: View ->
            showDialog(v, 4017)
        }
        mBinding.onceMbf.setOnClickListener { v: View ->
            showDialog(v, 4018)
        }
    }

    /**
     * Runs once per view creation, before the listeners are added. Each row gets the up-down arrow
     * icon and is visible only if its matching isShow check passes.
     */
    private fun initView() {
        mBinding.onceMbf.setPopSelectBtn(R.drawable.device_settings_right_up_down_arrow)
        mBinding.onceMbf.setVisible(mViewModel.isShowOnceMFB())
        mBinding.doubleMbf.setPopSelectBtn(R.drawable.device_settings_right_up_down_arrow)
        mBinding.doubleMbf.setVisible(mViewModel.isShowDoubleMFB())
        mBinding.tripleMbf.setPopSelectBtn(R.drawable.device_settings_right_up_down_arrow)
        mBinding.tripleMbf.setVisible(mViewModel.isShowTripleMFB())
        mBinding.longPressMfbTwo.setPopSelectBtn(R.drawable.device_settings_right_up_down_arrow)
        mBinding.longPressMfbTwo.setVisible(mViewModel.isShowLongPressMFB())
        mBinding.longPressReduce.setPopSelectBtn(R.drawable.device_settings_right_up_down_arrow)
        mBinding.longPressReduce.setVisible(mViewModel.isShowLongPressReduce())
        mBinding.longPressMfbAndReduce.setPopSelectBtn(R.drawable.device_settings_right_up_down_arrow)
        mBinding.longPressMfbAndReduce.setVisible(mViewModel.isShowLongPressMFBReduce())
        mBinding.longPressAddAndReduce.setPopSelectBtn(R.drawable.device_settings_right_up_down_arrow)
        mBinding.longPressAddAndReduce.setVisible(mViewModel.isShowLongPressAddReduce())
    }

    private fun showDialog(view: View, function: Int) {
        // Codes without a label are left out here as getPopupList leaves them out, so both lists
        // keep the same length and order.
        val configFunction = mViewModel.getGestureConfig(function).filter { mViewModel.getStringFromConfig(it).isNotEmpty() }
        val popupList = mViewModel.getPopupList(configFunction)
        // Maps the gesture code back to the field holding its current function; an unknown code or
        // missing state gives -1.
        val currentGesture = when (function) {
            4012 -> mViewModel.mCurrentGestureInfo?.doubleMFB ?: -1
            4013 -> mViewModel.mCurrentGestureInfo?.tripleMFB ?: -1
            4014 -> mViewModel.mCurrentGestureInfo?.longPressMFB ?: -1
            4015 -> mViewModel.mCurrentGestureInfo?.longPressReduce ?: -1
            4016 -> mViewModel.mCurrentGestureInfo?.longPressMFBAndReduce ?: -1
            4017 -> mViewModel.mCurrentGestureInfo?.longPressAddAndReduce ?: -1
            4018 -> mViewModel.mCurrentGestureInfo?.onceMFB ?: -1
            else -> -1
        }
        // With no known current value no popup appears, so a tap before the first device info
        // arrives does nothing.
        if (currentGesture >= 0) {
            // The position of the current function in the filtered list preselects the popup item.
            // For example, list [7, 9, 12] with current 9 gives index 1. indexOf returns -1 if the
            // current function was filtered out.
            val index = configFunction.indexOf(currentGesture)
            context?.let {
                CommonSingleChoicePopupMenu.create(it, popupList, index) { checked ->
                    Logger.i("GestureBoneConductionVM", "$function checked:${popupList[checked]}")
                    // checked indexes popupList, which lines up with configFunction, so the same
                    // index gives the function code to send.
                    mViewModel.setGesture(function, configFunction[checked])
                }.show(view, SPACING, 0, Gravity.END)
            }
        }
    }

    /**
     * Loading in onStart rather than once in onViewCreated also refreshes the rows when the page
     * becomes visible again, such as after GestureSecondaryPageFragment closes.
     */
    override fun onStart() {
        super.onStart()
        mViewModel.loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.device_settings_gesture_operation)
        setTitleBackground(R.color.page_white_bg)
        initView()
        initListener()
    }

    companion object {
        /**
         * First offset argument of the popup's show call, paired with 0 and Gravity.END.
         */
        private const val SPACING = -40

        /**
         * Opens this page through PageNavigator with FragmentParams that name only this class, so
         * the fragment receives no arguments.
         */
        fun start(context: Context) {
            val params = FragmentParams.Builder().setFragment(GestureControlBoneConductionFragment::class.java).build()
            PageNavigator.getInstance().startFragment(context, params)
        }
    }
}
