/*
 * Receiver set through ISuperAivsTranslate.registerTranslateCallback; three methods deliver
 * SuperTranslationResult segments and one delivers TTS audio data.
 */
package com.mi.earphone.superaivs.di

import com.mi.earphone.superaivs.data.SuperTranslationAudioData
import com.mi.earphone.superaivs.data.SuperTranslationResult

interface IAivsTranslateCallBack {
    fun translateResult(event: SuperTranslationResult)

    fun translateFirstResult(event: SuperTranslationResult)

    fun translateSecondResult(event: SuperTranslationResult)

    fun translateTtsData(data: SuperTranslationAudioData)
}
