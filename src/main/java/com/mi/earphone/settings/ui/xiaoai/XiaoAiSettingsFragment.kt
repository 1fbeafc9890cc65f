/*
 * Runs the voice-assistant settings screen for an earphone. It binds view-model LiveData to
 * settings rows, fills rows from device config events on LiveDataBus, and sends the user's choices
 * back through the view model. The "device_model" bus event turns the device-bound rows on or off,
 * and the first connected model recorded starts a config load. Turning the wake-up switch on first
 * runs a firmware check that may show a forced OTA dialog; its version is kept on the view model
 * so the dialog can be shown again when the view is rebuilt. Duration and voice-tone values are
 * cached in XiaoAiPreference so the last values still show while no device is connected.
 */
package com.mi.earphone.settings.ui.xiaoai

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceConfigInfo
import com.mi.earphone.bluetoothsdk.setting.lab.BaseCommonDeviceConfig
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentXiaoAiSettingsBinding
import com.mi.earphone.settings.model.LatestVersion
import com.mi.earphone.settings.ui.update.CheckUpdateFragment
import com.mi.earphone.settings.util.DeviceStatusCheck
import com.mi.earphone.superaivs.di.ISuperAivsSettings
import com.mi.earphone.superaivs.di.getInstance
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.dialog.DialogCallback
import com.xiaomi.fitness.baseui.dialog.DialogParams
import com.xiaomi.fitness.baseui.utils.PermissionsUtil
import com.xiaomi.fitness.baseui.view.BaseBindingFragment
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.extensions.isNetworkAvailable
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.webview.startWebView

class XiaoAiSettingsFragment : BaseBindingFragment<XiaoAiSettingsVM, DeviceSettingsFragmentXiaoAiSettingsBinding>(R.layout.device_settings_fragment_xiao_ai_settings) {
    companion object {
        private const val TAG = "XiaoAiSettingsFragment"
        private const val GUID_URL = "https://guide.example/html/user-guide/index.html?model=super_xiaoai#/"
        /**
         * Used both to show the OTA dialog and to find it again through findFragmentByTag, so a
         * dialog left in childFragmentManager after the view is rebuilt can be located.
         */
        private const val FORCE_OTA_DIALOG_TAG = "force_ota_dialog"
    }

    /**
     * 定位权限请求，返回后重新检测后台定位权限
     */
    private val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { _ ->
        // 重新检测权限状态，刷新提醒文案
        mViewModel.setBackgroundLocationRemindText(mViewModel.hasBackgroundLocationPermission(requireContext()))
    }

