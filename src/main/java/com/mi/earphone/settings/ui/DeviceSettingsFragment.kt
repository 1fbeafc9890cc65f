/*
 * Drives the device settings screen for the active earphone model. It shows or hides each function
 * entry according to the function ids and groups the model reports, enables entries by connection
 * state, and wires their clicks to other pages, web views, dialogs and firmware checks. State
 * comes in from DeviceManager, the view model and five LiveDataBus channels; each channel either
 * re-runs the setup chain or patches single entries. mActionBarBinding is a lateinit filled in
 * from onInflateView, so the header must be built before setListener or setAvatarView touch it.
 * The account listener added with the header is removed again in onDestroy.
 */
package com.mi.earphone.settings.ui

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.xiaomi.fitness.ui.BR
import coil.Coil
import coil.request.ImageRequest
import com.mi.earphone.bluetoothsdk.constant.OnConnection
import com.mi.earphone.bluetoothsdk.di.instance
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceElectricInfo
import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceConfigInfo
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigLowLatency
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.DeviceConfigVoiceStatus
import com.mi.earphone.bluetoothsdk.setting.lab.DeviceConfigVersion
import com.mi.earphone.bluetoothsdk.usb.IUsbConnect
import com.mi.earphone.bluetoothsdk.util.bluetoothPermissionsForAndroidS
import com.mi.earphone.bluetoothsdk.util.isBluetoothPermissionGrantedForS
import com.mi.earphone.bluetoothsdk.util.isM79A
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceManagerPageHelper
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.instance
import com.mi.earphone.login.export.LoginExport
import com.mi.earphone.login.export.instance
import com.mi.earphone.mine.export.mineApi
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentDeviceSettingsBinding
import com.mi.earphone.settings.databinding.DeviceSettingsLayoutSettingHeaderBinding
import com.mi.earphone.settings.scheme.SchemeDeviceDataManager
import com.mi.earphone.settings.ui.cloudconfig.InviteReviewManager
import com.mi.earphone.settings.ui.detail.DeviceInfoFragment
import com.mi.earphone.settings.ui.finddevice.FindDeviceFragment
import com.mi.earphone.settings.ui.gesture.GestureControlFragment
import com.mi.earphone.settings.ui.lab.DeviceLaboratoryFragment
import com.mi.earphone.settings.ui.operation.ActivitiesData
import com.mi.earphone.settings.ui.operation.ActivitiesDialog
import com.mi.earphone.settings.ui.soundeffect.SoundEffectActivity
import com.mi.earphone.settings.ui.voicetranslation.AudioRecordListActivity
import android.content.DialogInterface
import com.xiaomi.fitness.baseui.dialog.DialogCallback
import com.mi.earphone.settings.util.CheckUpdateManager
import com.mi.earphone.settings.util.DeviceSettingsPreference
import com.mi.earphone.settings.util.SettingItemUtil
import com.xiaomi.fitness.account.extensions.instance
import com.xiaomi.fitness.account.manager.AccountManager
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.extensions.isNetworkAvailable
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.common.utils.NetUtil
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.common.utils.getDp
import com.xiaomi.fitness.common.utils.isVisible
import com.xiaomi.fitness.common.utils.setVisible
import com.xiaomi.fitness.extensions.getColor
import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.webview.startWebView
import com.xiaomi.fitness.widget.popupmenu.CommonSingleChoicePopupMenu
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt injects accountManager, checkUpdateManager and deviceManager. The base class receives the
 * layout id and BR.viewModel as the binding variable, and it provides the mViewModel and mBinding
 * used throughout this class.
 */
