package com.mi.earphone.settings.ui.voicetranslation.model

import com.mi.earphone.settings.ui.voicetranslation.MeetingBean
import com.mi.earphone.settings.ui.voicetranslation.MessageBean
import com.mi.earphone.settings.ui.voicetranslation.TalkBean
import com.mi.earphone.settings.ui.voicetranslation.summary.AudioRecordSummary

/**
 * Meeting records map with type 1, and a null scene becomes -1. The STT language comes from the
 * record format, so it is null when recordData is absent.
 */
fun MeetingBean.toTranslationBean(): TranslationBean {
    return TranslationBean(
        time = time,
        title = title,
        sttLang = recordData?.recordFormat,
        talks = talkList,
        chats = arrayListOf(),
        type = 1,
        scene = scene ?: -1
    )
}

fun AudioRecordSummary.toTranslationBean() : TranslationBean {
    // A null summary becomes an empty message, so the single talk always holds exactly one
    // message.
    val messageBean = MessageBean(0, 0, summaryContent ?: "")
    val talkBean = TalkBean(0, "", arrayListOf(messageBean))
    // Summaries carry type 0, scene 0, an empty title and no STT language.
    return TranslationBean(
        time = time,
        title = "",
        sttLang = null,
        talks = arrayListOf(talkBean),
        chats = arrayListOf(),
        type = 0,
        scene = 0
    )
}
