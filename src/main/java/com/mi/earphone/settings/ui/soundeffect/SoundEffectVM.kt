/*
 * Backs the sound-effect settings screen for the current active earphone: it reads the supported
 * sound-effect list from the device's function map, sends EQ, sound-effect and switch commands
 * through the device-setting service, and reports some choices to statistics. Every device
 * operation first resolves the device through deviceExt and returns quietly when there is none.
 * Each successful set command calls getDeviceConfig with the affected config id, so the device's
 * stored config is refreshed after the change; a failed one shows a generic error toast.
 * requestSupportiveSoundEffects fills soundEffectModeList first and then rebuilds
 * soundEffectNameList from it, so the two lists stay index-aligned.
 */
package com.mi.earphone.settings.ui.soundeffect

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo
import com.mi.earphone.bluetoothsdk.di.IBluetoothConnect
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceCmdResult
import com.mi.earphone.bluetoothsdk.setting.function.EqualizerBarModel
import com.mi.earphone.bluetoothsdk.setting.helper.HandleTargetInfoHelper
import com.mi.earphone.bluetoothsdk.util.isL71
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.util.CheckUpdateUtil
import com.mi.earphone.settings.util.DeviceStatusCheck
import com.mi.earphone.settings.util.processSendResult
import com.mi.earphone.statistics.export.IOnetrack
import com.mi.earphone.statistics.export.getInstance
import com.mi.earphone.statistics.export.getBaseReportParamsMap
import com.mi.earphone.statistics.export.reportSettingItem
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ToastUtil
import spatialaudio.SpatialAudioHelper

class SoundEffectVM : AbsViewModel() {
    companion object {
        const val TAG = "SoundEffectVM"
    }

    /**
     * Created on first use, because only requestSupportiveSoundEffects parses JSON.
     */
    private val gson by lazy {
        Gson()
    }

    /**
     * Config ids collected by addFunctionId for the no-argument getDeviceConfig; duplicates are
     * kept and sent again.
     */
    private val functionIdList = mutableListOf<Int>()
    /**
     * Display names in the same order as soundEffectModeList; it is rebuilt only inside
     * requestSupportiveSoundEffects.
     */
    var soundEffectNameList = mutableListOf<String>()
    /**
     * Nullable because the parsed JSON may have no sound list; it keeps its old value when no OTA
     * or default entry matches.
     */
    var soundEffectModeList: List<Int>? = mutableListOf()
    val bothBudsInEarLiveData = MutableLiveData(false)
    val prevEqualizerDataLiveData = MutableLiveData<List<EqualizerBarModel>>()
    /**
     * Every use goes through a safe call, so spatial-audio calls do nothing and
     * isPhoneSupportSpatialAudio returns false while this is null.
     */
    private var mSpatialAudioHelper: SpatialAudioHelper? = null

    /**
     * Refreshes every id collected so far in one call; with no device or an empty list nothing is
     * sent.
     */
    fun getDeviceConfig() {
        val deviceInfo = deviceExt
        if(deviceInfo == null) return
        if (functionIdList.isNotEmpty()) {
            IDeviceSetting.getInstance().updateDeviceConfig(
                deviceInfo,
                *functionIdList.toIntArray()
            )
        }
    }

    /**
     * Refreshes only the given ids, as the set callbacks below do after a successful command.
     */
    fun getDeviceConfig(vararg configId: Int ) {
        val deviceInfo = deviceExt
        if(deviceInfo == null) return
        IDeviceSetting.getInstance().updateDeviceConfig(
            deviceInfo,
            *configId
        )
    }

    /**
     * Read fresh on each access, so every method acts on whichever device is active at call time.
     */
    val deviceExt: MiEarphoneDeviceInfo?
        get() {
            val deviceCurrent = DeviceManager.getInstance()?.currentActiveDeviceModel ?: return null
            return deviceCurrent.deviceInfo
        }

    override fun attach(savedInstanceState: Bundle?) {
    }

    fun addFunctionId(id: Int) {
        Logger.i(TAG, "addFunctionId: $id")
        functionIdList.add(id)
    }

    fun intentToSystemSpatialAudio(headsetState: String, isSplit: Boolean = false) {
        val mSpatialAudioInfo = HandleTargetInfoHelper.instance.mSpatialAudioInfo
        // Builds "spatialType,surroundType" from the cached spatial-audio info, or an empty string
        // when there is none.
        val headsetType =
            mSpatialAudioInfo?.let { "${it.spatialAudioType},${it.virtualSurroundType}" }
                ?: ""
        Logger.i(TAG, "intentToSystemSpatialAudio headsetType=$headsetType,headsetState=$headsetState")
        mSpatialAudioHelper?.openSpatialAudioSettings(
            deviceExt?.mBluetoothDeviceExt?.getDeviceByChannel(),
            isSplit,
            headsetType,
            headsetState,
        )
    }


