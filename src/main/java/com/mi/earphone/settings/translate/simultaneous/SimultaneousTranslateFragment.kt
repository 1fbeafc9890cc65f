/*
 * Runs a live simultaneous-translation screen. It shows the running transcript and its translation
 * either as a list or as two scrolling text panes, and reacts to recording, device, network and
 * save events. State shared with the rest of the flow lives in SimultaneousTranslateVM; the
 * fragment observes its LiveData and several LiveDataBus channels in setListener. The usual path
 * is select-type dialog, then language dialog, then startRecord; when recording stops, the save
 * dialog opens and saveFinish either finishes the page or hands off through the host activity.
 * While the app is in the background, onStop attaches observeForever observers that only record
 * that recording was lost, and onStart removes them and shows the record-again dialog.
 */
package com.mi.earphone.settings.translate.simultaneous

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.SpannableString
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceConfigInfo
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.AudioCodecConfig
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.DeviceConfigVoiceStatus
import com.mi.earphone.bluetoothsdk.util.isO71
import com.mi.earphone.bluetoothsdk.util.isO74
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentSimultaneousBinding
import com.mi.earphone.settings.databinding.DeviceSettingsLayoutTitleSimultaneousFragmentBinding
import com.mi.earphone.settings.model.LanguageEntity
import com.mi.earphone.settings.translate.TranslateUtil
import com.mi.earphone.settings.translate.TranslationLanguageDialog
import com.mi.earphone.settings.ui.voicetranslation.BaseTalkAdapter
import com.mi.earphone.settings.ui.voicetranslation.DeviceModelManager
import com.mi.earphone.settings.ui.voicetranslation.MeetingBean
import com.mi.earphone.settings.ui.voicetranslation.OverlayService
import com.mi.earphone.settings.ui.voicetranslation.TalkBean
import com.mi.earphone.settings.ui.voicetranslation.scrollToBottom
import com.mi.earphone.settings.ui.voicetranslation.ui.TranslationSaveDialog
import com.mi.earphone.settings.util.DeviceSettingsPreference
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

import app.fragment.PageNavigator

import miuix.appcompat.internal.app.widget.ActionBarView

/**
 * onCreate sets retainInstance, so fields such as selectTranslateType and speedPosition keep their
 * values while the view and its bindings are rebuilt.
 */
