/*
 * Drives the earbud recording screen: it starts and stops recordings on the active earbuds, shows
 * each ear's used and remaining storage, lists recordings still on the headset for download, and
 * lists recordings already on the phone with playback, share, delete and transcription actions.
 * Input arrives from LiveDataBus channels (device config, device model, battery info, download
 * status) and from AudioRecordVM LiveData. Row handlers either replace an entry in
 * mViewModel.dataList with a patched copy and submit a fresh list copy to the adapter, or mutate
 * the entry and call notifyItemChanged. The headset list arrives in packets that are collected in
 * mRecordList until its size equals dataListLength. An automatic download starts only after both
 * that list and the codec config are ready. Observers registered with observeForever, and the
 * process lifecycle observer, are removed in onDestroy.
 */
package com.mi.earphone.settings.ui.voicetranslation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceElectricInfo
import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceConfigInfo
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.AudioCodecConfig
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.DeviceConfigRecordConfiguration
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.DeviceConfigVoiceList
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.DeviceConfigVoiceProperties
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.DeviceConfigVoiceStatus
import com.mi.earphone.bluetoothsdk.setting.lab.BaseCommonDeviceConfig
import com.mi.earphone.bluetoothsdk.util.isO71
import com.mi.earphone.bluetoothsdk.util.isO74
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.login.export.CheckerUserSettingManager
import com.mi.earphone.login.export.getInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentAudioRecordBinding
import com.mi.earphone.settings.translate.TranslateUtil
import com.mi.earphone.settings.ui.cloudconfig.InviteReviewManager
import com.mi.earphone.settings.ui.voicetranslation.realtime.AudioRealtimeTransTextActivity
import com.mi.earphone.settings.ui.voicetranslation.ui.DownloadFileDialog
import com.mi.earphone.settings.util.DeviceStatusCheck
import com.xiaomi.aivsbluetoothsdk.utils.MacAddressUtils
import com.xiaomi.fitness.account.extensions.getInstance
import com.xiaomi.fitness.account.manager.AccountManager
import com.xiaomi.fitness.baseui.common.FragmentParams
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.dialog.DialogCallback
import com.xiaomi.fitness.baseui.dialog.DialogParams
import com.xiaomi.fitness.baseui.recyclerview.decoration.LinearItemSpace
import com.xiaomi.fitness.baseui.view.BaseBindingFragment
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.common.utils.dp
import com.xiaomi.fitness.common.utils.isVisible
import com.xiaomi.fitness.common.utils.setVisible
import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.extensions.visible
import app.fragment.PageNavigator

/**
 * Screen built on AudioRecordVM. Most state, including the phone record list, the headset record
 * list, the recording flag, the timer and the download dialog, lives in the view model, and the
 * fragment's handlers read and write it directly.
 */
