/*
 * Shows and edits the tap and long-press actions for the left and right earbuds, one row per
 * gesture and side. onViewCreated first sets row titles, visibility and enabled state from device
 * capabilities, then subscribes to the "OnDeviceInfoChange" bus and to the view model's
 * statusLiveData. A type-2 device config is stored in mViewModel.deviceConfigClickSet and rendered
 * into the rows. The popups read that same field to pre-check the current action, and they send
 * the user's choice through the view model's *ClickOperation methods. statusLiveData then either
 * rewrites the affected row's text or shows a failure toast, and onResume calls loadData every
 * time the page comes to the foreground.
 */
package com.mi.earphone.settings.ui.gesture

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceConfigInfo
import com.mi.earphone.bluetoothsdk.setting.gesture.DeviceConfigClickSet
import com.mi.earphone.bluetoothsdk.setting.gesture.DeviceConfigNoiseModeChoose
import com.mi.earphone.bluetoothsdk.util.isL71
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentGestureBinding
import com.mi.earphone.settings.ui.cloudconfig.InviteReviewManager
import com.mi.earphone.settings.util.DeviceSettingsPreference
import com.xiaomi.fitness.baseui.common.FragmentParams
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.view.BaseBindingFragment
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.common.utils.isVisible
import com.xiaomi.fitness.common.utils.setVisible
import com.xiaomi.fitness.widget.popupmenu.CommonSingleChoicePopupMenu
import app.fragment.PageNavigator

/**
 * mBinding and mViewModel are supplied by BaseBindingFragment, which inflates
 * device_settings_fragment_gesture and pairs it with GestureControlViewModel.
 */
