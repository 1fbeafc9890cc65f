/*
 * Shows a recorded conversation for editing. Each speaker gets a tappable name label, followed by
 * one CustomEditText that holds all of that speaker's messages joined together, with one
 * EditAction range per message that maps cursor positions back to message indexes. A TextWatcher
 * turns each edit into an updated message string, sends it to the IEditDataHelper from
 * EditDataManager, and shifts the ranges of the messages after it. Full-text snapshots go onto
 * capped undo and redo stacks, which cancel and recovery replay while flag keeps the watcher
 * quiet. On leaving, the helper's content is compared with the snapshot taken after setup, and the
 * user is offered a save through updateDB.
 */
package com.mi.earphone.settings.ui.voicetranslation

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsActivityContentEditBinding
import com.mi.earphone.settings.databinding.DeviceSettingsActivityRecordEditBinding
import com.mi.earphone.settings.ui.voicetranslation.AudioRecordEditVM.EditAction
import com.mi.earphone.settings.ui.voicetranslation.AudioRecordEditVM.OperationAction
import com.mi.earphone.settings.ui.voicetranslation.edit.EditDataManager
import com.mi.earphone.settings.ui.voicetranslation.edit.IEditDataHelper
import com.mi.earphone.settings.ui.voicetranslation.ui.CustomEditText
import com.mi.earphone.settings.ui.voicetranslation.ui.SpeakerRenameDialog
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.dialog.DialogCallback
import com.xiaomi.fitness.baseui.view.BaseBindingActivity
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.TimeUtils
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.common.utils.getDimension
import com.xiaomi.fitness.common.utils.getInflater
import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.extensions.visible
import com.xiaomi.fitness.ui.BR
import java.util.LinkedList

class AudioRecordTranslationEditActivity : BaseBindingActivity<AudioRecordEditVM, DeviceSettingsActivityRecordEditBinding>() {

    /**
     * Undo stack of full-text snapshots: push and peek work at the front, and removeLast drops the
     * oldest. After an edit, the top entry is normally the current text, so undo needs two entries
     * to have something to go back to.
     */
    private val history = LinkedList<OperationAction>()
    /**
     * Redo stack, filled by cancel with the entries it pops off history and drained by recovery.
     */
    private val historyBack = LinkedList<OperationAction>()

    var dataHelper: IEditDataHelper? = null
    /**
     * Speaker name labels, searched by their displayed text when a rename is applied to every
     * speaker with the same name.
     */
    val textViewList = mutableListOf<TextView>()
    /**
     * Set while cancel or recovery call setText, so both watcher callbacks return at once and the
     * restored text is not recorded as a new edit.
     */
    var flag = false

    private lateinit var mTitleBinding: DeviceSettingsActivityContentEditBinding


    override fun getViewModelId(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.device_settings_activity_record_edit
    }

    /**
     * Goes through back() so that unsaved changes bring up the save dialog instead of closing at
     * once.
     */
    override fun onBackPressed() {
        back()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("")
        // The helper must be set before the calls below. initHeadView inflates mTitleBinding,
        // which setListener and the undo and redo button updates use. initData runs last, so its
        // content snapshot includes everything it builds.
        dataHelper = EditDataManager.get()
        initHeadView()
        setListener()
        initData()
        // When any SpeakerRenameDialog closes, the title is re-read from the helper.
        registerFragmentDismissCallback({ it is SpeakerRenameDialog }) {
            mBinding.titleView.text = dataHelper?.getRecordTitle()
        }
    }

