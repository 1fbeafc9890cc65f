/*
 * Shows the recordings list in two tabs, earphone storage and phone storage, with a record button
 * and a live timer that track the device's recording state. onCreate calls initView, which picks
 * the fragments and the starting tab, and then initListener, which wires the tab clicks and three
 * observers. The "OnDeviceInfoChange" bus drives the recording UI and timer. The "device_model"
 * bus updates the connection and calls handleRemoteIntent, which can switch to the device in the
 * "record_list" scheme entry. Tab choice, recording flag, recordTime and current device live in
 * the view model, which every path reads and writes.
 */
package com.mi.earphone.settings.ui.voicetranslation

import android.os.Bundle
import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceConfigInfo
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.DeviceConfigVoiceStatus
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.instance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsRecordListActivityBinding
import com.mi.earphone.settings.scheme.SchemeDeviceDataManager
import com.xiaomi.fitness.baseui.extension.showFragmentWithTag
import com.xiaomi.fitness.baseui.view.BaseBindingActivity
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.common.utils.isVisible
import com.xiaomi.fitness.common.utils.setVisible
import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.extensions.visible
import com.xiaomi.fitness.ui.BR

class AudioRecordListActivity :
    BaseBindingActivity<AudioRecordListVM, DeviceSettingsRecordListActivityBinding>() {

    companion object {
        /**
         * These tags are used both when showing fragments and when finding them again in initView
         * after the activity is recreated.
         */
        private val HEADSET_TAG = "headset"
        private val MOBILE_TAG = "mobile"
    }

    /**
     * Assigned in initView during onCreate, before any listener or posted callback can read them.
     */
    private lateinit var mHeadsetFragment: HeadsetStorageFragment
    private lateinit var mMobilePhoneFragment: MobilePhoneStorageFragment
    /**
     * Set when handleRemoteIntent switches device; the next connected device event without a
     * scheme entry refreshes the layout and fragment, then clears it.
     */
    private var isUpdateSchemaDevice = false

    override fun getViewModelId(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.device_settings_record_list_activity
    }

    fun isRecording(): Boolean {
        return mViewModel.isAudioRecording
    }

    /** Earphone recordings are downloaded while the earphone tab is shown. */
    fun isDownload(): Boolean = mViewModel.isShowHeadSetFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.device_settings_gesture_long_press_record)
        setTitleBackground(R.color.page_fa_bg)
        initView()
        initListener()
    }

    override fun onPause() {
        super.onPause()
        // Resets the "record_list" scheme entry that handleRemoteIntent reads.
        SchemeDeviceDataManager.reset("record_list")
    }

    override fun onResume() {
        super.onResume()
        // Cleared before initData so the next voice-status event that reports recording takes the
        // first-event branch and redraws the recording UI.
        mViewModel.isAudioRecording = false
        initData()
    }

    /**
     * Applies a pending "record_list" scheme entry: if its address differs from the current
     * device, the last known device with that address becomes current, is published on the bus,
     * and the visible tab's fragment is refreshed.
     */
    private fun handleRemoteIntent(deviceModel: DeviceModel) {
        Logger.e("AudioRecordListVM", "handle remote device connect ${SchemeDeviceDataManager.get("record_list")}")
        val ext = SchemeDeviceDataManager.get("record_list")
        if (ext == null) {
            // 更新连接状态
            if (isUpdateSchemaDevice && deviceModel.isDeviceConnected) {
                Logger.e("AudioRecordListVM", "update devicemodel ${deviceModel.isDeviceConnected}")
                mViewModel.currentDeviceModel = deviceModel
                mBinding.recordLayout.setVisible(mViewModel.isShowRecordLayout)
                // Posted so the fragment refresh runs after the current observer callback and the
                // layout visibility change.
                mBinding.root.post {
                    if (mViewModel.isShowHeadSetFragment) {
                        mHeadsetFragment.refreshDevice(deviceModel)
                    } else {
                        mMobilePhoneFragment.refreshDevice(deviceModel)
                    }
                }
                isUpdateSchemaDevice = false
            }
            return
        }
        val currentDeviceModel = mViewModel.currentDeviceModel
        // If the current device already matches, or no known device has the address, nothing
        // changes and the entry is left for the next event.
        if (currentDeviceModel?.address != ext.address) {
            val deviceModelList = DeviceManager.instance.deviceModelList
            Logger.e("AudioRecordListVM", "device list ${deviceModelList.size}")
            val element = deviceModelList.lastOrNull { it.address == ext.address }
            if (element != null) {
                Logger.e("AudioRecordListVM", "set current device $element")
                DeviceManager.instance.setCurrentModel(element)
                // Publishes the new current device on the same bus this activity observes.
                LiveDataBus.get().with("device_model", DeviceModel::class.java)
                    .value = element
                isUpdateSchemaDevice = true
                mViewModel.currentDeviceModel = element
                mBinding.recordLayout.setVisible(mViewModel.isShowRecordLayout)
                mBinding.root.post {
                    if (mViewModel.isShowHeadSetFragment) {
                        mHeadsetFragment.refreshDevice(element)
                    } else {
                        mMobilePhoneFragment.refreshDevice(element)
                    }
                }
                // Reset only after a switch, so later events take the no-entry path above.
                SchemeDeviceDataManager.reset("record_list")
            }
        }
    }

    private fun initData() {
        // The status is queried only while the record controls are visible.
        if (mBinding.recordLayout.isVisible()) {
            mViewModel.getRecordStatus()
        }
    }

    private fun initListener() {
        mBinding.headsetStorage.setOnClickListener {
            // The flag is set before switching, since isDownload and the save toast read it.
            mViewModel.isShowHeadSetFragment = true
            showFragmentWithTag(R.id.frame_layout, mHeadsetFragment, mMobilePhoneFragment, HEADSET_TAG)
            showHeadSetFragmentUi()
        }
        mBinding.mobilePhoneStorage.setOnClickListener {
            mViewModel.isShowHeadSetFragment = false
            showFragmentWithTag(
                R.id.frame_layout,
                mMobilePhoneFragment,
                mHeadsetFragment,
                MOBILE_TAG
            )
            showMobileFragmentUi()
        }
        mBinding.recordOperationIv.setOnClickListener {
            mViewModel.startRecord()
        }
        LiveDataBus.get().with("OnDeviceInfoChange", GetDeviceConfigInfo::class.java)
            .observe(this) {
                // Only a DeviceConfigVoiceStatus result is handled; anything else is ignored.
                val voiceStatus = it.getConfigByType(68)
                if (voiceStatus is DeviceConfigVoiceStatus) {
                    Logger.i("AudioRecordListVM", "VOICE_STATUS $voiceStatus")
                    // The save toast appears only when recording stops while the phone tab is
                    // shown.
                    if (mViewModel.isAudioRecording && !voiceStatus.isRecording() && !mViewModel.isShowHeadSetFragment) {
                        ToastUtil.show(R.string.device_settings_audio_save_notify)
                    }
                    if (voiceStatus.isRecording()) {
                        // A recording report without a time is dropped, leaving state and timer
                        // untouched.
                        val recordTime = voiceStatus.mRecordTime ?: return@observe
                        // On the first recording report, for example with time 12, the label is
                        // shown, recordTime becomes 12 and the text is drawn from 12; the check
                        // below then also holds, so the timer starts.
                        if (!mViewModel.isAudioRecording) {
                            showRecordingUi(voiceStatus.mRecordType)
                            mViewModel.isAudioRecording = true
                            mViewModel.recordTime = recordTime
                            showTimerText(recordTime)
                        }
                        // Later reports restart the timer only when their time equals the stored
                        // recordTime; a differing time leaves the running timer alone.
                        if (mViewModel.recordTime == recordTime) {
                            mViewModel.stopTimer()
                            mViewModel.startTimer()
                        }
                    } else {
                        // A stop report resets the flag and time, restores the start icon and
                        // stops the timer.
                        mViewModel.isAudioRecording = false
                        mViewModel.recordTime = 0
                        showRecordStopUi()
                        mViewModel.stopTimer()
                    }
                }
            }
        LiveDataBus.get().with("device_model", DeviceModel::class.java)
            .observe(this) {
                // The app posts null while it has no current device: nothing to update then.
                it ?: return@observe
                // Only events for the current device's address change its connection state; a
                // disconnect is handled like a stop report and a reconnect queries the status
                // again.
                if (it.address == mViewModel.currentDeviceModel?.address) {
                    mViewModel.currentDeviceModel?.isDeviceConnected = it.isDeviceConnected
                    if (!it.isDeviceConnected) {
                        mViewModel.isAudioRecording = false
                        mViewModel.recordTime = 0
                        showRecordStopUi()
                        mViewModel.stopTimer()
                    } else {
                        initData()
                    }
                }
                // Runs for every non-null device event, matching address or not.
                handleRemoteIntent(it)
            }
        // Each value from the view model's timer is shown as text through timeToString.
        mViewModel.timeChanged.observe(this) {
            showTimerText(it)
        }
    }

    private fun initView() {
        // Reuses fragments the fragment manager restored, so recreation does not add duplicate
        // fragments.
        mHeadsetFragment = supportFragmentManager.findFragmentByTag(HEADSET_TAG) as? HeadsetStorageFragment
            ?: HeadsetStorageFragment.newInstance()
        mMobilePhoneFragment = supportFragmentManager.findFragmentByTag(MOBILE_TAG) as? MobilePhoneStorageFragment
            ?: MobilePhoneStorageFragment.newInstance()
        // The earphone tab is only opened when a device is connected; otherwise the flag is forced
        // false so isDownload reports false.
        if (mViewModel.isDeviceConnected && mViewModel.isShowHeadSetFragment) {
            showFragmentWithTag(R.id.frame_layout, mHeadsetFragment, tag = HEADSET_TAG)
            showHeadSetFragmentUi()
        } else {
            mViewModel.isShowHeadSetFragment = false
            showFragmentWithTag(R.id.frame_layout, mMobilePhoneFragment, tag = MOBILE_TAG)
            showMobileFragmentUi()
        }
        mBinding.recordLayout.setVisible(mViewModel.isShowRecordLayout)
    }

    private fun showHeadSetFragmentUi() {
        // The selected tab gets the card background; 0 removes it from the other tab.
        mBinding.headsetStorage.setBackgroundResource(R.drawable.device_settings_shape_card_bg_normal)
        mBinding.mobilePhoneStorage.setBackgroundResource(0)
    }

    private fun showMobileFragmentUi() {
        mBinding.headsetStorage.setBackgroundResource(0)
        mBinding.mobilePhoneStorage.setBackgroundResource(R.drawable.device_settings_shape_card_bg_normal)
    }

    private fun showRecordStopUi() {
        mBinding.recordType.gone()
        mBinding.recordTime.gone()
        mBinding.recordOperationIv.setImageResource(R.drawable.device_settings_audio_record_start)
    }

    private fun showRecordingUi(recordType: Int?) {
        mBinding.recordType.visible()
        // Types 1, 2 and 3 map to labels; null or any other value shows an empty label.
        val text = when (recordType) {
            1 -> getString(R.string.device_settings_audio_title)
            2 -> getString(R.string.device_settings_audio_video_record)
            3 -> getString(R.string.device_settings_audio_live_record)
            else -> ""
        }
        mBinding.recordType.text = text
        mBinding.recordTime.visible()
        mBinding.recordOperationIv.setImageResource(R.drawable.device_settings_audio_record_stop)
    }

    private fun showTimerText(time: Int?) {
        // A null time leaves the current timer text unchanged.
        if (time == null) {
            return
        }
        mBinding.recordTime.text = mViewModel.timeToString(time)
    }

}
