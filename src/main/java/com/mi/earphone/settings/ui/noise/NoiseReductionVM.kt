/*
 * Holds the noise-control state for the active earphone and turns UI choices into device commands.
 * reqAllConfig fills the level arrays, label resource ids, auto flag and wear type from the
 * function wrappers' extraInfo JSON, then asks the device for config type 11. onGetDeviceConfig
 * later stores the reported state and level, and levelProgress maps that level back to a seek bar
 * index. The setters send commands through IDeviceSetting and report failure by posting false on
 * dataEmitter, which the view observes in order to redraw.
 */
package com.mi.earphone.settings.ui.noise

import com.xiaomi.fitness.common.utils.isNullOrEmpty
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceCmdResult
import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceConfigInfo
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigNoiseLevel
import com.mi.earphone.bluetoothsdk.util.isK73
import com.mi.earphone.bluetoothsdk.util.isK73a
import com.mi.earphone.bluetoothsdk.util.isK75
import com.mi.earphone.bluetoothsdk.util.isL71
import com.mi.earphone.bluetoothsdk.util.isL76
import com.mi.earphone.bluetoothsdk.util.isL77
import com.mi.earphone.bluetoothsdk.util.isL77s
import com.mi.earphone.bluetoothsdk.util.isM75A
import com.mi.earphone.bluetoothsdk.util.isN76
import com.mi.earphone.bluetoothsdk.util.isN76G
import com.mi.earphone.bluetoothsdk.util.isN77
import com.mi.earphone.bluetoothsdk.util.isN77Ip
import com.mi.earphone.device.manager.export.DeviceFunctionWrapper
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.util.CheckUpdateUtil
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ToastUtil

class NoiseReductionVM : ViewModel() {

    private val gson: Gson by lazy {
        Gson()
    }

    /**
     * String resource ids for the seek bar labels, one per recognised gear, built in reqAllConfig;
     * null when there are no gears, and reductionStr is also null on isL71Device.
     */
    var reductionStr: IntArray? = null
    var transStr: IntArray? = null

    /**
     * Device gear values for transparent mode, indexed by seek bar position; set by getTransGears.
     */
    private var transLevels: IntArray? = null
    /**
     * True when the reduction JSON carries auto_fit at all, whatever its value.
     */
    var reductionHasAuto = false
    /**
     * Device gear values for reduction mode, taken straight from tws_gear; a single entry makes
     * the view hide the seek bar.
     */
    private var reductionLevels: IntArray? = null
    /**
     * functionId of the chosen reduction wrapper; 1002 changes how level 3 is handled in
     * levelProgress and which level setAutoNoise sends when auto is switched off.
     */
    private var reductionFunId: Int? = null

    /**
     * anc_wear_type from the reduction JSON; 1 lets mode changes skip the wear check, and 2 lets
     * reduction be turned on with only one earbud worn.
     */
    var noiseWearType: Int? = null

    /**
     * Posts false after a failed or impossible command; the view redraws from the last known state
     * whatever value arrives.
     */
    val dataEmitter: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

    /**
     * Button id waiting for the wear check result (config 12); 0 means nothing is pending, and the
     * view resets it after handling.
     */
    var noiseTypeId: Int = 0

    /**
     * Last state reported by the device; -1 until onGetDeviceConfig has run.
     */
    var nowState: Byte = -1
    var nowLevel: Byte = 0

    /**
     * State last requested by setNoiseType; the view compares it with nowState to detect that the
     * device applied it, then resets it to -1.
     */
    var ancState: Byte = -1

    /**
     * Read fresh on every access, so it always follows the currently active device.
     */
    val device: DeviceModel?
        get() = DeviceManager.getInstance().currentActiveDeviceModel


    /**
     * Seek bar index for the current level. In reduction mode with function 1002, level 3 maps
     * straight to index 2. Otherwise the level is looked up in reductionLevels for state 1, or in
     * transLevels for any other state, with 0 when nothing matches.
     */
    val levelProgress: Int get() {
        if (nowState == 1.toByte()) {
            if (reductionFunId == 1002) {
                if (nowLevel == 3.toByte()) {
                    return nowLevel - 1
                }
            }
        }
        if (nowState == 1.toByte()) {
            return getNoiseIndexFromNowLevel()
        }
        return getTransIndexFromNowLevel()
    }

