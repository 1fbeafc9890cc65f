/*
 * Runs an ear-canal fit check on the active earphone. startFitnessDetection sends a turn-on
 * command through the device's function config, arms a 10-second timeout on the main-thread
 * handler, and keeps status codes in step in both fitnessModel and statusLiveData.
 * startPlayingTestAudio takes transient audio focus and plays a looping raw clip that attach has
 * already prepared. A headset profile proxy from getProfileProxy lets isCalling ask whether
 * headset audio is up. onPause sends the turn-off command and resets, onResume puts an unfinished
 * check back to status 0, and onCleared releases the player and drops pending callbacks.
 */
package com.mi.earphone.settings.ui.earcanaldetect

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.MediaItem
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
import com.mi.earphone.settings.ui.isLeAudio
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.common.utils.ToastUtil

class EarCanalDetectionViewModel : AbsViewModel() {

    @delegate:SuppressLint("StaticFieldLeak")
    val fitnessModel: EarCanalDetectionModel by lazy {
        EarCanalDetectionModel()
    }

    /**
     * Read once when the view model is built, so it does not follow a later change of active
     * device, unlike the getDeviceModel() calls elsewhere.
     */
    val deviceExt: MiEarphoneDeviceInfo? = getDeviceModel()?.deviceInfo

    /**
     * Receives 277 when the detection timeout posted in startFitnessDetection fires.
     */
    val detectionErrorRet = MutableLiveData<Int?>()

    /**
     * Holds the detection timeout; removeCallbacksAndMessages(null) in resetState and onCleared is
     * what cancels it.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Becomes true only after the device replies with a status other than 9; stopCheck and onPause
     * both depend on it.
     */
    var isChecking = false
    var isCheckFinish = false

    var mStartTime: Long = 0

    /**
     * Lock for writes to mBluetoothHfp from the profile service callbacks.
     */
    private var mObject: Any = Any()

    val earBudsInEarLiveData: MutableLiveData<Boolean> = MutableLiveData(false)


    /**
     * 检测状态
     */
    val statusLiveData: MutableLiveData<Int> = MutableLiveData(0)

    /**
     * One player is reused across runs: attach prepares it, resetState pauses and rewinds it, and
     * onCleared releases it.
     */
    private val mediaPlayer = ExoPlayer.Builder(AppUtil.getApp()).build()

