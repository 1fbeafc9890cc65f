/*
 * Runs the cycle that turns recorded audio files into transcripts through a remote service, using
 * one shared instance. postTransTask reads a local recording, encrypts it with a key the server
 * supplies, uploads it, commits a task and records the returned object name in downLoadMap, keyed
 * by recording time. A main-looper Handler then runs mRunnable every five seconds. Each run calls
 * getTransResult, which downloads every finished transcript, stores its segments in the audio
 * record database and reports through the single registered callback. Names whose results were
 * downloaded collect in removeObjNameList until removeTransResult asks the server to delete them.
 */
package com.mi.earphone.settings.ui.voicetranslation

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.mi.earphone.settings.R
import com.mi.earphone.settings.database.DeviceSettingsDatabase
import com.mi.earphone.settings.net.getDeviceSettingsRequest
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.extensions.io
import com.xiaomi.fitness.common.extensions.isNetworkAvailable
import com.xiaomi.fitness.common.extensions.main
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.TimeUtils
import com.xiaomi.fitness.common.utils.ToastUtil
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class AudioTransManager {
    object Singleton{
        val holder = AudioTransManager()
    }
    companion object{
        private const val TAG = "AudioTransManager"
        private const val CipherMode = "AES/CBC/PKCS5Padding"
        /**
         * Status codes passed as the callback's first argument and stored on audio records. START
         * fires when a task begins, TRANSING after commit, and SUCCESS or FAILED at the end; this
         * class never sets NO_TRANS.
         */
        const val STATUS_SUCCESS = 1
        const val STATUS_TRANSING = 2
        const val STATUS_FAILED = 3
        const val STATUS_NO_TRANS = 4
        const val STATUS_START = 5
        private const val QUERY_TIME_INTERVAL = 5000L
        /**
         * Caps the number of pending entries checked by canAddData; it is also the map's initial
         * capacity.
         */
        private const val LIST_MAX_SIZE = 20
        /**
         * Every caller gets this same object, so the pending map, the callback and the polling
         * flag are shared by all of them.
         */
        val instance = Singleton.holder
    }

    /**
     * True from the moment mRunnable is posted until stopHandler runs; it prevents the runnable
     * from being queued twice.
     */
    private var isHandlerStarted = false
    /**
     * Only one listener is held. Its arguments are the status, the recording time, the object name
     * (null on failure paths) and the segments (given only on success).
     */
    private var mCallBack: ((status:Int, time: Long, objName: String?, contentList : List<AsrResultItem>?) -> Unit)? = null
    /**
     * Maps recording time to the server object name still awaiting a transcript. Both insert paths
     * check containsValue, so a name appears at most once.
     */
    private val downLoadMap = HashMap<Long, String>(LIST_MAX_SIZE)
    /**
     * Object names whose results have been downloaded and are waiting for server-side deletion.
     */
    private val removeObjNameList = ArrayList<String>()

    /**
     * Returns true when the reply lacks a url, name or secretKey, or has no expiresTime. Method
     * isn't checked because uploadFile defaults it.
     */
    private fun isInValidMsg(getUploadUrl: GetUploadUrl) : Boolean {
        if (getUploadUrl.url.isNullOrEmpty() || getUploadUrl.name.isNullOrEmpty() ||
            getUploadUrl.secretKey.isNullOrEmpty() || getUploadUrl.expiresTime == null) {
            return true
        }
        return false
    }

    private fun readAudioFile(fileName: String): ByteArray? {
        Logger.i(TAG, "readAudioFile fileName:$fileName")
        val file = File(getApplication().getExternalFilesDir("/AudioRecordData"), fileName)
        if (file.exists() && file.isFile()) {
            var fis: FileInputStream? = null
            var bis: BufferedInputStream? = null
            try {
                fis = FileInputStream(file)
                bis = BufferedInputStream(fis)
                // Reads the whole file in one read, with the buffer sized by available(). A
                // missing file or an exception yields null, which postTransTask treats as failure.
                val audio = ByteArray(bis.available())
                bis.read(audio)
                return audio
            } catch (e: Exception) {
                Logger.e(TAG, "readAudioFile exception:${e.printStackTrace()}")
            } finally {
                try {
                    fis?.close()
                    bis?.close()
                } catch (e: IOException) {
                    Logger.e(TAG, "readAudioFile close IOException:${e.printStackTrace()}")
                }
            }
        }
        return null
    }

    // The Base64 key doubles as AES key and IV; the result is URL-safe Base64 without line breaks.
    fun encryptUrlSafe(dataArray: ByteArray?, key: String?): String? {
        // Returns null for a null key, and also for null or empty data, since encrypt then stays
        // null.
        if (key == null) {
            return null
        }
        var encrypt : String? = null
        if (!(dataArray == null || dataArray.isEmpty())) {
            val keyB64: ByteArray = android.util.Base64.decode(key, android.util.Base64.URL_SAFE)
            // The decoded bytes go to a String and back to bytes. If their length isn't a valid
            // AES key size, init throws and the method returns null.
            val keyString = keyB64.decodeToString()
            try {
                val cipher: Cipher = Cipher.getInstance(CipherMode)
                cipher.init(
                    Cipher.ENCRYPT_MODE,
                    SecretKeySpec(keyString.toByteArray(), "AES"),
                    IvParameterSpec(keyString.toByteArray())
                )
                val encryptedData: ByteArray = cipher.doFinal(dataArray)
                encrypt = android.util.Base64.encodeToString(
                    encryptedData,
                    android.util.Base64.URL_SAFE or android.util.Base64.NO_WRAP
                )
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.e(TAG, "encryptUrlSafe error ${e.message}")
            }
        }
        return encrypt
    }

    /**
     * Blocks until the response arrives, so it must run off the main thread; postTransTask calls
     * it inside io.
     */
    fun uploadFile(url: String?, method: String?, data: String): Boolean {
        if (url == null) {
            return false
        }
        val myMethod = method ?: "PUT"
        val client = OkHttpClient()
        val request = Request
            .Builder()
            .url(url)
            .method(myMethod, data.toRequestBody())
            .build()
        try {
            client.newCall(request).execute().use { response ->
                Logger.i(TAG, "upload code: ${response.code}, msg: ${response.message}")
                // Success means a 2xx status code; an IOException gives false.
                return response.isSuccessful
            }
        } catch (e: IOException) {
            Logger.e(TAG, "upload failed", e)
        }
        return false
    }

    /**
     * Replaces any earlier callback rather than adding a second one.
     */
    fun addCallBack(callBack:(status: Int, time: Long, objName: String?, contentList : List<AsrResultItem>?) -> Unit) {
        mCallBack = callBack
    }

    fun  removeCallBack() {
        mCallBack = null
    }

    /**
     * Skips a name already pending; a repeated time key overwrites the old name. Capacity isn't
     * checked here, so callers use canAddData first.
     */
    fun addData(time: Long, name: String) {
        if (!downLoadMap.containsValue(name)) {
            downLoadMap.put(time, name)
            Logger.i(TAG, "addData put key:${TimeUtils.getDateString(time)}" +
                ",name=$name")
        }
    }

    fun canAddData(): Boolean {
        return downLoadMap.size < LIST_MAX_SIZE
    }

    /**
     * Bound to the main looper, so mRunnable and getTransResult's reply handling start on the main
     * thread.
     */
    val mHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Does nothing with no pending entries. Otherwise it posts the first poll immediately, whereas
     * the commit path waits one interval.
     */
    fun startHandler() {
        if (downLoadMap.isEmpty()) {
            return
        }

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
     * Blocking GET that returns the body text, or null on an IOException or an absent body;
     * getTransResult calls it inside io.
     */
    fun downLoadUrl(url: String?): String? {
        if (url == null) {
            return null
        }
        val client = OkHttpClient()
        val request = Request.Builder().url(url).get().build()
        client.newCall(request)
        val call = client.newCall(request)
        try {
            val response = call.execute()
            val body = response.body
            if (body != null) {
                return body.string()
            }
        } catch (e: IOException) {
            Logger.e(TAG, "download failed", e)
        }
        return null
    }

    // Polls for transcription results until no pending downloads remain.
    private val mRunnable = object : Runnable {
        // Stops polling once nothing is pending; otherwise it queries and reschedules itself five
        // seconds later.
        override fun run() {
            if (downLoadMap.isEmpty()) {
                stopHandler()
            } else {
                getTransResult()
                mHandler.postDelayed(this, QUERY_TIME_INTERVAL)
            }
        }
    }

    /**
     * Without network it shows a toast and fires no callback. Otherwise START is reported first,
     * then upload URL, read, encrypt, upload and commit run in order, and a failed step reports
     * FAILED for this time.
     */
    fun postTransTask(time: Long, format: String) {
        if (!isNetworkAvailable()) {
            ToastUtil.showToast(R.string.common_no_network)
            return
        }
        Logger.i(TAG, "postTransTask file:${TimeUtils.getDateString(time)}")
        mCallBack?.invoke(STATUS_START, time, null, null)

        getDeviceSettingsRequest().getUploadUrl(format, { result ->
            Logger.i(TAG, "getUploadUrl result:$result")
            // An invalid upload-URL reply ends the task here, with no further callback after
            // START.
            if (!isInValidMsg(result)) {
                val name = result.name
                val url = result.url
                val method = result.method
                io {
                    // The file name is the date string of time plus "." plus format; format "wav",
                    // for example, gives "<date>.wav".
                    val audio = readAudioFile(TimeUtils.getDateString(time) + "." + format)
                    if (audio == null || audio.isEmpty()) {
                        main {
                            mCallBack?.invoke(STATUS_FAILED, time, null, null)
                        }
                        Logger.i(TAG, "audio invalid")
                        return@io
                    }
                    val key = result.secretKey
                    val eccVal = encryptUrlSafe(audio, key)
                    if (eccVal == null || eccVal.isEmpty()) {
                        main {
                            mCallBack?.invoke(STATUS_FAILED, time, null, null)
                        }
                        Logger.i(TAG, "audio eccrypt failed")
                        return@io
                    }
                    if (!uploadFile(url, method, eccVal)) {
                        main {
                            mCallBack?.invoke(STATUS_FAILED, time, null, null)
                        }
                        return@io
                    }
                    // The commit sends the object name together with the same key used for
                    // encryption.
                    getDeviceSettingsRequest().commitTransTask(name, key, { commitRet ->
                        Logger.i(TAG, "commitTransTask result:$commitRet,name=$name")
                        name?.let {
                            mCallBack?.invoke(STATUS_TRANSING, time, it, null)
                            // TRANSING is reported even when the map is full and the name can't be
                            // tracked, in which case no result is ever polled for it.
                            if (!downLoadMap.containsValue(it) && canAddData()) {
                                downLoadMap.put(time, it)
                                Logger.i(TAG, "downLoadMap put key:${TimeUtils.getDateString(time)}" +
                                        ",name=$it")
                            }
                            // Starts polling only if it isn't already running, with the first
                            // query after QUERY_TIME_INTERVAL.
                            if (!isHandlerStarted) {
                                isHandlerStarted = true
                                mHandler.postDelayed(mRunnable, QUERY_TIME_INTERVAL)
                            }
                        }
                    }) {
                        Logger.e(TAG, "commitTransTask Exception:$it")
                        mCallBack?.invoke(STATUS_FAILED, time, null, null)
                    }
                }
            }
        }) {
            Logger.e(TAG, "getUploadUrl Exception:$it")
            mCallBack?.invoke(STATUS_FAILED, time, null, null)
        }
    }

    /**
     * With no network, this round is skipped; mRunnable still reschedules, so the next tick tries
     * again.
     */
    private fun getTransResult() {
        if (!isNetworkAvailable()) {
            return
        }

        // Every pending name goes into one request.
        getDeviceSettingsRequest().getTransResult(downLoadMap.values.toList(), { result: TransResultList ->
            Logger.i(TAG, "getTransResult:" + result)
            if (result.resultList.isEmpty()) {
                return@getTransResult
            }
            result.resultList.forEach resultList@{
                val url = it.url
                if (url.isNullOrEmpty()) {
                    return@resultList
                }
                // Only the part before the first dot is used for matching. For example,
                // "rec1.json" gives "rec1", which matches a pending "rec1.mp3" through contains.
                val split = it.name?.split(".")
                if (split.isNullOrEmpty() || split.size < 1 || split[0].isEmpty()) {
                    return@resultList
                }
                var keyTime = 0L
                var objName = ""
                // If several pending names contain the prefix, the last one iterated wins.
                downLoadMap.forEach { map -> if(map.value.contains(split[0])) {
                    keyTime = map.key
                    objName = map.value
                } }
                Logger.i(TAG, "downLoadMap find key:$keyTime,name:$objName")
                // A keyTime of 0 serves as the not-found marker.
                if (keyTime == 0L || objName.isEmpty()) {
                    return@resultList
                }
                // The entry is removed before downloading so the next poll doesn't request it
                // again. On download failure it is put back on the main thread and polling
                // restarts.
                downLoadMap.remove(keyTime)
                io {
                    val dataStr = downLoadUrl(url)
                    Logger.i(TAG, "getTransResult result:" + dataStr)
                    if (dataStr == null) {
                        main {
                            downLoadMap.put(keyTime, objName)
                            startHandler()
                        }
                        return@io
                    }
                    // The name is queued for deletion once the text is downloaded, even if parsing
                    // later fails.
                    main {
                        if (!removeObjNameList.contains(objName)) {
                            removeObjNameList.add(objName)
                        }
                    }
                    var transResult : TransResult? = null
                    try {
                        // A parse error leaves transResult null, which takes the FAILED branch.
                        transResult = Gson().fromJson<TransResult>(dataStr, TransResult::class.java)
                    } catch (e: Exception) {
                        Logger.e(TAG, "TransResult gson Exception:$e")
                    }
                    val audioRecordDao = DeviceSettingsDatabase.getInstance().audioRecordDao
                    val audioRecordData = audioRecordDao.queryAudioRecord(keyTime)
                    // Only a parsed result with code 0 counts as success and copies its segments
                    // onto the stored record.
                    if (transResult != null && transResult.code == 0) {
                        audioRecordData?.status = AudioTransManager.STATUS_SUCCESS
                        audioRecordData?.contentList = transResult.segments
                        Logger.i(TAG, "update db contentList ${audioRecordData?.contentList}")
                        main {
                            mCallBack?.invoke(
                                AudioTransManager.STATUS_SUCCESS,
                                keyTime,
                                objName,
                                transResult.segments
                            )
                        }
                    } else {
                        audioRecordData?.status = AudioTransManager.STATUS_FAILED
                        main {
                            mCallBack?.invoke(AudioTransManager.STATUS_FAILED, keyTime, null, null)
                        }
                    }
                    audioRecordData?.let { it1 ->
                        Logger.i(TAG, "getTransResult success update db ${it1}")
                        // Gives each distinct speakerId a numbered label in order of first
                        // appearance. For example, ids 7, 3, 7 get labels ending 1, 2, 1.
                        val speakerMap: MutableMap<Int, String> = HashMap()
                        audioRecordData.contentList?.forEach (action = {
                            if(!speakerMap.containsKey(it.speakerId)){
                                val speakerId = "说话人${speakerMap.count()+1}"
                                speakerMap.put(it.speakerId, speakerId)
                            }

                            val get = speakerMap[it.speakerId]
                            it.userName = get!!
                        })
                        // Writes the new status, segments and labels back to the database; this is
                        // skipped when no record exists for keyTime.
                        audioRecordDao.update(it1)
                    }
                }
            }
        }) {
            Logger.e(TAG, "getTransResult Exception:$it")
        }
    }

    /**
     * Does nothing when the list is empty. Names the server reports as deleted are dropped from
     * the list, and the others stay for the next call.
     */
    fun removeTransResult() {
        if (removeObjNameList.isEmpty()) {
            return
        }
        getDeviceSettingsRequest().deleteAudio(removeObjNameList, {
            it.resultList.forEach {
                Logger.i(TAG, "deleteAudio result:$it")
                if (it.success) {
                    removeObjNameList.remove(it.name)
                }
            }
        }) {
            Logger.e(TAG, "deleteAudio Exception:$it")
        }
    }
}
