/*
 * Runs a live-transcription page for an earphone recording: it starts and stops the recording
 * through the view model, shows each transcribed sentence in a scrolling list, and updates the
 * same content in a floating overlay. Text arrives through the view model's dataChanged, which
 * refreshUI copies into dataList, the list the adapter was built with. Device, connection and
 * network events come from LiveDataBus and the view model; they switch the recording UI and decide
 * whether a stopped recording leads to the save dialog or to a dialog that ends the page. While
 * the whole app is in the background, observers attached with observeForever record what happened
 * in showReRecordHint, and the record-again dialog shows once the app returns. Registrations made
 * in onCreate and setListener are undone in onDestroy.
 */
package com.mi.earphone.settings.ui.voicetranslation.realtime

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceConfigInfo
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.AudioCodecConfig
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.DeviceConfigVoiceStatus
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentAudioRealtimeTransTextBinding
import com.mi.earphone.settings.ui.voicetranslation.BaseTalkAdapter
import com.mi.earphone.settings.ui.voicetranslation.DeviceModelManager
import com.mi.earphone.settings.ui.voicetranslation.MeetingBean
import com.mi.earphone.settings.ui.voicetranslation.OverlayService
import com.mi.earphone.settings.ui.voicetranslation.RealtimeTalkAdapter
import com.mi.earphone.settings.ui.voicetranslation.TalkBean
import com.mi.earphone.settings.ui.voicetranslation.isInValidTime
import com.mi.earphone.settings.ui.voicetranslation.scrollToBottom
import com.mi.earphone.settings.ui.voicetranslation.ui.TranslationSaveDialog
import com.xiaomi.fitness.baseui.common.FragmentParams
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.dialog.DialogCallback
import com.xiaomi.fitness.baseui.view.BaseBindingFragment
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.extensions.registerConnectChangeListener
import com.xiaomi.fitness.common.extensions.unregisterConnectChangeListener
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.TimeUtils
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.extensions.visible
import app.fragment.PageNavigator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hosted by AudioRealtimeTransTextActivity: the record id and the switch to the follow-up fragment
 * both go through that activity.
 */
