package com.mi.earphone.settings.ui.voicetranslation

import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.AudioRecordProperties

/**
 * 一次会议的信息（数据源）
 */
data class MeetingBean(
    val time: Long,
    val address: String,
    var status: Int,
    var title: String,
    val recordData: AudioRecordProperties?,
    var fdsName: String? = null,
    val talkList: MutableList<TalkBean> = mutableListOf(),
    var scene: Int? = null,
    var isContentEdit: Boolean = false,
    var isTranslate: Boolean = false,
    var lang: String? = null,
    var translateLang: String? = null,
    var titleTranslation: String = "",
    var timeTranslation: String = ""
) {
    /** 0 for a recording's transcript; another kind is translated and shared as one text. */
    var type: Int = 0

    /** The audio's length in milliseconds once the player knows it (0 before). */
    var audioTotalTimes: Long = 0L
}