    private fun initData() {
        val speakers = dataHelper?.getPageData() ?: emptyList()
        for ((index, item) in speakers.withIndex()) {
            val textView = TextView(this)
            // Shows the name with a trailing colon through the TextView.text extension below.
            textView.text(item.userName)
            textView.setTextColor(Color.parseColor("#888888"))
            textView.setTextAppearance(R.style.FontRegular_15sp)
            textView.setOnClickListener {
                showRenameDialog(item, textView)
            }
            textViewList.add(textView)
            mBinding.content.addView(textView)
            val bean = CustomEditText(this)

            // Running character offset of the current message within the joined text.
            var lineIndex = 0
            val sizeTalk = item.msgList.size
            val editArray = mutableListOf<EditAction>()
            val allTitle = StringBuilder()
            // Cursor range of each message in the joined text; all but the last end one character early
            item.msgList.forEachIndexed { msgIndex, msg ->
                val content = msg.content
                // Example: messages "ab", "cde", "f" give ranges 0..1, 2..4 and 5..6 over
                // "abcdef". Inner ranges end on their last character, and the last range ends at
                // the text length, so an insert at the very end still matches it.
                val lineDecrease = if (msgIndex == sizeTalk - 1) 0 else 1
                val editAction = EditAction(msgIndex, content, lineIndex, lineIndex + content.length - lineDecrease)
                lineIndex += content.length
                editArray.add(editAction)
                Logger.i(TAG, "msgList EditAction=$editAction")
                allTitle.append(content)
            }
            // The text is set before the watcher is attached, so the initial fill does not create
            // history entries.
            bean.setText(allTitle)
            bean.setData(editArray)
            // Holds the speaker index; cancel and recovery read it back as an Int for updateData.
            bean.tag = index
            bean.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    if (flag) return
                    Logger.i(TAG, "beforeTextChanged start=$start,after=$after,count=$count,text=$s")
                    val talk = bean.list
                    if (talk != null && talk.isNotEmpty()) {
                        // Finds the message whose inclusive range contains the edit position. If
                        // there is none, nothing is recorded.
                        val layout = talk.firstOrNull { start in it.cursorStart..it.cursorEnd } ?: return
                        // Records the text before the change, so the first undo can return to it.
                        // addHistoryData drops it if the same text is already stored for this
                        // field.
                        addHistoryData(OperationAction(layout.index, start, s.toString(), bean))
                    }
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (flag) return
                    Logger.i(TAG, "onTextChanged start=$start,before=$before,count=$count,text=$s")
                    val list = bean.list
                    if (list != null && list.isNotEmpty()) {
                        val layout = list.firstOrNull { start in it.cursorStart..it.cursorEnd } ?: return
                        val lineIndex = layout.index
                        // Adds 1 for inner messages because their cursorEnd is inclusive. Example:
                        // typing "X" at 3 in "abcdef" gives range 2..4 and lineIncrease 2, so
                        // newLength is 4 and the value is "cXde" from "abcXdef".
                        val lineIncrease = if (lineIndex == sizeTalk - 1) count - before else count - before + 1
                        val newLength = layout.cursorEnd - layout.cursorStart + lineIncrease
                        Logger.i(TAG, "data changed dataIndex $lineIndex newLength=$newLength,$layout")
                        // If the recomputed range runs past the current text, the change is not
                        // applied to the data.
                        if (layout.cursorStart + newLength > s?.length ?: 0) return
                        var value = ""
                        if (newLength > 0 && s != null) {
                            value = s.subSequence(layout.cursorStart, layout.cursorStart + newLength).toString()
                        }
                        Logger.i(TAG, "new value=$value")
                        layout.content = value
                        item.msgList[lineIndex].content = value
                        dataHelper?.updateData(index, lineIndex, value)
                        // Pushes the text after the change, which becomes the top that cancel
                        // later pops into redo.
                        addHistoryData(OperationAction(lineIndex, start, s.toString(), bean))
                        // Shifts the ranges from this message onward by the net length change.
                        refreshEditText(lineIndex, count - before, bean)
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            TextViewCompat.setLineHeight(bean, getDimension(R.dimen.device_settings_line_height_27sp))
            mBinding.content.addView(bean)
        }
        // Baseline compared by isChanged when the user leaves.
        mViewModel.oldContent = getNewContent()
    }

    private fun initHeadView() {
        // With no helper, the header is left unbound.
        if (dataHelper == null) return
        dataHelper?.isNull()
        mBinding.titleView.text = dataHelper?.getRecordTitle()
        mBinding.titleView.setOnClickListener {
            showTitleDialog()
        }
        dataHelper?.getRecordTime()?.toLong()?.let {
            // When isInValidTime rejects the value, the time row is hidden instead of showing a
            // date.
            if (isInValidTime(it)) {
                mBinding.timeView.gone()
            } else {
                mBinding.timeView.visible()
                mBinding.timeView.text = TimeUtils.getNewDateString(it)
            }
        }
        // Inflated here, and needed before setListener or any history update touches its buttons.
        mTitleBinding = DeviceSettingsActivityContentEditBinding.inflate(getInflater(), null, false)
        setEndView(mTitleBinding.root)
    }

    /**
     * Redo is enabled exactly when historyBack has entries.
     */
    private fun updateRecoveryStatus() {
        if (historyBack.isEmpty()) {
            mTitleBinding.recoveryIv.isEnabled = false
            mTitleBinding.recoveryIv.setImageResource(R.drawable.device_settings_audio_record_edit_next_disable)
        } else {
            mTitleBinding.recoveryIv.isEnabled = true
            mTitleBinding.recoveryIv.setImageResource(R.drawable.device_settings_audio_record_edit_next)
        }
    }

    private fun updateCancelStatus() {
        // One entry is only the current text, so undo is enabled from two entries up.
        if (history.size > 1) {
            mTitleBinding.cancelIv.isEnabled = true
            mTitleBinding.cancelIv.setImageResource(R.drawable.device_settings_audio_record_edit_back)
        } else {
            mTitleBinding.cancelIv.isEnabled = false
            mTitleBinding.cancelIv.setImageResource(R.drawable.device_settings_audio_record_edit_back_disable)
        }
    }

    private fun setListener() {
        mTitleBinding.cancelIv.setOnClickListener {
            cancel()
        }
        mTitleBinding.recoveryIv.setOnClickListener {
            recovery()
        }
        // Saves through the helper and reports RESULT_OK before closing, without asking.
        mTitleBinding.saveIv.setOnClickListener {
            updateDB()
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Undo: moves the current snapshot to redo and puts the previous one back into its field.
     */
    private fun cancel() {
        Logger.i(TAG, "cancel")
        // Fewer than two entries means there is no earlier state to return to.
        if (history.size < 2) return
        val back: OperationAction = history.pop()
        addHistoryBackData(back)
        if (history.isEmpty()) return
        flag = true
        val operate = history.peek()
        Logger.i(TAG, "cancel show data $operate")
        operate?.editText?.apply {
            val length = operate.content.length
            // Net length change from the current text to the restored one. For example, restoring
            // 6 characters over 7 gives -1.
            val decrease = length - this.length()

            setText(operate.content)
            this.requestFocus()
            this.setSelection(operate.start)

            val magIndex = back.index
            val talkIndex = this.tag as Int
            Logger.i(TAG, "cancel update list talkBean index= $talkIndex,magIndex=$magIndex")

            // Ranges are shifted from the message of the undone edit, the one the popped entry was
            // recorded for.
            refreshEditText(magIndex, decrease, this)
            // Cuts that message out of the restored text using its shifted range and writes it to
            // the helper. Nothing is written if the range does not fit the text.
            messageText(this, magIndex, operate.content)?.let { dataHelper?.updateData(talkIndex, magIndex, it) }
        }
        flag = false
        updateCancelStatus()
    }

    /**
     * Redo: moves the newest redo entry back onto history and shows the history top.
     */
    private fun recovery() {
        Logger.i(TAG, "recovery")
        if (historyBack.isEmpty()) return
        flag = true
        val recovery = historyBack.pop()
        // addHistoryData skips this entry if an equal snapshot for the same field is already
        // stored. In that case peek returns the existing top instead.
        addHistoryData(recovery)
        val operate = history.peek()
        Logger.i(TAG, "recovery show data $operate")
        operate?.editText?.apply {
            val length = operate.content.length
            val decrease = length - this.length()

            setText(operate.content)
            this.requestFocus()
            this.setSelection(operate.start)

            val talkIndex = this.tag as Int
            Logger.i(TAG, "recovery update list talkBean index= $talkIndex,magIndex=${operate.index}")

            refreshEditText(operate.index, decrease, this)
            messageText(this, operate.index, operate.content)?.let { dataHelper?.updateData(talkIndex, operate.index, it) }
        }
        flag = false
        updateRecoveryStatus()
    }

    /**
     * Only the end of the edited message moves, while each later message moves both ends. Example:
     * +1 at index 1 turns 2..4 and 5..6 into 2..5 and 6..7.
     */
    private fun refreshEditText(index: Int, decreaseLength: Int, editText: CustomEditText) {
        val list = editText.list ?: return
        if (list.isEmpty()) return
        val size = list.size
        for (i in index until size) {
            val action = list[i]
            if (i != index) action.cursorStart += decreaseLength
            action.cursorEnd += decreaseLength
            Logger.i(TAG, "refreshEditText $action")
        }
    }

    /**
     * Turns a stored range into substring bounds. Inner messages add 1 because their cursorEnd is
     * inclusive, so 2..5 in "abcXdef" yields "cXde". Returns null when the range is missing or
     * does not fit the text.
     */
    private fun messageText(editText: CustomEditText, index: Int, text: String): String? {
        val list = editText.list ?: return null
        val action = list.getOrNull(index) ?: return null
        val end = if (index == list.size - 1) action.cursorEnd else action.cursorEnd + 1
        if (action.cursorStart < 0 || action.cursorStart > end || end > text.length) return null
        return text.substring(action.cursorStart, end)
    }

    /**
     * Pushes a snapshot unless the same text for the same field is already anywhere in history.
     */
    private fun addHistoryData(action: OperationAction) {
        history.forEach {
            if ((action.content == it.content) && (action.editText === it.editText)) {
                Logger.i(TAG, "addHistoryData stop because already exit")
                return
            }
        }
        Logger.i(TAG, "addHistoryData $action")
        // Keeps at most four entries by dropping the oldest before the push.
        if (history.size >= 4) history.removeLast()
        history.push(action)
        updateCancelStatus()
    }

    private fun addHistoryBackData(action: OperationAction) {
        Logger.i(TAG, "addHistoryBackData $action")
        // Redo holds at most three entries. Once it is over two, the oldest is removed before
        // this one is added.
        if (historyBack.size > 2) historyBack.removeLast()
        historyBack.push(action)
        updateRecoveryStatus()
    }

    /**
     * Either button closes the screen. Only the positive one saves and sets RESULT_OK.
     */
    private fun showSaveDialog() {
        val dialog = CommonDialog.Builder("save_changes")
            .setDialogDescription(R.string.device_settings_audio_save_dialog)
            .setPositiveText(R.string.device_settings_remove_device_confirm)
            .setNegativeText(R.string.cancel).create()
        dialog.addDialogCallback(object : DialogCallback() {
            override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
                super.onDialogClick(dialogName, dialog, which)

                if (which == DialogInterface.BUTTON_POSITIVE) {
                    updateDB()
                    setResult(Activity.RESULT_OK)
                }
                finish()
            }
        })
        dialog.showIfNeed(supportFragmentManager)
    }

    /**
     * Renames a speaker. With replace-all, every label matching the old name and the helper's data
     * are both updated; otherwise only this TalkBean and its label change.
     */
    private fun showRenameDialog(talkBean: TalkBean, textView: TextView) {
        val oldName = talkBean.userName
        val speakerDialog = SpeakerRenameDialog.defaultBuilder("rename_speaker")
            .setDialogTitle(R.string.device_settings_audio_edit_name)
            .setPositiveText(R.string.device_settings_rename_dialog_confirm)
            .setNegativeText(R.string.cancel)
            .setSpeakerName(oldName).create()
        speakerDialog.apply {
            setShowRename(true)
            addDialogCallback<SpeakerRenameDialog>(object : DialogCallback() {
                override fun onDialogClick(
                    dialogName: String?,
                    dialog: DialogInterface?,
                    which: Int
                ) {
                    super.onDialogClick(dialogName, dialog, which)
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        val newName = speakerDialog.getNameText()
                        // A blank name shows a toast and changes nothing.
                        if (newName.isNullOrBlank()) {
                            ToastUtil.showToast(R.string.device_settings_audio_edit_empty)
                            return
                        }
                        if (speakerDialog.isReplaceAll()) {
                            val prefix = oldName
                            textViewList.forEach {
                                // Labels are stored as "name:", so the comparison adds the colon.
                                if (it.text.toString() == "$prefix:") {
                                    it.text(newName)
                                }
                            }
                            dataHelper?.renameAllUserName(newName, oldName)
                        } else {
                            dataHelper?.renameSingleUserName(talkBean, newName)
                            talkBean.userName = newName
                            textView.text(newName)
                        }
                    }

                }

            })
            showIfNeed(supportFragmentManager)
        }
    }


    /**
     * Renames the record title. A blank title shows a toast, and an unchanged title is ignored.
     */
    private fun showTitleDialog() {
        val speakerDialog = SpeakerRenameDialog.defaultBuilder("rename_speaker")
            .setDialogTitle(R.string.device_settings_audio_edit_title)
            .setPositiveText(R.string.device_settings_rename_dialog_confirm)
            .setNegativeText(R.string.cancel)
            .setSpeakerName(dataHelper?.getRecordTitle()).create()
        speakerDialog.apply {
            setShowRename(false)
            addDialogCallback<SpeakerRenameDialog>(object : DialogCallback() {
                override fun onDialogClick(
                    dialogName: String?,
                    dialog: DialogInterface?,
                    which: Int
                ) {
                    super.onDialogClick(dialogName, dialog, which)
                    if (which ==
                        DialogInterface.BUTTON_POSITIVE
                    ) {
                        val newTitle = speakerDialog.getNameText()
                        if (newTitle.isNullOrBlank()) {
                            ToastUtil.showToast(R.string.device_settings_audio_edit_empty)
                            return
                        }
                        if (dataHelper?.getRecordTitle() == newTitle) return
                        mBinding.titleView.text = newTitle
                        dataHelper?.updateRecordTitle(newTitle)
                    }
                }

            })
            showIfNeed(supportFragmentManager)
        }
    }

    /**
     * Label format shared by the speaker labels and the replace-all match.
     */
    fun TextView.text(name: String) {
        this.text = "$name:"
    }

    private fun getNewContent(): String {
        return dataHelper?.getContent() ?: ""
    }

    /**
     * Compares the helper's current content with the snapshot taken at the end of initData.
     */
    private fun isChanged(): Boolean {
        return mViewModel.oldContent != getNewContent()
    }

    private fun back() {
        if (isChanged()) {
            showSaveDialog()
        } else {
            finish()
        }
    }

    private fun updateDB() {
        dataHelper?.updateDB()
    }

    companion object {
        private const val TAG = "AudiRecord_Edit"

    }

}
