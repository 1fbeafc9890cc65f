/*
 * Downloads a queue of recordings from the connected earphone one at a time, writes each to the
 * app's external files directory and stores a matching row in the settings database.
 * addDownloadData fills the queue and the expected total, and registerCallBack must run before
 * startDownLoad so that incoming chunks reach downloadStatus. Status 1 buffers a chunk, status 0
 * calls merge, and status 2 stops the run. merge saves the file and database row on an io thread,
 * then on the main thread requests the next record unless the all-complete status has been posted.
 * Progress and completion are published on the LiveDataBus key STATUS_NOTIFY.
 */
package com.mi.earphone.settings.ui.voicetranslation

import android.os.Bundle
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.AudioRecordProperties
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.getRecordFormatString
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.database.DeviceSettingsDatabase
import com.mi.earphone.statistics.export.IOnetrack
import com.mi.earphone.statistics.export.getBaseReportParamsMap
import com.mi.earphone.statistics.export.getInstance
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.extensions.io
import com.xiaomi.fitness.common.extensions.main
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.TimeUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.LinkedList

class HeadsetStorageVM : AbsViewModel() {

    /**
     * Record being transferred, taken from the head of downloadList by downloadRequest and read
     * again by merge, saveDb and reportRecordDownload.
     */
    private var mCurrentDownloadData: AudioRecordProperties? = null
    /**
     * Progress across the whole queue, shown against mTotalLength; it is reset only by
     * downLoadFinish.
     */
    var mCurrentLength = 0
    /**
     * Full byte count of the chunks of the current record, used to size the merge buffer exactly.
     */
    private var mSingleRecordLength = 0
    var mTotalLength = 0
    var isTransmitting: Boolean = false
    private val dataByteList = mutableListOf<ByteArray>()
    /**
     * Written by saveFile and read right after it in merge to decide whether to store the row and
     * continue.
     */
    private var mFileSaved = false

    /**
     * Captured once at construction, so a device switched later is not picked up.
     */
    var deviceModel: DeviceModel? = DeviceManager.getInstance().currentActiveDeviceModel
    val downloadList = LinkedList<AudioRecordProperties>()
    val mRecordList: MutableList<AudioRecordProperties> = ArrayList()

    companion object {
        const val TAG = "HeadsetStorageVM"
        const val STATUS_NOTIFY = "download_status"
        const val STATUS_ALL_COMPLETE = 3
    }

    fun startDownLoad() {
        downloadRequest()
    }

    fun isDeviceConnected(): Boolean {
        return deviceModel?.isDeviceConnected == true
    }

    fun registerCallBack() {
        IDeviceSetting.getInstance().bigDataTramsfer()?.registerCallBack {
            recordId, status, data, failedReason -> downloadStatus(recordId, status, data, failedReason)
        }
    }

    override fun attach(savedInstanceState: Bundle?) {
    }

    fun clear() {
        IDeviceSetting.getInstance().bigDataTramsfer()?.removeCallBack()
    }

    fun loadBattery() {
        if (isDeviceConnected()) {
            IDeviceSetting.getInstance().getElectricInfo(deviceModel?.deviceInfo)
        }
    }

    fun loadRecordData() {
        if (isDeviceConnected()) {
            IDeviceSetting.getInstance().updateDeviceConfig(
                deviceModel?.deviceInfo,
                70,
                69
            )
        }
    }

    /**
     * Polls one record, so each call starts exactly one transfer, and the next starts only after
     * merge succeeds.
     */
    private fun downloadRequest() {
        if (downloadList.isNotEmpty()) {
            mCurrentDownloadData = downloadList.poll()
            if (null == mCurrentDownloadData) return
            Logger.i(TAG, "downloadRequest $mCurrentDownloadData")
            // Clears the previous record's chunks so this record's file holds only its own data.
            dataByteList.clear()
            mSingleRecordLength = 0
            isTransmitting = true
            IDeviceSetting.getInstance().bigDataTramsfer()?.sendStartRequest(
                deviceModel?.deviceInfo,
                mCurrentDownloadData?.recordId,
                0x02,
                mCurrentDownloadData?.recordSource
            )
            reportRecordDownload()
        }
    }

