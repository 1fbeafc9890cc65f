/*
 * Shows a cancelable dialog whose RecyclerView lists integer duration options and reports the
 * chosen one. Callers start from defaultBuilder and then call setDataList and setSelect. Those
 * values travel in the parcelable params, initCustomView turns them into a DurationAdapter, and
 * getSelect reads the adapter's current selection back.
 */
package com.mi.earphone.settings.ui.xiaoai

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.settings.R
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.dialog.AbstractDialogBuilder
import com.xiaomi.fitness.baseui.dialog.DialogParams
import kotlinx.parcelize.Parcelize

class XiaoAiSelectContinuousDialogueDurationDialog :
    CommonDialog<XiaoAiSelectContinuousDialogueDurationDialog.DurationDialogParams>() {

    /**
     * Assigned only in initCustomView, so calling getSelect before the view is built throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: DurationAdapter

    /**
     * 获取当前选择项
     */
    fun getSelect(): Int = adapter.select

    override fun initCustomView(rootView: View) {
        val list: RecyclerView = rootView.findViewById(R.id.list)
        // Both setDataList and setSelect must have been called on the builder; if either value is
        // still null, the !! throws NullPointerException while the view is created.
        val adapter =
            DurationAdapter(dialogParams.data!!, dialogParams.select!!)
        list.adapter = adapter
        this.adapter = adapter
    }

    @Parcelize
    class DurationDialogParams(
        val name: String,
        var data: List<Int>? = null,
        var select: Int? = null,
    ) : DialogParams(name), Parcelable

    class Builder(name: String) :
        AbstractDialogBuilder<Builder, DurationDialogParams, XiaoAiSelectContinuousDialogueDurationDialog>(
            DurationDialogParams(name)
        ) {

        override fun getThis(): Builder = this

        fun setDataList(data: List<Int>): Builder {
            this.requireDialogParams().data = data
            return this
        }


        fun setSelect(select: Int): Builder {
            this.requireDialogParams().select = select
            return this
        }


        override fun internalCreate(): XiaoAiSelectContinuousDialogueDurationDialog =
            XiaoAiSelectContinuousDialogueDurationDialog()
    }

    companion object {
        fun defaultBuilder(name: String): Builder {
            // The layout must contain a RecyclerView with id list for initCustomView to find; the
            // dialog closes on back press or outside touch.
            return Builder(name).setCustomLayoutId(R.layout.device_settings_dialog_recycleview)
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
        }
    }
}
