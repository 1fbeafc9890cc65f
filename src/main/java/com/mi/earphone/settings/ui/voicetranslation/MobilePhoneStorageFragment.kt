/*
 * Shows the audio recordings stored on the phone and lets the user play, seek, delete, share and
 * request transcription of each one. The fragment keeps its own mutable dataList. For every change
 * it replaces the affected item with a modified copy and submits a fresh snapshot to
 * PhoneRecordListAdapter. ViewModel LiveData drives the list: dataChanged replaces it wholesale,
 * statusChanged patches an item's transcription fields, and durationTime, currentPositionTime and
 * audioStatusChanged patch the row whose time equals currentAudioStartTime. Lifecycle callbacks
 * reload or narrow the data on start and visibility, and pause playback on stop or hide.
 */
package com.mi.earphone.settings.ui.voicetranslation

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.login.export.CheckerUserSettingManager
import com.mi.earphone.login.export.instance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsMobilephoneListFragmentBinding
import com.mi.earphone.settings.ui.cloudconfig.InviteReviewManager
import com.xiaomi.fitness.account.extensions.instance
import com.xiaomi.fitness.account.manager.AccountManager
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.dialog.DialogCallback
import com.xiaomi.fitness.baseui.dialog.DialogParams
import com.xiaomi.fitness.baseui.recyclerview.decoration.LinearItemSpace
import com.xiaomi.fitness.baseui.view.BaseBindingFragment
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.common.utils.getDp

class MobilePhoneStorageFragment : BaseBindingFragment<MobilePhoneStorageVM, DeviceSettingsMobilephoneListFragmentBinding>() {
    /**
     * Built lazily on first delete click and reused afterwards; its callback reads index at click
     * time rather than capturing a row.
     */
    private var deleteDialog: CommonDialog<DialogParams>? = null
    /**
     * Time of the record opened in AudioTransFragment, nonzero only while that screen is away;
     * onStart uses it once and resets it to 0.
     */
    private var intentRecordTime = 0L
    /**
     * Removal lambda for the statusChanged observer registered with observeForever, which is not
     * tied to this fragment's lifecycle.
     */
    private var removeStatusObserver: (() -> Unit)? = null

    companion object {
        fun newInstance(): MobilePhoneStorageFragment {
            return MobilePhoneStorageFragment()
        }
    }

    /**
     * Set when the adapter is created in onViewCreated; until then the statusChanged observer
     * ignores updates.
     */
    private var mAdapter: PhoneRecordListAdapter? = null

    override fun getLayoutId() = R.layout.device_settings_mobilephone_list_fragment

    /**
     * removeObservers(this) only detaches lifecycle-bound observers, so the forever observer on
     * statusChanged must also be removed through removeStatusObserver here.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewModel.statusChanged.removeObservers(this)
        removeStatusObserver?.invoke()
        removeStatusObserver = null
        AudioTransManager.instance.removeTransResult()
    }

    /**
     * Only one removal lambda is kept, so each call replaces the one stored by the previous call.
     */
    private fun <T> observeForeverUntilDestroy(liveData: LiveData<T>, observer: Observer<T>) {
        liveData.observeForever(observer)
        removeStatusObserver = { liveData.removeObserver(observer) }
    }

    /**
     * On return from the transcription screen only that record is reloaded by its time, then the
     * zero reset keeps later starts from reloading it again.
     */
    override fun onStart() {
        super.onStart()
        if (intentRecordTime != 0L) {
            mViewModel.loadSingleData(intentRecordTime)
            intentRecordTime = 0L
        }
        mViewModel.requestTransResult()
    }

    /**
     * Stops pending result requests and pauses playback whenever the fragment leaves the started
     * state.
     */
    override fun onStop() {
        super.onStop()
        mViewModel.stopRequest()
        mViewModel.pause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionBar?.hide()
        mBinding.apply {
            downloadListView.addItemDecoration(LinearItemSpace(12.getDp()))
            // Item animations are off because playback ticks resubmit the list often and each row
            // change would otherwise animate.
            downloadListView.itemAnimator = null
            downloadListView.layoutManager = LinearLayoutManager(downloadListView.context, LinearLayoutManager.VERTICAL, false)
            downloadListView.adapter = PhoneRecordListAdapter(downloadListView.context).apply {
                mAdapter = this
                setClickListener(::clickListener)
                setSeekBarListener(::seekBarTouchListener)
            }
            downloadListView.itemAnimator = null
        }
        mViewModel.loadData()
    }