    /**
     * Highest seek bar index: the last index of the level array, or 0 when the array is null; e.g.
     * 4 levels give 3.
     */
    val reductionMax get() =  reductionLevels?.let { it.size - 1 } ?: 0

    val transMax get() = transLevels?.let { it.size - 1 } ?: 0

    /**
     * True for transparent, off and the initial -1 state alike.
     */
    val isStateNotNoise: Boolean get() =  nowState != 1.toByte()

    /**
     * False when the levels are null, so an unknown list never hides the seek bar.
     */
    val isSingleLevelNoise: Boolean get() = reductionLevels?.let {  it.size == 1 } ?: false

    /**
     * Models for which auto mode is sent as reduction level 3 through noiseLevel, and read back
     * from nowLevel, rather than through a separate switch.
     */
    fun isAutoNoiseForOldStyle(): Boolean {
        val productId = device?.deviceInfo?.productId
        val vendorId = device?.deviceInfo?.vendorId
        return isL76(vendorId, productId) || isL77(vendorId, productId)
                || isK73(vendorId, productId) || isK73a(vendorId, productId)
                || isL77s(vendorId, productId)
    }

    fun isM75ADevice():Boolean{
        val productId = device?.deviceInfo?.productId
        val vendorId = device?.deviceInfo?.vendorId
        return isM75A(vendorId, productId)
    }

    private fun isL71Device():Boolean{
        val productId = device?.deviceInfo?.productId
        val vendorId = device?.deviceInfo?.vendorId
        return isL71(vendorId,productId)
    }
    /**
     * Entry point from the mode controls. A disconnected device only gets a toast, and a missing
     * deviceInfo posts failure. Models that skip the wear check send at once; the others store the
     * id and request config 12, and the view calls setNoiseType once the answer arrives.
     */
    fun preSetNoiseType(checkedId: Int) {
        device?.let { device ->
            if (!device.isDeviceConnected) {
                ToastUtil.showToast(R.string.device_settings_device_not_connected)
                return
            }
        }
        val deviceInfo = device?.deviceInfo
        if (deviceInfo == null) {
            Logger.i(TAG, "setNoiseType: ext null")
            dataEmitter.value = false
            ToastUtil.showToast(R.string.common_set_error)
            return
        }
        if (noWearSettingNoise(deviceInfo)) {
            setNoiseType(checkedId)
        } else {
            noiseTypeId = checkedId
            loadRemindLost()
        }
    }

    /**
     * Records the requested state in ancState before sending, so the config callback can tell when
     * the device has applied it; a null deviceInfo returns without feedback.
     */
    fun setNoiseType(checkedId: Int) {
        val deviceInfo = device?.deviceInfo ?: return
        ancState = getState(checkedId)
        Logger.i(TAG, "setNoiseType: nowState = $nowState, final = $ancState")
        val setting = IDeviceSetting.getInstance().getFunctionConfig(deviceInfo)
        setting?.updateNoise(deviceInfo, ancState, object : ICmdSendResult {
            override fun getResult(result: DeviceCmdResult<CommandBase>) {
                checkCmdRet("setNoiseType", result)
            }
        })
    }

    /**
     * levelPos is a seek bar index, mapped to the gear value of the current mode; e.g. with
     * nowState 2 and transLevels [0, 2], index 1 sends gear 2.
     */
    fun setNoiseLevel(levelPos: Int) {
        val deviceInfo = device?.deviceInfo
        if (deviceInfo == null) {
            Logger.i(TAG, "setNoiseLevel: ext null")
            dataEmitter.value = false
            ToastUtil.showToast(R.string.common_set_error)
            return
        }
        val level = getLevelPos(levelPos)
        Logger.i(TAG, "setDeviceNoiseLevel: state = $nowState, levelPos = $levelPos, level = $level")
        val setting = IDeviceSetting.getInstance().getFunctionConfig(deviceInfo)
        setting?.noiseLevel(deviceInfo, nowState, level.toByte(), object : ICmdSendResult {
            override fun getResult(result: DeviceCmdResult<CommandBase>) {
                checkCmdRet("setNoiseLevel", result)
            }
        })
    }

