/*
 * Backs a history screen of translation recordings. It reads records from the settings database
 * for the current device address and a scene, and publishes them through LiveData. It also
 * prepares files for sharing: either a text transcript or the stored audio converted to m4a, built
 * on an IO coroutine. Every share first posts a loading LoadingStatus on the SHARE_LOADING_CHANGE
 * bus channel and ends with a non-loading one carrying the result path. Deleting removes the
 * database row first and then the audio file, named from the record time and format.
 */
package com.mi.earphone.settings.translate.translatehistory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import com.mi.earphone.audio.codec.ErrorType
import com.mi.earphone.audio.codec.IConvertAACResult
import com.mi.earphone.audio.di.IAudioSetting
import com.mi.earphone.audio.di.audioCodec
import com.mi.earphone.audio.di.getInstance
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.getRecordFormatString
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.settings.R
import com.mi.earphone.settings.database.DeviceSettingsDatabase
import com.mi.earphone.settings.translate.TranslateUtil
import com.mi.earphone.settings.ui.translate.LoadingStatus
import com.mi.earphone.settings.ui.translate.TypeDes
import com.mi.earphone.settings.ui.voicetranslation.AudioRecordData
import com.mi.earphone.settings.ui.voicetranslation.AudioTransManager
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.extensions.io
import com.xiaomi.fitness.common.extensions.main
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.common.utils.TimeUtils
import com.xiaomi.fitness.common.utils.ToastUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class TranslateHistoryVM : AbsViewModel() {
    var deviceModel: DeviceModel? = null
    /**
     * Read once from TranslateUtil when the view model is created; loadData takes the device
     * address from it.
     */
    var currentDeviceModel: DeviceModel? = TranslateUtil.currentDeviceModel

    val dataChanged = MutableLiveData<List<AudioRecordData>>()
    val singleDataChanged = MutableLiveData<AudioRecordData>()

    var type = ""
    /**
     * Wraps the path in a FileProvider content URI whose authority is the app package name plus
     * ".fileprovider". FLAG_ACTIVITY_NEW_TASK lets the chooser start from a non-activity context.
     * A null path returns without doing anything.
     */
    fun shared(context: Context, path: String?) {
        Logger.i("MobilePhoneStorageVM", "shared file= $path")
        if (path == null) return
        val intent = Intent(Intent.ACTION_SEND)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val uri = FileProvider.getUriForFile(context, "${AppUtil.getApp().packageName}.fileprovider", File(path))
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.type = "*/*"
        val chooser = Intent.createChooser(intent, "share")
        context.startActivity(chooser)
    }

    /**
     * With isSharedAudio false this writes a transcript; otherwise it shares or converts the
     * stored recording. Observers receive the resulting path on SHARE_LOADING_CHANGE.
     */
    fun shared(audioRecordData: AudioRecordData, isSharedAudio: Boolean = true) {
        LiveDataBus.get().with(SHARE_LOADING_CHANGE).value = LoadingStatus(true)
        if (!isSharedAudio) {
            // The transcript file is created on the calling thread before the IO work starts, so
            // its path is known when the result is posted.
            val file = File(getApplication().getExternalFilesDir("/tempData"), "${audioRecordData.title} ${TimeUtils.getDateString(audioRecordData.time)}.txt")
            if (file.exists()) file.delete()
            file.createNewFile()
            Logger.i(TAG, "shared file download start")
            io {
                val builder = StringBuilder()
                // With a scene set, each entry becomes content, translation and a blank line.
                // Entries a/A and b/B give "a\nA\n\nb\nB\n\n".
                if (audioRecordData.scene != null && audioRecordData.scene != -1) {
                    audioRecordData.contentList?.forEach { contentInfo ->
                        builder.append(contentInfo.content)
                        builder.append("\n")
                        builder.append(contentInfo.translation)
                        builder.append("\n")
                        builder.append("\n")
                    }
                } else {
                    // Group consecutive lines of the same speaker under one name header
                    var pre = -1
                    // Example: speaker 1 with x/X and y/Y, then speaker 2 (name U2) with z/Z,
                    // gives "U1:x\nX\ny\nY\n\nU2:z\nZ". Because pre starts at -1, the first header
                    // gets no leading blank lines.
                    audioRecordData.contentList?.forEach { contentInfo ->
                        val st = contentInfo.speakerId
                        val str = contentInfo.content
                        if (pre != st) {
                            if (pre != -1) {
                                builder.append("\n")
                                builder.append("\n")
                            }
                            builder.append("${contentInfo.userName}:")
                        } else {
                            builder.append("\n")
                        }
                        // Within one speaker, content and translation are appended with no newline
                        // after the translation, so a following line of the same speaker first
                        // starts a new line.
                        builder.append(str)
                        builder.append("\n")
                        builder.append(contentInfo.translation)
                        pre = st
                    }
                }
                file.writeText(builder.toString())
                main {
                    Logger.i(TAG, "shared file= download end")
                    // The non-loading status carries the transcript path for the observer to
                    // share.
                    LiveDataBus.get().with(SHARE_LOADING_CHANGE).value = LoadingStatus(false, file.path)
                }
            }
        } else {
            // Stored recordings are named by the formatted record time plus the format extension,
            // the same name deleteRecordFile derives.
            val file =
                getApplication().getExternalFilesDir("/AudioRecordData").toString() + "/" + "${TimeUtils.getDateString(audioRecordData.time)}.${getRecordFormatString(audioRecordData.recordData?.recordFormat)}"
            Logger.i(TAG, "audio format ${audioRecordData.recordData?.recordFormat}")
            // For format code 2 the stored file is posted directly and no conversion runs.
            if (audioRecordData.recordData?.recordFormat == 2) {
                LiveDataBus.get().with(SHARE_LOADING_CHANGE).value = LoadingStatus(false, file)
                return
            }
            // The conversion target in tempData is named by date only, so sharing the same record
            // again replaces the earlier file.
            val f = File(
                getApplication().getExternalFilesDir("/tempData"),
                "${TimeUtils.getDateString(audioRecordData.time)}.m4a"
            )
            if (f.exists()) f.delete()
            f.createNewFile()
            Logger.i(TAG, "shared audio convert start")
            io {
                // Both callbacks switch to main before touching the bus, since they may run off
                // the main thread.
                IAudioSetting.getInstance().audioCodec.encodeConvertAAC(file, f.path, object : IConvertAACResult {
                    override fun codecIsOver() {
                        Logger.i(TAG, "shared audio convert success")
                        main { LiveDataBus.get().with(SHARE_LOADING_CHANGE).value = LoadingStatus(false, f.path) }
                    }

                    override fun codecFail(errorType: ErrorType) {
                        Logger.i(TAG, "shared audio convert fail")
                        main {
                            // A null path tells observers the share produced no file.
                            LiveDataBus.get().with(SHARE_LOADING_CHANGE).value = LoadingStatus(false, null)
                            ToastUtil.showToast(R.string.device_settings_share_fail)
                        }

                    }

                })
            }
        }
    }

    override fun attach(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            // A missing "type" entry yields the string "null" here, because toString is called on
            // the nullable result.
            type = it.getString("type").toString()
            Logger.i(TAG, "attach: $type")
        }
    }

    /**
     * Returns true only when the audio file existed and was deleted. The database row is removed
     * even if the file is missing. runBlocking blocks the caller until that delete finishes.
     */
    fun deleteRecordFile(audioRecordData: AudioRecordData?): Boolean {
        audioRecordData ?: return false
        runBlocking(Dispatchers.IO) {
            DeviceSettingsDatabase.getInstance().audioRecordDao.delete(audioRecordData)
        }
        val fileName = "${
                TimeUtils.getDateString(
                    audioRecordData.time
                )
            }.${getRecordFormatString(audioRecordData.recordData?.recordFormat)}"
        Logger.i(TAG, "deleteRecordFile file= $fileName")
        val f = File(getApplication().getExternalFilesDir("/AudioRecordData"), fileName)
        if (f.exists()) {
            return f.delete()
        }
        return false
    }

    /**
     * Queues each record with status 2 and a non-empty fdsName in AudioTransManager, keyed by its
     * time. startHandler is called even when nothing was queued.
     */
    fun getStatus(dataList: List<AudioRecordData>) {
        for (data in dataList) {
            if (data.status == 2 && !data.fdsName.isNullOrEmpty()) {
                AudioTransManager.instance
                    .addData(data.time, data.fdsName!!)
            }
        }
        AudioTransManager.instance.startHandler()
    }

    /**
     * postValue is used because the query runs on an IO coroutine. With no device address, an
     * empty list is posted instead of querying.
     */
    fun loadData(type: TypeDes) {
        io {
            val address = currentDeviceModel?.address
            if (address.isNullOrEmpty()) {
                dataChanged.postValue(emptyList())
            } else {
                val dataList = DeviceSettingsDatabase.getInstance().audioRecordDao
                    .querySimultaneousTranslate(address, type.scene)
                dataChanged.postValue(dataList)
            }
        }
    }

    fun loadSingleData(time: Long) {
        io {
            // When no record matches the time, nothing is posted and singleDataChanged keeps its
            // previous value.
            val audioRecord = DeviceSettingsDatabase.getInstance().audioRecordDao.queryAudioRecord(time) ?: return@io
            Logger.i("MobilePhoneStorageVM", "loadSingleData $audioRecord")
            singleDataChanged.postValue(audioRecord)
        }
    }

    companion object {
        const val TAG = "TranslateHistoryVM"
        /**
         * Channel key shared by the sender here and the observers of share progress.
         */
        const val SHARE_LOADING_CHANGE = "share_loading_change"
    }
}
