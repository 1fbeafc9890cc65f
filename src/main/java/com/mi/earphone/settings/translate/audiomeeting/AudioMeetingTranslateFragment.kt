/*
 * Runs one audio meeting translation session: it starts and stops recording through
 * AudioMeetingTranslateVM, shows the live transcript, and raises the back, language, settings,
 * network, record-again and save dialogs. Recording starts from the start button or the language
 * dialog through start(); stopping it leads to the save dialog, and then to the detail page once
 * the view model reports the save done (and, in two-way mode, the mix done). setListener ties
 * device LiveDataBus events and view-model LiveData to this flow. While the process is in the
 * background, forever observers attached by appStatusObserver only set showReRecordHint; the
 * record-again dialog then appears when the app returns.
 */
package com.mi.earphone.settings.translate.audiomeeting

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
import androidx.appcompat.app.ActionBar
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceElectricInfo
import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceConfigInfo
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigTranslateSettings
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.AudioCodecConfig
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.AudioCodecHeader
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.DeviceConfigRecordConfiguration
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.DeviceConfigRecordHeader
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.DeviceConfigVoiceStatus
import com.mi.earphone.bluetoothsdk.setting.lab.DeviceConfigRemindLost
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentAudioMeetingBinding
import com.mi.earphone.settings.databinding.DeviceSettingsLayoutTitleSimultaneousFragmentBinding
import com.mi.earphone.settings.model.LanguageEntity
import com.mi.earphone.settings.translate.TranslatePreference
import com.mi.earphone.settings.translate.TranslationLanguageDialog
import com.mi.earphone.settings.ui.voicetranslation.BaseTalkAdapter
import com.mi.earphone.settings.ui.voicetranslation.DeviceModelManager
import com.mi.earphone.settings.ui.voicetranslation.MeetingBean
import com.mi.earphone.settings.ui.voicetranslation.OverlayService
import com.mi.earphone.settings.ui.voicetranslation.scrollToBottom
import com.mi.earphone.settings.ui.voicetranslation.ui.TranslationSaveDialog
import com.xiaomi.fitness.baseui.common.FragmentParams
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.dialog.DialogCallback
import com.xiaomi.fitness.baseui.recyclerview.decoration.LinearItemSpace
import com.xiaomi.fitness.baseui.view.BaseBindingFragment
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.extensions.registerConnectChangeListener
import com.xiaomi.fitness.common.extensions.unregisterConnectChangeListener
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.common.utils.getDp
import com.xiaomi.fitness.common.utils.setVisible
import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.extensions.visible
import app.fragment.PageNavigator
import miuix.appcompat.internal.app.widget.ActionBarView

/**
 * Takes its view model and binding from BaseBindingFragment; mViewModel and mBinding used
 * throughout come from there, and the layout is fixed by the constructor argument.
 */
