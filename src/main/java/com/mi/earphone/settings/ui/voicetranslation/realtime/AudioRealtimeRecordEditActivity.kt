/*
 * Hosts the editor for a realtime record's transcript. Each list item is edited through
 * RealtimeEditAdapter, and every change is written to the shared IEditDataHelper and recorded as a
 * full-text snapshot for undo and redo. The history stack keeps the current state on top: cancel
 * moves that top into historyBack and restores the next snapshot, and recovery moves it back. The
 * flag field keeps those restorations from being recorded as new edits. The record title is edited
 * separately through a rename dialog, and leaving with changes offers a save that the view model
 * runs and reports through saveStart, saveFinish and saveFail.
 */
package com.mi.earphone.settings.ui.voicetranslation.realtime

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsActivityContentEditBinding
import com.mi.earphone.settings.databinding.DeviceSettingsActivityRealtimeRecordEditBinding
import com.mi.earphone.settings.ui.voicetranslation.RealtimeEditAdapter
import com.mi.earphone.settings.ui.voicetranslation.edit.EditDataManager
import com.mi.earphone.settings.ui.voicetranslation.edit.IEditDataHelper
import com.mi.earphone.settings.ui.voicetranslation.isInValidTime
import com.mi.earphone.settings.ui.voicetranslation.registerFragmentDismissCallback
import com.mi.earphone.settings.ui.voicetranslation.ui.ExtendedEditText
import com.mi.earphone.settings.ui.voicetranslation.ui.SpeakerRenameDialog
import com.mi.earphone.settings.ui.voicetranslation.ui.TranslationSaveDialog
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.dialog.DialogCallback
import com.xiaomi.fitness.baseui.view.BaseBindingActivity
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.common.utils.TimeUtils
import com.xiaomi.fitness.common.utils.getDp
import com.xiaomi.fitness.common.utils.getInflater
import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.extensions.visible
import com.xiaomi.fitness.ui.BR
import java.util.LinkedList

