/*
 * Runs a live transcription and translation screen: it starts recording through the view model,
 * then shows the recognised talk in two RecyclerViews that share one list. It listens to device
 * voice status, device connection, network and save events, and turns them into dialogs, a save
 * flow or closing the page. Two flags, showReRecordHint and showNetworkErrorHint, decide which of
 * those paths may run, so that only one interruption message appears. While the whole app is in
 * the background, observers attached with observeForever only set these flags, and the
 * record-again dialog appears when the app returns to the foreground.
 */
package com.mi.earphone.settings.ui.voicetranslation.realtime

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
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
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentAudioRealtimeTranslateBinding
import com.mi.earphone.settings.databinding.DeviceSettingsLayoutTitleTranslateFragmentBinding
import com.mi.earphone.settings.model.LanguageEntity
import com.mi.earphone.settings.translate.TranslationLanguageDialog
import com.mi.earphone.settings.ui.voicetranslation.BaseTalkAdapter
import com.mi.earphone.settings.ui.voicetranslation.DeviceModelManager
import com.mi.earphone.settings.ui.voicetranslation.MeetingBean
import com.mi.earphone.settings.ui.voicetranslation.RealtimeTalkAdapter
import com.mi.earphone.settings.ui.voicetranslation.RealtimeTranslateAdapter
import com.mi.earphone.settings.ui.voicetranslation.TalkBean
import com.mi.earphone.settings.ui.voicetranslation.scrollToBottom
import com.mi.earphone.settings.ui.voicetranslation.ui.TranslationSaveDialog
import com.xiaomi.fitness.baseui.common.FragmentParams
import com.xiaomi.fitness.baseui.dialog.DialogCallback
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.view.BaseBindingFragment
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.extensions.registerConnectChangeListener
import com.xiaomi.fitness.common.extensions.unregisterConnectChangeListener
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ToastUtil
import miuix.appcompat.internal.app.widget.ActionBarView
import app.fragment.PageNavigator

/**
 * onCreate registers the view model callbacks, the player and the listeners; onViewCreated builds
 * the title and lists and then starts recording; setListener attaches the view-bound observers.
 * refreshUI needs dataList, so initRecyclerView must run before any dataChanged value is
 * delivered.
 */
