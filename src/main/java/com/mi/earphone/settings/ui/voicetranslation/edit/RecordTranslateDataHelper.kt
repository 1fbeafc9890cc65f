/*
 * Holds the current meeting record for an edit page that shows the translated side. The page list
 * holds swapped copies of each talk, while every edit goes both into those copies and into the
 * meeting bean's translation fields. The meeting bean is read once when the helper is built. Its
 * edits stay in memory until updateDB flattens it into an AudioRecordData and writes it to the
 * database.
 */
package com.mi.earphone.settings.ui.voicetranslation.edit

import com.mi.earphone.settings.database.DeviceSettingsDatabase
import com.mi.earphone.settings.ui.voicetranslation.AsrResultItem
import com.mi.earphone.settings.ui.voicetranslation.AudioRecordData
import com.mi.earphone.settings.ui.voicetranslation.MeetingBean
import com.mi.earphone.settings.ui.voicetranslation.MeettingDataManager
import com.mi.earphone.settings.ui.voicetranslation.MessageBean
import com.mi.earphone.settings.ui.voicetranslation.TalkBean
import com.mi.earphone.settings.ui.voicetranslation.Translation
import com.xiaomi.fitness.common.extensions.io

class RecordTranslateDataHelper : IEditDataHelper {
    /**
     * Read once at construction. When it is null, the getters return null or empty values and the
     * updates change nothing, except that renameSingleUserName still renames the bean passed in.
     */
    private var meetingBean: MeetingBean? = MeettingDataManager.get()
    private var dataList: List<TalkBean> = listOf()

    init {
        // Page data shows the translated text and user names in place of the originals
        val list = mutableListOf<TalkBean>()
        meetingBean?.talkList?.forEach { translateBean ->
            val msgList = mutableListOf<MessageBean>()
            // For example, a message with content "hi" and translation "salut" becomes a page
            // message with content "salut" and translation "hi". A null translation gives empty
            // content. Talk order is kept, so page index i matches talkList index i, which
            // updateData and renameSingleUserName rely on.
            translateBean.msgList.forEach { messageBean ->
                msgList.add(messageBean.copy(content = messageBean.translation ?: "", translation = messageBean.content))
            }
            list.add(translateBean.copy(userName = translateBean.userNameTranslation ?: "", msgList = msgList))
        }
        dataList = list
    }

    override fun isNull(): Boolean = meetingBean == null

    override fun getRecordTime(): Long? = meetingBean?.time
    override fun getRecordTitle(): String? = meetingBean?.titleTranslation
    override fun getContent(): String {
            // Starts with the original title, not titleTranslation, then appends each message's
            // translation in talk order with no separator.
            val content = StringBuilder(meetingBean?.title ?: "")
            meetingBean?.talkList?.forEach { translateBean ->
                translateBean.msgList.forEach { messageBean ->
                    content.append(messageBean.translation)
                }
            }
            return content.toString()
        }

    override fun getPageData(): List<TalkBean> = dataList

    override fun updateData(position: Int, sentenceIndex: Int, content: String) {
        // Writes into the meeting bean and into the swapped page copy in dataList. A bad
        // position or sentenceIndex throws.
        meetingBean?.talkList?.get(position)?.msgList?.get(sentenceIndex)?.translation = content
        // The meeting bean is written first, so if its get throws, the page copy is left
        // unchanged.
        dataList.getOrNull(position)?.msgList?.getOrNull(sentenceIndex)?.content = content
    }

    override fun renameSingleUserName(talkBean: TalkBean, newName: String) {
        // indexOf matches by equals, so the first equal page entry gives the index. A bean not in
        // the list gives -1, and only that bean's userName changes.
        val index = dataList.indexOf(talkBean)
        if (index > -1) {
            meetingBean?.talkList?.get(index)?.userNameTranslation = newName
        }
        talkBean.userName = newName
    }

    override fun renameAllUserName(newName: String, oldName: String) {
        meetingBean?.talkList?.forEach {
            if (it.userNameTranslation == oldName) {
                it.userNameTranslation = newName
            }
        }
        dataList.forEach {
            if (it.userName == oldName) {
                it.userName = newName
            }
        }
    }

    override fun updateRecordTitle(title: String) {
        meetingBean?.titleTranslation = title
    }

    override fun updateDB() {
        meetingBean?.let { bean ->
            val audioData = AudioRecordData(
                bean.time, bean.address, bean.status, bean.title, bean.recordData, bean.fdsName,
                scene = bean.scene,
                isContentEdit = bean.isContentEdit,
                isTranslate = bean.isTranslate,
                translation = Translation(bean.titleTranslation, bean.timeTranslation, bean.lang, bean.translateLang)
            )
            val asrItemList = mutableListOf<AsrResultItem>()
            // Builds one AsrResultItem per message in talk order. For example, talks with 3 and 2
            // messages give 5 items, each carrying its talk's speakerId, userName and
            // userNameTranslation.
            bean.talkList.forEach { talkBean ->
                talkBean.msgList.forEach { messageBean ->
                    asrItemList.add(
                        AsrResultItem(
                            talkBean.speakerId,
                            messageBean.start_time,
                            talkBean.userName,
                            messageBean.end_time,
                            messageBean.content,
                            messageBean.translation ?: "",
                            false,
                            userNameTranslation = talkBean.userNameTranslation
                        )
                    )
                }
            }
            audioData.contentList = asrItemList
            // The record is built on the calling thread, and only the DAO update runs inside the
            // io block.
            io {
                DeviceSettingsDatabase.getInstance().audioRecordDao.update(audioData)
            }
        }
    }
}
