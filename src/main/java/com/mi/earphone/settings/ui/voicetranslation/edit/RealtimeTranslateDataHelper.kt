/*
 * Edits the translated side of the meeting taken from MeettingDataManager. The page works on
 * dataList, which holds copies of each talk with content and translation swapped in every message.
 * Each edit is written to both the copy and the meeting's translation field. updateDB saves the
 * meeting object, not the copies.
 */
package com.mi.earphone.settings.ui.voicetranslation.edit

import com.mi.earphone.settings.database.DeviceSettingsDatabase
import com.mi.earphone.settings.ui.voicetranslation.AsrResultItem
import com.mi.earphone.settings.ui.voicetranslation.AudioRecordData
import com.mi.earphone.settings.ui.voicetranslation.MeettingDataManager
import com.mi.earphone.settings.ui.voicetranslation.MessageBean
import com.mi.earphone.settings.ui.voicetranslation.TalkBean
import com.mi.earphone.settings.ui.voicetranslation.Translation
import com.xiaomi.fitness.common.extensions.io

class RealtimeTranslateDataHelper : IEditDataHelper {

    private var meetingBean = MeettingDataManager.get()

    /**
     * Holds one talk per meeting talk in the same order, so position and sentenceIndex address the
     * same message here and in talkList.
     */
    private var dataList = mutableListOf<TalkBean>()

    init {
        // Page data swaps content and translation so the translated text is what gets edited
        meetingBean?.talkList?.forEach {
            val list = mutableListOf<MessageBean>()
            // For example, a message with content "hi" and translation null becomes content "" and
            // translation "hi".
            it.msgList.forEach {message ->
                list.add(message.copy(content = message.translation ?: "",
                    translation = message.content))
            }
            // copy gives a new talk object with its own message list, which is why renaming and
            // updateData must change both lists.
            dataList.add(it.copy(msgList = list))
        }
    }

    override fun getRecordTitle(): String? {
        return meetingBean?.titleTranslation
    }

    override fun getPageData(): List<TalkBean> {
        return dataList
    }

    override fun getRecordTime(): Long? {
        return meetingBean?.time
    }

    override fun isNull(): Boolean {
        return meetingBean == null
    }

    override fun renameSingleUserName(talkBean: TalkBean, newName: String) {

    }

    /**
     * Renames every talk whose speaker name equals oldName, on the meeting data and on the page
     * copies.
     */
    override fun renameAllUserName(newName: String, oldName: String) {
        meetingBean?.talkList?.forEach {
            if (it.userName == oldName) {
                it.userName = newName
            }
        }
        dataList.forEach {
            if (it.userName == oldName) {
                it.userName = newName
            }
        }
    }

    override fun getContent(): String {
        // A null title starts the builder empty; the untranslated title is followed by each
        // message's translation.
        val result = StringBuilder(meetingBean?.title ?: "")

        meetingBean?.talkList?.forEach { talk ->
            talk.msgList.forEach {msg ->
                result.append(msg.translation)
            }
        }
        return result.toString()
    }

    override fun updateData(position: Int, sentenceIndex: Int, content: String) {
        // The meeting keeps the edit in translation, while the page copy stores it in content
        // because the fields are swapped there; updateData(0, 1, text) changes the second message
        // of the first talk in both.
        meetingBean?.talkList?.get(position)?.msgList?.get(sentenceIndex)?.translation = content
        dataList[position].msgList[sentenceIndex].content = content
    }

    override fun updateDB() {
        meetingBean?.apply {
            // Unlike RealtimeDataHelper, the isContentEdit and isTranslate flags are passed on
            // from the meeting unchanged, and the title field stays the untranslated one.
            val audioRecordData = AudioRecordData(time, address, status, title, recordData, fdsName, null, scene, isContentEdit, isTranslate, Translation(titleTranslation, timeTranslation, lang, translateLang))
            val contentList = mutableListOf<AsrResultItem>()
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
        // Only the translated title changes, so getRecordTitle returns it while getContent still
        // starts from the original title.
        meetingBean?.titleTranslation = title
    }


}
