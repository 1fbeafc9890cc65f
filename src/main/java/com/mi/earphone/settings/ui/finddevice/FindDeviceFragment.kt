/*
 * Runs a settings page that makes the earbuds ring so they can be found. It shows either a single
 * button for bone-conduction devices or a three-item grid (left, both, right). Item state is
 * driven by LiveDataBus events: config type 9 reports which target is ringing, the device_model
 * event reports connection changes, and battery info shows which earbuds are reachable. A grid tap
 * does not ring at once. It parks the item in needToFindDeviceInfo and asks for the remind-lost
 * config. When config type 12 arrives, the page either shows a warning dialog or calls
 * continuePlay, which sends the ring command and clears the parked item. Across the grid,
 * chooseStatues is 0 for idle, 1 for ringing and 2 for disabled.
 */
package com.mi.earphone.settings.ui.finddevice

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.xiaomi.fitness.ui.BR
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.getInstance as getDeviceSettingInstance
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceElectricInfo
import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceConfigInfo
import com.mi.earphone.bluetoothsdk.setting.lab.DeviceConfigFindDevice
import com.mi.earphone.bluetoothsdk.setting.lab.DeviceConfigRemindLost
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentFindDeviceBinding
import com.mi.earphone.settings.ui.cloudconfig.InviteReviewManager
import com.xiaomi.fitness.baseui.common.FragmentParams
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.dialog.DialogCallback
import com.xiaomi.fitness.baseui.dialog.DialogParams
import com.xiaomi.fitness.baseui.view.BaseBindingFragment
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.extensions.clickWithTrigger
import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.extensions.visible
import app.fragment.PageNavigator

/**
 * Binds FindDeviceViewModel to the find-device layout, with the binding's viewModel variable set
 * to it.
 */
