/*
 * Drives the earphone firmware update screen. attach picks up the active device's OTA config. The
 * target version comes in through updateLatest, or a local file path through updateLocalPath.
 * startUpgrade either hands the local file straight to the OTA config or first downloads the
 * firmware. The download is a flow that resumes a partial ".bak" file when the server allows
 * ranges, checks the MD5 and renames the result into place, while emitting percent values that
 * downloadAndInstall forwards to the model. Device events then come back through handleOtaEvent,
 * which drives the progress, isOtaing and otaFinish. otaConfig stays null until attach runs, and
 * each OTA call before that is skipped.
 */
package com.mi.earphone.settings.ui.update

import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.setting.ota.IOtaConfig
import com.mi.earphone.bluetoothsdk.setting.ota.OtaEnd
import com.mi.earphone.bluetoothsdk.setting.ota.OtaError
import com.mi.earphone.bluetoothsdk.setting.ota.OtaEvent
import com.mi.earphone.bluetoothsdk.setting.ota.OtaProgress
import com.mi.earphone.bluetoothsdk.setting.ota.OtaStart
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.model.LatestVersion
import com.mi.earphone.settings.ui.battery.BatteryInfo
import com.mi.earphone.settings.util.CheckUpdateUtil
import com.xiaomi.fitness.baseui.BaseViewModel
import com.xiaomi.fitness.common.extensions.application
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.extensions.main
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.FileUtils
import com.xiaomi.fitness.common.utils.Md5Util
import com.xiaomi.fitness.common.utils.NetUtil
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.net.TLSCompatSocketFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

