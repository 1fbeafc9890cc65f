/*
 * Runs an earbud fit check and tracks its state. startFitnessDetection needs a connected active
 * device; it arms a 10-second timeout, takes transient audio focus, loops a raw audio clip and
 * sends setSwitch(on, 5). The command reply and the timeout report back through isChecking,
 * detectionErrorRet and FitDetectionModel's detection status. attach must run first, because it
 * loads and prepares the clip. onPause sends the matching off command and resets playback, focus
 * and the timeout while a check runs, and onCleared releases the player. A Bluetooth headset
 * proxy, requested through getProfileProxy, lets isCalling test for call audio on the device.
 */
package com.mi.earphone.settings.ui.fitness

import android.annotation.SuppressLint
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceCmdResult
import com.mi.earphone.bluetoothsdk.util.isBluetoothPermissionGrantedForS
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.R
import com.mi.earphone.statistics.export.IOnetrack
import com.mi.earphone.statistics.export.getBaseReportParamsMap
import com.mi.earphone.statistics.export.getInstance
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.common.utils.ToastUtil

const val TAG = "FitDetectionViewModel"

class FitDetectionViewModel: AbsViewModel() {

    /**
     * Created on first access; its detectionStatus decides whether startFitnessDetection begins a
     * check or only clears the value 3 set in onResume.
     */
    val fitnessModel by lazy {
        FitDetectionModel()
    }

    /**
     * Holds 277 when the timeout fires, or the reply's error code, which is null when result.error
     * is null.
     */
    val detectionErrorRet = MutableLiveData<Int?>()

    /**
     * Posts only the detection timeout, which removeCallbacksAndMessages(null) in resetState and
     * onCleared cancels.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var mBluetoothHfp: BluetoothHeadset? = null

    /**
     * Set when a check starts and cleared by a failed reply or by resetState; stopCheck and
     * onPause act only while it is true.
     */
    private var isChecking = false

    /**
     * Public and cleared here only by a successful reply; while it is false, onResume moves the
     * detection status to 3.
     */
    var isCheckFinish = false

    /**
     * Lock for the listener callbacks that set or clear mBluetoothHfp.
     */
    private var mObject: Any = Any()

    var mStartTime: Long = 0L

    /**
     * Keeps the proxy only when it is a BluetoothHeadset; on disconnect, closeProfileProxy closes
     * it and clears the field.
     */
    private val mBluetoothHfpListener = object : BluetoothProfile.ServiceListener {
        override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
            synchronized(mObject) {
                mBluetoothHfp = if (proxy is BluetoothHeadset) proxy else null
            }
        }

