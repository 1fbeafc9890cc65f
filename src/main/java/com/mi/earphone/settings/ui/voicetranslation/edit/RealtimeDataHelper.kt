/*
 * Edits the original transcript of the meeting that MeettingDataManager returned when this helper
 * was built. Reads and updateData work on that meeting object directly. updateDB copies its fields
 * and every message into an AudioRecordData row and marks the content as edited and not
 * translated.
 */
package com.mi.earphone.settings.ui.voicetranslation.edit

import com.mi.earphone.settings.database.DeviceSettingsDatabase
import com.mi.earphone.settings.ui.voicetranslation.AsrResultItem
import com.mi.earphone.settings.ui.voicetranslation.AudioRecordData
import com.mi.earphone.settings.ui.voicetranslation.MeettingDataManager
import com.mi.earphone.settings.ui.voicetranslation.TalkBean
import com.mi.earphone.settings.ui.voicetranslation.Translation
import com.xiaomi.fitness.common.extensions.io

class RealtimeDataHelper: IEditDataHelper {

    /**
     * This is read once at construction, so a later change in MeettingDataManager is not seen
     * here; if it is null, isNull is true and the other methods return empty results or do
     * nothing.
     */
    private var meetingBean = MeettingDataManager.get()

    override fun getRecordTitle(): String? {
        return meetingBean?.title
    }

    override fun getPageData(): List<TalkBean> {
        return meetingBean?.talkList ?: emptyList()
    }

    override fun getRecordTime(): Long? {
        return meetingBean?.time
    }

    override fun isNull(): Boolean {
        return meetingBean == null
    }

    override fun renameSingleUserName(talkBean: TalkBean, newName: String) {
    }

    override fun renameAllUserName(newName:String, oldName: String) {
    }

    override fun getContent(): String {
        // A null title starts the builder empty, so content starts from the title only when one is
        // set.
        val result = StringBuilder(meetingBean?.title ?: "")

        meetingBean?.talkList?.forEach { talk ->
            talk.msgList.forEach { msg ->
                result.append(msg.content)
            }
        }
        return result.toString()
    }

    override fun updateData(position: Int, sentenceIndex: Int, content: String) {
        // For example, position 2 and sentenceIndex 0 edit the first message of the third talk;
        // List.get is not a safe call, so an index out of range throws instead of giving null.
        val item = meetingBean?.talkList?.get(position)?.msgList?.get(sentenceIndex)
        item?.content = content
    }

    override fun updateDB() {
        meetingBean?.apply {
            // The flags are set on the meeting object before the copy, so they change in memory as
            // well as in the stored row.
            isContentEdit = true
            isTranslate = false
            val audioRecordData = AudioRecordData(time, address, status, title, recordData, fdsName, null, scene, true, false, Translation(titleTranslation, timeTranslation, lang, translateLang))
            val contentList = mutableListOf<AsrResultItem>()
            // Each message becomes one AsrResultItem that carries its talk's speaker id and user
            // name; a null translation is stored as an empty string.
            talkList.forEach {talkBean ->
                talkBean.msgList.forEach { message ->
                    contentList.add(AsrResultItem(talkBean.speakerId, message.start_time, talkBean.userName, message.end_time, message.content, message.translation ?: ""))
                }
            }
            audioRecordData.contentList = contentList
            io {
                DeviceSettingsDatabase.getInstance().audioRecordDao.update(audioRecordData)
            }
        }

    }

    override fun updateRecordTitle(title: String) {
        meetingBean?.title = title
    }


}
