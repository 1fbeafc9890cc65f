/*
 * Process-wide holder for the current edit helper and a translation flag; set replaces both, and
 * the flag defaults to false.
 */
package com.mi.earphone.settings.ui.voicetranslation.edit

object EditDataManager {

    private var dataHelper: IEditDataHelper? = null

    fun get():IEditDataHelper?{
        return dataHelper
    }

    fun set(dataHelper: IEditDataHelper, isTranslation:Boolean = false){
        this.dataHelper = dataHelper
        this.isTranslation = isTranslation
    }

    var isTranslation = false
}