class AudioRealtimeTranslateFragment : BaseBindingFragment<AudioRealtimeTranslateVM,
        DeviceSettingsFragmentAudioRealtimeTranslateBinding>(R.layout.device_settings_fragment_audio_realtime_translate) {


    /**
     * Inflated in initTitleView and placed in the action bar; it is lateinit, so it must not be
     * touched before that call.
     */
    private lateinit var titleBinding: DeviceSettingsLayoutTitleTranslateFragmentBinding
    /**
     * Stays null until showSaveDialog creates it; closeSaveDialog handles the null case.
     */
    private var saveDialog: TranslationSaveDialog? = null

    /**
     * When a save dialog exists, the callback is handed to its dismiss; when saveDialog is null it
     * runs at once, so the saveFinish path still reaches its toast and navigation.
     */
    private fun closeSaveDialog(onDismiss: () -> Unit) {
        saveDialog?.dismiss(onDismiss) ?: onDismiss()
    }

    /**
     * Both adapters receive the same dataList instance, so refreshUI changes it once and then only
     * has to notify each adapter.
     */
    private fun initRecyclerView() {
        dataList = ArrayList<TalkBean>()
        val manager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        mBinding.originalListView.layoutManager = manager
        // mActivity!! throws if the fragment is not attached; the item click callback does
        // nothing.
        talkAdapter = RealtimeTalkAdapter(mActivity!!, dataList, { _, _, _ ->

        })
        mBinding.originalListView.adapter = talkAdapter


        // While the user drags the list, auto-scrolling pauses; it resumes 5 s after the touch ends
        mBinding.originalListView.setOnTouchListener { _, event ->
            handler.removeCallbacks(runnable)
            // Every event first cancels the pending flag reset. A MOVE also cancels any pending
            // scroll. Any other event (DOWN, UP, CANCEL) schedules the reset 5000 ms later, and UP
            // also schedules a scroll. Example: a drag released at time t clears the flag and
            // scrolls to the bottom at t+5 s, unless a new touch cancels both first.
            val isToucheRV = event.actionMasked == MotionEvent.ACTION_MOVE
            if (isToucheRV) {
                isToucheRecycleView = isToucheRV
                handler.removeCallbacks(scrollToBottomRunnable)
            } else {
                handler.postDelayed(runnable, 5000)
                if (event.actionMasked == MotionEvent.ACTION_UP) {
                    handler.postDelayed(scrollToBottomRunnable, 5000)
                }
            }
            // Returning false leaves the event to the RecyclerView, so normal scrolling keeps
            // working.
            false
        }

        val translationManager =
            LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        mBinding.translationListView.layoutManager = translationManager
        translateAdapter = RealtimeTranslateAdapter(dataList, { _, _, _ ->

        })
        mBinding.translationListView.adapter = translateAdapter

        // Same pause-and-resume logic for the translation list, with its own flag and runnables,
        // so touching one list does not stop the other from following new sentences.
        mBinding.translationListView.setOnTouchListener { _, event ->
            handler.removeCallbacks(translationRunnable)
            val isToucheRV = event.actionMasked == MotionEvent.ACTION_MOVE
            if (isToucheRV) {
                isToucheTranslationRecycleView = isToucheRV
                handler.removeCallbacks(translationScrollToBottomRunnable)
            } else {
                handler.postDelayed(translationRunnable, 5000)
                if (event.actionMasked == MotionEvent.ACTION_UP) {
                    handler.postDelayed(translationScrollToBottomRunnable, 5000)
                }
            }
            false
        }

        Logger.i("BaseFragment", "current tts ${mViewModel.playTts}")
        // The icon starts from the view model's current TTS state. The device status observer may
        // change it later.
        mBinding.ttsIv.isSelected = mViewModel.playTts
        // When allowTtsPlay is false, a toast appears and nothing changes. Otherwise the icon's
        // selected state flips and the new value goes to switchTts, so the icon and the view model
        // stay in step.
        mBinding.ttsDelegate.setOnClickListener {
            if (!allowTtsPlay) {
                ToastUtil.showToast(R.string.device_settings_not_support_tts)
                return@setOnClickListener
            }
            mBinding.ttsIv.isSelected = !mBinding.ttsIv.isSelected
            mViewModel.switchTts(mBinding.ttsIv.isSelected)
        }
    }


    /**
     * Puts a custom title view into the action bar. If its parent is the miuix ActionBarView, that
     * parent's padding is set to zero so the title fills the bar.
     */
    private fun initTitleView() {
        titleBinding =
            DeviceSettingsLayoutTitleTranslateFragmentBinding
                .inflate(layoutInflater, null, false)
        titleBinding.root.layoutParams =
            ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT
            )
        setCustomView(titleBinding.root)
        if (titleBinding.root.parent is ActionBarView) {
            (titleBinding.root.parent as ActionBarView).setPadding(0, 0, 0, 0)
        }
        titleBinding.backTv.setOnClickListener {
            showBackDialog()
        }
        // Both language areas open the same language dialog with the current pair of languages.
        titleBinding.originalLayout.setOnClickListener {
            showLanguageDialog(0)
        }
        titleBinding.translationLayout.setOnClickListener {
            showLanguageDialog(1)
        }
        // Only asks the view model to stop. The save dialog appears later, when the device status
        // or stopSuccess observers report the end of recording.
        titleBinding.finishTv.setOnClickListener {
            mViewModel.stopRecord()
        }

        val originalLanguage = mViewModel.originalLanguage
        // Bound to viewLifecycleOwner, so the title text follows language changes only while the
        // view exists.
        originalLanguage.observe(viewLifecycleOwner) {
            titleBinding.originalTv.text = it.name
        }
        val translateLanguage = mViewModel.translateLanguage
        translateLanguage.observe(viewLifecycleOwner) {
            titleBinding.translationTv.text = it.name
        }


    }


    /**
     * Posted 5 s after a non-move touch event, so new sentences may again scroll the original
     * list.
     */
    val runnable: Runnable = Runnable {
        isToucheRecycleView = false
    }

    val translationRunnable: Runnable = Runnable {
        isToucheTranslationRecycleView = false
    }

    /**
     * Posted right after a new sentence when the list is not being dragged, and 5 s after the user
     * lifts a finger.
     */
    val scrollToBottomRunnable = Runnable {
        this.mBinding.originalListView.scrollToBottom()
    }
    val translationScrollToBottomRunnable = Runnable {
        this.mBinding.translationListView.scrollToBottom()
    }

    /**
     * Only logs the network state. It is registered in onCreate and unregistered in onDestroy.
     */
    val mNetworkListener: (Boolean) -> Unit = { isNetworkConnected ->
        Logger.i("BaseFragment", "network change " + isNetworkConnected)
    }

    /**
     * Uses the main looper, so every posted runnable touches views on the UI thread. onDestroy
     * drops everything still queued on it.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Holds the talk items plus one empty trailer item at the end; both adapters read it.
     */
    private lateinit var dataList: ArrayList<TalkBean>
    private var talkAdapter: BaseTalkAdapter? = null
    private var translateAdapter: BaseTalkAdapter? = null
    /**
     * Lets showSaveDialog open only one save dialog; nothing in this class sets it back to false.
     */
    private var isShowSaveDialog: Boolean = false
    /**
     * Set by appStatusObserver; true between the process stopping and starting again.
     */
    private var isBackground = false
    private var isToucheRecycleView = false
    private var isToucheTranslationRecycleView = false
    /**
     * When true, a finished save closes the page; when false, it swaps in the next fragment.
     */
    private var needBack = false

    /**
     * Guards showRecordAgainDialog; once set, it is never cleared here, so that dialog appears at
     * most once per fragment instance.
     */
    private var showRecordAgainDialog = false
    /**
     * Set once the network exception dialog is triggered. Together with showReRecordHint it
     * suppresses the save dialog, the disconnect dialog and further network dialogs.
     */
    private var showNetworkErrorHint = false
    /**
     * Set by the background observers when recording is interrupted. It is cleared after the user
     * taps a button in the record-again dialog.
     */
    private var showReRecordHint = false
    /**
     * Updated from the device's record type; when false, the TTS button only shows a toast.
     */
    private var allowTtsPlay = true
    /**
     * Built once and reused by showNetworkExceptionDialog.
     */
    private var networkExceptionDialog: CommonDialog<*>? = null


    /**
     * The isFirstSelect check means recording starts only the first time, not again when the view
     * is recreated on the retained instance.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleBackground(R.color.page_bg)
        initTitleView()
        initRecyclerView()
        if (mViewModel.isFirstSelect) {
            mViewModel.startRecord()
            mViewModel.isFirstSelect = false
        }
    }

    private fun realBack() {
        this.finish()
    }

    /**
     * Does nothing when the fragment is detached or the host is not an
     * AudioRealtimeTranslateActivity. Otherwise the host replaces this fragment, given the
     * recording start time.
     */
    internal fun replaceAudioTransFragment() {
        if (mActivity == null) {
            return
        }
        (activity as? AudioRealtimeTranslateActivity)?.rePlaceFragment(
            mViewModel.recordStartTime
        )
    }

    /**
     * The positive button stops recording before closing the page. The negative button only
     * dismisses, and recording goes on.
     */
    private fun showBackDialog() {
        val backBuilder = CommonDialog.Builder("back_hint_dialog")
            .setDialogDescription(R.string.device_settings_realtime_transcription_back)
            .setNegativeText(R.string.cancel)
            .setCanceledOnTouchOutside(true)
            .setPositiveText(R.string.device_settings_fit_detection_dialog_confirm)
        val backDialog = backBuilder.create()
        backDialog.addDialogCallback(object : DialogCallback() {
            override fun onDialogClick(
                dialogName: String?,
                dialog: DialogInterface?,
                which: Int
            ) {
                super.onDialogClick(dialogName, dialog, which)
                when (which) {

                    DialogInterface.BUTTON_POSITIVE -> {
                        dialog?.dismiss()
                        mViewModel.stopRecord()
                        realBack()
                    }
                    DialogInterface.BUTTON_NEGATIVE -> {
                        dialog?.dismiss()
                    }
                }
            }

        })
        backDialog.showIfNeed(this.childFragmentManager)
    }

    /**
     * Both languages are read with !!, so this throws if either LiveData has no value yet. Only
     * onComplete changes anything; cancel keeps the current pair.
     */
    private fun showLanguageDialog(type: Int = 0) {
        val dialog = TranslationLanguageDialog()
        val originalLanguage = mViewModel.originalLanguage.value!!
        val translateLanguage = mViewModel.translateLanguage.value!!
        dialog.setLanguages(originalLanguage, translateLanguage)
        dialog.setDialogCallback(object : TranslationLanguageDialog.DialogCallback {
            override fun onCancel() {
            }

            override fun onComplete(
                inLang: LanguageEntity,
                outLang: LanguageEntity
            ) {
                mViewModel.updateLanguage(inLang, outLang)
            }
        })
        dialog.show(childFragmentManager)
    }

    private fun showNetworkExceptionDialog() {

        // The dialog is created lazily on the first call and kept for later calls.
        if (networkExceptionDialog == null) {
            val backBuilder = CommonDialog.Builder("no_network_dialog")
                .setDialogDescription(R.string.device_settings_realtime_no_network)
                .setCanceledOnTouchOutside(false)
                .setCanceledOnBackPressed(false)
                .setCancelable(false)
                .setPositiveText(R.string.common_know)
            networkExceptionDialog = backBuilder.create()
        }
        // Recording is stopped with false on every call, even when the dialog is already showing
        // and the method returns right after.
        mViewModel.stopRecord(false)
        if (networkExceptionDialog?.isShowing == true) {
            return
        }

        networkExceptionDialog?.addDialogCallback<CommonDialog<*>>(object : DialogCallback() {
            override fun onDialogClick(
                dialogName: String?,
                dialog: DialogInterface?,
                which: Int
            ) {
                super.onDialogClick(dialogName, dialog, which)
                when (which) {

                    DialogInterface.BUTTON_POSITIVE -> {
                        dialog?.dismiss()
                        // Posts the recording start time on the "refresh_data" bus before closing
                        // the page.
                        LiveDataBus.get().with("refresh_data")
                            .setValue(mViewModel.recordStartTime)
                        realBack()
                    }
                    DialogInterface.BUTTON_NEGATIVE -> {
                        dialog?.dismiss()
                    }
                }
            }

        })
        Logger.i("app_status", "network disconnect show dialog")
        networkExceptionDialog?.showIfNeed(this.childFragmentManager)


    }

    /**
     * resId defaults to the generic record-again text; the disconnect path passes the
     * earphone-disconnect text instead. The positive button closes the page.
     */
    private fun showRecordAgainDialog(resId: Int = R.string.device_settings_record_again) {
        if (showRecordAgainDialog) {
            return
        }
        showRecordAgainDialog = true
        val backBuilder = CommonDialog.Builder("record_again_dialog")
            .setDialogDescription(resId)
            .setCanceledOnTouchOutside(false)
            .setCanceledOnBackPressed(false)
            .setCancelable(false)
            .setPositiveText(R.string.common_know)
        val backDialog = backBuilder.create()
        backDialog.addDialogCallback(object : DialogCallback() {
            override fun onDialogClick(
                dialogName: String?,
                dialog: DialogInterface?,
                which: Int
            ) {
                super.onDialogClick(dialogName, dialog, which)
                when (which) {

                    DialogInterface.BUTTON_POSITIVE -> {
                        dialog?.dismiss()
                        realBack()
                    }
                    DialogInterface.BUTTON_NEGATIVE -> {
                        dialog?.dismiss()
                    }
                }

                // Runs after either button, so a later interruption can set the hint again.
                showReRecordHint = false
            }
        })
        backDialog.showIfNeed(this.childFragmentManager)
    }

    /**
     * The isShowSaveDialog guard keeps repeated end-of-recording signals, from device status and
     * from stopSuccess, from stacking dialogs. The instance is kept so closeSaveDialog can dismiss
     * it.
     */
    private fun showSaveDialog() {
        if (isShowSaveDialog) {
            return
        }
        isShowSaveDialog = true
        saveDialog = TranslationSaveDialog(requireContext())
        saveDialog!!.show(childFragmentManager)
        Logger.i("realtime_trans_text", "showSaveDialog")
    }

    /**
     * A null time leaves the label unchanged; formatting is done by the view model.
     */
    private fun showTimerText(time: Int?) {
        if (time != null) {
            mBinding.timeView.text = mViewModel.timeToString(time)
        }
    }


    companion object {
        /**
         * Opens this fragment through PageNavigator, giving only the fragment class as a
         * parameter.
         */
        fun start(context: Context) {
            val param =
                FragmentParams.Builder()
                    .setFragmentClass(AudioRealtimeTranslateFragment::class.java)
                    .build()
            PageNavigator.getInstance().startFragment(context, param)
        }
    }

    /**
     * A null bean is ignored. Otherwise dataList is rebuilt from talkList, and both adapters get
     * the same current position. Example: 3 talk items, the last one with 2 messages: dataList has
     * 4 entries, the position index is 4-2=2 (the last real item) and the message index is 2-1=1.
     */
    fun refreshUI(messageBean: MeetingBean?) {
        if (messageBean != null) {
            val talkList = messageBean.talkList
            dataList.clear()
            // The list is cleared before this check, so an empty talk list leaves both lists
            // empty, with no trailer; both adapters are still notified.
            if (talkList.isEmpty()) {
                talkAdapter?.notifyDataSetChanged()
                translateAdapter?.notifyDataSetChanged()
                return
            }
            dataList.addAll(talkList)
            // Empty trailing item at the end of the list
            dataList.add(TalkBean(-1, ""))
            talkAdapter?.setCurrentPositionIndex(
                dataList.size - 2,
                if (dataList.size > 1) dataList[dataList.size - 2].msgList.size - 1 else -1
            )
            talkAdapter?.notifyDataSetChanged()
            translateAdapter?.setCurrentPositionIndex(
                dataList.size - 2,
                if (dataList.size > 1) dataList[dataList.size - 2].msgList.size - 1 else -1
            )
            translateAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Returning true consumes the back press, so leaving always goes through the confirmation
     * dialog.
     */
    override fun onBackPressed(): Boolean {
        showBackDialog()
        return true
    }


    /**
     * retainInstance keeps this instance across configuration changes, so onCreate and onDestroy
     * run once per session while the view may be rebuilt. The process-lifecycle observer and the
     * network listener added here are removed in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        ProcessLifecycleOwner.get().lifecycle.addObserver(appStatusObserver)
        mViewModel.registerCallBack()
        mViewModel.preparePlayer()
        registerConnectChangeListener(mNetworkListener)
    }

    // Removes the observers that onStop attaches with observeForever.
    private fun removeForeverObservers() {
        LiveDataBus.get().with(
            "OnDeviceStatusChange",
            DeviceConfigVoiceStatus::class.java
        )
            .removeObserver(deviceStatusObserver)

        LiveDataBus.get().with("device_model", DeviceModel::class.java)
            .removeObserver(deviceModelObserver)

        mViewModel.showExceptionDialog.removeObserver(socketDisConnectObserver)
    }

    /**
     * Also removes the forever observers, in case the fragment is destroyed while the app is in
     * the background and appStatusObserver's onStart never ran. Queued handler work is dropped so
     * that no runnable touches mBinding afterwards.
     */
    override fun onDestroy() {
        unregisterConnectChangeListener(mNetworkListener)
        handler.removeCallbacksAndMessages(null)
        ProcessLifecycleOwner.get().lifecycle.removeObserver(appStatusObserver)
        removeForeverObservers()
        DeviceModelManager.reset()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onStop() {
        super.onStop()
        // Stores whether recording was running when this fragment stopped.
        mViewModel.lastRecordStatus = mViewModel.isAudioRecording
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun setListener() {
        super.setListener()
        // All observers below use viewLifecycleOwner, so they receive values only while the view
        // is started. In the background, the forever observers attached in appStatusObserver take
        // over.
        mViewModel.dataChanged.observe(viewLifecycleOwner) { messageBean ->
            refreshUI(messageBean)
        }

        LiveDataBus.get().with(
            "OnDeviceInfoChange",
            GetDeviceConfigInfo::class.java
        )
            .observe(viewLifecycleOwner) { getDeviceConfigInfo: GetDeviceConfigInfo ->
                val audioCodecConfig =
                    getDeviceConfigInfo.getConfigByType(86) as? AudioCodecConfig

                if (audioCodecConfig != null) {
                    Logger.i(
                        "BaseFragment",
                        "ON_DEVICEINFO_CHANGED AudioCodecHeader " + audioCodecConfig.codecHeaderMap["ambient_scene"]
                    )
                    mViewModel.startRecord(audioCodecConfig.codecHeaderMap)
                }
                // The error toast appears only when the response is not successful and its config
                // list contains 86. A success, or a response that does not list 86, returns
                // silently. Recording may already have started above in either case.
                if (getDeviceConfigInfo.isSuccess() || getDeviceConfigInfo.getConfigs()?.contains(
                        86
                    ) != true
                ) {
                    return@observe
                }
                Logger.e("BaseFragment", "ON_DEVICEINFO_CHANGED GET CODEC HEAD FAIL")
                ToastUtil.showToastText(getString(R.string.common_set_error))
            }

        LiveDataBus.get().with(
            "OnDeviceStatusChange",
            DeviceConfigVoiceStatus::class.java
        )
            .observe(viewLifecycleOwner) { deviceConfigVoiceStatus: DeviceConfigVoiceStatus ->
                Logger.i("BaseFragment", "VOICE_STATUS $deviceConfigVoiceStatus")
                // A device report of real-time recording while the view model is not recording is
                // taken as a recording started from the device. The view model, the timer and the
                // TTS state are then synced from the report. mRecordType!! throws if the type is
                // missing, and a missing time counts as 0.
                if (deviceConfigVoiceStatus.isRealTimeRecording()) {
                    if (!mViewModel.isAudioRecording) {
                        ToastUtil.showToast(R.string.device_settings_record_foreground_hint)
                        val recordType = deviceConfigVoiceStatus.mRecordType!!
                        mViewModel.updateRecordType(recordType)

                        mViewModel.recordStarted(recordType)
                        mViewModel.isAudioRecording = true
                        mViewModel.recordTime = deviceConfigVoiceStatus.mRecordTime ?: 0
                        showTimerText(deviceConfigVoiceStatus.mRecordTime ?: 0)
                        // TTS is selected and allowed only when the record type equals 3; any
                        // other type turns TTS off and blocks the button.
                        mBinding.ttsIv.isSelected = deviceConfigVoiceStatus.mRecordType == 3
                        mViewModel.switchTts(mBinding.ttsIv.isSelected)
                        allowTtsPlay = deviceConfigVoiceStatus.mRecordType == 3
                    }
                } else {
                    // The recording is ended normally only when no interruption hint is set, and
                    // only then does the save dialog open.
                    mViewModel.recordEnd(!(showReRecordHint || showNetworkErrorHint))
                    if (!showReRecordHint && !showNetworkErrorHint) {
                        showSaveDialog()
                    }
                }
            }

        LiveDataBus.get().with("device_model", DeviceModel::class.java)
            .observe(viewLifecycleOwner) { deviceModel: DeviceModel ->

                Logger.e(
                    "app_status",
                    "LIVEDATA_DEVICE_MODEL ${deviceModel.isDeviceConnected} showRe $showReRecordHint"
                )
                // Reports for other devices are ignored. A disconnect of the current device ends
                // recording with false and shows the disconnect dialog, unless an interruption
                // message is already pending.
                if (deviceModel.address == mViewModel.deviceModel?.address) {
                    mViewModel.deviceModel?.isDeviceConnected = deviceModel.isDeviceConnected
                    if (!deviceModel.isDeviceConnected) {
                        mViewModel.recordEnd(false)
                        if (!showReRecordHint && !showNetworkErrorHint) {
                            showRecordAgainDialog(R.string.device_settings_earphone_disconnect_hint)
                        }
                    }
                }

            }

        mViewModel.timeChanged.observe(viewLifecycleOwner) {
            showTimerText(it)
        }
        mViewModel.saveFinish.observe(viewLifecycleOwner) {
            // Navigation waits for the save dialog to close: the page finishes when needBack is
            // true, otherwise the next fragment replaces this one.
            closeSaveDialog {
                ToastUtil.showToast(R.string.device_settings_audio_save_success)
                if (needBack) {
                    finish()
                } else {
                    replaceAudioTransFragment()
                }
            }
        }

        mViewModel.startSuccess.observe(viewLifecycleOwner) {
            // A failed start closes the page.
            if (!it) {
                finish()
            }
        }

        mViewModel.stopSuccess.observe(viewLifecycleOwner) {
            val value = mViewModel.stopSuccess.value
            "setListener: $value"
            // A failed stop still ends the recording and goes to the save flow, which the
            // isShowSaveDialog guard keeps to a single dialog.
            if (!it) {
                mViewModel.recordEnd()
                showSaveDialog()
            }

        }
        // Each list scrolls to the bottom for a new sentence unless its touch flag shows the user
        // has been dragging it.
        mViewModel.sentenceAdded.observe(viewLifecycleOwner) {
            if (!isToucheRecycleView) {
                handler.post(scrollToBottomRunnable)
            }
            if (!isToucheTranslationRecycleView) {
                handler.post(translationScrollToBottomRunnable)
            }
        }

        mViewModel.showExceptionDialog.observe(viewLifecycleOwner) {
            Logger.i("BaseFragment", "observe network exception")

            // Only the first exception while no hint is set shows the dialog. Setting
            // showNetworkErrorHint first blocks both repeats and the save dialog.
            if (!showReRecordHint && !showNetworkErrorHint) {
                showNetworkErrorHint = true
                showNetworkExceptionDialog()
            }
        }
    }

    /**
     * Attached only while the app is in the background. It only records that the device stopped
     * real-time recording, so the record-again dialog can be shown on return.
     */
    private val deviceStatusObserver: Observer<DeviceConfigVoiceStatus> = Observer {
        if (!it.isRealTimeRecording()) {
            Logger.i("app_status", "在后台时停止录音了")
            showReRecordHint = true
        }
    }
    /**
     * Same address check as the view-bound observer. It updates the stored connection state and
     * marks a background disconnect for the record-again dialog.
     */
    private val deviceModelObserver: Observer<DeviceModel> = Observer {
        if (it.address != mViewModel.deviceModel?.address) {
            return@Observer
        }
        mViewModel.deviceModel?.isDeviceConnected = it.isDeviceConnected
        if (!it.isDeviceConnected) {
            Logger.i("app_status", "在后台时蓝牙断开了")
            showReRecordHint = true
        }
    }

    /**
     * Any exception value received in the background marks the session for re-recording and stops
     * recording with false. No dialog is shown then, because the view-bound observer is inactive.
     */
    private val socketDisConnectObserver: Observer<Long> = Observer {
        showReRecordHint = true
        mViewModel.stopRecord(false)
        Logger.i("app_status", "in background websocket disconnect $showReRecordHint")
    }

    // While the app is in the background, observe forever so that interruptions are noticed
    // and the user is asked to record again when returning
    private val appStatusObserver = object : DefaultLifecycleObserver {
        // Runs on every process start, including the first, when isBackground is still false and
        // no dialog appears. The forever observers are removed so they do not act at the same time
        // as the view-bound ones.
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            Logger.i("app_status", "on start")
            if (isBackground && showReRecordHint) {
                showRecordAgainDialog()
            }
            isBackground = false

            removeForeverObservers()
        }

        // Attaches the forever observers when the process goes to the background. onStart removes
        // them again, so each observer is attached only once per background period.
        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            Logger.i("app_status", "on stop")
            isBackground = true

            LiveDataBus.get().with(
                "OnDeviceStatusChange",
                DeviceConfigVoiceStatus::class.java
            )
                .observeForever(deviceStatusObserver)

            LiveDataBus.get().with("device_model", DeviceModel::class.java)
                .observeForever(deviceModelObserver)

            mViewModel.showExceptionDialog.observeForever(socketDisConnectObserver)
        }
    }


}
