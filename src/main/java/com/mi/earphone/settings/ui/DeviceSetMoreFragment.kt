/*
 * Builds the "more settings" page for the currently active earphone. Each row or switch is shown
 * only when the active DeviceModel reports the matching function id. onViewCreated runs initUi,
 * which sets visibility and registers config ids with addFunctionId, then initEvent, which wires
 * the callbacks, and then requests the config. setListener subscribes to LiveDataBus run/config
 * events and to view-model LiveData, which push device state back into the switches. Switch
 * callbacks send the change through the view model and revert the switch when the call returns
 * null, and the mXxxOpen fields are reported from onDestroy.
 */
package com.mi.earphone.settings.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceConfigInfo
import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceRunInfo
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigAutoAnswerPhone
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigLowLatency
import com.mi.earphone.bluetoothsdk.setting.lab.CallListenerConfig
import com.mi.earphone.bluetoothsdk.setting.lab.DeviceConfigMultipointConnection
import com.mi.earphone.bluetoothsdk.setting.lab.DeviceConfigRemindLost
import com.mi.earphone.bluetoothsdk.util.getVendorDate
import com.mi.earphone.bluetoothsdk.util.isDataEmpty
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceManagerPageHelper
import com.mi.earphone.device.manager.export.instance
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentSetMoreBinding
import com.mi.earphone.settings.export.SettingsPageUtil
import com.mi.earphone.settings.export.getInstance
import com.mi.earphone.settings.model.SkinIcon
import com.mi.earphone.settings.ui.cloudconfig.InviteReviewManager
import com.mi.earphone.settings.ui.earcanaldetect.EarCanalDetectionFragment
import com.mi.earphone.settings.ui.fitness.FitDetectionFragment
import com.mi.earphone.settings.ui.notification.DeviceNotificationManager
import com.mi.earphone.settings.ui.notification.NotificationPreference
import com.mi.earphone.settings.ui.notification.goToNotificationSettingIfNeed
import com.mi.earphone.settings.ui.notification.isNotificationEnable
import com.mi.earphone.settings.ui.notification.notifyLog
import com.mi.earphone.settings.ui.skin.PersonalSkinFragment
import com.mi.earphone.settings.util.DeviceStatusCheck
import com.xiaomi.fitness.baseui.common.FragmentParams
import com.xiaomi.fitness.baseui.common.gotoPage
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.extensions.toastShort
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.common.utils.getDp
import com.xiaomi.fitness.common.utils.setVisible
import com.xiaomi.fitness.extensions.clickWithTrigger
import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.extensions.visible
import com.xiaomi.fitness.widget.popupmenu.CommonSingleChoicePopupMenu
import dagger.hilt.android.AndroidEntryPoint
import app.fragment.PageNavigator
import com.xiaomi.fitness.ui.BR

