/*
 * Holds one recorded audio summary loaded from the local database. It lets the user start a
 * summary job through SummaryManager and export the summary text to a file shared through a
 * chooser. After getSummaryStatus fills audioData, startSummary commits the task and startTimer
 * runs a main-looper handler that advances a displayed progress value. SummaryManager reports back
 * through the callback registered in attach; statuses 3 and 4 stop the timer and reset progress,
 * and every report is published on statusChanged. Progress still above zero is saved to
 * preferences when the view model is cleared.
 */
package com.mi.earphone.settings.ui.voicetranslation

import com.mi.earphone.settings.ui.voicetranslation.summary.AudioRecordSummary
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData

import com.mi.earphone.settings.R
import com.mi.earphone.settings.database.DeviceSettingsDatabase
import com.mi.earphone.settings.util.DeviceSettingsPreference
import com.xiaomi.fitness.account.extensions.getInstance
import com.xiaomi.fitness.account.manager.AccountManager
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.common.extensions.application
import com.xiaomi.fitness.common.extensions.io
import com.xiaomi.fitness.common.extensions.isNetworkAvailable
import com.xiaomi.fitness.common.extensions.main
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.common.utils.TimeUtils
import com.xiaomi.fitness.common.utils.ToastUtil

import java.io.File

import kotlinx.coroutines.delay

class AudioSummaryVM : AbsViewModel() {

    companion object {
        private const val TAG = "AudioSummaryVM"

        const val RECORD_INFOMATION_URL = "https://wear.example/html/general/index.html#/n75icp"

        const val COMPLIANCE_NOMAL = 0
        const val COMPLIANCE_MULTIPLE_VIOLATIONS = 1
        const val COMPLIANCE_BAN = 2

        const val XIAOAI_FAILED_CODE = 407
    }


    /**
     * Only set by getSummaryStatus; the export, start and timer methods return early while it is
     * null.
     */
    private var audioData: AudioRecordSummary? = null

    val dataChanged = MutableLiveData<AudioRecordSummary>()

    /**
     * -1 means the last callback carried no compliance value, or none has arrived yet.
     */
    var mCompliance = -1

    var aiCode: Int? = null

    val statusChanged = MutableLiveData<SummaryStatus>()

    val progressChanged = MutableLiveData<Int>()

    /**
     * Shared by the timer runnable, the status callback and onCleared.
     */
    var progress = 0

    /**
     * Stops startTimer from posting the runnable a second time, so only one timer chain runs.
     */
    private var isHandlerStart = false

    private val mHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * The text is written on the IO dispatcher and shared back on main, so the file is complete
     * before the chooser opens. The name comes from the record time, so exporting the same record
     * reuses one file name.
     */
    fun downLoadSummary(context: Context) {
        val encodeValue = audioData?.summaryContent ?: return
        val file = File(
            application.getExternalFilesDir("/AudioRecordData"),
            "${TimeUtils.getDateString(audioData!!.time)}_summary.txt"
        )
        if (file.exists()) {
            file.deleteOnExit()
        }
        file.createNewFile()
        io {
            file.writeText(encodeValue)
            main {
                shared(context, file.path)
            }
        }
    }


    fun getSummaryStatus(time: Long?) {
        // A null time leaves audioData untouched. postValue is used because the query runs off the
        // main thread.
        time ?: return
        io {
            audioData = DeviceSettingsDatabase.getInstance().audioRecordSummaryDao.queryAudioRecordSummary(time)
            dataChanged.postValue(audioData)
        }
    }


    /**
     * Repeated division by 58 yields digits least significant first, hence the final reverse. For
     * example, id 59 gives 59 % 58 = 1, then 1 % 58 = 1, so the result is "22". A missing or zero
     * id gives an empty string.
     */
    fun getUserIdBase58(): String {
        val alphabet = "123456789abcdefghijkmnopqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ"
        var num = (AccountManager.getInstance().getUserId()?.toLong() ?: 0L)
        val sb = StringBuilder()
        while (num > 0) {
            sb.append(alphabet[(num % 58).toInt()])
            num /= 58
        }
        return sb.reverse().toString()
    }


    override fun attach(savedInstanceState: Bundle?) {
        // The callback is removed again in onCleared.
        SummaryManager.addCallBack(this::summaryStatusCallBack)
    }

    override fun onCleared() {
        // Progress 0 means no run is under way or the last one ended, so nothing is stored.
        if (progress > 0) {
            DeviceSettingsPreference.setSummaryProgress(audioData?.time, progress)
        }

        super.onCleared()
        SummaryManager.removeCallBack()
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * The network is checked first, then capacity. On success, status 2 is pushed at once, before
     * the manager reports anything. Every path ends with a toast.
     */
    fun startSummary() {
        val summaryData = audioData ?: return
        val msgId = if (!isNetworkAvailable()) {
            R.string.common_no_network
        } else if (!SummaryManager.canAddData()) {
            R.string.device_settings_summary_limit
        } else {
            SummaryManager.commitTask(summaryData)
            statusChanged.value = SummaryStatus(2, summaryData.time, null, null)
            R.string.device_settings_summary_in_progress
        }
        ToastUtil.showToast(msgId)
    }

    /**
     * The first tick arrives 1.5 s after the call; further calls while the chain runs do nothing.
     */
    fun startTimer() {
        if (audioData == null) return
        if (!isHandlerStart) {
            mHandler.postDelayed(mRunnable, 1500)
            isHandlerStart = true
        }
    }

    private fun stopTimer() {
        if (isHandlerStart) {
            mHandler.removeCallbacks(mRunnable)
            isHandlerStart = false
        }
    }

    // Advances the shown progress in random steps every 1.5 s until it reaches 99.
    private val mRunnable = object : Runnable {
        override fun run() {
            // For example, from 95 a step of 6 gives 101, which is clamped to 99 and ends the
            // chain.
            progress += (1..7).random()
            if (progress > 99) {
                progress = 99
                isHandlerStart = false
            } else {
                mHandler.postDelayed(this, 1500)
            }
            progressChanged.value = progress
        }
    }

    private fun summaryStatusCallBack(
        status: Int,
        time: Long,
        objName: String?,
        result: String?,
        compliance: Int?,
        aiCode: Int?
    ) {
        // Stored before notifying, so statusChanged observers can read them alongside the new
        // status.
        mCompliance = compliance ?: -1
        this.aiCode = aiCode
        // Let the progress show 99 for a moment before reporting the result.
        if (status == 3 && progress < 99) {
            progress = 99
            io {
                delay(2000)
                main {
                    notifyResult(status, time, objName, result)
                }
            }
        } else {
            notifyResult(status, time, objName, result)
        }
    }

    private fun notifyResult(status: Int, time: Long, objName: String?, result: String?) {
        if (status == 3 || status == 4) {
            stopTimer()
            progress = 0
        }
        statusChanged.value = SummaryStatus(status, time, objName, result)
    }

    private fun shared(context: Context, path: String) {
        Logger.i(TAG, "shared file= $path")

        // The URI uses the app's fileprovider authority, and NEW_TASK lets a non-Activity context
        // start the chooser.
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra(
                Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                    context, "${AppUtil.getApp().packageName}.fileprovider", File(path)
                )
            )
            type = "*/*"
        }
        context.startActivity(Intent.createChooser(shareIntent, "share"))
    }

    /**
     * status carries the codes passed from SummaryManager, plus 2, which startSummary sets locally
     * on commit.
     */
    data class SummaryStatus(val status: Int, val time: Long, val objName: String?, val content: String?)
}
