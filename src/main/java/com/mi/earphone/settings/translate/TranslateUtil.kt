/*
 * Holds the shared helpers behind the recording and translation screens, all kept in one singleton
 * whose mutable currentDeviceModel feeds the device checks and the start-record command. The
 * device flags combine into capability checks, and isCanStartRecord asks the earphone for
 * permission before a recording starts, turning failure codes into toasts. Recorded items can be
 * copied to the clipboard, exported as text or audio, or deleted. Export runs through
 * showShareDialog, then the text or audio branch of shared, then the path-based shared that opens
 * the system share sheet. Audio files are located by a record's date string plus its format
 * extension, and deleteRecordFile rebuilds that same name.
 */
package com.mi.earphone.settings.translate

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import com.mi.earphone.audio.codec.ErrorType
import com.mi.earphone.audio.codec.IConvertAACResult
import com.mi.earphone.audio.di.IAudioSetting
import com.mi.earphone.audio.di.audioCodec
import com.mi.earphone.audio.di.getInstance
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceCmdResult
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.getRecordFormatString
import com.mi.earphone.bluetoothsdk.util.isN75
import com.mi.earphone.bluetoothsdk.util.isO71
import com.mi.earphone.bluetoothsdk.util.isO74
import com.mi.earphone.bluetoothsdk.util.isP75
import com.mi.earphone.bluetoothsdk.util.isQ74u
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.login.export.RegionManager
import com.mi.earphone.login.export.getInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.database.DeviceSettingsDatabase
import com.mi.earphone.settings.model.LanguageEntity
import com.mi.earphone.settings.ui.voicetranslation.AudioRecordData
import com.mi.earphone.settings.util.CheckUpdateUtil
import com.mi.earphone.settings.util.DeviceSettingsPreference
import com.mi.earphone.settings.util.disConnectToast
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.dialog.DialogCallback
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.extensions.io
import com.xiaomi.fitness.common.extensions.main
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.common.utils.ByteUtil
import com.xiaomi.fitness.common.utils.TimeUtils
import com.xiaomi.fitness.common.utils.ToastUtil
import java.io.File

object TranslateUtil {

    val TAG = "TranslateUtil"

    //语音转写
    val REAL_TIME_AUDIO_TYPE = 2

    //面对面对话
    val FACE_TO_FACE_TYPE = 3
    /**
     * Set by callers before the device checks or isCanStartRecord are used; while it is null every
     * check gets null vid and pid, and isCanStartRecord shows the disconnected toast.
     */
    var currentDeviceModel: DeviceModel? = null

    /**
     * Returns a new list on each call, in a fixed order that callers can show directly.
     */
    fun getTranslationLanguage(): List<LanguageEntity> {
        return listOf(
            LanguageEntity.Chinese, LanguageEntity.English, LanguageEntity.French,
            LanguageEntity.Japanese, LanguageEntity.Korean, LanguageEntity.Italian,
            LanguageEntity.German, LanguageEntity.Portuguese, LanguageEntity.Spanish
            , LanguageEntity.Indonesian, LanguageEntity.Russian,
            LanguageEntity.Vietnamese, LanguageEntity.Burmese, LanguageEntity.Thai,
            LanguageEntity.Cantonese, LanguageEntity.Malay, LanguageEntity.Turkish,
            LanguageEntity.Arabic, LanguageEntity.Polish, LanguageEntity.Slovak,
            LanguageEntity.Czech
        )
    }


    /**
     * Each device flag below is a getter, so it reads currentDeviceModel afresh every time and
     * follows a device switch with no caching.
     */
    val isO74Device
        get() = isO74(
            currentDeviceModel?.vid,
            currentDeviceModel?.pid
        )


    val isQ74UDevice
        get() = isQ74u(
            currentDeviceModel?.vid,
            currentDeviceModel?.pid
        )

    val isO71Device
        get() = isO71(
            currentDeviceModel?.vid,
            currentDeviceModel?.pid
        )

    val isN75Device
        get() = isN75(currentDeviceModel?.vid, currentDeviceModel?.pid)

    val isP75Device
        get() = isP75(currentDeviceModel?.vid, currentDeviceModel?.pid)

