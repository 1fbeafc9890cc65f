/*
 * Shows the saved translation or recording records of one TypeDes category and lets the user open,
 * delete or share each one. onCreate reads the category from the arguments, and onViewCreated then
 * builds the adapter and asks the view model to load that category. The view model's dataChanged
 * results are copied into dataList, and item clicks index into that list by position. The clicked
 * position is kept in index so the delete dialog can read it later. Opening a record stores its
 * time, so that onStart can refresh just that entry through singleDataChanged when the user comes
 * back.
 */
package com.mi.earphone.settings.translate.translatehistory

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentTranslateHistoryBinding
import com.mi.earphone.settings.translate.TranslateUtil
import com.mi.earphone.settings.translate.audiomeeting.detail.AudioMeetingDetailFragment
import com.mi.earphone.settings.translate.facetoface.detail.FaceToFaceTranslateDetailFragment
import com.mi.earphone.settings.translate.simultaneous.detail.SimultaneousDetailFragment
import com.mi.earphone.settings.ui.translate.LoadingStatus
import com.mi.earphone.settings.ui.translate.TypeDes
import com.mi.earphone.settings.ui.voicetranslation.AudioRecordData
import com.mi.earphone.settings.ui.voicetranslation.AudioTransFragment
import com.xiaomi.fitness.baseui.common.FragmentParams
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.dialog.DialogParams
import com.xiaomi.fitness.baseui.dialog.DialogCallback
import com.xiaomi.fitness.baseui.recyclerview.decoration.LinearItemSpace
import com.xiaomi.fitness.baseui.view.BaseBindingFragment
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.common.utils.getDp
import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.extensions.visible
import app.fragment.PageNavigator