    private val afChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        Logger.i(TAG, "OnAudioFocusChangeListener: $focusChange")
    }

    /**
     * The {@link BluetoothProfile} object used to control the Headset Service
     */
    private var mBluetoothHfp: BluetoothHeadset? = null

    private val mBluetoothHfpListener: BluetoothProfile.ServiceListener =
        object : BluetoothProfile.ServiceListener {
            override fun onServiceConnected(
                profile: Int,
                proxy: BluetoothProfile?
            ) {
                synchronized(mObject) {
                    // A proxy that is not a BluetoothHeadset leaves the field null, so isCalling
                    // then returns false.
                    mBluetoothHfp = proxy as? BluetoothHeadset
                }
            }

            override fun onServiceDisconnected(profile: Int) {
                synchronized(mObject) {
                    // Closes and clears the proxy, so isCalling returns false until
                    // getProfileProxy connects again.
                    closeProfileProxy()
                }
            }
        }


    private var audioManager: AudioManager =
        AppUtil.getApp().getSystemService(Context.AUDIO_SERVICE) as AudioManager

    private fun abandonAudioFocus() {
        audioManager.abandonAudioFocus(afChangeListener)
    }

    /**
     * Runs block only when the current device is connected and has device info; otherwise it shows
     * the not-connected toast.
     */
    private fun checkDeviceConnected(block: (MiEarphoneDeviceInfo) -> Unit) {
        val deviceInfo = getDeviceModel()?.deviceInfo
        if (getDeviceModel()?.isDeviceConnected == true && deviceInfo != null) {
            block.invoke(deviceInfo)
        } else {
            ToastUtil.showToast(R.string.device_settings_device_not_connected)
        }
    }

    private fun requestAudioFocus() {
        val focusRequest = audioManager.requestAudioFocus(
            afChangeListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
        )

        // A refused focus request is only logged; startPlayingTestAudio still starts playback.
        if (focusRequest != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Logger.e(TAG, "request Audio Focus result = $focusRequest")
        }
    }

    private fun stopCheck() {
        // The turn-off command is sent only after a start was acknowledged; its result is only
        // logged.
        if (!isChecking) return
        getDeviceModel()?.deviceInfo?.let { deviceInfo ->
            IDeviceSetting.getInstance().getFunctionConfig(deviceInfo)
                ?.turnOnEarCanalFitDetection(deviceInfo, false, object : ICmdSendResult {
                    override fun getResult(result: DeviceCmdResult<CommandBase>) {
                        Logger.i(TAG, "stopFitnessDetection $result")
                    }
                })
        }
    }

    override fun attach(savedInstanceState: Bundle?) {
        // repeat the test audio
        mediaPlayer.setRepeatMode(1)
        val rawUri: Uri = RawResourceDataSource.buildRawResourceUri(R.raw.fitness_detect)
        val mediaItem = MediaItem.fromUri(rawUri)

        mediaPlayer.setMediaItem(mediaItem)
        // Preparing here lets play() start without loading, so attach must run before
        // startPlayingTestAudio.
        mediaPlayer.prepare()
    }

    @SuppressLint("MissingPermission")
    fun closeProfileProxy() {
        val bluetoothManager = getApplication().getSystemService(Context.BLUETOOTH_SERVICE)
                as? BluetoothManager
        val adapter = bluetoothManager?.adapter
        // Does nothing when no proxy is held; clearing the field stops a second close of the same
        // proxy.
        mBluetoothHfp?.let {
            adapter?.closeProfileProxy(BluetoothProfile.HEADSET, it)
            mBluetoothHfp = null
        }
    }

    fun getDeviceModel(): DeviceModel? {
        return DeviceManager.getInstance().currentActiveDeviceModel
    }

    fun getProfileProxy() {
        val bluetoothManager = getApplication().getSystemService(Context.BLUETOOTH_SERVICE)
                as? BluetoothManager
        val adapter = bluetoothManager?.adapter
        // The proxy arrives later in mBluetoothHfpListener; if the adapter is off, none is
        // requested and mBluetoothHfp stays null.
        if (adapter?.isEnabled == true) {
            adapter.getProfileProxy(
                getApplication(),
                mBluetoothHfpListener,
                BluetoothProfile.HEADSET
            )
        }
    }

    @SuppressLint("MissingPermission")
    fun isCalling(): Boolean {
        // Returns false without the Android S Bluetooth permission, for LE Audio devices, or when
        // no classic device is found; otherwise asks the headset proxy whether audio is connected.
        if (!isBluetoothPermissionGrantedForS()) return false
        if (isLeAudio()) return false
        val deviceInfo = getDeviceModel()?.deviceInfo
        val mBluetoothDeviceExt = deviceInfo?.mBluetoothDeviceExt
        val bluetoothDevice: BluetoothDevice? = mBluetoothDeviceExt?.getDeviceByChannel()
        if (bluetoothDevice == null) {
            return false
        }
        return mBluetoothHfp?.isAudioConnected(bluetoothDevice) ?: false
    }

    override fun onCleared() {
        super.onCleared()
        // resetState pauses and seeks the player, so it must run before release.
        resetState()
        mediaPlayer.release()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // stopCheck runs before resetState because resetState clears isChecking, which stopCheck
        // checks.
        stopCheck()
        if (isChecking) {
            resetState()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // If isCheckFinish is false, model and LiveData both go back to status 0.
        if (!isCheckFinish) {
            fitnessModel.changeDetectionStatus(0)
            statusLiveData.value = 0
        }
    }

    fun resetState() {
        isChecking = false
        handler.removeCallbacksAndMessages(null)
        mediaPlayer.pause()
        mediaPlayer.seekTo(0L)
        abandonAudioFocus()
    }

    fun startFitnessDetection() {
        // From status 4 the flow moves to status 1 without sending a command or arming a timeout.
        if (fitnessModel.detectionStatus == 4) {
            fitnessModel.changeDetectionStatus(1)
            statusLiveData.value = 1
            return
        }

        val deviceInfo = getDeviceModel()?.deviceInfo
        if (getDeviceModel()?.isDeviceConnected == true && deviceInfo != null) {

            // Posted before the command. Unless resetState or onCleared removes it within 10,000
            // ms, it sets error 277 and status 1, even if the device has replied.
            handler.postDelayed({
                detectionErrorRet.setValue(277)
                Logger.i(TAG, "setListener: timeout")
                fitnessModel.changeDetectionStatus(1)
                statusLiveData.value = 1
            }, 10 * 1000L)
            // 检测中
            fitnessModel.changeDetectionStatus(2)
            // Status 2 is set in the model and the LiveData together, before the command is sent.
            statusLiveData.value = 2

            fitnessModel.resetCheckState()

            // 开始检测
            mStartTime = System.currentTimeMillis()
            IDeviceSetting.getInstance().getFunctionConfig(deviceInfo)
                ?.turnOnEarCanalFitDetection(deviceInfo, true, object : ICmdSendResult {
                    override fun getResult(result: DeviceCmdResult<CommandBase>) {
                        Logger.i(TAG, "getResult: $result")
                        val commandResult = result.result
                        if (commandResult != null) {
                            Logger.d(TAG, "status=${result.result?.getStatus()}")
                            // A status of 9 leaves both flags unchanged; the timeout still stays
                            // pending.
                            if (commandResult.status != 9) {
                                isChecking = true
                                isCheckFinish = false
                            }
                        }
                    }
                })
        } else {
            // Nothing is armed or sent when no connected device with info is present.
            ToastUtil.showToast(R.string.device_settings_device_not_connected)
        }
    }

    fun startPlayingTestAudio() {
        // Focus is taken before playback starts; resetState gives it back through
        // abandonAudioFocus.
        requestAudioFocus()
        mediaPlayer.play()
    }

    companion object {
        private const val TAG = "FitDetectionViewModel"
    }

}