    private var dataList: MutableList<AudioRecordData> = mutableListOf()
    private var index = -1
    /**
     * Dispatches row actions by clickType: 1 opens a finished transcription, 2 deletes, 3 shares,
     * 4 requests transcription, 5 toggles playback. The position is stored in index for the delete
     * dialog.
     */
    private fun clickListener(clickType: Int, position: Int?) {
        position ?: return
        index = position
        val data = dataList[index]
        when (clickType) {
            1 -> {
                // Only status 1 opens AudioTransFragment; status 2 and any other status each show
                // a different toast instead.
                if (data.status == 1) {
                    //转译完成
                    intentRecordTime = data.time
                    AudioTransFragment.start(requireContext(), intentRecordTime)
                } else if (data.status == 2) {
                    ToastUtil.showToast(R.string.device_settings_audio_ban_click)
                } else {
                    ToastUtil.showToast(R.string.device_settings_audio_trans_first)
                }
            }
            2 -> {
                showDeleteDialog()
            }

            // The format chooser appears only for status 1 with non-empty content; otherwise the
            // record is shared directly with the flag true, which matches the dialog's first
            // (audio) choice.
            3 -> {
                val contentList = data.contentList
                if (data.status == 1 && !contentList.isNullOrEmpty()) {
                    showShareDialog(data)
                } else {
                    mViewModel.shared(data, true)
                }
            }

            // Logged-out users are sent to login first; for status 2 a toast is shown and no task
            // is posted.
            4 -> {
                if (!AccountManager.instance.isLogin()) {
                    CheckerUserSettingManager.instance.accountLogin()
                } else if (data.status == 2) {
                    ToastUtil.showToast(R.string.device_settings_audio_ban_click)
                } else {
                    mViewModel.postTransTask(data.time, data.recordData?.recordFormat)
                }
            }

            // audioPlayStatus is 0 for not started, 1 for playing and 2 for paused.
            5 -> {
                when (data.audioPlayStatus) {
                    0 -> { // 新播放
                        // Example: row A is at 1 and the user taps row B at 0. A is reset to 0 so
                        // only B shows as playing, then B becomes 1 at position 0 and its file is
                        // loaded and played. find resets only the first non-zero row.
                        val playData = dataList.find { it.audioPlayStatus != 0 }
                        playData?.let {
                            val index = dataList.indexOf(it)
                            dataList[index] =  it.copy().apply {
                                audioPlayStatus = 0
                                audioPlayCurrentTimes = data.audioPlayCurrentTimes
                                audioTotalTimes = data.audioTotalTimes
                            }
                        }
                        val index = dataList.indexOf(data)
                        dataList[index] = data.copy().apply {
                            audioPlayStatus = 1
                            audioPlayCurrentTimes = 0L
                            audioTotalTimes = data.audioTotalTimes
                        }
                        mViewModel.initMediaSource(data.time, data.recordData?.recordFormat)
                        mViewModel.play()
                    }
                    1 -> { // 正在播放
                        val index = dataList.indexOf(data)
                        dataList[index] = data.copy().apply {
                            audioPlayStatus = 2
                            audioPlayCurrentTimes = data.audioPlayCurrentTimes
                            audioTotalTimes = data.audioTotalTimes
                        }
                        mViewModel.pause()
                    }
                    2 -> { // 暂停播放
                        val index = dataList.indexOf(data)
                        dataList[index] = data.copy().apply {
                            audioPlayStatus = 1
                            audioPlayCurrentTimes = data.audioPlayCurrentTimes
                            audioTotalTimes = data.audioTotalTimes
                        }
                        mViewModel.play()
                    }
                }
                // toList hands the adapter a new list instance, so the submitted snapshot differs
                // from the list mutated here.
                mAdapter?.submitList(dataList.toList())
            }

            else -> {}
        }
        // Every click type except opening a transcription is reported.
        if (clickType != 1) {
           mViewModel.reportBtnClick(clickType)
        }
    }

