/*
 * Displays a vertical chat-style list built entirely in code inside a FrameLayout. The view owns
 * one list that is shared by reference with TalkAdapter. addData, clear and setData change that
 * list and then redraw everything with a full notifyDataSetChanged.
 */
package com.mi.earphone.settings.ui.voicetranslation.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.settings.ui.voicetranslation.TalkAdapter
import com.mi.earphone.settings.ui.voicetranslation.TalkBean

class TranslateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The same instance is handed to the adapter, so changes to it show up after a notify. Do not
     * reassign it.
     */
    private val dataList: ArrayList<TalkBean> = ArrayList()
    private var talkAdapter: TalkAdapter

    init {
        val recyclerView = RecyclerView(context)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The item-click lambda ignores all three of its arguments.
        talkAdapter = TalkAdapter(context, dataList) { _, _, _ -> }
        recyclerView.adapter = talkAdapter
        addView(recyclerView)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addData(dataList: List<TalkBean>) {
        // Appends to the existing items. For example, 3 shown items plus 2 new ones gives 5 rows.
        this.dataList.addAll(dataList)
        talkAdapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        this.dataList.clear()
        talkAdapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(dataList: List<TalkBean>) {
        // Clears first, so the new list replaces the old contents instead of being appended.
        this.dataList.clear()
        this.dataList.addAll(dataList)
        talkAdapter.notifyDataSetChanged()
    }

}
