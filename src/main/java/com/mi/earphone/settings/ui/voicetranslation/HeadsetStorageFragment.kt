/*
 * Shows the earphone's on-device recording storage: recorded minutes and a progress bar for each
 * ear, the list of recordings, and a download-all action. Almost all updates arrive as LiveDataBus
 * events. Battery info sets which ears count as connected. Device config type 70 sets the minute
 * counts, and type 69 delivers the record list, possibly split over several packets that are
 * gathered in the view model's mRecordList. Connection changes come as "device_model" events, and
 * "download_status" drives a progress dialog. The view model holds the list and the download
 * state, while this fragment keeps the per-ear flags and the packet-gathering flag.
 */
package com.mi.earphone.settings.ui.voicetranslation

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceElectricInfo
import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceConfigInfo
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.DeviceConfigVoiceList
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.DeviceConfigVoiceProperties
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsHeadsetListFragmentBinding
import com.mi.earphone.settings.ui.voicetranslation.ui.DownloadFileDialog
import com.mi.earphone.settings.util.DeviceSettingsPreference
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.dialog.DialogCallback
import com.xiaomi.fitness.baseui.recyclerview.decoration.LinearItemSpace
import com.xiaomi.fitness.baseui.view.BaseBindingFragment
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.common.utils.getColor
import com.xiaomi.fitness.common.utils.getDp

