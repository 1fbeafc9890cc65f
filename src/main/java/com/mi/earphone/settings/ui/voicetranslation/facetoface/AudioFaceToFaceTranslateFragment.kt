/*
 * Runs a face-to-face translation recording page with two record sources, the earphone and the
 * phone, each tracked by a status code (IDLE, STARTING, RECORDING, DISABLE) kept in the view
 * model. Starting one source puts the other in DISABLE through the show*UI methods. Device events
 * arrive on LiveDataBus keys and view-model LiveData, and they drive the buttons, the save dialog
 * and the re-record or network dialogs. One shared dataList feeds three RecyclerViews: a single
 * list for the list layout and two mirrored lists for the face-to-face layout, and switchLayout
 * picks which of them is visible. While the app process is in the background, appStatusObserver
 * attaches forever observers that only set flags, and it detaches them when the app returns.
 */
package com.mi.earphone.settings.ui.voicetranslation.facetoface

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceConfigInfo
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.AudioCodecConfig
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.DeviceConfigVoiceStatus
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsLayoutTitleFaceToFaceFragmentBinding
import com.mi.earphone.settings.model.LanguageEntity
import com.mi.earphone.settings.translate.TranslatePreference
import com.mi.earphone.settings.translate.facetoface.FaceToFaceMirroredAdapter
import com.mi.earphone.settings.translate.facetoface.FaceToFaceSettingDialog
import com.mi.earphone.settings.ui.voicetranslation.BaseTalkAdapter
import com.mi.earphone.settings.ui.voicetranslation.DeviceModelManager
import com.mi.earphone.settings.ui.voicetranslation.MessageBean
import com.mi.earphone.settings.ui.voicetranslation.scrollToBottom
import com.mi.earphone.settings.ui.voicetranslation.ui.FaceToFaceTranslationLanguageDialog
import com.mi.earphone.settings.ui.voicetranslation.ui.TranslationSaveDialog
import com.mi.earphone.settings.util.ViewUtil
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentAudioFaceToFaceTranslateBinding
import com.xiaomi.fitness.baseui.common.FragmentParams
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.dialog.DialogCallback
import com.xiaomi.fitness.baseui.view.BaseBindingFragment
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.extensions.application
import com.xiaomi.fitness.common.extensions.registerConnectChangeListener
import com.xiaomi.fitness.common.extensions.unregisterConnectChangeListener
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.common.utils.isVisible
import com.xiaomi.fitness.extensions.clickWithTrigger
import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.extensions.visible
import app.fragment.PageNavigator
import kotlin.jvm.internal.Ref
import miuix.appcompat.internal.app.widget.ActionBarView

