/*
 * Runs the summary flow for recorded audio. commitTask gets an upload URL, builds the record's
 * text, encrypts and uploads it, commits a summary task, and stores the returned object name in
 * downLoadMap under the record time. While that map is not empty, a main-looper Handler polls
 * getSummaryResult every 3 seconds. Each matched result is removed from the map, downloaded on an
 * io thread, parsed as SummaryResult and reported. Every outcome passes through statusChanged,
 * which invokes the single registered callback on the main thread and writes the status to the
 * summary row for that time.
 */
package com.mi.earphone.settings.ui.voicetranslation.summary

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.mi.earphone.settings.R
import com.mi.earphone.settings.database.DeviceSettingsDatabase
import com.mi.earphone.settings.net.getDeviceSettingsRequest
import com.mi.earphone.settings.ui.voicetranslation.AudioRecordData
import com.mi.earphone.settings.ui.voicetranslation.AudioTransManager
import com.mi.earphone.settings.ui.voicetranslation.GetUploadUrl
import com.mi.earphone.settings.ui.voicetranslation.SummaryResult
import com.xiaomi.fitness.common.extensions.io
import com.xiaomi.fitness.common.extensions.main
import com.xiaomi.fitness.common.extensions.isNetworkAvailable
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.TimeUtils
import com.xiaomi.fitness.common.utils.ToastUtil

object SummaryManager {
    private const val TAG = "SummaryManager"
    /**
     * Delay in milliseconds between summary polls, and before the first poll after a commit.
     */
    private const val QUERY_TIME_INTERVAL = 3000L
    /**
     * Only canAddData compares against this limit; addData and commitTask insert without checking
     * it.
     */
    private const val LIST_MAX_SIZE = 20
    const val STATUS_SUMMARY_NO_TRANS = 0
    const val STATUS_SUMMARY_TRANSING = 2
    const val STATUS_SUMMARY_SUCCESS = 3
    const val STATUS_SUMMARY_FAILED = 4
    /**
     * Keeps mRunnable from being posted twice. startHandler and commitTask set it, and stopHandler
     * clears it.
     */
    private var isHandlerStarted = false
    /**
     * Counts poll attempts in a row that had no network or failed. Any successful poll response
     * resets it to zero.
     */
    private var networkUnavailableNum = 0

    /**
     * Arguments are status, record time, object name, summary content, compliance and code. Only
     * one callback is held, so addCallBack replaces the previous one.
     */
    private var mCallBack: ((Int, Long, String?,String?, Int?, Int?) -> Unit)? = null

    fun addCallBack(callBack: ((Int, Long, String?,String?, Int?, Int?) -> Unit)) {
        mCallBack = callBack
    }

    fun removeCallBack() {
        mCallBack = null
        // Dropping the listener also asks the server to delete every summary already downloaded.
        removeSummaryResult()
    }

    private val mHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Maps a record time to the server object name still awaiting a result. The containsValue
     * checks keep names unique, but a new name under an existing time replaces the old one.
     */
    private val downLoadMap = HashMap<Long, String>(LIST_MAX_SIZE)
    /**
     * Names whose result was downloaded. A name leaves this list only when deleteSummary reports
     * success for it, so failed deletions are sent again on the next removeCallBack.
     */
    private val removeObjNameList = ArrayList<String>()

    private val mRunnable = object : Runnable {
        override fun run() {
            if (downLoadMap.isNullOrEmpty()) {
                stopHandler()
            } else {
                // Reposts before querying so the interval stays fixed. The loop ends only on a
                // later tick that finds the map empty, or through stopHandler.
                mHandler.postDelayed(this, QUERY_TIME_INTERVAL)
                getSummaryResult()
            }
        }
    }

    fun startHandler() {
        // With nothing pending the flag stays false, so a later call can still start polling.
        if (downLoadMap.isNullOrEmpty()) {
            return
        }
        if (!isHandlerStarted) {
            isHandlerStarted = true
            // post runs the first query at once, whereas commitTask waits one interval first.
            mHandler.post(mRunnable)
        }
    }

    fun stopHandler() {
        if (isHandlerStarted) {
            isHandlerStarted = false
            mHandler.removeCallbacks(mRunnable)
        }
    }


    fun addData(time: Long?, name: String?) {
        // Null arguments are ignored. A name already pending is skipped even under a different
        // time.
        if (time != null && name != null && !downLoadMap.containsValue(name)) {
            downLoadMap[time] = name
            Logger.i(TAG, "addData put key:" + TimeUtils.getDateString(time) + ",name=" + name)
        }
    }

    fun canAddData(): Boolean {
        return downLoadMap.size < LIST_MAX_SIZE
    }

    private fun isInValidMsg(getUploadUrl: GetUploadUrl): Boolean {
        // The method field is not checked here; only url, name, secret key and expiry must be
        // present.
        return getUploadUrl.url.isNullOrEmpty() || getUploadUrl.name.isNullOrEmpty() || getUploadUrl.secretKey.isNullOrEmpty() || getUploadUrl.expiresTime == null
    }

