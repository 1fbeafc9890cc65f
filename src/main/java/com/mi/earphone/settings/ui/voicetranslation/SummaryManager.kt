/*
 * Tracks audio-record summary jobs from upload to result. commitTask asks the server for an upload
 * URL, then encrypts the recording's joined transcript text with the returned key. It uploads that
 * data and commits a summary task, and on success stores the returned object name in a map keyed
 * by recording time. While that map is non-empty, a main-looper runnable polls getSummaryResult
 * every three seconds, and each finished entry is removed from the map, downloaded, parsed and
 * reported. Every outcome passes through statusChanged, which calls the single registered callback
 * on the main thread and writes the same fields to the recording's summary row.
 */
package com.mi.earphone.settings.ui.voicetranslation

import com.mi.earphone.settings.ui.voicetranslation.summary.AudioRecordSummary
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.mi.earphone.settings.R
import com.mi.earphone.settings.database.DeviceSettingsDatabase
import com.mi.earphone.settings.net.getDeviceSettingsRequest
import com.xiaomi.fitness.common.extensions.io
import com.xiaomi.fitness.common.extensions.isNetworkAvailable
import com.xiaomi.fitness.common.extensions.main
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.TimeUtils
import com.xiaomi.fitness.common.utils.ToastUtil

object SummaryManager {

    private const val TAG = "SummaryManager"
    /**
     * These codes are sent to the callback and stored as summaryStatus.
     */
    const val STATUS_SUMMARY_NO_TRANS = 0
    const val STATUS_SUMMARY_TRANSING = 2
    const val STATUS_SUMMARY_SUCCESS = 3
    const val STATUS_SUMMARY_FAILED = 4

    /**
     * The limit is enforced only through canAddData; addData and commitTask do not check it
     * themselves.
     */
    private const val LIST_MAX_SIZE = 20
    private const val QUERY_TIME_INTERVAL = 3000L

    /**
     * Only one listener is held; addCallBack replaces any previous one.
     */
    private var mCallBack: ((status: Int, time: Long, name: String?, content: String?, compliance: Int?, aiCode: Int?) -> Unit)? =
        null

    /**
     * Pending tasks, mapped from recording time to server object name; a new name under an
     * existing time replaces the older entry.
     */
    private val downLoadMap = HashMap<Long, String>(LIST_MAX_SIZE)

    /**
     * Object names whose results were downloaded; they stay here until deleteSummary reports
     * success for them.
     */
    private val removeObjNameList = arrayListOf<String>()

    /**
     * Built on the main looper, so the polling runnable reads and changes downLoadMap on the main
     * thread.
     */
    private val mHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Guards against posting mRunnable twice, which would double the polling rate.
     */
    private var isHandlerStarted = false

    private val mRunnable = object : Runnable {
        override fun run() {
            // The runnable stops itself once every pending task has been resolved; otherwise it
            // polls and schedules itself again.
            if (downLoadMap.isEmpty()) {
                stopHandler()
            } else {
                getSummaryResult()
                mHandler.postDelayed(this, QUERY_TIME_INTERVAL)
            }
        }
    }

    fun addCallBack(callBack: ((Int, Long, String?, String?, Int?, Int?) -> Unit)) {
        mCallBack = callBack
    }

    fun removeCallBack() {
        mCallBack = null
        // Dropping the listener also asks the server to delete the objects already downloaded.
        removeSummaryResult()
    }

    /**
     * Null arguments are ignored, and so is a name that is already pending.
     */
    fun addData(time: Long?, name: String?) {
        if (time == null || name == null) {
            return
        } else {
            if (!downLoadMap.containsValue(name)){
                downLoadMap[time] = name
                Logger.i(TAG, "addData put key:${TimeUtils.getDateString(time)},name=$name")
            }
        }
    }

    fun canAddData(): Boolean {
        return downLoadMap.size < LIST_MAX_SIZE
    }

    /**
     * Posts the first poll at once, whereas commitTask delays the first poll by
     * QUERY_TIME_INTERVAL.
     */
    fun startHandler() {
        if (downLoadMap.isEmpty()) return
        if (!isHandlerStarted) {
            isHandlerStarted = true
            mHandler.post(mRunnable)
        }
    }

    fun stopHandler() {
        if (isHandlerStarted) {
            isHandlerStarted = false
            mHandler.removeCallbacks(mRunnable)
        }
    }

