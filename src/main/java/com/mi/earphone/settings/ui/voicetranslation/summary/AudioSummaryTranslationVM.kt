/*
 * A view model that translates a recording summary line by line through a network request,
 * publishes progress and results through LiveData, saves the result to the local database and
 * writes it to a text file for sharing. Callers set summary and translateLang before calling
 * loadData. loadData either reuses a stored translation or calls loadFromServer. That method sends
 * one request per line on an io coroutine, then checks the outcome on the main thread. share
 * writes the translation to a file and posts its path through loadingChanged. shared then sends
 * that path to a chooser through a FileProvider URI.
 */
package com.mi.earphone.settings.ui.voicetranslation.summary

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.database.DeviceSettingsDatabase
import com.mi.earphone.settings.net.getDeviceSettingsRequest
import com.mi.earphone.settings.ui.voicetranslation.MobilePhoneStorageVM
import com.mi.earphone.settings.ui.voicetranslation.model.TranslateParam
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.common.extensions.io
import com.xiaomi.fitness.common.extensions.main
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.extensions.isNetworkAvailable
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.common.utils.TimeUtils
import com.xiaomi.fitness.common.utils.ToastUtil
import java.io.File
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

/**
 * 录音翻译结果
 */
class AudioSummaryTranslationVM : AbsViewModel() {
    companion object {
        const val STATUS_TRANSLATING = 1
        const val STATUS_TRANSLATE_SUCCESS = 2
        const val STATUS_TRANSLATE_FAILED = 3
        const val TAG = "AudioTranslationVM"
    }

    val dataChanged = MutableLiveData<AudioRecordSummary>()
    val loadingChanged = MutableLiveData<MobilePhoneStorageVM.LoadingStatus>()
    val translateStatus = MutableLiveData<TranslateStatus>()
    private val gson = Gson()
    val statusChanged = MutableLiveData<Boolean>()
    var summary: AudioRecordSummary? = null
    var translateLang: String = ""
    var isFirstCreate = true
    private var successCount = AtomicInteger(0)
    private var sentences: List<SummarySentence>? = emptyList()
    var deviceModel: DeviceModel? =
        DeviceManager.getInstance().currentActiveDeviceModel
    var isEmpty = false
    /**
     * Builds the language pair from translateLang: "cn" gives "encn", and any other value, such as
     * "en", gives "cnen".
     */
    fun getTranslateType(): String {
        return if (translateLang == "cn") {
            "en" + translateLang
        } else {
            "cn" + translateLang
        }
    }

    fun isTranslating(): Boolean {
        return translateStatus.value?.status == STATUS_TRANSLATING
    }


    fun loadData() {
        val audioSummary = summary ?: return
        // A stored translation is reused only if the text has not been edited since it was
        // translated; otherwise a new translation is requested.
        if (audioSummary.isTranslate && !audioSummary.isContentEdit) {
            dataChanged.value = audioSummary
            translateStatus.value = TranslateStatus(STATUS_TRANSLATE_SUCCESS, null)
        } else {
            loadFromServer()
        }
    }

    fun loadFromServer() {
        if (!isNetworkAvailable()) {
            ToastUtil.showToast(R.string.common_no_network)
            return
        }
        // The status is set before the background work starts, so isTranslating already returns
        // true while the requests run.
        translateStatus.value = TranslateStatus(STATUS_TRANSLATING, null)
        io {
            // Each line, including an empty one, becomes a sentence whose translation starts
            // empty. If summaryContent is null, sentences becomes null and no request is sent.
            sentences = summary!!.summaryContent?.split("\n")?.map { SummarySentence(it, "") }
            // startTranslate suspends, so lines are translated one after another in their original
            // order.
            sentences?.forEach { msg ->
                startTranslate(msg, msg.content)
            }
            main {
                checkTranslateProgress()
            }
        }
    }

    private fun checkTranslateProgress() {
        // At least one successful request counts as overall success, even if other lines failed.
        if (successCount.get() > 0) {
            translateStatus.value = TranslateStatus(STATUS_TRANSLATE_SUCCESS, null)
            summary!!.let {
                it.isTranslate = true
                it.isContentEdit = false
                // Failed lines join as empty strings, so the line count matches the source; for
                // example, three lines with the second failing give "a\n\nc".
                it.summaryTranslation = sentences?.joinToString("\n") { it.translate ?: "" }
                dataChanged.value = it
                // The database is updated after isTranslate is set, so a later loadData for this
                // record reuses the stored text.
                updateDB()
            }

        } else {
            translateStatus.value = TranslateStatus(STATUS_TRANSLATE_FAILED, null)
        }
    }


    /**
     * The request body is the Gson JSON of a TranslateParam holding a random UUID, the language
     * pair, the text and the active device's model, if any.
     */
    private suspend fun startTranslate(msg: SummarySentence, content: String) {
        val translateParam = TranslateParam(
            UUID.randomUUID().toString(),
            getTranslateType(),
            content,
            deviceModel?.let { it.model }
        )
        val json = gson.toJson(translateParam)
        val result = getDeviceSettingsRequest().getTranslation(json)
        var translate = ""
        // Only the response code "200" counts as success; any other result, including null, leaves
        // the translation empty.
        if (result?.code == "200") {
            successCount.incrementAndGet()
            translate = result.data.trim()
        }
        msg.translate = translate
    }

    override fun attach(savedInstanceState: Bundle?) {
    }

    private fun updateDB() {
        if (summary != null) {
            io {
                val dao = DeviceSettingsDatabase.getInstance().audioRecordSummaryDao
                dao.update(summary!!)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    data class TranslateStatus(
        val status: Int,
        val content: String?
    )

    data class SummarySentence(
        var content: String,
        var translate: String?
    )

    fun share() {
        val status = translateStatus.value
        /**
         * Sharing works only after a successful translation. A true loading status is posted at
         * once, and a false status with the file path follows once the file is written.
         */
        if (status?.status == STATUS_TRANSLATE_SUCCESS) {
            isFirstCreate=false
            loadingChanged.value = MobilePhoneStorageVM.LoadingStatus(true)
            io {
                // 指定文件存放在应用专属目录里面
                val filesDir = getApplication().getExternalFilesDir("/tempData")
                val file: File

                // The file name comes from the summary's time, and any earlier file with the same
                // name is deleted first, so its content is replaced.
                file = File(filesDir, TimeUtils.getDateString(summary!!.time) + "_summary.txt")

                if (file.exists()) {
                    file.delete()
                }

                file.createNewFile()
                Logger.i(TAG, "shared file download start")


                file.writeText(dataChanged.value?.summaryTranslation.toString())

                main {
                    Logger.i(TAG, "shared file= download end")
                    loadingChanged.value = MobilePhoneStorageVM.LoadingStatus(false, file.path)
                }

            }
        }

    }

    fun shared(context: Context, path: String?) {
        Logger.i(TAG, "shared file= $path")
        if (path == null) {
            return
        }
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        //分享文件
        val f = File(path)
        // The URI authority is the app package name plus ".fileprovider", and it must match the
        // FileProvider that the app declares.
        val u: Uri? = f?.let { it ->
            FileProvider.getUriForFile(
                context, AppUtil.getApp().packageName + ".fileprovider", it
            )
        }
        if (u != null) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, u)
        }
        // The wildcard MIME type lets the chooser offer any app that accepts a stream.
        shareIntent.type = "*/*"
        //启动分享发送的属性
        context.startActivity(Intent.createChooser(shareIntent, "share"))
    }
}
