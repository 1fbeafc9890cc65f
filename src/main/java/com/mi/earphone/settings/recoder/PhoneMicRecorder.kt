/*
 * Records from the phone microphone through AudioRecordUtil, reporting each chunk with its elapsed
 * time to the listener and feeding it to the shared audio codec under id 3. registerCallBack
 * starts that codec's encoder with a callback whose output is posted to the main thread as
 * onRecordTranscode, and onClear stops it. Capture start and stop are published as true and false
 * on the ON_PHONE_STATUS_CHANGED LiveDataBus channel.
 */
package com.mi.earphone.settings.recoder

import android.os.Handler
import android.os.Looper

import com.mi.earphone.audio.codec.AacCodec
import com.mi.earphone.audio.di.IAudioSetting
import com.mi.earphone.audio.di.getInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.util.AudioRecordUtil
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.extensions.application
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.NetUtil
import com.xiaomi.fitness.common.utils.ToastUtil

class PhoneMicRecorder {
    companion object {
        const val TAG = "PhoneMicRecorder"
        const val ON_PHONE_STATUS_CHANGED = "livedata_phone_record"
    }

    private var audioRecordUtil: AudioRecordUtil? = null
    private var aacCodec: AacCodec? = null
    private var onRecordChangeListener: OnRecordChangeListener? = null

    private var totalByte = 0
    @Volatile
    private var isRecording: Boolean = false
    private val handler = Handler(Looper.getMainLooper())

    fun onClear() {
        IAudioSetting.getInstance().getAudioCodec().stopEncoder(3)
    }

    fun registerCallBack() {
        IAudioSetting.getInstance().getAudioCodec().startEncoder(3) { status, data, _ -> encodeData(status ?: 0, data) }
    }

    /**
     * Only status 1 with non-null data reaches the listener; other results are just logged.
     */
    private fun encodeData(status: Int, pcmData: ByteArray?) {
        Logger.i(TAG, "pcmData status=$status, ${pcmData?.size ?: 0}")
        if (status == 1) {
            if (pcmData != null) {
                handler.post {
                    onRecordChangeListener?.onRecordTranscode(pcmData)
                }
            }
        }
    }

    fun setOnRecordChangeListener(onRecordChangeListener: OnRecordChangeListener) {
        this.onRecordChangeListener = onRecordChangeListener
    }

    /**
     * Without network it shows a toast, reports onStartFail and creates no recorder. Otherwise
     * each call creates a new recorder and restarts the byte count.
     */
    fun startRecord(){
        if (!NetUtil.getNetWorkAvailable(application)) {
            ToastUtil.showToast(application.getString(R.string.common_no_network))
            onRecordChangeListener?.onStartFail()
            return
        }

        audioRecordUtil = AudioRecordUtil()
        totalByte = 0
        audioRecordUtil?.onRecordListener = object : AudioRecordUtil.OnRecordListener {
            override fun isStart() {
                isRecording = true
                LiveDataBus.get().with(ON_PHONE_STATUS_CHANGED).postValue(true)
            }

            override fun readByte(audioData: ByteArray, size: Int) {
                // Chunks arriving before isStart or after stop are ignored. totalByte accumulates
                // over the whole recording and is turned into the elapsed time.
                if (isRecording.not()) return
                totalByte += size
                val time = audioRecordUtil!!.getDuration(totalByte)
                onRecordChangeListener?.onRecording(time, audioData)
                IAudioSetting.getInstance().getAudioCodec().inputData(3, audioData)
            }

            override fun stop() {
                isRecording = false
                LiveDataBus.get().with(ON_PHONE_STATUS_CHANGED).postValue(false)
            }
        }
        audioRecordUtil?.startRecord()
    }

    fun stopRecord() {
        audioRecordUtil?.stopRecord()
    }

    /**
     * Reads the recorder's own flag, not the private field, and is null when no recorder was ever
     * created.
     */
    fun isRecording() = audioRecordUtil?.isRecording
}