@HiltViewModel
class CheckUpdateViewModel @Inject constructor() : BaseViewModel<CheckUpdateModel>() {
    /**
     * Set only in attach, from the active device. While null, isOtaingNow returns null and upgrade
     * never reaches startOta.
     */
    private var otaConfig: IOtaConfig? = null
    /**
     * When non-null, startUpgrade flashes this file instead of downloading one.
     */
    private var localOtaPath: String? = null
    private var otaDeviceType: Int? = null
    /**
     * Absolute path of the last firmware file that download reported as successful.
     */
    private var localUrl: String? = null
    /**
     * Read only by processOtaErr, for error code 1009, to choose between two battery messages.
     */
    var mBatteryInfo: BatteryInfo? = null
    val isOtaing = MutableLiveData<Boolean>()
    /**
     * On OtaEnd this is true with no error. On OtaError it is false with the error event, whose
     * message processOtaErr has already filled in.
     */
    val otaFinish = MutableLiveData<Pair<Boolean,OtaError?>>()
    /**
     * Callers compare the result with == true, so a null result (no otaConfig yet) counts as no
     * update running.
     */
    private fun isOtaingNow(): Boolean? {
        val result = otaConfig?.isOtaing(getCurDeviceExt())
        Logger.i(TAG, "isOtaing $result")
        return result
    }
    /**
     * Runs block only when no OTA is in progress. Otherwise it runs otaingBlock, which by default
     * does nothing.
     */
    private fun checkOtaing(block: () -> Unit, otaingBlock: () -> Unit = {}) {
        if (isOtaingNow() == true) {
            otaingBlock.invoke()
        } else {
            block.invoke()
        }
    }
    /**
     * Ignored while an update runs, so the file cannot change mid-flash. Otherwise the model gets
     * a LatestVersion that carries this path.
     */
    fun updateLocalPath(path: String?) {
        checkOtaing({
            localOtaPath = path
            mModel.onUpdateInfoChanged(LatestVersion("9.9.9.9", localOtaPath))
        })
    }
    private val TAG = "CheckUpdateViewModel"
    override fun getTAG(): String = TAG
    /**
     * Only the device type is kept here. The version itself goes to the model, where
     * downloadAndInstall and getFirmwareFile read it later.
     */
    fun updateLatest(
        latestVersion: LatestVersion,
        deviceType: Int?,
        forceUpdate: Boolean? = null
    ) {
        this.otaDeviceType = deviceType
        mModel.onUpdateInfoChanged(latestVersion, deviceType, forceUpdate)
    }
    /**
     * An active device is needed at this point. Without one, otaConfig stays null and no upgrade
     * can start.
     */
    override fun attach(savedInstanceState: Bundle?) {
        super.attach(savedInstanceState)
        DeviceManager.getInstance().currentActiveDeviceModel?.let {
            otaConfig = IDeviceSetting.getInstance().getOtaConfig(it.deviceInfo)
            mModel.deviceIcon.postValue(it.icon)
        }
    }
    fun setBatteryInfo(battery: BatteryInfo) {
        mBatteryInfo = battery
    }
    /**
     * Progress is set to 0 on start and to -1 on both end and error. A null event matches no
     * branch and is only logged.
     */
    fun handleOtaEvent(event: OtaEvent?) {
        Logger.i(TAG, "handleOtaEvent ${event?.javaClass?.canonicalName}")
        when (event) {
            is OtaStart -> {
                isOtaing.postValue(true)
                mModel.onUpdateProgressChanged(0)
            }
            is OtaProgress ->
                mModel.onUpdateProgressChanged(event.getProgress())
            is OtaEnd -> {
                isOtaing.postValue(false)
                mModel.onUpdateProgressChanged(-1)
                otaFinish.postValue(Pair(true,null))
            }
            is OtaError -> {
                mModel.onUpdateProgressChanged(-1)
                // Runs before otaFinish is posted, so observers receive the error with its message
                // already set.
                processOtaErr(event)
                isOtaing.postValue(false)
                otaFinish.postValue(Pair(false,event))
                ToastUtil.showToast(R.string.device_settings_upgrade_failure)
                Logger.e(TAG, "OTA failed ${event.mErrorCode}:${event.mErrorMsg}")
            }
        }
    }
    /**
     * Fills in a message only when the device sent none, and codes not listed fall back to the
     * unknown-error string. For 1009 the choice depends on mBatteryInfo.box: a box of 30 gives the
     * first message, while a box of 15 or no battery info gives the second.
     */
    private fun processOtaErr(event: OtaError) {
        if (event.getErrorMsg().isEmpty()) {
            val resId: Int = when (event.mErrorCode) {
                21 -> R.string.device_settings_upgrade_failure_multi_connect
                16, 17 -> R.string.device_settings_device_disconnected
                1007 -> R.string.device_settings_device_disconnected
                18, 19 -> R.string.device_settings_upgrade_failure_retry_with_unwear
                23, 24 -> R.string.device_settings_upgrade_failure_record_file
                25, 26 -> R.string.device_settings_upgrade_failure_audio
                1009 ->
                    if (mBatteryInfo != null && mBatteryInfo!!.box > 20) {
                        R.string.device_settings_upgrade_failure_eraphone_low_battery
                    } else {
                        R.string.device_settings_upgrade_failure_box_low_battery
                    }
                else
                -> R.string.common_unknown_error
            }
            event.mErrorMsg = getString(resId)
        }
    }
    /**
     * The checks run in order: no OTA running, then device present and connected, then local file
     * versus download. A missing device and a disconnected one show the same toast.
     */
    fun startUpgrade() {
        if (isOtaingNow()==true) {
            Logger.w(TAG,"startUpgrade failure:is otaing")
            return
        }
        getCurDeviceExt()?.let {
            if (!it.isConnected()) {
                ToastUtil.showLongRes(R.string.device_settings_device_not_connected)
                return
            }
        }?:let {
            ToastUtil.showLongRes(R.string.device_settings_device_not_connected)
            return
        }
        if (localOtaPath != null) {
            upgrade(localOtaPath!!)
        } else {
            downloadAndInstall()
        }
    }
    /**
     * True only when the Accept-Ranges header equals "bytes", ignoring case. A null response gives
     * false.
     */
    internal fun supportRange(response: Response?): Boolean {
        return response != null && "bytes".equals(
            response.header(
                "Accept-Ranges"
            ), ignoreCase = true
        )
    }
    /**
     * Returns -1 when the response or its body is absent. It passes through whatever length the
     * body reports.
     */
    internal fun contentLength(response: Response?): Long {
        return response?.body?.contentLength() ?: -1L
    }
    /**
     * Sends a blocking HEAD request with a new client on the calling thread. It returns null on a
     * non-success status or on any exception. A returned response is already closed, so callers
     * read only its headers.
     */
    internal fun requestHead(url: String): Response? {
        val response: Response
        val client: OkHttpClient = OkHttpClient.Builder()
            .sslSocketFactory(
                TLSCompatSocketFactory.sslSocketFactory(),
                TLSCompatSocketFactory.trustManager()
            )
            .build()
        val request: Request = Request.Builder()
            .url(url)
            .head()
            .build()
        try {
            response = client.newCall(request).execute()
            Logger.d(TAG, "download requestHead:$response")
            return when (response.isSuccessful) {
                true -> {
                    response.close()
                    response
                }
                else -> {
                    response.close()
                    null
                }
            }
        } catch (e: Exception) {
            Logger.d(TAG, e)
            return null
        }
    }
    /**
     * This is a cold flow, so nothing runs until it is collected. It emits 0 first and then a
     * percent after each buffer. Callbacks run on Main, and the flow ends after onError or
     * onSuccess. Exceptions are caught and passed to onError rather than thrown.
     */
    internal suspend fun download(
        url: String?, file: File, md5: String?,
        onSuccess: () -> Unit, onError: (message: String) -> Unit,
    ) = flow {
        emit(0)
        if (TextUtils.isEmpty(url)) {
            withContext(Dispatchers.Main) {
                onError("url is null")
            }
            return@flow
        }
        // A file that is already present and matches the MD5 (case-insensitive) skips the network
        // entirely.
        if (file.exists() && !TextUtils.isEmpty(md5) && md5.equals(
                Md5Util.md5File(file),
                true
            )
        ) {
            withContext(Dispatchers.Main) {
                onSuccess()
            }
            return@flow
        }
        // A file that failed the check is removed, so the rename at the end can take its place.
        if (file.exists()) {
            file.delete()
        }
        // Partial data sits next to the target as name + ".bak", which lets a later call resume an
        // interrupted download.
        val tmpFile = File(file.parentFile, file.name + ".bak")
        try {
            var startPos = 0L
            if (tmpFile.exists() && tmpFile.length() > 0) {
                startPos = tmpFile.length()
                // resume only if the server accepts ranges and the partial file is still incomplete
                requestHead(url ?: "").use { response ->
                    if (!supportRange(response) || startPos >= contentLength(response))
                        startPos = 0
                }
            }
            val client: OkHttpClient = OkHttpClient.Builder()
                .sslSocketFactory(
                    TLSCompatSocketFactory.sslSocketFactory(),
                    TLSCompatSocketFactory.trustManager()
                )
                .build()
            val requestBuilder: Request.Builder = Request.Builder()
                .url(url ?: "")
            // Asks for the bytes from startPos onward. With 500 bytes already saved, the header is
            // "bytes=500-".
            if (startPos > 0L) {
                requestBuilder.addHeader("Range", "bytes=$startPos-")
            }
            val response: Response = client.newCall(requestBuilder.build()).execute()
            response.use {
                Logger.d(TAG, "download request:$it")
                if (!it.isSuccessful || it.body == null) {
                    withContext(Dispatchers.Main) {
                        onError("response body is null")
                    }
                } else {
                    // Any status other than 206 means the whole file is coming. Counting restarts
                    // at zero, and the stream below overwrites the temp file instead of appending.
                    if (it.code != 206) {
                        startPos = 0
                    }
                    var total = it.body?.contentLength() ?: startPos
                    // The temp file is opened in append mode only when resuming.
                    val outputStream = FileOutputStream(tmpFile, startPos > 0L)
                    try {
                        val buf = ByteArray(1024)
                        var read = 0
                        while (it.body!!.byteStream().read(buf).also { count -> read = count } != -1) {
                            outputStream.write(buf, 0, read)
                            startPos += read
                            // Gives the percent of bytes counted against total. For a fresh
                            // 2,000-byte file, the first 1,024-byte read gives 51 and the
                            // remaining 976 bytes give 100.
                            val p = (startPos * 100.0f / total).toInt()
                            Logger.d(TAG, "download progress:$p")
                            emit(p)
                        }
                        // The MD5 is checked over the whole temp file, resumed bytes included. A
                        // mismatch deletes the file, so the next attempt starts from scratch. An
                        // empty md5 skips the check.
                        if (!TextUtils.isEmpty(md5) && !md5.equals(Md5Util.md5File(tmpFile), true)) {
                            tmpFile.delete()
                            Logger.d(TAG, "download fail md5 error.")
                            withContext(Dispatchers.Main) {
                                onError("download fail md5 error.")
                            }
                        } else {
                            // The final name is given only after the check passes. That name is
                            // what the early MD5 shortcut above looks for on a later call.
                            tmpFile.renameTo(file)
                            Logger.d(TAG, "download success")
                            withContext(Dispatchers.Main) {
                                onSuccess()
                            }
                        }
                    } finally {
                        // close errors are ignored here
                        try {
                            outputStream.close()
                            it.body!!.byteStream().close()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger.d(TAG, e)
            withContext(Dispatchers.Main) {
                onError(CheckUpdateUtil.getThrowableString(e) ?: "")
            }
        }
    }
    /**
     * Network must be available at the start. Progress tips are switched on here, and upgrade
     * switches them off. The URL and MD5 are read from the model's latest version once the
     * coroutine runs.
     */
    private fun downloadAndInstall() {
        if (!NetUtil.getNetWorkAvailable(application)) {
            ToastUtil.showToast(R.string.common_no_network)
            return
        }
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                mModel.onUpdateProgressChanged(0)
                mModel.updateProgressTips(true)
            }
            withContext(Dispatchers.IO) {
                val firmwareFile = getFirmwareFile()
                val latest = mModel.latestVersionLiveData.value
                // onSuccess runs on Main, so progress reaches 100 and upgrade starts from the main
                // thread.
                download(latest?.getOtaUrl(), firmwareFile, latest?.getOtaMD5(), onSuccess = {
                    mModel.onUpdateProgressChanged(100)
                    setLocalUrl(firmwareFile.absolutePath)
                    localUrl?.let { upgrade(it) }
                }, onError = {
                    mModel.onUpdateProgressChanged(-1)
                    ToastUtil.showToast(R.string.device_settings_upgrade_failure)
                    Logger.i(TAG, "downLoadFirmWareAndUpdate error:$it")
                }).collect{ count ->
                    withContext(Dispatchers.Main) {
                        mModel.onUpdateProgressChanged(count)
                    }
                }
            }
        }
    }
    private fun setLocalUrl(url: String?) {
        Logger.d(TAG, "localUrl changed:$url")
        localUrl = url
    }
    /**
     * Does nothing when there is no active device. If otaConfig is null, the tips are still hidden
     * but startOta is skipped.
     */
    private fun upgrade(path: String) {
        Logger.i(TAG, "upgrade path is $path")
        getCurDeviceExt()?.let {
            main {
                mModel.updateProgressTips(false)
            }
            otaConfig?.startOta(it, path,otaDeviceType)
        }
    }
    /**
     * Read fresh on every call, so switching devices changes the target of later calls.
     */
    private fun getCurDeviceExt(): MiEarphoneDeviceInfo? {
        return DeviceManager.getInstance().currentActiveDeviceModel?.deviceInfo
    }
    /**
     * The folder is per device model under the app's Downloads directory and is created on demand.
     * The file is named after the expected MD5, so a different firmware gets a different file. An
     * existing file with the same name is what download checks before fetching.
     */
    private fun getFirmwareFile(): File {
        val model = DeviceManager.getInstance().currentActiveDeviceModel
        val folderPath =
            FileUtils.getExternalFilesDirPath(Environment.DIRECTORY_DOWNLOADS) + File.separator + model?.model
        val folder = File(folderPath)
        if (!folder.exists()) {
            folder.mkdirs()
        }
        val latest = mModel.latestVersionLiveData.value
        return File(folder, latest?.getOtaMD5() ?: "")
    }
}
