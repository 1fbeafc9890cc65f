/*
 * Keeps one MeetingBean for the whole process; set stores a fresh copy of the meeting, its talks
 * and their messages, get throws until a bean is stored, and reset clears it again.
 */
package com.mi.earphone.settings.ui.voicetranslation

import com.xiaomi.fitness.common.extensions.add

/**
 * 用于管理带过来的MeetingBean数据
 */
object MeettingDataManager {
    private var meetingBean: MeetingBean? = null

    fun get() = meetingBean!!

    //深拷贝一份传入的数据，包括每个发言人及其消息
    fun set(temp: MeetingBean?) {
        if (temp == null) {
            // A null argument keeps whatever bean is already stored.
            return
        }
        val bean = temp.copy(talkList = mutableListOf())
        for (talk in temp.talkList) {
            val talkBean = talk.copy(msgList = mutableListOf())
            bean.talkList.add(talkBean)
            for (t in talk.msgList) {
                talkBean.msgList.add(t.copy())
            }
        }
        meetingBean = bean
    }

    fun reset() {
        meetingBean = null
    }
}
