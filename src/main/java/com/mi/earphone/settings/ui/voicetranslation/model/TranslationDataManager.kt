/*
 * Holds one shared TranslationBean. set ignores null and stores a new bean with the same talk list
 * and an empty translation list. get throws if nothing is set, or after reset.
 */
package com.mi.earphone.settings.ui.voicetranslation.model

object TranslationDataManager {
    private var translationBean : TranslationBean? = null

    fun get() : TranslationBean {
        return  translationBean!!
    }

    fun reset(){
        this.translationBean = null
    }

    fun set(translationBean:TranslationBean?){
        translationBean?:return
        this.translationBean = TranslationBean(
            translationBean.time,translationBean.title, translationBean.format,translationBean.talkList,
            ArrayList(),
            translationBean.version,translationBean.type,translationBean.scene)
    }

}
