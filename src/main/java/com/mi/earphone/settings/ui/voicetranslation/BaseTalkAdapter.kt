/*
 * Base for the talk adapters, holding a current position and index that subclasses read when
 * binding rows and computing a highlight range.
 */
package com.mi.earphone.settings.ui.voicetranslation

import androidx.recyclerview.widget.RecyclerView

abstract class BaseTalkAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var curPosition: Int = -1
    var curIndex: Int = -1

    fun setCurrentPositionIndex(
        position: Int,
        index: Int
    ) {
        curPosition = position
        curIndex = index
        // Either value can change how rows render, so every row is rebound.
        notifyDataSetChanged()
    }

    abstract fun getTargetPosition(): Int

    open fun getHighlightOffset(): Pair<Int, Int> {
        return 0 to 0
    }

}
