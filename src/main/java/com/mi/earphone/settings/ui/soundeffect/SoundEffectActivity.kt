/*
 * Shows the connected earphone's sound settings: virtual surround, adaptive sense, adaptive
 * volume, spatial audio, and the sound effect mode with its custom equalizer. onCreate builds the
 * SoundEffectHolder, wires listeners, sets which items are visible and registers their config
 * types with the view model, and only then requests the device config. Replies arrive through the
 * "OnDeviceInfoChange" bus event, whose handler picks each config by type number and pushes it
 * into the switches and the holder. When the activity is destroyed, the custom EQ bars are saved
 * if mode 10 is active.
 */
package com.mi.earphone.settings.ui.soundeffect

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceConfigInfo
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigAdaptiveSense
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigAdaptiveVolume
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigCustomEq
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigSoundEffect
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigSpatialAudio
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigVirtualSurround
import com.mi.earphone.bluetoothsdk.setting.lab.DeviceConfigRemindLost
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsActivitySoundeffectBinding
import com.mi.earphone.settings.ui.cloudconfig.InviteReviewManager
import com.mi.earphone.settings.ui.customizedeq.SoundEffectHolder
import com.mi.earphone.settings.ui.isLeAudio
import com.mi.earphone.settings.ui.isShowFunction
import com.mi.earphone.settings.ui.isUsbDeviceLowLatency
import com.mi.earphone.settings.ui.spatialaudio.SpatialAudioActivity
import com.xiaomi.fitness.baseui.view.BaseBindingActivity
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.common.utils.isVisible
import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.extensions.visible
import com.xiaomi.fitness.ui.BR

class SoundEffectActivity : BaseBindingActivity<SoundEffectVM, DeviceSettingsActivitySoundeffectBinding>() {
    private lateinit var soundEffectHolder: SoundEffectHolder
    /**
     * Set when a switch toggle is accepted by the view model. The next device info event clears it
     * and uses it to set the invite-review source type.
     */
    private var isClick = false
    /**
     * Updated only from the type 7 config in the bus handler, and checked against 10 in onDestroy.
     */
    private var curtSoundMode = 0 // 当前设置的音效模式
    /**
     * Updated only from the type 36 config, not from the toggle callback, so onDestroy reports the
     * state the device last sent.
     */
    private var mIsVirtualSuuroundOpen = false

    companion object {
        const val TAG = "SoundEffect"

        fun start(context: Context) {
            context.startActivity(Intent(context, SoundEffectActivity::class.java))
        }
    }

    override fun getLayoutId() = R.layout.device_settings_activity_soundeffect

