/*
 * Shows the recordings stored on a connected earphone and lets the user download them all or
 * delete them all. Record data arrives in pages on the "OnDeviceInfoChange" bus. updateRecordList
 * gathers those pages in the view model's mRecordList and hands them to the adapter only once the
 * count matches the length the device declared. Connection events from the "device_model" bus
 * either reload the data or abort a running download. The "download_status" bus drives the
 * progress dialog and closes the page on success. The list, the flags, the dialog and the lengths
 * all live in RecordListOperateVM, while AudioRecordDownloadManager.transmitting blocks list
 * updates during a transfer.
 */
package com.mi.earphone.settings.ui.voicetranslation

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceConfigInfo
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.DeviceConfigRecordConfiguration
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.DeviceConfigVoiceList
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.DeviceConfigVoiceStatus
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentRecordListBinding
import com.mi.earphone.settings.ui.voicetranslation.ui.DownloadFileDialog
import com.mi.earphone.settings.util.DeviceSettingsPreference
import com.xiaomi.aivsbluetoothsdk.utils.MacAddressUtils
import com.xiaomi.fitness.baseui.common.FragmentParams
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.dialog.DialogCallback
import com.xiaomi.fitness.baseui.dialog.DialogParams
import com.xiaomi.fitness.baseui.recyclerview.decoration.LinearItemSpace
import com.xiaomi.fitness.baseui.view.BaseBindingFragment
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.common.utils.dp
import app.fragment.PageNavigator

