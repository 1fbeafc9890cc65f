/*
 * Shows a cancellable dialog with a RecyclerView of voice tune options, built through Builder,
 * which stores the name, the option list and the selected item in parcelable params.
 * initCustomView hands data and select to VoiceToneAdapter, and getSelect later reads the choice
 * back from that adapter.
 */
package com.mi.earphone.settings.ui.xiaoai

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.settings.R
import com.mi.earphone.superaivs.data.SuperAivsTuneInfo
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.dialog.AbstractDialogBuilder
import com.xiaomi.fitness.baseui.dialog.DialogParams
import kotlinx.parcelize.Parcelize

class XiaoAiSelectVoiceToneDialog: CommonDialog<XiaoAiSelectVoiceToneDialog.VoiceToneDialogParams>() {

    class Builder(name: String) :
        AbstractDialogBuilder<Builder, VoiceToneDialogParams, XiaoAiSelectVoiceToneDialog>(
            VoiceToneDialogParams(
                name
            )
        ) {
        override fun internalCreate(): XiaoAiSelectVoiceToneDialog {
            return XiaoAiSelectVoiceToneDialog()
        }

        override fun getThis(): Builder {
            return this
        }

        fun setDataList(data: List<SuperAivsTuneInfo>) : Builder {
            requireDialogParams().data = data
            return this
        }

        fun setSelect(select: SuperAivsTuneInfo) : Builder {
            requireDialogParams().select = select
            return this
        }
    }

    @Parcelize
    class VoiceToneDialogParams(
        val name: String,
        var data: List<SuperAivsTuneInfo>? = null,
        var select: SuperAivsTuneInfo? = null
    ) : DialogParams(name)


    private lateinit var adapter: VoiceToneAdapter


    override fun initCustomView(rootView: View) {
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.list)
        // Both setDataList and setSelect must be called on the builder before the dialog is shown;
        // if either is missing, these !! throw NullPointerException.
        val data = dialogParams.data!!
        val select = dialogParams.select!!
        adapter = VoiceToneAdapter(data, select)
        recyclerView.adapter = adapter
    }


    companion object{


        /**
         * The layout set here must hold the RecyclerView with id list that initCustomView looks
         * up.
         */
        fun defaultBuilder(name: String): Builder {
            return Builder(name)
                .setCustomLayoutId(R.layout.device_settings_dialog_recycleview)
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
        }
    }

    /**
     * Call this only after the view is built; before initCustomView runs, the lateinit adapter
     * throws UninitializedPropertyAccessException.
     */
    fun getSelect(): SuperAivsTuneInfo{
        return adapter.select
    }

}
