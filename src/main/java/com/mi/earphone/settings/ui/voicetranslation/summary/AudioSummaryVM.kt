/*
 * Drives a summary screen for one stored audio recording. It loads the record from the database by
 * its time, submits it to SummaryManager, and turns the manager's status callbacks into LiveData
 * updates. While a summary runs, a main-thread Handler moves a simulated progress value toward 99
 * until a status of 3 or 4 resets it. attach must run before any callbacks arrive, and
 * getSummaryStatus must have filled audioData before startTimer or startSummary do anything.
 * Finished text can be exported to a file and shared, and onCleared saves any unfinished progress.
 */
package com.mi.earphone.settings.ui.voicetranslation.summary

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
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.extensions.getString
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
        const val XIAOAI_FAILED_CODE = 407
        const val COMPLIANCE_NOMAL = 0
        const val COMPLIANCE_MULTIPLE_VIOLATIONS = 1
        const val COMPLIANCE_BAN = 2

        const val RECORD_INFOMATION_URL = "https://watch.wearable.example/html/general/index.html#/n75icp"
    }

    /**
     * Holds the last compliance value from the callback, or -1 when the callback passed null.
     */
    var mCompliance = -1

    var audioData: AudioRecordSummary? = null

    var aiCode: Int? = null
    val statusChanged = MutableLiveData<SummaryStatus>()

    data class SummaryStatus(
        val status: Int,
        val time: Long,
        val objName: String?,
        val content: String?
    )

    val dataChanged = MutableLiveData<AudioRecordSummary>()
    /**
     * Loads the record on the IO dispatcher, so postValue is needed because the query runs off the
     * main thread. A null time skips the load and leaves audioData unchanged.
     */
    fun getSummaryStatus(time: Long?) {
        if(time == null) {
            return
        }
        io {
            val dao = DeviceSettingsDatabase.getInstance().audioRecordSummaryDao
            audioData = dao.queryAudioRecordSummary(time)
            dataChanged.postValue(audioData)
        }
    }

    val progressChanged = MutableLiveData<Int>()
    var progress = 0

    private var isHandlerStart = false

    private val mHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    // Simulated progress: advances by a random step until it reaches 99
    private val mRunnable = object : Runnable {
        override fun run() {
            // At 95, a step of 7 gives 102, which clamps to 99 and ends rescheduling. At 90, a
            // step of 3 gives 93, and another tick is posted 1.5 s later.
            progress += (1..7).random()
            if(progress > 99) {
                progress = 99
                isHandlerStart = false
            } else {
                mHandler.postDelayed(this, 1500)
            }
            progressChanged.value = progress
        }
    }

    fun startTimer() {
        if(audioData == null) {
            return
        }
        // The flag stops a second call from posting a duplicate runnable, which would double the
        // rate at which progress rises.
        if(!isHandlerStart) {
            mHandler.postDelayed(mRunnable, 1500)
            isHandlerStart = true
        }
    }

    private fun stopTimer() {
        if(isHandlerStart) {
            mHandler.removeCallbacks(mRunnable)
            isHandlerStart = false
        }
    }

    override fun attach(savedInstanceState: Bundle?) {
        // Registers the bound callback, which onCleared removes.
        SummaryManager.addCallBack(this::summaryStatusCallBack)
    }

    internal fun summaryStatusCallBack(
        status: Int,
        time: Long,
        objName: String?,
        result: String?,
        compliance: Int?,
        aiCode: Int?
    ) {
        this.mCompliance = compliance?: -1
        this.aiCode = aiCode
        // When status 3 arrives early, progress is pinned to 99, so the next pending tick clamps
        // and stops. The result is then shown two seconds later on the main thread.
        if(status == 3 && progress < 99) {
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

    internal fun notifyResult(status: Int, time: Long, objName: String?, result: String?) {
        // Status 3 or 4 stops the timer and resets progress to 0, so onCleared then has nothing to
        // save.
        if(status == 3 || status == 4) {
            stopTimer()
            progress = 0
            progressChanged.value = progress
        }
        audioData?.summaryContent = result

        audioData?.summaryStatus = status
        if(status == 3) {
            audioData?.isContentEdit = true
        }
        statusChanged.value = SummaryStatus(status, time, objName, result)
    }

    fun startSummary() {

        if(audioData == null) {
            return
        }

        val summaryManager = SummaryManager

        // Only the third branch submits the task and publishes status 2. The other two branches
        // only pick a toast message.
        ToastUtil.showToast(
            if(!isNetworkAvailable()) {
                R.string.common_no_network
            } else if(!summaryManager.canAddData()) {
                R.string.device_settings_summary_limit
            } else {
                summaryManager.commitTask(audioData)
                statusChanged.value = SummaryStatus(2, audioData!!.time, null, null)
                R.string.device_settings_summary_in_progress
            }
        )
    }

    internal fun shared(context:Context, path: String) {
        Logger.i(TAG,"shared file= $path")
        val it= Intent(Intent.ACTION_SEND)
        // NEW_TASK lets startActivity work from a non-activity context. The authority must match a
        // FileProvider declared under that name.
        it.flags =(Intent.FLAG_ACTIVITY_NEW_TASK)
        val uri=
            FileProvider.getUriForFile(context,"${AppUtil.getApp().packageName}.fileprovider",
                File(path)
            )
        it.putExtra(Intent.EXTRA_STREAM,uri)
        it.setType("*/*")
        context.startActivity(Intent.createChooser(it,"share"))
    }

    fun updateTranslateStatus(audioRecordSummary: AudioRecordSummary?) {
        if(audioRecordSummary == null) return
        // Copies only these three fields onto the loaded record, and does nothing when either
        // record is null.
        this.audioData?.isContentEdit = audioRecordSummary.isContentEdit
        this.audioData?.isTranslate = audioRecordSummary.isTranslate
        this.audioData?.summaryTranslation = audioRecordSummary.summaryTranslation
    }

    override fun onCleared() {
        // Saves progress keyed by the record time. The handler is cleared last so that no tick
        // touches LiveData after the model is gone.
        if(progress > 0) {
            DeviceSettingsPreference.setSummaryProgress(audioData?.time, progress)
        }
        super.onCleared()
        SummaryManager.removeCallBack()
        mHandler.removeCallbacksAndMessages(null)
    }

    fun canCopySummary(): Boolean {
        // Before any status update arrives, the stored summaryStatus decides. After that, only the
        // latest published status counts.
        return (statusChanged.value == null && audioData?.summaryStatus == 3)
                || (statusChanged.value?.status == 3)
    }

    fun isSummarySuccess() = audioData?.summaryStatus == 3

    val userIdBase58: String
        get() {
            var longValue = AccountManager.getInstance().getUserId()?.toLong()?: 0L
            val base58Chars = "123456789abcdefghijkmnopqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray()

            val base58String = StringBuilder()
            // Repeated division by 58 emits digits least significant first, which is why the
            // result is reversed. For example, 59 gives remainder 1 ('2'), then 1 gives '2', so
            // the result is "22". A null or non-positive id appends nothing.
            while (longValue > 0) {
                val remainder = (longValue % 58).toInt()
                base58String.append(base58Chars[remainder])
                longValue /= 58
            }

            return base58String.reverse().toString()
        }

    fun downLoadSummary(context: Context) {
        // Returns early when there is no summary text. Otherwise the file is created here, written
        // on the IO dispatcher with the declaration text appended between dashes, and then shared
        // back on the main thread.
        val summary = audioData?.summaryContent ?: return
        val dir = getApplication().getExternalFilesDir("/AudioRecordData")
        val fileName = "${TimeUtils.getDateString(audioData!!.time)}_summary.txt"
        val file = File(dir, fileName)
        if(file.exists()) {
            file.deleteOnExit()
        }
        file.createNewFile()
        io {
            file.writeText("${summary}\n-----" + getString(R.string.device_settings_summary_declaration_new) + "-----")
            main {
                shared(context, file.path)
            }
        }
    }
}