@AndroidEntryPoint
class DeviceSetMoreFragment :
    Hilt_DeviceSetMoreFragment<DeviceSetMoreVM, DeviceSettingsFragmentSetMoreBinding>(R.layout.device_settings_fragment_set_more, BR.viewModel) {

    /**
     * Last known voice-wake state, updated only by setHotWorldView and reported in onDestroy when
     * the hot-word row is shown.
     */
    private var mVoiceControlOpen = false
    private var mIsMultyConnectOpen = false
    /**
     * Changed only by showNotification and cancleNotification; initUi sets the switch without
     * touching this field.
     */
    private var mIsNotificationOpen = false
    private var mWearDetectionOpen = false
    /**
     * Assigned in initEvent and handed to goToNotificationSettingIfNeed; its result re-checks
     * notification permission.
     */
    private var mNotificationRequestLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Set by clickHandsFree before the remind-lost config is loaded. The OnDeviceInfoChange
     * observer opens the hands-free menu only while this flag is set and clears it first, so a
     * config update nobody asked for does not pop the menu.
     */
    var isHandsFreeClicked = false
    /**
     * Maps by position to the five entries built in showHandsfreeDialog (close, 5, 10, 15 seconds,
     * settled). For example, menu index 2 sends 10, and a stored choice of 255 highlights index 4.
     */
    private val chooseList: Array<Int> = arrayOf(0, 5, 10, 15, 255)
    /**
     * Choice from the latest type-13 config, -1 until one arrives; onDestroy reports it when the
     * hands-free row is shown.
     */
    private var mFreePickChoosed = -1

    companion object {
        private const val TAG = "DeviceSetMoreFragment"
        /**
         * Opens this page through PageNavigator with FragmentParams that target this class.
         */
        fun start(context: Context) {
            val params = FragmentParams.Builder()
                .setTargetClazz(DeviceSetMoreFragment::class.java)
                .build()
            PageNavigator.getInstance().startFragment(context, params)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the view model says the device is not valid, a toast is shown and the page is
        // closed.
        if (!mViewModel.isDeviceValid()) {
            ToastUtil.showToast(R.string.device_settings_device_not_connected)
            finish()
        }
    }

    private fun getCurDeviceModel(): DeviceModel? =
        DeviceManager.getInstance().currentActiveDeviceModel

    /**
     * Reports each feature's final state only if its row applies to the current device, so
     * unsupported features are not reported; each check reads the active device model again at
     * destroy time.
     */
    override fun onDestroy() {
        if (isHandsFreeShow()) {
            mViewModel.reportSmartPick(mFreePickChoosed)
        }
        if (isMonitorViewShow()) { //佩戴检测
            mViewModel.reportWearDetection(mWearDetectionOpen)
        }
        if (isHotWorldViewShow()) {
            mViewModel.reportVoiceControl(mVoiceControlOpen)
        }
        if (isNotificationViewShow()) {
            mViewModel.reportNotificationOpen(mIsNotificationOpen)
        }
        if (isMultiConnectViewShow()) { //多连接
            mViewModel.reportMultyConnect(mIsMultyConnectOpen)
        }
        super.onDestroy()
    }

    /**
     * On confirmation, removes the active device by address, jumps to the device list and closes
     * this page; if no active device exists by then, only an error toast appears.
     */
    private fun showDeleteDeviceDialog() {
        SettingsPageUtil.getInstance().showRemoveDeviceDialog(childFragmentManager) {
            val device = DeviceManager.getInstance().currentActiveDeviceModel
            if (device != null) {
                DeviceManager.getInstance().removeDevice(device.address)
                DeviceManagerPageHelper.instance.jump2DeviceListPage(requireContext())
                finish()
            } else {
                activity?.toastShort(R.string.common_set_error)
            }
        }
    }

    private fun showRenameDialog() {
        // Returns silently without an active device; the dialog's new name is sent with the
        // address captured when the dialog opened.
        val device = DeviceManager.getInstance().currentActiveDeviceModel ?: return
        SettingsPageUtil.getInstance().showRenameDeviceDialog(childFragmentManager, device.showName) {
            mViewModel.renameDevice(it, device.address)
        }
    }

    override fun setListener() {
        super.setListener()
        initListener()
    }

    private fun initEvent() {
        // As with the other switches, a null result means the change was not sent, so the switch
        // is put back to its previous value; on success InviteReviewManager is asked for a dialog
        // with argument 8.
        mBinding.monitorView.setOnCheckedChangeCallback { isOpen, view ->

            val setFuture = mViewModel.setWearMonitor(isOpen)
            if (setFuture == null) {
                onWearMonitorSet(!isOpen)
            } else {
                InviteReviewManager.showDialog(childFragmentManager,8)
            }
        }

        // Only reverted on null; the confirmed state comes later through autoAnswerPhoneState or
        // the type-3 config.
        mBinding.autoPickCall.setOnCheckedChangeCallback { isOpen, view ->
            val setFuture = mViewModel.setAutoAnswerPhone(isOpen)
            if (setFuture == null) {
                mBinding.autoPickCall.switch = !isOpen
            }
        }

        mBinding.fitDetect.setOnClickListener {
            intentToFitDection()
        }

        mBinding.renameDevice.setOnClickListener {
            showRenameDialog()
        }

        mBinding.deleteDevice.setOnClickListener {
            showDeleteDeviceDialog()
        }

        mBinding.personalSkin.setOnClickListener {
            PersonalSkinFragment.start(requireContext())
        }
        // The revert goes through setHotWorldView so mVoiceControlOpen stays equal to the switch.
        mBinding.hotwordView.setOnCheckedChangeCallback { isOpen, view ->
            val future = mViewModel.setHotWorld(isOpen)
            if (future == null) {
                setHotWorldView(!isOpen)
            }
        }


        mBinding.lowLatency.setOnCheckedChangeCallback { isOpen, view ->
            val future = mViewModel.setLowLatencyOpen(isOpen)
            if (future == null) {
                setLowLatencyView(!isOpen)
            }
        }

        // Does not open the menu directly; clickHandsFree only starts loading the remind-lost
        // config.
        mBinding.handsFreeView.setOnClickListener {
            clickHandsFree()
        }

        // Same revert rule, plus an invite-review dialog with argument 9 when the change was sent.
        mBinding.multyConnectView.setOnCheckedChangeCallback { isOpen, view ->
            val setFuture = mViewModel.setMultyConnection(isOpen)
            if (setFuture == null) {
                setMultyConnectView(!isOpen)
            } else {
                InviteReviewManager.showDialog(childFragmentManager,9)
            }
        }

        // Notification display is handled locally through NotificationPreference and
        // DeviceNotificationManager, not the view model.
        mBinding.notificationShow.setOnCheckedChangeCallback { isOpen, view ->
            val setFuture = clickNotification(isOpen)
            if (setFuture == null) {
                mBinding.notificationShow.switch = !isOpen
            }

        }
        // After the user returns from the system notification settings, permission is checked
        // again: if granted, the notification is shown and the preference saved; otherwise the
        // switch goes back to off.
        mNotificationRequestLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (isNotificationEnable()) {
                showNotification()
            } else {
                mBinding.notificationShow.switch = false
            }
        }
        mBinding.earCanalDetection.clickWithTrigger {
            gotoPage(EarCanalDetectionFragment::class.java, null)
        }
    }

    /**
     * Also re-enables the row, which initUi disables until the first real multipoint state arrives
     * from config type 4 or multyConnectionStatus.
     */
    private fun setMultyConnectView(isOpen: Boolean) {
        mIsMultyConnectOpen = isOpen
        mBinding.multyConnectView.switch = isOpen
        if (!mBinding.multyConnectView.isEnabled) {
            mBinding.multyConnectView.setEnable(true)
        }
    }

    /**
     * Low-latency state is kept only in the switch, with no field and no report in onDestroy.
     */
    private fun setLowLatencyView(isOpen: Boolean) {
        mBinding.lowLatency.switch = isOpen
    }

    private fun setHotWorldView(isOpen: Boolean) {
        mVoiceControlOpen = isOpen
        mBinding.hotwordView.switch = isOpen
    }

    /**
     * The highlighted entry is the cached choice's position in chooseList. For example, choice 10
     * gives index 2, and a missing config counts as 0, giving index 0. The selected index is
     * mapped back through chooseList to the value sent to setCallListener. The popup is anchored
     * on the passed view, 10 dp up, aligned to the end.
     */
    private fun showHandsfreeDialog(it: View) {
        val list = ArrayList<String>()
        list.add(getString(R.string.device_settings_hands_free_close))
        list.add(resources.getQuantityString(R.plurals.device_settings_recovery_by_seconds, 5, 5))
        list.add(resources.getQuantityString(R.plurals.device_settings_recovery_by_seconds, 10, 10))
        list.add(resources.getQuantityString(R.plurals.device_settings_recovery_by_seconds, 15, 15))
        list.add(getString(R.string.device_settings_settled))
        val config = mViewModel.mCallListenerConfig
        val choosed = config?.getChoose() ?: 0
        val indexOf = chooseList.indexOf(choosed)
        CommonSingleChoicePopupMenu.create(requireContext(), list, indexOf) {
            mViewModel.setCallListener(chooseList[it])
        }.show(it, 0, (-10).getDp(), Gravity.END)
    }

    /**
     * Only marks the click and asks for the remind-lost config; whether the menu or the single-ear
     * toast appears is decided in the OnDeviceInfoChange observer once that config arrives.
     */
    @DeviceStatusCheck
    private fun clickHandsFree() {
        isHandsFreeClicked = true
        mViewModel.loadRemindLost()
    }

    /**
     * Both the view-model result and the device run info end here, keeping mWearDetectionOpen and
     * the switch in step.
     */
    private fun onWearMonitorSet(isOpen: Boolean) {
        mWearDetectionOpen = isOpen
        mBinding.monitorView.switch = isOpen
    }

    /**
     * -1 means autoPlay was not reported and leaves the switch unchanged. 0 maps to open and any
     * other value to closed, so autoPlay 1 turns the switch off.
     */
    private fun setWearMonitorView(autoPlay: Int) {
        if ((autoPlay != -1)) {
            val isOpen = autoPlay == 0
            onWearMonitorSet(isOpen)
        }
    }

    private fun initListener() {
        // All observers are bound to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed.
        LiveDataBus.get().with(
            "OnDeviceRunInfoChange",
            GetDeviceRunInfo::class.java
        ).observe(viewLifecycleOwner) {
            val autoPlay = it.runInfoResponse?.autoPlay
            Logger.i(TAG, "onGetDeviceRunInfo: autoPlay = $autoPlay")
            setWearMonitorView(autoPlay ?: -1)
            //处理语音唤醒状态
            val deviceRunStatus = it.datas
            if (deviceRunStatus != null) {
                // The voice-wake state is the first byte of the vendor entry selected by 0x02. A
                // missing entry leaves the switch as is, an empty entry yields -1 and therefore
                // off, and only the value 1 turns it on.
                val value = getVendorDate(0x02.toByte(), deviceRunStatus)
                if (value != null) {
                    var status: Byte = -1
                    if (!isDataEmpty(value)) {
                        status = value[0]
                    }
                    Logger.i(TAG, "hotWorldStatusState:${status}")
                    setHotWorldView(status.toInt() == 1)
                }
            }
        }
        LiveDataBus.get().with(
            "OnDeviceInfoChange",
            GetDeviceConfigInfo::class.java
        ).observe(viewLifecycleOwner) {
            // The config types read here match the ids registered in initUi (4, 13, 3, 47) plus 12
            // from loadRemindLost. Each is applied only if present with the expected class, so a
            // partial update changes only its own rows.
            val mp = it.getConfigByType(4) //多连接
            if (mp is DeviceConfigMultipointConnection) {
                setMultyConnectView(mp.isOpen())
            }


            val callListener = it.getConfigByType(13) //智能拾音
            if (callListener is CallListenerConfig) {
                mViewModel.setCallListenerConfig(callListener)
                Logger.i(TAG, "callListener:${callListener}")
                mFreePickChoosed = callListener.getChoose()
                // 0 and 255 use fixed strings; any other value uses the plural resource with that
                // value as the count, so 10 gives the ten-second text.
                val tempText = when (mFreePickChoosed) {
                    0 -> getString(R.string.device_settings_hands_free_close)
                    255 -> getString(R.string.device_settings_settled)

                    else -> resources.getQuantityString(
                        R.plurals.device_settings_recovery_by_seconds,
                        mFreePickChoosed,
                        mFreePickChoosed
                    )
                }
                mBinding.handsFreeView.setRemindText(tempText)
            }

            val remindLost = it.getConfigByType(12)
            if (remindLost is DeviceConfigRemindLost) {
                // While the click flag is set: if the earphones report being worn but not both
                // ears, a single-ear toast is shown; otherwise the menu opens anchored on the
                // hands-free row.
                if (isHandsFreeClicked) {
                    isHandsFreeClicked = false
                    if (remindLost.isWear() && remindLost.isAllWear().not()) {
                        ToastUtil.showToast(R.string.device_settings_not_support_single_ear)
                    } else {
                        showHandsfreeDialog(mBinding.handsFreeView)
                    }
                }
            }
            //自动应答
            val autoAnswerPhone = it.getConfigByType(3)
            if (autoAnswerPhone is DeviceConfigAutoAnswerPhone) {
                mBinding.autoPickCall.switch = autoAnswerPhone.isOpen()
            }
            //低延迟
            val lowLatency =
                it.getConfigByType(47) as? DeviceConfigLowLatency
            if (lowLatency is DeviceConfigLowLatency) {
                Logger.i(TAG, "lowLatency status:${lowLatency.isOpen()}")
                setLowLatencyView(lowLatency.isOpen())
            }
        }

        // These LiveData carry the results of set calls and update the switches through the same
        // helpers as the bus events.
        mViewModel.wearMonitorSetRet.observe(viewLifecycleOwner) {
            onWearMonitorSet(it)
        }
        mViewModel.autoAnswerPhoneState.observe(viewLifecycleOwner) {
            mBinding.autoPickCall.switch = it
        }
        mViewModel.lowLatencyStatus.observe(viewLifecycleOwner) {
            setLowLatencyView(it)
        }
        mViewModel.multyConnectionStatus.observe(viewLifecycleOwner) {
            setMultyConnectView(it)
        }
    }

    private fun initUi() {
        // Visibility follows the active device's function ids. Ids passed to addFunctionId are the
        // same numbers later read from the OnDeviceInfoChange config.
        if (getCurDeviceModel()?.hasFunction(3003) == true) {
            mBinding.fitDetect.visible()
        } else {
            mBinding.fitDetect.gone()
        }
        //多连接
        if (isMultiConnectViewShow()) {
            mBinding.multyConnectView.visible()
            mBinding.multyConnectView.setEnable(false)
            // For USB devices type 4 is not registered, so the row stays disabled unless
            // multipoint state reaches setMultyConnectView.
            if (!isUsbDevice()) {
                mViewModel.addFunctionId(4)
            }
        } else {
            mBinding.multyConnectView.gone()
        }
        //佩戴检测
        if (isMonitorViewShow()) {
            mBinding.monitorView.visible()
            // On USB devices the wear-detection row is shown but disabled.
            mBinding.monitorView.setEnable(!isUsbDevice())
        } else {
            mBinding.monitorView.gone()
        }
        if (getCurDeviceModel()?.hasFunction(3008) == true) {
            mBinding.autoPickCall.visible()
            // USB devices get a disabled auto-answer row and no type-3 registration.
            if (isUsbDevice()) {
                mBinding.autoPickCall.setEnable(false)
            } else {
                mBinding.autoPickCall.setEnable(true)
                mViewModel.addFunctionId(3)
            }
        } else {
            mBinding.autoPickCall.gone()
        }

        if (isLowLatencyShow()) {
            mBinding.lowLatency.visible()
            mViewModel.addFunctionId(47)
            // Besides registering type 47, the low-latency row also triggers getProfileProxy on
            // the view model.
            mViewModel.getProfileProxy()
        } else {
            mBinding.lowLatency.gone()
        }

        if (isHandsFreeShow()) {
            mBinding.handsFreeView.visible()
            mBinding.handsFreeView.setPopSelectBtn(R.drawable.device_settings_right_up_down_arrow)
            mViewModel.addFunctionId(13)
        } else {
            mBinding.handsFreeView.gone()
        }
        if (isHotWorldViewShow()) {
            mBinding.hotwordView.visible()
            // The subtitle depends on the model checks in this order; other models keep the
            // layout's own subtitle.
            if (mViewModel.isL71()) {
                mBinding.hotwordView.setSubtitle(getString(if (mViewModel.isL71Ota4()) R.string.device_settings_voice_control_detail_l71_ota4 else R.string.device_settings_voice_control_detail))
            } else if (mViewModel.isL76()) {
                mBinding.hotwordView.setSubtitle(getString(R.string.device_settings_voice_control_detail_l76))
            } else if (mViewModel.isK73()) {
                mBinding.hotwordView.setSubtitle(getString(R.string.device_settings_voice_control_detail_k73))
            }
        } else {
            mBinding.hotwordView.gone()
        }


        if (isNotificationViewShow()) {
            mBinding.notificationShow.visible()
            val device = getCurDeviceModel()
            val notificationPreferenceShow =
                NotificationPreference.getNotificationShow(device?.deviceInfo?.address)
            // On only if the saved preference for this address is true and system notifications
            // are enabled; a null preference counts as off.
            val isTurnOn =
                notificationPreferenceShow != null && notificationPreferenceShow && isNotificationEnable()
            mBinding.notificationShow.switch = isTurnOn
        } else {
            mBinding.notificationShow.gone()
        }

        mBinding.labelFunction.setVisible(isShowFunctionTitle())

        mBinding.personalSkin.setVisible(isPersonalSkinShow())

        val showEarCanalDetection = getCurDeviceModel()
            ?.hasFunction(3013) == true
        mBinding.earCanalDetection.setVisible(showEarCanalDetection)
    }

    @DeviceStatusCheck
    private fun intentToFitDection() {
        // Nothing happens when the fragment has no activity.
        activity?.let {
            FitDetectionFragment.start(it)
        }
    }


    private fun isPersonalSkinShow(): Boolean {
        // Shown only if function 3010 exists and its extraInfo parses into a SkinIcon with more
        // than one icon. One icon, a null list or a parse error all hide the row.
        val skinFunction =
            getCurDeviceModel()?.getDeviceFunction(3010) ?: return false
        val skinIcon: SkinIcon? = try {
            val gson = Gson()
            gson.fromJson(skinFunction.extraInfo, SkinIcon::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return skinIcon?.icon?.let {
            it.size > 1
        } == true
    }

    private fun isNotificationViewShow(): Boolean {
        return getCurDeviceModel()
            ?.hasFunction(3007) == true
    }

    private fun isHandsFreeShow() =
        getCurDeviceModel()
            ?.hasFunction(3001) == true

    private fun isLowLatencyShow(): Boolean =
        getCurDeviceModel()
            ?.hasFunction(3011) == true

    private fun isMonitorViewShow(): Boolean {
        return getCurDeviceModel()
            ?.hasFunction(3002) == true
    }

    private fun isMultiConnectViewShow(): Boolean {
        return getCurDeviceModel()
            ?.hasFunction(3004) == true
    }

    private fun isHotWorldViewShow(): Boolean =
        getCurDeviceModel()
            ?.hasFunction(3005) == true

    //是否显示功能分组标题
    private fun isShowFunctionTitle(): Boolean {
        return getCurDeviceModel()
            ?.hasGroup(3) == true
    }

    override fun onResume() {
        super.onResume()
        // Each resume asks InviteReviewManager for a dialog without an id argument.
        InviteReviewManager.showDialog(childFragmentManager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleBackground(R.color.page_white_bg)
        setTitle(R.string.device_settings_more_settings)
        // initUi runs before getDeviceConfigMore, so all addFunctionId calls are made before the
        // config request.
        initUi()
        initEvent()
        mViewModel.getDeviceConfigMore()
    }

    @DeviceStatusCheck
    private fun clickNotification(isChecked: Boolean): Int? {
        // Turning on without system permission sends the user to settings through the launcher,
        // and the outcome is handled in its callback. Turning off cancels immediately.
        if (isChecked) {
            if (!isNotificationEnable()) {
                notifyLog("showNotification:not support")
                goToNotificationSettingIfNeed(mNotificationRequestLauncher)
            } else {
                showNotification()
            }
        } else {
            cancleNotification()
        }
        return 0
    }

    /**
     * Saves the per-address preference that initUi reads on the next visit, then shows the
     * notification.
     */
    private fun showNotification() {
        val device = getCurDeviceModel()
        NotificationPreference.setShowNotification(device?.deviceInfo?.address, true)
        mIsNotificationOpen = true
        DeviceNotificationManager.instance.showNotification()
    }

    private fun cancleNotification() {
        val device = getCurDeviceModel()
        NotificationPreference.setShowNotification(device?.deviceInfo?.address, false)
        mIsNotificationOpen = false
        DeviceNotificationManager.instance.cancleNotification()
    }

}