class SimultaneousTranslateFragment :
    BaseBindingFragment<SimultaneousTranslateVM, DeviceSettingsFragmentSimultaneousBinding>(R.layout.device_settings_fragment_simultaneous) {

    /**
     * Assigned in initTitleView from onViewCreated; reading it before that throws because it is
     * lateinit.
     */
    private lateinit var titleBinding: DeviceSettingsLayoutTitleSimultaneousFragmentBinding

    /**
     * Built lazily on the first network error and reused afterwards, so repeated errors reuse one
     * dialog instead of creating new ones.
     */
    private var networkExceptionDialog: CommonDialog<*>? = null
    /**
     * True between the process-wide onStop and onStart; together with showReRecordHint it decides
     * whether the record-again dialog appears on return.
     */
    private var isBackground = false
    /**
     * Kept so closeSaveDialog can dismiss the dialog when saveFinish arrives; stays null until
     * showSaveDialog runs.
     */
    private var saveDialog: TranslationSaveDialog? = null
    /**
     * Set once in showSaveDialog and not reset in this class, so the save dialog opens at most
     * once per fragment instance.
     */
    private var isShowSaveDialog = false
    /**
     * Set when recording ended while the app was in the background. While it is true, device stop
     * events do not save and neither the save dialog nor the network dialog is opened. It is
     * cleared when a record-again dialog button is clicked.
     */
    private var showReRecordHint = false
    /**
     * Set by the first showExceptionDialog event seen in the foreground; afterwards later
     * exception events are ignored and stop events end recording without saving.
     */
    private var showNetworkErrorHint = false
    /**
     * Set only when the device reports real-time recording that the ViewModel did not start; on
     * saveFinish with needBack it adds the "too short, not saved" toast before finishing.
     */
    private var isShowRecordTimeShort = false

    /**
     * Each of the three touch flags is true while the user drags its view and for 5000 ms after
     * the last non-move event; while it is true, sentenceAdded skips the automatic scroll for that
     * view.
     */
    private var isToucheRecycleView: Boolean = false
    private var isToucheOriginalSl: Boolean = false
    private var isToucheTranslationSl: Boolean = false
    /**
     * Wraps mViewModel.dataList itself, so refreshUI mutates that list in place and then notifies
     * this adapter.
     */
    private var talkAdapter: BaseTalkAdapter? = null
    /**
     * Recording type passed to startRecord. earRecord sets 3 and phoneRecord sets 2; isO71/isO74
     * devices get -1; a device status event can overwrite it with the device's own type. It also
     * goes to TranslateSettingDialog.
     */
    private var selectTranslateType = 3
    /**
     * Index of the chosen playback speed; it is fed back into each new TranslateSettingDialog so
     * the dialog opens on the last choice.
     */
    private var speedPosition = 2

    companion object {
        const val TAG = "SimultaneousTranslateFragment"

        /**
         * Opens this fragment through PageNavigator with no arguments; all initial state comes
         * from the ViewModel.
         */
        fun start(context: Context) {
            PageNavigator.getInstance().startFragment(
                context,
                FragmentParams.Builder()
                    .setFragmentClass(SimultaneousTranslateFragment::class.java)
                    .build(),
            )
        }
    }

    /**
     * Posted 5000 ms after a non-move touch on the list; any later touch event removes it first,
     * so the flag only clears after 5000 ms without touching.
     */
    val runnable = Runnable {
        isToucheRecycleView = false
    }
    private val runnableOriginalSl = Runnable {
        isToucheOriginalSl = false
    }
    private val runnableTranslationSl = Runnable {
        isToucheTranslationSl = false
    }

    /**
     * Posted for each new sentence unless the list is being touched, and also 5000 ms after the
     * finger lifts, which brings the list back to its newest item.
     */
    val scrollToBottomRunnable = Runnable {
        mBinding.originalListView.scrollToBottom()
    }

    /**
     * Scrolling to the text view's bottom brings the end of the accumulated text into view.
     */
    private val scrollToBottomOriginalSl = Runnable {
        mBinding.originalScrollView.smoothScrollTo(0, mBinding.originalTextView.bottom)
    }

    private val scrollToBottomTranslationSl = Runnable {
        mBinding.translationScrollView.smoothScrollTo(0, mBinding.translationTextView.bottom)
    }

    /**
     * Runs onDismiss after the dialog is dismissed, or right away if no save dialog was ever
     * created, so the saveFinish handling runs in both cases.
     */
    private fun closeSaveDialog(onDismiss: () -> Unit) {
        val dialog = saveDialog ?: run {
            onDismiss()
            return
        }
        dialog.dismiss(onDismiss)
    }

    /**
     * Replaces the action bar content with a custom title view. Padding on the parent
     * ActionBarView is cleared so the title can fill it, and the language names follow the
     * ViewModel's LiveData.
     */
    private fun initTitleView() {
        titleBinding =
            DeviceSettingsLayoutTitleSimultaneousFragmentBinding.inflate(layoutInflater, null, false)
        titleBinding.root.layoutParams =
            ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setCustomView(titleBinding.root)
        (titleBinding.root.parent as? ActionBarView)?.let {
            it.setPadding(0, 0, 0, 0)
        }
        titleBinding.backTv.setOnClickListener {
            showBackDialog()
        }
        titleBinding.settingIv.setOnClickListener {
            showSettingDialog()
        }
        // Observed through viewLifecycleOwner, so these observers detach with each view even
        // though the fragment instance is retained.
        mViewModel._originalLanguage.observe(viewLifecycleOwner) {
            titleBinding.originalTv.text = it.name
        }
        mViewModel._translateLanguage.observe(viewLifecycleOwner) {
            titleBinding.translationTv.text = it.name
        }
    }

    /**
     * Fills the UI from existing ViewModel data (for example when the view is rebuilt during a
     * recording), attaches the list adapter, and installs the touch listeners that pause
     * auto-scroll.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // 立刻用 ViewModel 里的数据刷新 UI
        if (!mViewModel.dataList.isEmpty()) {
            refreshUI(mViewModel.meetingBean)
        }

        // 初始化 RecyclerView
        mBinding.originalListView.apply {
            layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
            addItemDecoration(LinearItemSpace(getDp(30)))
            // The adapter's item callback is left empty, so taps on list items have no effect
            // here.
            talkAdapter = SimultaneousCoordinateAdapter(
                mActivity!!,
                mViewModel.dataList
            ) { _, _, _ ->
            }
            adapter = talkAdapter
        }
        // Every event first cancels the pending flag reset. MOVE marks the list as touched and
        // cancels any pending scroll. Other events schedule the reset, and UP also schedules a
        // scroll back to the bottom. Example: drag, then lift at t=0; with no further touch, at
        // t=5000 ms the flag clears and the list jumps to the last item. Returning false leaves
        // normal scrolling to the view.
        mBinding.originalListView.setOnTouchListener { v, event ->
            handler.removeCallbacks(runnable)
            if (event.actionMasked == MotionEvent.ACTION_MOVE) {
                isToucheRecycleView = true
                handler.removeCallbacks(scrollToBottomRunnable)
            } else {
                handler.postDelayed(runnable, 5000)
                if (event.actionMasked == MotionEvent.ACTION_UP) {
                    handler.postDelayed(scrollToBottomRunnable, 5000)
                }
            }
            return@setOnTouchListener false
        }
        // Same pause-and-resume scheme as the list, applied to the original-text pane.
        mBinding.originalScrollView.setOnTouchListener { v, event ->
            handler.removeCallbacks(runnableOriginalSl)
            if (event.actionMasked == MotionEvent.ACTION_MOVE) {
                isToucheOriginalSl = true
                handler.removeCallbacks(scrollToBottomOriginalSl)
            } else {
                handler.postDelayed(runnableOriginalSl, 5000)
                if (event.actionMasked == MotionEvent.ACTION_UP) {
                    handler.postDelayed(scrollToBottomOriginalSl, 5000)
                }
            }
            return@setOnTouchListener false
        }

        // Same scheme again for the translation pane, with its own flag and runnables so the two
        // panes resume independently.
        mBinding.translationScrollView.setOnTouchListener { v, event ->
            handler.removeCallbacks(runnableTranslationSl)
            if (event.actionMasked == MotionEvent.ACTION_MOVE) {
                isToucheTranslationSl = true
                handler.removeCallbacks(scrollToBottomTranslationSl)
            } else {
                handler.postDelayed(runnableTranslationSl, 5000)
                if (event.actionMasked == MotionEvent.ACTION_UP) {
                    handler.postDelayed(scrollToBottomTranslationSl, 5000)
                }
            }
            return@setOnTouchListener false
        }
        Logger.i(TAG,"current tts ${mViewModel.playTts}")
        // Restores the button's selected state from the ViewModel, which matters when the view is
        // recreated mid-recording.
        mBinding.startImageView.isSelected = mViewModel.isAudioRecording
        // This button only stops recording; recording is started from the language dialog and the
        // device-info event.
        mBinding.startFrameLayout.setOnClickListener {
            mViewModel.stopRecord()
        }
        setTranslateLayout()
    }

    private fun realBack() {
        finish()
    }

    /**
     * Hands the page over to the host activity with the record start time and the saved layout
     * type, using 0 when none is stored. It does nothing when the fragment is detached or hosted
     * by another activity.
     */
    internal fun replaceAudioTransFragment() {
        if (mActivity == null) return
        if (activity is SimultaneousTranslateActivity) {
            (activity as SimultaneousTranslateActivity).rePlaceFragment(
                mViewModel.recordStartTime,
                DeviceSettingsPreference.getTranslateValue(
                    "TRANSLATE_LAYOUT_TYPE" + mViewModel.getAddress(),
                    0
                ) ?: 0
            )
        }
    }

    /**
     * After languages are chosen, it starts recording with null codec headers and the current
     * selectTranslateType, unless a recording is already running. A later OnDeviceInfoChange event
     * can call startRecord again with the device's codec headers.
     */
    internal fun showLanguageDialog() {
        val dialog: TranslationLanguageDialog = TranslationLanguageDialog().apply {
            setDialogCallback(object : TranslationLanguageDialog.DialogCallback {
                override fun onCancel() {
                }

                override fun onComplete(inLang: LanguageEntity, outLang: LanguageEntity) {
                    mViewModel.updateLanguage(inLang, outLang)
                    if (!mViewModel.isAudioRecording) {
                        mBinding.startImageView.isSelected = true
                        mViewModel.startRecord(null, selectTranslateType)
                    }
                }
            })
        }
        dialog.show(childFragmentManager)
    }

    /**
     * Confirming only dismisses the dialog and calls stopRecord; the page itself is not finished
     * here.
     */
    private fun showBackDialog() {
        CommonDialog.Builder("back_hint_dialog")
            .setDialogDescription(R.string.device_settings_realtime_transcription_back)
            .setNegativeText(R.string.cancel)
            .setCanceledOnTouchOutside(true)
            .setPositiveText(R.string.device_settings_fit_detection_dialog_confirm)
            .create().also {
                it.addDialogCallback(object : DialogCallback() {
                    override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
                        super.onDialogClick(dialogName, dialog, which)
                        when (which) {
                            DialogInterface.BUTTON_NEGATIVE ->
                                dialog?.dismiss()
                            DialogInterface.BUTTON_POSITIVE -> {
                                dialog?.dismiss()
                                mViewModel.stopRecord()
                            }
                        }
                    }
                })
            }.showIfNeed(childFragmentManager)
    }

    /**
     * Guarded by a ViewModel flag so it cannot stack. "Got it" stores the guide state under a key
     * that includes the device address, then opens the select-type dialog.
     */
    private fun showGuideDialog() {
        if (mViewModel.isShowGuideDialog) return
        val dialog = TranslateGuideDialog().apply {
            isCancelable = false
            setDialogCallback(object : TranslateGuideDialog.DialogCallback {
                override fun onKnow() {
                    DeviceSettingsPreference.saveTranslateValue(
                        "TRANSLATE_GUIDE_STATE" + mViewModel.getAddress(),
                        true
                    )
                    this@apply.dismissAllowingStateLoss()
                    // Must be cleared before showSelectTypeDialog, which returns early while
                    // isShowGuideDialog is true.
                    mViewModel.isShowGuideDialog = false
                    showSelectTypeDialog()
                }

            })
        }
        dialog.show(childFragmentManager)
        mViewModel.isShowGuideDialog = true
    }

    /**
     * Stops recording with false on every call, then shows the shared dialog unless it is already
     * visible. Its only button posts recordStartTime on "refresh_data" and closes the page.
     */
    private fun showNetworkExceptionDialog() {
        if (networkExceptionDialog == null) {
            networkExceptionDialog =
                CommonDialog.Builder("no_network_dialog")
                    .setDialogDescription(R.string.device_settings_realtime_no_network)
                    .setCanceledOnTouchOutside(false)
                    .setCanceledOnBackPressed(false)
                    .setCancelable(false)
                    .setPositiveText(R.string.common_know)
                    .create()
        }
        // Runs before the isShowing check, so a repeat error still stops recording even when the
        // dialog is already up.
        mViewModel.stopRecord(false)
        if (networkExceptionDialog?.isShowing == true) return
        // A callback is added each time the dialog is about to be shown, which happens only when
        // it is not already visible.
        networkExceptionDialog?.addDialogCallback<CommonDialog<*>>(object : DialogCallback() {
            override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
                super.onDialogClick(dialogName, dialog, which)
                when (which) {
                    DialogInterface.BUTTON_NEGATIVE ->
                        dialog?.dismiss()

                    DialogInterface.BUTTON_POSITIVE -> {
                        dialog?.dismiss()
                        LiveDataBus.get().with("refresh_data").value =
                            mViewModel.recordStartTime
                        realBack()
                    }
                }
            }
        })
        Logger.i(TAG, "network disconnect show dialog")
        networkExceptionDialog?.showIfNeed(childFragmentManager)
    }

    /**
     * Set on the first call and never reset here, so the record-again dialog appears at most once
     * per fragment instance.
     */
    private var showRecordAgainDialog = false
    /**
     * The default message serves background interruptions; the disconnect path passes its own
     * message.
     */
    private fun showRecordAgainDialog(@StringRes resId: Int = R.string.device_settings_record_again) {
        if (showRecordAgainDialog) return
        showRecordAgainDialog = true
        CommonDialog.Builder("record_again_dialog")
            .setDialogDescription(resId)
            .setCanceledOnTouchOutside(false)
            .setCanceledOnBackPressed(false)
            .setCancelable(false)
            .setPositiveText(R.string.common_know)
            .create().also {
                it.addDialogCallback(object : DialogCallback() {
                    override fun onDialogClick(
                        dialogName: String?,
                        dialog: DialogInterface?,
                        which: Int
                    ) {
                        super.onDialogClick(dialogName, dialog, which)
                        when (which) {
                            DialogInterface.BUTTON_NEGATIVE ->
                                dialog?.dismiss()

                            DialogInterface.BUTTON_POSITIVE -> {
                                dialog?.dismiss()
                                realBack()
                            }
                        }
                        // Any button click clears the background-interruption hint.
                        showReRecordHint = false
                    }
                })
            }.showIfNeed(childFragmentManager)
    }

    /**
     * The dialog is kept in saveDialog so closeSaveDialog can close it when saving finishes.
     */
    private fun showSaveDialog() {
        if (isShowSaveDialog) return
        isShowSaveDialog = true
        val dialog = TranslationSaveDialog(requireContext())
        saveDialog = dialog
        dialog.show(childFragmentManager)
    }

    /**
     * For devices where isO71 or isO74 is true, it skips the type choice, uses type -1 and opens
     * the language dialog directly. Otherwise it does nothing while the guide or type dialog is
     * flagged as open.
     */
    private fun showSelectTypeDialog() {
        val vid = mViewModel.deviceModel?.deviceInfo?.vendorId
        val pid = mViewModel.deviceModel?.deviceInfo?.productId
        if (isO71(vid, pid) || isO74(vid, pid)) {
            selectTranslateType = -1
            showLanguageDialog()
            return
        }
        if (mViewModel.isShowGuideDialog || mViewModel.isShowSelectTypeDialog) return
        val dialog = TranslateSelectTypeDialog().apply {
            setDialogCallback(object : TranslateSelectTypeDialog.DialogCallback {
                override fun earRecord() {
                    selectTranslateType = 3
                    // When isSupportCanStartSimultaneousRecord is true, the dialog stays open
                    // until isCanStartRecord calls back; it is then dismissed and the language
                    // dialog opens. Otherwise the same steps run at once.
                    if (TranslateUtil.isSupportCanStartSimultaneousRecord) {
                        val eventId = TranslateUtil.REAL_TIME_AUDIO_TYPE
                        TranslateUtil.isCanStartRecord(eventId, selectTranslateType) {
                            this@apply.dismiss()

                            mViewModel.isShowSelectTypeDialog = false
                            showLanguageDialog()
                        }
                        return
                    }
                    this@apply.dismiss()

                    mViewModel.isShowSelectTypeDialog = false
                    showLanguageDialog()
                }

                override fun phoneRecord() {
                    // Same flow as earRecord, but with type 2.
                    selectTranslateType = 2
                    if (TranslateUtil.isSupportCanStartSimultaneousRecord) {

                        val eventId = TranslateUtil.REAL_TIME_AUDIO_TYPE
                        TranslateUtil.isCanStartRecord(eventId, selectTranslateType) {

                            this@apply.dismiss()
                            mViewModel.isShowSelectTypeDialog = false
                            showLanguageDialog()
                        }
                        return
                    }
                    this@apply.dismiss()
                    mViewModel.isShowSelectTypeDialog = false
                    showLanguageDialog()
                }

                // Closing the type dialog without a choice closes the whole page.
                override fun fragmentFinish() {
                    this@apply.dismiss()
                    mViewModel.isShowSelectTypeDialog = false
                    finish()
                }
            })
        }
        dialog.show(childFragmentManager)

        // Set after showing; each callback path clears it when the dialog is dismissed.
        mViewModel.isShowSelectTypeDialog = true
    }

    /**
     * onLayout stores the layout under the same per-address key that setTranslateLayout and
     * replaceAudioTransFragment read, then applies it at once. onSpeed posts the speed string on
     * the bus and remembers its index.
     */
    private fun showSettingDialog() {
        val dialog = TranslateSettingDialog(mViewModel.getAddress(), selectTranslateType).apply {
            setCurrentSpeed(speedPosition)
            setDialogCallback(object : TranslateSettingDialog.DialogCallback {
                override fun onLayout(position: Int) {
                    DeviceSettingsPreference.saveTranslateValue("TRANSLATE_LAYOUT_TYPE" + mViewModel.getAddress(), position)
                    mViewModel.updateLayout(position)
                    setTranslateLayout()
                }

                override fun onSpeed(speed: String, position: Int) {
                    speedPosition = position
                    LiveDataBus.get().with("TRANSLATE_PLAY_SPEED").value = speed
                }
            })
        }
        dialog.show(childFragmentManager)
    }

    // 顶部计时显示，暂不展示
    private fun showTimerText(time: Int?) {
        // No-op
    }

    /**
     * Starts OverlayService with TYPE 1 and the isShowOverlay flag; from Android O onward a
     * foreground start is required for a service started while the app may be in the background.
     */
    private fun startOverlayService(isShowOverlay: Boolean) {
                val intent = Intent(requireContext(), OverlayService::class.java)
            intent.putExtra("TYPE", 1)
            intent.putExtra("isShowOverlay",isShowOverlay)
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                requireContext().startForegroundService(intent)
            } else {
                requireContext().startService(intent)
            }


    }

    /**
     * A stored value of 1 shows the two text panes; any other value, including the default 0,
     * shows the list. The touch flags of the view being shown are cleared so its auto-scroll
     * resumes immediately.
     */
    private fun setTranslateLayout() {
        val type = DeviceSettingsPreference.getTranslateValue("TRANSLATE_LAYOUT_TYPE" + mViewModel.getAddress(), 0)
        if (type == 1) {
            isToucheTranslationSl = false
            isToucheOriginalSl = false
            mBinding.distributedCl.visibility = View.VISIBLE
            mBinding.originalListView.visibility = View.GONE
        } else {
            isToucheRecycleView = false
            mBinding.distributedCl.visibility = View.GONE
            mBinding.originalListView.visibility = View.VISIBLE
        }
    }

    /**更新UI*/
    fun refreshUI(messageBean: MeetingBean?) {
        // A null bean leaves the content unchanged, but the overlay click listener below is still
        // installed.
        messageBean?.run {
            val allData = talkList

            // dataList is cleared and rebuilt from talkList, so refreshUI always reflects the full
            // bean rather than appending to old content.
            mViewModel.dataList.clear()
            mBinding.originalTextView.text = ""
            mBinding.translationTextView.text = ""

            if (allData.isNotEmpty()) {
                mViewModel.dataList.addAll(allData)
                // A TalkBean(-1, "") is appended after the real entries. Example: 3 talk entries
                // make dataList size 4, the current position becomes index 2, and the message
                // index becomes that entry's msgList size minus 1.
                mViewModel.dataList.add(TalkBean(-1, ""))
                talkAdapter?.setCurrentPositionIndex(mViewModel.dataList.size - 2,
                    if (mViewModel.dataList.size>1) mViewModel.dataList[mViewModel.dataList.size - 2].msgList.size - 1 else -1)
                // Both panes show only the messages of the first entry: the original pane joins
                // each message's content, and the translation pane joins each message's
                // translation, each after a fixed prefix.
                val outLanguageName = StringBuilder()
                outLanguageName.append("原文: ")
                mViewModel.dataList.first().let {
                    it.msgList.forEach { msg ->
                        outLanguageName.append(msg.content)
                    }
                    mBinding.originalTextView.text = SpannableString(outLanguageName.toString())
                }
                talkAdapter?.notifyDataSetChanged()

                val inLanguageName = StringBuilder()
                inLanguageName.append("译文: ")
                mViewModel.dataList.first().let {
                    it.msgList.forEach { msg ->
                        inLanguageName.append(msg.translation)
                    }
                    mBinding.translationTextView.text = SpannableString(inLanguageName.toString())
                }
                talkAdapter?.notifyDataSetChanged()

            }
        }

        // Without overlay permission, it opens the system permission page for this package under
        // REQUEST_CODE and starts the service with isShowOverlay false; onActivityResult then
        // either shows the overlay or closes it.
        mBinding.overlayImageView.setOnClickListener {
            var isShowOverlay = true
            if (!Settings.canDrawOverlays(requireContext())) {
                // 弹出权限设置界面
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + requireContext().packageName))
                startActivityForResult(intent, REQUEST_CODE)
                isShowOverlay = false
            }

            startOverlayService(isShowOverlay)
        }
    }

    /**
     * dataChanged is observed with observeForever and is only removed in onDestroy. The other
     * observers use viewLifecycleOwner and stop with the view.
     */
    override fun setListener() {
        super.setListener()
        mViewModel.dataChanged.observeForever(dataChangeObserver)
        LiveDataBus.get().with("TRANSLATE_TTS_STATE").observe(viewLifecycleOwner) { state ->
            mViewModel.switchTts(state as Boolean)
        }

        // Looks up config type 86 as an AudioCodecConfig and, when it is present, starts recording
        // with its codec header map. The error toast appears only for a failed response whose
        // requested configs include 86.
        LiveDataBus.get().with("OnDeviceInfoChange", GetDeviceConfigInfo::class.java)
            .observe(viewLifecycleOwner) { bean ->
                val audioCodecConfig = bean.getConfigByType(86) as? AudioCodecConfig
                audioCodecConfig?.let {
                    Logger.i(TAG,"ON_DEVICEINFO_CHANGED AudioCodecHeader${it.codecHeaderMap["ambient_scene"]}")
                    mViewModel.startRecord(it.codecHeaderMap, selectTranslateType)
                }
                if (bean.isSuccess()==false){
                    if (bean.getConfigs()?.contains(86)==true){
                        Logger.e(TAG,"ON_DEVICEINFO_CHANGED GET CODEC HEAD FAIL")
                        ToastUtil.showTextToast(getString(R.string.common_set_error))
                    }

                }
            }

        // If the device reports real-time recording that the ViewModel has not started, it adopts
        // the device's record type and time; mRecordType must then be non-null. Any other status
        // ends the recording, and it saves and shows the save dialog only when neither hint flag
        // is set.
        LiveDataBus.get().with("OnDeviceStatusChange", DeviceConfigVoiceStatus::class.java)
            .observe(viewLifecycleOwner) { status: DeviceConfigVoiceStatus ->
                Logger.i(TAG,"VOICE_STATUS $status")
                if (status.isRealTimeRecording()) {
                    if (!mViewModel.isAudioRecording) {
                        ToastUtil.showToast(R.string.device_settings_record_foreground_hint)
                        selectTranslateType = status.mRecordType!!
                        isShowRecordTimeShort = true
                        mViewModel.recordStarted(status.mRecordType!!)
                        mViewModel.updateRecordType(status.mRecordType!!)
                        mViewModel.isAudioRecording = true
                        mViewModel.recordTime = status.mRecordTime?:0
                        showTimerText(status.mRecordTime?:0)
                    }
                } else {
                    mViewModel.recordEnd(!showReRecordHint && !showNetworkErrorHint)
                    if (!showReRecordHint && !showNetworkErrorHint) {
                        showSaveDialog()
                    }
                }
            }

        // Only events for the current device's address count. A disconnect ends recording without
        // saving and shows the disconnect message unless a background or network hint is already
        // pending.
        LiveDataBus.get().with("device_model", DeviceModel::class.java)
            .observe(viewLifecycleOwner) { model: DeviceModel ->
                Logger.e(TAG, "LIVEDATA_DEVICE_MODEL ${model.isDeviceConnected} showRe ${showReRecordHint}")
                if (model.address == mViewModel.deviceModel?.address) {
                    mViewModel.deviceModel?.isDeviceConnected = model.isDeviceConnected
                    if (!model.isDeviceConnected) {
                        // 立即结束录音
                        mViewModel.recordEnd(false)
                        if (!showReRecordHint && !showNetworkErrorHint) {
                            showRecordAgainDialog(R.string.device_settings_earphone_disconnect_hint)
                        }
                    }
                }
            }

        // 订阅 ViewModel 的计时变化
        mViewModel.timeChanged.observe(viewLifecycleOwner) { time ->
            showTimerText(time)
        }

        // 保存完成后的 UI 反馈
        mViewModel.saveFinish.observe(viewLifecycleOwner) { saveSuccess ->
            closeSaveDialog {
                // needBack closes the page, with a "too short" toast if the recording was adopted
                // from the device; otherwise it shows a success toast and hands over to the next
                // fragment.
                Logger.i(TAG, "recodeTime: ${mViewModel.recordTime}, needBack: ${mViewModel.needBack}")
                if (mViewModel.needBack) {
                    if (isShowRecordTimeShort) {
                        Toast.makeText(requireContext(), getString(R.string.device_settings_record_recording_short_not_save), Toast.LENGTH_SHORT).show()
                    }
                    finish()
                } else {
                    ToastUtil.showToast(R.string.device_settings_audio_save_success)
                    replaceAudioTransFragment()
                }
            }
        }

        // A failed start closes the page.
        mViewModel.startSuccess.observe(viewLifecycleOwner) { ok ->
            if (ok == false) {
                finish()
            }
        }
        // A failed stop still ends the recording locally and offers to save.
        mViewModel.stopSuccess.observe(viewLifecycleOwner) { ok ->
            if (ok == false) {
                mViewModel.recordEnd()
                showSaveDialog()
            }
        }

        // In list mode, the list scrolls unless the user is touching it. In pane mode, each pane
        // scrolls on its own unless its flag is set.
        mViewModel.sentenceAdded.observe(viewLifecycleOwner) {
            if (mBinding.originalListView.isVisible) {
                if (isToucheRecycleView) return@observe
                handler.post(scrollToBottomRunnable)
            } else {
                if (!isToucheOriginalSl) handler.post(scrollToBottomOriginalSl)
                if (isToucheTranslationSl) return@observe
                handler.post(scrollToBottomTranslationSl)
            }
        }

        mViewModel.showExceptionDialog.observe(viewLifecycleOwner){
            Logger.i(TAG, "observe network exception triggered, value=$it, showReRecordHint=${showReRecordHint}, showNetworkErrorHint=${showNetworkErrorHint}")
            // Only the first exception event with no pending hints shows the dialog; once
            // showNetworkErrorHint is set, later events are ignored.
            if (!showReRecordHint && !showNetworkErrorHint) {
                showNetworkErrorHint = true
                showNetworkExceptionDialog()
            } else {
                Logger.i(TAG, "observe network exception ignored by flags")
            }
        }



    }

    /**
     * Attached only in the background while recording. A stop reported by the device marks the
     * hint and, if the overlay is running, asks it through the bus to finish and return to the
     * app.
     */
    private val deviceStatusObserver = Observer<DeviceConfigVoiceStatus> { status ->
        if (!status.isRealTimeRecording()) {
            Logger.i(TAG, "在后台时停止录音了")
            showReRecordHint = true
            if (OverlayService.isRunning()) {
                LiveDataBus.get().with("OVERLAY_FINISH_BACK_APP").value = true

            }
        }
    }
    /**
     * Attached in the background for every stop. It keeps the connection state in sync for the
     * current device and marks the hint on a disconnect.
     */
    private val deviceModelObserver = Observer<DeviceModel> { model ->
        if (model.address != mViewModel.deviceModel?.address) return@Observer
        mViewModel.deviceModel?.isDeviceConnected = model.isDeviceConnected
        if (!model.isDeviceConnected) {
            Logger.i(TAG, "在后台时蓝牙断开了")
            showReRecordHint = true
        }
    }

    /**
     * Observes the same showExceptionDialog LiveData as the foreground observer. While the view is
     * stopped, that observer receives nothing, so in the background this one stops recording with
     * false and marks the hint instead of showing a dialog.
     */
    private val socketDisConnectObserver = Observer<Long> { _ ->
        if (mViewModel.isAudioRecording) {
            showReRecordHint = true
            mViewModel.stopRecord(false)
            Logger.i(TAG, "in background websocket disconnect ${showReRecordHint}")
        }
        Logger.i(TAG, "socketDisConnectObserver disconnect ${showReRecordHint}")

    }

    // 监听系统前后台的转换
    private val appStatusObserver = object : DefaultLifecycleObserver {
        // When returning from the background with a pending hint, it shows the record-again
        // dialog. It then clears isBackground and detaches the background observers.
        override fun onStart(owner: androidx.lifecycle.LifecycleOwner) {
            super.onStart(owner)
            Logger.i(TAG, "on start")
            if (isBackground && showReRecordHint) {
                showRecordAgainDialog()
            }
            isBackground = false

            removeForeverObservers()

        }
        // The device-status observer is attached only if recording is in progress; the
        // device-model and socket observers are attached on every stop.
        override fun onStop(owner: androidx.lifecycle.LifecycleOwner) {
            super.onStop(owner)
            Logger.i(TAG, "on stop")
            isBackground = true
            if (mViewModel.isAudioRecording) {
                LiveDataBus.get().with("OnDeviceStatusChange", DeviceConfigVoiceStatus::class.java)
                    .observeForever(deviceStatusObserver)
            }
            LiveDataBus.get().with("device_model", DeviceModel::class.java).observeForever(deviceModelObserver)
            mViewModel.showExceptionDialog.observeForever(socketDisConnectObserver)
        }
    }

    /**
     * Refreshes this page and forwards the same bean on "OVERLAY_DATA_CHANGE" so the overlay shows
     * the same content.
     */
    val dataChangeObserver = Observer<MeetingBean> { it ->
        refreshUI(it)
        LiveDataBus.get().with("OVERLAY_DATA_CHANGE").value = it
    }

    /**
     * Only logs connectivity changes; network loss is acted on through showExceptionDialog
     * instead.
     */
    val mNetworkListener: (Boolean) -> Unit =
    {
        Logger.i(TAG, "network change $it")
    }

    /**
     * Request code for the overlay permission page opened from the overlay button in refreshUI.
     */
    private val REQUEST_CODE: Int = 100
    /**
     * On return from the permission page, a running overlay is told to show if permission was
     * granted; otherwise it is told to finish and a toast explains why.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 检查是否是权限请求返回结果
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            if (Settings.canDrawOverlays(requireContext())) {
                if (OverlayService.isRunning()) {
                    LiveDataBus.get().with("isShowOverlay").value = true
                }
            } else {
                if (OverlayService.isRunning()) {
                    LiveDataBus.get().with("OVERLAY_FINISH").value = true
                }
                ToastUtil.showToast(R.string.device_settings_no_overlay_permission)
            }

        }
    }
    /**
     * Back presses are always consumed and routed to the confirm dialog instead of closing the
     * page directly.
     */
    override fun onBackPressed(): Boolean {
        showBackDialog()
        return true
    }

    /**
     * The process lifecycle observer, the ViewModel callback and the network listener are
     * registered once per retained instance; onDestroy removes the observer and the listener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        ProcessLifecycleOwner.get().lifecycle.addObserver(appStatusObserver)
        mViewModel.registerCallBack()
        registerConnectChangeListener(mNetworkListener)
    }

    // Removes the observers that onStop attaches with observeForever.
    private fun removeForeverObservers() {
        // removeObserver on an observer that is not attached has no effect, so both onStart and
        // onDestroy can call this at any time.
        LiveDataBus.get().with("OnDeviceStatusChange", DeviceConfigVoiceStatus::class.java)
            .removeObserver(deviceStatusObserver)
        LiveDataBus.get().with("device_model", DeviceModel::class.java).removeObserver(deviceModelObserver)
        mViewModel.showExceptionDialog.removeObserver(socketDisConnectObserver)
    }

    /**
     * Clears all queued scroll and flag runnables first so none run after destruction, then
     * removes the remaining observers, resets DeviceModelManager and stops the translation engine
     * before the base teardown.
     */
    override fun onDestroy() {
        unregisterConnectChangeListener(mNetworkListener)
        handler.removeCallbacksAndMessages(null)
        mViewModel.dataChanged.removeObserver(dataChangeObserver)
        ProcessLifecycleOwner.get().lifecycle.removeObserver(appStatusObserver)
        removeForeverObservers()
        DeviceModelManager.reset()
        // 强制停止引擎
        mViewModel.stopTranslationEngine()
        super.onDestroy()
    }
    /**
     * One main-thread handler carries all delayed scroll and touch-flag runnables, which lets
     * onDestroy drop every pending one in a single call.
     */
    private var handler = Handler(Looper.getMainLooper())

    /**
     * Closes a running overlay that is in its shown state once this page is visible again.
     */
    override fun onResume() {
        super.onResume()
        // 页面可见后关闭悬浮窗
        if (OverlayService.isRunning() && OverlayService.overlayState) {
            LiveDataBus.get().with("OVERLAY_FINISH").value = true
        }
    }

    /**
     * The type dialog opens only on the first view creation and only when not recording; the flag
     * lives in the ViewModel, so a rebuilt view does not show it again.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTitleView()
        initView() // UI 先出来
        if(!mViewModel.isAudioRecording && mViewModel.isFirstShowSelectTypeDialog){
            mViewModel.isFirstShowSelectTypeDialog = false
            showSelectTypeDialog()

        }
    }
}