    /**
     * Rules out P75 unconditionally, whereas isSupportCanStartRecord lets P75 through when
     * isSupportP75 holds.
     */
    val isSupportCanStartSimultaneousRecord
        get() = !isO74Device && !isO71Device && !isP75Device

    /**
     * True for every non-P75 device, so it only ever restricts P75 hardware.
     */
    val isSupportP75: Boolean
        get() {
            // Read once into a local, so the vid/pid check and the version check both use the same
            // model even if the field is reassigned meanwhile.
            val currentDeviceModel = currentDeviceModel
            val isP75Device = isP75(
                currentDeviceModel?.vid,
                currentDeviceModel?.pid
            )
            return if (isP75Device) {
                val region = RegionManager.getInstance().currentRegion
                val versionName = currentDeviceModel?.deviceInfo?.versionName
                // P75 is only supported in the "cn" region from firmware 1.9.1.2 on
                if (!versionName.isNullOrEmpty() && region == "cn") {
                    CheckUpdateUtil.compareFirmwareVersion2(
                        versionName,
                        "1.9.1.2"
                    ) >= 0
                } else {
                    // A P75 with an empty or missing firmware version, or in any region other than
                    // "cn", is reported as unsupported.
                    false
                }
            } else {
                true
            }
        }

    /**
     * Combined gate: O74 and O71 are always refused, P75 depends on region and firmware, and other
     * models pass.
     */
    val isSupportCanStartRecord: Boolean
        get() = !isO74Device && !isO71Device && isSupportP75

    /**
     * The stored value is an index into SPEED_LIST, whose entry is then looked up in SPEED_MAP.
     * With nothing stored, index 2 is used. A null address still builds a key,
     * "TRANSLATE_PLAY_SPEEDnull". A missing map entry falls back to 1.0f.
     */
    fun getSpeed(address: String?): Float {
        val playerSpeed = "TRANSLATE_PLAY_SPEED" + address
        val speed = DeviceSettingsPreference.getTranslateValue(playerSpeed, 2) ?: 2
        return TranslateConstants.SPEED_MAP[TranslateConstants.SPEED_LIST[speed]] ?: 1.0f
    }

    /**
     * Sends a start request with operation byte 0 and calls callback only if the device accepts;
     * on rejection or disconnection the callback is never invoked, so callers must not wait on it.
     */
    fun isCanStartRecord(audioType: Int, recordId: Int, callback: (Int) -> Unit) {
        if (currentDeviceModel?.isDeviceConnected == true) {
            Logger.i(TAG, "audioType = $audioType recordId = $recordId")
            val sdk = IDeviceSetting.getInstance()
            // recordId is narrowed with toByte, so values outside -128..127 wrap (300 becomes 44),
            // yet the callback still receives the untruncated recordId.
            sdk.getFunctionConfig(currentDeviceModel?.deviceInfo)
                .setAudioRecordOperation(
                    currentDeviceModel?.deviceInfo,
                    0.toByte(), audioType, recordId.toByte(),
                    object : ICmdSendResult {
                        override fun getResult(result: DeviceCmdResult<CommandBase>) {
                            if (null != result.result) {
                                Logger.i(TAG, "isCanStartRecord success")
                                callback.invoke(recordId)
                            } else {
                                // A missing customizedCode is treated as an empty array, which
                                // falls into the early return below without a toast.
                                val error = result.error?.customizedCode ?: ByteArray(0)
                                Logger.i(TAG, "isCanStartRecord failed ${ByteUtil.byteToString(error)}")
                                // The reason code sits at index 2, so at least three bytes are
                                // needed; with shorter payloads the failure is only logged.
                                if (error.isEmpty() || error.size <= 2)
                                    return

                                // For example, a payload whose third byte is 0x02 shows the
                                // storage-full message, and 0x0d shows the dual-connection
                                // message.
                                val content = when (ByteUtil.byteToInt(error[2])) {
                                    0x01.toInt() -> getString(R.string.device_settings_audio_start_fail_common)
                                    0x02.toInt() -> getString(R.string.device_settings_audio_start_fail_storage_full)
                                    0x03.toInt() -> getString(R.string.device_settings_audio_start_fail_low_battery)
                                    0x04.toInt() -> getString(R.string.device_settings_audio_start_fail_recording)
                                    0x05.toInt() -> getString(R.string.device_settings_audio_start_fail_otaing)
                                    0x06.toInt() -> getString(R.string.device_settings_audio_start_fail_other_recording)
                                    0x07.toInt() -> getString(R.string.device_settings_audio_start_fail_playing)
                                    0x08.toInt() -> getString(R.string.device_settings_audio_start_fail_calling)
                                    0x09.toInt() -> getString(R.string.device_settings_cannot_record_call)
                                    0x0a.toInt() -> getString(R.string.device_settings_calling_no)
                                    0x0b.toInt() -> getString(R.string.device_settings_playing_no)
                                    0x0c.toInt() -> getString(R.string.device_settings_lc3_no)
                                    0x0d.toInt() -> getString(R.string.device_settings_dual_connection)
                                    else -> ""
                                }

                                if (content.isNotEmpty()) {
                                    ToastUtil.showTextToast(content)
                                }
                            }
                        }
                    })
        } else {
            disConnectToast()
        }
    }