class AudioMeetingTranslateFragment :
    BaseBindingFragment<AudioMeetingTranslateVM, DeviceSettingsFragmentAudioMeetingBinding>(R.layout.device_settings_fragment_audio_meeting) {

    /**
     * Created in initView as an AudioMeetingAdapter over mViewModel.dataList, so refreshUI changes
     * that list in place and then notifies this adapter.
     */
    private var talkAdapter: BaseTalkAdapter? = null
    /**
     * Assigned only in initTitleView; the record configuration branch in setListener also toggles
     * its settings icon.
     */
    private lateinit var titleBinding: DeviceSettingsLayoutTitleSimultaneousFragmentBinding
    private var needBack = false
    /**
     * Set when recording is cut off (device stopped, earphone gone, socket dropped); it suppresses
     * the save dialog and the network dialog and makes onStart show the record-again dialog.
     */
    private var showReRecordHint = false
    /**
     * Becomes true the first time showRecordAgainDialog runs and is never cleared, so that dialog
     * appears at most once per fragment instance and afterwards blocks the move to the detail
     * page.
     */
    private var showRecordAgainDialog = false
    /**
     * Set once the network exception dialog is requested; like showReRecordHint it stops recordEnd
     * from saving and blocks further error dialogs.
     */
    private var showNetworkErrorHint = false
    /**
     * Tracks the process lifecycle, not this fragment's: appStatusObserver sets it in onStop and
     * clears it in onStart.
     */
    private var isBackground = false
    /**
     * True while the user is dragging the transcript; sentenceAdded then skips auto-scroll until
     * runnable clears it.
     */
    private var isToucheRecycleView = false
    private var selectTranslateType = SINGLE_TRANSLATE


    /**
     * Registered in onCreate and unregistered in onDestroy; it only logs, because network loss is
     * handled through showExceptionDialog.
     */
    val mNetworkListener = { isConnect: Boolean ->
        Logger.i(TAG, "network change $isConnect")
    }

    private var saveDialog: TranslationSaveDialog? = null
    /**
     * Guards showSaveDialog and is never reset, so the save dialog is created at most once.
     */
    private var isShowSaveDialog = false
    /**
     * Created lazily on the first network error and reused; closeSaveDialogStartDetail checks
     * whether it is showing before navigating.
     */
    private var networkExceptionDialog: CommonDialog<*>? = null
    /**
     * Request code for the overlay permission screen, matched in onActivityResult.
     */
    private val REQUEST_CODE = 100

    /**
     * Runs on the main looper, so both runnables below touch views on the UI thread; onDestroy
     * clears every pending callback.
     */
    private var handler = Handler(Looper.getMainLooper())
    val runnable = Runnable {
        isToucheRecycleView = false
    }

    val scrollToBottomRunnable = Runnable {
        mBinding.originalListView.scrollToBottom()
    }

    /**
     *  关闭保存弹框 执行完成后打开详情页
     * */
    private fun closeSaveDialogStartDetail(isStart: Boolean) {
        // Navigation waits for the save dialog to finish dismissing. It happens only if isStart is
        // true, the record-again dialog was never shown and the network dialog is not up.
        closeSaveDialog {
            if (!showRecordAgainDialog && (networkExceptionDialog == null || !networkExceptionDialog!!.isShowing) && isStart) {
                ToastUtil.showToast(R.string.device_settings_audio_save_success)
                replaceAudioTransFragment()
            }
        }
    }

    /**
     *  关闭保存弹框 执行完成后回调
     * */
    private fun closeSaveDialog(onDismiss: () -> Unit) {
        val dialog = saveDialog
        // With no save dialog ever created, the callback runs at once, so the caller's navigation
        // never depends on a dialog existing.
        if (dialog == null) {
            onDismiss()
            return
        }
        saveDialog?.dismiss(onDismiss)
    }


    private fun initTitleView() {
        titleBinding =
            DeviceSettingsLayoutTitleSimultaneousFragmentBinding.inflate(layoutInflater, null, false).apply {
                // Observed with viewLifecycleOwner, so the title language labels follow the view
                // model for as long as this view exists.
                mViewModel._originalLanguage
                    .observe(viewLifecycleOwner) {
                        originalTv.text = it.name
                    }
                mViewModel._translateLanguage
                    .observe(viewLifecycleOwner) {
                        translationTv.text = it.name
                    }
            }
        titleBinding.root.layoutParams = ActionBar.LayoutParams(
            ActionBar.LayoutParams.MATCH_PARENT,
            ActionBar.LayoutParams.MATCH_PARENT
        )
        setCustomView(titleBinding.root)
        // The custom view's parent is only known after setCustomView; the parent's padding is
        // cleared so the title fills the action bar.
        if (titleBinding.root.parent is ActionBarView) {
            (titleBinding.root.parent as ActionBarView).setPadding(0, 0, 0, 0)
        }
        titleBinding.backTv.setOnClickListener {
            showBackDialog()
        }
        // Initial visibility only; the record configuration branch in setListener shows or hides
        // it again when the device reports two-way support.
        titleBinding.settingIv.setVisible(mViewModel.recordId == DOUBLE_TRANSLATE)
        titleBinding.settingIv.setOnClickListener {
            showSettingDialog()
        }

        mBinding.overlayIv.setOnClickListener {
            // 判断用户是否已开启悬浮窗权限
            var isNeedShow = true
            // Without permission, the settings screen opens and the service still starts, but with
            // isShowOverlay false; onActivityResult then tells the running service to show the
            // overlay if permission was granted.
            if (!Settings.canDrawOverlays(requireContext())) {
                // 若当前手机还未开启悬浮窗权限，跳转申请权限的界面
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:${requireContext().packageName}")
                )
                startActivityForResult(intent, REQUEST_CODE)
                isNeedShow = false
            }
            startOverlayService(isNeedShow)

        }
    }



    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        mBinding.originalListView.layoutManager =
            LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        mBinding.originalListView.addItemDecoration(LinearItemSpace(30.getDp()))
        talkAdapter = AudioMeetingAdapter(mActivity!!, mViewModel.dataList) { _, _, _ ->
        }
        mBinding.originalListView.adapter = talkAdapter
        // Any touch cancels the pending flag reset. A move marks the list as touched and cancels
        // the pending scroll. Other events restart the 5 s timer that clears the flag, and a
        // finger lift also schedules a scroll to bottom after 5 s. Returning false lets
        // RecyclerView still scroll.
        mBinding.originalListView.setOnTouchListener { _, event ->
            handler.removeCallbacks(runnable)
            if (event.actionMasked == MotionEvent.ACTION_MOVE) {
                isToucheRecycleView = true
                handler.removeCallbacks(scrollToBottomRunnable)
            } else {
                handler.postDelayed(runnable, 5_000)
                if (event.actionMasked == MotionEvent.ACTION_UP) {
                    handler.postDelayed(scrollToBottomRunnable, 5_000)
                }
            }
            false
        }
        // Restores the button state from the view model, since the view can be rebuilt while a
        // recording goes on.
        mBinding.startIv.isSelected = mViewModel.isAudioRecording
        mBinding.startFl.setOnClickListener {

            // isFirstSelect doubles as a not-recording flag: start() clears it after starting, and
            // the stop branch sets it again, so each click toggles.
            if (mViewModel.isFirstSelect) {
                start()
            } else {
                mBinding.startIv.isSelected = false
                mViewModel.isFirstSelect = true
                // Marks the stop as user-requested before stopRecord, the same order the back
                // dialog uses.
                mViewModel.isStopRecord = true
                mViewModel.stopRecord()
            }
        }
    }



    /**
     * 关闭详情页，退出翻译功能
     * */
    private fun realBack() {
        finish()
    }

    /**
     * 替换转写详情界面
     */
    private fun replaceAudioTransFragment() {
        if (mActivity == null) {
            return
        }
        // The cast makes this do nothing when the host is another activity; the detail page is
        // keyed by recordStartTime.
        val activity = activity as? AudioMeetingTranslateActivity
        activity?.rePlaceFragment(mViewModel.recordStartTime)
    }

    private fun showBackDialog() {
        CommonDialog.Builder("back_hint_dialog")
            .setDialogDescription(R.string.device_settings_realtime_transcription_back)
            .setNegativeText(R.string.cancel)
            .setCanceledOnTouchOutside(true)
            .setPositiveText(R.string.device_settings_fit_detection_dialog_confirm)
            .create()
            .addDialogCallback(object : DialogCallback() {
                override fun onDialogClick(
                    dialogName: String?,
                    dialog: DialogInterface?,
                    which: Int
                ) {
                    super.onDialogClick(dialogName, dialog, which)
                    when (which) {
                        DialogInterface.BUTTON_NEGATIVE -> dialog?.dismiss()
                        DialogInterface.BUTTON_POSITIVE -> {
                            dialog?.dismiss()
                            // The stop is marked as user-requested first. If a recording is
                            // running, the page closes later through the stop callbacks; otherwise
                            // it closes at once.
                            mViewModel.isStopRecord = true
                            if (mViewModel.isAudioRecording) mViewModel.stopRecord()
                            else finish()
                        }
                    }
                }
            }).showIfNeed(childFragmentManager)
    }

    private fun showLanguageDialog(type: Int = 0) {
        TranslationLanguageDialog().also {
            it.setDialogCallback(object : TranslationLanguageDialog.DialogCallback {
                override fun onCancel() {
                }

                // The chosen languages go to the view model before start(), so recording uses the
                // new pair.
                override fun onComplete(inLang: LanguageEntity, outLang: LanguageEntity) {
                    mViewModel.updateLanguage(inLang, outLang)
                    Logger.i(TAG, "inlang " + inLang.code + " outlang = " + outLang.code)
                    start()
                }
            })
            it.show(childFragmentManager)
        }
    }

    private fun showNetworkExceptionDialog() {
        // The dialog is built once and kept in networkExceptionDialog so later calls reuse it.
        if (networkExceptionDialog == null) {
            CommonDialog.Builder("no_network_dialog")
                .setDialogDescription(R.string.device_settings_realtime_no_network)
                .setCanceledOnTouchOutside(false)
                .setCanceledOnBackPressed(false)
                .setCancelable(false)
                .setPositiveText(R.string.common_know)
                .create().also {
                    networkExceptionDialog = it
                }
        }
        // Recording stops on every call, even when the dialog is already showing and the method
        // returns on the next line.
        mViewModel.stopRecord(false)
        if (networkExceptionDialog?.isShowing == true) return
        networkExceptionDialog?.addDialogCallback<CommonDialog<*>>(object : DialogCallback() {
            override fun onDialogClick(
                dialogName: String?,
                dialog: DialogInterface?,
                which: Int
            ) {
                super.onDialogClick(dialogName, dialog, which)
                when (which) {
                    DialogInterface.BUTTON_NEGATIVE -> dialog?.dismiss()
                    // Confirming broadcasts recordStartTime on "refresh_data" and then closes the
                    // page.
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

    private fun showRecordAgainDialog(messageId: Int = R.string.device_settings_record_again) {
        // Checked and set before building, so a second request during or after the first one is
        // ignored.
        if (showRecordAgainDialog) return
        showRecordAgainDialog = true
        CommonDialog.Builder("record_again_dialog")
            .setDialogDescription(messageId)
            .setCanceledOnTouchOutside(false)
            .setCanceledOnBackPressed(false)
            .setCancelable(false)
            .setPositiveText(R.string.common_know)
            .create().apply {

                addDialogCallback(object : DialogCallback() {
                    override fun onDialogClick(
                        dialogName: String?,
                        dialog: DialogInterface?,
                        which: Int
                    ) {
                        super.onDialogClick(dialogName, dialog, which)
                        when (which) {
                            DialogInterface.BUTTON_NEGATIVE -> dialog?.dismiss()
                            DialogInterface.BUTTON_POSITIVE -> {
                                dialog?.dismiss()
                                realBack()
                            }
                        }
                        // Runs after any button, clearing the background hint so onStart does not
                        // raise this dialog again.
                        showReRecordHint = false
                    }
                })
            }.showIfNeed(childFragmentManager)
    }


    private fun showSaveDialog() {
        if (isShowSaveDialog) return
        isShowSaveDialog = true
        // A new TranslationSaveDialog is kept in saveDialog so closeSaveDialog can dismiss it once
        // the save finishes.
        saveDialog = TranslationSaveDialog(requireContext())
        saveDialog?.show(childFragmentManager)
    }

    private fun showSettingDialog() {
        AudioMeetingSettingDialog().also {
            it.setPlaySwitch(mViewModel.isSelfPlay, mViewModel.isOtherPlay)
            // Passes whether the session is single mode; the dialog is only reachable from
            // settingIv, which is shown in two-way mode.
            it.setCurrentTranslateType(mViewModel.recordId == SINGLE_TRANSLATE)
            it.setCurrentOtherSpeed(mViewModel.otherSpeedPosition)
            it.setCurrentSelfSpeed(mViewModel.selfSpeedPosition)
            it.setDialogCallback(object : AudioMeetingSettingDialog.DialogCallback {
                override fun otherPlaySwitch(isOpen: Boolean) {
                    // The play switches are saved under fixed preference keys and then pushed to
                    // the view model; the speed choices below only go to the view model.
                    TranslatePreference.saveTranslateValue(
                        "SP_AUDIO_MEETING_OTHER_PLAY_SWITCH",
                        isOpen
                    )
                    mViewModel.isOtherPlay = isOpen
                    mViewModel.setOtherPlaySwitch(isOpen)
                }

                override fun selfPlaySwitch(isOpen: Boolean) {
                    TranslatePreference.saveTranslateValue(
                        "SP_AUDIO_MEETING_SELF_PLAY_SWITCH",
                        isOpen
                    )
                    mViewModel.isSelfPlay = isOpen
                    mViewModel.setSelfPlaySwitch(isOpen)
                }

                override fun onOtherSpeed(speed: String, position: Int) {
                    mViewModel.otherSpeedPosition = position
                    mViewModel.setOtherPlaybackSpeed(position)
                }

                override fun onSelfSpeed(speed: String, position: Int) {
                    mViewModel.selfSpeedPosition = position
                    mViewModel.setSelfPlaybackSpeed(position)
                }
            })
            it.show(childFragmentManager)
        }
    }


    private fun start() {
        // Returns at once if a recording is running, so a repeated click or language confirmation
        // cannot start a second one.
        if (mViewModel.isAudioRecording) return
        if (mViewModel.deviceModel?.isDeviceConnected == true) {
            // 开始录音

            if (mViewModel.recordId == DOUBLE_TRANSLATE) mViewModel.loadRemindLost()
            else {
                mViewModel.registerCallBack()
                startRecord()
            }
            mBinding.startIv.isSelected = true
            mViewModel.isFirstSelect = false
        } else {
            ToastUtil.showToast(R.string.device_settings_device_not_connected)
            finish()
        }
    }

    private fun startOverlayService(isShowOverlay: Boolean) {
        val intent = Intent(requireContext(), OverlayService::class.java)
        // Puts the overlay flag from the caller into the start intent.
        intent.putExtra("TYPE", 3)
        intent.putExtra("isShowOverlay", isShowOverlay)
        // API 26 and above need startForegroundService for a service started from here; older
        // versions use startService.
        if (Build.VERSION.SDK_INT >= 26) {
            requireContext().startForegroundService(intent)
        } else {
            requireContext().startService(intent)
        }
    }


    private fun startRecord() {
        mViewModel.startRecord()
    }

    /**
     * Attached only while the process is in the background (see appStatusObserver); it records
     * that recording stopped and asks a running overlay to finish and return to the app.
     */
    private val deviceStatusObserver = Observer<DeviceConfigVoiceStatus> {
        // 在后台断开录音时，通知实时翻译重新录制声音
        if (!it.isRealTimeRecording()) {
            showReRecordHint = true
            Logger.i(TAG, "在后台时停止录音了")

            if (OverlayService.isRunning()) {
                // 停止悬浮窗服务
                LiveDataBus.get().with("OVERLAY_FINISH_BACK_APP").value = true
            }
        }
    }

    private val deviceModelObserver = Observer<DeviceModel> {
        // Events for other earphones are ignored by comparing addresses, so only the session's
        // device updates the connection flag.
        if (it.address != mViewModel.deviceModel?.address) return@Observer
        mViewModel.deviceModel?.isDeviceConnected = it.isDeviceConnected

        if (!it.isDeviceConnected) {
            Logger.i(TAG, "在后台时蓝牙断开了")
            showReRecordHint = true
        }
    }

    /**
     * Attached only in the background: a socket drop during recording stops it without the save
     * path and marks the re-record hint.
     */
    private val socketDisConnectObserver = Observer<Long> {
        if (mViewModel.isAudioRecording) {
            showReRecordHint = true
            mViewModel.stopRecord(false)
            Logger.i(TAG, "in background websocket disconnect $showReRecordHint")
        }
    }

    /**
     * Registered on ProcessLifecycleOwner in onCreate, so it sees the whole app going to and from
     * the background rather than this fragment.
     */
    private val appStatusObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            Logger.i(TAG, "on start")
            // The record-again dialog appears only when the app returns from the background after
            // one of the forever observers set showReRecordHint.
            if (isBackground && showReRecordHint) showRecordAgainDialog()
            isBackground = false
            // The device-status observer is always removed, even if recording stopped while the
            // app was in the background, so the forever-observer never stays attached.
            removeForeverObservers()
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            Logger.i(TAG, "on stop")
            isBackground = true
            // The voice status observer is attached only when a recording is running; the device
            // and socket observers are attached on every stop.
            if (mViewModel.isAudioRecording) LiveDataBus.get().with(
                "OnDeviceStatusChange",
                DeviceConfigVoiceStatus::class.java
            ).observeForever(deviceStatusObserver)

            LiveDataBus.get().with(
                "device_model",
                DeviceModel::class.java
            ).observeForever(deviceModelObserver)

            mViewModel.showExceptionDialog.observeForever(socketDisConnectObserver)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 判断是否存在 指定请求
        if (requestCode == REQUEST_CODE) {
            // 判断用户授权结果
            if (Settings.canDrawOverlays(requireContext())) {
                // Permission granted: a running service is told to show the overlay, since the
                // click started it hidden.
                if (OverlayService.isRunning()) {
                    LiveDataBus.get().with("isShowOverlay").value = true
                }
            } else {
                // Permission refused: a running overlay service is told to finish and the user
                // gets a toast.
                if (OverlayService.isRunning()) {
                    // 停止悬浮窗服务
                    LiveDataBus.get().with("OVERLAY_FINISH").value = true
                }
                ToastUtil.showToast(R.string.device_settings_no_overlay_permission)
            }
        }
    }


    override fun onBackPressed(): Boolean {
        // Back always goes through the confirm dialog; returning true consumes the event.
        showBackDialog()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The instance is retained across configuration changes, so the flags above outlive a view
        // rebuild.
        retainInstance = true


        ProcessLifecycleOwner.get().lifecycle.addObserver(appStatusObserver)
        registerConnectChangeListener(mNetworkListener)

    }

    // Removes the observers that onStop attaches with observeForever.
    private fun removeForeverObservers() {
        // Each removal is keyed by the same bus name and type used in onStop, so the same LiveData
        // instance is looked up.
        LiveDataBus.get().with(
            "OnDeviceStatusChange",
            DeviceConfigVoiceStatus::class.java
        )
            .removeObserver(deviceStatusObserver)

        LiveDataBus.get().with(
            "device_model",
            DeviceModel::class.java
        ).removeObserver(deviceModelObserver)

        mViewModel.showExceptionDialog.removeObserver(socketDisConnectObserver)
    }

    override fun onDestroy() {
        unregisterConnectChangeListener(mNetworkListener)
        // dataChangeObserver was attached with observeForever in setListener, so it has to be
        // removed by hand here.
        mViewModel.dataChanged.removeObserver(dataChangeObserver)
        // Drops both pending runnables so neither touches the binding after destruction.
        handler.removeCallbacksAndMessages(null)

        ProcessLifecycleOwner.get().lifecycle.removeObserver(appStatusObserver)
        removeForeverObservers()

        // Reset last, after every observer that reads the device model is detached.
        DeviceModelManager.reset()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Returning to the page while the overlay is showing closes the overlay service.
        if (OverlayService.isRunning() && OverlayService.overlayState) {
            // 悬浮窗显示时回到页面，停掉悬浮窗服务
            LiveDataBus.get().with("OVERLAY_FINISH").value = true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        // Saves whether a recording was running when the fragment stopped.
        mViewModel.lastRecordStatus = mViewModel.isAudioRecording
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initTitleView()
        initView()
        // Config loading and the language dialog run only when no recording is running, so a
        // rebuilt view does not restart setup.
        if (!mViewModel.isAudioRecording) {
            mViewModel.loadRecordConfig()
            if (mViewModel.isShowLanguageDialog) {
                // The flag is cleared before showing, so the dialog appears once per session.
                mViewModel.isShowLanguageDialog = false
                showLanguageDialog()
            }
        }
    }

    /*--------------------------------------------监听数据变化----------------------------------------------*/
    val dataChangeObserver = androidx.lifecycle.Observer<MeetingBean?> {
        refreshUI(it)
        // 同步到绘制悬浮窗的vm里
        LiveDataBus.get().with("OVERLAY_DATA_CHANGE").value = it
    }

    /**
     * Rebuilds the flat message list from scratch: for example two talks with 3 and 2 messages
     * give 5 entries, and the adapter is told the current talk is index 1 and the current message
     * index 4.
     */
    fun refreshUI(messageBean: MeetingBean?) {
        messageBean?.apply {
            val talkList = messageBean.talkList
            talkList.apply {
                mViewModel.dataList.clear()
                if (isNotEmpty()) {
                    forEach {
                        mViewModel.dataList.addAll(it.msgList)
                    }
                    talkAdapter?.setCurrentPositionIndex(talkList.size - 1, mViewModel.dataList.size - 1)
                    talkAdapter?.notifyDataSetChanged()
                }
            }
        }
    }


    override fun setListener() {
        super.setListener()
        // Forever observation of dataChanged, unlike the viewLifecycleOwner observers below.
        mViewModel.dataChanged.observeForever(dataChangeObserver)
        LiveDataBus.get()
            .with("OnDeviceInfoChange", GetDeviceConfigInfo::class.java)
            .observe(viewLifecycleOwner) {
                // 音频编码信息
                (it.getConfigByType(86) as? AudioCodecConfig)?.apply {
                    // The header for "call_scene" is preferred and "ambient_scene" is the
                    // fallback; either may be null.
                    var codecHeader = codecHeaderMap["call_scene"]
                    if (codecHeader == null) codecHeader = codecHeaderMap["ambient_scene"]
                    Logger.i(TAG, "ON_DEVICEINFO_CHANGED AudioCodecHeader: $codecHeader")
                    mViewModel.callAudioHeader = codecHeader
                }

                (it.getConfigByType(112) as? DeviceConfigRecordConfiguration)?.apply {
                    Logger.i(TAG, "RECORD_CONFIG isSupportTwoWayTranslation: $isSupportTwoWayTranslation")
                    // Two-way support switches to DOUBLE_TRANSLATE with scene 6, shows the
                    // settings icon and sets up TTS; in both cases the codec header is then
                    // loaded.
                    if (isSupportTwoWayTranslation) {
                        mViewModel.sceneId = 6
                        mViewModel.recordId = DOUBLE_TRANSLATE
                        titleBinding.settingIv.visible()
                        mViewModel.initTtsSetting()
                    } else {
                        mViewModel.recordId = SINGLE_TRANSLATE
                        titleBinding.settingIv.gone()
                    }
                    mViewModel.loadCodecHeader()

                }
                // 是否双耳在位，开启录音
                (it.getConfigByType(12) as? DeviceConfigRemindLost)?.apply {
                    Logger.i(TAG, "REMIND_LOST $this")
                    // Once the recording has ended, wear reports are ignored.
                    if (mViewModel.isRecordEnd) return@observe
                    // During recording a missing earphone only warns. Before the first start
                    // nothing happens. After start() in two-way mode this is where recording
                    // begins, or the page closes if an earphone is not worn.
                    if (mViewModel.isAudioRecording) {
                        if (!isAllWear()) ToastUtil.showToast(R.string.device_settings_audio_metting_wear_both_earphones_toast)
                    } else if (mViewModel.isFirstSelect) {
                        return@observe
                    } else {
                        if (isAllWear()) startRecord()
                        else {
                            ToastUtil.showToast(R.string.common_set_error_with_not_wear)
                            finish()
                        }
                    }
                }
                // 录音格式
                (it.getConfigByType(119) as? DeviceConfigRecordHeader)?.apply {
                    // This header is assigned after the type 86 one, so when both arrive in one
                    // event this one wins; the second and third arguments are empty strings.
                    mViewModel.callAudioHeader = AudioCodecHeader(
                        codecType,
                        "",
                        "",
                        samplesPerSec,
                        channel,
                        bitsPerSample,
                        bps,
                        frameDuration,
                        frameSize,
                        decFrameSize
                    )
                    Logger.i(TAG, "codecHeader " + mViewModel.callAudioHeader)
                }

                // 翻译设置
                (it.getConfigByType(120) as? DeviceConfigTranslateSettings)?.apply {
                    Logger.i(TAG, "TRANSLATE_SETTINGS type:$type,item:$item,value:$value")
                    if (type.toInt() == 2) {
                        item
                    }
                }

                // Failures are reported only for the codec (86) or record header (119) requests,
                // checked in that order; other failed configs return silently.
                if (it.isSuccess().not()) {
                    var errorMsg = ""
                    when {
                        it.getConfigs()?.contains(86) == true -> {
                            errorMsg = "ON_DEVICEINFO_CHANGED GET CODEC HEAD FAIL"
                        }

                        it.getConfigs()?.contains(119) == true -> {
                            errorMsg = "ON_DEVICEINFO_CHANGED TRANSLATE_RECORD_HEADER FAIL"
                        }

                        else -> return@observe
                    }
                    Logger.e(TAG, errorMsg)
                    ToastUtil.showToastText(getString(R.string.common_set_error))
                }
            }

        LiveDataBus.get()
            .with("OnDeviceStatusChange", DeviceConfigVoiceStatus::class.java)
            .observe(viewLifecycleOwner) {
                Logger.i(TAG, "VOICE_STATUS $it")
                // 是否实时录音
                if (it.isRealTimeRecording()) {
                    // Real-time recording reported while none is marked running in the view model
                    // is adopted here: type, start and elapsed time come from the device, with 0
                    // when the time is null.
                    if (!mViewModel.isAudioRecording) {
                        ToastUtil.showToast(R.string.device_settings_record_foreground_hint)
                        // 录音类型
                        mViewModel.updateRecordType(it.mRecordType!!)
                        mViewModel.recordStarted(it.mRecordType!!)
                        // 录音时长 mRecordTime
                        mViewModel.recordTime = it.mRecordTime ?: 0
                        showTimerText(it.mRecordTime ?: 0)
                    }
                } else {
                    // On stop, the recording is saved and the save dialog shown only if no
                    // disconnect or network error happened; otherwise it ends without saving.
                    mViewModel.isRecordEnd = true
                    mViewModel.recordEnd(!(showReRecordHint || showNetworkErrorHint))
                    if (!(showReRecordHint || showNetworkErrorHint)) showSaveDialog()
                }
            }

        LiveDataBus.get()
            .with("device_model", DeviceModel::class.java)
            .observe(viewLifecycleOwner) {
                // 拦截，只受理当前耳机断开信息
                Logger.e(TAG, "LIVEDATA_DEVICE_MODEL ${it.isDeviceConnected} showRe $showReRecordHint")
                // Only the session's earphone counts. A disconnect ends the recording without
                // saving, marks it ended and user-stopped, and shows the disconnect message unless
                // a hint is already set.
                if (it.address == mViewModel.deviceModel?.address) {
                    mViewModel.deviceModel?.isDeviceConnected = it.isDeviceConnected
                    if (!it.isDeviceConnected) {
                        mViewModel.recordEnd(false)
                        mViewModel.isRecordEnd = true
                        mViewModel.isStopRecord = true
                        if (!(showReRecordHint || showNetworkErrorHint)) showRecordAgainDialog(R.string.device_settings_earphone_disconnect_hint)
                    }
                }
            }

        LiveDataBus.get()
            .with(
                "OnDeviceTargetInfoChange",
                DeviceElectricInfo::class.java
            )
            .observe(viewLifecycleOwner) {
                // Battery info matters only in two-way mode: the toast appears when the current
                // earphone reports no entry for index 0 (left) or 1 (right).
                if (mViewModel.recordId == SINGLE_TRANSLATE) return@observe
                // 是否为当前耳机信息，是否左耳，右耳都存在
                if (mViewModel.deviceModel?.deviceInfo == it.miEarphoneDeviceInfo) {
                    it.infoList.apply {
                        val leftInfo = find { device -> device.index == 0 }
                        val rightInfo = find { device -> device.index == 1 }

                        Logger.i(TAG, "DeviceElectricInfo left:$leftInfo, right:$rightInfo")
                        if (leftInfo == null || rightInfo == null) {
                            ToastUtil.showToast(R.string.device_settings_audio_metting_wear_both_earphones_toast)
                        }
                    }
                }
            }

        mViewModel.timeChanged.observe(viewLifecycleOwner) { time ->
            showTimerText(time)
        }

        mViewModel.saveFinish.observe(viewLifecycleOwner) {
            Logger.i(TAG, "saveFinish $it")
            if (mViewModel.recordId == DOUBLE_TRANSLATE && mViewModel.mixFinish.value != true) return@observe
            closeSaveDialogStartDetail(it)
        }
        mViewModel.mixFinish.observe(viewLifecycleOwner) {
            Logger.i(TAG, "mixFinish $it")
            if (mViewModel.recordId == DOUBLE_TRANSLATE && it) {
                if (mViewModel.saveFinish.value != true) return@observe
                closeSaveDialogStartDetail(true)
            }
        }

        // A failed start closes the page.
        mViewModel.startSuccess.observe(viewLifecycleOwner) {
            if (it.not()) {
                finish()
            }
        }

        mViewModel.stopSuccess.observe(viewLifecycleOwner) {
            // A failed stop still offers the save dialog and ends the recording with the view
            // model's default argument.
            if (it.not()) {
                // 停止失败时显示保存弹窗
                showSaveDialog()
                mViewModel.recordEnd()
            }
        }


        mViewModel.sentenceAdded.observe(viewLifecycleOwner) {
            // New sentences scroll the list to the bottom unless the user is dragging it.
            if (!isToucheRecycleView) handler.post(scrollToBottomRunnable)
        }

        mViewModel.showExceptionDialog.observe(viewLifecycleOwner) {
            Logger.i(TAG, "observe network exception")
            // Only the first network error is shown, and none at all after a disconnect was
            // already recorded.
            if (showReRecordHint || showNetworkErrorHint) return@observe
            showNetworkErrorHint = true
            showNetworkExceptionDialog()
        }
    }

    private fun showTimerText(
        time: Int?,
    ) {
    }

    companion object {
        const val TAG = "AudioMeetingTranslateFragment"

        /**
         * Values of mViewModel.recordId: 1 for one-way and 4 for two-way translation, chosen by
         * the type 112 config.
         */
        const val SINGLE_TRANSLATE = 1
        const val DOUBLE_TRANSLATE = 4

        /**
         * Opens this fragment through PageNavigator with no extra arguments.
         */
        fun start(context: Context) {
            val params = FragmentParams.Builder()
                .setTargetClazz(AudioMeetingTranslateFragment::class.java)
                .build()
            PageNavigator.getInstance().startFragment(context, params)
        }
    }

}