    /**
     * Missing device info passes null vendor and product ids to isL71.
     */
    fun isL71Device(): Boolean {
        val deviceCurrent = DeviceManager.getInstance()?.currentActiveDeviceModel
        return isL71(deviceCurrent?.deviceInfo?.vendorId,
            deviceCurrent?.deviceInfo?.productId)
    }


    fun isLeAudio(): Boolean {
        return IBluetoothConnect.getInstance()
            .isConnectedLeAudio(deviceExt?.mBluetoothDeviceExt?.getBleDevice())
    }

    fun isPhoneSupportSpatialAudio(): Boolean {
        return mSpatialAudioHelper?.isSupportSpatialAudio(
            deviceExt?.mBluetoothDeviceExt?.getDeviceByChannel()
        ) == true
    }

    /**
     * Sends the bars for preview; unlike saveCustomEq it neither checks for null input nor
     * refreshes the config, and only processSendResult handles the reply.
     */
    fun previewCustomEq(barModelList: List<EqualizerBarModel>) {
        val deviceInfo = deviceExt?: return
        val config = IDeviceSetting.getInstance().getFunctionConfig(deviceInfo) ?: return
        config.previewCustomEq(deviceInfo, barModelList,
            object : ICmdSendResult {
                override fun getResult(result: DeviceCmdResult<CommandBase>) {
                    processSendResult(result)
                }
            })
    }

    fun reportSoundMode(type: Int) {
        val reportData = getBaseReportParamsMap("887.4.2.1.23009") ?: return
        reportData["name"] = "set_sound_mode"
        // Only types 0, 1, 5 and 6 have names; any other type, for example 2, is reported with an
        // empty sound_mode.
        val soundMode = when (type) {
            0 -> "balanced"
            1 -> "voice_boost"
            5 -> "bass_boost"
            6 -> "treble_boost"
            else -> {
                ""
            }
        }
        reportData["sound_mode"] = soundMode
        IOnetrack.getInstance().reportData("setting", reportData)
    }

    fun reportVirtualSurround(isOpen: Boolean) {
        reportSettingItem("887.4.2.1.23012", "dimensional_audio_immersive_sound", isOpen)
    }