class AudioFaceToFaceTranslateFragment :
    BaseBindingFragment<AudioFaceToFaceTranslateVM, DeviceSettingsFragmentAudioFaceToFaceTranslateBinding>(
        R.layout.device_settings_fragment_audio_face_to_face_translate
    ) {
    /**
     * Set by appStatusObserver: true after the process stops, false after it starts. Together with
     * showReRecordHint it decides whether the record-again dialog appears on return.
     */
    private var isBackground: Boolean = false
    /**
     * Set when a recording was interrupted by a disconnect, a socket drop or a stop while in the
     * background. While it is true, the end-of-recording handlers skip the save dialog and the
     * exception observer does not show the network dialog.
     */
    private var showReRecordHint: Boolean = false
    /**
     * Wall-clock millis at the moment the process went to the background. socketDisConnectObserver
     * ignores exception events that carry an earlier time.
     */
    private var backgroundStartTime: Long = 0
    /**
     * Read by the background observers: while it is true, a stop seen in the background does not
     * set showReRecordHint.
     */
    private var isManualStop: Boolean = false
    /**
     * Set the first time the network exception dialog is shown and never cleared here, so later
     * exceptions are ignored and the save dialog is no longer offered after recording ends.
     */
    private var showNetworkErrorHint: Boolean = false
    /**
     * Main-thread handler for every posted or delayed runnable on this page. onDestroy clears all
     * of them at once.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())
    internal var needBack = false

    /**
     * Initial selections passed to FaceToFaceSettingDialog. Both default to position 2.
     */
    internal var currentPhoneSpeedPosition = 2//手机音速
    internal var currentEarphoneSpeedPosition = 2//耳机音速
    /**
     * Set at the start of each earphone recording. It is true only when the device reports record
     * type 3.
     */
    private var allowTtsPlay = true

    /**
     * Single backing list shared by all three adapters. refreshUI changes its contents in place,
     * so the adapters keep seeing the same instance.
     */
    private lateinit var dataList: ArrayList<MessageBean>

    /**
     * Adapter of the list layout. notifyList does nothing while it is null, which is the case
     * until initRecyclerView runs.
     */
    internal var talkAdapter: BaseTalkAdapter? = null

    /**
     * Posted 5 s after a non-move touch on earphoneListView. Clearing the flag lets sentenceAdded
     * auto-scroll that list again.
     */
    val runnable = Runnable {
        isToucheRecycleView = false
    }

    /**
     * Same 5-second reset as runnable, but for the upper mirrored list.
     */
    val runnableUp = Runnable {
        isToucheUp = false
    }
    /**
     * Same 5-second reset as runnable, but for the lower mirrored list.
     */
    val runnableDown = Runnable {
        isToucheDown = false
    }
    /**
     * While either source is recording, jumps to the last item. Otherwise it scrolls to the
     * current index of phoneAdapter, but only when that index is 0 or more; setCurIndex keeps the
     * index the same in all three adapters.
     */
    private val scrollToBottomRunnable = Runnable {
        if (mViewModel.isAudioRecording || mViewModel.isPhoneAudioRecording) {
            mBinding.earphoneListView.scrollToBottom()
        } else if (phoneAdapter != null && phoneAdapter!!.curIndex >= 0) {
            mBinding.earphoneListView.scrollToPosition(phoneAdapter!!.curIndex)
        }
    }
    /**
     * Same choice as scrollToBottomRunnable, applied to listUp.
     */
    private val scrollToBottomRunnableUp = Runnable {
        if (mViewModel.isAudioRecording || mViewModel.isPhoneAudioRecording) {
            mBinding.listUp.scrollToBottom()
        } else if (phoneAdapter != null && phoneAdapter!!.curIndex >= 0) {
            mBinding.listUp.scrollToPosition(phoneAdapter!!.curIndex)
        }

    }
    /**
     * Same choice as scrollToBottomRunnable, applied to listDown.
     */
    private val scrollToBottomRunnableDown = Runnable {
        if (mViewModel.isAudioRecording || mViewModel.isPhoneAudioRecording) {
            mBinding.listDown.scrollToBottom()
        } else if (phoneAdapter != null && phoneAdapter!!.curIndex >= 0) {
            mBinding.listDown.scrollToPosition(phoneAdapter!!.curIndex)
        }

    }

    /**
     * Mirrored adapter shown in listUp; earPhoneAdapter is shown in listDown. Both share dataList
     * with talkAdapter.
     */
    internal var phoneAdapter: BaseTalkAdapter? = null
    internal var earPhoneAdapter: BaseTalkAdapter? = null
    /**
     * True while the user is dragging that list. sentenceAdded skips auto-scroll for the list
     * until the matching runnable clears the flag.
     */
    private var isToucheRecycleView = false
    private var isToucheUp = false
    private var isToucheDown = false
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private val mNetworkListener = NetworkChangeListener()
    private var saveDialog: TranslationSaveDialog? = null
    private var networkExceptionDialog: CommonDialog<*>? = null
    /**
     * Guard for showSaveDialog. Nothing resets it, so at most one save dialog is created per
     * fragment instance.
     */
    private var isShowSaveDialog = false
    private lateinit var titleBinding: DeviceSettingsLayoutTitleFaceToFaceFragmentBinding

    /**
     * Shows the save dialog and starts the view model's silence playback. The dialog buttons post
     * it right before runCloseDialogBack, so the dialog stays up for about one second.
     */
    private val runShowSaveDialog = Runnable {
        showSaveDialog()
        mViewModel.playSilenceAudio()
    }
    /**
     * Runs 1000 ms after runShowSaveDialog. It stops the silence playback, dismisses the save
     * dialog and then finishes the page.
     */
    private val runCloseDialogBack = Runnable {
        mViewModel.stopSilenceAudio()
        saveDialog?.dismiss { }
        realBack()
    }

    companion object {
        /**
         * Status codes stored in mViewModel.earphoneRecordStatus and phoneRecordStatus. The click
         * handlers branch only on IDLE, RECORDING and STARTING, so a button in DISABLE does
         * nothing when tapped.
         */
        const val STARTING = 0x04
        const val RECORDING = 0x02
        const val IDLE = 0x01
        const val DISABLE = 0x03

        /**
         * Values of mViewModel.currentLayoutPosition, read by switchLayout.
         */
        const val LIST_LAYOUT = 0
        const val FACE_TO_FACE_LAYOUT = 1

        const val TRANSLATE = 0
        const val ORIGINAL = 0


        /**
         * Opens this page through PageNavigator, using FragmentParams that name this fragment
         * class.
         */
        fun start(context: Context) {
            val params =
                FragmentParams.Builder().setFragmentClass(AudioFaceToFaceTranslateFragment::class.java).build()
            PageNavigator.getInstance().startFragment(context, params)
        }
    }

    /**
     * If no save dialog was ever created, runs onDismiss at once; otherwise runs it after the
     * dialog's dismiss completes. The field is copied to a local so the null check also covers the
     * later call.
     */
    private fun closeSaveDialog(onDismiss: () -> Unit) {
        val saveDialog = saveDialog
        if (saveDialog == null) {
            onDismiss.invoke()
            return
        }
        saveDialog.dismiss {
            onDismiss.invoke()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment instance across configuration changes, so flags such as
        // showReRecordHint survive while the view is rebuilt in onViewCreated.
        retainInstance = true
        // Uses the process-wide lifecycle rather than this fragment's, so appStatusObserver sees
        // the whole app moving between foreground and background.
        ProcessLifecycleOwner.get().lifecycle.addObserver(appStatusObserver)
        mViewModel.registerCallBack()
        registerConnectChangeListener(mNetworkListener)

        // Posted to the main looper, so the foreground hint toast is shown after onCreate returns.
        handler.post {
            ToastUtil.showToast(R.string.device_settings_record_foreground_hint)
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with closeProfileProxy in onStop, so the proxy is held only while the page is
        // visible.
        mViewModel.getProfileProxy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }

    override fun onStop() {
        super.onStop()
        mViewModel.closeProfileProxy()
    }

    // Removes the observers that onStop attaches with observeForever.
    private fun removeForeverObservers() {
        // Called on every return to the foreground and in onDestroy, whether or not the observers
        // are attached at that moment.
        LiveDataBus.get()
            .with("OnDeviceStatusChange", DeviceConfigVoiceStatus::class.java)
            .removeObserver(deviceStatusObserver)
        LiveDataBus.get()
            .with("device_model", DeviceModel::class.java)
            .removeObserver(deviceModelObserver)
        LiveDataBus.get()
            .with("livedata_phone_record", Boolean::class.java)
            .removeObserver(phoneStatusObserver)
        mViewModel.showExceptionDialog.removeObserver(socketDisConnectObserver)
    }

    override fun onDestroy() {
        unregisterConnectChangeListener(mNetworkListener)
        // Drops every pending runnable, including the 5-second touch and scroll resets and
        // runCloseDialogBack, so none of them touches the binding after destroy.
        handler.removeCallbacksAndMessages(null)
        ProcessLifecycleOwner.get().lifecycle.removeObserver(appStatusObserver)
        removeForeverObservers()
        mViewModel.ttsHandler.flush()
        DeviceModelManager.reset()
        super.onDestroy()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initRecyclerView() {
        dataList = ArrayList()
        // Each RecyclerView gets its own LinearLayoutManager, because one layout manager cannot be
        // attached to two RecyclerViews.
        mBinding.earphoneListView.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        mBinding.listDown.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        mBinding.listUp.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        talkAdapter = FaceToFaceAdapter(mActivity!!, dataList, InitRecyclerViewCallback)
        mBinding.earphoneListView.adapter = talkAdapter
        // The two mirrored adapters differ only in the boolean argument: true for the one in
        // listDown, false for the one in listUp.
        earPhoneAdapter = FaceToFaceMirroredAdapter(mActivity!!, dataList, true)
        phoneAdapter = FaceToFaceMirroredAdapter(mActivity!!, dataList, false)
        mBinding.listDown.adapter = earPhoneAdapter
        mBinding.listUp.adapter = phoneAdapter

        // Every event first cancels the pending flag reset. ACTION_MOVE marks the list as touched
        // and cancels any pending scroll. Any other action schedules the reset in 5 s, and
        // ACTION_UP also schedules a scroll back. For example, drag and lift at t=0: new sentences
        // do not scroll the list until t=5 s, when the flag clears and the list jumps. Returning
        // false leaves normal scrolling to the RecyclerView.
        mBinding.earphoneListView.setOnTouchListener { v, event ->
            var m = event.actionMasked
            handler.removeCallbacks(runnable)
            if (m == MotionEvent.ACTION_MOVE) {
                isToucheRecycleView = true
                handler.removeCallbacks(scrollToBottomRunnable)
            } else {
                handler.postDelayed(runnable, 5000)
                if (m == MotionEvent.ACTION_UP) {
                    handler.postDelayed(scrollToBottomRunnable, 5000)
                }
            }
            return@setOnTouchListener false
        }
        // Same touch scheme as earphoneListView, using isToucheUp, runnableUp and
        // scrollToBottomRunnableUp.
        mBinding.listUp.setOnTouchListener { v, event ->
            var m = event.actionMasked
            handler.removeCallbacks(runnableUp)
            if (m == MotionEvent.ACTION_MOVE) {
                isToucheUp = true
                handler.removeCallbacks(scrollToBottomRunnableUp)
            } else {
                handler.postDelayed(runnableUp, 5000)
                if (m == MotionEvent.ACTION_UP) {
                    handler.postDelayed(scrollToBottomRunnableUp, 5000)
                }
            }
            return@setOnTouchListener false
        }
        // Same touch scheme as earphoneListView, using isToucheDown, runnableDown and
        // scrollToBottomRunnableDown.
        mBinding.listDown.setOnTouchListener { v, event ->
            var m = event.actionMasked
            handler.removeCallbacks(runnableDown)
            if (m == MotionEvent.ACTION_MOVE) {
                isToucheDown = true
                handler.removeCallbacks(scrollToBottomRunnableDown)
            } else {
                handler.postDelayed(runnableDown, 5000)
                if (m == MotionEvent.ACTION_UP) {
                    handler.postDelayed(scrollToBottomRunnableDown, 5000)
                }
            }
            return@setOnTouchListener false
        }


    }

    /**
     * On confirm, stops the conversation record, shows the save dialog at once and closes the page
     * 1000 ms later. Cancel only dismisses the dialog.
     */
    private fun showBackDialog() {
        CommonDialog.Builder("back_hint_dialog")
            .setDialogDescription(R.string.device_settings_realtime_transcription_back)
            .setNegativeText(R.string.cancel).setCanceledOnTouchOutside(true)
            .setPositiveText(R.string.device_settings_fit_detection_dialog_confirm).create()
            .addDialogCallback(object : DialogCallback() {
                override fun onDialogClick(
                    dialogName: String?, dialog: DialogInterface?, which: Int
                ) {
                    super.onDialogClick(dialogName, dialog, which)
                    when (which) {
                        DialogInterface.BUTTON_NEGATIVE -> {
                            dialog?.dismiss()
                        }

                        DialogInterface.BUTTON_POSITIVE -> {
                            dialog?.dismiss()
                            mViewModel.stopConversationRecord(false)
                            handler.post(runShowSaveDialog)
                            handler.postDelayed(runCloseDialogBack, 1000)
                        }
                    }
                }
            }).showIfNeed(childFragmentManager)
    }

    /**
     * Replaces the contents in place instead of assigning a new list, because all three adapters
     * hold this same ArrayList.
     */
    private fun refreshUI(list: List<MessageBean>) {
        dataList.clear()
        dataList.addAll(list)
        notifyList()
    }

    internal fun replaceAudioTransFragment() {
        // Returns when the fragment is detached. It also does nothing when the host is not
        // AudioFaceToFaceTranslateActivity; otherwise the activity receives the record start time.
        if (mActivity == null) {
            return
        }
        (activity as? AudioFaceToFaceTranslateActivity)?.rePlaceFragment(mViewModel.recordStartTime)
    }

    /** The page binding, for the TTS status listener. */
    internal val viewBinding get() = mBinding

    /**
     * Keeps all three adapters on the same index. The scroll runnables read only the index of
     * phoneAdapter.
     */
    internal fun setCurIndex(index: Int) {
        talkAdapter?.curIndex = index
        earPhoneAdapter?.curIndex = index
        phoneAdapter?.curIndex = index
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setListener() {
        super.setListener()
        // ViewUtil.isFastClick drops repeated taps on the list-layout buttons. The face-to-face
        // buttons below use clickWithTrigger instead.
        mBinding.earphoneRecordIv.setOnClickListener {
            if (ViewUtil.isFastClick) return@setOnClickListener
            Logger.i("BaseFragment", "ear record status " + mViewModel.earphoneRecordStatus)
            clickEarphoneRecode()
        }
        mBinding.phoneRecordIv.setOnClickListener {
            if (ViewUtil.isFastClick) return@setOnClickListener
            Logger.i("BaseFragment", "phone record status " + mViewModel.phoneRecordStatus)
            clickPhoneRecode()
        }
        mBinding.ivRecordDown.clickWithTrigger {
            Logger.i("BaseFragment", "face: ear record status " + mViewModel.earphoneRecordStatus)
            clickEarphoneRecode()
        }
        mBinding.ivRecodeUp.clickWithTrigger {
            Logger.i("BaseFragment", "face: phone record status " + mViewModel.phoneRecordStatus)
            clickPhoneRecode()
        }
        // Scaling both axes by -1 turns the face-to-face layout by 180 degrees, and a second tap
        // sets it back to 1. The value is stored in the view model so switchLayout can reapply it.
        mBinding.ivSwitch.setOnClickListener {
            mBinding.faceToFaceLayout.apply {
                val flag = if (scaleX == 1f) {
                    -1f
                } else {
                    1f
                }
                mBinding.faceToFaceLayout.scaleX = flag
                mBinding.faceToFaceLayout.scaleY = flag
                mViewModel.faceToFaceLayoutScale = flag
            }
        }
        mViewModel.dataChanged.observe(viewLifecycleOwner) {
            refreshUI(it)
        }
        // Handles the device's config reply. A config of type 86 that casts to AudioCodecConfig
        // starts earphone recording with its header map. A config of type 68 answers the check
        // started by clickPhoneRecode: if the device is recording, a toast refuses; otherwise the
        // phone status goes to STARTING and phone recording starts. isStartPhoneRecord is cleared
        // in both cases.
        LiveDataBus.get().with("OnDeviceInfoChange", GetDeviceConfigInfo::class.java)
            .observe(viewLifecycleOwner) { value ->
                val codecHeaderConfig: AudioCodecConfig? =
                    value.getConfigByType(86) as? AudioCodecConfig
                codecHeaderConfig?.let { config ->
                    Logger.i(
                        "BaseFragment",
                        "ON_DEVICEINFO_CHANGED AudioCodecHeader " + config.codecHeaderMap["ambient_scene"]
                    )
                    mViewModel.startRecord(config.codecHeaderMap)
                }
                val voiceStatus = value.getConfigByType(68) as? DeviceConfigVoiceStatus
                voiceStatus?.let { status ->
                    Logger.i("BaseFragment", "ON_DEVICEINFO_CHANGED VOICE_STATUS $voiceStatus")
                    if (mViewModel.isStartPhoneRecord) {
                        if (status.isRecording()) {
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.device_settings_audio_start_fail_recording),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            mViewModel.phoneRecordStatus = STARTING
                            mViewModel.startPhoneRecord()
                        }
                        mViewModel.isStartPhoneRecord = false
                    }
                }
                // When a failed reply included type 86, a pending earphone start (STARTING) goes
                // back to IDLE, so the button works again.
                if (!value.isSuccess()) {
                    if (value.getConfigs()?.contains(86) == true) {
                        Logger.e("BaseFragment", "ON_DEVICEINFO_CHANGED GET CODEC HEAD FAIL")
                        if (mViewModel.earphoneRecordStatus == STARTING) {
                            mViewModel.earphoneRecordStatus = IDLE
                        }
                        ToastUtil.showTextToast(getString(R.string.common_set_error))
                    }
                }
            }
        // Observed with the fragment itself as owner rather than viewLifecycleOwner. A real-time
        // start that arrives while no earphone recording is held applies the record type and shows
        // the recording UI. A stop that arrives while recording resets the UI and offers the save
        // dialog, unless a hint is pending.
        LiveDataBus.get().with(
            "OnDeviceStatusChange", DeviceConfigVoiceStatus::class.java
        ).observe(
            this
        ) { voiceConfig ->
            val earStatus = mViewModel.earphoneRecordStatus
            Logger.i(
                "BaseFragment",
                "VOICE_STATUS $voiceConfig earphonestatus = $earStatus"
            )
            if (voiceConfig.isRealTimeRecording()) {
                if (!mViewModel.isAudioRecording) {
                    // mRecordType must be non-null whenever isRealTimeRecording() is true; a null
                    // here throws.
                    mViewModel.updateRecordType(voiceConfig.mRecordType!!)
                    mViewModel.earRecordStarted(voiceConfig.mRecordType!!)
                    showHeadsetRecordingUI()
                    allowTtsPlay = voiceConfig.mRecordType == 3
                    // For any record type other than 3, a toast is posted (the music text for type
                    // 2, the call text otherwise), and both earphone buttons stay unclickable for
                    // 500 ms.
                    if (voiceConfig.mRecordType != 3) {
                        handler.post {
                            Toast.makeText(
                                application, getString(
                                    if (voiceConfig.mRecordType == 2) R.string.device_settings_cannot_record_music
                                    else R.string.device_settings_cannot_record_call
                                ), Toast.LENGTH_SHORT
                            ).show()
                        }

                        mBinding.earphoneRecordIv.isClickable = false
                        mBinding.ivRecordDown.isClickable = false
                        handler.postDelayed({
                            mBinding.earphoneRecordIv.isClickable = true
                            mBinding.ivRecordDown.isClickable = true
                        }, 500)
                    }
                }
            } else {
                if (!mViewModel.isAudioRecording) {
                    return@observe
                }
                showIdleUI()
                mViewModel.earphoneRecordEnd()
                if (mViewModel.isConversationFinish
                    && !showReRecordHint
                    && !showNetworkErrorHint
                ) {
                    showSaveDialog()
                }
            }
        }
        // Only an update for the device whose address matches the view model's device matters. On
        // disconnect it ends any recording and shows the record-again dialog with the disconnect
        // text. For phone recording it also sets showReRecordHint, so the phone-stop event that
        // follows skips the save dialog.
        LiveDataBus.get().with("device_model", DeviceModel::class.java).observe(viewLifecycleOwner) {
            it ?: return@observe // the app posts null while it has no current device
            Logger.e(
                "app_status",
                "LIVEDATA_DEVICE_MODEL ${it.isDeviceConnected} showRe $showReRecordHint"
            )
            if (it.address == mViewModel.deviceModel?.address) {
                mViewModel.deviceModel?.isDeviceConnected = it.isDeviceConnected
                if (!it.isDeviceConnected) {
                    if (mViewModel.isAudioRecording) {
                        mViewModel.earphoneRecordEnd()
                        showIdleUI()
                        mViewModel.stopConversationRecord(false)
                    }
                    if (mViewModel.isPhoneAudioRecording) {
                        showReRecordHint = true
                        mViewModel.stopConversationRecord(false)
                    }
                    showRecordAgainDialog(R.string.device_settings_earphone_disconnect_hint)
                }
            }
        }
        // The posted Boolean is not read here; the state comes from mViewModel.isPhoneRecording()
        // and isPhoneAudioRecording.
        LiveDataBus.get().with("livedata_phone_record", Boolean::class.java)
            .observe(viewLifecycleOwner) { phoneStatus ->
                if (mViewModel.isPhoneRecording()) {
                    showPhoneRecordingUI()
                    mViewModel.phoneRecordStart()
                } else if (mViewModel.isPhoneAudioRecording) {
                    showIdleUI()
                    mViewModel.phoneRecordEnd()
                    // An interruption is already being reported by another dialog, so the save
                    // dialog is not offered.
                    if (showReRecordHint || showNetworkErrorHint) {
                        return@observe
                    }
                    if (mViewModel.isConversationFinish
                        && !showReRecordHint
                        && !showNetworkErrorHint
                    ) {
                        showSaveDialog()
                    }
                }
            }
        mViewModel.timeChanged.observe(viewLifecycleOwner) {
            showTimerText(it)
        }
        // Only a successful save closes the save dialog; the host activity then swaps fragments,
        // using the record start time.
        mViewModel.saveSate.observe(viewLifecycleOwner) {
            if (!it.result) {
                return@observe
            }
            closeSaveDialog { replaceAudioTransFragment() }
        }
        // A failed start closes the page.
        mViewModel.startSuccess.observe(viewLifecycleOwner) {
            if (!it) {
                finish()
            }
        }
        // A failed stop still ends phone recording locally and offers the save dialog.
        mViewModel.stopSuccess.observe(viewLifecycleOwner) {
            if (!it) {
                mViewModel.phoneRecordEnd()
                showSaveDialog()
            }
        }
        // Auto-scrolls only the lists of the visible layout, and skips any list the user touched
        // within the last 5 s.
        mViewModel.sentenceAdded.observe(viewLifecycleOwner) {
            if (mBinding.listLayout.isVisible) {
                if (!isToucheRecycleView) {
                    handler.post(scrollToBottomRunnable)
                }
            } else {
                if (!isToucheUp) {
                    handler.post(scrollToBottomRunnableUp)
                }
                if (!isToucheDown) {
                    handler.post(scrollToBottomRunnableDown)
                }
            }
        }
        // Only the first exception shows the network dialog. It is also skipped when the
        // record-again hint is already pending.
        mViewModel.showExceptionDialog.observe(viewLifecycleOwner) {
            Logger.i("BaseFragment", "observe network exception")
            if (!showReRecordHint && !showNetworkErrorHint) {
                showNetworkErrorHint = true
                showNetworkExceptionDialog()
            }
        }
        // Mutable boolean box that SettingStatusListener keeps and updates across TTS status
        // callbacks.
        val playAudio = Ref.BooleanRef()
        val statusListener = SettingStatusListener(playAudio, this)
        mViewModel.ttsPlayStatus.observe(viewLifecycleOwner) { status -> statusListener(status) }
    }

    /**
     * 耳机录音
     */
    private fun clickEarphoneRecode() {
        // IDLE switches to STARTING before the request, so a second tap while waiting only logs.
        // RECORDING stops the recording. DISABLE, set while the phone is recording, matches no
        // branch and does nothing.
        when (mViewModel.earphoneRecordStatus) {
            IDLE -> {
                mViewModel.earphoneRecordStatus = STARTING
                mViewModel.startRecord()

            }

            RECORDING -> {
                mViewModel.stopRecord()
            }

            STARTING -> {
                Logger.i("BaseFragment", "ear record is STARTING")
            }
        }
    }

    /**
     * 手机录音
     */
    private fun clickPhoneRecode() {
        // IDLE does not start recording directly. It sets isStartPhoneRecord and queries the
        // device's record status. The OnDeviceInfoChange observer then starts phone recording once
        // the reply shows the earphone is not recording.
        when (mViewModel.phoneRecordStatus) {
            IDLE -> {
                mViewModel.isStartPhoneRecord = true
                mViewModel.getRecordStatus()

            }

            RECORDING -> {
                mViewModel.stopPhoneRecord()
            }

            STARTING -> {
                Logger.i("BaseFragment", "phone record is STARTING")
            }
        }

    }

    /**
     * Refreshes only the adapters of the layout that is visible, and scrolls them when a position
     * is given. It returns early until initRecyclerView has set talkAdapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    internal fun notifyList(scrollToPosition: Int? = null) {
        Logger.i("BaseFragment", "1111 $scrollToPosition")
        if (talkAdapter == null) {
            return
        }
        if (mBinding.faceToFaceLayout.isVisible) {
            earPhoneAdapter?.notifyDataSetChanged()
            phoneAdapter?.notifyDataSetChanged()
            scrollToPosition?.let {
                mBinding.listUp.scrollToPosition(it)
                mBinding.listDown.scrollToPosition(it)
            }
        }
        if (mBinding.listLayout.isVisible) {
            talkAdapter?.notifyDataSetChanged()
            scrollToPosition?.let {
                mBinding.earphoneListView.scrollToPosition(it)
            }
        }
    }

    private fun onRestoreInit() {
        // Reapplies the recording UI to a freshly built view. The status lives in the view model,
        // but the image views are new.
        if (mViewModel.isAudioRecording) {
            showHeadsetRecordingUI()
        } else if (mViewModel.isPhoneAudioRecording) {
            showPhoneRecordingUI()
        }
    }

    private fun showTimerText(seconds: Int?) {
    }

    private fun realBack() {
        Logger.i("BaseFragment", "realBack finish")
        finish()
    }

    private fun showLanguageDialog() {
        // Both language LiveData values must already be set, because the !! calls throw on null.
        // Clearing isFirstShowLanguageDialog stops onViewCreated from opening the dialog again.
        val dialog = FaceToFaceTranslationLanguageDialog()
        dialog.setLanguages(mViewModel.originalLanguage.value!!, mViewModel.translateLanguage.value!!)
        dialog.setDialogCallback(object : FaceToFaceTranslationLanguageDialog.DialogCallback {
            override fun onCancel() {

            }

            override fun onComplete(inLang: LanguageEntity, outLang: LanguageEntity) {
                mViewModel.updateLanguage(inLang, outLang)
            }
        })
        dialog.show(childFragmentManager)
        mViewModel.isFirstShowLanguageDialog = false
    }

    private fun showPhoneRecordingUI() {
        // Each source has two buttons, one per layout, so both pairs of icons are switched.
        // Setting the earphone status to DISABLE makes earphone taps do nothing until showIdleUI
        // runs.
        mViewModel.phoneRecordStatus = RECORDING
        mViewModel.earphoneRecordStatus = DISABLE
        mBinding.phoneRecordIv.setImageResource(R.drawable.device_settings_icon_face_to_face_stop_record)
        mBinding.ivRecodeUp.setImageResource(R.drawable.device_settings_icon_face_to_face_stop_record)
        mBinding.earphoneRecordIv.setImageResource(R.drawable.device_settings_icon_face_to_face_record_disable)
        mBinding.ivRecordDown.setImageResource(R.drawable.device_settings_icon_face_to_face_record_disable)
    }

    private fun showHeadsetRecordingUI() {
        // Mirror of showPhoneRecordingUI: the earphone is recording and the phone buttons become
        // no-ops.
        mViewModel.earphoneRecordStatus = RECORDING
        mViewModel.phoneRecordStatus = DISABLE
        mBinding.earphoneRecordIv.setImageResource(R.drawable.device_settings_icon_face_to_face_stop_record)
        mBinding.ivRecordDown.setImageResource(R.drawable.device_settings_icon_face_to_face_stop_record)
        mBinding.phoneRecordIv.setImageResource(R.drawable.device_settings_icon_face_to_face_record_disable)
        mBinding.ivRecodeUp.setImageResource(R.drawable.device_settings_icon_face_to_face_record_disable)
    }

    private fun showIdleUI() {
        // Returns both sources to IDLE, so either button can start a new recording.
        mViewModel.phoneRecordStatus = IDLE
        mViewModel.earphoneRecordStatus = IDLE
        mBinding.earphoneRecordIv.setImageResource(R.drawable.device_settings_icon_face_to_face_record)
        mBinding.ivRecordDown.setImageResource(R.drawable.device_settings_icon_face_to_face_record)
        mBinding.phoneRecordIv.setImageResource(R.drawable.device_settings_icon_face_to_face_record)
        mBinding.ivRecodeUp.setImageResource(R.drawable.device_settings_icon_face_to_face_record)

    }

    /**
     * Watches the process lifecycle. On stop it records the time and attaches forever observers,
     * because LiveData does not deliver to the view-owned observers while the page is stopped.
     * Those observers only set showReRecordHint. On start it shows the record-again dialog if an
     * interruption was flagged, then detaches them.
     */
    private val appStatusObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            Logger.i("app_status", "on start  $isBackground, $showReRecordHint")
            if (isBackground && showReRecordHint) {
                showRecordAgainDialog()
            }
            isBackground = false
            removeForeverObservers()
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            Logger.i("app_status", "on stop")
            isBackground = true
            backgroundStartTime = System.currentTimeMillis()
            LiveDataBus.get()
                .with("OnDeviceStatusChange", DeviceConfigVoiceStatus::class.java)
                .observeForever(deviceStatusObserver)
            LiveDataBus.get()
                .with("device_model", DeviceModel::class.java)
                .observeForever(deviceModelObserver)
            LiveDataBus.get()
                .with("livedata_phone_record", Boolean::class.java)
                .observeForever(phoneStatusObserver)
            mViewModel.showExceptionDialog.observeForever(socketDisConnectObserver)
        }
    }

    private val socketDisConnectObserver = Observer<Long> {
        // The event value is a time in millis. For example, if the app went to the background at
        // 1000 and an event carries 900, the event is ignored; an event carrying 1200 flags a
        // re-record and stops the conversation.
        if (it < backgroundStartTime) {
            return@Observer
        }
        showReRecordHint = true
        mViewModel.stopConversationRecord(false)
        Logger.i("app_status", "in background websocket disconnect $showReRecordHint ")
    }

    private val deviceStatusObserver = Observer<DeviceConfigVoiceStatus> {
        // Flags a re-record when the device stopped real-time recording during an earphone
        // recording that was not stopped manually. A stop that the view model marked as a timeout
        // is not flagged.
        if (!it.isRealTimeRecording() && mViewModel.isAudioRecording && !isManualStop) {
            Logger.i("app_status", "在后台时停止录音了")
            if (!mViewModel.isTimeoutStop) {
                showReRecordHint = true
            }
        }
    }
    private val deviceModelObserver = Observer<DeviceModel> {
        // Flags a re-record only when the matching device disconnects during an earphone
        // recording, and keeps the connection state in the view model up to date.
        it ?: return@Observer // the app posts null while it has no current device
        if (it.address != mViewModel.deviceModel?.address) return@Observer
        mViewModel.deviceModel?.isDeviceConnected = it.isDeviceConnected
        if (!it.isDeviceConnected && mViewModel.isAudioRecording) {
            Logger.i("app_status", "在后台时蓝牙断开了")
            showReRecordHint = true
        }
    }

    private val phoneStatusObserver = Observer<Boolean> {
        // Flags a re-record when phone recording stopped in the background without a manual stop.
        if (!it && mViewModel.isPhoneAudioRecording && !isManualStop) {
            Logger.i("app_status", "在后台时手机停止录音了")
            showReRecordHint = true
        }
    }

    private fun showRecordingUi() {
    }

    private fun showRecordAgainDialog(resId: Int = R.string.device_settings_record_again) {
        // Cannot be dismissed by touch, back or cancel, and offers only the positive button. That
        // button stops the conversation and runs the same save-then-close sequence as the back
        // dialog.
        CommonDialog.Builder("record_again_dialog")
            .setDialogDescription(resId)
            .setCanceledOnTouchOutside(false)
            .setCanceledOnBackPressed(false)
            .setCancelable(false)
            .setPositiveText(R.string.common_know)
            .create().addDialogCallback(object : DialogCallback() {
                override fun onDialogClick(
                    dialogName: String?, dialog: DialogInterface?, which: Int
                ) {
                    super.onDialogClick(dialogName, dialog, which)
                    when (which) {
                        DialogInterface.BUTTON_NEGATIVE -> {
                            dialog?.dismiss()
                        }

                        DialogInterface.BUTTON_POSITIVE -> {
                            dialog?.dismiss()
                            mViewModel.stopConversationRecord(false)
                            handler.post(runShowSaveDialog)
                            handler.postDelayed(runCloseDialogBack, 1000)
                        }
                    }
                }
            }).showIfNeed(childFragmentManager)
    }

    private fun showRecordStopUi() {
    }

    private fun showSaveDialog() {
        // Returns on every call after the first, because isShowSaveDialog is never cleared.
        if (isShowSaveDialog) {
            return
        }
        isShowSaveDialog = true
        saveDialog = TranslationSaveDialog(requireContext())
        saveDialog!!.show(childFragmentManager)
        Logger.i("realtime_trans_text", "showSaveDialog")
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initTitleView runs before initRecyclerView. It also restores the recording UI and
        // applies the stored layout. The language dialog opens only on the first view creation.
        super.onViewCreated(view, savedInstanceState)
        setTitle("")
        initTitleView()
        initRecyclerView()
        if (mViewModel.isFirstShowLanguageDialog) {
            showLanguageDialog()
        }
    }

    private fun initTitleView() {
        // Inflates a custom title without a parent, fills the action bar with it, and removes the
        // ActionBarView padding when that is its parent.
        titleBinding = DeviceSettingsLayoutTitleFaceToFaceFragmentBinding.inflate(layoutInflater, null, false)
        titleBinding.root.layoutParams = ActionBar.LayoutParams(
            ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT
        )
        setCustomView(titleBinding.root)
        if (titleBinding.root.parent is ActionBarView) {
            (titleBinding.root.parent as ActionBarView).setPadding(0, 0, 0, 0)
        }

        // Without a valid record the page finishes at once; otherwise the user must first confirm
        // in the back dialog.
        titleBinding.backTv.setOnClickListener {
            if (!mViewModel.isValidRecord()) {
                finish()
                return@setOnClickListener
            }
            showBackDialog()
        }
        // Opens the settings dialog with the current layout and speed positions.
        // TitleDialogCallback receives the choices.
        titleBinding.imgSetting.setOnClickListener {
            val dialog = FaceToFaceSettingDialog()
            dialog.setItemSelectedPosition(
                mViewModel.currentLayoutPosition, currentEarphoneSpeedPosition, currentPhoneSpeedPosition
            )
            dialog.setDialogCallback(TitleDialogCallback(this))
            dialog.show(childFragmentManager)
        }
        // Each language is shown in three places: the title, the list layout and the face-to-face
        // layout.
        mViewModel.originalLanguage.observe(viewLifecycleOwner) {
            titleBinding.originalTv.text = it.name
            mBinding.tvEarphoneTalkLanguage.text = it.name
            mBinding.tvLanguageDown.text = it.name
        }
        mViewModel.translateLanguage.observe(viewLifecycleOwner) {
            titleBinding.translationTv.text = it.name
            mBinding.tvPhoneTalkLanguage.text = it.name
            mBinding.tvLanguageUp.text = it.name
        }
        // Both auto-play preferences default to true, and a null result is also treated as true.
        var autoPlay = TranslatePreference.getTranslateValue("SP_FACE_TO_FACE_PHONE_AUTO_PLAY", true)
        mViewModel.switchPhoneTts(autoPlay ?: true)
        autoPlay = TranslatePreference.getTranslateValue("SP_FACE_TO_FACE_EARPHONE_AUTO_PLAY", true)
        mViewModel.switchEarphoneTts(autoPlay ?: true)
        onRestoreInit()
        switchLayout()
    }

    /**
     * Clears the touch flags of the layout being shown so auto-scroll resumes at once, and
     * reapplies the stored flip scale. It then refreshes the visible lists and passes the current
     * data size as the scroll position.
     */
    internal fun switchLayout() {
        when (mViewModel.currentLayoutPosition) {
            LIST_LAYOUT -> {
                mBinding.listLayout.visible()
                mBinding.faceToFaceLayout.gone()
                isToucheRecycleView = false
            }

            FACE_TO_FACE_LAYOUT -> {
                mBinding.listLayout.gone()
                mBinding.faceToFaceLayout.visible()
                isToucheUp = false
                isToucheDown = false
                mBinding.faceToFaceLayout.scaleX = mViewModel.faceToFaceLayoutScale
                mBinding.faceToFaceLayout.scaleY = mViewModel.faceToFaceLayoutScale
            }
        }
        notifyList(mViewModel.dataChanged.value?.size)
    }

    override fun onBackPressed(): Boolean {
        // Returning false leaves the back press to default handling when there is no valid record.
        // Returning true consumes it and shows the confirmation dialog.
        if (!mViewModel.isValidRecord()) {
            return false
        }
        showBackDialog()
        return true
    }

    private fun showNetworkExceptionDialog() {
        // The dialog is built once and reused for the life of the fragment.
        if (networkExceptionDialog == null) {
            networkExceptionDialog =
                CommonDialog.Builder("no_network_dialog")
                    .setDialogDescription(R.string.device_settings_realtime_no_network)
                    .setCanceledOnTouchOutside(false)
                    .setCanceledOnBackPressed(false)
                    .setCancelable(false)
                    .setPositiveText(R.string.common_know).create()
        }
        // Runs on every call, even when the dialog is already showing.
        mViewModel.stopConversationRecord(false)
        if (networkExceptionDialog?.isShowing == true) {
            return
        }
        networkExceptionDialog?.addDialogCallback<CommonDialog<*>>(object : DialogCallback() {
            override fun onDialogClick(
                dialogName: String?, dialog: DialogInterface?, which: Int
            ) {
                super.onDialogClick(dialogName, dialog, which)
                when (which) {
                    DialogInterface.BUTTON_NEGATIVE -> {
                        isManualStop = false
                        dialog?.dismiss()
                    }

                    // Posts recordStartTime on the refresh_data bus key before the page finishes.
                    DialogInterface.BUTTON_POSITIVE -> {
                        dialog?.dismiss()
                        LiveDataBus.get()
                            .with("refresh_data")
                            .setValue(mViewModel.recordStartTime)
                        realBack()
                    }
                }
            }
        })
        Logger.i("app_status", "network disconnect show dialog")
        networkExceptionDialog?.showIfNeed(childFragmentManager)
    }

}
