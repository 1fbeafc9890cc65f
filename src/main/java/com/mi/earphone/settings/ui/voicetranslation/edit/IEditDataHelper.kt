/*
 * Contract behind the record edit page: it reads the title, time and talk list, edits sentences,
 * titles and speaker names in memory, and then persists them with updateDB.
 */
package com.mi.earphone.settings.ui.voicetranslation.edit

import com.mi.earphone.settings.ui.voicetranslation.TalkBean

interface IEditDataHelper {

    fun getRecordTitle():String?

    fun getPageData(): List<TalkBean>

    fun getRecordTime(): Long?

    fun isNull(): Boolean

    fun renameSingleUserName(talkBean: TalkBean, newName:String)

    fun renameAllUserName(newName:String, oldName:String)

    fun getContent(): String

    fun updateData(position:Int, sentenceIndex:Int, content:String)

    fun updateDB()

    fun updateRecordTitle(title: String)
}