class AudioRealtimeTransTextFragment :
    BaseBindingFragment<AudioRealtimeTransTextVM, DeviceSettingsFragmentAudioRealtimeTransTextBinding>(
        R.layout.device_settings_fragment_audio_realtime_trans_text
    ) {

    companion object {
        const val TAG = "realtime_trans_text"
        const val RECORD_ID = "recordId"
        /**
         * Opens the page through PageNavigator with recordId stored in the arguments under
         * RECORD_ID (default -1); onCreate reads the id from the hosting activity, not from these
         * arguments.
         */
        fun start(context: Context, recordId: Int = -1) {
            val params = FragmentParams.Builder()
                .setFragmentClass(AudioRealtimeTransTextFragment::class.java).setArgs(Bundle().apply {
                    putInt(RECORD_ID, recordId)
                })
                .build()
            PageNavigator.getInstance().startFragment(context, params)
        }
    }

    /**
     * True between the process-level onStop and onStart in appStatusObserver, i.e. while no
     * activity of the app is visible.
     */
    private var isBackground = false
    /**
     * Only ever set to true, so each fragment instance shows at most one save dialog.
     */
    private var isShowSaveDialog = false
    private var recordId = -1
    /**
     * Read when saving finishes: true closes the page, false swaps in the follow-up fragment
     * through the activity.
     */
    internal var needBack = false
    /**
     * Set by a drag on the list; while true, new sentences do not auto-scroll. runnable clears it
     * 5 seconds after the last non-move touch event.
     */
    private var isToucheRecycleView = false
    /**
     * Main-thread handler for the delayed scroll and touch-reset runnables; all its callbacks are
     * cleared in onDestroy.
     */
    private var handler = Handler(Looper.getMainLooper())
    /**
     * Request code for the overlay-permission settings screen, matched in onActivityResult.
     */
    private val REQUEST_CODE = 100
    /**
     * Set while the app is in the background when the device stops recording, disconnects or the
     * socket drops; it suppresses the save dialog and triggers the record-again dialog when the
     * app comes back.
     */
    private var showReRecordHint = false
    /**
     * Set once the network error dialog has been shown, so later network, socket or device events
     * do not open a second ending dialog.
     */
    private var showNetworkErrorHint = false
    private var talkAdapter: BaseTalkAdapter? = null
    private var dataList: ArrayList<TalkBean> = arrayListOf()
    private var networkExceptionDialog: CommonDialog<*>? = null
    /**
     * One-shot guard: after the first call, showRecordAgainDialog does nothing for the life of
     * this instance.
     */
    private var showRecordAgainDialog = false

    /**
     * Set only by realBack, so a codec header that arrives while the page is closing does not
     * start a new recording.
     */
    private var isFinsh = false

    private var saveDialog: TranslationSaveDialog? = null

    /**
     * With no save dialog, onDismiss runs at once; otherwise it is handed to the dialog to run
     * after it is dismissed.
     */
    private fun closeSaveDialog(onDismiss: () -> Unit) {
        val t = saveDialog ?: return onDismiss()
        t.dismiss(onDismiss)
    }

    /**
     * Returns -1 when there is no activity or the host is not AudioRealtimeTransTextActivity;
     * otherwise the activity supplies the id.
     */
    private fun getRecordId(): Int = mActivity?.let {
        val activity = activity as? AudioRealtimeTransTextActivity ?: return -1
        return activity.get()
    } ?: -1

    /**
     * Marks the page as closing before finishing, which blocks startRecord calls from config
     * events.
     */
    private fun realBack() {
        isFinsh = true
        finish()
    }

    /**
     * Passes recordStartTime so the replacing fragment can find the same recording; does nothing
     * without the expected host activity.
     */
    internal fun replaceAudioTransFragment() {
        mActivity?.let {
            val activity = activity as? AudioRealtimeTransTextActivity ?: return
            activity.rePlaceFragment(mViewModel.recordStartTime)
        }
    }

    /**
     * Leaves at once when nothing is recording. Otherwise asks first: confirm stops the recording
     * and then leaves, cancel only closes the dialog.
     */
    private fun showBackDialog() {
        if (!mViewModel.isAudioRecording) {
            realBack()
            return
        }
        val dialog = CommonDialog.Builder("back_hint_dialog")
            .setDialogTitle(R.string.device_settings_realtime_back_confirm)
            .setDialogDescription(R.string.device_settings_realtime_transcription_back)
            .setNegativeText(R.string.cancel)
            .setCanceledOnTouchOutside(true)
            .setPositiveText(R.string.device_settings_fit_detection_dialog_confirm)
            .create()
        dialog.addDialogCallback(object : DialogCallback() {
            override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
                super.onDialogClick(dialogName, dialog, which)
                when (which) {
                    DialogInterface.BUTTON_NEGATIVE -> {
                        dialog?.dismiss()
                    }

                    DialogInterface.BUTTON_POSITIVE -> {
                        dialog?.dismiss()
                        mViewModel.stopRecord()
                        realBack()
                    }
                }
            }
        })
        dialog.showIfNeed(childFragmentManager)
    }

    /**
     * The dialog is built once and reused. The recording is stopped on every call, even when the
     * dialog is already visible, because the isShowing check comes after stopRecord. Its only
     * button publishes recordStartTime on "refresh_data" and closes the page.
     */
    private fun showNetworkExceptionDialog() {
        networkExceptionDialog = networkExceptionDialog ?: CommonDialog.Builder("no_network_dialog")
            .setDialogDescription(R.string.device_settings_realtime_no_network)
            .setCanceledOnTouchOutside(false)
            .setCanceledOnBackPressed(false)
            .setCancelable(false)
            .setPositiveText(R.string.common_know)
            .create()
        mViewModel.stopRecord(false)
        // Returning here keeps a visible dialog from receiving another callback or a second show.
        if (networkExceptionDialog?.isShowing == true) return
        networkExceptionDialog?.addDialogCallback<CommonDialog<*>>(object : DialogCallback() {
            override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
                super.onDialogClick(dialogName, dialog, which)
                when (which) {
                    DialogInterface.BUTTON_NEGATIVE -> {
                        dialog?.dismiss()
                    }

                    DialogInterface.BUTTON_POSITIVE -> {
                        dialog?.dismiss()
                        LiveDataBus.get().with("refresh_data").value = mViewModel.recordStartTime
                        realBack()
                    }
                }
            }
        })
        Logger.i(TAG, "network disconnect show dialog")
        networkExceptionDialog?.showIfNeed(childFragmentManager)
    }

    /**
     * Ends the page after a recording stopped outside the user's control. The default text covers
     * a background stop; the device-model observer passes the earphone-disconnect text instead.
     * The dialog cannot be cancelled, so the button is the only way out.
     */
    private fun showRecordAgainDialog(resId: Int = R.string.device_settings_record_again) {
        if (showRecordAgainDialog) return
        showRecordAgainDialog = true
        Logger.i(TAG, "showRecordAgainDialog")
        val dialog = CommonDialog.Builder("record_again_dialog")
            .setDialogDescription(resId)
            .setCanceledOnTouchOutside(false)
            .setCanceledOnBackPressed(false)
            .setCancelable(false)
            .setPositiveText(R.string.common_know)
            .create()
        dialog.addDialogCallback(object : DialogCallback() {
            override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
                super.onDialogClick(dialogName, dialog, which)
                when (which) {
                    DialogInterface.BUTTON_NEGATIVE -> {
                        dialog?.dismiss()
                    }

                    DialogInterface.BUTTON_POSITIVE -> {
                        dialog?.dismiss()
                        LiveDataBus.get().with("refresh_data").value = mViewModel.recordStartTime
                        realBack()
                    }
                }
                // Cleared after any button so the background-stop state is not carried past this
                // dialog.
                showReRecordHint = false
            }
        })
        dialog.showIfNeed(childFragmentManager)
    }

    /**
     * Hides the type label and timer and switches the button back to the start icon.
     */
    private fun showRecordStopUi() {
        mBinding.recordType.gone()
        mBinding.recordTime.gone()
        mBinding.recordOperationIv.setImageResource(
            com.mi.earphone.settings.R.drawable.device_settings_audio_record_start
        )
    }

    /**
     * Record type 1, 2 and 3 each map to a title string; null or any other value gives an empty
     * title. recordStartTime is in seconds and is multiplied by 1000 for formatDate, e.g. 1000
     * becomes 1,000,000 ms.
     */
    private fun showRecordingTitle(recordType: Int?) {
        mBinding.title.text = when (recordType) {
            1 -> {
                getString(R.string.device_settings_audio_title)
            }

            2 -> {
                getString(R.string.device_settings_audio_video_record)
            }

            3 -> {
                getString(R.string.device_settings_audio_live_record)
            }

            else -> {
                ""
            }
        }
        mBinding.timeView.text = TimeUtils.formatDate("yyyy/MM/dd HH:mm:ss", mViewModel.recordStartTime * 1000)
    }

    /**
     * Same type-to-text mapping as showRecordingTitle, written into the small type label; then
     * shows the label and timer and switches the button to the stop icon.
     */
    private fun showRecordingUi(recordType: Int?) {
        mBinding.recordType.text = when (recordType) {
            1 -> {
                getString(R.string.device_settings_audio_title)
            }

            2 -> {
                getString(R.string.device_settings_audio_video_record)
            }

            3 -> {
                getString(R.string.device_settings_audio_live_record)
            }

            else -> {
                ""
            }
        }
        mBinding.recordType.visible()
        mBinding.recordTime.visible()
        mBinding.recordOperationIv.setImageResource(
            com.mi.earphone.settings.R.drawable.device_settings_audio_record_stop
        )
    }

    /**
     * Keeps the dialog in saveDialog so closeSaveDialog can dismiss it when the view model reports
     * saveFinish.
     */
    private fun showSaveDialog() {
        if (isShowSaveDialog) return
        isShowSaveDialog = true
        saveDialog = TranslationSaveDialog(requireContext())
        saveDialog?.show(childFragmentManager)
        Logger.i(TAG, "showSaveDialog")
    }

    /**
     * A null time leaves the timer text unchanged; formatting is done by the view model.
     */
    private fun showTimerText(time: Int?) {
        time?.let {
            mBinding.recordTime.text = mViewModel.timeToString(time)
        }
    }

    /**
     * Starts the overlay service only during a recording, with TYPE 0 and whether the overlay may
     * be drawn. From Android O on, a service started while the app may go to the background must
     * be started as a foreground service.
     */
    private fun startOverlayService(isShowOverlay: Boolean) {
        if (mViewModel.isAudioRecording) {
            val overlayIntent = Intent(requireContext(), OverlayService::class.java)
            overlayIntent.putExtra("TYPE", 0)
            overlayIntent.putExtra("isShowOverlay", isShowOverlay)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                requireContext().startForegroundService(overlayIntent)
            } else {
                requireContext().startService(overlayIntent)
            }
        }
    }

    /**
     * Handles the return from the overlay-permission screen. If permission is now granted and the
     * service is running, it is told to show the overlay. If not, a running service is told to
     * finish and a toast explains why.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            if (Settings.canDrawOverlays(requireContext())) {
                if (OverlayService.isRunning) {
                    LiveDataBus.get().with("isShowOverlay").value = true
                }
            } else {
                if (OverlayService.isRunning) {
                    LiveDataBus.get().with("OVERLAY_FINISH").value = true
                }
                ToastUtil.showToast(R.string.device_settings_no_overlay_permission)
            }
        }
    }

    /**
     * Always consumes the back press; showBackDialog decides whether the page actually closes.
     */
    override fun onBackPressed(): Boolean {
        showBackDialog()
        return true
    }

    /**
     * Registers the process lifecycle observer, the view-model callbacks and the network listener
     * once per fragment instance; onDestroy removes each of them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        recordId = getRecordId()
        // Keeps this instance across configuration changes, so dataList, the flags and the
        // recording state survive a recreated view.
        retainInstance = true
        ProcessLifecycleOwner.get().lifecycle.addObserver(appStatusObserver)
        mViewModel.registerCallBack()
        registerConnectChangeListener(mNetworkListener)
    }

    // Removes the observers that onStop attaches with observeForever.
    private fun removeForeverObservers() {
        LiveDataBus.get().with("OnDeviceStatusChange",
            DeviceConfigVoiceStatus::class.java).removeObserver(deviceStatusObserver)
        LiveDataBus.get().with("device_model",
            DeviceModel::class.java).removeObserver(deviceModelObserver)
        mViewModel.showExceptionDialog.removeObserver(socketDisConnectObserver)
    }

    /**
     * Also removes the observeForever observers, in case the fragment is destroyed while the app
     * is in the background, and tells a running overlay to finish because the page it mirrors is
     * gone.
     */
    override fun onDestroy() {
        unregisterConnectChangeListener(mNetworkListener)
        mViewModel.dataChanged.removeObserver(dataChangeObserver)
        handler.removeCallbacksAndMessages(null)
        ProcessLifecycleOwner.get().lifecycle.removeObserver(appStatusObserver)
        removeForeverObservers()
        DeviceModelManager.reset()
        if (OverlayService.isRunning) {
            LiveDataBus.get().with("OVERLAY_FINISH").value = true
        }
        super.onDestroy()
    }

    /**
     * When the page is visible again and the overlay service reports overlayState, the overlay is
     * closed.
     */
    override fun onResume() {
        super.onResume()
        if (OverlayService.isRunning && OverlayService.overlayState) {
            LiveDataBus.get().with("OVERLAY_FINISH").value = true
        }
    }

    override fun onStop() {
        super.onStop()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("")
        val layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        mBinding.listView.layoutManager = layoutManager
        mActivity?.let {
            talkAdapter = RealtimeTalkAdapter(it, dataList) { _, _, _ ->
            }
        }
        mBinding.listView.adapter = talkAdapter
        // Each event first cancels the pending reset so only the latest timer counts. ACTION_MOVE
        // marks the user as scrolling and cancels any pending auto-scroll; every other event
        // schedules the reset in 5 s, and ACTION_UP also schedules a scroll to the bottom in 5 s.
        // Returning false lets the RecyclerView still handle the touch.
        mBinding.listView.setOnTouchListener { _, event ->
            handler.removeCallbacks(runnable)
            val isScreenTouch = event.actionMasked == MotionEvent.ACTION_MOVE
            if (isScreenTouch) {
                isToucheRecycleView = isScreenTouch
                handler.removeCallbacks(scrollToBottomRunnable)
            } else {
                handler.postDelayed(runnable, 5 * 1000L)
                if (event.actionMasked == MotionEvent.ACTION_UP) {
                    handler.postDelayed(scrollToBottomRunnable, 5 * 1000L)
                }
            }
            false
        }
        mBinding.listView.setOnScrollChangeListener { _, _, _, _, _ ->

        }
        // Starts recording only on the first view creation, using the codec header the view model
        // already holds; the flag stops a recreated view from starting it again.
        if (mViewModel.isFirstSelect) {
            mViewModel.startRecord(mViewModel.codecHeader?.codecHeaderMap, recordId)
            mViewModel.isFirstSelect = false
        }
        // Restores the recording UI when the view is recreated during an active recording.
        if (mViewModel.isAudioRecording) {
            showRecordingUi(mViewModel.recordType)
        }
        // Without overlay permission, opens the system permission screen and starts the service
        // with the overlay hidden; with permission, starts it with the overlay shown. In both
        // cases startOverlayService does nothing unless recording.
        mBinding.overlayIv.setOnClickListener {
            var isShowOverlay = false
            if (!Settings.canDrawOverlays(requireContext())) {
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + requireContext().packageName)
                )
                startActivityForResult(intent, REQUEST_CODE)
            } else {
                isShowOverlay = true
            }
            startOverlayService(isShowOverlay)
        }
        // Restores the page after the view is recreated, using the title and time the view model
        // kept. The last list entry is the empty placeholder added by refreshUI, so size - 2 is
        // the last real talk: with 3 talks plus the placeholder, size is 4, the talk index is 2
        // and the message index is that talk's last message.
        if (dataList.size != 0) {
            mBinding.title.text = mViewModel.title
            mBinding.timeView.text = mViewModel.time

            talkAdapter?.setCurrentPositionIndex(
                dataList.size - 2,
                if (dataList.size > 1) {
                    val targetBean = dataList[dataList.size - 2]
                    targetBean.msgList.size - 1
                } else {
                    -1
                }
            )
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshUI(messageBean: MeetingBean?) {
        messageBean?.let {
            mBinding.title.text = messageBean.title
            mViewModel.title = messageBean.title
            if (isInValidTime(messageBean.time)) {
                mBinding.timeView.gone()
            } else {
                mBinding.timeView.text = TimeUtils.getNewDateString(messageBean.time)
                mViewModel.time = TimeUtils.getNewDateString(messageBean.time)
            }
            val talkList = messageBean.talkList
            dataList.clear()
            if (talkList.isEmpty()) {
                mBinding.listView.visibility = View.GONE
                mBinding.emptyView.visibility = View.VISIBLE
            } else {
                mBinding.listView.visibility = View.VISIBLE
                mBinding.emptyView.visibility = View.GONE
                dataList.addAll(talkList)
                // Appends an empty placeholder with id -1 after the real talks. With 2 talks the
                // size becomes 3, so the current position is index 1 and its last message.
                dataList.add(TalkBean(-1, ""))
                talkAdapter?.setCurrentPositionIndex(
                    dataList.size - 2,
                    if (dataList.size > 1) {
                        val targetBean = dataList[dataList.size - 2]
                        targetBean.msgList.size - 1
                    } else {
                        -1
                    }
                )
            }

        }
    }

    /**
     * dataChanged is observed with observeForever, not tied to the view lifecycle, so it keeps
     * updating dataList and the overlay while the page is not visible; onDestroy removes it.
     */
    override fun setListener() {
        super.setListener()
        mViewModel.dataChanged.observeForever(dataChangeObserver)
        // One button toggles the recording; the view model's isAudioRecording decides which way.
        mBinding.recordOperationIv.setOnClickListener {
            if (mViewModel.isAudioRecording) {
                mViewModel.stopRecord()
            } else {
                mViewModel.startRecord(mViewModel.codecHeader?.codecHeaderMap, recordId)
            }
        }
        // A device config reply that carries an AudioCodecConfig starts recording with that
        // header, unless the page is closing. A failed reply that was for config 86 only logs and
        // shows an error toast.
        LiveDataBus.get().with("OnDeviceInfoChange", GetDeviceConfigInfo::class.java).observe(viewLifecycleOwner) {
            // config type 86 carries the audio codec header
            it.getConfigByType(86)?.let { config ->
                if (config is AudioCodecConfig) {
                    Logger.i(TAG, "ON_DEVICEINFO_CHANGED AudioCodecHeader ${config.codecHeaderMap["ambient_scene"]}")
                    if (!isFinsh) {
                        mViewModel.startRecord(config.codecHeaderMap, recordId)
                    }
                }
            }
            if (!it.isSuccess() && it.getConfigs()?.contains(86) == true) {
                Logger.e(TAG, "ON_DEVICEINFO_CHANGED GET CODEC HEAD FAIL")
                ToastUtil.showTextToast(getString(com.mi.earphone.settings.R.string.common_set_error))
            }
        }
        // The device is the source of truth. If it is recording and the view model is not, the
        // page adopts the device's record type and elapsed time. If it is not recording, the
        // recording ends, and the save dialog appears only when no re-record or network hint is
        // set.
        LiveDataBus.get().with("OnDeviceStatusChange", DeviceConfigVoiceStatus::class.java)
            .observe(viewLifecycleOwner) { voiceStatus ->
                Logger.i(TAG, "ON_DEVICEINFO_STATUS_CHANGED $voiceStatus")
                voiceStatus.let {
                    Logger.i(TAG, "VOICE_STATUS $it")
                    if (it.isRealTimeRecording()) {
                        if (!mViewModel.isAudioRecording) {
                            ToastUtil.showToast(R.string.device_settings_record_foreground_hint)
                            // Relies on mRecordType being set whenever isRealTimeRecording() is
                            // true; a null type would throw here.
                            mViewModel.updateRecordType(it.mRecordType!!)
                            mViewModel.recordStarted(it.mRecordType!!)
                            showRecordingTitle(it.mRecordType)
                            showRecordingUi(it.mRecordType)
                            mViewModel.isAudioRecording = true
                            mViewModel.recordTime = voiceStatus.mRecordTime ?: 0
                            showTimerText(voiceStatus.mRecordTime ?: 0)
                        }
                    } else {
                        // The argument is true only when neither hint is set, matching the cases
                        // where the save dialog follows.
                        mViewModel.recordEnd(!(showReRecordHint || showNetworkErrorHint))
                        showRecordStopUi()
                        Logger.i(
                            TAG,
                            "ON_DEVICEINFO_STATUS_CHANGED showReRecordHint $showReRecordHint " +
                                    "showNetworkErrorHint $showNetworkErrorHint"
                        )
                        if (!showReRecordHint && !showNetworkErrorHint) {
                            Logger.i(TAG, "ON_DEVICEINFO_STATUS_CHANGED showSaveDialog")
                            showSaveDialog()
                        }
                    }
                }
            }
        // Only events for the earphone this recording uses are handled. A disconnect ends the
        // recording with false and, unless another ending dialog applies, shows the record-again
        // dialog with the disconnect text.
        LiveDataBus.get().with("device_model", DeviceModel::class.java)
            .observe(viewLifecycleOwner) {
                Logger.i(TAG, "LIVEDATA_DEVICE_MODEL ${it.isDeviceConnected} " +
                        "showRe ${showReRecordHint}")
                if (it.address == mViewModel.deviceModel?.address) {
                    mViewModel.deviceModel?.isDeviceConnected = it.isDeviceConnected
                    if (!it.isDeviceConnected) {
                        mViewModel.recordEnd(false)
                        showRecordStopUi()
                        if (!showReRecordHint && !showNetworkErrorHint) {
                            showRecordAgainDialog(R.string.device_settings_earphone_disconnect_hint)
                        }
                    }
                }
            }
        mViewModel.timeChanged.observe(viewLifecycleOwner) {
            showTimerText(it)
        }
        // Once the save dialog has closed: toast, tell listeners on "updata_record" to reload,
        // then either close the page or switch to the follow-up fragment, depending on needBack.
        mViewModel.saveFinish.observe(viewLifecycleOwner) {
            closeSaveDialog {
                ToastUtil.showToast(R.string.device_settings_audio_save_success)
                LiveDataBus.get().with("updata_record").value = true
                if (needBack) {
                    finish()
                } else {
                    replaceAudioTransFragment()
                }
            }
        }
        // A failed start closes the page after 500 ms; the coroutine runs in lifecycleScope, so it
        // is cancelled if the fragment is destroyed first.
        mViewModel.startSuccess.observe(viewLifecycleOwner) {
            if (!it) {
                lifecycleScope.launch {
                    delay(500)
                    finish()
                }
            }
        }
        // A failed stop request is still treated as the end of the recording, and the user is
        // offered the save dialog.
        mViewModel.stopSuccess.observe(viewLifecycleOwner) {
            if (!it) {
                mViewModel.recordEnd()
                showRecordStopUi()
                Logger.i(TAG, "stopSuccess showSaveDialog")
                showSaveDialog()
            }
        }
        // Auto-scrolls on each new sentence unless the user has dragged the list within the last 5
        // seconds.
        mViewModel.sentenceAdded.observe(viewLifecycleOwner) {
            if (!isToucheRecycleView) {
                handler.post(scrollToBottomRunnable)
            }
        }
        // Shows the network dialog only when no other ending dialog has been triggered, and marks
        // it so it shows only once.
        mViewModel.showExceptionDialog.observe(viewLifecycleOwner) {
            Logger.i(TAG, "observe network exception")
            if (!showReRecordHint && !showNetworkErrorHint) {
                showNetworkErrorHint = true
                showNetworkExceptionDialog()
            }
        }
    }

    /**
     * Mirrors each transcript update into the page and forwards the same MeetingBean to the
     * overlay.
     */
    private val dataChangeObserver = Observer<MeetingBean> {
        refreshUI(it)
        LiveDataBus.get().with("OVERLAY_DATA_CHANGE").value = it
    }

    /**
     * Scrolls only when the list is idle and content remains below, so it never interrupts a fling
     * or scrolls a list already at the bottom.
     */
    private val scrollToBottomRunnable = Runnable {
        if (mBinding.listView.scrollState == RecyclerView.SCROLL_STATE_IDLE &&
            mBinding.listView.canScrollVertically(1)) {
            mBinding.listView.scrollToBottom()
        }
    }

    /**
     * Ends the drag-suppression period started by a touch on the list.
     */
    private val runnable = Runnable {
        isToucheRecycleView = false
    }

    /**
     * Reacts only to a loss of connection, and only when no ending dialog has been triggered yet.
     */
    private val mNetworkListener: (isConnect: Boolean) -> Unit = {
        Logger.i(TAG, "network change $it")
        if (!it && !showReRecordHint && !showNetworkErrorHint) {
            showNetworkErrorHint = true
            showNetworkExceptionDialog()
        }
    }

    /**
     * Attached only while the app is in the background. A device stop sets the re-record hint,
     * tells the record list to reload, and asks a running overlay to finish and bring the app
     * back.
     */
    private val deviceStatusObserver = Observer<DeviceConfigVoiceStatus> { status ->
        if (!status.isRealTimeRecording()) {
            showReRecordHint = true
            LiveDataBus.get().with("updata_record").value = true
            Logger.i(TAG, "在后台时停止录音了 $showReRecordHint")
            if (OverlayService.isRunning) {
                LiveDataBus.get().with("OVERLAY_FINISH_BACK_APP").value = true
            }
        }
    }

    /**
     * Attached only while the app is in the background; it keeps the connection state of the
     * recording device current and sets the re-record hint on a disconnect.
     */
    private val deviceModelObserver = Observer<DeviceModel> { model ->
        if (model.address != mViewModel.deviceModel?.address) return@Observer
        mViewModel.deviceModel?.isDeviceConnected = model.isDeviceConnected // 更新是否连接
        if (!model.isDeviceConnected) {
            showReRecordHint = true
            Logger.i(TAG, "在后台时蓝牙断开了 $showReRecordHint")
        }
    }

    /**
     * Attached only while the app is in the background; any socket-exception event sets the hint
     * and stops the recording.
     */
    private val socketDisConnectObserver = Observer<Long> {
        showReRecordHint = true
        mViewModel.stopRecord(false)
        Logger.i(TAG, "in background websocket disconnect $showReRecordHint")
    }

    /**
     * Follows the whole process, not this fragment. Observers tied to viewLifecycleOwner receive
     * nothing while the page is stopped, so onStop adds forever observers to record background
     * events, and onStart turns what they recorded into the record-again dialog.
     */
    private val appStatusObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            Logger.i(TAG, "on start 是否后台： $isBackground 是否显示提示弹窗： $showReRecordHint")
            if (isBackground && showReRecordHint) {
                showRecordAgainDialog()
            }
            isBackground = false
            // Detached on return so the background observers do not run alongside the foreground
            // ones registered in setListener.
            removeForeverObservers()
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            Logger.i(TAG, "on stop")
            isBackground = true
            LiveDataBus.get().with("OnDeviceStatusChange",
                DeviceConfigVoiceStatus::class.java).observeForever(deviceStatusObserver)
            LiveDataBus.get().with("device_model",
                DeviceModel::class.java).observeForever(deviceModelObserver)
            mViewModel.showExceptionDialog.observeForever(socketDisConnectObserver)
        }
    }
}