    fun commitTask(audioRecordSummary: AudioRecordSummary?) {
        if (audioRecordSummary == null) {
            return
        }
        if (!isNetworkAvailable()) {
            // Returns without calling statusChanged, so the stored status of the record is left as
            // it was.
            ToastUtil.show(R.string.common_no_network)
            return
        }
        getDeviceSettingsRequest().getSummaryUploadUrl(onSuccess = { getUploadUrl: GetUploadUrl ->
            // the secret key is not logged
            Logger.i(TAG, "getSummaryUploadUrl result:name=${getUploadUrl.name}")
            if (isInValidMsg(getUploadUrl)) {
                statusChanged(audioRecordSummary.time, STATUS_SUMMARY_FAILED)
                return@getSummaryUploadUrl
            }
            val secretKey = getUploadUrl.secretKey
            val name = getUploadUrl.name

            io {
                var content = ""
                var audioRecord: AudioRecordData? = null
                val time = audioRecordSummary.time
                // Translations are used only when the record has scene 1 and translate language
                // "cn". If no record exists for the time, the content stays empty and the empty
                // text is still encrypted.
                val isUseTranslate =
                    DeviceSettingsDatabase.getInstance().audioRecordDao.queryAudioRecord(time)
                        ?.let {
                            audioRecord = it
                            if (it.scene == 1 && it.translation?.translateLang == "cn") {
                                return@let true
                            }
                            false
                        } ?: false
                // Entries are concatenated with no separator.
                audioRecord?.contentList?.forEach {
                    if (isUseTranslate) {
                        content += it.translation
                    } else {
                        content += it.content
                    }
                }
                val dstUrl = AudioTransManager.instance
                    .encryptUrlSafe(content.toByteArray(), secretKey)
                // A null or empty encryption result marks the record failed, and nothing is
                // uploaded.
                if (!dstUrl.isNullOrEmpty()) {
                    if (AudioTransManager.instance
                            .uploadFile(getUploadUrl.url, getUploadUrl.method, dstUrl)
                    ) {
                        // The commit is sent only after the upload succeeds. It uses the same name
                        // and key that came with the upload URL.
                        getDeviceSettingsRequest().commitSummaryTask(name, secretKey, {
                            Logger.i(TAG, "commitSummaryTask result:$it,name=$name")
                            if (it.success) {
                                // TRANSING is reported before the name is queued for polling.
                                statusChanged(
                                    audioRecordSummary.time, STATUS_SUMMARY_TRANSING, name
                                )
                                if (name != null && !downLoadMap.containsValue(name)) {
                                    downLoadMap[audioRecordSummary.time] = name
                                    Logger.i(
                                        TAG,
                                        "downLoadMap put key:" + TimeUtils.getDateString(audioRecordSummary.time) + ",name=" + name
                                    )
                                }
                                // The first query is delayed by one interval instead of running at
                                // once as in startHandler.
                                if (!isHandlerStarted) {
                                    isHandlerStarted = true
                                    mHandler.postDelayed(mRunnable, QUERY_TIME_INTERVAL)
                                }
                            }
                        }, {
                            Logger.e(TAG, "commitSummaryTask Exception:$it")
                            statusChanged(
                                audioRecordSummary.time, STATUS_SUMMARY_FAILED, name
                            )
                        })
                    } else {
                        Logger.i(TAG, "uploadFile fail:name=$name")
                        statusChanged(audioRecordSummary.time, STATUS_SUMMARY_FAILED, name)
                    }
                } else {
                    Logger.i(TAG, "content ecCrypt failed")
                    statusChanged(audioRecordSummary.time, STATUS_SUMMARY_FAILED)
                }
            }
        }, onFail = {
            Logger.e(TAG, "getSummaryUploadUrl Exception:$it")
            statusChanged(audioRecordSummary.time, STATUS_SUMMARY_FAILED)
        })
    }

    private fun networkUnavailableStopGetSummary() {
        Logger.i(TAG, "NetworkUnavailableNum ${++networkUnavailableNum}")
        // The third miss in a row stops polling and marks every pending record failed, with
        // compliance and code 0. The empty name leaves the stored name unchanged. Entries stay in
        // downLoadMap, so a later startHandler polls them again.
        if (networkUnavailableNum >= 3) {
            stopHandler()
            ToastUtil.show(R.string.device_settings_network_unavailable_toast)
            downLoadMap.keys.iterator().forEach {
                statusChanged(it, STATUS_SUMMARY_FAILED, "", compliance = 0, aiCode = 0)
            }
            // Gives the next polling run a fresh count of three attempts.
            networkUnavailableNum = 0
        }
    }