    /**
     * 提交摘要任务
     */
    fun commitTask(
        audioRecordSummary: AudioRecordSummary?
    ) {
        if (audioRecordSummary == null) return
        if (!isNetworkAvailable()) {
            ToastUtil.showToast(R.string.common_no_network)
            return
        }

        // Each failure in the chain (URL request, invalid reply, encryption, upload, commit
        // exception) reports STATUS_SUMMARY_FAILED for the recording time.
        getDeviceSettingsRequest().getSummaryUploadUrl(
            onSuccess = { result ->
                Logger.i(TAG, "getSummaryUploadUrl result:$result")
                if (isInValidMsg(result)) {
                    statusChanged(audioRecordSummary.time, STATUS_SUMMARY_FAILED)
                    return@getSummaryUploadUrl
                }
                val secretKey = result.secretKey
                val name = result.name
                io {
                    // Transcript segments are joined with no separator; if no record exists, an
                    // empty string is encrypted.
                    val builder = StringBuilder()
                    val content =
                        DeviceSettingsDatabase.getInstance().audioRecordDao.queryAudioRecord(audioRecordSummary.time)
                    content?.contentList?.forEach {
                        builder.append(it.content)
                    }
                    val dataCrypt = AudioTransManager.instance.encryptUrlSafe(
                        builder.toString().toByteArray(),
                        secretKey
                    )
                    // A null or empty ciphertext counts as an encryption failure.
                    if (dataCrypt == null || dataCrypt.isEmpty()) {
                        Logger.i(TAG, "content ecCrypt failed")
                        statusChanged(audioRecordSummary.time, STATUS_SUMMARY_FAILED)
                        return@io
                    }
                    // Runs on the io thread, using the URL and HTTP method taken from the server
                    // reply.
                    val isSucceed =
                        AudioTransManager.instance.uploadFile(result.url, result.method, dataCrypt)
                    if (isSucceed) {
                        getDeviceSettingsRequest().commitSummaryTask(
                            name,
                            secretKey,
                            { commitResult ->
                                Logger.i(
                                    TAG,
                                    "commitSummaryTask result:$commitResult,name=$name"
                                )
                                if (commitResult.success) {
                                    statusChanged(
                                        audioRecordSummary.time,
                                        STATUS_SUMMARY_TRANSING,
                                        name
                                    )
                                    if (name != null) {
                                        if (!downLoadMap.containsValue(name)) {
                                            downLoadMap[audioRecordSummary.time] = name
                                            Logger.i(
                                                TAG,
                                                "downLoadMap put key:${
                                                    TimeUtils.getDateString(
                                                        audioRecordSummary.time
                                                    )
                                                },name=$name"
                                            )
                                        }
                                    }
                                    // Sets the flag directly instead of calling startHandler, so
                                    // the first query waits one interval after the commit.
                                    if (!isHandlerStarted) {
                                        isHandlerStarted = true
                                        mHandler.postDelayed(mRunnable, QUERY_TIME_INTERVAL)
                                    }
                                }
                            },
                            onFail = { e ->
                                Logger.e(TAG, "commitSummaryTask Exception:$e")
                                statusChanged(
                                    audioRecordSummary.time,
                                    STATUS_SUMMARY_FAILED,
                                    name
                                )
                            }
                        )
                    } else {
                        Logger.i(TAG, "uploadFile fail:name=$name")
                        statusChanged(audioRecordSummary.time, STATUS_SUMMARY_FAILED, name)
                    }
                }
            },
            onFail = { e ->
                Logger.e(TAG, "getSummaryUploadUrl Exception:$e")
                statusChanged(audioRecordSummary.time, STATUS_SUMMARY_FAILED)
            }
        )
    }

    /**
     * All four fields must be present, and empty strings count as missing.
     */
    private fun isInValidMsg(result: GetUploadUrl): Boolean {
        if (result.url.isNullOrEmpty() ||
            result.name.isNullOrEmpty() ||
            result.secretKey.isNullOrEmpty() ||
            result.expiresTime == null
        ) return true
        return false
    }

    /**
     * 查询摘要任务结果
     */
    fun getSummaryResult() {
        // When offline this returns quietly, but the runnable still reschedules itself while tasks
        // are pending.
        if (!isNetworkAvailable()) return
        if (downLoadMap.isEmpty()) return
        // All pending names go in one request. On failure polling stops, but the entries stay in
        // downLoadMap, so startHandler can resume them.
        getDeviceSettingsRequest().getSummaryResult(
            downLoadMap.values.toList(),
            onSuccess = { result ->
                Logger.i(TAG, "getSummaryResult:$result")
                if (result.resultList.isEmpty()) return@getSummaryResult

                for (item in result.resultList) {
                    // An item without a download URL is skipped; its entry stays pending and is
                    // queried again on the next poll.
                    if (item.url.isNullOrEmpty()) {
                        continue
                    }
                    var findName = item.name
                    var findTime: Long = 0L
                    var findStatus = ""

                    // Matching uses the part of the returned name before its first dot; for
                    // example "abc.json" gives "abc", which matches any pending name containing
                    // "abc".
                    val temp = findName?.split(".")
                    if (temp.isNullOrEmpty() || temp.size < 1 || temp[0].isEmpty()) continue
                    // return@forEach ends only the current lambda call, so iteration continues and
                    // the last matching entry in map order is used.
                    downLoadMap.forEach {
                        if (it.value.contains(temp[0])) {
                            findTime = it.key
                            findStatus = it.value
                            findName = it.value
                            return@forEach
                        }
                    }
                    // A zero time or empty name here means no pending entry matched.
                    if (findTime == 0L || findStatus.isEmpty()) continue
                    // The entry is removed before the download starts, so it is not queried again
                    // whatever the download's outcome.
                    downLoadMap.remove(findTime)
                    io {
                        val data = AudioTransManager.instance.downLoadUrl(item.url)
                        Logger.i(TAG, "getSummaryResult result:$data")
                        if (data != null) {
                            // Switches to the main thread before changing removeObjNameList and
                            // reporting.
                            main {
                                // The object is queued for deletion even if its content fails to
                                // parse.
                                if (!removeObjNameList.contains(findStatus)) {
                                    removeObjNameList.add(findStatus)
                                }
                                // Malformed JSON becomes null and is reported as a failure.
                                val resultInfo = try {
                                    Gson().fromJson(data, SummaryResult::class.java)
                                } catch (e: Exception) {
                                    null
                                }
                                // A non-zero code is reported as aiCode, while an unparsed body
                                // gives a null aiCode; the response-level compliance is applied to
                                // every item.
                                if (resultInfo == null || resultInfo.code != 0) {
                                    val errorCode = if (resultInfo == null) null else resultInfo.code
                                    statusChanged(
                                        findTime,
                                        STATUS_SUMMARY_FAILED,
                                        findName,
                                        compliance = result.compliance,
                                        aiCode = errorCode
                                    )
                                } else {
                                    // On success the parsed abstract is saved as the summary
                                    // content.
                                    statusChanged(findTime, STATUS_SUMMARY_SUCCESS, findName, resultInfo.abstract, result.compliance)
                                }
                            }
                        }
                    }
                }
            },
            onFail = { e ->
                Logger.e(TAG, "getSummaryResult Exception:$e")
                stopHandler()
            }
        )
    }

    /**
     * 删除源文件,只能删除已成功或者失败的摘要
     */
    private fun removeSummaryResult() {
        // The whole list is sent; names not reported as successful stay queued for the next
        // removeCallBack.
        getDeviceSettingsRequest().deleteSummary(
            removeObjNameList, onSuccess = { result ->
                result.resultList.forEach {
                    Logger.i(TAG, "deleteSummary result:$it")
                    if (it.success) {
                        removeObjNameList.remove(it.name)
                    }
                }
            },
            onFail = { e ->
                Logger.e(TAG, "deleteSummary Exception:$e")
            }
        )
    }

    /**
     * Both the callback and the database write are posted asynchronously, so their relative order
     * is not fixed.
     */
    private fun statusChanged(
        time: Long,
        status: Int,
        objName: String? = null,
        content: String? = null,
        compliance: Int? = null,
        aiCode: Int? = null,
    ) {
        main {
            mCallBack?.invoke(status, time, objName, content, compliance, aiCode)
        }
        // The database is updated whether or not a callback is registered.
        updateDB(status, time, objName, content, compliance, aiCode)
    }

    private fun updateDB(
        status: Int,
        time: Long,
        objName: String?,
        content: String?,
        compliance: Int?,
        aiCode: Int?,
    ) {
        // Only an existing row for this time is updated; nothing is inserted when none is found.
        io {
            DeviceSettingsDatabase.getInstance().audioRecordSummaryDao.queryAudioRecordSummary(time)
                ?.apply {
                    // Status is always overwritten. Null or empty content and name, and null
                    // compliance and aiCode, keep their stored values; for example, an upload-URL
                    // failure changes only the status.
                    summaryStatus = status
                    if (!content.isNullOrEmpty()) {
                        summaryContent = content
                    }
                    if (!objName.isNullOrEmpty()) {
                        summaryFdsName = objName
                    }
                    compliance?.run {
                        this@apply.compliance = compliance
                    }
                    aiCode?.run {
                        this@apply.aiCode = aiCode
                    }
                    Logger.i(
                        TAG,
                        "updateDB summary:status=${status},time=$time,name=${objName},content=${content}"
                    )
                    // The update's return value is logged along with the updated row.
                    val code =
                        DeviceSettingsDatabase.getInstance().audioRecordSummaryDao.update(this)
                    Logger.i(TAG, "update code=${code},${this}")
                }
        }
    }

}