class TranslateHistoryFragment :
    BaseBindingFragment<TranslateHistoryVM, DeviceSettingsFragmentTranslateHistoryBinding>(
        R.layout.device_settings_fragment_translate_history
    ) {

    /**
     * Holds the latest list from the view model. Click positions and the delete dialog both index
     * into it, so it must keep the same order as the list given to the adapter.
     */
    private val dataList = mutableListOf<AudioRecordData>()

    /**
     * Position of the last clicked item, or -1 before any click. The delete dialog's positive
     * button reads it after the click handler has returned.
     */
    private var index = -1

    private var deleteDialog: CommonDialog<DialogParams>? = null

    /**
     * Time of the record last opened in a detail page. A nonzero value tells onStart to reload
     * that single record; it is then reset to 0.
     */
    private var intentRecordTime: Long = 0L

    var historyAdapter: TranslateListAdapter? = null

    /**
     * Record category. It stays SIMULTANEOUS when no arguments are given, and it selects both what
     * is loaded and which detail page opens.
     */
    var type = TypeDes.SIMULTANEOUS

    override fun setListener() {
        super.setListener()
        // When true is posted on "delete_file", the whole list is reloaded for the current
        // category.
        LiveDataBus.get().with("delete_file").observe(this) { isDelete ->
            if (isDelete == true) {
                mViewModel.loadData(type)
            }
        }
        // A non-empty result hides the empty view, replaces the contents of dataList and submits a
        // separate copy made with toList(). A null or empty result shows the empty view and leaves
        // dataList unchanged. getStatus is called in both cases.
        mViewModel.dataChanged.observe(this) {
            if (!it.isNullOrEmpty()) {
                mBinding.emptyView.gone()
                mBinding.rvTranslateHistory.visible()
                dataList.clear()
                dataList.addAll(it)
                historyAdapter?.submitList(dataList.toList())
            } else {
                mBinding.emptyView.visible()
                mBinding.rvTranslateHistory.gone()
            }
            mViewModel.getStatus(it)
        }
        // While sharing is being prepared a loading indicator is shown. When loading ends, the
        // file at filePath is shared and the indicator is dismissed.
        LiveDataBus.get().with("share_loading_change", LoadingStatus::class.java)
            .observe(this) {
                if (it.isLoading) {
                    showLoading(R.string.device_settings_audio_share_loading, false)
                } else {
                    mViewModel.shared(requireContext(), it.filePath)
                    dismissDialog()
                }
            }
        // Records are matched by time, so time acts as the record key, and only the first match is
        // patched. Five fields are copied in place and only that row is redrawn. If no entry
        // matches, nothing changes.
        mViewModel.singleDataChanged.observe(this) {
            if (it != null) {
                val index =
                    dataList.indexOfFirst { audioRecordData -> audioRecordData.time == it.time }
                if (index > -1) {
                    dataList[index].apply {
                        isTranslate = it.isTranslate
                        isContentEdit = it.isContentEdit
                        translation = it.translation
                        contentList = it.contentList
                        title = it.title
                    }
                    historyAdapter?.notifyItemChanged(index)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = arguments
        if (intent != null) {
            // The "type" string must exactly match a TypeDes constant name, because valueOf throws
            // IllegalArgumentException for any other text.
            type = TypeDes.valueOf(intent.getString("type").toString())
        }
    }

    override fun onStart() {
        super.onStart()
        // On returning from a detail page, only the opened record is reloaded. Zeroing the time
        // keeps later starts from loading it again.
        if (intentRecordTime != 0L) {
            mViewModel.loadSingleData(intentRecordTime)
            intentRecordTime = 0L
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(type.title)
        initView()
    }

    fun initView() {
        // The adapter is only created when a context is available; otherwise it stays null and the
        // calls made through historyAdapter?. do nothing.
        historyAdapter = context?.let {
            TranslateListAdapter(it).apply {
                setClickListener { type, position ->
                    clickListener(type, position)
                }
            }
        }
        mBinding.rvTranslateHistory.run {
            layoutManager = LinearLayoutManager(context)
            // Puts 12 dp of spacing between list items.
            addItemDecoration(LinearItemSpace(12.getDp()))
            adapter = historyAdapter
        }
        mViewModel.loadData(type)
    }

    // type: 1 opens the record, 2 deletes it, 3 shares it
    private fun clickListener(type: Int, position: Int?) {
        // A null position is ignored, and index keeps its previous value.
        if (position != null) {
            index = position
            val data = dataList[index]
            when (type) {
                1 -> {
                    // Only status 1 opens a record. Status 2 shows one message, and any other
                    // status shows a different one.
                    if (data.status == 1) {
                        intentRecordTime = data.time
                        // The lambda parameter type shadows the field, so this.type selects the
                        // page. For example, CALLCONFERENCE opens AudioMeetingDetailFragment, and
                        // any type not listed opens AudioTransFragment. Only SIMULTANEOUS also
                        // passes layoutType.
                        if (this.type == TypeDes.SIMULTANEOUS) {
                            SimultaneousDetailFragment.start(
                                requireContext(),
                                data.time,
                                data.layoutType
                            )
                        } else if (this.type == TypeDes.FACETOFACE) {
                            FaceToFaceTranslateDetailFragment.start(requireContext(), data.time)
                        } else if (this.type == TypeDes.CALLCONFERENCE) {
                            AudioMeetingDetailFragment.start(requireContext(), data.time)
                        } else {
                            AudioTransFragment.start(requireContext(), data.time)
                        }
                    } else {
                        ToastUtil.showToast(if (data.status == 2) R.string.device_settings_audio_ban_click else R.string.device_settings_audio_trans_first)
                    }
                }

                2 -> {
                    showDeleteDialog()
                }

                3 -> {
                    TranslateUtil.showShareDialog(
                        requireContext(),
                        childFragmentManager,
                        data,
                        true
                    )
                }
            }
        }
    }

    private fun showDeleteDialog() {
        // The dialog is built once and reused, and a second delete request while it is already
        // showing is ignored.
        if (deleteDialog?.isShowing == true) {
            return
        }
        if (deleteDialog == null) {
            deleteDialog = CommonDialog.Builder("record_delete_dialog")
                .setDialogTitle(R.string.device_settings_audio_delete)
                .setDialogDescription(R.string.device_settings_audio_delete_desc)
                .setNegativeText(R.string.cancel)
                .setPositiveText(R.string.device_settings_audio_delete_sure)
                .create()
                .addDialogCallback(object : DialogCallback() {
                    override fun onDialogClick(
                        dialogName: String?,
                        dialog: DialogInterface?,
                        which: Int
                    ) {
                        super.onDialogClick(dialogName, dialog, which)
                        when (which) {
                            DialogInterface.BUTTON_POSITIVE -> {
                                if (index > dataList.size) {
                                    return
                                }
                                val data = dataList[index]
                                // After the record is deleted, the list is reloaded, and the new
                                // data arrives through the dataChanged observer.
                                mViewModel.deleteRecordFile(data)
                                mViewModel.loadData(type)
                            }

                            DialogInterface.BUTTON_NEGATIVE -> {
                                dialog?.dismiss()
                            }
                        }
                    }
                })
        }
        deleteDialog?.show(childFragmentManager, "delete")
    }

    /**
     * Offers two export formats, with the first one checked at the start. Tapping an item reports
     * its index as which, and that index is stored in choice, which the callback captures.
     * Confirming then shares the record, passing true when the first format is chosen.
     */
    private fun showShareDialog(data: AudioRecordData) {
        val items = arrayOf(
            getString(R.string.device_settings_audio_format),
            getString(R.string.device_settings_audio_txt_format)
        )
        var choice = 0

        val shareDialog = CommonDialog.Builder("record_share_dialog")
            .setDialogTitle(R.string.device_settings_audio_export_format)
            .setNegativeText(R.string.cancel)
            .setDialogTheme(R.style.ShareFileDialogTheme)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setItems(items)
            .setItemsCheckedIndex(choice)
            .setPositiveText(R.string.device_settings_rename_dialog_confirm).create()
        shareDialog.addDialogCallback(object : DialogCallback() {
            override fun onDialogClick(dialogName: String?, di: DialogInterface?, which: Int) {
                super.onDialogClick(dialogName, di, which)
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        mViewModel.shared(data, choice == 0)
                    }

                    DialogInterface.BUTTON_NEGATIVE -> {
                        di?.dismiss()
                    }

                    else -> {
                        // A tap on an item rather than a button: for example, tapping the second
                        // item sets choice to 1, so confirming passes false.
                        choice = which
                    }
                }
            }
        })

        shareDialog.show(childFragmentManager, "share")
    }

    companion object {
        /**
         * type must be a TypeDes constant name. It is stored under "type", which onCreate reads
         * back.
         */
        fun start(context: Context, type: String) {
            val params = FragmentParams.Builder()
            val bundle = Bundle()
            bundle.putString("type", type)
            PageNavigator.getInstance().startFragment(
                context,
                params.setBundle(bundle).setFragmentClass(TranslateHistoryFragment::class.java).build()
            )
        }
    }
}