    /**
     * True when no transparent levels were found; the view then shows a single on/off switch
     * instead of the three-way group.
     */
    fun noTrans():Boolean{
        return transLevels.isNullOrEmpty()

    }

    /**
     * Whether reduction may be turned on with only one earbud worn; for L71 this also depends on
     * isL71Ota4 of the firmware version.
     */
    fun  oneEarSettingNoise(): Boolean {
        val productId = device?.deviceInfo?.productId
        val vendorId = device?.deviceInfo?.vendorId
       return when{
            isM75ADevice() -> true
            (isL71Device() && CheckUpdateUtil.isL71Ota4(device?.deviceInfo?.versionName)) -> true
            isN77(vendorId, productId) -> true
            isN77Ip(vendorId, productId) -> true
            noiseWearType== 2 ->true
           else -> false
       }
    }
    /**
     * Whether a mode change can be sent without first reading the wear config.
     */
    private fun noWearSettingNoise(deviceInfo: MiEarphoneDeviceInfo): Boolean {
        val vendorId = deviceInfo.vendorId
        val productId = deviceInfo.productId
        return (isN76(vendorId, productId) || isN76G(vendorId, productId)
                || isK73(vendorId, productId) || isK75(vendorId, productId)
                || noiseWearType == 1)
    }


    /**
     * Old-style models encode auto as level 3 in state 1, and switching it off sends level 2 for
     * function 1002, else 5. Other models flip switch 37 and then re-read config 37 so the view
     * receives the switch value. A null deviceInfo posts failure without a toast.
     */
    fun setAutoNoise(checked: Boolean) {
        val deviceInfo = device?.deviceInfo
        if (deviceInfo == null) {
            Logger.i(TAG, "setNoiseAuto: ext null")
            dataEmitter.value = false
            return
        }
        Logger.i(TAG, "setNoiseAuto: checked = $checked, funId = $reductionFunId")
        if (isAutoNoiseForOldStyle()) {
            val level: Byte = when {
                checked -> 3
                reductionFunId == 1002 -> 2
                else -> 5
            }
            IDeviceSetting.getInstance().getFunctionConfig(deviceInfo)?.noiseLevel(deviceInfo, 1, level, object : ICmdSendResult {
                override fun getResult(result: DeviceCmdResult<CommandBase>) {
                    checkCmdRet("setNoiseAuto", result)
                }
            })
        } else {
            IDeviceSetting.getInstance().getFunctionConfig(deviceInfo)?.setSwitch(deviceInfo, checked, 37, object :
                ICmdSendResult {
                override fun getResult(result: DeviceCmdResult<CommandBase>) {
                    checkCmdRet("setNoiseAuto 0025", result)
                    loadAutoNoise()
                }
            })
        }
    }

    /**
     * Requests config 12, which the view reads as DeviceConfigRemindLost to run the wear check for
     * noiseTypeId.
     */
    private fun loadRemindLost() {
        val deviceInfo = device?.deviceInfo
        IDeviceSetting.getInstance().updateDeviceConfig(deviceInfo, 12)
    }


    fun loadAutoNoise() {
        val deviceInfo = device?.deviceInfo
        IDeviceSetting.getInstance().updateDeviceConfig(deviceInfo, 37)
    }

    /**
     * A null result counts as failure: toast and post false so the view redraws from the old
     * state. A successful result is only logged.
     */
    private fun checkCmdRet(cmd: String, ret: DeviceCmdResult<CommandBase>) {
        Logger.i(TAG, "checkCmdRet: cmd = $cmd, ret = $ret")
        if (ret.result == null) {
            ToastUtil.showToast(R.string.common_set_error)
            Logger.i(TAG, "checkCmdRet: update")
            dataEmitter.value = false
        }
    }