class AudioRealtimeRecordEditActivity :
    BaseBindingActivity<AudioRealtimeRecordEditVM, DeviceSettingsActivityRealtimeRecordEditBinding>() {
    /**
     * Title bar holding the undo, redo and save buttons; it is inflated lazily with no parent so
     * that initHeadView can hand its root to setEndView.
     */
    private val mTitleBinding: DeviceSettingsActivityContentEditBinding by lazy {
        DeviceSettingsActivityContentEditBinding.inflate(
            getInflater(this), null, false
        )
    }

    private var adapter: RealtimeEditAdapter? = null
    /**
     * Undo stack used through push, pop and peek, so the head is the newest snapshot and
     * removeLast drops the oldest one.
     */
    private val history = LinkedList<AudioRealtimeRecordEditVM.OperationAction>()
    /**
     * Redo stack filled by cancel and drained by recovery, with the same head-is-newest order as
     * history.
     */
    private val historyBack = LinkedList<AudioRealtimeRecordEditVM.OperationAction>()
    private var handler: Handler = Handler(Looper.getMainLooper())
    private var dataHelper: IEditDataHelper? = null
    /**
     * Set once the title is renamed, so back() prompts to save even when the content matches the
     * initial snapshot.
     */
    var isEditTitle: Boolean = false
    /**
     * While true, both adapter text callbacks return at once, so cancel and recovery can rewrite
     * list text without it being recorded as new history.
     */
    var flag = false

    private var dialog: TranslationSaveDialog? = null

    /**
     * Keeps showTranslationSaveDialog from opening a second progress dialog; only the save-failure
     * path clears it.
     */
    var isShowSaveDialog = false
    override fun getLayoutId() =
        R.layout.device_settings_activity_realtime_record_edit

    override fun getViewModelId() = BR.viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = ""
        // The helper must be fetched before the init steps below, since each of them reads it;
        // initData then stores the untouched content so isChanged can compare against it later.
        dataHelper = EditDataManager.get()
        initHeadView()
        setListener()
        initData()
        initView()
        // Renaming through SpeakerRenameDialog updates the helper, so the title text is reloaded
        // from it whenever such a dialog is dismissed.
        registerFragmentDismissCallback({
            it is SpeakerRenameDialog
        }, {
            mBinding.title.text = dataHelper?.getRecordTitle()
        })
    }

    private fun initHeadView() {
        dataHelper?.run {
            this.isNull()
            mBinding.title.text = this.getRecordTitle()
            mBinding.title.setOnClickListener {
                showTitleDialog()
            }
            // A null record time leaves timeView untouched; a time that isInValidTime rejects
            // hides the view, and any other time is shown as a formatted date.
            getRecordTime()?.toLong()?.let { time ->
                if (isInValidTime(time)) {
                    mBinding.timeView.gone()
                } else {
                    mBinding.timeView.visible()
                    mBinding.timeView.text = (TimeUtils.getNewDateString(time))
                }
            }
            setEndView(mTitleBinding.root)
        }
    }

    private fun initData() {
        mViewModel.oldContent = getNewContent()
    }

    private fun initView() {
        mBinding.contentRv.layoutManager = LinearLayoutManager(this)
        // Falls back to an empty list when there is no helper or no page data, so the adapter is
        // always built.
        val data = if (dataHelper == null || dataHelper?.getPageData() == null) {
           emptyList()
        } else {
            dataHelper?.getPageData()?: emptyList()
        }
        adapter = RealtimeEditAdapter(
            this,
            data,
            { s, start, count, after, magIndex ->
                if (flag) return@RealtimeEditAdapter
                Logger.i(
                    TAG, "beforeTextChanged start=" + start
                            + ",after=" + after
                            + ",count=" + count
                            + ",text=" + s
                )

                // Records the item's text as it was before the edit, so the first change to an
                // item still leaves its original text to undo to.
                addHistoryData(
                    AudioRealtimeRecordEditVM.OperationAction(
                        magIndex,
                        start,
                        start + count,  // 此图为：start 到start+count的字已经转为after个新的字
                        s.toString()
                    )
                )
            }) { s, start, before, count, magIndex ->
            if (flag) return@RealtimeEditAdapter
            Logger.i(
                TAG, "onTextChanged start=" + start
                        + ",before=" + before
                        + ",count=" + count
                        + ",text=" + s
            )

            // Writes the edited text into the helper before recording it, so getContent, which
            // isChanged relies on, reflects each text change.
            dataHelper?.updateData(0, magIndex, s.toString())

            // Records the text after the change. Because addHistoryData skips any entry with the
            // same index and content, the next edit's before-snapshot matches this one and is
            // dropped. Typing "a" then "b" into an empty item therefore pushes "", "a" and "ab",
            // with no duplicates.
            addHistoryData(
                AudioRealtimeRecordEditVM.OperationAction(
                    magIndex,
                    start,
                    start + count,
                    s.toString()
                )
            )
        }.also {
            mBinding.contentRv.adapter = it
        }

        // When an ExtendedEditText in the list gains focus and its row lies outside the visible
        // range, the list scrolls so that row sits 20dp from the top.
        mBinding.contentRv.viewTreeObserver.addOnGlobalFocusChangeListener { _, newFocus ->
            val newFocusViewHolder: RecyclerView.ViewHolder? = if (newFocus is ExtendedEditText) {
                mBinding.contentRv.getChildViewHolder(newFocus)
            } else {
                null
            }
            newFocusViewHolder?.let {
                val position = it.layoutPosition
                val layoutManager = mBinding.contentRv.layoutManager as LinearLayoutManager
                val first = layoutManager.findFirstVisibleItemPosition()
                val last = layoutManager.findLastVisibleItemPosition();
                if (position < first || position > last) { // 不在可见区域，滚动到对应的位置
                    layoutManager.scrollToPositionWithOffset(position, getDp(20))
                }
            }
        }
    }

    override fun onBackPressed() {
        back()
    }

    /**
     * Closes directly only when neither the content nor the title has changed; otherwise it asks
     * whether to save.
     */
    private fun back() {
        if (!isChanged() && !isEditTitle) {
            finish()
        } else {
            showSaveDialog()
        }
    }

    private fun cancel() {
        Logger.i(TAG, "cancel")
        val size = history.size
        // The head is the current text, so at least two snapshots are needed to have an earlier
        // one to restore; updateCancelStatus enables the button on the same condition.
        if (size < 2) return

        // The current snapshot moves to the redo stack, and the new head becomes the text that is
        // shown.
        val remove = history.pop()

        addHistoryBackData(remove)

        if (history.isEmpty()) return

        flag = true
        val peek = history.peek()
        Logger.i(
            TAG,
            "cancel show data $peek"
        )
        peek?.let {
            val curText = it.content
            val magIndex = it.index
            Logger.i(
                TAG,
                "cancel update list magIndex=$magIndex"
            )
            dataHelper?.let { helper ->
                helper.updateData(0, magIndex, curText)
            }
            // Places the cursor of the restored item at the snapshot's end offset, then rebinds
            // the list so it shows the restored text.
            adapter?.setEditPosition(it.index)
            adapter?.setSelectionIndex(it.end)
            adapter?.notifyDataSetChanged()
            handler.post {
            }
        }

        flag = false

        updateCancelStatus()
    }

    /**
     * Moves the newest redo entry back onto the undo stack and shows the undo head. addHistoryData
     * may skip that entry as a duplicate or drop the oldest snapshot, so the text shown is read
     * back with peek rather than taken from the popped entry.
     */
    private fun recovery() {
        Logger.i(TAG, "recovery")
        if (historyBack.isEmpty()) return
        flag = true

        val remove = historyBack.pop()

        addHistoryData(remove)

        val peek = history.peek()

        Logger.i(
            TAG,
            "recovery show data $peek"
        )

        peek?.let {
            Logger.i(
                TAG,
                "recovery update list magIndex=" + it.index
            )
            dataHelper?.updateData(0, it.index, it.content)
            adapter?.setEditPosition(it.index)
            adapter?.setSelectionIndex(it.end)
            adapter?.notifyDataSetChanged()
            // The scroll is posted to the main looper so it runs after this method returns, not in
            // the middle of the data change.
            handler.post {
                mBinding.contentRv.scrollToPosition(it.index)
            }
        }
        flag = false
        updateRecoveryStatus()
    }

    /**
     * The duplicate check scans the whole stack, not just the head, so an item that returns to any
     * text it held earlier adds no snapshot.
     */
    private fun addHistoryData(data: AudioRealtimeRecordEditVM.OperationAction) {
        for (item in history) {
            if (data.content == item.content && data.index == item.index) {
                Logger.i(TAG,  "addHistoryData stop because already exit")
                return
            }
        }
        Logger.i(TAG,  "addHistoryData $data")
        // With four snapshots already stored, the oldest is removed before the new one is pushed;
        // counting the current text, this leaves at most three undo steps.
        if (history.size >= HISTORY_MAX_SIZE) {
            history.removeLast()
        }
        history.push(data)
        updateCancelStatus()
    }

    private fun addHistoryBackData(data: AudioRealtimeRecordEditVM.OperationAction) {
        Logger.i(
            TAG,
            "addHistoryBackData $data"
        )
        // Once the redo stack already holds more than HISTORY_BACK_MAX_SIZE entries, its oldest
        // entry is removed to make room; the new entry is always stored on top.
        if (historyBack.size > HISTORY_BACK_MAX_SIZE) {
            historyBack.removeLast()
        }
        historyBack.push(data)

        updateRecoveryStatus()
    }

    private fun setListener() {
        mTitleBinding.cancelIv.setOnClickListener {
            cancel()
        }

        mTitleBinding.recoveryIv.setOnClickListener {
            recovery()
        }

        // Saving starts in the view model; the three observers below react to its progress.
        mTitleBinding.saveIv.setOnClickListener {
            mViewModel.updateDB()
        }

        mViewModel.saveStart.observe(this) {
            if (it) showTranslationSaveDialog()
        }

        // On success the progress dialog is dismissed, other screens are told through
        // EDIT_SAVE_FINISH on LiveDataBus, and the editor closes.
        mViewModel.saveFinish.observe(this) {
            if (it) {
                dialog?.dismiss {

                }
                LiveDataBus.get().with(EDIT_SAVE_FINISH).value = true
                finish()
            }
        }

        // On failure the guard flag is cleared inside the dismiss callback, so a later save can
        // show the dialog again, and a network toast is shown.
        mViewModel.saveFail.observe(this) {
            if (it) {
                dialog?.dismiss {
                    isShowSaveDialog = false
                    ToastUtil.toast(R.string.device_settings_save_fail_network_unavailable_toast)
                }
            }
        }
    }

    /**
     * Enabled only when more than one snapshot exists, matching the guard in cancel.
     */
    private fun updateCancelStatus() {
        val btn = mTitleBinding.cancelIv
        val enable = history.size > 1
        if (enable) {
            btn.isEnabled = true
            btn.setImageResource(R.drawable.device_settings_audio_record_edit_back)
        } else {
            btn.isEnabled = false
            btn.setImageResource(R.drawable.device_settings_audio_record_edit_back_disable)
        }
    }

    private fun updateRecoveryStatus() {
        val btn = mTitleBinding.recoveryIv
        val empty = historyBack.isEmpty()
        if (empty) {
            btn.isEnabled = false
            btn.setImageResource(R.drawable.device_settings_audio_record_edit_next_disable)
        } else {
            btn.isEnabled = true
            btn.setImageResource(R.drawable.device_settings_audio_record_edit_next)
        }
    }

    /**
     * The title is edited in SpeakerRenameDialog with setShowRename(false), prefilled with the
     * helper's current title.
     */
    private fun showTitleDialog() {
        SpeakerRenameDialog.defaultBuilder("rename_speaker")
            .setDialogTitle(R.string.device_settings_audio_edit_title)
            .setPositiveText(com.mi.earphone.settings.R.string.device_settings_rename_dialog_confirm)
            .setNegativeText(R.string.cancel)
            .setSpeakerName(dataHelper?.getRecordTitle())
            .create()
            .also {
                it.setShowRename(false)
            }.apply {
                addDialogCallback<SpeakerRenameDialog>(object : DialogCallback() {
                    override fun onDialogClick(
                        dialogName: String?,
                        dialog: DialogInterface?,
                        which: Int
                    ) {
                        super.onDialogClick(dialogName, dialog, which)
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            val content = this@apply.getNameText()
                            // A blank title is refused with a toast, and an unchanged one is
                            // ignored so that isEditTitle stays false.
                            if (content.isBlank() || content.isEmpty()) {
                                ToastUtil.toast(R.string.device_settings_audio_edit_empty)
                                return
                            }
                            if (dataHelper?.getRecordTitle() == content) {
                                return
                            }
                            mBinding.title.text = content
                            dataHelper?.updateRecordTitle(content)
                            isEditTitle = true
                        }
                    }
                })
            }.showIfNeed(supportFragmentManager)
    }

    /**
     * Confirming saves through updateDB and leaves closing to the saveFinish observer; declining
     * closes at once and discards the changes.
     */
    private fun showSaveDialog() {
        CommonDialog.Builder(
            "save_changes"
        ).setDialogDescription(R.string.device_settings_audio_save_dialog)
            .setPositiveText(R.string.device_settings_remove_device_confirm)
            .setNegativeText(R.string.cancel)
            .create()
            .apply {
                addDialogCallback<CommonDialog<*>>(object : DialogCallback() {
                    override fun onDialogClick(
                        dialogName: String?,
                        dialog: DialogInterface?,
                        which: Int
                    ) {
                        super.onDialogClick(dialogName, dialog, which)
                        when (which) {
                            DialogInterface.BUTTON_POSITIVE -> {
                                mViewModel.updateDB()
                            }

                            DialogInterface.BUTTON_NEGATIVE -> {
                                finish()
                            }
                        }
                    }
                })
            }.showIfNeed(supportFragmentManager)
    }

    private fun showTranslationSaveDialog() {
        // Keeps the save flow from opening a second progress dialog; the dialog is kept in the
        // dialog field so the save observers can dismiss it.
        if (isShowSaveDialog) {
            return
        }
        isShowSaveDialog = true
        TranslationSaveDialog(this).also {
            dialog = it
            it.show(supportFragmentManager)
        }
    }

    /**
     * Compares the helper's current content with the snapshot taken in initData; with no helper
     * both sides are empty, so nothing counts as changed.
     */
    private fun isChanged(): Boolean {
        return mViewModel.oldContent != getNewContent()
    }

    private fun getNewContent(): String {
        return dataHelper?.getContent() ?: ""
    }

    /**
     * Sets the text to the given name followed by a colon, so "A" becomes "A:".
     */
    fun TextView.text(name: String) {
        this.text = "$name:"
    }

    companion object {
        private const val TAG = "AudiRecord_Edit"
        /**
         * Number of snapshots kept in history, the current text included.
         */
        const val HISTORY_MAX_SIZE = 4
        /**
         * addHistoryBackData trims only when the size exceeds this value, so the redo stack can
         * reach three entries.
         */
        const val HISTORY_BACK_MAX_SIZE = 2
        /**
         * LiveDataBus key that is set to true after a successful save.
         */
        const val EDIT_SAVE_FINISH = "EDIT_SAVE_FINISH"
    }
}
