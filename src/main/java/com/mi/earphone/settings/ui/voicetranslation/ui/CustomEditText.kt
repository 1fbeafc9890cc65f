/*
 * Keeps edits in a multi-line field inside one sentence. setData supplies the sentence ranges and
 * onSelectionChanged records the selection. The wrapped input connection and the cut and paste
 * menu items both ask isMultyWord before letting the edit through. When it answers true, the edit
 * is swallowed and a long toast is shown.
 */
package com.mi.earphone.settings.ui.voicetranslation.ui

import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import com.mi.earphone.settings.R
import com.mi.earphone.settings.ui.voicetranslation.AudioRecordEditVM.EditAction
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.getColor
import java.lang.ref.WeakReference

class CustomEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) :
    AppCompatEditText(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "AudiRecord_EditView"
    }

    // Blocks backspace while the selection spans more than one sentence
    class BackSpaceInput(editText: CustomEditText, target: InputConnection, mutable: Boolean) :
        InputConnectionWrapper(target, mutable) {
        /**
         * Held weakly so the wrapper does not keep the view alive. Once the view is collected, the
         * checks see null and every call passes through to the wrapped connection.
         */
        var ref: WeakReference<CustomEditText>? = null

        init {
            ref = WeakReference<CustomEditText>(editText)
        }

        /**
         * Only the key-down of the delete key is checked. Returning true reports it handled, so it
         * never reaches the text.
         */
        override fun sendKeyEvent(event: KeyEvent?): Boolean {

            if (event != null && event.action == KeyEvent.ACTION_DOWN
                && event.keyCode == KeyEvent.KEYCODE_DEL
            ) {
                if (ref?.get()?.isMultyWord() == true) {
                    ref?.get()?.toast()
                    return true
                }
            }
            return super.sendKeyEvent(event)
        }

        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            if (ref?.get()?.isMultyWord() == true) {
                ref?.get()?.toast()
                return true
            }
            return super.deleteSurroundingText(beforeLength, afterLength)
        }

    }

    /**
     * Sentence ranges that isMultyWord searches. They must be set through setData before the
     * checks mean anything.
     */
    var list: List<EditAction>? = null

    /**
     * Stays -1 until the first selection callback.
     */
    private var cursorSatrt = -1
    private var cursorEnd = -1;

    init {
        inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
        setBackgroundColor(Color.TRANSPARENT)
        setHorizontallyScrolling(false)
        isSingleLine = false
        setTextColor(getColor(R.color.text_color))
        setTextAppearance(R.style.FontRegular_15sp)
        setPadding(0, 5, 0, 20)
    }

    // True when the selection ends beyond the sentence that contains its start
    private fun isMultyWord(): Boolean {
        // Picks the first range whose bounds, both inclusive, hold the selection start. Example:
        // with ranges 0..10 and 11..20, selection 5..15 matches 0..10, and 15 > 10 gives true.
        // Selection 12..18 matches 11..20 and gives false.
        val action = list?.find { cursorSatrt >= it.cursorStart && cursorSatrt <= it.cursorEnd }
        // With no list or no matching range the limit is 0, so any selection ending past position
        // 0 counts as spanning sentences.
        val preEnd = action?.cursorEnd ?: 0
        return cursorEnd > preEnd
    }

    private fun toast() {
        Toast.makeText(context, "不能同时操作多句", Toast.LENGTH_LONG).show()
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        // The non-null assertion throws if the base class returns no connection.
        val superConn = super.onCreateInputConnection(outAttrs)!!
        return BackSpaceInput(this,superConn, true)
    }

    fun setData(dataList: List<EditAction>) {
        this.list = dataList
    }

    public override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        Logger.i(TAG, "onSelectionChanged start=$selStart,end=$selEnd")
        // These two fields are the only selection data isMultyWord reads.
        cursorSatrt = selStart
        cursorEnd = selEnd
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        if (id == android.R.id.cut || id == android.R.id.paste) {
            if (isMultyWord()) {
                toast()
                return true
            }
        }
        return super.onTextContextMenuItem(id)
    }
}
