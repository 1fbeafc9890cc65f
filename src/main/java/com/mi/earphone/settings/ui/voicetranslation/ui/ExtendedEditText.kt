/*
 * Multi-line edit text with a transparent background, preset color, text style and vertical
 * padding. It also records every TextWatcher added through it, so clearTextChangedListeners can
 * detach all of them at once. addTextChangedListener adds the watcher to a lazily created list
 * before registering it with the base class. removeTextChangedListener drops the first matching
 * entry and always unregisters the watcher from the base class.
 */
package com.mi.earphone.settings.ui.voicetranslation.ui

import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.mi.earphone.settings.R
import com.xiaomi.fitness.common.utils.getColor
import density.DensityUtils
import java.util.ArrayList

class ExtendedEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Null until the first watcher is added and again after clearing; a watcher added twice
     * appears twice.
     */
    private var mListeners: ArrayList<TextWatcher>? = null

    companion object {
        private const val TAG = "AudiRecord_EditView"
    }

    init {
        inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
        setBackgroundColor(Color.TRANSPARENT)
        setHorizontallyScrolling(false)
        isSingleLine = false
        setTextColor(getColor(R.color.text_color))
        setTextAppearance(R.style.FontRegular_15sp)
        // Top padding 5dp and bottom padding 20dp, converted to pixels.
        setPadding(0, DensityUtils.dpToPx(5), 0, DensityUtils.dpToPx(20))
    }


    override fun addTextChangedListener(watcher: TextWatcher) {
        if (mListeners == null) {
            mListeners = ArrayList()
        }
        mListeners!!.add(watcher)
        super.addTextChangedListener(watcher)
    }

    fun clearTextChangedListeners() {
        mListeners?.let {
            for (textWatcher in it) {
                // This calls super directly so the overridden remove does not change the list
                // while it is being iterated.
                super.removeTextChangedListener(textWatcher)
            }
            mListeners!!.clear()
            mListeners = null
        }

    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        "onSelectionChanged selStart $selStart selEnd $selEnd"
    }


    override fun removeTextChangedListener(watcher: TextWatcher) {
        mListeners?.let {
            val i = it.indexOf(watcher)
            if (i >= 0) {
                mListeners!!.removeAt(i)
            }
        }
        super.removeTextChangedListener(watcher)
    }

}
