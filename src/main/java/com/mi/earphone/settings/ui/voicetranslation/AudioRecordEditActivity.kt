/*
 * Lets the user edit a recorded meeting transcript that is loaded from MeettingDataManager. The
 * header shows the meeting title and time. Each speaker turn gets a clickable name label and a
 * CustomEditText that holds that turn's messages joined into one string. Each edit box carries a
 * list of EditAction ranges that map text positions back to single messages, and the text watchers
 * keep those ranges and the message contents in step with every change. Full-text snapshots go
 * onto a capped undo stack, and popped snapshots go onto a capped redo stack; the title-bar
 * buttons are enabled to match. Saving flattens all messages into AsrResultItem rows and updates
 * the stored AudioRecordData.
 */
package com.mi.earphone.settings.ui.voicetranslation

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.xiaomi.fitness.ui.BR
import com.mi.earphone.settings.R
import com.mi.earphone.settings.database.DeviceSettingsDatabase
import com.mi.earphone.settings.databinding.DeviceSettingsActivityContentEditBinding
import com.mi.earphone.settings.databinding.DeviceSettingsActivityRecordEditBinding
import com.mi.earphone.settings.ui.voicetranslation.AudioRecordEditVM.EditAction
import com.mi.earphone.settings.ui.voicetranslation.ui.CustomEditText
import com.mi.earphone.settings.ui.voicetranslation.ui.SpeakerRenameDialog
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.dialog.DialogCallback
import com.xiaomi.fitness.baseui.view.BaseBindingActivity
import com.xiaomi.fitness.common.extensions.io
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.TimeUtils
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.common.utils.getInflater
import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.extensions.visible
import java.util.LinkedList