    /**
     * Picks the levels of the last OTA entry matching the current firmware and app version,
     * falling back to the default levels.
     */
    private fun getTransGears(noiseExtra: NoiseExtra?): IntArray? {
        noiseExtra ?: return null
        val otaList = noiseExtra.otaList
        val currentVersion: String? = device?.deviceInfo?.versionName
        // Without OTA entries, or with an invalid current version, the default levels apply.
        return if (otaList.isNullOrEmpty() || !CheckUpdateUtil.isValidVersion(currentVersion)) {
            Logger.i(TAG, "getTransGears: otaList null")
            noiseExtra.levels
        } else {
            var index = -1
            for ((i, ota) in otaList.withIndex()) {
                val earVer = ota.earPhoneVersion
                val appVersionName = ota.appVersion
                if (CheckUpdateUtil.isFirmwareVersionMatchedOta(
                        earVer,
                        currentVersion
                    )
                    &&
                    CheckUpdateUtil.isAppVersionMatchedOta(appVersionName)
                ) {
                    index = i
                }
            }
            Logger.i(TAG, "getTransGears: index $index currentVersion=$currentVersion")
            if (index < 0) {
                noiseExtra.levels
            } else {
                val targetOta = otaList[index]
                // A matched entry without gears yields null rather than the default levels,
                // leaving transparent mode with no levels.
                targetOta.otaLevels?.toIntArray()
            }
        }
    }


    /**
     * Uses the transparent array only for state 2; every other state, including -1, reads
     * reductionLevels. Returns -1 when the chosen array is null.
     */
    private fun getLevelPos(pos: Int): Int {
        return if (nowState == 2.toByte()) {
            transLevels?.get(pos) ?: -1
        } else {
            reductionLevels?.get(pos) ?: -1
        }
    }

    /**
     * Returns the first index of transLevels whose level equals nowLevel. With no match, or null
     * levels, the result is 0.
     */
    private fun getTransIndexFromNowLevel(): Int {
        var idx = 0
        transLevels?.let { levels ->
            val len = levels.size
            for ((i, level) in levels.withIndex()) {
                if (i < len && level.toByte() == nowLevel) {
                    idx = i
                    break
                }
            }
        }
        return idx
    }

    /**
     * Same lookup as getTransIndexFromNowLevel, over reductionLevels: the first matching index, or
     * 0 when none matches; e.g. levels [2, 0, 1] with nowLevel 1 give 2.
     */
    private fun getNoiseIndexFromNowLevel(): Int {
        var idx = 0
        val len = reductionLevels?.size ?: 0
        for (i in 0 until len) {
            if (reductionLevels?.get(i)?.toByte() == nowLevel) {
                idx = i
                break
            }
        }
        return idx
    }