    fun getSummaryResult() {
        if (!isNetworkAvailable()) {
            networkUnavailableStopGetSummary()
            return
        }
        if (downLoadMap.isNullOrEmpty()) {
            return
        }
        // All pending names are sent in one request.
        getDeviceSettingsRequest().getSummaryResult(
            downLoadMap.values.toList(), {
                Logger.i(TAG, "getSummaryResult:$it")
                networkUnavailableNum = 0
                if (it.resultList.isNullOrEmpty()) {
                    return@getSummaryResult
                }
                it.resultList.forEach { url ->
                    if (!url.url.isNullOrEmpty()) {
                        var key = 0L
                        var name = ""
                        // Results are matched by the part of the name before the first dot. For
                        // example, "abc.json" gives "abc" and matches any pending name containing
                        // "abc". If more than one name matches, the last one iterated wins.
                        val array = url.name?.split(".")
                        if (array.isNullOrEmpty() || array.size < 1 || array[0].isNullOrEmpty()) {
                            return@forEach
                        }
                        downLoadMap.forEach { (t, u) ->
                            if (u.contains(array[0])) {
                                key = t
                                name = u
                            }
                        }
                        // A key of 0 means no pending entry matched, and the result is skipped.
                        if (key != 0L && name.isNotEmpty()) {
                            // The entry is removed before the download runs, so the next poll no
                            // longer asks for this name. If the download then returns null, the
                            // record is marked failed and is not polled again.
                            downLoadMap.remove(key)
                            io {
                                val data = AudioTransManager.instance.downLoadUrl(url.url)
                                Logger.i(TAG, "getSummaryResult result:$data")
                                if (data == null) {
                                    statusChanged(key, STATUS_SUMMARY_FAILED, name)
                                    return@io
                                }
                                // The list update, the parsing and the reporting all run on the
                                // main thread.
                                main {
                                    if (!removeObjNameList.contains(name)) {
                                        removeObjNameList.add(name)
                                    }
                                    var result: SummaryResult? = null
                                    try {
                                        // A parse exception leaves result null, which is reported
                                        // as a failure below.
                                        result = Gson().fromJson(data, SummaryResult::class.java)
                                    } catch (e: Exception) {
                                    }
                                    if (result == null || result.code != 0) {
                                        // The failure carries the compliance from the poll
                                        // response and the server code, or null if the JSON could
                                        // not be parsed.
                                        statusChanged(
                                            key, STATUS_SUMMARY_FAILED, name, null, it.compliance, result?.code
                                        )
                                    } else {
                                        statusChanged(
                                            key, STATUS_SUMMARY_SUCCESS, name, result.abstract, it.compliance
                                        )
                                    }
                                    // A successful download resets the miss counter, the same as a
                                    // successful poll.
                                    networkUnavailableNum = 0
                                }
                            }
                        }
                    }
                }
            }, {
                Logger.e(TAG, "getSummaryResult Exception:$it")
                networkUnavailableStopGetSummary()
            })
    }

    private fun removeSummaryResult() {
        getDeviceSettingsRequest().deleteSummary(
            removeObjNameList, {
                it.resultList.forEach { result ->
                    Logger.i(TAG, "deleteSummary result:$result")
                    if (result.success) {
                        removeObjNameList.remove(result.name)
                    }
                }
            }, {
                Logger.e(TAG, "deleteSummary Exception:$it")
            })
    }

    private fun statusChanged(
        time: Long, status: Int, objName:String? = null, content: String? = null, compliance: Int? = null, aiCode: Int? = null
    ) {
        // The callback is posted to the main thread, and the database write is started separately
        // on an io thread.
        main { mCallBack?.invoke(status, time, objName, content,  compliance, aiCode) }
        updateDB(status, time, objName, content, compliance, aiCode)

    }

    private fun updateDB(
        status: Int, time: Long, objName:String?, content: String?, mCompliance: Int?, xiaoaiCode: Int?
    ) {
        io {
            // If no summary row exists for this time, nothing is written.
            DeviceSettingsDatabase.getInstance().audioRecordSummaryDao.queryAudioRecordSummary(time)
                ?.apply {
                    // Status is always overwritten. Content, name, compliance and code change only
                    // when a non-empty or non-null value is given, so failure calls keep the
                    // earlier values.
                    summaryStatus = status
                    if (!content.isNullOrEmpty()) {
                        summaryContent = content
                    }
                    if (!objName.isNullOrEmpty()) {
                        summaryFdsName = objName
                    }
                    mCompliance?.let {
                        compliance = mCompliance
                    }
                    xiaoaiCode?.let {
                        aiCode = xiaoaiCode
                    }
                    Logger.i(TAG, "updateDB summary:status=$status,time=$time,name=$objName,content=$content")
                    val updateCount =
                        DeviceSettingsDatabase.getInstance().audioRecordSummaryDao.update(this)
                    Logger.i(TAG, "update code=$updateCount,${this}")
                }

        }
    }
}