class FindDeviceFragment :
    BaseBindingFragment<FindDeviceViewModel, DeviceSettingsFragmentFindDeviceBinding>(
        R.layout.device_settings_fragment_find_device,
        BR.viewModel
    ) {

    companion object {
        const val TAG = "FindDevice"

        /**
         * Opens this fragment through PageNavigator, with no arguments beyond the target class.
         */
        fun start(context: Context) {
            val params = FragmentParams.Builder()
                .setTargetClazz(FindDeviceFragment::class.java)
                .build()
            PageNavigator.getInstance()
                .startFragment(context, params)
        }
    }

    /**
     * Backing list handed to the adapter, filled only in initFindDeviceInfo and only for
     * non-bone-conduction devices.
     */
    private val findDevices = mutableListOf<FindDeviceData>()
    /**
     * The adapter reports taps to onClickListener together with the tapped item's index.
     */
    private val adapter: FindDeviceAdapter = FindDeviceAdapter(findDevices, ::onClickListener)

    /**
     * Item the user tapped, waiting for the type-12 remind-lost answer. Null means no ring is
     * pending. continuePlay and the dialog's negative button both clear it.
     */
    var needToFindDeviceInfo: FindDeviceData? = null

    /**
     * Built once, on the first warning, and reused for later warnings.
     */
    private var remindDialog: CommonDialog<DialogParams>? = null

    /**
     * loadBatteryInfo runs after initListener, so the battery observer is already registered when
     * the request goes out.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.device_settings_find_device)
        setTitleBackground(R.color.page_white_bg)
        initView()
        initListener()
        loadBatteryInfo()
    }

    private fun initView() {
        // Bone-conduction devices get one button that starts in the normal state. Other devices
        // get the grid with its three items.
        if (mViewModel.isBoneConduction()) {
            mBinding.findDeviceBoneConduction.visible()
            mBinding.recyclerView.gone()
            statusNormal()
        } else {
            mBinding.findDeviceBoneConduction.gone()
            mBinding.recyclerView.visible()
            initFindDeviceInfo()
            initRecycler()
        }
    }

    /**
     * Device types are 1 for left, 2 for right and 3 for both, and every item starts idle (0).
     */
    private fun initFindDeviceInfo() {
        val leftData = FindDeviceData(
            getString(R.string.device_settings_find_side_left),
            getString(R.string.device_settings_find_ring),
            1,
            0
        )
        val rightData = FindDeviceData(
            getString(R.string.device_settings_find_side_right),
            getString(R.string.device_settings_find_ring),
            2,
            0
        )
        val bothData = FindDeviceData(
            getString(R.string.device_settings_find_sides),
            getString(R.string.device_settings_find_ring),
            3,
            0
        )
        // Items are added as left, both, right, so the "both" item lands in the middle cell of the
        // three-column grid.
        findDevices.add(leftData)
        findDevices.add(bothData)
        findDevices.add(rightData)
    }

    private fun initListener() {
        LiveDataBus.get()
            .with("OnDeviceInfoChange", GetDeviceConfigInfo::class.java)
            .observe(viewLifecycleOwner) {
                Logger.i("GestureFuction", "ON_DEVICEINFO_CHANGED:$it")
                // Config type 9 carries the find-device target (mDeviceType) and its state
                // (mState). A target of 0 is ignored.
                it.getConfigByType(9)?.let { config ->
                    if (config is DeviceConfigFindDevice) {
                        Logger.i(
                            TAG,
                            "mDeviceType:${config.mDeviceType} mState:${config.mState}"
                        )
                        if (config.mDeviceType != 0.toByte()) {
                            mViewModel.reportFindDevice(config.mDeviceType.toInt())
                            // mState 1 means the target is ringing, and every other value means it
                            // is not.
                            mViewModel.mIsFinding = config.mState == 1.toByte()
                            if (mViewModel.isBoneConduction()) {
                                if (mViewModel.mIsFinding) {
                                    statusChoose()
                                } else {
                                    statusNormal()
                                }
                            } else {
                                // Only the reported target takes the new state, and every other
                                // item drops back to idle. Disabled items (2) are never touched.
                                // Example: type 2 with state 1 sets right to 1 and resets left and
                                // both to 0 unless they are disabled.
                                adapter.findDeviceDataList.forEach { data ->
                                    if (data.deviceType == config.mDeviceType.toInt()) {
                                        if (config.mState.toInt() != data.chooseStatues
                                            && data.chooseStatues != 2
                                        ) {
                                            data.chooseStatues = config.mState.toInt()
                                        }
                                    } else {
                                        if (data.chooseStatues != 2) {
                                            data.chooseStatues = 0
                                        }
                                    }
                                }
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
                // Config type 12 is acted on only while a tap is pending, since loadRemindLost is
                // requested from onClickListener.
                it.getConfigByType(12)?.let { config ->
                    if (config is DeviceConfigRemindLost) {
                        Logger.i(
                            TAG,
                            "remindLostConfig:$config needToFindDeviceInfo:${needToFindDeviceInfo != null}"
                        )
                        if (needToFindDeviceInfo != null) {
                            // The property is a public var and cannot be smart-cast, so it is
                            // re-read into a local here.
                            val data = needToFindDeviceInfo ?: return@observe
                            // Warn before ringing an earbud that is currently worn
                            if ((config.isLeftWear() && data.deviceType == 1)
                                || (config.isRightWear() && data.deviceType == 2)
                                || (config.isWear() && data.deviceType == 3)
                            ) {
                                showRemindDialog()
                            } else {
                                // While the warning dialog is showing, ringing waits for the
                                // user's choice instead of starting at once.
                                if (remindDialog != null && remindDialog?.isShowing() == true) {
                                    return@observe
                                } else {
                                    continuePlay()
                                }
                            }
                        }
                    }
                }
            }

        // Only events for this page's device count. On the grid, a connect resets every item to 0
        // and a disconnect sets every item to 2, which drops any ringing state.
        LiveDataBus.get().with("device_model", DeviceModel::class.java)
            .observe(viewLifecycleOwner) {
                val device = mViewModel.deviceModel
                if (device?.address == it.address) {
                    if (mViewModel.isBoneConduction()) {
                        if (it.isDeviceConnected) {
                            statusNormal()
                        } else {
                            statusDisable()
                        }
                    } else {
                        if (it.isDeviceConnected) {
                            adapter.findDeviceDataList.forEach { data ->
                                data.chooseStatues = 0
                            }
                        } else {
                            adapter.findDeviceDataList.forEach { data ->
                                data.chooseStatues = 2
                            }
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        LiveDataBus.get()
            .with("OnDeviceTargetInfoChange", DeviceElectricInfo::class.java)
            .observe(viewLifecycleOwner, object : Observer<DeviceElectricInfo> {
                override fun onChanged(data: DeviceElectricInfo) {
                    // A null or empty battery list puts the bone-conduction button into the
                    // disabled state.
                    val electricInfoList = data?.getInfoList()
                    Logger.i(TAG, "onBatteryChanged ori: ${data?.electricInfo()}")
                    val currentDevice =
                        DeviceManager.getInstance().currentActiveDeviceModel
                    // Battery events for any device other than the active one are dropped.
                    if (currentDevice?.deviceInfo != data?.miEarphoneDeviceInfo) {
                        Logger.i(TAG, "onBatteryChanged : is not current device")
                        return
                    }
                    if (mViewModel.isBoneConduction()) {
                        if (electricInfoList == null || electricInfoList.isEmpty()) {
                            statusDisable()
                        } else {
                            if (mViewModel.mIsFinding) {
                                statusChoose()
                            } else {
                                statusNormal()
                            }
                        }
                    } else {
                        // An earbud that reports battery info is reachable
                        var left = false
                        var right = false
                        var wearState = false
                        // Index 0 marks the left earbud as present and index 1 marks the right.
                        // Any other index is ignored.
                        data?.getInfoList()?.forEach {
                            when (it.index) {
                                0 -> {
                                    left = true
                                }

                                1 -> {
                                    right = true
                                }
                            }
                        }
                        // wearState is true only when both earbuds report, and it gates the "both"
                        // item.
                        wearState = if (left && right) {
                            true
                        } else {
                            false
                        }
                        // Example: the list holds only index 0. Left is restored from disabled,
                        // while right and both become 2.
                        adapter.findDeviceDataList.forEach {
                            val wear = if (it.deviceType == 1) {
                                left
                            } else if (it.deviceType == 2) {
                                right
                            } else if (it.deviceType == 3) {
                                wearState
                            } else {
                                false
                            }
                            it.chooseStatues =
                                if (wear) {
                                    // restoreChooseStatus keeps a ringing item ringing and turns
                                    // only a disabled item back to idle.
                                    restoreChooseStatus(it)
                                } else {
                                    2
                                }
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            })

        mBinding.findDeviceBoneConduction.clickWithTrigger {
            // Toggles the ringing. The call passes device type 2 with 1 when not finding and 0
            // when finding.
            mViewModel.findDevice(2, if (!mViewModel.mIsFinding) 1 else 0)
        }
    }

    /**
     * Sends the start command (1) for the parked item and then clears it, so a later type-12 event
     * or dialog click does nothing. With nothing parked, nothing is sent.
     */
    private fun continuePlay() {
        needToFindDeviceInfo?.let {
            Logger.i(
                TAG,
                "continuePlay deviceType:${it.deviceType} state:1"
            )
            mViewModel.findDevice(it.deviceType, 1)
            needToFindDeviceInfo = null
        }
    }

    private fun initRecycler() {
        // Three columns, one for each of the three items.
        val gridLayoutManager = GridLayoutManager(context, 3)
        mBinding.recyclerView.layoutManager = gridLayoutManager
        mBinding.recyclerView.adapter = adapter
    }

    /**
     * Asks for the active device's battery info, which comes back as an OnDeviceTargetInfoChange
     * event. With no active device, nothing is requested.
     */
    private fun loadBatteryInfo() {
        val currentDevice = DeviceManager.getInstance().currentActiveDeviceModel
        currentDevice?.let {
            IDeviceSetting.getDeviceSettingInstance().getElectricInfo(it.deviceInfo)
        }
    }

    /**
     * Tapping an idle item first stops any item that is ringing, then requests the remind-lost
     * config and parks the tapped item. Tapping a ringing item stops it, and tapping a disabled
     * item does nothing.
     */
    private fun onClickListener(view: View, index: Int) {
        val data = adapter.findDeviceDataList[index]
        InviteReviewManager.setSourceType(11)
        if (data.chooseStatues == 0) {
            adapter.findDeviceDataList.forEach {
                if (it.chooseStatues == 1) {
                    Logger.i(
                        TAG,
                        "findDevice close last find deviceType:${it.deviceType} state:0 "
                    )
                    mViewModel.findDevice(it.deviceType, 0)
                }
            }
            mViewModel.loadRemindLost()
            needToFindDeviceInfo = data
        } else if (data.chooseStatues == 1) {
            mViewModel.findDevice(data.deviceType, 0)
        }
    }

    // A disabled item (2) goes back to idle; any other status is kept
    private fun restoreChooseStatus(findDeviceData: FindDeviceData): Int {
        return if (findDeviceData.chooseStatues == 2) {
            0
        } else {
            findDeviceData.chooseStatues
        }
    }

    /**
     * A warning that is already on screen is not shown a second time.
     */
    private fun showRemindDialog() {
        if (remindDialog != null && remindDialog?.isShowing() == true) {
            return
        }
        if (remindDialog == null) {
            remindDialog = CommonDialog.DialogBuilder("remind_dialog")
                .setDialogTitle(R.string.device_settings_find_audio_warn)
                .setDialogDescription(R.string.device_settings_find_play_warn)
                .setNegativeText(R.string.cancel)
                .setPositiveText(R.string.device_settings_find_play)
                .create()
                .addDialogCallback(object : DialogCallback() {
                    override fun onDialogClick(
                        tag: String?,
                        dialog: DialogInterface?,
                        which: Int
                    ) {
                        super.onDialogClick(tag, dialog, which)
                        // Positive rings the parked item, while negative drops the parked item and
                        // closes the dialog.
                        when (which) {
                            DialogInterface.BUTTON_POSITIVE -> {
                                Logger.i(TAG, "dialog click positive continuePlay")
                                continuePlay()
                            }

                            DialogInterface.BUTTON_NEGATIVE -> {
                                needToFindDeviceInfo = null
                                dialog?.dismiss()
                            }

                            else -> {}
                        }
                    }
                })
        }
        try {
            // A dialog that is still attached is removed first, so showIfNeed can add it again.
            // Any exception from the transaction or the show is printed and swallowed.
            if (remindDialog != null && remindDialog?.isAdded() == true) {
                Logger.i(TAG, "showRemindDialog remove")
                childFragmentManager.beginTransaction().remove(remindDialog!!).commit()
            }
            Logger.i(TAG, "showRemindDialog remindDialog show")
            remindDialog?.showIfNeed(childFragmentManager)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Puts the bone-conduction button into the ringing look: selected background, enabled title,
     * playing text and the selected icon.
     */
    private fun statusChoose() {
        mBinding.findDeviceBoneConduction.setBackgroundResource(R.drawable.device_settings_find_device_item_bg_selected)
        mBinding.boneConductionTitle.setEnabled(true)
        mBinding.boneConductionTitle.text = getString(R.string.device_settings_find_playing)
        val drawIcon = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.device_settings_find_device_icon_both_selected
        )
        // setCompoundDrawables draws using the drawable's bounds, so without an explicit 80x80
        // pixel size the icon would not appear at a usable size.
        drawIcon?.setBounds(0, 0, 80, 80)
        mBinding.boneConductionTitle.setCompoundDrawables(
            null, drawIcon, null, null
        )
    }

    /**
     * Puts the button into the unreachable look: plain background, disabled title and the disabled
     * icon.
     */
    private fun statusDisable() {
        mBinding.findDeviceBoneConduction.setBackgroundResource(R.drawable.device_settings_find_device_item_bg)
        mBinding.boneConductionTitle.setEnabled(false)
        mBinding.boneConductionTitle.text = getString(R.string.device_settings_find_ring)
        val drawIcon = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.device_settings_find_device_icon_both_unenabled
        )
        drawIcon?.setBounds(0, 0, 80, 80)
        mBinding.boneConductionTitle.setCompoundDrawables(
            null, drawIcon, null, null
        )
    }

    /**
     * Puts the button into the idle look: plain background, enabled title, ring text and the
     * normal icon.
     */
    private fun statusNormal() {
        mBinding.findDeviceBoneConduction.setBackgroundResource(R.drawable.device_settings_find_device_item_bg)
        mBinding.boneConductionTitle.setEnabled(true)
        mBinding.boneConductionTitle.text = getString(R.string.device_settings_find_ring)
        val drawIcon = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.device_settings_find_device_icon_both_normal
        )
        drawIcon?.setBounds(0, 0, 80, 80)
        mBinding.boneConductionTitle.setCompoundDrawables(
            null, drawIcon, null, null
        )
    }


    /**
     * Sends a stop (0) for device type 3 whenever the view is torn down, so the earbuds do not
     * keep ringing after the page closes.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel.findDevice(3, 0)
    }

    /**
     * On every resume, a connected USB device is asked to refresh config type 9, so the ringing
     * state shown here is read again from the device.
     */
    override fun onResume() {
        super.onResume()
        DeviceManager.getInstance().currentActiveDeviceModel?.let {
            if (it.isDeviceConnected &&
                it.deviceInfo?.isUsbDevice() == true &&
                it.deviceInfo?.isConnected() == true
            ) {
                IDeviceSetting.getDeviceSettingInstance()
                    .updateDeviceConfig(
                        it.deviceInfo,
                        9
                    )
            }
        }
    }

}
