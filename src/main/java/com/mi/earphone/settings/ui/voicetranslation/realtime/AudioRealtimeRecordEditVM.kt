/*
 * ViewModel for an edit screen of a realtime recording transcript. On creation it takes the
 * current meeting from MeettingDataManager and keeps a snapshot of every message's text. updateDB
 * later compares the edited texts against that snapshot, asks the server to re-translate changed
 * messages through translate, and writes the rebuilt record to the database. Progress goes out
 * through three LiveData flags: saveStart first, then either saveFail or saveFinish.
 */
package com.mi.earphone.settings.ui.voicetranslation.realtime

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.mi.earphone.settings.database.DeviceSettingsDatabase
import com.mi.earphone.settings.model.LanguageEntity
import com.mi.earphone.settings.net.getDeviceSettingsRequest
import com.mi.earphone.settings.ui.voicetranslation.AsrResultItem
import com.mi.earphone.settings.ui.voicetranslation.AudioRecordData
import com.mi.earphone.settings.ui.voicetranslation.MeetingBean
import com.mi.earphone.settings.ui.voicetranslation.MeettingDataManager
import com.mi.earphone.settings.ui.voicetranslation.Translation
import com.mi.earphone.settings.ui.voicetranslation.edit.EditDataManager
import com.mi.earphone.settings.ui.voicetranslation.model.TranslateParam
import com.mi.earphone.settings.ui.voicetranslation.model.TranslateResult
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.common.extensions.io
import com.xiaomi.fitness.common.log.Logger
import java.util.UUID

class AudioRealtimeRecordEditVM : AbsViewModel() {
    private val gson = Gson()
    lateinit var meetingBean: MeetingBean

    /**
     * saveStart is posted when a save begins. saveFinish is posted after the database update.
     * saveFail is posted when a re-translation gives null or empty, and in that case nothing is
     * written.
     */
    val saveStart = MutableLiveData(false)
    val saveFinish = MutableLiveData(false)
    val saveFail = MutableLiveData(false)

    // Original message contents per talk, used to detect edited messages
    private lateinit var contentList: List<List<String>>

    var oldContent = ""

    init {
        meetingBean = MeettingDataManager.get()
        // The snapshot is indexed [talk][message]. updateDB reads it with the same positions, so
        // the number of talks and messages must stay as it was at construction for those lookups
        // to stay in range.
        contentList = meetingBean.talkList.map { talk -> talk.msgList.map { it.content } }

    }

    override fun attach(savedInstanceState: Bundle?) {
    }

    /**
     * Each call sends a new random sid with the type and text as JSON. Only a response with code
     * "200" gives its trimmed data. A null response or any other code gives null.
     */
    suspend fun translate(translateType: String, content: String): String? {
        val sid = UUID.randomUUID().toString()
        Logger.i(TAG, "sid = $sid")
        val param = TranslateParam(sid, translateType, content)
        val gsonStr = gson.toJson(param)
        val response: TranslateResult? = getDeviceSettingsRequest().getTranslation(gsonStr)
        Logger.i(TAG, "response = $response")
        if (response?.code == "200") {
            return response.data.trim().toString()
        } else {
            Logger.e(TAG, "speaker translate fail ${response?.code}")
            return null
        }
    }

    fun updateDB() {
        // The block runs on a background coroutine, which is why every flag uses postValue rather
        // than setValue.
        io {
            saveStart.postValue(true)
            meetingBean.isContentEdit = true
            // The record is rebuilt from the bean's metadata with isContentEdit true and
            // isTranslate false. Its contentList is filled in after the loop.
            val audioRecordData = AudioRecordData(
                meetingBean.time,
                meetingBean.address,
                meetingBean.status,
                meetingBean.title,
                meetingBean.recordData,
                meetingBean.fdsName,
                scene = meetingBean.scene,
                isContentEdit = true,
                isTranslate = false,
                translation = Translation(
                    meetingBean.title, meetingBean.time.toString(),
                    meetingBean.lang, meetingBean.translateLang
                )
            )

            val asrResultList = mutableListOf<AsrResultItem>()
            var start_time = 0L
            var end_time = 0L
            var onceWord = ""

            for ((typeIndex, talk) in meetingBean.talkList.withIndex()) {
                for ((msgIndex, iter) in talk.msgList.withIndex()) {
                    val content = iter.content.trim().toString()
                    // Messages that are blank after trimming are left out of the saved list.
                    // withIndex still counts them, so snapshot positions stay aligned.
                    if (content.isEmpty()) continue

                    var translation: String?
                    start_time = iter.start_time
                    end_time = iter.end_time
                    onceWord = content
                    // A message is re-translated only when the global flag is on, it has a type,
                    // and its untrimmed text differs from the snapshot. Adding a trailing space
                    // counts as a change. Otherwise the stored translation is kept.
                    if (EditDataManager.isTranslation && iter.translationType.isNotEmpty() && contentList[typeIndex][msgIndex] != iter.content) {
                        var translationType = iter.translationType
                        // Only these two literal pair codes are mapped to LanguageEntity codes.
                        // Any other type is sent unchanged.
                        if (iter.translationType == "zh-CNen-US") {
                            translationType =
                                LanguageEntity.AudioChinese.code + LanguageEntity.AudioEnglish.code
                        }
                        if (iter.translationType == "en-USzh-CN") {
                            translationType =
                                LanguageEntity.AudioEnglish.code + LanguageEntity.AudioChinese.code
                        }
                        translation = translate(translationType, iter.content)
                        if (translation.isNullOrEmpty()) {
                            saveFail.postValue(true)
                            // One failed translation ends the whole save. Items built so far are
                            // dropped, the database is untouched, and saveFinish is not posted.
                            return@io
                        }
                    } else {
                        translation = iter.translation
                    }


                    // The item stores the message's own translationType, not the mapped code, and
                    // a null translation becomes an empty string.
                    asrResultList.add(
                        AsrResultItem(
                            talk.speakerId,
                            start_time,
                            talk.userName,
                            end_time,
                            onceWord,
                            translation ?: "",
                            translationType = iter.translationType
                        )
                    )
                }
            }

            audioRecordData.contentList = asrResultList
            DeviceSettingsDatabase.getInstance().audioRecordDao.update(audioRecordData)
            saveFinish.postValue(true)
        }
    }

    data class OperationAction(
        val index: Int,
        val start: Int,
        val end: Int,
        val content: String
    )

    companion object {
        const val TAG = "AudioRecordEditVM"
    }
}