    /**
     * Treats an empty pair or the literal "nullnull" as the default Chinese–English case. Both the
     * locale-style form and the short form count, in either order: "en-USzh-CN" gives true, "jaen"
     * gives false.
     */
    fun isCnToUs(translateType: String): Boolean {
        if (translateType.isEmpty() || translateType == "nullnull") return true
        return translateType == "zh-CNen-US" ||
                translateType == "en-USzh-CN" ||
                translateType == "cnen" ||
                translateType == "encn"
    }

    /**
     * Builds clipboard text from the record's entries and toasts either a copied or a
     * nothing-to-copy message; a null record returns silently without a toast.
     */
    fun copy(context: Context, record: AudioRecordData?, isTranslate: Boolean = true) {
        if (record == null) return
        val contentList = record.contentList
        val messageRes = if (contentList.isNullOrEmpty()) {
            R.string.device_settings_summary_no_copy
        } else {
            val builder = StringBuilder()
            var currentId = -1
            contentList.forEach {
                // Entries with empty content are skipped in all modes, so a record whose entries
                // are all empty ends with the nothing-to-copy toast.
                if(it.content.isEmpty()) return@forEach
                // In translate mode each entry becomes an optional "name:" prefix and the content
                // on one line, followed by the translation on the next line.
                val like = if (isTranslate){
                    if (it.userName.isNotEmpty()) {
                        builder.append(it.userName)
                        builder.append(":")
                    }
                    builder.append(it.content)
                    builder.append("\n")
                    it.translation
                }else{
                    // For scene null or 4 without translation, consecutive entries from the same
                    // speaker are joined under one "name:" header with no separator. Speakers
                    // 1,1,2 with texts a,b,c and names A,B give "A:ab\nB:c".
                    if (record.scene == null || record.scene == 4){
                        val speakerId = it.speakerId
                        val text = it.content
                        if (currentId != speakerId) {
                            if (currentId != -1) {
                                builder.append("\n")
                            }
                            currentId = speakerId
                            builder.append("${it.userName}:")
                        }
                        builder.append(text)
                        // Skips the shared append below so that same-speaker text stays on one
                        // line.
                        return@forEach
                    }else{
                        it.content
                    }
                }
                builder.append(like)
                builder.append("\n")
            }
            if (builder.isEmpty()) {
                R.string.device_settings_summary_no_copy
            } else {
                val clipboardManager =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // 创建剪切板内容
                val clipData = ClipData.newPlainText("translate", builder)
                // 设置剪切板内容
                clipboardManager.setPrimaryClip(clipData)
                R.string.device_settings_summary_copy_notify
            }
        }
        ToastUtil.showToast(messageRes)
    }