    /**
     * 获取耳机端支持的音效列表
     */
    fun requestSupportiveSoundEffects() {
        // Without an active device model the method returns before anything is parsed, so both
        // lists keep their previous contents.
        val deviceCurrent = DeviceManager.getInstance()?.currentActiveDeviceModel ?: return
        val fwVersion = deviceCurrent.deviceInfo?.versionName
        val soundFunction = deviceCurrent.functionMap[2006]
        val distributedId = soundFunction?.extraInfo
        // A non-empty extraInfo on function 2006 takes priority; otherwise the list comes from
        // function 2016's JSON.
        if(distributedId.isNullOrEmpty()) {
            val sound2016 = deviceCurrent.functionMap[2016]
            // Parse errors and missing JSON both end the method early, so the name list is not
            // rebuilt either.
            val soundEffectList = try {
                val sound2016Json = sound2016?.extraInfo
                gson.fromJson(sound2016Json, SoundEffectList::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } ?: return

            // Every entry is checked, so the last one that matches both firmware and app version
            // wins; if entries 0 and 2 both match, index 2 is used.
            var matchIndex = -1
            soundEffectList.otaDataList?.forEachIndexed { index, otaData ->
                if (CheckUpdateUtil.isFirmwareVersionMatchedOta(
                        otaData.fwVersion,
                        fwVersion
                    ) &&
                    CheckUpdateUtil.isAppVersionMatchedOta(otaData.appVersion)
                ) {
                    matchIndex = index
                }
            }

            // When no OTA entry matches, matchIndex stays -1 and the default soundData is tried.
            if (matchIndex > -1 && matchIndex < (soundEffectList.otaDataList?.size ?: 0)) {
                this.soundEffectModeList = soundEffectList.otaDataList?.get(matchIndex)?.soundList
            } else {
                // 获取默认SoundEffectData数据
                val soundEffectData = soundEffectList.soundData
                // The default entry applies when it has no firmware version or a matching one, and
                // the app version must match too.
                if ((soundEffectData?.fwVersion.isNullOrEmpty() || CheckUpdateUtil.isFirmwareVersionMatchedOta(
                        soundEffectData?.fwVersion,
                        fwVersion
                    )) &&
                    CheckUpdateUtil.isAppVersionMatchedOta(soundEffectData?.appVersion)
                ) {
                    this.soundEffectModeList = soundEffectData?.soundList
                }
            }
        } else {
            // A parse failure here sets soundEffectModeList to null, so the name list below ends
            // up empty.
            val soundEffectData = try {
                gson.fromJson(distributedId, SoundEffectData::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            this.soundEffectModeList = soundEffectData?.soundList
        }



        Logger.i(
            TAG,
            "initSoundEffectList soundEffectList=${this.soundEffectModeList}",
        )
        // Cleared and refilled in mode order, so a name's index equals its mode's index.
        soundEffectNameList.clear()
        this.soundEffectModeList?.forEach {
            val soundEffectName =  getSoundEffectName(it)
            soundEffectNameList.add(soundEffectName)
        }
    }


    /**
     * Unlike the set methods below, the config is not refreshed after saving; processSendResult
     * alone handles the reply.
     */
    fun saveCustomEq(barDataList: List<EqualizerBarModel>?) {
        if (barDataList == null) return
        val deviceInfo = deviceExt ?: return
        val config = IDeviceSetting.getInstance().getFunctionConfig(deviceInfo) ?: return
        config.setCustomEq(deviceInfo, barDataList,
            object : ICmdSendResult {
                override fun getResult(result: DeviceCmdResult<CommandBase>) {
                    processSendResult(result)
                }
            })
    }

    @DeviceStatusCheck
    fun setSoundEffect(type: Int) {
        val deviceCurrent = deviceExt?: return
        val config = IDeviceSetting.getInstance().getFunctionConfig(deviceCurrent)?: return

        // The callback runs when the device replies; a non-null result counts as success and
        // triggers a refresh of config 7.
        config.soundEffectSet(deviceCurrent, type, object : ICmdSendResult {
            override fun getResult(result: DeviceCmdResult<CommandBase>) {
                if (result.result != null) {
                    getDeviceConfig(
                        7
                    )
                } else {
                    ToastUtil.showToast(R.string.common_set_error.getString())
                }
            }
        })
    }


    /**
     * Returns null only when there is no device; otherwise it returns 0 at once, before the device
     * replies and even if no function config exists.
     */
    @DeviceStatusCheck
    fun switchAdaptiveSense(isOpen: Boolean): Int? {
        val deviceCurrent = deviceExt?: return null
        val config = IDeviceSetting.getInstance().getFunctionConfig(deviceCurrent)
        config?.setSwitch(deviceCurrent, isOpen, 41, object : ICmdSendResult {
            override fun getResult(result: DeviceCmdResult<CommandBase>) {
                if (result.result != null) {
                    getDeviceConfig(
                        41
                    )
                } else {
                    ToastUtil.showToast(R.string.common_set_error.getString())
                }
            }
        })
        // The returned value does not reflect whether the command succeeded; the outcome shows
        // only through the refresh or the toast.
        return 0
    }


    @DeviceStatusCheck
    fun switchAdaptiveVolume(isOpen: Boolean):Int? {
        val deviceCurrent = deviceExt?: return null
        val config = IDeviceSetting.getInstance().getFunctionConfig(deviceCurrent)
        config?.setSwitch(deviceCurrent, isOpen, 72, object : ICmdSendResult {
            override fun getResult(result: DeviceCmdResult<CommandBase>) {
                if (result.result != null) {
                    getDeviceConfig(
                        72
                    )
                } else {
                    ToastUtil.showToast(R.string.common_set_error.getString())
                }
            }
        })
        return 0
    }

    /**
     * Follows the same pattern as the two switches above with id 36, refreshing that id on
     * success.
     */
    @DeviceStatusCheck
    fun switchVirtualSurround(isOpen: Boolean):Int? {
        val deviceCurrent = deviceExt?: return null
        val config = IDeviceSetting.getInstance().getFunctionConfig(deviceCurrent)
        config?.setSwitch(deviceCurrent, isOpen, 36, object : ICmdSendResult {
            override fun getResult(result: DeviceCmdResult<CommandBase>) {
                if (result.result != null) {
                    getDeviceConfig(
                        36
                    )
                } else {
                    ToastUtil.showToast(R.string.common_set_error.getString())
                }
            }
        })
        return 0
    }
}