class HeadsetStorageFragment :
    BaseBindingFragment<HeadsetStorageVM, DeviceSettingsHeadsetListFragmentBinding>(R.layout.device_settings_headset_list_fragment) {

    /**
     * Set once in onViewCreated; every list update goes through it via submitList.
     */
    private var mAdapter: HeadsetRecordListAdapter? = null

    /**
     * Created on first use in showDownloadDialog and reused after that; dismissing it does not
     * clear the reference.
     */
    private var mDialog: DownloadFileDialog? = null

    /**
     * True when no multi-packet record list is being gathered. It goes false at the first packet
     * shorter than dataListLength and back to true when mRecordList reaches that length exactly.
     */
    private var mIsComplete = true

    /**
     * Both ear flags start true, so updateRecordTime draws both ears until battery info reports an
     * ear missing.
     */
    private var isLeftEarConnect = true

    private var isRightEarConnect = true

    companion object {
        const val TAG = "headSet_storage_record"

        fun newInstance(): HeadsetStorageFragment {
            return HeadsetStorageFragment()
        }
    }

    private fun dialogDismiss() {
        mDialog?.dismissAllowingStateLoss()
    }

    /**
     * An ear counts as connected if any battery entry carries its index. Record data is reloaded
     * only when an ear changes from disconnected to connected. For example, if isLeftEarConnect
     * was false and an entry with index 0 now appears, needUpdateRecordTime becomes true.
     */
    private fun onBatteryChanged(info: DeviceElectricInfo?) {
        if (info == null) {
            return
        }
        val ipcInfo = info.infoList ?: return
        // index 0 is the left ear, index 1 the right ear
        val isLeftConnect = ipcInfo.any { it.index == 0 }
        // Computed before isLeftEarConnect is overwritten on the next lines, so it compares the
        // old state with the new one.
        var needUpdateRecordTime = !isLeftEarConnect && isLeftConnect
        if (!isLeftConnect) {
            showDisConnectUi(true)
        }
        isLeftEarConnect = isLeftConnect
        val isRightConnect = ipcInfo.any { it.index == 1 }
        needUpdateRecordTime =
            needUpdateRecordTime || (!isRightEarConnect && isRightConnect)
        if (!isRightConnect) {
            showDisConnectUi(false)
        }
        isRightEarConnect = isRightConnect
        if (needUpdateRecordTime) {
            mViewModel.loadRecordData()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showConnectUi(isLeft: Boolean, currentTime: Int, totalTime: Int) {
        val icon = ContextCompat.getDrawable(
            requireContext(),
            if (isLeft) {
                R.drawable.device_settings_audio_left_ear_normal
            } else {
                R.drawable.device_settings_audio_right_ear_normal
            }
        )
        // setCompoundDrawables uses the drawable's own bounds, so without this call the icon would
        // have empty bounds and not show.
        icon?.setBounds(0, 0, 64, 64)
        if (isLeft) {
            mBinding.leftTotalRecordTimeTv.apply {
                // Picks the plural form from the count and also formats the count into the string.
                val currentTimeStr = context?.resources?.getQuantityString(
                    R.plurals.unit_min_desc,
                    currentTime,
                    currentTime
                )
                val totalTimeStr = context?.resources?.getQuantityString(
                    R.plurals.unit_min_desc,
                    totalTime,
                    totalTime
                )
                // Current minutes, a slash, then total minutes, using the same plural resource for
                // both.
                text = "$currentTimeStr/$totalTimeStr"
                setTextColor(getColor(R.color.text_color))
                setCompoundDrawables(icon, null, null, null)
            }
            // Integer percentage, e.g. 30 of 120 minutes gives 25; a totalTime of 0 gives 0.
            mBinding.leftProgressBar.progress = if (totalTime > 0) currentTime * 100 / totalTime else 0
        } else {
            mBinding.rightTotalRecordTimeTv.apply {
                val currentTimeStr = context?.resources?.getQuantityString(
                    R.plurals.unit_min_desc,
                    currentTime,
                    currentTime
                )
                val totalTimeStr = context?.resources?.getQuantityString(
                    R.plurals.unit_min_desc,
                    totalTime,
                    totalTime
                )
                text = "$currentTimeStr/$totalTimeStr"
                setTextColor(getColor(R.color.text_color))
                setCompoundDrawables(icon, null, null, null)
            }
            // Same integer percentage as the left bar, with 0 when totalTime is 0.
            mBinding.rightProgressBar.progress = if (totalTime > 0) currentTime * 100 / totalTime else 0
        }
    }

    /**
     * Replaces an ear's time text with the disconnected string, dims its colour, swaps in the
     * disabled icon and empties its bar.
     */
    private fun showDisConnectUi(isLeft: Boolean) {
        val disIcon = ContextCompat.getDrawable(
            requireContext(),
            if (isLeft) {
                R.drawable.device_settings_audio_left_ear_disable
            } else {
                R.drawable.device_settings_audio_right_ear_disable
            }
        )
        disIcon?.setBounds(0, 0, 64, 64)
        if (isLeft) {
            mBinding.leftTotalRecordTimeTv.apply {
                text = getString(R.string.device_settings_audio_disconnect)
                setTextColor(getColor(R.color.text_color_40))
                setCompoundDrawables(disIcon, null, null, null)
            }
            mBinding.leftProgressBar.progress = 0
        } else {
            mBinding.rightTotalRecordTimeTv.apply {
                text = getString(R.string.device_settings_audio_disconnect)
                setTextColor(getColor(R.color.text_color_40))
                setCompoundDrawables(disIcon, null, null, null)
            }
            mBinding.rightProgressBar.progress = 0
        }
    }

    /**
     * The tag here must match the one onViewCreated uses to find and dismiss a leftover dialog.
     * The early return keeps repeated progress events from showing the dialog a second time.
     */
    private fun showDownloadDialog() {
        val dialogTag = "download_file"
        if (mDialog == null) {
            DownloadFileDialog.defaultBuilder(dialogTag)
                .create().apply { mDialog = this }
        }
        if (mDialog?.isShowing == true) return
        mDialog?.showIfNeed(childFragmentManager)
    }

    /**
     * Internal so the first-time notice dialog callback can start the download too. The
     * keep-screen-on flag set here is cleared only by download_status 2 or 3.
     */
    internal fun startDownload() {
        val isDeviceConnected = mViewModel.deviceModel?.isDeviceConnected ?: false
        if (!isDeviceConnected) {
            ToastUtil.showToast(R.string.device_settings_device_not_connected)
            return
        }
        val list = mViewModel.downloadList
        if (list.isEmpty()) return
        mViewModel.startDownLoad()
        showDownloadDialog()
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Gathers packets into one list. With dataListLength 25 and packets of 10, 10 and 5 records:
     * the first packet clears the list and sets mIsComplete to false, then sizes grow 10, 20, 25.
     * At 25 the list is complete, so it is handed to addDownloadData, sorted and shown. A single
     * packet holding all 25 stays complete throughout.
     */
    private fun updateRecordList(voiceList: DeviceConfigVoiceList, address: String?) {
        Logger.i(
            TAG,
            "updateRecordList size=" + voiceList.recordDataList
                .size + ",address=" + address + ",mIsComplete=" + mIsComplete
        )
        address ?: return
        // Ignoring packets during a transfer keeps mRecordList from being cleared or extended
        // while it is being downloaded.
        if (mViewModel.isTransmitting) {
            Logger.i(
                TAG,
                "stop updateRecordList because data is transmitting"
            )
            return
        }
        val recordList = voiceList.recordDataList
        // Clearing happens only at the start of a sequence, so later packets append to earlier
        // ones.
        if (mIsComplete) {
            mViewModel.mRecordList.clear()
        }
        if (recordList.size < voiceList.dataListLength && mIsComplete) {
            mIsComplete = false
            Logger.i(TAG, "start of packet transmission")
        }
        mViewModel.mRecordList.addAll(recordList)
        if (mViewModel.mRecordList.size == voiceList.dataListLength && !mIsComplete) {
            mIsComplete = true
            Logger.i(TAG, "end of packet transmission")
        }
        if (mIsComplete) {
            mViewModel.addDownloadData(mViewModel.mRecordList)
            val list = mViewModel.mRecordList
            if (list.size > 1)
                // Newest recording first, by descending recordStart.
                list.sortByDescending { it.recordStart }
            // toList passes a separate copy, so later changes to mRecordList do not alter the list
            // the adapter already holds.
            mAdapter?.submitList(mViewModel.mRecordList.toList())
            // Posting runs the scroll on a later pass of the view's message queue, after the list
            // update has been handed over.
            mBinding.recordListView.post {
                mBinding.recordListView.scrollToPosition(0)
            }
        }
    }

    /**
     * Integer division by 60, so 150 becomes 2 and 59 becomes 0. Only connected ears are redrawn,
     * so a disconnected ear keeps its disconnected display.
     */
    private fun updateRecordTime(properties: DeviceConfigVoiceProperties) {
        val totalTime = properties.mTotalRecordTime / 60
        val leftTime = properties.mLeftRecordTime / 60
        val rightTime = properties.mRightRecordTime / 60

        if (isLeftEarConnect) {
            showConnectUi(true, leftTime, totalTime)
        }
        if (isRightEarConnect) {
            showConnectUi(false, rightTime, totalTime)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears view model state when the fragment itself is destroyed, not on every view
        // teardown.
        mViewModel.clear()
    }

    override fun onResume() {
        super.onResume()
        // Each resume asks for fresh battery info, which sets the ear flags, and for fresh record
        // data.
        mViewModel.loadBattery()
        mViewModel.loadRecordData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionBar?.hide()
        mBinding.recordListView.apply {
            addItemDecoration(LinearItemSpace(getDp(12)))
            layoutManager = LinearLayoutManager(context)
            adapter = HeadsetRecordListAdapter(context).apply {
                mAdapter = this
            }
        }
        // Reshows any list the view model still holds, for example after the view is recreated. A
        // download dialog left over from before the view was recreated is then dismissed by its
        // tag.
        mAdapter?.submitList(mViewModel.mRecordList.toList())
        (childFragmentManager.findFragmentByTag("download_file") as? DownloadFileDialog)?.dismissAllowingStateLoss()
        mViewModel.registerCallBack()
        // Both ears are drawn as disconnected straight away when the device is offline, without
        // waiting for battery events.
        if (!mViewModel.isDeviceConnected()) {
            showDisConnectUi(true)
            showDisConnectUi(false)
        }
    }

    fun refreshDevice(deviceModel: DeviceModel) {
        // Returns early when the fragment is not attached. Exceptions from loading are only
        // printed, so a failed refresh leaves the current display in place.
        context ?: return
        try {
            mViewModel.deviceModel = deviceModel
            mViewModel.loadRecordData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setListener() {
        super.setListener()
        // Battery events are observed with the fragment as lifecycle owner, unlike the config and
        // download observers, which use the view's lifecycle. Events for any device other than the
        // current active one are dropped.
        LiveDataBus.get()
            .with("OnDeviceTargetInfoChange", DeviceElectricInfo::class.java)
            .observe(this) {
                if (DeviceManager.getInstance()
                        .currentActiveDeviceModel?.deviceInfo != it?.miEarphoneDeviceInfo
                ) {
                    Logger.i(TAG, "onBatteryChanged : is not current device")
                    return@observe
                }
                onBatteryChanged(it)
            }
        LiveDataBus.get()
            .with("device_model", DeviceModel::class.java)
            .observe(this) { deviceModel: DeviceModel ->
                if (deviceModel.address == mViewModel.deviceModel?.address) {
                    mViewModel.deviceModel?.isDeviceConnected = deviceModel.isDeviceConnected
                    if (deviceModel.isDeviceConnected) {
                        mViewModel.loadRecordData()
                    } else {
                        showDisConnectUi(true)
                        showDisConnectUi(false)
                        if (mViewModel.isTransmitting) {
                            dialogDismiss()
                            mViewModel.downLoadFinish()
                            ToastUtil.showToast(R.string.device_settings_audio_download_disconnect_desc)
                        }
                    }
                }
            }
        LiveDataBus.get().with("OnDeviceInfoChange", GetDeviceConfigInfo::class.java)
            .observe(viewLifecycleOwner) {
                (it.getConfigByType(70) as? DeviceConfigVoiceProperties)?.apply {
                    Logger.i(
                        TAG,
                        "ON_DEVICEINFO_CHANGED DeviceConfigVoiceProperties $this"
                    )
                    updateRecordTime(this)
                }
                (it.getConfigByType(69) as? DeviceConfigVoiceList)?.apply {
                    updateRecordList(this, it.deviceInfo?.address)
                }
            }
        mBinding.downloadAll.setOnClickListener {
            // Downloading is refused while the activity reports recording in progress.
            if ((activity as? AudioRecordListActivity)?.isRecording() == true) {
                ToastUtil.showToast(R.string.device_settings_audio_unable_download)
                return@setOnClickListener
            }
            if (!DeviceSettingsPreference.AUDIO_RECORD_NOTIFY) {
                // The first time, a notice dialog is shown and the download starts only when its
                // button is clicked.
                CommonDialog.DialogBuilder("gesture_audio_notify")
                    .setDialogDescription(R.string.device_settings_audio_notify)
                    .setPositiveText(R.string.common_know)
                    .create()
                    .addDialogCallback(object : DialogCallback() {
                        override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
                            super.onDialogClick(dialogName, dialog, which)
                            startDownload()
                        }
                    })
                    .showIfNeed(childFragmentManager)
                // Set as soon as the notice is shown, not when it is clicked, so the notice
                // appears at most once even if it is dismissed without clicking.
                DeviceSettingsPreference.AUDIO_RECORD_NOTIFY = true

            } else {
                startDownload()
            }
        }
        LiveDataBus.get().with("download_status", Int::class.java).observe(
            viewLifecycleOwner
        ) {
            // 1: transmitting, 2: failed, 3: completed
            when (it) {
                1 -> {
                    // showDownloadDialog creates the dialog if needed, then progress comes from
                    // the view model's current and total lengths.
                    showDownloadDialog()
                    mDialog?.updateProgress(mViewModel.mCurrentLength, mViewModel.mTotalLength)
                }

                2 -> {
                    dialogDismiss()
                    // Failure and success both reload the list and clear the keep-screen-on flag
                    // that startDownload set.
                    mViewModel.loadRecordData()
                    ToastUtil.showToast(R.string.device_settings_audio_download_fail)
                    activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }

                3 -> {
                    dialogDismiss()
                    mViewModel.loadRecordData()
                    ToastUtil.showToast(R.string.device_settings_audio_download_success)
                    activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            }
        }
    }

}