    /**
     * Maps gear values to label ids: 0 balanced, 1 mild, 2 deep, 4 wind resistance. Other values
     * such as 3 add nothing, so there can be fewer labels than levels, and the view checks the
     * size before indexing.
     */
    private fun getNoiseReductionStr(gears: IntArray?): IntArray? {
        if (gears.isNullOrEmpty()) {
            return null
        }
        if (isL71Device()) {
            return null
        }
        val list: MutableList<Int> = ArrayList()
        try {
            for (item in gears) {
                when (item.toByte()) {
                    0.toByte() -> {
                        list.add(R.string.device_settings_balanced)
                    }
                    1.toByte() -> {
                        list.add(R.string.device_settings_mild)
                    }
                    2.toByte() -> {
                        list.add(R.string.device_settings_deep)
                    }
                    4.toByte() -> list.add(R.string.device_settings_wind_resistance)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.i(TAG, "getNoiseReductionStr exception = " + e.message)
        }
         return list.toIntArray()
    }

    /**
     * Gear 0 maps to standard, 1 to person, 2 to environment and 3 to person_plus; other values
     * are skipped through continue, so the list can be shorter than the levels.
     */
    private fun getNoiseTransparentStr(gears: IntArray?): IntArray? {
        if (gears == null || gears.isEmpty()) {
            return null
        }
        val list: MutableList<Int> = ArrayList()
        for (item in gears) {
            val string = when (item.toByte()) {
                0.toByte() -> R.string.device_settings_noise_reduction_transparent_standard

                1.toByte() -> R.string.device_settings_noise_reduction_transparent_person

                2.toByte() -> R.string.device_settings_noise_reduction_transparent_environment
                3.toByte() -> R.string.device_settings_noise_reduction_transparent_person_plus
                else -> continue
            }
            list.add(string)
        }

        return list.toIntArray()
    }

    /**
     * Maps a mode button id to the device state byte: open gives 1, transparent 2, and anything
     * else, the close button included, 0.
     */
    private fun getState(checkId: Int): Byte {
        val bt = when (checkId) {
            R.id.noise_reduction_open -> 1.toByte()
            R.id.noise_reduction_transparent -> 2.toByte()
            else -> {
                0.toByte()
            }
        }
        return bt

    }

    /**
     * Updates state and level only when the config holds a type 11 DeviceConfigNoiseLevel; other
     * config pushes leave them untouched.
     */
    fun onGetDeviceConfig(config: GetDeviceConfigInfo?) {
        val noiseLevel = config?.getConfigByType(11)
        if (noiseLevel is DeviceConfigNoiseLevel) {
            nowState = noiseLevel.ancState
            nowLevel = noiseLevel.ancLevel
            Logger.i(TAG, "onGetDeviceConfig: state = $nowState, level = $nowLevel")
        }
    }

    /**
     * The result is not returned here; the view handles type 11 in its OnDeviceInfoChange
     * observer.
     */
    fun reqDeviceConfig() {
        val device = device
        device ?: return
        device.deviceInfo ?: return
        Logger.i(TAG, "reqDeviceConfig: init update")
        IDeviceSetting.getInstance().updateDeviceConfig(
            device.deviceInfo,
            11
        )
    }

    /**
     * Takes the first transparent and the first reduction wrapper whose id is in its pool and
     * whose extraInfo is non-empty. Parsing sits in a single try, so if the transparent JSON
     * throws, the reduction fields keep their previous values. Labels and funId are still
     * refreshed afterwards, and the device state is requested last.
     */
    fun reqAllConfig() {
        val transparent =
            device?.functionList?.firstOrNull { wrapper -> validNoiseTransparent(wrapper) }
        val reduction =
            device?.functionList?.firstOrNull { wrapper -> validNoiseReduction(wrapper) }
        try {
            val transparentInfo = transparent?.extraInfo
            val transExtra =
                transparentInfo?.let { gson.fromJson(it, NoiseExtra::class.java) }
            // Only transparent levels honour OTA overrides; reduction levels come straight from
            // tws_gear.
            transLevels = getTransGears(transExtra)
            val reductionInfo: String? = reduction?.extraInfo
            val reductionExtra =
                reductionInfo?.let { gson.fromJson(it, NoiseExtra::class.java) }
            reductionHasAuto = reductionExtra?.auto != null
            reductionLevels = reductionExtra?.levels
            noiseWearType = reductionExtra?.ancWearType
        } catch (e: Exception) {
            Logger.e(TAG, "get transLevels exception " + e.message)
        }
        transStr = getNoiseTransparentStr(transLevels)
        reductionFunId = reduction?.functionId
        reductionStr = getNoiseReductionStr(reductionLevels)

        Logger.i(TAG, "reqConfig: trans = $transparent, transLevels = ${transLevels?.contentToString()}, redId = $reductionFunId, noise = $reduction")

        reqDeviceConfig()
    }


    /**
     * Both validators need pool membership plus non-empty extraInfo, so a wrapper with a pooled id
     * but no JSON is passed over.
     */
    private fun validNoiseTransparent(it: DeviceFunctionWrapper): Boolean {
        return NOISE_TRANSPARENT_POOL.contains(it.functionId) && it.extraInfo.isNotEmpty()
    }

    private fun validNoiseReduction(it: DeviceFunctionWrapper): Boolean {
        return NOISE_REDUCTION_POOL.contains(it.functionId) && it.extraInfo.isNotEmpty()
    }

    companion object {
        private const val TAG = "NoiseReductionVM"
    }

}

/**
 * Same value as the initial nowState and the value ancState is reset to.
 */
const val NOISE_INVALID_STATE = (-1).toByte()