class RecordListOperateFragment :
    BaseBindingFragment<RecordListOperateVM, DeviceSettingsFragmentRecordListBinding>(R.layout.device_settings_fragment_record_list) {

    companion object {
        private const val DELETE_DIALOG_TAG = "delete_all_record"
        /**
         * onViewCreated looks up a DownloadFileDialog under this tag after the fragment is
         * recreated.
         */
        const val DOWNLOAD_TAG = "download_file"

        /**
         * Builds an Intent that opens this fragment through PageNavigator; back() sets RESULT_OK
         * so the launching screen can tell when it returns after a delete or a finished download.
         */
        fun start(context: Context): Intent {
            val data =
                FragmentParams.Builder().setTargetClazz(RecordListOperateFragment::class.java).build()
            return PageNavigator.getInstance().createIntent(context, data, true)
        }
    }

    /**
     * Created in onViewCreated and null before that, so it is always called through ?.
     */
    private var mAdapter: HeadsetRecordListAdapter? = null

    /**
     * Built on the first tap of the delete icon and reused on later taps.
     */
    private var deleteDialog: CommonDialog<DialogParams>? = null

    /**
     * Registered with observeForever, so it is not tied to any lifecycle and must be removed in
     * onDestroy; it receives events for every device.
     */
    private val connectStatusObserver = Observer<DeviceModel> {
        Logger.i(
            "record_list",
            "headset status change ${MacAddressUtils.log(it.address)} connected=${it.isDeviceConnected},local deviceModel ${
                MacAddressUtils.log(mViewModel.deviceModel?.address)
            }"
        )
        // Only events for the device this page shows are handled; other addresses are ignored.
        if (it.address == mViewModel.deviceModel?.address) {
            // Copies the flag onto the view model's model so that the connection check in
            // startDownload sees the current state.
            mViewModel.deviceModel?.let { deviceModel ->
                deviceModel.isDeviceConnected = it.isDeviceConnected
            }
            if (it.isDeviceConnected) {
                mViewModel.loadData()
            } else {
                // On disconnect, clearing the shared flag stops updateRecordList from ignoring
                // pages, and marking the list complete makes the next page start a fresh list.
                AudioRecordDownloadManager.transmitting = false
                if (!mViewModel.mIsComplete) {
                    mViewModel.mIsComplete = true
                }
                // An open download dialog means a download was running; it is finished in the view
                // model, but the dismiss and toast only happen while the page is resumed.
                if (mViewModel.mDialog.isShowing) {
                    mViewModel.downLoadFinish()
                    if (isResumed) {
                        dialogDismiss()
                        ToastUtil.showToast(R.string.device_settings_audio_download_disconnect_desc)
                    }
                }
            }
        }
    }

    private fun back() {
        activity?.setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Allows state loss, so a dismiss after the state has been saved does not throw.
     */
    private fun dialogDismiss() {
        mViewModel.mDialog.dismissAllowingStateLoss()
    }

    private fun showDeleteDialog() {
        // Positive runs deleteAllRecord, whose outcome arrives through deleteResult in
        // setListener; any other button just closes the dialog.
        deleteDialog ?: run {
            deleteDialog =
                CommonDialog.Builder(DELETE_DIALOG_TAG)
                    .setDialogDescription(R.string.device_settings_record_delete_desc)
                    .setPositiveText(R.string.device_settings_audio_delete_sure)
                    .setNegativeText(R.string.cancel)
                    .create().addDialogCallback(object : DialogCallback() {
                        override fun onDialogClick(
                            dialogName: String?,
                            dialog: DialogInterface?,
                            which: Int
                        ) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                mViewModel.deleteAllRecord()
                            } else dialog?.dismiss()
                        }
                    })
        }
        deleteDialog?.showIfNeed(childFragmentManager)
    }

    private fun showDeleteIv() {
        setEndView(drawableId = R.drawable.device_settings_audio_delete) { showDeleteDialog() }
    }

    private fun showDownloadDialog() {
        // Status 1 calls this on every progress update, so the guard keeps the same dialog from
        // being shown again.
        if (mViewModel.mDialog.isShowing) {
            return
        }
        mViewModel.mDialog.showIfNeed(childFragmentManager)
    }

    /**
     * Needs a known, connected device; otherwise it shows a toast and nothing starts.
     */
    internal fun startDownload() {
        val device = mViewModel.deviceModel
        if (device == null || !device.isDeviceConnected) {
            ToastUtil.showToast(R.string.device_settings_device_not_connected)
            return
        }
        // A total length of 0 returns silently, with no dialog and no screen flag.
        if (mViewModel.mTotalLength == 0) {
            return
        }
        mViewModel.startDownLoad()
        showDownloadDialog()
        // Keeps the screen on during the transfer; status 101 or 2 clears the flag again.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Pages are merged using mIsComplete. Example with a declared length of 5 sent as pages of 3
     * and 2: the first page clears the list, since 3<5 it sets incomplete, and size 3 is not 5.
     * The second page skips the clear, brings the size to 5 and sets complete, and the list is
     * then shown. A single page of 5 clears, adds and stays complete.
     */
    private fun updateRecordList(voiceList: DeviceConfigVoiceList, address: String?) {
        Logger.i(
            "record_list",
            "updateRecordList size=${voiceList.recordDataList.size},address=${
                MacAddressUtils.log(address)
            },mIsComplete=${mViewModel.mIsComplete}"
        )
        // Pages with no device address are dropped.
        address ?: return
        // Pages that arrive while the page is paused are ignored; onResume asks for the list again
        // through loadRecordList.
        if (!isResumed) {
            Logger.i("record_list", "stop updateRecordList because activity is not resumed")
            return
        }
        // While a download is running, incoming pages are ignored so the list being downloaded is
        // left unchanged.
        if (AudioRecordDownloadManager.transmitting) {
            Logger.i("record_list", "stop updateRecordList because data is transmitting")
            return
        }
        val recordList = voiceList.recordDataList
        if (mViewModel.mIsComplete) {
            mViewModel.mRecordList.clear()
        }
        if (recordList.size < voiceList.dataListLength) {
            if (mViewModel.mIsComplete) {
                mViewModel.mIsComplete = false
                Logger.i("record_list", "start of packet transmission")
            }
        }
        mViewModel.mRecordList.addAll(recordList)
        // Completion needs the size to equal dataListLength exactly.
        if (mViewModel.mRecordList.size == voiceList.dataListLength) {
            if (!mViewModel.mIsComplete) {
                mViewModel.mIsComplete = true
                Logger.i("record_list", "end of packet transmission")
            }
        }
        if (mViewModel.mIsComplete) {
            // The download data gets the full merged list, which is then sorted newest first by
            // recordStart and handed to the adapter as a copy.
            mViewModel.addDownloadData(mViewModel.mRecordList)
            mViewModel.mRecordList.sortByDescending { it.recordStart }
            mAdapter?.submitList(mViewModel.mRecordList.toList())
            // Posted so the scroll runs after the RecyclerView has taken the new list.
            mBinding.recordListView.post {
                mBinding.recordListView.scrollToPosition(0)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the observer added with observeForever in setListener, which would otherwise
        // outlive the fragment.
        LiveDataBus.get().with("device_model", DeviceModel::class.java)
            .removeObserver(connectStatusObserver)
    }

    override fun onResume() {
        super.onResume()
        // Requests the list again on each resume, which covers any pages dropped while the page
        // was paused.
        mViewModel.loadRecordList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.device_settings_record_file_title)
        mBinding.recordListView.apply {
            addItemDecoration(LinearItemSpace(12.dp))
            layoutManager = LinearLayoutManager(context)
            mAdapter =
                HeadsetRecordListAdapter(requireContext())
            adapter = mAdapter
            // Shows whatever the view model already holds, for example a list kept across
            // recreation.
            mAdapter?.submitList(mViewModel.mRecordList.toList())
        }

        mViewModel.loadData()
        // After a recreation, a restored download dialog is dismissed instead of left showing.
        savedInstanceState?.let {
            childFragmentManager.findFragmentByTag(DOWNLOAD_TAG)?.let {
                (it as? DownloadFileDialog)?.run { dismissAllowingStateLoss() }
            }
        }
        // The delete icon can also appear later, when configuration 112 reports delete-all
        // support.
        if (mViewModel.isSupportDeleteAll()) {
            showDeleteIv()
        }
    }

    override fun setListener() {
        super.setListener()
        // On a successful delete the page closes with RESULT_OK; on failure it stays open after a
        // toast.
        mViewModel.deleteResult.observe(viewLifecycleOwner) { isSuccess ->
            if (isSuccess) {
                ToastUtil.showToast(R.string.device_settings_record_delete_success)
                back()
            } else {
                ToastUtil.showToast(R.string.device_settings_record_delete_faile)
            }
        }

        LiveDataBus.get().with("device_model", DeviceModel::class.java)
            .observeForever(connectStatusObserver)

        LiveDataBus.get().with("OnDeviceInfoChange", GetDeviceConfigInfo::class.java)
            .observe(viewLifecycleOwner) { info ->
                // 69: voice list, 68: voice status, 112: record configuration
                (info.getConfigByType(69) as? DeviceConfigVoiceList)?.let {
                    Logger.i("BaseFragment", "VOICE_LIST ${it.recordDataList.size}")
                    updateRecordList(it, info.deviceInfo?.address)
                }
                (info.getConfigByType(68) as? DeviceConfigVoiceStatus)?.let {
                    // Read by the save button, which refuses to download while the device is
                    // recording.
                    mViewModel.isRecording = it.isRecording()
                }
                (info.getConfigByType(112) as? DeviceConfigRecordConfiguration)?.let {
                    if (it.isSupportDeleteAll) {
                        showDeleteIv()
                    }
                }
            }

        mBinding.saveData.setOnClickListener {
            if (mViewModel.isRecording) {
                ToastUtil.showToast(R.string.device_settings_audio_unable_download)
                return@setOnClickListener
            }
            // The first tap shows a one-time notice and starts the download when the notice is
            // clicked; later taps start it at once.
            if (!DeviceSettingsPreference.AUDIO_RECORD_NOTIFY) {
                CommonDialog.Builder("gesture_audio_notify")
                    .setDialogDescription(R.string.device_settings_audio_notify)
                    .setPositiveText(R.string.common_know)
                    .create()
                    .addDialogCallback(object : DialogCallback() {
                        override fun onDialogClick(
                            dialogName: String?,
                            dialog: DialogInterface?,
                            which: Int
                        ) {
                            super.onDialogClick(dialogName, dialog, which)
                            startDownload()
                        }
                    })
                    .showIfNeed(childFragmentManager)
                // Set when the notice is shown rather than when it is confirmed, so the notice
                // never appears twice.
                DeviceSettingsPreference.AUDIO_RECORD_NOTIFY = true
            } else {
                startDownload()
            }
        }
        // Only statuses 1, 101 and 2 are handled; any other value is ignored.
        LiveDataBus.get().with("download_status", Int::class.java)
            .observe(viewLifecycleOwner) { status ->
                when (status) {
                    // downloading
                    1 -> {
                        showDownloadDialog()
                        // Progress comes from the current and total lengths held in the view
                        // model.
                        mViewModel.mDialog.updateProgress(
                            mViewModel.mCurrentLength,
                            mViewModel.mTotalLength
                        )
                    }

                    // download finished
                    101 -> {
                        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                        dialogDismiss()
                        ToastUtil.showToast(R.string.device_settings_audio_download_success)
                        back()
                    }

                    // download failed
                    2 -> {
                        dialogDismiss()
                        // After a failure the list is requested again, so the page stays usable
                        // for another try.
                        mViewModel.loadRecordList()
                        ToastUtil.showToast(R.string.device_settings_audio_download_fail)
                        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    }
                }
            }
    }
}