    /**
     * When isSharedAudio is false, a .txt named from the title and date is written; otherwise the
     * stored audio is shared. Files are created on the calling thread, text building and
     * conversion run on io, and the share sheet is opened back on main.
     */
    fun shared(context: Context, audioRecordData: AudioRecordData, isSharedAudio: Boolean = true, isTranslate: Boolean) {
        if (!isSharedAudio) {
            val dir = getApplication().getExternalFilesDir("/tempData")
            val txtFile = File(
                dir,
                "${audioRecordData.title} ${TimeUtils.getDateString(audioRecordData.time)}.txt"
            )
            // The temp file is deleted and recreated so that an earlier export with the same name
            // never leaves stale content.
            if (txtFile.exists()) {
                txtFile.delete()
            }
            txtFile.createNewFile()
            Logger.i("TranslateHistoryVM", "shared file download start")
            io {
                val builder: java.lang.StringBuilder = StringBuilder()
                val scene = audioRecordData.scene
                // Scenes null, -1 and 4 group consecutive entries by speaker, with a blank line
                // between speakers. In translate mode every text gets its translation on the next
                // line, and a later text from the same speaker starts on a new line.
                if (scene == null || scene == -1 || scene == 4) {
                    var currentId = -1
                    audioRecordData.contentList?.forEach {
                        val speakerId = it.speakerId
                        val text = it.content
                        if (currentId != speakerId) {
                            if (currentId != -1) {
                                builder.append("\n\n")
                            }
                            currentId = speakerId
                            builder.append("${it.userName}:")
                        } else if (isTranslate) {
                            builder.append("\n")
                        }
                        builder.append(text)
                        if (isTranslate){
                            builder.append("\n")
                            builder.append(it.translation)
                        }
                    }
                } else if (scene == 2) {
                    audioRecordData.contentList?.forEach {
                        builder.append(it.userName)
                        builder.append(":")
                        builder.append(it.content)
                        builder.append("\n")
                        builder.append(it.translation)
                        builder.append("\n\n")
                    }
                } else if (scene == 3) {
                    audioRecordData.contentList?.forEach { it ->
                        if (it.userName.isNotEmpty()) {
                            builder.append(it.userName)
                            builder.append(":")
                        }
                        builder.append(it.content)
                        builder.append("\n")
                        builder.append(it.translation)
                        builder.append("\n\n")
                    }
                } else {
                    audioRecordData.contentList?.forEach {
                        builder.append(it.content)
                        if (isTranslate){
                            builder.append("\n")
                            builder.append(it.translation)
                        }
                        builder.append("\n\n")
                    }
                }
                txtFile.writeText(builder.toString())

                main {
                    Logger.i("TranslateHistoryVM", "shared file= download end")
                    shared(context, txtFile.path)
                }
            }
        } else {
            val audioDir = getApplication().getExternalFilesDir("/AudioRecordData")
            // This path must match the name deleteRecordFile builds: the date string plus the
            // extension for the record's format.
            val audioFilePath =
                "$audioDir/" + TimeUtils.getDateString(audioRecordData.time) + "." + getRecordFormatString(
                    audioRecordData.recordData?.recordFormat
                )
            Logger.i("TranslateHistoryVM", "audio format ${audioRecordData.recordData?.recordFormat}")
            // Format 2 files are shared as they are; every other format is first converted to AAC
            // in an .m4a temp file.
            if (audioRecordData.recordData?.recordFormat == 2) {
                shared(context, audioFilePath)
            } else {
                val shareFile = File(
                    getApplication().getExternalFilesDir("/tempData"),
                    TimeUtils.getDateString(audioRecordData.time) + ".m4a"
                )
                if (shareFile.exists()) {
                    shareFile.delete()
                }
                shareFile.createNewFile()
                Logger.i("TranslateHistoryVM", "shared audio convert start")
                // Both converter callbacks hop to main before showing UI, because they may arrive
                // on a background thread.
                io {
                    IAudioSetting.getInstance().audioCodec.encodeConvertAAC(
                        audioFilePath,
                        shareFile.path, object : IConvertAACResult {
                            override fun codecIsOver() {
                                Logger.i("TranslateHistoryVM", "shared audio convert success")
                                main {
                                    shared(context, shareFile.path)
                                }
                            }

                            override fun codecFail(errorType: ErrorType) {
                                Logger.i("TranslateHistoryVM", "shared audio convert fail")
                                main {
                                    ToastUtil.showToast(R.string.device_settings_share_fail)
                                }
                            }

                        })
                }
            }
        }
    }

