/*
 * View model for the edit screen: oldContent keeps the earlier text, attach does nothing, and two
 * records describe an edit at an index.
 */
package com.mi.earphone.settings.ui.voicetranslation

import android.os.Bundle
import com.mi.earphone.settings.ui.voicetranslation.ui.CustomEditText
import com.xiaomi.fitness.baseui.AbsViewModel

class AudioRecordTranslationEditVM : AbsViewModel() {
    var oldContent: String = ""

    override fun attach(savedInstanceState: Bundle?) {

    }

    data class OperationAction(
        val index: Int,
        val start: Int,
        val content: String,
        val editText: CustomEditText
    )

    data class EditAction(
        val index: Int,
        var content: CharSequence,
        var cursorStart: Int,
        var cursorEnd: Int,
    )
}