    override fun getViewModelId(): Int = BR.viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.device_settings_sound_settings))
        initSoundMode()
        initListener()
        initView()
        initData()
    }

    override fun onDestroy() {
        // The report is sent only when initView showed the item, which requires
        // isShowFunction(2001).
        if(mBinding.virtualSurroundItem.isVisible){
            mViewModel.reportVirtualSurround(mIsVirtualSuuroundOpen)
        }
        // 10 为自定义EQ模式
        if (curtSoundMode == 10) {
            // The holder is read before super.onDestroy, because the bar list lives in the
            // lateinit holder.
            val barList = soundEffectHolder.getBarModelList()
            Logger.i(TAG, "saveCustomEq barModelList=$barList")
            mViewModel.saveCustomEq(barList)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Types 30 and 7 are requested again on every resume, but only when spatial audio is
        // shown. The item is disabled for LE Audio or USB low-latency connections.
        if (mBinding.spatialAudioItem.isVisible) {
            mViewModel.getDeviceConfig(30)
            mViewModel.getDeviceConfig(7)
            mBinding.spatialAudioItem.setEnable(!isLeAudio() && !isUsbDeviceLowLatency())
        }
        InviteReviewManager.showDialog(supportFragmentManager)
    }


    private fun initData() {
        mViewModel.getDeviceConfig()
    }

    private fun initListener() {
        // A null result from the view model counts as a failed switch, so the switch is set back
        // to its previous state. Otherwise isClick records that the user made a change.
        mBinding.adaptiveSense.setOnCheckedChangeCallback{ checked, source ->
            if (mViewModel.switchAdaptiveSense(checked) == null) {
                mBinding.adaptiveSense.switch = !checked
            } else {
                isClick = true
            }
        }
        mBinding.adaptiveVolume.setOnCheckedChangeCallback{ checked, source ->
            if (mViewModel.switchAdaptiveVolume(checked) == null) {
                mBinding.adaptiveVolume.switch = !checked
            } else {
                isClick = true
            }
        }
        // Observed with this activity as lifecycle owner. Each config type is handled on its own,
        // and an entry that is missing or of another class is skipped through the as? cast.
        LiveDataBus.get().with("OnDeviceInfoChange", GetDeviceConfigInfo::class.java).observe(this) { getDeviceConfigInfo ->
            if(mBinding.virtualSurroundItem.isVisible){
                val deviceConfigVirtualSurround = getDeviceConfigInfo.getConfigByType(36) as? DeviceConfigVirtualSurround
                deviceConfigVirtualSurround?.let {
                    mIsVirtualSuuroundOpen = deviceConfigVirtualSurround.isOpen()
                    mBinding.virtualSurroundItem.switch = mIsVirtualSuuroundOpen
                }
            }
            (getDeviceConfigInfo.getConfigByType(72) as? DeviceConfigAdaptiveVolume)?.apply {
                mBinding.adaptiveVolume.switch = isOpen()
            }
            (getDeviceConfigInfo.getConfigByType(12) as? DeviceConfigRemindLost)?.apply {
                val bothBudsInWear = isAllWear()
                // LiveData is written only when the value changes, so observers are not notified
                // again with the same wear state.
                if (bothBudsInWear != mViewModel.bothBudsInEarLiveData.value) {
                    mViewModel.bothBudsInEarLiveData.value = bothBudsInWear
                }
                Logger.i(TAG, "bothBudsInWear value=$bothBudsInWear")
            }
            val adaptiveSense = getDeviceConfigInfo.getConfigByType(41) as? DeviceConfigAdaptiveSense
            Logger.i(TAG, "adaptiveSense:$adaptiveSense")
            adaptiveSense?.let {
                // A negative value leaves the switch as it is. A value of 1 turns it on, and any
                // other non-negative value turns it off.
                if (it.adaptiveSense >= 0) {
                    mBinding.adaptiveSense.switch = it.adaptiveSense.toInt() == 1
                }
            }
            (getDeviceConfigInfo.getConfigByType(30) as? DeviceConfigSpatialAudio)?.let {
                // 开启空间音频时，取消音效选择功能
                if (mViewModel.isL71Device() && mBinding.soundEffectModeGroup.root.isVisible) {
                    // Only applies when isL71Device is true and the mode group is visible. While
                    // spatial audio is open the mode picker is disabled, and taps on it show the
                    // toast set at setDisableClick.
                    mBinding.soundEffectModeGroup.soundMode.setEnable(!it.mSpatialAudioOpen)
                }
            }
            val baseDeviceConfigSound = getDeviceConfigInfo.getConfigByType(7) as? DeviceConfigSoundEffect
            Logger.i(TAG, "DeviceConfigSoundEffect receive mode=${baseDeviceConfigSound?.mode?.toString() ?: "null"}")
            baseDeviceConfigSound?.let {
                curtSoundMode = it.mode // 保存音效模式，在Activity被销毁的时候判断是否需要保存自定义EQ的配置
                // For example, with a list of [0, 1, 10] and mode 10, pos is 2. A null list gives
                // 0, and a mode not in the list gives -1.
                val pos = mViewModel.soundEffectModeList?.indexOf(curtSoundMode) ?: 0
                soundEffectHolder.refreshPageUI(curtSoundMode)
                soundEffectHolder.setSpinnerSelectListener(pos)
            }
            val baseDeviceConfig = getDeviceConfigInfo.getConfigByType(55) as? DeviceConfigCustomEq
            Logger.i(TAG, "DeviceConfigCustomEq receive config=${baseDeviceConfig ?: "null"}")
            baseDeviceConfig?.let {
                val barModelList = it.barModelList
                // The same bar list is stored as both the current and the previous equalizer data.
                soundEffectHolder.setBarModelList(barModelList)
                soundEffectHolder.setPrevEqualizerData(barModelList)
                // 通过返回的最大最小值绘制图形
                soundEffectHolder.bindEqualizerFigure(it.gainBound)
                Logger.d(TAG, "DeviceConfigCustomEq receive barModelList=${barModelList}")
            }
            // 刷新邀请应用内评价的来源类型
            if (isClick || soundEffectHolder.isClick) {
                isClick = false
                soundEffectHolder.isClick = false
                InviteReviewManager.setSourceType(4)
            }
        }
        mBinding.soundEffectModeGroup.soundMode.setDisableClick {
            if (mViewModel.isL71Device()) {
                ToastUtil.show(R.string.device_settings_sound_disable)
            }
        }
        mBinding.virtualSurroundItem.setOnCheckedChangeCallback{ checked, source ->
            if (mViewModel.switchVirtualSurround(checked) == null) {
                mBinding.virtualSurroundItem.switch = !checked
            } else {
                isClick = true
            }
        }
        mBinding.spatialAudioItem.setOnClickListener {
            SpatialAudioActivity.start(this)
        }
    }

    private fun initSoundMode() {
        // Must run before initListener and initView, because the bus handler and onDestroy use
        // this lateinit holder.
        soundEffectHolder = SoundEffectHolder(this, mViewModel, mBinding.soundEffectModeGroup)
        soundEffectHolder.initHolder()
    }

    private fun initView() {
        // Each visibility code is paired with the config type it registers: 2001 with 36, 2008
        // with 41, 2002 with 30, and 2017 with 72. On LE Audio, virtual surround stays visible but
        // disabled.
        if (isShowFunction(2001)) {
            mBinding.virtualSurroundItem.visible()
            if (mViewModel.isLeAudio()) {
                mBinding.virtualSurroundItem.setEnable(false)
            }
            mViewModel.addFunctionId(36)
        } else {
            mBinding.virtualSurroundItem.gone()
        }
        if (isShowFunction(2008)) {
            mBinding.adaptiveSense.visible()
            mViewModel.addFunctionId(41)
        } else {
            mBinding.adaptiveSense.gone()
        }
        if (isShowFunction(2002)) {
            mBinding.spatialAudioItem.visible()
            mViewModel.addFunctionId(30)
        } else {
            mBinding.spatialAudioItem.gone()
        }
        if (isShowFunction(2017)) {
            mBinding.adaptiveVolume.visible()
            mViewModel.addFunctionId(72)
        } else {
            mBinding.adaptiveVolume.gone()
        }
    }
}
