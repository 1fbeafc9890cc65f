package com.mi.earphone.settings.ui.voicetranslation

import android.os.Bundle
import com.mi.earphone.settings.ui.voicetranslation.ui.CustomEditText
import com.xiaomi.fitness.baseui.AbsViewModel

/**
 * ViewModel holding edit state for a recorded-audio transcript; it defines the action records used
 * when editing text views by index.
 */
class AudioRecordEditVM: AbsViewModel() {

    /**
     * Starts empty, so any compared text counts as changed until set.
     */
    var oldContent: String = ""

    /**
     * Action Model for editText text change
     * @param index The index of the text view
     */
    data class OperationAction(
        val index: Int,
        val start: Int,
        val content: String,
        val editText: CustomEditText,
    )

    /**
     * Action Model for editText editing
     * @param index The index of the text view
     * @param content The text of the text view
     * @param cursorStart The start position of the cursor
     * @param cursorEnd The end position of the cursor
     */
    data class EditAction(
        val index: Int,
        var content: CharSequence,
        var cursorStart: Int,
        var cursorEnd: Int
    )

    /**
     * Restores nothing from savedInstanceState; state does not survive recreation.
     */
    override fun attach(savedInstanceState: Bundle?) {

    }
}