    private fun downloadStatus(recordId: Int?, status: Int?, data: ByteArray?, failedReason: Int?) {
        Logger.i(TAG, "downloadStatus recordId=$recordId,status=$status,dataLength=${data?.size},failedReason=$failedReason")
        if (recordId == null) return
        // Each status-1 chunk posts 1 on the bus, which overwrites an earlier STATUS_ALL_COMPLETE
        // that merge would otherwise treat as finished.
        when (status) {
            // 传输中，保存数据
            1 -> {
                if (null == data) return
                // Progress drops 42 bytes per chunk while the buffer keeps whole chunks, so a
                // 1042-byte chunk adds 1000 here and 1042 to mSingleRecordLength.
                mCurrentLength += (data.size - 42)
                mSingleRecordLength += data.size
                dataByteList.add(data)
                Logger.d(TAG, "STATUS_TRANSFERING mCurrentLength=$mCurrentLength,mSingleRecordLength=$mSingleRecordLength,mTotalLength=$mTotalLength")
                LiveDataBus.get().with(STATUS_NOTIFY).setValue(status)
            }
            0 -> {
                // When the queue is already empty, completion is posted before merge, so merge
                // saves this last record but does not request another.
                if (downloadList.isEmpty()) {
                    downLoadFinish()
                    LiveDataBus.get().with(STATUS_NOTIFY).setValue(STATUS_ALL_COMPLETE)
                }
                merge()
            }

            // Ends the run while the remaining records stay in downloadList, so a later
            // startDownLoad resumes with the next one.
            2 -> {
                Logger.i(TAG, "failed retry download $mCurrentDownloadData")
                // 失败不自动重试
                downLoadFinish()
            }
        }
    }

    private fun merge() {
        // The capacity equals the sum of the chunk sizes, so the puts never overflow and array()
        // is completely filled.
        val buffer = ByteBuffer.allocate(mSingleRecordLength)
        dataByteList.forEach { buffer.put(it) }
        val recordFormatString =
            getRecordFormatString(mCurrentDownloadData?.recordFormat)
        // Two records with the same date string share a file name, and the later save overwrites
        // the earlier file.
        val recordName =
            TimeUtils.getDateString(mCurrentDownloadData?.recordStart ?: 0L) + "." + recordFormatString
        io {
            saveFile(buffer.array(), recordName)
            // Copied before switching to main so the main block acts on this save's result.
            val saved = mFileSaved
            if (saved) saveDb()
            main {
                // A failed save stops the chain without storing a row.
                if (!saved) {
                    downLoadFinish()
                } else if (LiveDataBus.get().with(STATUS_NOTIFY).value != STATUS_ALL_COMPLETE) {
                    downloadRequest()
                }
            }
        }
    }

    fun downLoadFinish() {
        mCurrentLength = 0
        isTransmitting = false
    }

    private fun reportRecordDownload() {
        // Skips the report when no base parameter map is available.
        val map = getBaseReportParamsMap("887.4.0.1.37791")?:return
        map["name"] = "earphone_record_store_click"
        map["day"] = mCurrentDownloadData?.recordStart ?: -1L
        map["duration_sec"] = mCurrentDownloadData?.recordTime ?: -1
        map["type"] = mCurrentDownloadData?.recordType ?: -1
        IOnetrack.getInstance().reportData("click_v3", map)
    }

    /**
     * Runs inside merge's io block after a successful save; recordType 1 and 2 pick their own
     * titles, and any other value gets the live-record title.
     */
    private suspend fun saveDb() {
        val data = AudioRecordData(
            mCurrentDownloadData?.recordStart ?: 0L,
            deviceModel?.address ?: "",
            4,
            when (mCurrentDownloadData?.recordType) {
                1 -> R.string.device_settings_audio_title.getString()
                2 -> R.string.device_settings_audio_video_record.getString()
                else -> R.string.device_settings_audio_live_record.getString()
            },
            mCurrentDownloadData
        )
        DeviceSettingsDatabase.getInstance().audioRecordDao.insert(data)
    }

    private fun saveFile(dataArray: ByteArray, fileName: String) {
        Logger.i(TAG, "saveFile fileName=$fileName")
        val dir = getApplication().getExternalFilesDir("/AudioRecordData")
        // getExternalFilesDir can return null when external storage is unavailable.
        if (null != dir && !dir.exists()) {
            dir.mkdir()
        }

        val record = File(dir, fileName)
        var outputStream: FileOutputStream? = null
        // Starts as false and becomes true only after a complete write, so any exception leaves it
        // false.
        mFileSaved = false
        try {
            if (!record.exists()) {
                record.createNewFile()
            }
            outputStream = FileOutputStream(record)
            outputStream.write(dataArray)
            mFileSaved = true
        } catch (e: FileNotFoundException) {
            Logger.i(TAG, "saveFile FileNotFoundException")
            e.printStackTrace()
        } catch (e: IOException) {
            Logger.i(TAG, "saveFile IOException")
            e.printStackTrace()
        } finally {
            try {
                outputStream?.close()
            } catch (e: IOException) {
                // A failed close also counts as a failed save.
                mFileSaved = false
                e.printStackTrace()
            }
            if (!mFileSaved) {
                // Removes a partial or empty file so that only complete recordings remain on disk.
                record.delete()
            }
        }
    }

    /**
     * Replaces the whole queue and recomputes the total, but leaves mCurrentLength untouched until
     * downLoadFinish.
     */
    fun addDownloadData(dataList: List<AudioRecordProperties>) {
        downloadList.clear()
        mTotalLength = 0
        dataList.forEach {
            mTotalLength += it.recordLength
            Logger.i(TAG, "addDownloadData $it")
            downloadList.addLast(it)
        }
        Logger.i(TAG, "addDownloadData mTotalLength=$mTotalLength")
    }
}