class GestureControlFragment :
    BaseBindingFragment<GestureControlViewModel, DeviceSettingsFragmentGestureBinding>(
        R.layout.device_settings_fragment_gesture
    ) {

    /**
     * Wires all eight rows, each passing its side as a boolean (true for left). Once, twice and
     * triple taps always open a popup, while long press picks between a popup and a separate page.
     */
    override fun setListener() {
        super.setListener()
        mBinding.leftPressOnce.setOnClickListener {
            onceClick(it, true)
        }
        mBinding.rightPressOnce.setOnClickListener {
            onceClick(it, false)
        }
        mBinding.leftPressTwice.setOnClickListener {
            doubleClick(it, true)
        }
        mBinding.rightPressTwice.setOnClickListener {
            doubleClick(it, false)
        }
        mBinding.leftPressTriple.setOnClickListener {
            tripleClick(it, true)
        }
        mBinding.rightPressTriple.setOnClickListener {
            tripleClick(it, false)
        }
        mBinding.leftLongPress.setOnClickListener {
            // When isLongPressPopup is false, long press is edited on
            // GestureControlLongPressFragment for the given side; context?.let skips navigation if
            // the fragment is detached.
            if (mViewModel.isLongPressPopup()) {
                longPressClick(it, true)
            } else {
                context?.let { context ->
                    GestureControlLongPressFragment.start(context, true)
                }
            }
        }

        mBinding.rightLongPress.setOnClickListener {
            if (mViewModel.isLongPressPopup()) {
                longPressClick(it, false)
            } else {
                context?.let { context ->
                    GestureControlLongPressFragment.start(context, false)
                }
            }
        }
    }

    private fun initListener() {
        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are re-added on each onViewCreated.
        LiveDataBus.get().with("OnDeviceInfoChange", GetDeviceConfigInfo::class.java)
            .observe(viewLifecycleOwner) { getDeviceConfigInfo ->
                (getDeviceConfigInfo.getConfigByType(2) as? DeviceConfigClickSet)?.let { deviceConfigClickSet ->
                    mViewModel.deviceConfigClickSet = deviceConfigClickSet
                    // The click set is stored before rendering because the popups later read
                    // mViewModel.deviceConfigClickSet to find the current selection; a missing or
                    // non-matching type-2 entry leaves the stored value and rows untouched.
                    Logger.i(
                        TAG,
                        "deviceConfigClickSet:$deviceConfigClickSet"
                    )
                    mViewModel.deviceConfigClickSet?.let { config ->
                        showOnceUi(config)
                        showDoubleUi(config)
                        showTripleUi(config)
                        showLongPressUi(config)
                    }
                }
                (getDeviceConfigInfo.getConfigByType(10) as? DeviceConfigNoiseModeChoose)?.let { config ->
                    mViewModel.configNoiseMode = config
                    Logger.i(
                        TAG,
                        "configNoiseMode:$config"
                    )
                }
            }
        // Runs after each gesture change the view model reports; any failure only toasts and
        // leaves every row's text as it was.
        mViewModel.statusLiveData.observe(viewLifecycleOwner) { gestureStatus ->
            if (!gestureStatus.isSuccess) {
                failedToast()
                return@observe
            }

            // Only successful changes set the review source type.
            InviteReviewManager.setSourceType(5)
            val text = mViewModel.getStringFromConfig(gestureStatus.type)
            if (gestureStatus.type == 10) {
                // The audio-notify dialog is offered once per install: the preference flag is set
                // right after showIfNeed, so later successes with type 10 skip the dialog even if
                // it was not actually shown.
                if (!DeviceSettingsPreference.AUDIO_RECORD_NOTIFY) {
                    CommonDialog.DialogBuilder("gesture_audio_notify")
                        .setDialogDescription(R.string.device_settings_audio_notify)
                        .setPositiveText(R.string.common_know)
                        .create()
                        .showIfNeed(childFragmentManager)
                    DeviceSettingsPreference.AUDIO_RECORD_NOTIFY = true
                }
            }

            // 1: twice, 2: triple, 3: long press, 4: once
            val clickSet = when (gestureStatus.click) {
                // Any click code outside 1 to 4 returns early, so no row text changes.
                1 -> if (gestureStatus.isLeft) mBinding.leftPressTwice else mBinding.rightPressTwice
                2 -> if (gestureStatus.isLeft) mBinding.leftPressTriple else mBinding.rightPressTriple
                3 -> if (gestureStatus.isLeft) mBinding.leftLongPress else mBinding.rightLongPress
                4 -> if (gestureStatus.isLeft) mBinding.leftPressOnce else mBinding.rightPressOnce
                else -> return@observe
            }
            // The row shows the text for the new action value, not a re-read of
            // deviceConfigClickSet.
            clickSet.setRemindText(text)

        }
    }

    /**
     * Builds the long-press popup. The current action (0 when no config has arrived yet) is
     * located in getLongPressType to pick the checked item; for example, with types [5, 7, 9] and
     * a current value of 7 the check position is 1, and a value not in the list gives -1.
     */
    private fun longPressClick(it: View, isLeft: Boolean) {
        val longPressList = mViewModel.getLongPressList()
        context?.let { c ->
            val longPress = if (isLeft) {
                mViewModel.deviceConfigClickSet?.getLongPressLeft() ?: 0
            } else {
                mViewModel.deviceConfigClickSet?.getLongPressRight() ?: 0
            }
            val checkPosition = mViewModel.getLongPressType().indexOf(longPress)
            // The callback shadows the outer View `it` with the chosen position. It indexes both
            // getLongPressList and getLongPressType with that position, so the two lists must
            // share order and length; unlike the tap popups, this one is shown with a zero offset.
            CommonSingleChoicePopupMenu.create(c, longPressList, checkPosition) {
                // Connection is checked when an item is chosen, not when the menu opens, so the
                // menu still appears while disconnected.
                if (!mViewModel.isDeviceConnect()) {
                    disConnectToast()
                    return@create
                }
                Logger.i(
                    "$TAG :longPressClick isLeft $isLeft checked:${longPressList[it]}"
                )
                mViewModel.longPressClickOperation(mViewModel.getLongPressType()[it], isLeft)
            }.show(it, 0, 0, Gravity.END)
        }

    }

    /**
     * Same flow as longPressClick, but the labels come from getPopupList(getTripleType()), so
     * label positions line up with the type list by construction.
     */
    private fun tripleClick(it: View, isLeft: Boolean) {
        val tripleList = mViewModel.getPopupList(mViewModel.getTripleType())
        context?.let { c ->
            val tripleTap = if (isLeft) {
                mViewModel.deviceConfigClickSet?.getThreeLeft() ?: 0
            } else {
                mViewModel.deviceConfigClickSet?.getThreeRight() ?: 0
            }
            val checkPosition = mViewModel.getTripleType().indexOf(tripleTap)
            CommonSingleChoicePopupMenu.create(c, tripleList, checkPosition) { pos ->
                if (!mViewModel.isDeviceConnect()) {
                    disConnectToast()
                    return@create
                }
                Logger.i(
                    "$TAG :tripleClick isLeft $isLeft checked:${tripleList[pos]}"
                )
                mViewModel.tripleClickOperation(mViewModel.getTripleType()[pos], isLeft)
            }.show(it, SPACING, 0, Gravity.END)
        }
    }

    /**
     * Double-tap variant: the current value comes from getDoubleLeft/getDoubleRight, and the
     * choice goes to doubleClickOperation.
     */
    private fun doubleClick(v: View, isLeft: Boolean) {
        val twiceList = mViewModel.getPopupList(mViewModel.getTwiceType())
        context?.let { c ->
            val twiceTap = if (isLeft) {
                mViewModel.deviceConfigClickSet?.getDoubleLeft() ?: 0
            } else {
                mViewModel.deviceConfigClickSet?.getDoubleRight() ?: 0
            }
            val checkPosition = mViewModel.getTwiceType().indexOf(twiceTap)
            CommonSingleChoicePopupMenu.create(c, twiceList, checkPosition) {
                if (!mViewModel.isDeviceConnect()) {
                    disConnectToast()
                    return@create
                }
                Logger.i(
                    "$TAG :doubleClick isLeft$isLeft checked:${twiceList[it]}"
                )
                mViewModel.doubleClickOperation(mViewModel.getTwiceType()[it], isLeft)
            }.show(v, SPACING, 0, Gravity.END)
        }
    }

    /**
     * Single-tap variant; it logs the choice before the connection check, so a rejected selection
     * while disconnected is still logged.
     */
    private fun onceClick(v: View, isLeft: Boolean) {
        val onceTap = mViewModel.getOnceType()
        val onceClickList = mViewModel.getPopupList(onceTap)
        context?.let { context ->
            val once = if (isLeft) {
                mViewModel.deviceConfigClickSet?.getOnceLeft() ?: 0
            } else {
                mViewModel.deviceConfigClickSet?.getOnceRight() ?: 0
            }

            val index = onceTap.indexOf(once)
            CommonSingleChoicePopupMenu.create(context, onceClickList, index) {
                Logger.i(
                    "$TAG :onceClick isLeft$isLeft checked:${onceClickList[it]}"
                )
                if (!mViewModel.isDeviceConnect()) {
                    disConnectToast()
                    return@create
                }
                mViewModel.onceClickOperation(onceTap[it], isLeft)
            }.show(v, SPACING, 0, Gravity.END)
        }
    }

    /**
     * Must run before initListener so titles and visibility are settled before config data writes
     * row text.
     */
    private fun initView() {
        mBinding.leftPressTwice.setPopSelectBtn(R.drawable.device_settings_right_up_down_arrow)
        mBinding.rightPressTwice.setPopSelectBtn(R.drawable.device_settings_right_up_down_arrow)

        mBinding.rightPressTriple.setPopSelectBtn(R.drawable.device_settings_right_up_down_arrow)
        mBinding.leftPressTriple.setPopSelectBtn(R.drawable.device_settings_right_up_down_arrow)
        // Titles are overridden only when isShowPressTwice is true; otherwise the layout's own
        // titles stay.
        if (mViewModel.isShowPressTwice()) {
            mBinding.leftPressOnce.setTitle(R.string.device_settings_left_press_once)
            mBinding.rightPressOnce.setTitle(R.string.device_settings_right_press_once)
            mBinding.leftPressTwice.setTitle(R.string.device_settings_left_press_twice)
            mBinding.rightPressTwice.setTitle(R.string.device_settings_right_press_twice)
            mBinding.leftPressTriple.setTitle(R.string.device_settings_left_press_triple)
            mBinding.rightPressTriple.setTitle(R.string.device_settings_right_press_triple)
        }

        // Cases: once rows off, so rows and tip are hidden; once rows on and L71, so once rows are
        // hidden and the tip shows the default-setting text; once rows on and other models, so
        // once rows are shown, and the tip is hidden when twice is shown or gets the n77 text when
        // it is not.
        if (mViewModel.isShowOncePress()) {
            mBinding.pressTip.setVisible(true)
            val deviceInfo = mViewModel.deviceModel?.deviceInfo
            if (isL71(deviceInfo?.vendorId, deviceInfo?.productId)) {
                mBinding.leftPressOnce.setVisible(false)
                mBinding.rightPressOnce.setVisible(false)
                mBinding.pressTip.text =
                    getString(R.string.device_settings_gesture_control_default_setting)
            } else {
                mBinding.leftPressOnce.setVisible(true)
                mBinding.rightPressOnce.setVisible(true)
                mBinding.leftPressOnce.setPopSelectBtn(R.drawable.device_settings_right_up_down_arrow)
                mBinding.rightPressOnce.setPopSelectBtn(R.drawable.device_settings_right_up_down_arrow)

                if (mViewModel.isShowPressTwice()) {
                    mBinding.pressTip.setVisible(false)
                } else {
                    mBinding.pressTip.setVisible(true)
                    mBinding.pressTip.text =
                        getString(R.string.device_settings_gesture_control_default_setting_n77)
                }
            }
        } else {
            mBinding.leftPressOnce.setVisible(false)
            mBinding.rightPressOnce.setVisible(false)
            mBinding.pressTip.setVisible(false)
        }

        // USB devices get every row disabled. The tip text is swapped only if the block above left
        // it visible, so this must stay after the visibility logic.
        if (mViewModel.isUsbDevice()) {
            mBinding.apply {
                leftPressOnce.setEnable(false)
                rightPressOnce.setEnable(false)
                leftPressTwice.setEnable(false)
                rightPressTwice.setEnable(false)
                leftPressTriple.setEnable(false)
                rightPressTriple.setEnable(false)
                leftLongPress.setEnable(false)
                rightLongPress.setEnable(false)
                if (pressTip.isVisible()) {
                    pressTip.text = getString(R.string.device_settings_dongle_gesture_notify)
                }
            }
        }
    }

    /**
     * For each side, a value that isNeedToChangeType flags is not displayed; instead the first
     * long-press type is written to the device, and the row text arrives later through
     * statusLiveData on success. An empty type list falls back to showing the flagged value's
     * text.
     */
    private fun showLongPressUi(config: DeviceConfigClickSet) {
        val longPressLeft = config.getLongPressLeft()
        val longPressRight = config.getLongPressRight()
        val longPressTypeList = mViewModel.getLongPressType()
        if (mViewModel.isNeedToChangeType(longPressLeft) && longPressTypeList.isNotEmpty()) {
            Logger.i(TAG, "gesture left long press isNeedToChangeType=true")
            mViewModel.longPressClickOperation(longPressTypeList[0], true)
        } else {
            val leftText = mViewModel.getStringFromConfig(longPressLeft)
            mBinding.leftLongPress.setRemindText(leftText)
        }

        if (mViewModel.isNeedToChangeType(longPressRight) && longPressTypeList.isNotEmpty()) {
            Logger.i(TAG, "gesture right long press isNeedToChangeType=true")
            mViewModel.longPressClickOperation(longPressTypeList[0], false)
        } else {
            val rightText = mViewModel.getStringFromConfig(longPressRight)
            mBinding.rightLongPress.setRemindText(rightText)
        }
    }

    /**
     * Same replace-or-display rule as showLongPressUi, applied to triple taps with
     * getTripleType()[0] as the replacement.
     */
    private fun showTripleUi(config: DeviceConfigClickSet) {
        val threeLeft = config.getThreeLeft()
        val threeRight = config.getThreeRight()
        val tripleTypeList = mViewModel.getTripleType()
        if (mViewModel.isNeedToChangeType(threeLeft) && tripleTypeList.isNotEmpty()) {
            Logger.i(TAG, "gesture left triple isNeedToChangeType=true")
            mViewModel.tripleClickOperation(tripleTypeList[0], true)
        } else {
            val leftText = mViewModel.getStringFromConfig(threeLeft)
            mBinding.leftPressTriple.setRemindText(leftText)
        }

        if (mViewModel.isNeedToChangeType(threeRight) && tripleTypeList.isNotEmpty()) {
            Logger.i(TAG, "gesture right triple isNeedToChangeType=true")
            mViewModel.tripleClickOperation(tripleTypeList[0], false)
        } else {
            val rightText = mViewModel.getStringFromConfig(threeRight)
            mBinding.rightPressTriple.setRemindText(rightText)
        }
    }

    /**
     * Same replace-or-display rule, applied to double taps with getTwiceType()[0].
     */
    private fun showDoubleUi(config: DeviceConfigClickSet) {
        val doubleLeft = config.getDoubleLeft()
        val doubleRight = config.getDoubleRight()
        val twiceTypeList = mViewModel.getTwiceType()
        if (mViewModel.isNeedToChangeType(doubleLeft) && twiceTypeList.isNotEmpty()) {
            Logger.i(TAG, "gesture left double isNeedToChangeType=true")
            mViewModel.doubleClickOperation(twiceTypeList[0], true)
        } else {
            val leftText = mViewModel.getStringFromConfig(doubleLeft)
            mBinding.leftPressTwice.setRemindText(leftText)
        }

        if (mViewModel.isNeedToChangeType(doubleRight) && twiceTypeList.isNotEmpty()) {
            Logger.i(TAG, "gesture right double isNeedToChangeType=true")
            mViewModel.doubleClickOperation(twiceTypeList[0], false)
        } else {
            val rightText = mViewModel.getStringFromConfig(doubleRight)
            mBinding.rightPressTwice.setRemindText(rightText)
        }

    }

    /**
     * Same replace-or-display rule, applied to single taps with getOnceType()[0]. It runs first in
     * the observer, so any once replacement is sent before the double, triple and long-press ones.
     */
    private fun showOnceUi(config: DeviceConfigClickSet) {
        val onceLeft = config.getOnceLeft()
        val onceRight = config.getOnceRight()
        val onceTypeList = mViewModel.getOnceType()
        if (mViewModel.isNeedToChangeType(onceLeft) && onceTypeList.isNotEmpty()) {
            Logger.i(TAG, "gesture left once isNeedToChangeType=true")
            mViewModel.onceClickOperation(onceTypeList[0], true)
        } else {
            val leftText = mViewModel.getStringFromConfig(onceLeft)
            mBinding.leftPressOnce.setRemindText(leftText)
        }

        if (mViewModel.isNeedToChangeType(onceRight) && onceTypeList.isNotEmpty()) {
            Logger.i(TAG, "gesture right once isNeedToChangeType=true")
            mViewModel.onceClickOperation(onceTypeList[0], false)
        } else {
            val rightText = mViewModel.getStringFromConfig(onceRight)
            mBinding.rightPressOnce.setRemindText(rightText)
        }

    }

    /**
     * Shown when a popup choice is made without a connected device; no operation is sent.
     */
    private fun disConnectToast() {
        ToastUtil.showToast(R.string.device_settings_device_not_connected)
    }

    /**
     * Shown for any unsuccessful status from statusLiveData.
     */
    private fun failedToast() {
        ToastUtil.showToast(R.string.common_set_error_with_connect_and_wear)
    }

    /**
     * Title and background are set before the view and listeners, and initView precedes
     * initListener for the reason given on initView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.device_settings_gesture_operation)
        setTitleBackground(R.color.page_white_bg)
        initView()
        initListener()
    }

    /**
     * loadData is called on every resume, including when this page returns to the foreground from
     * another screen such as the long-press page.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.loadData()
    }

    /**
     * report runs once per fragment instance, in onDestroy rather than per view, so recreating the
     * view alone does not trigger it.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewModel.report()
    }

    companion object {
        /**
         * Used as the tag or prefix of every log line in this class.
         */
        const val TAG = "GestureFuction"

        /**
         * Passed as the first offset argument to show() by the once, twice and triple popups; the
         * long-press popup passes 0 instead.
         */
        private const val SPACING: Int = -40

        /**
         * Opens this page through PageNavigator with only the target class set; no arguments are
         * passed, so all state comes from the view model.
         */
        fun start(context: Context) {
            PageNavigator.getInstance().startFragment(
                context, FragmentParams.Builder()
                    .setTargetClazz(GestureControlFragment::class.java).build()
            )
        }
    }

}