    override fun onVisible() {
        super.onVisible()
        // The flag is set just before opening the system permission page and cleared here, so the
        // permission recheck runs once on return rather than on every visibility change.
        if(mViewModel.isGotoApplicationSettings){
            mViewModel.isGotoApplicationSettings = false
            mViewModel.setBackgroundLocationRemindText(mViewModel.hasBackgroundLocationPermission(requireContext()))
        }
        //刷新音乐来源
        mViewModel.loadMusicPlaybackSource()
        //刷新电台来源
        mViewModel.loadRadioPlaybackSource()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The config load starts before the view exists. The device_model observer can call
        // loadDeviceConfig a second time, but only if no deviceModel was recorded yet.
        mViewModel.loadDeviceConfig()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.device_settings_super_aivs)
        initView()
        requestLocation()
        // 若强制 OTA 对话框已存在（例如页面重建），关闭后按待处理版本重新弹出
        restoreForceOtaDialogIfNeeded()
        // 初始化页面上次状态
        mViewModel.continuousDialogueDuration.postValue("${XiaoAiPreference.XIAO_AI_CONTINUOUS_DIALOGUE_DURATION}s")
        // Restores the cached tone by finding the entry whose vendor equals the stored vendor. If
        // no entry matches, null is posted.
        mViewModel.voiceTone.postValue(mViewModel.voiceToneList.find { it.vendor == XiaoAiPreference.XIAO_AI_VOICE_TONE }?.tuneName)
    }

    override fun setListener() {

        //监听AIVS状态
        mViewModel.aivsStatus.observe(this){
            // Only a true status opens the agent. startLanguagerPractice only queries the status,
            // so the agent is started here when that value arrives.
            if (it) {
                ISuperAivsSettings.getInstance().openAgent()
            }
        }

        // 上次连续对话时长
        mViewModel.continuousDialogueDuration.observe(this){
            mBinding.continuousDialogueDuration.setRemindText(it)
        }

        // 上次音色
        mViewModel.voiceTone.observe(this){
            mBinding.voiceTone.setRemindText(it)
        }

        // 上次音乐来源
        mViewModel.musicPlaybackSource.observe(this){
            mBinding.musicPlaybackSource.setRemindText(it)
        }

        // 上次电台来源
        mViewModel.radioPlaybackSource.observe(this){
            mBinding.radioPlaybackSource.setRemindText(it)
        }

        // 智能家居控制授权
        mViewModel.smartHomeControlAuthorization.observe(this) {
            mBinding.smartHomeControlAuthorization.switch = it
        }

        // 后台定位权限
        mViewModel.backgroundLocationPermissions.observe(this) {
            mBinding.backgroundLocationPermissions.setRemindText(it)
        }

        // 优化算法
        mViewModel.optimization.observe(this) {
            mBinding.optimization.switch = it
        }

        // Observed with viewLifecycleOwner, while the view-model observers above use the fragment
        // itself. If a config type is missing from an event or is not a BaseCommonDeviceConfig,
        // its mode is null and that row is left unchanged.
        LiveDataBus.get().with("OnDeviceInfoChange", GetDeviceConfigInfo::class.java).observe(viewLifecycleOwner) { configInfo ->
            // 唤醒开关（AIVS_WAKE_UP_SWITCH）
            val wakeUpMode = (configInfo.getConfigByType(122) as? BaseCommonDeviceConfig)?.let {
                it.mode
            }
            if(wakeUpMode!=null){
                Logger.i(TAG,"AIVS_WAKE_UP_SWITCH mode $wakeUpMode")
                // Only mode 1 turns the switch on. Any other non-null mode, such as 0 or 2, turns
                // it off.
                mBinding.wakeUpSwitch.switch = wakeUpMode == 1
            }
            //连续对话时长配置（AIVS_CONTINUOUS_DIALOGUE_DURATION）
            val continuousDialogueDurationMode = (configInfo.getConfigByType(123) as? BaseCommonDeviceConfig)?.let {
                it.mode
            }
            if (continuousDialogueDurationMode != null) {
                Logger.i(TAG,"AIVS_CONTINUOUS_DIALOGUE_DURATION mode $continuousDialogueDurationMode, durationList size=${mViewModel.durationList.size}")
                // durationList 为空或 mode 越界时跳过，避免崩溃
                if (continuousDialogueDurationMode in mViewModel.durationList.indices) {
                    // The mode is used as a list index. With a four-entry durationList, mode 2
                    // reads index 2, while mode 4 or a negative mode fails the indices check and
                    // goes to the warning branch.
                    val duration = mViewModel.durationList[continuousDialogueDurationMode]
                    // The continuousDialogueDuration observer writes this text to the row. For
                    // example, a stored duration of 30 shows as "30s".
                    mViewModel.continuousDialogueDuration.postValue("${duration}s")
                    //单独存储一下可以在无连接的情况下加载上次状态
                    XiaoAiPreference.XIAO_AI_CONTINUOUS_DIALOGUE_DURATION = duration
                } else {
                    Logger.w(TAG,"AIVS_CONTINUOUS_DIALOGUE_DURATION mode $continuousDialogueDurationMode out of bounds for durationList size=${mViewModel.durationList.size}, skip update")
                }
            }
            // 音色配置加载（AIVS_VOICE_TONE）
            val voiceToneMode = (configInfo.getConfigByType(124) as? BaseCommonDeviceConfig)?.let {
                it.mode
            }
            if(voiceToneMode!=null){
                Logger.i(TAG,"AIVS_VOICE_TONE mode $voiceToneMode, voiceToneList size=${mViewModel.voiceToneList.size}")
                // voiceToneList 为空或 mode 越界时跳过，避免崩溃
                if (voiceToneMode in mViewModel.voiceToneList.indices) {
                    // The vendor is persisted rather than the index, and onViewCreated matches it
                    // back by vendor. The row shows tuneName.
                    val voiceTone = mViewModel.voiceToneList[voiceToneMode]
                    mViewModel.voiceTone.postValue(voiceTone.tuneName)
                    //单独存储一下可以在无连接的情况下加载上次状态
                    XiaoAiPreference.XIAO_AI_VOICE_TONE = voiceTone.vendor
                } else {
                    Logger.w(TAG,"AIVS_VOICE_TONE mode $voiceToneMode out of bounds for voiceToneList size=${mViewModel.voiceToneList.size}, skip update")
                }
            }
        }

        // 监听设备变化
        LiveDataBus.get().with("device_model", DeviceModel::class.java).observe(viewLifecycleOwner){
            Logger.i(TAG,"$it")
            // Config is loaded only for the first connected model. Later events just toggle
            // enablement, so a reconnect with deviceModel already set does not reload.
            // No active device (null) counts as disconnected.
            if(it?.isDeviceConnected == true&&mViewModel.deviceModel==null){
                //设备已连接但尚未记录时，记录设备并加载配置
                mViewModel.deviceModel = it
                // This runs only the first time a connected model arrives. A later reconnect with
                // deviceModel already set does not reload config.
                mViewModel.loadDeviceConfig()
            }
            // Runs on every event, including the one that records the device, so the rows follow
            // the connection state. A null model disables them.
            setEnabled(it?.isDeviceConnected == true)
        }
    }

    /**
     * Leaves the background-location row and the super-assistant rows alone, so those stay
     * clickable while disconnected.
     */
    private fun setEnabled(isConnected:Boolean){
        mBinding.wakeUpSwitch.setEnable(isConnected)
        mBinding.continuousDialogueDuration.setEnable(isConnected)
        mBinding.voiceTone.setEnable(isConnected)
        mBinding.musicPlaybackSource.setEnable(isConnected)
        mBinding.radioPlaybackSource.setEnable(isConnected)
        mBinding.smartHomeControlAuthorization.setEnable(isConnected)
        mBinding.optimization.setEnable(isConnected)
    }

    private fun initView(){
        // Uses the recorded deviceModel. If none is recorded, the rows start disabled until a
        // device_model event reports a connection.
        setEnabled(mViewModel.deviceModel?.isDeviceConnected ?: false)

        //语音唤醒开关
        mBinding.wakeUpSwitch.setOnCheckedChangeCallback { isOn, _ ->
            if (isOn) {
                // 开启前先校验固件版本
                checkAndEnableWakeUp()
            } else {
                // 关闭时直接发送开关
                mViewModel.sendWakeUpSwitch(false)
            }
        }
        //连续对话时长
        mBinding.continuousDialogueDuration.setOnClickListener {
            showSelectDurationDialog()
        }
        //音色
        mBinding.voiceTone.setOnClickListener {
            showSelectVoiceToneDialog()
        }
        //音乐来源
        mBinding.musicPlaybackSource.setOnClickListener {
            XiaoAiSelectPlaySourceFragment.start(requireContext(),1)
        }
        //电台来源
        mBinding.radioPlaybackSource.setOnClickListener {
            XiaoAiSelectPlaySourceFragment.start(requireContext(),2)
        }
        // 智能家居控制授权
        mBinding.smartHomeControlAuthorization.setOnCheckedChangeCallback { isOn, _ ->
            mViewModel.setSmartHomeControlAuthorization(isOn)
        }

        // 后台定位权限
        mBinding.backgroundLocationPermissions.setOnClickListener {
            // 跳转到系统权限设置页，返回时刷新权限状态
            mViewModel.isGotoApplicationSettings = true
            // After returning, onVisible sees the flag and refreshes the background-location text.
            PermissionsUtil.toPermissionSetting(requireActivity())
        }

        // 优化算法
        mBinding.optimization.setOnCheckedChangeCallback { isOn, _ ->
            mViewModel.setOptimization(isOn)
        }

        //超级AI助手：记忆
        mBinding.superAivsMemory.setOnClickListener {
            ISuperAivsSettings.getInstance().intentToMemoryRecord(requireContext())
        }

        //超级AI助手：语言练习
        mBinding.superAivsLanguagePractice.setOnClickListener {
            startLanguagerPractice()
        }

        //超级AI助手：对话历史
        mBinding.superAivsDialogueHistory.setOnClickListener {
            ISuperAivsSettings.getInstance().intentToConversationRecord(requireContext())
        }

        //超级AI助手：功能指南
        mBinding.superAivsFeatureGuide.setOnClickListener {
            startWebView(GUID_URL,getString(R.string.device_settings_super_aivs_feature_guide_title))
        }

    }

    /**
     * Refreshes the background-location text only when location permission is already held.
     * Otherwise the row keeps its current text.
     */
    private fun requestLocation(){
        //已有定位权限时刷新后台定位提醒文案
        if(mViewModel.hasLocationPermission(requireContext())){
            mViewModel.setBackgroundLocationRemindText(mViewModel.hasBackgroundLocationPermission(requireContext()))
        }
    }

    /**
     * 进入页面时，若强制 OTA 对话框仍在显示（通过 TAG 查询），关闭旧实例并按待处理版本重新弹出。
     */
    private fun restoreForceOtaDialogIfNeeded() {
        // The as? cast means a fragment under this tag that is not a DialogFragment is treated as
        // absent.
        val staleDialog = childFragmentManager.findFragmentByTag(FORCE_OTA_DIALOG_TAG) as? DialogFragment
        // Nothing happens when no old dialog exists, even if pendingOtaVersion is still set.
        if (staleDialog != null) {
            // 先关闭旧实例
            staleDialog.dismissAllowingStateLoss()
            // 若 pendingOtaVersion 仍存在，使用其数据重建对话框
            mViewModel.pendingOtaVersion?.let { showForceOtaDialog(it) }
        }
    }

    /**
     * 开启语音唤醒前的固件版本检测。
     */
    private fun checkAndEnableWakeUp() {
        // Every result callback except onLoading closes the loading dialog first. Only onProceed
        // sends the on command. onNeedOta and onError put the switch back off, so the row never
        // stays on without the command having been sent.
        mViewModel.checkFirmwareForWakeUp(
            onLoading = { showLoading(R.string.dialog_loanding) },
            onProceed = {
                // 版本满足要求：关闭加载框并下发开启命令
                dismissDialog()
                mViewModel.sendWakeUpSwitch(true)
            },
            onNeedOta = { latest ->
                dismissDialog()
                // 关闭开关
                mBinding.wakeUpSwitch.switch = false
                // 弹出强制 OTA 对话框
                showForceOtaDialog(latest)
            },
            onError = {
                dismissDialog()
                // 关闭开关
                mBinding.wakeUpSwitch.switch = false
            }
        )
    }

    /**
     * 版本过低时弹出强制 OTA 对话框。
     * 使用独立 TAG（FORCE_OTA_DIALOG_TAG）显示，页面重建后可通过 TAG 找回。
     */
    private fun showForceOtaDialog(latest: LatestVersion) {
        // 记录当前版本，供页面重建后恢复
        mViewModel.pendingOtaVersion = latest
        // latest.version fills the format argument of the dialog content string.
        val content = getString(R.string.device_settings_force_ota_for_xiaoai_content, latest.version)
        CommonDialog.Builder(FORCE_OTA_DIALOG_TAG)
            .setDialogTitle(R.string.device_settings_find_fw_new_version)
            .setDialogDescriptionString(DialogParams.DialogDescriptionString(content))
            .setPositiveText(R.string.device_settings_upgrade)
            .setNegativeText(R.string.cancel)
            .create()
            .addDialogCallback(object : DialogCallback() {
                override fun onDialogClick(dialogName: String?, dialog: android.content.DialogInterface?, which: Int) {
                    // 用户已响应，清除待弹出版本记录
                    mViewModel.pendingOtaVersion = null
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            // 确认：跳转 OTA 页
                            dialog?.dismiss()
                            mBinding.wakeUpSwitch.switch = false
                            // The switch is off before navigation. Turning it on after updating
                            // reruns checkAndEnableWakeUp and the firmware check.
                            CheckUpdateFragment.start(
                                requireContext(), latest,
                                1,
                                false
                            )
                        }
                        DialogInterface.BUTTON_NEGATIVE -> {
                            // 取消：保持开关关闭
                            dialog?.dismiss()
                            mBinding.wakeUpSwitch.switch = false
                        }
                    }
                }
            })
            .show(childFragmentManager, FORCE_OTA_DIALOG_TAG)
    }

    /**
     * 展示选择连续对话时长弹窗
     */
    private fun showSelectDurationDialog(){
        // The same tag is passed to show below, so the builder name and the fragment tag match.
        val builder = XiaoAiSelectContinuousDialogueDurationDialog.defaultBuilder("select_duration")
            .setDialogTitle(R.string.device_settings_super_aivs_continuous_dialogue_duration_title)
            .setPositiveText(R.string.device_settings_rename_dialog_confirm)
            .setNegativeText(R.string.cancel)
            .setDataList(mViewModel.durationList)
            .setSelect(mViewModel.currentContinuousDialogueDuration)
        val durationDialog = builder.create()
        durationDialog.addDialogCallback<CommonDialog<*>>(object : DialogCallback() {
            override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
                when(which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        // getSelect is read only on the positive button, so it holds the user's
                        // last pick in the dialog. The negative button leaves the view model
                        // unchanged.
                        val select = durationDialog.getSelect()
                        // sendDuration runs inside the setContinuousDialogDuration callback.
                        // Whether and when the earphone gets the command therefore depends on that
                        // callback being invoked.
                        mViewModel.setContinuousDialogDuration(select){
                            Logger.i(TAG,"setContinuousDialogDuration $it")
                            //发送指令到耳机
                            mViewModel.sendDuration(select)
                        }
                    }
                }
            }

        })
        durationDialog.show(childFragmentManager,"select_duration")
    }

    /**
     * 展示选择音色弹窗
     */
    private fun showSelectVoiceToneDialog(){
        val builder = XiaoAiSelectVoiceToneDialog.defaultBuilder("select_tone")
            .setDialogTitle(R.string.device_settings_super_aivs_voice_tone_title)
            .setPositiveText(R.string.device_settings_rename_dialog_confirm)
            .setNegativeText(R.string.cancel)
            .setDataList(mViewModel.voiceToneList)
            .setSelect(mViewModel.currentVoiceTone?:return)
        val toneDialog = builder.create()
        toneDialog.addDialogCallback<CommonDialog<*>>(object : DialogCallback() {
            override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
                when(which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        val select = toneDialog.getSelect()
                        // The tone name is stored through the view model first. The full entry is
                        // sent to the earphone only from inside that callback.
                        mViewModel.setCurrentVoiceTune(select.tuneName){
                            Logger.i(TAG,"setCurrentVoiceTune $it")
                            //发送指令到耳机
                            mViewModel.sendVoiceTone(select)
                        }
                    }
                }
            }

        })
        toneDialog.show(childFragmentManager,"select_tone")
    }

    /**
     * 进入语言练习
     */
    @DeviceStatusCheck
    fun startLanguagerPractice() {
        // Without a network, a toast is shown and no status query is made, so aivsStatus does not
        // change and the agent is not opened.
        if(!isNetworkAvailable()){
            ToastUtil.showToast(R.string.device_settings_start_languager_practice_no_network)
            return
        }
        //获取AIVS状态，真正启动Aivs是在回调中执行的 详情见setListener mViewModel.aivsStatus回调
        mViewModel.queryAivsStatus()
    }

}