@AndroidEntryPoint
class DeviceSettingsFragment @Inject constructor() :
    Hilt_DeviceSettingsFragment<DeviceSettingsViewModel, DeviceSettingsFragmentDeviceSettingsBinding>(
        R.layout.device_settings_fragment_device_settings, BR.viewModel
    ) {

    companion object {
        private const val TAG = "DeviceSettingsFragment"
    }

    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var checkUpdateManager: CheckUpdateManager

    /**
     * Assigned only in initActionBar. Any access before onInflateView has run with a non-null
     * inflater throws UninitializedPropertyAccessException.
     */
    private lateinit var mActionBarBinding: DeviceSettingsLayoutSettingHeaderBinding

    @Inject
    lateinit var deviceManager: DeviceManager

    /**
     * Registered in onViewCreated and null before that, so requestBluetoothPermissionForS launches
     * nothing if it is reached earlier.
     */
    private var mPermissionRequestLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * mRequestModel and lastTime together throttle loadBanner. A second request for the same
     * device address within 2000 ms is dropped.
     */
    private var mRequestModel: DeviceModel? = null
    private var lastTime: Long = 0
    /**
     * Held in a field so the instance registered in initActionBar is the same one handed to
     * removeAccountListener in onDestroy.
     */
    private val onLoginChangeListener: (Boolean) -> Unit = {
        setAvatarView()
    }

    /**
     * Shows the popup once more than frequency days have passed since the stored show time. With
     * no stored time the start is 0, and with no stored frequency the threshold is -1 day, so the
     * dialog shows. Example: frequency 3 and last shown one day ago gives 86,400,000 ms, which is
     * not above 259,200,000 ms, so nothing shows. After showing, type 2 stores a new show time and
     * type 3 marks the popup as shown for good. Other types store nothing here.
     */
    private fun activitiesShowCondition(info: ActivitiesData) {
        val popupId = info.popup_id ?: return
        val showTime = DeviceSettingsPreference.getActivitiesShowTime(popupId) ?: 0L
        val frequency = DeviceSettingsPreference.getActivitiesFrequency(popupId) ?: -1
        val currentTime = System.currentTimeMillis()
        Logger.i(
            TAG,
            "showActivitiesDialog last_showtime=$showTime,currentTime=$currentTime,frequency=$frequency"
        )
        // Multiplying by 24L makes the product a Long, so day counts times milliseconds cannot
        // overflow Int.
        val isTimeFrequencyOk = currentTime - showTime > frequency * 24L * 60 * 60 * 1000
        if (isTimeFrequencyOk) {
            showActivitiesDialog(info)
            when (info.frequency_type) {
                2 -> {
                    DeviceSettingsPreference.saveActivitiesShowTime(popupId, currentTime)
                }

                3 -> {
                    DeviceSettingsPreference.saveActivitiesIsShowed(popupId, true)
                }
            }
        }
    }

    /**
     * The USB OTA and dongle entries apply only when usbModel is non-empty and the device info
     * carries USB earphone info. A null deviceInfo counts as absent.
     */
    private fun isShowUsbOtaItem(deviceModel: DeviceModel): Boolean {
        return if (deviceModel.usbModel.isNotEmpty()) {
            deviceModel.deviceInfo?.mUsbEarphoneInfo != null
        } else {
            false
        }
    }

    /**
     * Switches the active device to the one stored under "main" in SchemeDeviceDataManager when
     * its address differs from the view model's current model. If several known models share that
     * address, the last one in deviceModelList wins. The stored entry is reset only after a
     * switch. An entry that matches the current address, or matches no known device, stays stored
     * for later calls.
     */
    private fun handleRemoteIntent() {
        // 处理远程model变化
        Logger.e(TAG, "handle remote device connect ${SchemeDeviceDataManager.get("main")}")
        val remoteDevice = SchemeDeviceDataManager.get("main") ?: return
        val currentModel = mViewModel.getCurrentDeviceModel()
        if (currentModel?.address != remoteDevice.address) {
            val newModel = DeviceManager.instance.deviceModelList.lastOrNull { it.address == remoteDevice.address }
            if (newModel != null) {
                Logger.e(TAG, "set current device $newModel")
                mViewModel.setCurrentDeviceModel(newModel)
                DeviceManager.instance.setCurrentModel(newModel)
                // Posting on "device_model" triggers the observer in setListener. That observer
                // reloads device info, page state, function items and the banner, and then calls
                // this method again.
                LiveDataBus.get().with("device_model", DeviceModel::class.java)
                    .setValue(newModel)
                SchemeDeviceDataManager.reset("main")
            }
        }
    }

    /**
     * Inflates the header without a parent and passes it to setCustomView with -1, -1, which is
     * MATCH_PARENT in both directions. Setting lifecycleOwner lets LiveData bound in the header
     * layout update the views, and the account listener refreshes the avatar whenever the login
     * state changes.
     */
    private fun initActionBar(inflater: LayoutInflater) {
        mActionBarBinding = DeviceSettingsLayoutSettingHeaderBinding.inflate(
            inflater, null, false
        )
        setCustomView(mActionBarBinding.root, ActionBar.LayoutParams(-1, -1))
        mActionBarBinding.lifecycleOwner = this
        mActionBarBinding.deviceInfo = mViewModel.device
        accountManager.addAccountListener(onLoginChangeListener)
        setAvatarView()
        mActionBarBinding.userAvatarIv.setOnClickListener {
            mineApi.startMinePage()
        }
    }

    /**
     * Recomputes visibility and enabled state of the entries from the active model and returns
     * with nothing changed when there is no model. It runs from onViewCreated and on every
     * "device_model" post. Each run sets view state again and, while the record entry is visible,
     * asks for the record status and reports an exposure again.
     */
    private fun initFunctionItem() {
        val model = DeviceManager.instance.currentActiveDeviceModel ?: return
        mBinding.functionItemLayout.functionRecord.setVisible(model.hasFunction(5003))
        if (mBinding.functionItemLayout.functionRecord.isVisible()) {
            mViewModel.getRecordStatus()
            val textView = mBinding.functionItemLayout.functionRecord.getRemindTextView()
            // Caps the record remind text at 150 dp on a single line with a trailing ellipsis, so
            // long status text is cut instead of wrapping.
            textView.maxWidth = 150.getDp()
            textView.isSingleLine = true
            textView.ellipsize = TextUtils.TruncateAt.END
            mViewModel.reportRecordExpose()
        }
        mBinding.functionItemLayout.functionLaboratory.setVisible(model.hasGroup(6))
        mBinding.functionItemLayout.functionIntroduce.setVisible(model.hasFunction(5002))
        mBinding.functionItemLayout.functionFindDevice.setVisible(model.hasFunction(5001))
        mBinding.functionItemLayout.functionGuide.setVisible(model.hasFunction(5005))
        mBinding.functionItemLayout.functionSound.setVisible(model.hasGroup(2))
        mBinding.functionItemLayout.functionGesture.setVisible(model.hasGroup(4))
        mBinding.noiseItem.root.setVisible(model.hasGroup(1))
        // The firmware update entry is hidden when the model has function 5004 or when isM79A
        // matches its vid and pid. It is shown in every other case.
        mBinding.functionItemLayout.functionUpdateFirmware.setVisible(
            !(model.hasFunction(5004)
                    || isM79A(model.vid, model.pid))
        )
        // Bone conduction devices use a separate battery layout, filled by the
        // "OnDeviceTargetInfoChange" observer. Whichever battery view applies is shown only while
        // the device is connected.
        if (mViewModel.isBoneConduction()) {
            mBinding.deviceInfoItem.boneConductionBatteryLayout.setVisible(model.isDeviceConnected)
            mBinding.deviceInfoItem.deviceBattery.gone()
        } else {
            mBinding.deviceInfoItem.boneConductionBatteryLayout.gone()
            mBinding.deviceInfoItem.deviceBattery.setVisible(model.isDeviceConnected)
        }
        mBinding.functionItemLayout.functionFindDevice.setEnable(model.isDeviceConnected)
        val connected = model.isDeviceConnected

        // Clears stale recording status while disconnected. The voice status observer in
        // setListener sets it again once config type 68 arrives.
        mBinding.functionItemLayout.functionRecord.apply {
            if (!connected) {
                setRemindText(null)
                setRemindDrawableLeft(null)
            }
        }

        // Firmware update is enabled only for a connected device that is neither LE Audio nor USB.
        // In every other case the entry is disabled and checkUpdateManager.dismissDialog is
        // called.
        if (connected && !isLeAudio() && !isUsbDevice()) {
            mBinding.functionItemLayout.functionUpdateFirmware.setEnable(true)
        } else {
            mBinding.functionItemLayout.functionUpdateFirmware.setEnable(false)
            checkUpdateManager.dismissDialog()
        }

        mBinding.functionItemLayout.functionExercise.setEnable(connected)
        // Dongle entries are enabled by deviceInfo.isConnected rather than the model's
        // isDeviceConnected. The dongle mode is requested only when that value is true.
        if (isShowUsbOtaItem(model)) {
            mBinding.functionItemLayout.functionUsbMode.setPopSelectBtn(R.drawable.device_settings_right_up_down_arrow)
            mBinding.functionItemLayout.functionDongleLayout.setVisible(true)
            val infoConnected = model.deviceInfo?.isConnected() == true
            mBinding.functionItemLayout.functionUsbUpdateFirmware.setEnable(infoConnected)
            mBinding.functionItemLayout.functionUsbMode.setEnable(infoConnected)
            if (infoConnected) {
                mViewModel.getDongleMode()
            }
        } else {
            mBinding.functionItemLayout.functionDongleLayout.setVisible(false)
        }
    }

    /**
     * Attaches click handlers once per view creation. The handlers read
     * DeviceManager.instance.currentActiveDeviceModel at click time, so they follow device
     * switches without being bound again. A missing model becomes an empty model string, plus
     * colour type 0 for the FAQ link.
     */
    private fun initFunctionListener() {
        mBinding.functionItemLayout.functionGuide.setOnClickListener {
            val model = DeviceManager.instance.currentActiveDeviceModel
            val url = SettingItemUtil.getGuideUrl(model?.model ?: "")
            startWebView(url, getApplication().getString(R.string.device_settings_beginner_guide))
        }
        mBinding.functionItemLayout.functionExercise.setOnClickListener {
            // 跳转小米运动健康
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("mihealth://intent?pageType=sporttab"))
            // resolveActivity returns null when no installed app handles the mihealth scheme. In
            // that case only a hint dialog with a confirm button is shown.
            if (intent.resolveActivity(getApplication().packageManager) != null) {
                val dialog = CommonDialog.DialogBuilder("hint")
                    .setDialogDescription(R.string.device_settings_route_to_health_hint)
                    .setNegativeText(R.string.cancel)
                    .setPositiveText(R.string.device_settings_head_for)
                    .create()
                dialog.addDialogCallback<CommonDialog<*>>(object : DialogCallback() {
                    override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
                        // Only the positive button starts the intent. Any other button press does
                        // nothing.
                        if (which == DialogInterface.BUTTON_POSITIVE) startActivity(intent)
                    }
                })
                dialog.showIfNeed(childFragmentManager)
            } else {
                CommonDialog.DialogBuilder("hint")
                    .setDialogDescription(R.string.device_settings_download_health_hint)
                    .setPositiveText(R.string.confirm)
                    .create()
                    .showIfNeed(childFragmentManager)
            }
        }
        mBinding.functionItemLayout.functionGesture.setOnClickListener {
            // 点击跳转按键控制页面
            GestureControlFragment.start(context!!)
        }
        mBinding.functionItemLayout.functionSound.setOnClickListener {
            SoundEffectActivity.start(context!!)
        }
        mBinding.functionItemLayout.functionMoreSetting.setOnClickListener {
            DeviceSetMoreFragment.start(context!!)
        }
        mBinding.functionItemLayout.functionFindDevice.setOnClickListener {
            FindDeviceFragment.start(context!!)

        }
        mBinding.functionItemLayout.functionUpdateFirmware.setOnClickListener {
            //点击固件版本
            if (!isNetworkAvailable()) {
                ToastUtil.showToast(R.string.common_no_network)
                return@setOnClickListener
            }

            // The check needs both network and a logged-in account. Without them a toast or the
            // login dialog is shown and no check starts.
            if (AccountManager.instance.isLogin()) {
                checkUpdateManager.checkUpdate(activity!!, FirmwareLatestVersionToast)
            } else {
                //跳转登录界面
                activity?.let { LoginExport.instance.showLoginDialog(requireActivity()) }
            }

        }
        mBinding.functionItemLayout.functionQuestion.setOnClickListener {
            val model = DeviceManager.instance.currentActiveDeviceModel
            val url = SettingItemUtil.getFAQUrl(
                model?.model ?: "",
                model?.deviceInfo?.colorType ?: 0
            )
            startWebView(url, getApplication().getString(R.string.device_settings_questions_answers))
        }

        mBinding.functionItemLayout.functionAbout.setOnClickListener {
            DeviceInfoFragment.start(context!!)
        }
        mBinding.functionItemLayout.functionUsbUpdateFirmware.setOnClickListener {
            if (!isNetworkAvailable()) {
                ToastUtil.showToast(R.string.common_no_network)
                return@setOnClickListener
            }

            // Uses the same network and login gate as the firmware entry. This click passes true
            // as the first argument of checkUpdateForUsb, while the active-device observer in
            // onViewCreated passes false.
            if (AccountManager.instance.isLogin()) {
                checkUpdateManager.checkUpdateForUsb(
                    true,
                    activity!!,
                    UsbFirmwareLatestVersionToast
                )
            } else {
                //跳转登录界面
                activity?.let { LoginExport.instance.showLoginDialog(requireActivity()) }
            }
        }

        // The view's tag is written by the "OnDeviceInfoChange" observer. A tag of true maps to
        // mode 1; false, an unset tag or any non-Boolean maps to mode 2. Example: tag true and a
        // mode list of [1, 2] give checkedIndex 0. A mode missing from the list gives -1, so no
        // row is matched.
        mBinding.functionItemLayout.functionUsbMode.setOnClickListener { v ->
            context?.let {
                //状态true：低延迟 false:无损
                val status = v.tag as? Boolean == true
                val mode = if (status) 1 else 2
                val checkedIndex = mViewModel.getDongleModeList().indexOf(mode)
                val rect = Rect()
                mBinding.functionItemLayout.functionDongleLayout.getLocalVisibleRect(rect)
                // Passed as the popup's y offset. For a fully visible dongle layout, rect.bottom
                // equals its height and the offset is 0. If only 80 of 120 px are visible, the
                // offset is -40.
                val yOffset = rect.bottom - mBinding.functionItemLayout.functionDongleLayout.height
                val popupMenu = CommonSingleChoicePopupMenu.create(
                    it, mViewModel.getDongleModeDescList(mViewModel.getDongleModeList()),
                    checkedIndex
                ) { position ->
                    if (position != checkedIndex) {
                        mViewModel.setDongleMode(mViewModel.getDongleModeList()[position])
                    }
                }
                popupMenu.show(v, 0, yOffset, Gravity.END)
            }
        }

        mBinding.functionItemLayout.functionIntroduce.setOnClickListener {
            val model = DeviceManager.instance.currentActiveDeviceModel
            val url = SettingItemUtil.getIntroduceUrl(model?.model ?: "")
            startWebView(url, getApplication().getString(R.string.device_settings_device_introduce))
        }

        mBinding.functionItemLayout.functionRecord.setOnClickListener {
            startActivity(Intent(activity, AudioRecordListActivity::class.java))
            mViewModel.reportRecordClick()
        }

        mBinding.functionItemLayout.functionLaboratory.setOnClickListener {
            //点击实验室
            DeviceLaboratoryFragment.start(requireContext())
        }
    }

    private fun initModel() {
        // Binds the shared device state and the noise reduction model before setPageState and
        // initFunctionItem change visibility.
        mBinding.deviceInfoItem.deviceInfo = mViewModel.device
        mBinding.noiseItem.setModel(mViewModel.noiseReductionModel)
    }

    private fun intentToAddDeviceFragment() {
        DeviceManagerPageHelper.instance.jump2AddDevicePage(requireContext())
    }

    /**
     * Only the first popup returned is considered, and one already marked as shown is skipped.
     * Type 1 shows once and is marked shown. Type 2 shows at once when delay_days differs from the
     * stored frequency, which includes the first load when nothing is stored, and then records
     * that frequency with the current time. When the two are equal, the decision falls to
     * activitiesShowCondition.
     */
    private fun loadActivities() {
        mViewModel.loadActivitiesInfo({
            val activitiesInfo = it.popup_list?.getOrNull(0) ?: return@loadActivitiesInfo
            val popupId = activitiesInfo.popup_id ?: return@loadActivitiesInfo
            // 1次后不再显示或者已显示
            val isShowed = DeviceSettingsPreference.getActivitiesIsShowed(popupId)
            if (isShowed == true) return@loadActivitiesInfo
            val frequencyType = activitiesInfo.frequency_type
            when (frequencyType) {
                1 -> {
                    // 1次后不再显示
                    showActivitiesDialog(activitiesInfo)
                    DeviceSettingsPreference.saveActivitiesIsShowed(popupId, true)
                    return@loadActivitiesInfo
                }

                2 -> {
                    // 每n天显示一次
                    val last_frequency =
                        DeviceSettingsPreference.getActivitiesFrequency(popupId)
                    // A missing delay_days counts as 1 day.
                    val current_frequency = activitiesInfo.delay_days ?: 1
                    if (current_frequency != last_frequency) {
                        showActivitiesDialog(activitiesInfo)
                        DeviceSettingsPreference.saveActivitiesFrequency(
                            popupId,
                            current_frequency
                        )
                        DeviceSettingsPreference.saveActivitiesShowTime(
                            popupId,
                            System.currentTimeMillis()
                        )
                        return@loadActivitiesInfo
                    }
                }

                else -> {
                    // 每n天显示一次
                    val current_frequency = activitiesInfo.delay_days ?: 1
                    val last_frequency =
                        DeviceSettingsPreference.getActivitiesFrequency(popupId)
                    if (last_frequency == null || current_frequency != last_frequency) {
                        Logger.i(TAG, "loadActivities save frequency days=$current_frequency")
                        DeviceSettingsPreference.saveActivitiesFrequency(
                            popupId,
                            current_frequency
                        )
                        DeviceSettingsPreference.saveActivitiesShowTime(
                            popupId,
                            System.currentTimeMillis()
                        )
                    }
                }
            }

            // Reached for type 2 when the frequency is unchanged, and always for other types.
            // activitiesShowCondition applies the day-based timing.
            activitiesShowCondition(activitiesInfo)
        })
    }

    /**
     * Returns early when offline or when there is no active model. A second call within 2000 ms
     * for the same address also returns early, while a different address goes through at once.
     * Example: calls at t=0 and t=1500 for one device load once, and a call at t=2500 loads again.
     * A call that is dropped also skips loadActivities.
     */
    private fun loadBanner() {
        if (!NetUtil.getNetWorkAvailable(context!!)) {
            return
        }
        val currentTime = System.currentTimeMillis()
        val model = deviceManager.currentActiveDeviceModel ?: return
        if (currentTime - lastTime < 2000) {
            if (mRequestModel?.address == model.address) {
                return
            }
        }
        // The address and time are recorded before the request finishes, so a failing request
        // still counts toward the 2000 ms window.
        mRequestModel = model
        lastTime = currentTime
        // The first lambda handles a response and hides the banner when banner_list is null or
        // empty. The second runs on failure and also hides it.
        mViewModel.loadBannerInfo({
            if (it.banner_list.isNullOrEmpty()) {
                mBinding.deviceBannerLayout.setVisible(false)
            } else {
                mBinding.deviceBannerLayout.setVisible(true)
                mBinding.deviceBannerLayout.initData(it.banner_list)
            }
        }, {
            mBinding.deviceBannerLayout.setVisible(false)
        })

        loadActivities()
    }

    /**
     * Launches the request only when isBluetoothPermissionGrantedForS reports that permissions are
     * missing. The result is handled by the callback registered in onViewCreated.
     */
    private fun requestBluetoothPermissionForS() {
        if (!isBluetoothPermissionGrantedForS()) {
            mPermissionRequestLauncher?.launch(bluetoothPermissionsForAndroidS)
        }
    }

    /**
     * Reads the avatar URI on Dispatchers.IO, then queues a Coil request back in lifecycleScope,
     * so pending work is cancelled when the fragment is destroyed. The default avatar shows while
     * the image loads and is also used as the fallback when the URI is null.
     */
    private fun setAvatarView() {
        lifecycleScope.launch {
            val uri = withContext(Dispatchers.IO) {
                this@DeviceSettingsFragment.loadAvatarUri()
            }
            if (AppUtil.isDevChannel()) {
                Logger.i(TAG, "setAvatarView: $uri")
            }
            val target = mActionBarBinding.userAvatarIv
            val loader = Coil.imageLoader(target.context)
            val request = ImageRequest.Builder(target.context)
                .data(uri)
                .target(target)
                .apply {
                    fallback(R.drawable.avatar_default)
                    placeholder(R.drawable.avatar_default)
                }
                .build()
            loader.enqueue(request)
        }
    }

    /**
     * Hides the main sections when deviceModelList is empty. The empty layout is a ViewStub: the
     * first time there are no devices, it is inflated and its add button is wired. Later calls
     * only toggle the visibility of the inflated root. initFunctionItem runs after this in both
     * callers and, when there is an active model, limits noiseItem to models with group 1.
     */
    private fun setPageState() {
        val noDevice = deviceManager.deviceModelList.isEmpty()
        mBinding.functionItemLayout.root.setVisible(!noDevice)
        mBinding.deviceInfoItem.root.setVisible(!noDevice)
        mBinding.noiseItem.root.setVisible(!noDevice)
        if (mBinding.emptyLayout.isInflated()) {
            mBinding.emptyLayout.root.setVisible(noDevice)
        }
        if (noDevice && !mBinding.emptyLayout.isInflated()) {
            // Making the stub visible inflates it. After that isInflated is true, so this block
            // and the click wiring run only once.
            mBinding.emptyLayout.viewStub?.visibility = View.VISIBLE
            mBinding.emptyLayout.root.findViewById<TextView>(R.id.add_view).setOnClickListener {
                intentToAddDeviceFragment()
            }
        }
    }

    private fun showActivitiesDialog(info: ActivitiesData) {
        val dialog = ActivitiesDialog.newInstance(info)
        dialog.show(childFragmentManager)
    }

    /**
     * true sets the remind dot colour and false hides the remind text view. Results come from
     * checkUpdate calls made in the active-device observer and the version config observer.
     */
    internal fun showUpdateReminder(show: Boolean) {
        Logger.i(TAG, "showUpdateReminder $show")
        val textView = mBinding.functionItemLayout.functionUpdateFirmware
        if (show) {
            val color = textView.getColor(com.xiaomi.fitness.widget.R.color.feature_item_remind_dot_color)
            textView.setRemindDotColor(color)
        } else {
            textView.getRemindTextView().gone()
        }
    }

    /**
     * Same pattern as showUpdateReminder, applied to the USB firmware entry. It is driven by
     * checkUpdateForUsb from the active-device observer.
     */
    internal fun showUsbUpdateReminder(show: Boolean) {
        Logger.i(TAG, "showUsbUpdateReminder $show")
        val textView = mBinding.functionItemLayout.functionUsbUpdateFirmware
        if (show) {
            val color = textView.getColor(com.xiaomi.fitness.widget.R.color.feature_item_remind_dot_color)
            textView.setRemindDotColor(color)
        } else {
            textView.getRemindTextView().gone()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.device_settings_fragment_device_settings
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the addAccountListener call in initActionBar. Without it the account manager
        // would keep calling setAvatarView on a destroyed fragment.
        accountManager.removeAccountListener(onLoginChangeListener)
    }

    /**
     * Builds the header after the base class has inflated the page. If inflater is null the header
     * is never built, and later uses of mActionBarBinding throw.
     */
    override fun onInflateView(
        inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val inflaterView = super.onInflateView(inflater, container, savedInstanceState)
        inflater?.let { initActionBar(it) }
        return inflaterView!!
    }

    /**
     * Runs on every return to the page: it reloads device info, the throttled banner and the
     * review dialog. It then clears the recording status when the device is disconnected while the
     * record entry is visible.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.loadDeviceInfo()
        loadBanner()
        InviteReviewManager.showDialog(childFragmentManager)
        val model = DeviceManager.instance.currentActiveDeviceModel ?: return
        if (!model.isDeviceConnected && mBinding.functionItemLayout.functionRecord.isVisible()) {
            mBinding.functionItemLayout.functionRecord.apply {
                setRemindText(null)
                setRemindDrawableLeft(null)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Turns off playAnim on the active model whenever the page stops. Models that are not
        // active at that moment keep their flag.
        DeviceManager.instance.currentActiveDeviceModel?.playAnim = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleBackground(R.color.page_bg)

        // Registered here because registerForActivityResult must be called before the fragment
        // reaches STARTED. requestBluetoothPermissionForS later in this method relies on it.
        mPermissionRequestLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                val deniedList = LinkedHashMap<String, Boolean>()
                result.entries.forEach {
                    if (it.value.not()) {
                        deniedList[it.key] = it.value
                    }
                }
                if (deniedList.isEmpty()) {
                    val connected_model =
                        DeviceManager.instance.currentActiveDeviceModel?.isDeviceConnected
                            ?: false
                    if (!connected_model) {
                        DeviceManager.instance.syncSystemDeviceList()
                    }
                } else {
                    Logger.w(TAG, "permission has denied:$deniedList")
                }
            }
        // On each active-device change, refreshes the firmware subtitle and reminder. LE Audio and
        // USB devices get no subtitle and a hidden reminder. Other devices show versionName; those
        // that support single earphone replacement call mViewModel.getVersion, and the rest run
        // checkUpdate directly.
        mViewModel.activeDeviceChanged.observe(viewLifecycleOwner) {
            val context = activity ?: return@observe
            val model = DeviceManager.instance.currentActiveDeviceModel ?: return@observe
            if (mBinding.functionItemLayout.functionUpdateFirmware.isVisible()) {
                if (isLeAudio() || isUsbDevice()) {
                    mBinding.functionItemLayout.functionUpdateFirmware.setSubtitle(null)
                    showUpdateReminder(false)
                } else {
                    mBinding.functionItemLayout.functionUpdateFirmware.setSubtitle(
                        getString(
                            R.string.device_settings_device_firmware_version_subtitle,
                            model.deviceInfo?.versionName ?: ""
                        )
                    )
                    if (mViewModel.isSupportSingleEarphoneReplace()) {
                        mViewModel.getVersion()
                    } else {
                        checkUpdateManager.checkUpdate(context) { needUpdate ->
                            showUpdateReminder(needUpdate)
                        }
                    }
                }

            }
            // Sets the USB firmware subtitle from usbVersionName and runs the USB check with false
            // as the first argument. The result drives showUsbUpdateReminder.
            if (isShowUsbOtaItem(model)) {
                mBinding.functionItemLayout.functionUsbUpdateFirmware.setSubtitle(
                    getString(
                        R.string.device_settings_device_firmware_version_subtitle,
                        model.deviceInfo?.usbVersionName ?: ""
                    )
                )
                checkUpdateManager.checkUpdateForUsb(
                    false,
                    context
                ) { needUpdate ->
                    showUsbUpdateReminder(needUpdate)
                }
            }
        }
        // Binding comes first, then page state, listeners and item state. Permission, USB sync and
        // cloud config requests follow once the views are ready.
        initModel()
        setPageState()
        initFunctionListener()
        initFunctionItem()
        requestBluetoothPermissionForS()
        IUsbConnect.instance.syncUsbDevice()
        mViewModel.loadCloudConfig()

    }

    /**
     * Observers registered with this as owner stay attached until the fragment itself is
     * destroyed, while skin_change is tied to the view lifecycle. mActionBarBinding must already
     * be built when this runs.
     */
    override fun setListener() {
        super.setListener()
        mActionBarBinding.showAllDeviceTv.setOnClickListener {
            DeviceManagerPageHelper.instance.jump2DeviceListPage(requireContext())
        }
        mActionBarBinding.addDeviceIv.setOnClickListener {
            intentToAddDeviceFragment()
        }
        LiveDataBus.get().with("device_model", DeviceModel::class.java)
            .observe(this) {

                // A device change re-runs the full setup chain, then handleRemoteIntent, which can
                // post a new model on this same channel.
                mViewModel.loadDeviceInfo()
                setPageState()
                initFunctionItem()
                loadBanner()
                handleRemoteIntent()
            }
        LiveDataBus.get().with("OnConnection", OnConnection::class.java)
            .observe(this) {
                mViewModel.updateStatus(it)
            }
        LiveDataBus.get().with("skin_change", Int::class.java)
            .observe(viewLifecycleOwner) {
                mViewModel.changeBackground(it)
            }
        LiveDataBus.get().with("OnDeviceTargetInfoChange", DeviceElectricInfo::class.java)
            .observe(this) {
                if (mViewModel.isBoneConduction()) {
                    //骨声纹产品,监听电量变化.用于更新电量界面
                    Logger.i(TAG, "battery info: ${it.electricInfo()}")
                    // Only the first entry of the info list is used, and an empty list leaves the
                    // views unchanged. Its voltage fills both the battery view and the
                    // common_progress text.
                    val electric = it.getInfoList().getOrNull(0) ?: return@observe
                    mBinding.deviceInfoItem.chargeBatteryView.setBatteryValue(
                        electric.voltage,
                        electric.isCharge
                    )
                    mBinding.deviceInfoItem.chargePercentView.text = getString(
                        R.string.common_progress,
                        electric.voltage
                    )
                }
            }
        LiveDataBus.get().with("OnDeviceInfoChange", GetDeviceConfigInfo::class.java)
            .observe(this) { info ->
                //更新低延迟开关
                val latencyConfig = info.getConfigByType(47)
                // Config type 47 updates the USB mode entry only when the USB OTA item applies and
                // deviceInfo reports USB connected. The remind text shows the matching mode label,
                // the tag keeps isOpen for the mode popup's click handler, and the mode is copied
                // into mUsbEarphoneInfo.usbMode.
                if (latencyConfig is DeviceConfigLowLatency) {
                    val model = DeviceManager.instance.currentActiveDeviceModel ?: return@observe
                    if (isShowUsbOtaItem(model) && model.deviceInfo?.isUsbConnected() == true) {
                        mBinding.functionItemLayout.functionUsbMode.apply {
                            setRemindText(
                                getString(
                                    if (latencyConfig.isOpen())
                                        R.string.device_settings_spatial_audio_low_latency
                                    else
                                        R.string.device_settings_usb_mode_lossless_audio
                                )
                            )
                            tag = latencyConfig.isOpen()
                        }
                        model.deviceInfo?.mUsbEarphoneInfo?.usbMode = latencyConfig.mode
                    }
                }
                val versionConfig =
                    info.getConfigByType(71)
                // Config type 71 acts only when both earphone versions are non-empty.
                // isUpdateBecauseDifferentVersion is set before checkUpdate is called: true when
                // the left and right strings differ, false when they are equal.
                if (versionConfig is DeviceConfigVersion) {
                    if (versionConfig.mLeftEarphoneVersion.isNotEmpty() && versionConfig.mRightEarphoneVersion.isNotEmpty()) {
                        Logger.i(TAG, "EARPHONE_VERSION $versionConfig")
                        checkUpdateManager.isUpdateBecauseDifferentVersion =
                            versionConfig.mLeftEarphoneVersion != versionConfig.mRightEarphoneVersion
                        checkUpdateManager.checkUpdate(activity) { needUpdate ->
                            showUpdateReminder(needUpdate)
                        }
                    }
                }
                //同声传译的config属性
                val voiceConfig =
                    info.getConfigByType(68)
                // Config type 68 changes the record entry only while it is visible. Record types 1
                // and 2 use their own labels, and every other value uses the live label. Source 1
                // shows L and any other value shows R. Example: type 2 with source 1 gives the
                // video recording label followed by "(L)".
                if (voiceConfig is DeviceConfigVoiceStatus) {
                    Logger.i(TAG, "VOICE_STATUS DeviceConfigVoiceStatus $voiceConfig")
                    val record = mBinding.functionItemLayout.functionRecord
                    if (record.isVisible()) {
                        if (voiceConfig.isRecording()) {
                            val typeStr = when (voiceConfig.mRecordType) {
                                1 -> R.string.device_settings_audio_phone_recording
                                2 -> R.string.device_settings_audio_video_recording
                                else -> R.string.device_settings_audio_live_recording
                            }
                            val sourceStr = when (voiceConfig.mRecordSource) {
                                1 -> "L"
                                else -> "R"
                            }
                            val remindStr = getString(typeStr) + "($sourceStr)"
                            record.setRemindText(remindStr)
                            val drawable = ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.device_settings_recording_icon
                            )
                            // The icon bounds are 32 by 32 in raw pixels, not dp, so the drawn
                            // size changes with screen density.
                            drawable?.setBounds(0, 0, 32, 32)
                            record.setRemindDrawableLeft(drawable)
                        } else {
                            record.setRemindText(null)
                            record.setRemindDrawableLeft(null)
                        }
                    }
                }
            }
    }
}