        override fun onServiceDisconnected(profile: Int) {
            synchronized(mObject) {
                closeProfileProxy()
            }
        }
    }

    private var audioManager: AudioManager

    /**
     * Focus changes are only logged, so playback goes on after focus is lost.
     */
    private val afChangeListener = AudioManager.OnAudioFocusChangeListener {
        Logger.i(TAG, "OnAudioFocusChangeListener: $it")
    }

    /**
     * Built with the application context when the view model is constructed and released in
     * onCleared, so it is unusable after that.
     */
    private val mediaPlayer = ExoPlayer.Builder(AppUtil.getApp()).build()

    init {
        audioManager = AppUtil.getApp().getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    private fun abandonAudioFocus() {
        audioManager.abandonAudioFocus(afChangeListener)
    }

    private inline fun checkDeviceConnected(block: (deviceInfo: MiEarphoneDeviceInfo) -> Unit) {
        val deviceInfo = getDeviceModel()?.deviceInfo
        if (getDeviceModel()?.isDeviceConnected == true && deviceInfo != null) {
            block(deviceInfo)
        } else {
            ToastUtil.showToast(R.string.device_settings_device_not_connected)
        }
    }

    private fun getDeviceModel(): DeviceModel? {
        return DeviceManager.getInstance().currentActiveDeviceModel
    }

    /**
     * Asks for transient focus on the music stream; a refusal is only logged, and
     * startFitnessDetection plays the clip anyway.
     */
    private fun requestAudioFocus() {
        val result = audioManager.requestAudioFocus(
            afChangeListener,
            AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
        )
        if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Logger.e(TAG, "request Audio Focus result = $result")
        }
    }

    /**
     * Sends the off switch for the same id 5 used to start and only logs the reply; it does not
     * clear isChecking, which onPause leaves to resetState.
     */
    private fun stopCheck() {
        if (isChecking) {
            getDeviceModel()?.deviceInfo?.let { deviceInfo ->
                IDeviceSetting.getInstance().getFunctionConfig(deviceInfo)?.setSwitch(deviceInfo, false,
                    5, object : ICmdSendResult {
                        override fun getResult(result: DeviceCmdResult<CommandBase>) {
                            Logger.i(TAG, "stopFitnessDetection $result")
                        }
                    })
            }
        }
    }

    /**
     * REPEAT_MODE_ONE loops the clip until resetState pauses it; prepare here lets play() in
     * startFitnessDetection start without loading.
     */
    override fun attach(savedInstanceState: Bundle?) {
        mediaPlayer.repeatMode = Player.REPEAT_MODE_ONE
        val mediaItem = MediaItem.fromUri(
            RawResourceDataSource.buildRawResourceUri(R.raw.fitness_detect)
        )
        mediaPlayer.setMediaItem(mediaItem)
        mediaPlayer.prepare()
    }

    /**
     * With no proxy held it does nothing; otherwise it closes the HEADSET proxy and drops the
     * reference so isCalling returns false.
     */
    fun closeProfileProxy() {
        val mBluetoothManager = getApplication().getSystemService(Context.BLUETOOTH_SERVICE)
                as? BluetoothManager
        val mBluetoothAdapter = mBluetoothManager?.adapter
        mBluetoothHfp?.let { hfp ->
            mBluetoothAdapter?.closeProfileProxy(BluetoothProfile.HEADSET, hfp)
            mBluetoothHfp = null
        }
    }

    /**
     * The proxy arrives later through mBluetoothHfpListener; with no adapter, or with Bluetooth
     * off, nothing is requested.
     */
    fun getProfileProxy() {
        val mBluetoothManager = getApplication().getSystemService(Context.BLUETOOTH_SERVICE)
                as? BluetoothManager
        val mBluetoothAdapter = mBluetoothManager?.adapter
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled) {
            mBluetoothAdapter.getProfileProxy(
                getApplication(),
                mBluetoothHfpListener, BluetoothProfile.HEADSET
            )
        }
    }

    @SuppressLint("MissingPermission")
    fun isCalling(): Boolean {
        // Returns false without permission, an active device, a channel device or a connected
        // proxy; otherwise it reports whether headset audio is connected to that device.
        if (!isBluetoothPermissionGrantedForS()) return false
        return getDeviceModel()?.deviceInfo?.mBluetoothDeviceExt?.deviceByChannel?.let {
            mBluetoothHfp?.isAudioConnected(it)
        } ?: false
    }

    override fun onCleared() {
        super.onCleared()
        // Runs before release because resetState still pauses and seeks the player.
        resetState()
        mediaPlayer.release()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Called before resetState while isChecking is still true, since resetState clears the
        // flag that stopCheck needs.
        stopCheck()
        if (isChecking) {
            resetState()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (!isCheckFinish) {
            fitnessModel.changeDetectionStatus(3)
        }
    }

    fun report(duration: Long, isSuccess: Boolean) {
        // Returns without reporting when the base map is null; duration and isSuccess are passed
        // through unchanged.
        val reportParams = getBaseReportParamsMap("887.4.3.1.23021") ?: return
        reportParams["name"] = "earbuds_fit"
        reportParams["result"] = isSuccess
        reportParams["duration_sec"] = duration
        IOnetrack.getInstance().reportData("event_v3", reportParams)
    }

    /**
     * Cancels the timeout, rewinds the clip so the next check starts from the beginning and gives
     * up focus; it leaves the model's detection status as it is.
     */
    fun resetState() {
        isChecking = false
        handler.removeCallbacksAndMessages(null)
        mediaPlayer.pause()
        mediaPlayer.seekTo(0)
        abandonAudioFocus()
    }

    fun startFitnessDetection() {
        // Example: after onResume with isCheckFinish false the status is 3, so the first call only
        // sets it to 0 and the next call starts the check.
        if (fitnessModel.detectionStatus == 3) {
            fitnessModel.changeDetectionStatus(0)
            return
        }
        val deviceInfo = getDeviceModel()?.deviceInfo
        if (getDeviceModel()?.isDeviceConnected == true && deviceInfo != null) {
            // Posted before the command is sent and cancelled only by resetState, so if it is
            // still pending after 10000 ms it reports 277 and sets status 0.
            handler.postDelayed({
                detectionErrorRet.value = 277
                Logger.i(TAG, "setListener: timeout")
                fitnessModel.changeDetectionStatus(0)
            }, 10000L)
            requestAudioFocus()
            mediaPlayer.play()
            isChecking = true
            fitnessModel.changeDetectionStatus(1)
            fitnessModel.resetCheckState()
            mStartTime = System.currentTimeMillis()
            IDeviceSetting.getInstance().getFunctionConfig(deviceInfo)?.setSwitch(deviceInfo,
                true, 5, object: ICmdSendResult {
                    override fun getResult(result: DeviceCmdResult<CommandBase>) {
                        Logger.i(TAG, "getResult: $result")
                        val data = result.result
                        if (data != null) {
                            Logger.i(TAG, "status: ${data.status}")
                            // Status 9 from the device is handled as a failure: the error code is
                            // published and isChecking is cleared, so onPause will not send the
                            // stop command.
                            if (data.status == 9) {
                                isChecking = false
                                detectionErrorRet.value = result.error?.code
                                return
                            }
                            // isChecking is already set when detection starts, so a pause before the
                            // reply arrives still sends the stop command and runs resetState.
                            isChecking = true
                            isCheckFinish = false
                        } else {
                            isChecking = false
                            detectionErrorRet.value = result.error?.code
                        }
                    }
                })
        } else {
            ToastUtil.showToast(R.string.device_settings_device_not_connected)
        }
    }
}