class AudioRecordFragment :
    BaseBindingFragment<AudioRecordVM, DeviceSettingsFragmentAudioRecordBinding>(
        R.layout.device_settings_fragment_audio_record
    ) {

    /**
     * Built on the first showSelectDialog call and reused afterwards, so its callback is set only
     * once.
     */
    private var dialog: AudioRecordSelectTypeDialog? = null
    /**
     * Built once in showDeleteDialog. Its positive button reads the `index` field at click time,
     * so it always acts on the row most recently clicked in clickListener.
     */
    private var deleteDialog: com.xiaomi.fitness.baseui.dialog.CommonDialog<DialogParams>? = null
    /**
     * Null until onViewCreated creates it. Handlers that can fire earlier either return early or
     * call it with ?. so nothing breaks before then.
     */
    private var mAdapter: PhoneRecordListAdapter? = null
    /**
     * Overwritten on every showConnectUi call and read by showRemainingTimeDialog. When both ears
     * are connected, the right ear's value is the one left behind, because updateRecordTime
     * handles the right ear second.
     */
    private var isNewFormatData: Boolean = false
    /**
     * Set when a row is opened in the result page. The next onStart reloads just that record and
     * then clears the field, so 0 means nothing is pending.
     */
    private var intentRecordTime = 0L
    /**
     * Position of the last clicked row in mViewModel.dataList. It stays -1 until the first click,
     * and the delete dialog uses it.
     */
    private var index = -1

    //通话.录音.场景录音
    private val callRecordId = 1
    /**
     * These ids are passed to recordOperation by the select-type dialog. Start paths that skip the
     * dialog pass -1 instead.
     */
    private val audioRecordId = 2
    private val sceneRecordId = 3

    /**
     * Both flags start true, so an ear counts as newly present only after a battery update has
     * first reported it missing. updateRecordTime draws storage only for ears whose flag is true.
     */
    private var isLeftEarConnect: Boolean = true
    private var isRightEarConnect: Boolean = true

    /**
     * APP_FOREGROUND is set only when the app returns from the background while recording.
     * onDeviceInfoChanged consumes it once to resync the timer and then puts the status back to
     * APP_DEFAULT.
     */
    private val APP_DEFAULT: Int = 1
    private val APP_BACKGROUND: Int = 2
    private val APP_FOREGROUND: Int = 3
    private var appStatus: Int = APP_DEFAULT
    private var isBackground = false

    /**
     * Registered on ProcessLifecycleOwner, so it follows the whole app going to and from the
     * background, not just this fragment. On return while recording it asks for the voice status
     * again, so the next status event can correct the timer drift built up while backgrounded.
     */
    private val appStatusObserver: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            if (isBackground && mViewModel.isAudioRecording()) {
                mViewModel.loadVoiceStatus()
                appStatus = APP_FOREGROUND
            }
            isBackground = false
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            Logger.i("appStatusObserver", "on stop")
            isBackground = true
            appStatus = APP_BACKGROUND
        }
    }

    /**
     * Assigned in onViewCreated. Only the headset list card launches it, and the result goes to
     * onActivityResult.
     */
    private var register: ActivityResultLauncher<Intent>? = null

    /**
     * When the headset list page returns RESULT_OK, all three sources are reloaded: the headset
     * list, the phone-side database rows and the recording time status. Any other result leaves
     * the screen as it is.
     */
    private fun onActivityResult(it: ActivityResult) {
        if (it.resultCode == Activity.RESULT_OK) {
            mViewModel.loadRecordList()
            mViewModel.loadDbRecordData()
            mViewModel.loadTimeStatus()
        }
    }

    /**
     * Kept in a field because it is attached with observeForever. onDestroy must pass this same
     * instance to removeObserver.
     */
    private val statusObserver = Observer { status: AudioRecordVM.RecordTransStatus ->
        onStatusChanged(status)
    }

    /**
     * Applies a transcription status update to the phone row whose time matches. A new
     * AudioRecordData is built instead of editing the old one, so the submitted list holds a
     * changed element. The title keeps the old value when the update has none. Playback fields are
     * not constructor parameters, so they are copied over afterwards. The row is written to the
     * database before the in-memory list is replaced.
     */
    private fun onStatusChanged(it: AudioRecordVM.RecordTransStatus) {
        if (mAdapter == null) return
        val item = mViewModel.dataList.find { item -> item.time == it.time } ?: return
        val index = mViewModel.dataList.indexOf(item)
        if (index < 0) return
        val newData = AudioRecordData(
            time = item.time,
            address = item.address,
            status = it.status,
            title = it.title ?: item.title,
            recordData = item.recordData,
            fdsName = it.objName,
            contentList = it.contentList,
            scene = item.scene,
            isContentEdit = item.isContentEdit,
            isTranslate = item.isTranslate,
            translation = item.translation
        )
        newData.audioPlayStatus = item.audioPlayStatus
        newData.audioTotalTimes = item.audioTotalTimes
        newData.audioPlayCurrentTimes = item.audioPlayCurrentTimes
        mViewModel.updateStatusDB(newData)
        mViewModel.dataList[index] = newData
        Logger.i("AudioRecordVM", "MobilePhoneStorageFragment item=$item")
        // Passes a new list copy each time, so the adapter never holds the view model's mutable
        // list itself.
        mAdapter?.submitList(mViewModel.dataList.toList())
        // Only a new status of 1 marks the review-invite source type. Other statuses stop after
        // the list update.
        if (it.status == 1) {
            InviteReviewManager.setSourceType(1)
        }
    }

    /**
     * Kept as a field for the same reason as statusObserver: it is attached with observeForever
     * and detached in onDestroy.
     */
    private val deviceinfoChanged = Observer { it: GetDeviceConfigInfo ->
        onDeviceInfoChanged(it)
    }

    // The app posts null while it has no current device: nothing to update then.
    private val connectStatusObserver = Observer { it: DeviceModel? ->
        onConnectStatusChanged(it ?: return@Observer)
    }

    /**
     * The current model is refreshed from DeviceManager first, and the event is then applied only
     * when it concerns that device. On disconnect, recording and timer state are reset, both ears
     * are greyed out, the transfer flag is cleared, the list is marked complete so the next packet
     * starts a fresh list, and download controls are disabled. On connect, the headset and
     * database lists are reloaded.
     */
    private fun onConnectStatusChanged(it: DeviceModel) {
        mViewModel.setCurrentDeviceModel(DeviceManager.getInstance().currentActiveDeviceModel)
        Logger.i(
            "AudioRecordVM",
            "headset status change ${MacAddressUtils.log(it.address)}" +
                    " connected=${it.isDeviceConnected},local deviceModel ${MacAddressUtils.log(mViewModel.getCurrentDeviceModel()?.address)}"
        )

        if (it.address == mViewModel.getCurrentDeviceModel()?.address) {
            mViewModel.getCurrentDeviceModel()?.isDeviceConnected = it.isDeviceConnected

            if (!it.isDeviceConnected) {
                mViewModel.setAudioRecording(false)
                mViewModel.setRecordTime(0)
                showRecordStopUi()
                mViewModel.stopTimer()
                showDisConnectUi(true)
                showDisConnectUi(false)
                AudioRecordDownloadManager.transmitting = false
                if (!mViewModel.isListComplete()) {
                    mViewModel.setListComplete(true)
                }
                // The toast appears only when a download dialog is actually showing and the
                // fragment is resumed. A disconnect seen while paused leaves the dialog alone.
                if (mViewModel.mDialog != null && mViewModel.mDialog!!.isShowing && this.isResumed) {
                    dialogDismiss()
                    ToastUtil.showToast(R.string.device_settings_audio_download_disconnect_desc)
                }
                mBinding.recordCount.text = getString(R.string.device_settings_record_no_data)
                mBinding.downloadAll.isEnabled = false
                mBinding.headsetListCard.isClickable = false
                mBinding.downloadAll.alpha = 0.3f
            } else {
                mViewModel.loadHeadSetRecordData()
                mViewModel.loadDbRecordData()
            }
            Logger.i(
                "AudioRecordVM",
                "device change ${MacAddressUtils.log(it.address)}" + " ${it.isDeviceConnected}"
            )
        }
    }

    /**
     * Dispatches one config event. An event may carry several config types, and each present type
     * is handled on its own. The first event after the new-create flag is set (onDestroy sets it)
     * is dropped and only clears the flag. Events for any device other than the current one are
     * ignored.
     */
    private fun onDeviceInfoChanged(it: GetDeviceConfigInfo) {
        val isNewOncreate = mViewModel.isNewOncreate()
        if (isNewOncreate) {
            mViewModel.setNewOncreate(false)
            return
        }
        if (mViewModel.getCurrentDeviceModel()?.deviceInfo != it.deviceInfo) return
        (it.getConfigByType(68) as? DeviceConfigVoiceStatus)
            ?.let { status ->
                Logger.i("AudioRecordVM", "VOICE_STATUS $status")
                // If the device reports recording but sends no time, nothing changes. If the
                // screen was idle, it switches to the recording UI and adopts the device time. If
                // it was already recording, the timer is restarted, but the device time is adopted
                // only right after the app returns to the foreground. Example: local 120, device
                // 118, status APP_DEFAULT, so neither branch runs and the local timer keeps
                // counting.
                if (status.isRecording()) {
                    if (status.mRecordTime == null) return@let
                    if (!mViewModel.isAudioRecording()) {
                        showRecordingUi(
                            recordSource = status.mRecordSource,
                            recordType = status.mRecordType
                        )
                        mViewModel.setAudioRecording(true)
                        mViewModel.setRecordTime(status.mRecordTime?.toInt() ?: 0)
                        showTimerText(mViewModel.getRecordTime())
                        mViewModel.startTimer()
                    } else {
                        if (appStatus == APP_FOREGROUND
                            && mViewModel.getRecordTime() != status.mRecordTime?.toInt()
                        ) {
                            mViewModel.setRecordTime(status.mRecordTime?.toInt() ?: 0)
                            mViewModel.stopTimer()
                            mViewModel.startTimer()
                            appStatus = APP_DEFAULT
                            isBackground = false
                            return@let
                        }
                        // When the device time equals the local time, the timer is restarted with
                        // no change in value.
                        if (mViewModel.getRecordTime() == status.mRecordTime?.toInt()) {
                            mViewModel.stopTimer()
                            mViewModel.startTimer()
                        }
                    }
                } else {
                    // Any status that is not recording resets the screen to idle, even if the
                    // screen did not think it was recording.
                    mViewModel.setAudioRecording(false)
                    mViewModel.setRecordTime(0)
                    showRecordStopUi()
                    mViewModel.stopTimer()
                }
            }

        (it.getConfigByType(69) as? DeviceConfigVoiceList)
            ?.let { voiceList -> updateRecordList(voiceList, it.deviceInfo?.address) }

        (it.getConfigByType(70) as? DeviceConfigVoiceProperties)
            ?.let { deviceConfigVoiceProperties ->
                Logger.i(
                    "AudioRecordVM",
                    "ON_DEVICEINFO_CHANGED DeviceConfigVoiceProperties $deviceConfigVoiceProperties"
                )
                // Converts the storage figures and redraws the per-ear storage rows.
                updateRecordTime(deviceConfigVoiceProperties)
            }
        it.getConfigByType(112)
            ?.let {
                // 机盒动作配置
                val deviceConfigRecordConfiguration =
                    it as? DeviceConfigRecordConfiguration
                // A record-configuration event sets box-record support, rebuilds the guide layout
                // with it, and reloads the gesture data that depends on it.
                deviceConfigRecordConfiguration?.let {
                    mViewModel.setSupportBoxRecord(it.isSupportBoxRecord)
                    mBinding.guideLayout.initData(
                        it.isSupportBoxRecord,
                        mViewModel.isSupportQueryGestureChangesConfig(),
                        mViewModel.getCurrentDeviceModel()
                    )
                    // 更新手势录音数据
                    mViewModel.loadGestureData()
                }
            }

        it.getConfigByType(113)
            ?.let {
                // 手势变更
                val deviceConfigRecordGesture = it as? BaseCommonDeviceConfig
                deviceConfigRecordGesture?.let {
                    // The flag is set true only for mode 1, and only then is the guide layout
                    // told. Any other mode clears the flag without touching the layout.
                    mViewModel.setRecordGestureChanged(it.mode == 1)
                    if (mViewModel.isRecordGestureChanged()) {
                        mBinding.guideLayout.gestureChanged()
                    }
                }
            }

        it.getConfigByType(86)
            ?.let {
                (it as? AudioCodecConfig)?.let { config ->
                    Logger.i(
                        "AudioRecordVM",
                        "ON_DEVICEINFO_CHANGED AudioCodecHeader ${
                            config.codecHeaderMap["ambient_scene"]
                        }"
                    )
                    // Together with updateRecordList, this forms a two-way handshake. Whichever of
                    // the codec config or the complete headset list arrives second calls
                    // updateStartDownload, so the order in which they arrive does not matter.
                    mViewModel.initCodec(config)
                    if (mViewModel.getInitDownloadList()) updateStartDownload()
                }
            }
    }

    /**
     * Uses dismissAllowingStateLoss because this runs from event callbacks that can arrive after
     * the fragment's state has been saved.
     */
    private fun dialogDismiss() {
        mViewModel.mDialog?.dismissAllowingStateLoss()
    }

    /**
     * The battery observer is tied to this fragment's lifecycle, so it stops on its own. The other
     * two use observeForever and must be removed in onDestroy. Battery events are accepted only
     * when their device info equals the current active device's.
     */
    private fun handleHeadsetEvent() {
        LiveDataBus.get()
            .with(
                "OnDeviceTargetInfoChange",
                DeviceElectricInfo::class.java
            )
            .observe(this) {
                if (DeviceManager.getInstance().currentActiveDeviceModel?.deviceInfo != it?.miEarphoneDeviceInfo) {
                    Logger.i("AudioRecordVM", "onBatteryChanged : is not current device")
                    return@observe
                }
                onBatteryChanged(info = it)
            }

        LiveDataBus.get()
            .with("OnDeviceInfoChange", GetDeviceConfigInfo::class.java)
            .observeForever(deviceinfoChanged)

        LiveDataBus.get().with("device_model", DeviceModel::class.java)
            .observeForever(connectStatusObserver)
    }

    /**
     * The three playback observers all find the row being played by currentAudioStartTime. Each
     * replaces it with a copy in which one field is changed, then submits the list. If no row
     * matches, for example because the played row was deleted, the update is dropped.
     */
    private fun handleListEvent() {
        mViewModel.durationTime.observe(this) {

            val item = mViewModel.dataList.find { item ->
                item.time == mViewModel.currentAudioStartTime
            } ?: return@observe
            val index = mViewModel.dataList.indexOf(item)
            val newData = item.copy()
            newData.audioTotalTimes = it
            newData.audioPlayCurrentTimes = item.audioPlayCurrentTimes
            newData.audioPlayStatus = item.audioPlayStatus

            mViewModel.dataList[index] = newData
            mAdapter?.submitList(mViewModel.dataList.toList())

            // recordTime is in seconds and the player duration is in milliseconds, so the duration
            // is divided by 1000 before comparing. Example: 65 and 65400 ms both give 65, so
            // nothing is logged. 65 and 66000 ms logs the mismatch. The mismatch is only logged;
            // nothing is corrected.
            if ((item.recordData?.recordTime ?: 0).toLong() != (it ?: 0L) / 1000) {
                Logger.e(
                    "BaseFragment",
                    "${item.time} duration is not same ${item.recordData?.recordTime?.toString() ?: "null"} $it"
                )
            }
        }

        mViewModel.currentPositionTime.observe(this) {

            val item = mViewModel.dataList.find { item ->
                item.time == mViewModel.currentAudioStartTime
            } ?: return@observe

            val index = mViewModel.dataList.indexOf(item)

            // A row that has not received a duration yet borrows the player's last reported
            // duration, so the progress bar has a total to draw against.
            val totalTime = if (item.audioTotalTimes == 0L && mViewModel.durationTime.value != null) {
                mViewModel.durationTime.value!!
            } else {
                item.audioTotalTimes
            }
            val newData = item.copy()
            newData.audioPlayCurrentTimes = it
            newData.audioTotalTimes = totalTime
            // A playing player forces status 1. Otherwise the row keeps its status, so a paused
            // row is not reset by a late position tick.
            newData.audioPlayStatus =
                if (mViewModel.isPlaying()) 1 else item.audioPlayStatus

            mViewModel.dataList[index] = newData
            mAdapter?.submitList(mViewModel.dataList.toList())
        }

        mViewModel.audioStatusChanged.observe(this) {
            val item = mViewModel.dataList.find { item ->
                item.time == mViewModel.currentAudioStartTime
            } ?: return@observe

            val index = mViewModel.dataList.indexOf(item)

            val newData = item.copy()
            newData.audioPlayCurrentTimes = item.audioPlayCurrentTimes
            newData.audioTotalTimes = item.audioTotalTimes
            // 1: playing, 2: paused
            newData.audioPlayStatus = if (it) 1 else 2

            mViewModel.dataList[index] = newData
            mAdapter?.submitList(mViewModel.dataList.toList())
        }

        // Replaces the whole phone list, scrolls back to the top, and asks the view model for the
        // transcription status of every row. Those results come back through statusObserver.
        mViewModel.dataChanged.observe(this) {
            mViewModel.dataList.clear()
            mViewModel.dataList.addAll(it)
            mAdapter?.submitList(mViewModel.dataList.toList())
            mBinding.mobilePhoneRecyclerView.smoothScrollToPosition(0)
            mViewModel.getStatus(it)
        }

        LiveDataBus.get()
            .with("share_loading_change", AudioRecordVM.LoadingStatus::class.java)
            .observe(this) {
                // While loading, a spinner with a share message is shown. When loading ends, the
                // produced file is shared and the spinner is dismissed.
                if (it.isLoading) {
                    showLoading(R.string.device_settings_audio_share_loading, false)
                } else {
                    mViewModel.shared(requireContext(), it.filePath)
                    dismissDialog()
                }
            }

        // statusChanged is observed forever rather than with this fragment's lifecycle, so
        // onDestroy removes it explicitly.
        mViewModel.statusChanged.observeForever(statusObserver)
        mViewModel.startAudio.observe(this) {
            startAudioRealtimeTransTextActivity(it)
        }
    }

    private fun handleOthersEvent() {
        mBinding.guideLayout.setClickListener {
            showGuideDialog()
        }

        // Unlike the playback handlers, this one changes the existing row object in place. The row
        // is therefore redrawn with notifyItemChanged rather than by submitting a new list.
        mViewModel.singleDataChanged.observe(this) {
            if (it == null) return@observe
            val index = mViewModel.dataList.indexOfFirst { item -> item.time == it.time }
            if (index > -1) {
                val item = mViewModel.dataList[index]
                item.isTranslate = it.isTranslate
                item.isContentEdit = it.isContentEdit
                item.translation = it.translation
                item.contentList = it.contentList
                mAdapter?.notifyItemChanged(index)
            }
        }

        // Observed with the view lifecycle. Code 1 opens or keeps the download dialog and updates
        // its progress. Code 101 clears keep-screen-on, shows the success toast and reloads the
        // database rows, plus the headset list on N75 and Q74u. Code 2 dismisses the dialog,
        // reloads both lists and shows the failure toast. Other codes are ignored.
        LiveDataBus.get()
            .with("list_download_status", Int::class.java)
            .observe(viewLifecycleOwner) {
                when (it) {
                    1 -> {
                        showDownloadDialog()
                        (mViewModel.mDialog ?: return@observe).updateProgress(
                            mViewModel.mCurrentLength, mViewModel.mTotalLength
                        )
                    }

                    101 -> {
                        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                        dialogDismiss()
                        ToastUtil.showToast(R.string.device_settings_audio_download_success)
                        mViewModel.loadDbRecordData()
                        if (mViewModel.isN75Device() || mViewModel.isQ74uDevice()) {
                            mViewModel.loadRecordList()
                        }
                    }

                    2 -> {
                        dialogDismiss()
                        mViewModel.loadRecordList()
                        mViewModel.loadDbRecordData()
                        ToastUtil.showToast(R.string.device_settings_audio_download_fail)
                        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    }
                }
            }

        mViewModel.timeChanged.observe(this@AudioRecordFragment) {
            Logger.i("AudioRecordVM", "timeChanged $this")
            showTimerText(it)
        }
    }

    /**
     * Requests the screen's data and the battery level. When the device cannot report
     * gesture-change config, the guide layout is set up at once, with box-record support inferred
     * from the O71/O74 model check. Otherwise the layout waits for the config event handled in
     * onDeviceInfoChanged.
     */
    private fun initData() {
        mViewModel.requestData()
        mViewModel.refreshBattery()
        // 获取机盒动作
        if (!mViewModel.isSupportQueryGestureChangesConfig()) {
            val deviceInfo = mViewModel.getCurrentDeviceModel()
            val vid = deviceInfo?.vid
            val pid = deviceInfo?.pid
            mBinding.guideLayout.initData(
                isO71(vid, pid) || isO74(vid, pid),
                false,
                deviceInfo
            )
        }
    }

    /**
     * True when the three remaining-time figures are not all equal. Example: (30, 30, 30) gives
     * false, while (30, 20, 30) gives true. Three -1 values also give false.
     */
    private fun isContainRemainingTime(callTime: Int, mediaTime: Int, ambientTime: Int): Boolean {
        return callTime != mediaTime || callTime != ambientTime
    }

    /**
     * Returns false when there is no host activity or when the host is not
     * AudioRecordListActivity. Otherwise the host decides whether a download is wanted.
     */
    private fun isDownload(): Boolean {
        if (mActivity == null) return false
        return (activity as? AudioRecordListActivity)?.isDownload() ?: false
    }

    /**
     * An ear counts as present when infoList holds an entry with index 0 (left) or 1 (right). A
     * missing ear is greyed out. The headset list is reloaded only when an ear goes from missing
     * to present. Example: the left flag is false and the new list holds index 0, so a reload is
     * triggered. A null infoList changes nothing.
     */
    private fun onBatteryChanged(info: DeviceElectricInfo?) {
        info?.infoList?.let {
            val leftEarHasStorage = it.any { i -> i.index == 0 }
            val triggerChangeLeft = !isLeftEarConnect && leftEarHasStorage
            if (!leftEarHasStorage) showDisConnectUi(isLeft = true)
            isLeftEarConnect = leftEarHasStorage

            val rightEarHasStorage = it.any { i -> i.index == 1 }
            val triggerChangeRight = !isRightEarConnect && rightEarHasStorage
            if (!rightEarHasStorage) showDisConnectUi(isLeft = false)
            isRightEarConnect = rightEarHasStorage

            val anyEarTrigger = triggerChangeLeft || triggerChangeRight
            if (anyEarTrigger) {
                mViewModel.loadHeadSetRecordData()
            }
        }
    }

    /**
     * Progress is on a 0–1000 scale. A device process value from 0 to 100 is scaled by 10. Any
     * other value falls back to the current-to-total ratio. Example: process 45 gives 450. Process
     * -1 with current 30 and total 120 gives 30*1000/120 = 250. Only the left row limits the
     * remaining-time dialog to the new format. The right row always sets it up.
     */
    @SuppressLint("SetTextI18n")
    private fun showConnectUi(
        isLeft: Boolean,
        currentTime: Int,
        totalTime: Int,
        callTime: Int,
        mediaTime: Int,
        ambientTime: Int,
        process: Int
    ) {
        (isContainRemainingTime(callTime, mediaTime, ambientTime)).let {
            isNewFormatData = it
            if (isLeft) {
                if (it) {
                    mBinding.leftTotalRecordTimeInfo.setRemainingTime(callTime, mediaTime, ambientTime)
                    mBinding.leftTotalRecordTimeInfo.setDialogCallback {
                        showRemainingTimeDialog(callTime, mediaTime)
                    }
                }
                mBinding.leftTotalRecordTimeInfo.setRecordingTime(currentTime, totalTime, null, it, it)
                mBinding.leftProgressBar.progress =
                    if (process in 0..100) process * 10 else currentTime * 1000 / totalTime
            } else {
                if (it) mBinding.rightTotalRecordTimeTv.setRemainingTime(callTime, mediaTime, ambientTime)
                mBinding.rightTotalRecordTimeTv.setRecordingTime(currentTime, totalTime, null, it, true)
                mBinding.rightTotalRecordTimeTv.setDialogCallback {
                    showRemainingTimeDialog(callTime, mediaTime)
                }
                mBinding.rightProgressBar.progress =
                    if (process in 0..100) process * 10 else currentTime * 1000 / totalTime
            }
        }
    }

    /**
     * The dialog is built once and then reused. It returns at once if the dialog is already
     * showing.
     */
    private fun showDeleteDialog() {
        if (deleteDialog?.isShowing == true) return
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
                            DialogInterface.BUTTON_NEGATIVE -> {
                                dialog?.dismiss()
                            }

                            DialogInterface.BUTTON_POSITIVE -> {
                                // Rechecks the stored index, because the list can shrink between
                                // the row click and the confirmation.
                                if (index >= mViewModel.dataList.size) return
                                val item = mViewModel.dataList[index]
                                mViewModel.deleteRecordFile(item)
                                mViewModel.dataList.remove(item)
                                // The file and list entry are removed first. Playback is then
                                // stopped if the deleted row was the one loaded in the player, and
                                // the database rows are reloaded.
                                if (item.time == mViewModel.currentAudioStartTime) {
                                    //正在播放此音频，停止播放
                                    mViewModel.stop()
                                }
                                mViewModel.loadDbRecordData()
                            }
                        }
                    }
                })
        }
        deleteDialog?.showIfNeed(childFragmentManager)
    }

    /**
     * Shows the disabled earbud icon with 64×64-pixel bounds and clears the progress bar. If the
     * drawable cannot be loaded, null is passed on as the icon.
     */
    private fun showDisConnectUi(isLeft: Boolean) {
        ContextCompat.getDrawable(
            requireContext(),
            if (isLeft) R.drawable.device_settings_audio_left_ear_disable
            else R.drawable.device_settings_audio_right_ear_disable
        )?.apply {
            setBounds(0, 0, 64, 64)
        }.also {
            if (isLeft) {
                mBinding.leftTotalRecordTimeInfo.setDisConnectStatus(false, it)
                mBinding.leftProgressBar.progress = 0
            } else {
                mBinding.rightTotalRecordTimeTv.setDisConnectStatus(false, it)
                mBinding.rightProgressBar.progress = 0
            }
        }
    }

    /**
     * The dialog is kept on the view model so that dialogDismiss and the progress updates in the
     * download-status observer reach this same instance. It is created once, and a dialog that is
     * already showing is not shown again.
     */
    private fun showDownloadDialog() {
        if (mViewModel.mDialog == null) {
            mViewModel.mDialog =
                DownloadFileDialog.defaultBuilder("DOWNLOAD_TAG").create()
        }
        if (mViewModel.mDialog?.isShowing == true) return
        mViewModel.mDialog?.showIfNeed(childFragmentManager)
    }

    /**
     * Built fresh on each tap. N75 devices get their own first paragraph, and the second paragraph
     * is shared by all devices.
     */
    private fun showGuideDialog() {
        CommonDialog.Builder("guide_dialog")
            .setDialogTitle(R.string.device_settings_record_guide_dialog_title)
            .setDialogDescriptionString(
                DialogParams.DialogDescriptionString(
                    getString(
                        if (mViewModel.isN75Device()) R.string.device_settings_record_guide_dialog_desc1_n75
                        else R.string.device_settings_record_guide_dialog_desc1
                    ) + "\n" + getString(R.string.device_settings_record_guide_dialog_desc2)
                )
            )
            .setPositiveText(R.string.common_know)
            .create()
            .addDialogCallback(
                object : DialogCallback() {
                    override fun onDialogClick(
                        dialogName: String?,
                        dialog: DialogInterface?,
                        which: Int
                    ) {
                        super.onDialogClick(dialogName, dialog, which)
                        dialog?.dismiss()
                    }
                }
            )
            .showIfNeed(childFragmentManager)
    }

    /**
     * Status labels are set INVISIBLE rather than gone, so they keep their space in the layout.
     */
    private fun showRecordStopUi() {
        mBinding.recordType.gone()
        mBinding.recordTime.gone()
        mBinding.recordOperationIv.setImageResource(R.drawable.device_settings_audio_record_start)

        if (mBinding.leftRecordStatus.isVisible()) {
            mBinding.leftRecordStatus.visibility = View.INVISIBLE
        }
        if (mBinding.rightRecordStatus.isVisible()) {
            mBinding.rightRecordStatus.visibility = View.INVISIBLE
        }
    }

    /**
     * Record types 1, 2 and 3 have labels, and any other value shows an empty string. The per-ear
     * status label is set only when a source is reported.
     */
    private fun showRecordingUi(recordSource: Int?, recordType: Int?) {
        mBinding.recordType.visible()
        mBinding.recordType.text = when (recordType) {
            1 -> getString(R.string.device_settings_audio_title)
            2 -> getString(R.string.device_settings_audio_video_record)
            3 -> getString(R.string.device_settings_audio_live_record)
            else -> ""
        }
        mBinding.recordTime.visible()
        mBinding.recordOperationIv.setImageResource(R.drawable.device_settings_audio_record_stop)
        recordSource?.let {
            val text = when (recordType) {
                1 -> getString(R.string.device_settings_audio_phone_recording)
                2 -> getString(R.string.device_settings_audio_video_recording)
                3 -> getString(R.string.device_settings_audio_live_recording)
                else -> ""
            }
            // source 1 is the left earbud
            val statusView = if (it == 1) {
                mBinding.leftRecordStatus.setVisible(true)
                mBinding.leftRecordStatus
            } else {
                mBinding.rightRecordStatus.setVisible(true)
                mBinding.rightRecordStatus
            }
            statusView.text = text
        }
    }

    /**
     * N75 and O71 devices always get the fixed three-line text. Other devices add a line with the
     * call and media minutes, using plural resources, but only when the figures are in the new
     * format. The ambient figure is not shown.
     */
    private fun showRemainingTimeDialog(callTime: Int, mediaTime: Int) {
        val message1 = getString(R.string.device_settings_record_storage_desc1)
        val mesage2 = if (mViewModel.isN75Device() || mViewModel.isO71Device()) {
            message1 + "\n" + getString(R.string.device_settings_record_storage_desc2) +
                    "\n" + getString(R.string.device_settings_record_storage_desc2_no_delete)
        } else {

            if (isNewFormatData) {
                val string3 = getString(
                    R.string.device_settings_storage_dialog_o74,
                    context?.resources?.getQuantityString(
                        R.plurals.unit_min_desc,
                        callTime,
                        callTime
                    ),
                    context?.resources?.getQuantityString(
                        R.plurals.unit_min_desc,
                        mediaTime,
                        mediaTime
                    )
                )
                message1 + "\n" + getString(R.string.device_settings_record_storage_desc2) +
                        "\n" + getString(R.string.device_settings_record_storage_desc3) + "\n" + string3
            } else {
                val message2 = getString(R.string.device_settings_record_storage_desc2)
                val message3 = getString(R.string.device_settings_record_storage_desc3)
                message1 + "\n" + message2 + "\n" + message3
            }
        }

        CommonDialog.Builder("remainingTimeTips")
            .setDialogTitle(R.string.device_settings_storage_dialog_title)
            .setDialogDescriptionString(
                DialogParams.DialogDescriptionString(mesage2)
            )
            .setPositiveText(R.string.common_know)
            .create()
            .addDialogCallback(object : DialogCallback() {
                override fun onDialogClick(
                    dialogName: String?,
                    dialog: DialogInterface?,
                    which: Int
                ) {
                    super.onDialogClick(dialogName, dialog, which)
                    dialog?.dismiss()
                }
            })
            .showIfNeed(childFragmentManager)
    }

    /**
     * A null time leaves the current timer text unchanged.
     */
    private fun showTimerText(time: Int?) {
        time?.let {
            mBinding.recordTime.text = mViewModel.timeToString(time)
        }
    }

    // Runs only while the active device is connected; the check is woven in by DeviceStatusAop
    @DeviceStatusCheck
    private fun startRecord() {
        if (mViewModel.isAudioRecording()) {
            //停止录音,发命令去结束录音
            mViewModel.stopRecord()
            return
        }

        if (mViewModel.isN75Device() || AppUtil.isPlayChannel()) {
            mViewModel.startRecord(-1)
            return
        }

        val needSelectDialog: Boolean = if (mViewModel.isO71Device() || mViewModel.isO74Device()) {
            false
        } else {
            true
        }

        if (needSelectDialog) {
            showSelectDialog()
        } else {
            recordOperation(-1)
        }
    }

    @SuppressLint("ResourceAsColor")
    private fun updateRecordList(voiceList: DeviceConfigVoiceList, address: String?) {
        Logger.i(
            "AudioRecordVM", "updateRecordList" +
                    " size=${voiceList.recordDataList.size}" +
                    ",address=${MacAddressUtils.log(address)}" +
                    ",mIsComplete=${mViewModel.isListComplete()}"
        )
        if (address == null) return
        // An empty packet ends any transfer marked as running, so the update below is processed
        // normally.
        if (voiceList.recordDataList.size == 0) {
            AudioRecordDownloadManager.transmitting = false
        }
        if (AudioRecordDownloadManager.transmitting) {
            val size = mViewModel.mRecordList.size
            if (size > 0) {
                mBinding.recordCount.text =
                    resources.getQuantityString(R.plurals.device_settings_record_count, size, size)
                mBinding.downloadAll.isEnabled = true
                mBinding.headsetListCard.isClickable = true
                mBinding.downloadAll.alpha = 1.0f
            } else {
                mBinding.recordCount.text = getString(R.string.device_settings_record_no_data)
                mBinding.downloadAll.isEnabled = false
                mBinding.headsetListCard.isClickable = false
                mBinding.downloadAll.alpha = 0.3f
            }
            Logger.i("AudioRecordVM", "stop updateRecordList because data is transmitting")
            return
        }
        val recordList = voiceList.recordDataList
        if (mViewModel.isListComplete()) {
            mViewModel.mRecordList.clear()
        }
        if (recordList.size < voiceList.dataListLength && mViewModel.isListComplete()) {
            mViewModel.setListComplete(false)
            Logger.i("AudioRecordVM", "start of packet transmission")
        }
        mViewModel.mRecordList.addAll(recordList)
        if ((mViewModel.mRecordList.size == voiceList.dataListLength && !mViewModel.isListComplete())) {
            mViewModel.setListComplete(true)
            Logger.i("AudioRecordVM", "end of packet transmission")
        }

        if (mViewModel.isListComplete()) {
            val size = mViewModel.mRecordList.size
            if (size > 0) {
                mBinding.recordCount.text =
                    resources.getQuantityString(R.plurals.device_settings_record_count, size, size)
                mBinding.downloadAll.isEnabled = true
                mBinding.headsetListCard.isClickable = true
                mBinding.downloadAll.alpha = 1.0f
                mViewModel.addDownloadData()
            } else {
                mBinding.recordCount.text = getString(R.string.device_settings_record_no_data)
                mBinding.downloadAll.isEnabled = false
                mBinding.headsetListCard.isClickable = false
                mBinding.downloadAll.alpha = 0.3f
            }
        }

        if (mViewModel.isListComplete() && mViewModel.mRecordList.size > 0) {
            mViewModel.setInitDownloadList(true)
            if (mViewModel.getInitDecodeStatus()) updateStartDownload()
        }

    }

    /**
     * Device figures are in seconds and are converted to whole minutes, so 3599 becomes 59. A
     * remaining time of -1 stays -1 instead of becoming 0. Only ears currently marked connected
     * are redrawn.
     */
    private fun updateRecordTime(properties: DeviceConfigVoiceProperties) {
        val mTotalTime = properties.mTotalRecordTime / 60
        val mLeftTime = properties.mLeftRecordTime / 60
        val mRightTime = properties.mRightRecordTime / 60
        val mLeftCall = properties.mLeftCallRemainingTime.let {
            if (it == -1) -1 else it / 60
        }
        val mLeftMedia = properties.mLeftMediaRemainingTime.let {
            // This reads mLeftMediaRemainingTime; the left ambient value below reads
            // mLeftAmbientRemainingTime, as the right side reads
            // mRightAmbientRemainingTime.
            if (it == -1) -1 else it / 60
        }
        val mLeftAmbient = properties.mLeftAmbientRemainingTime.let {
            if (it == -1) -1 else it / 60
        }
        val mRightCall = properties.mRightCallRemainingTime.let {
            if (it == -1) -1 else it / 60
        }
        val mRightMedia = properties.mRightMediaRemainingTime.let {
            if (it == -1) -1 else it / 60
        }
        val mRightAmbient = properties.mRightAmbientRemainingTime.let {
            if (it == -1) -1 else it / 60
        }
        // 耳机录音状态变更
        if (isLeftEarConnect) {
            showConnectUi(
                true, mLeftTime, mTotalTime, mLeftCall, mLeftMedia, mLeftAmbient,
                properties.mLeftProcess
            )
        }
        if (isRightEarConnect) {
            showConnectUi(
                false, mRightTime, mTotalTime, mRightCall, mRightMedia, mRightAmbient,
                properties.mRightProcess
            )
        }
    }

    /**
     * Runs only when the host activity asks for a download. Keep-screen-on is added here and
     * cleared again by the success and failure codes of the download-status observer.
     */
    private fun updateStartDownload() {
        if (isDownload()) {
            mViewModel.startDownLoad()
            showDownloadDialog()
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    companion object {
        /**
         * Opens this fragment through PageNavigator with no arguments.
         */
        fun start(context: Context) {
            PageNavigator.getInstance().startFragment(
                context,
                FragmentParams.Builder()
                    .setFragmentClass(AudioRecordFragment::class.java)
                    .build()
            )
        }
    }

    /**
     * Removes every observer attached with observeForever, plus the process lifecycle observer. It
     * then sets the new-create flag, so the next instance ignores its first device config event.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewModel.stopRequest()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(appStatusObserver)
        LiveDataBus.get().with("OnDeviceInfoChange", GetDeviceConfigInfo::class.java)
            .removeObserver(deviceinfoChanged)
        LiveDataBus.get().with("device_model", DeviceModel::class.java)
            .removeObserver(connectStatusObserver)
        mViewModel.statusChanged.removeObserver(statusObserver)
        mViewModel.setNewOncreate(true)
    }

    /**
     * Reloads the single record opened in the result page, if any, because it may have been edited
     * there. It then refreshes transcription results and the guide's visibility.
     */
    override fun onStart() {
        super.onStart()
        if (intentRecordTime != 0L) {
            mViewModel.loadSingleData(intentRecordTime)
            intentRecordTime = 0L
        }
        mViewModel.requestTransResult()
        mBinding.guideLayout.setVisible(mViewModel.isGuideOpen())
    }

    /**
     * Pauses playback when the fragment stops. The playing row is marked paused (2) in place and
     * redrawn with notifyItemChanged.
     */
    override fun onStop() {
        super.onStop()
        mViewModel.pause()
        val index = mViewModel.dataList.indexOfFirst { item -> item.audioPlayStatus == 1 }
        if (index > -1) {
            mViewModel.dataList[index].audioPlayStatus = 2
            mAdapter?.notifyItemChanged(index)
        }
    }

    /**
     * Sets up the list and its adapter callbacks and attaches the app foreground observer. Both
     * ears are then shown as disconnected until battery or properties events say otherwise. The
     * result launcher is registered here, before the fragment is started.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionBar?.hide()
        mBinding.mobilePhoneRecyclerView.apply {
            addItemDecoration(LinearItemSpace(12.dp))
            itemAnimator = null
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            mAdapter = PhoneRecordListAdapter(context)
            mAdapter?.setClickListener { clickType, index ->
                clickListener(clickType, index)
            }
            mAdapter?.setSeekBarListener { isTouch, position ->
                seekBarTouchListener(isTouch, position)
            }
            adapter = mAdapter
            itemAnimator = null
        }


        ProcessLifecycleOwner.get().lifecycle.addObserver(appStatusObserver)

        mViewModel.setAudioRecording(false)
        showDisConnectUi(false)
        showDisConnectUi(true)
        initData()
        register = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onActivityResult(it)
        }
    }

    // clickType: 1 open result, 2 delete, 3 share, 4 translate, 5 play/pause
    fun clickListener(clickType: Int, index: Int?) {
        // A null index is ignored. Otherwise the index is stored for the delete dialog before the
        // row is read.
        index ?: return
        this.index = index
        val item = mViewModel.dataList[this.index]
        when (clickType) {
            1 -> {
                intentRecordTime = item.time
                AudioRecordResultFragment.start(
                    requireContext(),
                    intentRecordTime,
                    item.scene
                )
            }

            2 -> {
                showDeleteDialog()
            }

            3 -> {
                TranslateUtil.showShareDialog(requireContext(), childFragmentManager, item, false)
            }

            // Translation needs login. A row with status 2 is refused with a toast. Otherwise the
            // task is posted with the row's time and format.
            4 -> {
                if (AccountManager.getInstance().isLogin()) {
                    if (item.status == 2) {
                        ToastUtil.showToast(R.string.device_settings_audio_ban_click)
                    } else {
                        mViewModel.postTransTask(item.time, item.recordData?.recordFormat)
                    }
                } else {
                    CheckerUserSettingManager.getInstance().accountLogin()
                }
            }

            5 -> {
                // Playback needs the local file. A missing file shows a toast and returns before
                // any list change, so no click is reported either.
                val fileExists = mViewModel.exists(item.time, item.recordData?.recordFormat)
                if (!fileExists) {
                    ToastUtil.showToast(R.string.device_settings_path_no_exists)
                    return
                }
                // play status: 0 idle, 1 playing, 2 paused
                when (item.audioPlayStatus) {
                    0 -> {
                        // Starting a new row first resets the first other non-idle row to idle, so
                        // only one row shows as active. The new row then starts from position 0.
                        mViewModel.dataList.find { it.audioPlayStatus != 0 }
                            ?.let {
                                val oldIndex = mViewModel.dataList.indexOf(it)
                                val newData2 = it.copy()
                                newData2.audioPlayStatus = 0
                                newData2.audioPlayCurrentTimes = item.audioPlayCurrentTimes
                                newData2.audioTotalTimes = item.audioTotalTimes
                                mViewModel.dataList[oldIndex] = newData2
                            }
                        val index = mViewModel.dataList.indexOf(item)
                        val newData = item.copy()
                        newData.audioPlayStatus = 1
                        newData.audioPlayCurrentTimes = 0L
                        newData.audioTotalTimes = item.audioTotalTimes
                        mViewModel.dataList[index] = newData
                        mViewModel.initMediaSource(item.time, item.recordData?.recordFormat)
                        mViewModel.play()
                    }

                    1 -> {
                        val old = mViewModel.dataList.indexOf(item)
                        val newData = item.copy()
                        newData.audioPlayStatus = 2
                        newData.audioPlayCurrentTimes = item.audioPlayCurrentTimes
                        newData.audioTotalTimes = item.audioTotalTimes
                        mViewModel.dataList[old] = newData
                        mViewModel.pause()
                    }

                    2 -> {
                        val old = mViewModel.dataList.indexOf(item)
                        val newData = item.copy()
                        newData.audioPlayStatus = 1
                        newData.audioPlayCurrentTimes = item.audioPlayCurrentTimes
                        newData.audioTotalTimes = item.audioTotalTimes
                        mViewModel.dataList[old] = newData
                        mViewModel.play()
                    }
                }
                mAdapter?.submitList(mViewModel.dataList.toList())
            }
        }
        // Every action except opening the result page is reported.
        if (clickType != 1) mViewModel.reportBtnClick(clickType)
    }

    /**
     * While the thumb is held, only the touch flag is updated. On release with a position, the
     * player seeks and the row's current time jumps to that position without waiting for a player
     * tick. A null position only updates the flag.
     */
    fun seekBarTouchListener(isTouch: Boolean, position: Int?) {
        mViewModel.setTouchSeekBar(isTouch)

        if (position != null) {
            if (isTouch) return
            mViewModel.seekTo(position)

            val item = mViewModel.dataList.find { item ->
                item.time == mViewModel.currentAudioStartTime
            } ?: return

            val index = mViewModel.dataList.indexOf(item)

            val newData = item.copy()

            newData.audioTotalTimes = item.audioTotalTimes
            newData.audioPlayCurrentTimes = position.toLong()
            newData.audioPlayStatus = item.audioPlayStatus

            mViewModel.dataList[index] = newData
            mAdapter?.submitList(mViewModel.dataList.toList())
        }
    }

    @DeviceStatusCheck
    fun recordOperation(recordId: Int) {
        // With real-time translation on and the user logged in, the device model is handed to
        // DeviceModelManager. The view model is then asked whether recording may start, when the
        // device supports that check, or the real-time page opens directly. Without login, the
        // login dialog is shown. With real-time translation off, the device is asked to record
        // directly.
        if (mViewModel.isRealTimeOpen()) {
            if (AccountManager.getInstance().isLogin()) {
                DeviceModelManager.set(mViewModel.getCurrentDeviceModel())
                if (mViewModel.isSupportCanStartRecord())
                    mViewModel.isCanStartRecord(recordId)
                else startAudioRealtimeTransTextActivity(recordId)
            } else {
                CheckerUserSettingManager.getInstance().showLoginDialog(requireActivity())
            }
        } else {
            mViewModel.startRecord(recordId)
        }
    }

    override fun setListener() {
        super.setListener()

        // Deleting a file elsewhere triggers a full data request.
        LiveDataBus.get().with("delete_file").observe(this) {
            if (it == true) {
                mViewModel.requestData()
            }
        }

        // A record update elsewhere triggers a reload of the database rows only.
        LiveDataBus.get().with("updata_record").observe(this) {
            if (it == true) {
                mViewModel.loadDbRecordData()
            }
        }

        // This lifecycle-bound observer runs alongside connectStatusObserver on the same channel.
        // It only reruns initData when the current device reconnects.
        LiveDataBus.get().with("device_model", DeviceModel::class.java)
            .observe(this) { model: DeviceModel? ->
                model ?: return@observe // no current device
                Logger.i(
                    "BaseFragment",
                    "LIVEDATA_DEVICE_MODEL ${model.isDeviceConnected}"
                )
                if (model.address == mViewModel.getCurrentDeviceModel()?.address) {
                    if (model.isDeviceConnected) {
                        initData()
                    }
                }
            }

        mBinding.headsetListCard.setOnClickListener {
            register?.launch(RecordListOperateFragment.start(requireContext()))
        }

        // Download is refused while recording, when no device is connected, and when the view
        // model reports a total length of 0, which returns silently.
        mBinding.downloadAll.setOnClickListener {
            if (mViewModel.isAudioRecording()) {
                ToastUtil.showToast(R.string.device_settings_audio_unable_download)
                return@setOnClickListener
            }
            val model = mViewModel.getCurrentDeviceModel()
            if (model == null || !model.isDeviceConnected) {
                ToastUtil.showToast(R.string.device_settings_device_not_connected)
                return@setOnClickListener
            }
            if (mViewModel.mTotalLength == 0) return@setOnClickListener
            mViewModel.startDownLoad()
            showDownloadDialog()
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        mBinding.recordOperationIv.setOnClickListener {
            startRecord()
        }

        handleListEvent()
        handleHeadsetEvent()
        handleOthersEvent()
    }

    /**
     * The dialog and its callback are created once. Each choice starts recording with its matching
     * id and closes the dialog. A dialog that is already showing is not shown again.
     */
    fun showSelectDialog() {
        if (dialog == null) {
            dialog = AudioRecordSelectTypeDialog()
            dialog?.setDialogCallback(object : AudioRecordSelectTypeDialog.DialogCallback {
                override fun callRecord() {
                    recordOperation(callRecordId)
                    dialog?.dismiss()
                }

                override fun audioRecord() {
                    recordOperation(audioRecordId)
                    dialog?.dismiss()
                }

                override fun fragmentFinish() {
                    dialog?.dismiss()
                }

                override fun sceneRecord() {
                    recordOperation(sceneRecordId)
                    dialog?.dismiss()

                }
            })
        }
        if (dialog?.isShowing() == true) return
        dialog?.show(childFragmentManager)
    }

    /**
     * Started with startActivity rather than the result launcher, so its finish does not reach
     * onActivityResult.
     */
    fun startAudioRealtimeTransTextActivity(recordId: Int) {
        val intent = Intent(requireActivity(), AudioRealtimeTransTextActivity::class.java).apply {
            putExtra("recordId", recordId)
        }
        requireContext().startActivity(intent)
    }
}
