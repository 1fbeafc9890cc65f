/*
 * One translation record; the talk and translation lists default to empty and scene to -1.
 */
package com.mi.earphone.settings.ui.voicetranslation.model

import com.mi.earphone.settings.ui.voicetranslation.TalkBean

data class TranslationBean(
    val time: Long, var title: String, var format: Int?,
    val talkList:List<TalkBean> = ArrayList(), val translationList:List<TalkBean> = ArrayList(),
    var version: Int, var type: Int,var scene:Int = -1
)