    /**
     * A null path returns silently. The URI authority is the package name plus ".fileprovider",
     * and FileProvider throws if no provider with that authority covers the path.
     */
    fun shared(context: Context, path: String?) {
        Logger.i("MobilePhoneStorageVM", "shared file= $path")
        if (path == null) return
        val intent = Intent(Intent.ACTION_SEND)
        // NEW_TASK lets the chooser start from a non-Activity context, such as the application
        // context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra(
            Intent.EXTRA_STREAM,
            FileProvider.getUriForFile(context, AppUtil.getApp().packageName + ".fileprovider", File(path))
        )
        intent.type = "*/*"
        context.startActivity(Intent.createChooser(intent, "share"))
    }

    fun showDeleteDialog(manager: FragmentManager, audioRecordData: AudioRecordData?) {
        val dialog = CommonDialog.Builder("record_delete_dialog")
            .setDialogTitle(R.string.device_settings_audio_delete)
            .setDialogDescription(R.string.device_settings_audio_delete_desc)
            .setNegativeText(R.string.cancel)
            .setPositiveText(R.string.device_settings_audio_delete_sure)
            .create()
            .addDialogCallback(object : DialogCallback() {
                override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
                    super.onDialogClick(dialogName, dialog, which)
                    when (which) {
                        DialogInterface.BUTTON_NEGATIVE -> {
                            dialog?.dismiss()
                        }

                        // A successful file delete posts true on the "delete_file" bus so that
                        // listening screens can refresh; a failed one only toasts.
                        DialogInterface.BUTTON_POSITIVE -> {
                            if (TranslateUtil.deleteRecordFile(audioRecordData)) {
                                LiveDataBus.get().with("delete_file").setValue(true)
                            } else {
                                ToastUtil.showToast(R.string.device_settings_record_delete_faile)
                            }
                        }
                    }
                }
            })

        dialog?.show(manager, "delete")
    }

    fun showShareDialog(
        context: Context,
        manager: FragmentManager,
        data: AudioRecordData,
        isTranslate: Boolean
    ) {
        // The format choice is offered only when status is 1 and at least one entry has text;
        // otherwise the audio is shared straight away.
        if (data.status == 1) {
            var isHaveText = false
            data.contentList?.forEach {
                if (it.content.isNotEmpty()) {
                    isHaveText = true
                    return@forEach
                }
            }
            if (isHaveText) {
                // Captured by the callback below and updated by item clicks, so the confirm button
                // shares the last selected format: index 0 is audio and index 1 is text.
                var choiceIndex = 0
                val strArray = arrayOf(
                    getString(R.string.device_settings_audio_format),
                    getString(R.string.device_settings_audio_txt_format)
                )
                val shareDialog = CommonDialog.Builder("record_share_dialog").setDialogTitle(
                    R.string.device_settings_audio_export_format
                ).setNegativeText(R.string.cancel)
                    .setDialogTheme(R.style.ShareFileDialogTheme)
                    .setCanceledOnTouchOutside(true)
                    .setCancelable(true)
                    .setItems(strArray).setItemsCheckedIndex(choiceIndex)
                    .setPositiveText(R.string.device_settings_rename_dialog_confirm)
                    .create()
                shareDialog.addDialogCallback(object : DialogCallback() {
                    override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
                        super.onDialogClick(dialogName, dialog, which)
                        when (which) {
                            DialogInterface.BUTTON_NEGATIVE -> dialog?.dismiss()

                            DialogInterface.BUTTON_POSITIVE -> {
                                TranslateUtil.shared(context, data, choiceIndex == 0, isTranslate)
                            }

                            else -> {
                                choiceIndex = which
                            }
                        }
                    }
                })
                shareDialog.show(manager, "share")
            } else {
                TranslateUtil.shared(context, data, true, isTranslate)
            }
        } else {
            TranslateUtil.shared(context, data, true, isTranslate)
        }
    }

    /**
     * Returns false for a null record. The database row delete is started on io and not awaited,
     * so the result reflects only the file delete, and a missing file also yields false.
     */
    private fun deleteRecordFile(audioRecordData: AudioRecordData?): Boolean {
        if (audioRecordData == null) return false
        io {
            DeviceSettingsDatabase.getInstance().audioRecordDao.delete(audioRecordData)
        }
        val audioDir = getApplication().getExternalFilesDir("/AudioRecordData")
        val fileName = "${TimeUtils.getDateString(audioRecordData.time)}." +
                getRecordFormatString(audioRecordData.recordData?.recordFormat)
        Logger.i("TranslateHistoryVM", "deleteRecordFile file= $fileName")
        val audioFile = File(audioDir, fileName)
        if (audioFile.exists()) {
            return audioFile.delete()
        }
        return false
    }
}
