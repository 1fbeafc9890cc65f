/*
 * Single-method listener that receives a TranslateResult for text translation.
 */
package com.xiaomi.ai.capability.callback

import com.xiaomi.ai.capability.model.TranslateResult

interface TextTranslateCallback {

    fun onResult(result: TranslateResult)

}