class AudioRecordEditActivity :
    BaseBindingActivity<AudioRecordEditVM, DeviceSettingsActivityRecordEditBinding>() {

    /**
     * Every edit, rename and title change is written straight into this object, which updateDB
     * later persists.
     */
    private var meetingBean: MeetingBean? = null
    /**
     * True while cancel or recovery rewrite an edit box, so the text watchers skip that change
     * instead of recording it as a new edit.
     */
    var flag = false
    /**
     * Undo stack of full-text snapshots. Push, peek and pop all work at the head, so the head is
     * the current state and the tail is the oldest one kept.
     */
    private var history: LinkedList<AudioRecordEditVM.OperationAction> = LinkedList()
    /**
     * Redo stack, filled by cancel and drained by recovery, with the newest entry at the head.
     */
    private var historyBack: LinkedList<AudioRecordEditVM.OperationAction> = LinkedList()
    /**
     * Speaker name labels in display order, scanned by the replace-all rename.
     */
    val textViewList = mutableListOf<TextView>()
    private lateinit var mTitleBinding: DeviceSettingsActivityContentEditBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = ""
        // Order matters here: initHeadView needs meetingBean and inflates mTitleBinding, and
        // setListener then wires up that binding.
        meetingBean = MeettingDataManager.get()
        initHeadView()
        setListener()
        initData()
    }

    private fun initHeadView() {
        // With no meeting data the header is left empty, and mTitleBinding stays uninitialized, so
        // setListener leaves the title buttons unset.
        if (meetingBean == null) {
            return
        }
        mBinding.apply {
            titleView.apply {
                text = meetingBean?.title ?: ""
                setOnClickListener {
                    showTitleDialog()
                }
            }
            meetingBean?.time?.let {
                if (isInValidTime(it)) {
                    timeView.gone()
                } else {
                    timeView.visible()
                    timeView.text = TimeUtils.getDateString(it)
                }
            }
        }

        mTitleBinding = DeviceSettingsActivityContentEditBinding.inflate(
            getInflater(this),
            null,
            false
        )

        // The title bar's end area hosts the undo, redo and save buttons from this layout.
        setEndView(mTitleBinding.root)
        // The start icon goes through back(), the same path as the system back key, so unsaved
        // text changes bring up the save dialog.
        setStartView(
            drawableId = R.drawable.device_settings_edit_back,
            clickListener = {
                back()
            }
        )
    }

    private fun setListener() {
        if (!::mTitleBinding.isInitialized) return
        mTitleBinding.apply {
            cancelIv.setOnClickListener {
                cancel()
            }
            recoveryIv.setOnClickListener {
                recovery()
            }
            // Saves without asking and returns RESULT_OK to the caller.
            saveIv.setOnClickListener {
                updateDB()
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    private fun initData() {
        // Adds one label and one edit box per speaker turn, in talkList order; nothing is built
        // when meetingBean is null.
        meetingBean?.talkList?.forEachIndexed { index, talkBean ->
            TextView(this).apply {
                text(talkBean.userName)
                setTextColor(Color.parseColor("#888888"))
                setTextAppearance(R.style.FontRegular_15sp)
                setOnClickListener {
                    showRenameDialog(talkBean, this)
                }
                textViewList.add(this)
                mBinding.content.addView(this)
            }
            // Ranges are built against the joined text. cursorStart is the message's offset.
            // cursorEnd is inclusive for every message except the last, whose end is exclusive
            // (the text length), so a cursor at the very end still hits it.
            val dataList = mutableListOf<EditAction>()
            val str = StringBuilder()
            val n = talkBean.msgList.size
            var length = 0
            talkBean.msgList.forEachIndexed { index, msgInfo ->
                val msg = msgInfo.content
                // For example, messages "ab" and "cde" give ranges 0..1 and 2..5 over "abcde".
                val end = if (index == n - 1) {
                    msg.length + length
                } else {
                    msg.length - 1 + length
                }
                val editAction = EditAction(index, msg, length, end)
                length += msg.length
                dataList.add(editAction)
                Logger.i(TAG, "msgList EditAction=$editAction")
                str.append(msg)
            }
            // Runs once per talkBean; getNewContent joins every talkBean's text, the same text that
            // isChanged compares against.
            mViewModel.oldContent = getNewContent()
            val editText = CustomEditText(this@AudioRecordEditActivity)
            editText.setText(str)
            editText.setData(dataList)
            // Holds the outer talkList index; cancel and recovery read it back to find which
            // TalkBean to update.
            editText.tag = index
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    if (flag) return
                    Logger.i(
                        TAG,
                        "beforeTextChanged start=$start,after=$after,count=$count,text=$s"
                    )
                    // The hit test is inclusive on both ends: with the ranges above, start 2 picks
                    // the second message and start 5 picks the last one.
                    val hitAction = editText.list?.firstOrNull {
                        !(start > it.cursorEnd || start < it.cursorStart)
                    } ?: return

                    // Records the text before the change. It normally equals the snapshot pushed
                    // after the previous edit, so addHistoryData drops it as a duplicate. In
                    // practice only the untouched text gets in, as the bottom entry that cancel
                    // can return to.
                    addHistoryData(
                        AudioRecordEditVM.OperationAction(
                            hitAction.index, start, s.toString(),editText
                        )
                    )
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (flag) return
                    Logger.i(
                        TAG,
                        "onTextChanged start=$start,before=$before,count=$count,text=$s"
                    )
                    val action = editText.list?.find {
                        !(start > it.cursorEnd || start < it.cursorStart)
                    } ?: return

                    val position = action.index
                    // Net number of characters added; negative for deletions.
                    val newLength = count - before
                    // New length of the hit message; non-last ranges are inclusive, hence the +1.
                    // Inserting "X" at 1 in "abcde" hits range 0..1 and gives 1-0+1+1 = 3, so the
                    // message becomes "aXb".
                    val length =
                        if (position == n - 1) action.cursorEnd - action.cursorStart + newLength
                        else action.cursorEnd - action.cursorStart + 1 + newLength

                    Logger.i(
                        TAG,
                        "data changed dataIndex $position newLength=$length,$action"
                    )

                    val end = action.cursorStart + length
                    // When the computed end lies past the text, content and ranges are left
                    // unchanged.
                    if (end > (s?.length ?: 0)) {
                        return
                    }
                    val value = if (length > 0 && s != null) {
                        s.subSequence(action.cursorStart, end).toString()
                    } else {
                        ""
                    }

                    Logger.i(
                        TAG,
                        "new value=$value"
                    )
                    // Both the range and the underlying message get the new text, so getNewContent
                    // and updateDB see it.
                    action.content = value
                    talkBean.msgList[position].content = value
                    addHistoryData(
                        AudioRecordEditVM.OperationAction(position, start, s.toString(),editText)
                    )
                    // Shifts this message's end and every later range by the net change; in the
                    // example, 0..1 becomes 0..2 and 2..5 becomes 3..6.
                    refreshEditText(position, count-before, editText)
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })

            mBinding.content.addView(editText)
        }
    }

    /**
     * The trailing colon is what the replace-all rename matches against.
     */
    fun TextView.text(name: String) {
        text = "$name:"
    }

    private fun showSaveDialog() {
        val dialog = CommonDialog.DialogBuilder(
            "save_changes"
        ).setDialogDescription(R.string.device_settings_audio_save_dialog)
            .setPositiveText(R.string.device_settings_remove_device_confirm)
            .setNegativeText(R.string.cancel).create()
        dialog.addDialogCallback(object : DialogCallback() {
            override fun onDialogClick(
                dialogName: String?,
                dialogInterface: DialogInterface?,
                which: Int
            ) {
                super.onDialogClick(dialogName, dialogInterface, which)
                // Either button closes the screen, but only the positive one writes the database,
                // so the negative one discards the edits.
                if (which == DialogInterface.BUTTON_POSITIVE) {//save
                    updateDB()
                    setResult(RESULT_OK)
                }
                finish()
            }
        })
        dialog.showIfNeed(supportFragmentManager)
    }


    private fun showRenameDialog(talkBean: TalkBean, textView: TextView) {
        // The old name is captured before the dialog opens, and replace-all matches against it.
        val name = talkBean.userName
        val dialog = SpeakerRenameDialog.defaultBuilder("rename_speaker")
            .setDialogTitle(R.string.device_settings_audio_edit_name)
            .setPositiveText(R.string.device_settings_rename_dialog_confirm)
            .setNegativeText(R.string.cancel).setSpeakerName(name).create()
        dialog.setShowRename(true)
        dialog.addDialogCallback<SpeakerRenameDialog>(object : DialogCallback() {
            override fun onDialogClick(
                dialogName: String?,
                dialogInterface: DialogInterface?,
                which: Int
            ) {
                super.onDialogClick(dialogName, dialogInterface, which)
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    val newName = dialog.getNameText()
                    // A blank name is refused with a toast and nothing changes.
                    if (newName.isNullOrEmpty() || newName.isBlank()) {
                        ToastUtil.showToast(R.string.device_settings_audio_edit_empty)
                    } else {
                        // Replace-all renames every label and TalkBean that carried the old name,
                        // not only the clicked one.
                        if (dialog.isReplaceAll()) {
                            //同一个人全部替换
                            textViewList.forEach {
                                if (it.text.toString() == name + ":") {
                                    it.text(newName)
                                }
                            }

                            meetingBean?.talkList?.forEach {
                                if (it.userName == name) {
                                    it.userName = newName
                                }
                            }

                        } else {
                            //设置新的人名
                            talkBean.userName = newName
                            textView.text(newName)
                        }
                    }
                }
            }
        })
        dialog.showIfNeed(supportFragmentManager)
    }

    private fun showTitleDialog() {
        val dialog = SpeakerRenameDialog.defaultBuilder("rename_speaker")
            .setDialogTitle(R.string.device_settings_audio_edit_title)
            .setPositiveText(R.string.device_settings_rename_dialog_confirm)
            .setNegativeText(R.string.cancel).setSpeakerName(meetingBean?.title).create()
        dialog.setShowRename(false)
        dialog.addDialogCallback<SpeakerRenameDialog>(object : DialogCallback() {
            override fun onDialogClick(
                dialogName: String?,
                dialogInterface: DialogInterface?,
                which: Int
            ) {
                super.onDialogClick(dialogName, dialogInterface, which)
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    val newName = dialog.getNameText()
                    if (newName.isEmpty() || newName.isBlank()) {
                        ToastUtil.showToast(R.string.device_settings_audio_edit_empty)
                    } else {
                        // An unchanged title leaves the view and the bean untouched.
                        if (meetingBean?.title ==newName){
                            return
                        }
                        mBinding.titleView.text = newName
                        meetingBean?.title =newName
                    }
                }
            }
        })
        dialog.showIfNeed(supportFragmentManager)
    }


    /**
     * Ignores a snapshot whose full text matches any entry already in history. Once history holds
     * more than 4 entries, the oldest is dropped before the new one is pushed.
     */
    private fun addHistoryData(data: AudioRecordEditVM.OperationAction) {
        // Compares the full text against each kept snapshot, so an edit that brings the text back
        // to an earlier kept state is not recorded again.
        history.forEach {
            if (data.content == it.content) {
                Logger.i(TAG, "addHistoryData stop because already exit")
                return
            }
        }
        Logger.i(TAG, "addHistoryData $data")
        if (history.size > 4) {
            history.removeLast()
        }
        history.push(data)
        // Re-evaluates the undo button, which needs at least two entries.
        updateCancelStatus()
    }

    private fun addHistoryBackData(data: AudioRecordEditVM.OperationAction) {
        Logger.i(
            TAG,
            "addHistoryBackData $data"
        )
        // Caps the redo stack at four entries; when it is full, the oldest entry at the tail goes
        // first.
        if (historyBack.size > 3) {
            historyBack.removeLast()
        }
        historyBack.push(data)
        updateRecoveryStatus()
    }

    private fun cancel() {
        Logger.i(TAG, "cancel")
        // The head is the current text, so undo needs an older snapshot below it to restore.
        if (history.size < 2) {
            return
        }
        // The current snapshot moves to the redo stack so recovery can bring it back.
        val back = history.pop()
        addHistoryBackData(back)
        if (history.isEmpty()) {
            return
        }
        // Suppresses the watchers while setText replaces the whole box.
        flag = true
        val peek = history.peek()

        Logger.i(
            TAG,
            "cancel show data $peek"
        )
        peek?.editText?.let {
            val last: String = peek.content
            // The length change caused by restoring, used to shift the ranges; it is read before
            // setText overwrites the current length.
            val length: Int = last.length - it.length()
            it.setText(peek.content)
            it.requestFocus()
            it.setSelection(peek.start)
            // The undone edit was made in back's segment; a snapshot of another field keeps peek's.
            val dataIndex: Int = if (back.editText === it) back.index else peek.index
            val talkBeanIndex: Int= it.tag as Int

            Logger.i(
                TAG,
                "cancel update list talkBean index= $talkBeanIndex,magIndex=$dataIndex"
            )
            // Writes the restored text of that segment into the msg at dataIndex.
            refreshEditText(dataIndex, length, it)
            meetingBean?.talkList?.get(talkBeanIndex)?.msgList?.get(dataIndex)?.apply {
                this.content=segmentContent(it, dataIndex)
            }
        }
        // Watchers resume only after the ranges and message content match the restored text.
        flag = false
        updateCancelStatus()
    }

    /**
     * Applies a length change made inside the message at position: that message keeps its start
     * and moves its end, and every later message moves both ends. For example, deleting 1
     * character in the first of 0..1 and 2..5 gives 0..0 and 1..4. Earlier messages are untouched,
     * and an empty or missing list does nothing.
     */
    private fun refreshEditText(
        position: Int,
        difference: Int,
        text: CustomEditText
    ) {
        val list = text.list
        if (list == null || list.isEmpty()) {
            return
        }
        val n: Int = list.size
        for (i in position until n) {
            val typeGroup: EditAction = list.get(i)
            if (i != position) {
                typeGroup.cursorStart += difference
            }
            typeGroup.cursorEnd += difference
            Logger.i(
                TAG,
                "refreshEditText $typeGroup"
            )
        }
    }

    /**
     * Returns the current text of one message, turning the inclusive end of a non-last range into
     * an exclusive bound. With "aXbcde" and range 0..2 it returns "aXb". Both bounds are clamped
     * to the text, so out-of-range values give a shorter or empty string instead of throwing. A
     * missing list or index returns the whole text.
     */
    private fun segmentContent(text: CustomEditText, position: Int): String {
        val value = text.text.toString()
        val list = text.list ?: return value
        val action = list.getOrNull(position) ?: return value
        val end = if (position == list.size - 1) action.cursorEnd else action.cursorEnd + 1
        val start = action.cursorStart.coerceIn(0, value.length)
        return value.substring(start, end.coerceIn(start, value.length))
    }

    private fun updateCancelStatus() {
        // Matches cancel's guard: a single entry is only the current state, with nothing to go
        // back to.
        if (history.size > 1) {
            mTitleBinding.cancelIv.setEnabled(true)
            mTitleBinding.cancelIv.setImageResource(R.drawable.device_settings_audio_record_edit_back)
        } else {
            mTitleBinding.cancelIv.setEnabled(false)
            mTitleBinding.cancelIv.setImageResource(R.drawable.device_settings_audio_record_edit_back_disable)
        }
    }

    private fun recovery() {
        Logger.i(TAG, "recovery")
        if (historyBack.isEmpty()) {
            return
        }
        flag = true
        val last = historyBack.pop()
        // The redone state becomes the undo head. If its text already sits in history,
        // addHistoryData skips it and the existing head is shown instead.
        addHistoryData(last)
        val back: AudioRecordEditVM.OperationAction? = history.peek()
        Logger.i(
            TAG,
            "recovery show data $back"
        )
        back?.editText?.let {
            // The length change from the current text to the redone one, used to shift the ranges
            // as in cancel.
            val i2: Int = back.content.length - it.length()
            it.setText(back.content)
            it.requestFocus()
            it.setSelection(back.start)
            val talkBeanIndex = it.tag as Int
            Logger.i(
                TAG,
                "recovery update list talkBean index= $talkBeanIndex,magIndex=${back.index}"
            )
            // Unlike cancel, the shift and the write use the redone snapshot's own message index.
            refreshEditText(back.index, i2, it)
            meetingBean?.talkList?.get(talkBeanIndex)?.msgList?.get(back.index)?.apply {
                this.content = segmentContent(it, back.index)
            }
        }
        flag = false
        // The undo button was already refreshed by addHistoryData above.
        updateRecoveryStatus()
    }

    private fun updateRecoveryStatus() {
        if (historyBack.isEmpty()) {
            mTitleBinding.recoveryIv.isEnabled = false
            mTitleBinding.recoveryIv.setImageResource(R.drawable.device_settings_audio_record_edit_next_disable)
        } else {
            mTitleBinding.recoveryIv.isEnabled = true
            mTitleBinding.recoveryIv.setImageResource(R.drawable.device_settings_audio_record_edit_next)
        }
    }

    override fun onBackPressed() {
        back()
    }

    private fun back() {
        if (isChanged()) {
            showSaveDialog()
        } else {
            finish()
        }
    }

    /**
     * Only message text is compared against the value taken in initData, so renaming a speaker or
     * the title alone closes the screen without the save prompt.
     */
    private fun isChanged(): Boolean {
        return mViewModel.oldContent != getNewContent()
    }

    /**
     * Concatenates every message of every speaker in order, with no separators.
     */
    private fun getNewContent(): String {
        val str = StringBuilder()
        meetingBean?.talkList?.forEach { talkBean ->
            talkBean.msgList.forEach {
                str.append(it.content)
            }
        }
        return str.toString()
    }


    private fun updateDB() {
        // Nothing is saved when no meeting was loaded.
        meetingBean?.let { meeting ->
            val audioRecordData = AudioRecordData(
                meeting.time,
                meeting.address,
                meeting.status,
                meeting.title ,
                meeting.recordData,
                meeting.fdsName
            )

            val recordItemList = mutableListOf<AsrResultItem>()
            // Flattens the messages in talk order. Each row takes its speaker's id and current
            // name, so renames are saved along with the text.
            meeting.talkList.forEach { talkBean ->
                talkBean.msgList.forEach { msg ->
                    val start = msg.start_time
                    val end = msg.end_time
                    val content = msg.content
                    val item = AsrResultItem(
                        talkBean.speakerId,
                        start,
                        talkBean.userName,
                        end,
                        content
                    )
                    recordItemList.add(item)
                }
            }

            audioRecordData.contentList = recordItemList

            // The DAO update is handed to the io helper instead of running inline here.
            io {
                DeviceSettingsDatabase.getInstance().audioRecordDao.update(audioRecordData)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.device_settings_activity_record_edit
    }

    override fun getViewModelId(): Int {
        return BR.viewModel
    }

    companion object {
        private const val TAG = "AudiRecord_Edit"
    }
}