    /**
     * While the thumb is held, isTouchSeekBar is true. On release with a progress value, playback
     * seeks there and the playing row shows that position. For example, releasing at 30000 seeks
     * to 30000L.
     */
    private fun seekBarTouchListener(touch: Boolean, progress: Int?) {
        mViewModel.isTouchSeekBar = touch
        if (progress != null && !touch) {
            mViewModel.seekTo(progress.toLong())
            val timeStamp = dataList.find { it.time == mViewModel.currentAudioStartTime } ?: return
            val index = dataList.indexOf(timeStamp)
            dataList[index] = timeStamp.copy().apply {
                audioPlayStatus = timeStamp.audioPlayStatus
                audioTotalTimes = timeStamp.audioTotalTimes
                audioPlayCurrentTimes = progress.toLong()
            }
            mAdapter?.submitList(dataList.toList())
        }
    }

    /**
     * A second tap while the dialog is open does nothing.
     */
    private fun showDeleteDialog() {
        if (deleteDialog?.isShowing == true) {
            return
        }
        if (deleteDialog == null) {
            deleteDialog =
                CommonDialog.DialogBuilder("record_delete_dialog")
                    .setDialogTitle(R.string.device_settings_audio_delete)
                    .setDialogDescription(R.string.device_settings_audio_delete_desc)
                    .setNegativeText(R.string.cancel)
                    .setPositiveText(R.string.device_settings_rename_dialog_confirm)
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
                                    // Guards against a stale index after the list shrank since the
                                    // click.
                                    if (index >= dataList.size) {
                                        return
                                    }
                                    val data = dataList[index]
                                    // The file is deleted through the ViewModel and the row is
                                    // removed locally; playback is stopped only if the deleted row
                                    // is the currently loaded audio.
                                    mViewModel.deleteRecordFile(data)
                                    dataList.remove(data)
                                    mAdapter?.submitList(dataList.toList())
                                    if (data.time == mViewModel.currentAudioStartTime) {
                                        mViewModel.stop()
                                    }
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
     * choiceIndex starts at 0 and is updated by item clicks, which arrive with the item position
     * as which.
     */
    private fun showShareDialog(data: AudioRecordData) {
        val ss = arrayOf(getString(R.string.device_settings_audio_format), getString(R.string.device_settings_audio_txt_format))
        var choiceIndex = 0
        CommonDialog.DialogBuilder("record_share_dialog")
            .setDialogTitle(R.string.device_settings_audio_export_format)
            .setNegativeText(R.string.cancel)
            .setDialogTheme(R.style.ShareFileDialogTheme)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setItems(ss)
            .setItemsCheckedIndex(choiceIndex)
            .setPositiveText(R.string.device_settings_rename_dialog_confirm)
            .create()
            .addDialogCallback(object: DialogCallback() {
                override fun onDialogClick(
                    dialogName: String?,
                    di: DialogInterface?,
                    which: Int
                ) {
                    super.onDialogClick(dialogName, di, which)
                    when (which) {
                        DialogInterface.BUTTON_NEGATIVE -> {
                            di?.dismiss()
                        }

                        DialogInterface.BUTTON_POSITIVE -> {
                            // Index 0 is the audio-format entry, so true selects audio and false
                            // selects text.
                            mViewModel.shared(data, choiceIndex == 0)
                        }

                        else -> {
                            choiceIndex = which
                        }
                    }
                }
            })
            .show(childFragmentManager, "share")
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        // A null fragmentManager means the fragment is detached, so no ViewModel or list work is
        // attempted.
        if (fragmentManager == null) {
            Logger.i("MobilePhoneStorageVM", "MobilePhoneStorageFragment detached")
            return
        }
        if (visible) {
            mViewModel.loadData()
        } else {
            // When hidden during playback the row is reset to 0, not to paused (2), so it shows as
            // not started.
            if (mViewModel.isPlaying()) {
                mViewModel.pause()
                val timeStamp = dataList.find { it.time == mViewModel.currentAudioStartTime } ?: return
                val index = dataList.indexOf(timeStamp)
                dataList[index] = timeStamp.copy().apply {
                    audioPlayStatus = 0
                }
                mAdapter?.submitList(dataList.toList())
            }
        }
    }

    /**
     * Ignored when there is no context; otherwise the ViewModel switches to the given device and
     * reloads, with any exception only printed.
     */
    fun refreshDevice(deviceModel: DeviceModel) {
        if (context == null) {
            return
        }
        try {
            mViewModel.currentDeviceModel = deviceModel
            mViewModel.loadData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setListener() {
        super.setListener()
        // durationTime, currentPositionTime and audioStatusChanged each patch only the currently
        // loaded row and keep the row's other playback fields.
        mViewModel.durationTime.observe(this) {
            val timeStamp = dataList.find { it.time == mViewModel.currentAudioStartTime } ?: return@observe
            val index = dataList.indexOf(timeStamp)
            dataList[index] = timeStamp.copy().apply {
                audioTotalTimes = it
                audioPlayCurrentTimes = timeStamp.audioPlayCurrentTimes
                audioPlayStatus = timeStamp.audioPlayStatus
            }
            mAdapter?.submitList(dataList.toList())
        }
        mViewModel.currentPositionTime.observe(this) {
            val timeStamp = dataList.find { it.time == mViewModel.currentAudioStartTime } ?: return@observe
            val index = dataList.indexOf(timeStamp)
            dataList[index] = timeStamp.copy().apply {
                audioPlayCurrentTimes = it
                audioTotalTimes = timeStamp.audioTotalTimes
                audioPlayStatus = timeStamp.audioPlayStatus
            }
            mAdapter?.submitList(dataList.toList())
        }
        mViewModel.audioStatusChanged.observe(this) { isPlaying ->
            val timeStamp = dataList.find { it.time == mViewModel.currentAudioStartTime } ?: return@observe
            val index = dataList.indexOf(timeStamp)
            dataList[index] = timeStamp.copy().apply {
                audioPlayCurrentTimes = timeStamp.audioPlayCurrentTimes
                audioTotalTimes = timeStamp.audioTotalTimes
                // A true value maps to status 1 (playing) and false to 2 (paused).
                audioPlayStatus = if (isPlaying) 1 else 2
            }
            mAdapter?.submitList(dataList.toList())
        }
        // A full reload replaces the list, scrolls to the top, then asks for each record's
        // transcription status, which arrives through statusChanged.
        mViewModel.dataChanged.observe(this) {
            dataList.clear()
            dataList.addAll(it)
            mAdapter?.submitList(dataList.toList())
            mBinding.downloadListView.smoothScrollToPosition(0)
            mViewModel.getStatus(it)
        }
        // Rebuilds the matching record from the incoming status, keeping the row's playback
        // fields. The title falls back to the existing one when none is sent. The result is stored
        // with updateStatusDB before the row is replaced.
        observeForeverUntilDestroy(mViewModel.statusChanged, Observer observeForever@{ status ->
            mAdapter?: return@observeForever
            val item = dataList.find { it.time  == status.time } ?: return@observeForever
            val index = dataList.indexOf(item)
            if (index < 0) {
                return@observeForever
            }
            val recordItem = AudioRecordData(item.time, item.address, status.status, status.title ?: item.title,
                item.recordData, status.objName, status.contentList).apply {
                audioPlayStatus = item.audioPlayStatus
                audioTotalTimes = item.audioTotalTimes
                audioPlayCurrentTimes = item.audioPlayCurrentTimes
            }
            mViewModel.updateStatusDB(recordItem)
            dataList[index] = recordItem
            Logger.i("MobilePhoneStorageVM", "MobilePhoneStorageFragment item=$item")
            mAdapter?.submitList(dataList.toList())
            // A status of 1 marks the source type for InviteReviewManager.
            if (status.status == 1) {
                InviteReviewManager.setSourceType(1)
            }
        })

        // While loading, a non-cancelable progress dialog is shown; when loading ends, the file at
        // filePath is shared and the dialog is dismissed.
        mViewModel.loadingChanged.observe(this) {
            if (it.isLoading) {
                showLoading(R.string.device_settings_audio_share_loading,false)
            } else {
                mViewModel.shared(requireContext(), it.filePath)
                dismissDialog()
            }
        }
    }
}
