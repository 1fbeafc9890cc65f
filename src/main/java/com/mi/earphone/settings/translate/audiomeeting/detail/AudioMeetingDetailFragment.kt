/*
 * Shows one recorded meeting, looked up by the start time in its arguments, as a scrolling
 * transcript with playback controls. onCreate asks the view model to load the meeting, and the
 * dataChanged observer feeds the result to refreshUI. refreshUI flattens every talk's messages
 * into messageList, the same list instance the adapter reads. Playback updates move the seek bar
 * and highlight the current message, and they auto-scroll the list only while the user is not
 * dragging it, a state held in isToucheRecycleView. Title-bar buttons lead to editing, summary
 * (network, login and permission checks first), copy, share and delete.
 */
package com.mi.earphone.settings.translate.audiomeeting.detail

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.mi.earphone.login.export.LoginExport
import com.mi.earphone.login.export.getInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentSimultaneousDetailBinding
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentSimultaneousDetailTitleBinding
import com.mi.earphone.settings.translate.TranslateConstants
import com.mi.earphone.settings.translate.TranslateUtil
import com.mi.earphone.settings.ui.translate.LoadingStatus
import com.mi.earphone.settings.ui.voicetranslation.AudioRecordEditActivity
import com.mi.earphone.settings.ui.voicetranslation.BaseTalkAdapter
import com.mi.earphone.settings.ui.voicetranslation.MeetingBean
import com.mi.earphone.settings.ui.voicetranslation.MeettingDataManager
import com.mi.earphone.settings.ui.voicetranslation.MessageBean
import com.mi.earphone.settings.ui.voicetranslation.TalkBean
import com.mi.earphone.settings.ui.voicetranslation.edit.EditDataManager
import com.mi.earphone.settings.ui.voicetranslation.edit.RealtimeDataHelper
import com.mi.earphone.settings.ui.voicetranslation.realtime.AudioRealtimeRecordEditActivity
import com.mi.earphone.settings.ui.voicetranslation.summary.AudioSummaryActivity
import com.mi.earphone.settings.ui.voicetranslation.summary.SummaryManager
import com.mi.earphone.settings.util.DeviceSettingsPreference
import com.mi.earphone.settings.ui.voicetranslation.getSpanOffset
import com.mi.earphone.settings.ui.voicetranslation.isInValidTime
import com.mi.earphone.settings.ui.voicetranslation.scrollToPositionWithOffset
import com.xiaomi.fitness.account.extensions.getInstance
import com.xiaomi.fitness.account.manager.AccountManager
import com.xiaomi.fitness.baseui.common.FragmentParams
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.dialog.DialogCallback
import com.xiaomi.fitness.baseui.recyclerview.decoration.LinearItemSpace
import com.xiaomi.fitness.baseui.view.BaseBindingFragment
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.extensions.isNetworkAvailable
import com.xiaomi.fitness.common.utils.TimeUtils
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.common.utils.getDp
import com.xiaomi.fitness.common.utils.setVisible
import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.feedback.export.UploadFileManager
import com.xiaomi.fitness.feedback.export.instance
import com.xiaomi.fitness.widget.popupmenu.CommonSingleChoicePopupMenu
import kotlinx.coroutines.launch
import app.fragment.PageNavigator

class AudioMeetingDetailFragment :
    BaseBindingFragment<AudioMeetingDetailVM, DeviceSettingsFragmentSimultaneousDetailBinding>(
        R.layout.device_settings_fragment_simultaneous_detail
    ) {

    companion object {
        const val START_TIME = "start_time"
        private const val SCENE = "scene"
        /**
         * Puts the start time into the arguments bundle under START_TIME and opens this fragment
         * through PageNavigator; the same time later selects which meeting and summary are loaded.
         */
        fun start(context: Context, time: Long) {
            val bundle = Bundle().apply {
                putLong(START_TIME, time)
            }
            FragmentParams.Builder().setFragmentClass(AudioMeetingDetailFragment::class.java)
                .setArgs(bundle)
                .build().let {
                    PageNavigator.getInstance().startFragment(context, it)
                }
        }
    }

    /**
     * Bundle.getLong yields 0 when the key is absent, so the value is null only when the fragment
     * has no arguments at all.
     */
    val startTime by lazy {
        arguments?.getLong(START_TIME)
    }
    /**
     * Both lists are created in onViewCreated, so refreshUI and the adapter callback must not run
     * before it.
     */
    private lateinit var dataList: ArrayList<TalkBean>
    /**
     * Flattened messages of all talks, in talk order; the adapter was built on this exact
     * instance, so it is only cleared and refilled, never replaced after the adapter exists.
     */
    private lateinit var messageList: ArrayList<MessageBean>
    private lateinit var mTitleBinding: DeviceSettingsFragmentSimultaneousDetailTitleBinding
    private var talkAdapter: BaseTalkAdapter? = null
    /**
     * True while the user is dragging the list; the positionIndexChange observer skips
     * auto-scrolling while it is set.
     */
    private var isToucheRecycleView = false
    private var handler = Handler(Looper.getMainLooper())
    private lateinit var intentLauncher: ActivityResultLauncher<Intent>
    /**
     * Posted by the list's touch listener to clear the drag flag after the finger lifts.
     */
    val runnable = Runnable {
        isToucheRecycleView = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A retained instance is not recreated on configuration changes, so onCreate, and with it
        // the loadData call, does not run again then.
        retainInstance = true
        // Loading starts before any view exists; the result is shown only once the dataChanged
        // observer from setListener delivers it.
        mViewModel.loadData(startTime)
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewModel.release()
    }

    override fun onResume() {
        super.onResume()
        val startTime = arguments?.getLong(START_TIME)
        // Runs on every return to the foreground, e.g. after leaving the summary screen, so a
        // summary created meanwhile is reflected.
        mViewModel.refreshSummaryStatus(startTime)
    }

    override fun onStop() {
        super.onStop()
        // Playback is paused whenever the page stops being visible.
        mViewModel.pause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("")
        // Lets the first duration emission copy the current position onto the seek bar (see the
        // durationTime observer).
        mViewModel.isFirstSetMax = true
        dataList = arrayListOf()
        messageList = arrayListOf()
        val layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        mBinding.listView.layoutManager = layoutManager
        mBinding.listView.isVisible = true
        mBinding.distributedCl.isVisible = false
        mBinding.listView.addItemDecoration(LinearItemSpace(30.getDp()))
        // Only message rows seek: the row is highlighted and playback jumps to that message's
        // start_time; talk-row clicks are ignored. position indexes messageList.
        talkAdapter = AudioMeetingDetailAdapter(requireContext(), messageList) { isTalk, talkId, position ->
            if (!isTalk) {
                talkAdapter?.setCurrentPositionIndex(talkId, position)
                mViewModel.seekTo(messageList[position].start_time)
            }
        }
        mBinding.listView.adapter = talkAdapter
        // The title view is inflated without a parent and handed to the title bar;
        // initTitleListener needs it, so it must come after this line.
        mTitleBinding = DeviceSettingsFragmentSimultaneousDetailTitleBinding.inflate(layoutInflater, null, false)
        setEndView(mTitleBinding.root)
        setTitleBackground(R.color.page_white_bg)
        initTitleListener()
        // While the user drags the list, auto-scrolling is paused; it resumes 1.5s after the touch ends.
        mBinding.listView.setOnTouchListener { _, event ->
            handler.removeCallbacks(runnable)
            // A down, up or cancel each replaces the pending reset, so with a move followed by an
            // up the flag stays true until 1.5 s after the up.
            val isMove = event.actionMasked == MotionEvent.ACTION_MOVE
            if (isMove) {
                isToucheRecycleView = isMove
            } else {
                handler.postDelayed(runnable, 1500)
            }
            // Returning false leaves the event to the RecyclerView, so scrolling itself is
            // unaffected.
            false
        }

        // Registered before the fragment is started, as the Activity Result API requires; the
        // callback does nothing, and the page reloads only on the EDIT_SAVE_FINISH event.
        intentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    }

    private fun initTitleListener() {
        // Concatenating two nullable strings never fails: a null part becomes the text "null".
        // Visibility is decided once, from whatever meetingBean holds at this moment.
        val lang = mViewModel.meetingBean?.lang + mViewModel.meetingBean?.translateLang
        mTitleBinding.editImageView.setVisible(TranslateUtil.isCnToUs(lang))
        // Checks run in order: network, login, non-empty recording; only then is an editor chosen.
        mTitleBinding.editImageView.setOnClickListener {
            if (!isNetworkAvailable()) {
                ToastUtil.showToast(R.string.common_no_network)
                return@setOnClickListener
            }
            if (!AccountManager.getInstance().isLogin()) {
                LoginExport.getInstance().showLoginDialog(requireActivity())
                return@setOnClickListener
            }
            if (mViewModel.isEmpty) {
                ToastUtil.showToast(R.string.device_settings_audio_ban_edit)
            } else {
                MeettingDataManager.set(mViewModel.meetingBean)
                // Scenes 0 and 1 always use the realtime editor with a fresh RealtimeDataHelper;
                // scene 3 depends on the first message; any other scene uses
                // AudioRecordEditActivity.
                val intent = when (mViewModel.meetingBean?.scene) {
                    0, 1 -> {
                        EditDataManager.set(RealtimeDataHelper(), true)
                        Intent(requireContext(), AudioRealtimeRecordEditActivity::class.java)
                    }
                    3 -> {
                        // Only the first message's userName decides: empty means the realtime
                        // editor, otherwise the record editor.
                        if (messageList.first().userName.isEmpty()) {
                            EditDataManager.set(RealtimeDataHelper(), true)
                            Intent(requireContext(), AudioRealtimeRecordEditActivity::class.java)
                        } else {
                            Intent(requireContext(), AudioRecordEditActivity::class.java)
                        }
                    }
                    else -> {
                        Intent(requireContext(), AudioRecordEditActivity::class.java)
                    }
                }
                intentLauncher.launch(intent)
            }
        }

        // Order of checks: content, network, login, then the one-time minors notice; the loading
        // dialog is closed by the summaryAllowed or summaryError collectors.
        mTitleBinding.summaryImageView.setOnClickListener {
            if (mViewModel.isEmpty) {
                ToastUtil.showToast(R.string.device_settings_summary_no_content)
                return@setOnClickListener
            }
            if (!isNetworkAvailable()) {
                ToastUtil.showToast(R.string.common_no_network)
                return@setOnClickListener
            }
            if (!AccountManager.getInstance().isLogin()) {
                LoginExport.getInstance().showLoginDialog(requireActivity())
                return@setOnClickListener
            }
            // The flag is saved as soon as the notice is shown, so it appears at most once
            // whichever button is pressed; only its positive button continues to the permission
            // check.
            if (!DeviceSettingsPreference.MINORS_NOTIFY) {
                showMinorsDialog()
                DeviceSettingsPreference.MINORS_NOTIFY = true
                return@setOnClickListener
            }
            showLoading()
            mViewModel.loadSummaryPermission()
        }

        mTitleBinding.copyImageView.setOnClickListener {
            TranslateUtil.copy(requireContext(), mViewModel.audioRecord)
        }

        mTitleBinding.moreImageView.setOnClickListener {
            CommonSingleChoicePopupMenu.create(
                requireContext(), TranslateConstants.MORE_SETTING, -1, Gravity.BOTTOM, false
            ) {
                // Menu index 0 shares, only when a record exists; index 1 opens the delete dialog
                // with the record as it is, even if null.
                if (it == 0) {
                    mViewModel.audioRecord?.let { record -> TranslateUtil.showShareDialog(mActivity!!, childFragmentManager, record, true) }
                }
                if (it == 1) {
                    TranslateUtil.showDeleteDialog(childFragmentManager, mViewModel.audioRecord)
                }
            }.show(mTitleBinding.moreImageView, -40, 0, Gravity.END)
        }
    }

    /**
     * Shown when the permission check refuses a summary; the positive button opens the feedback
     * upload page in the child fragment manager.
     */
    fun showComplaintDialog() {
        CommonDialog.Builder("complaints_dialog")
            .setDialogDescription(R.string.device_settings_summary_complaints_feedback)
            .setPositiveText(R.string.device_settings_summary_complaints)
            .create()
            .addDialogCallback(object : DialogCallback() {
                override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
                    super.onDialogClick(dialogName, dialog, which)
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        UploadFileManager.instance.gotoFragmentManager(childFragmentManager)
                    }
                }
            }).showIfNeed(childFragmentManager)
    }

    /**
     * The positive button resumes the same path as the summary button (loading plus permission
     * check); the negative button only dismisses.
     */
    private fun showMinorsDialog() {
        CommonDialog.Builder("minors_dialog")
            .setDialogDescription(R.string.device_settings_summary_not_suitable_for_minors)
            .setNegativeText(R.string.quit)
            .setPositiveText(R.string.device_settings_upgrade_success_confirm)
            .create()
            .addDialogCallback(object : DialogCallback() {
                override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
                    super.onDialogClick(dialogName, dialog, which)
                    when (which) {
                        DialogInterface.BUTTON_NEGATIVE -> dialog?.dismiss()
                        DialogInterface.BUTTON_POSITIVE -> {
                            showLoading()
                            mViewModel.loadSummaryPermission()
                        }
                    }
                }
            }).showIfNeed(childFragmentManager)
    }

    /**
     * Asked only for records whose summaryStatus is 0; confirming still fails with a toast when
     * SummaryManager reports no room for more data.
     */
    private fun showSummaryDialog(time: Long) {
        CommonDialog.Builder("summary_dialog")
            .setDialogTitle(R.string.device_settings_summary_title)
            .setDialogDescription(R.string.device_settings_summary_notify)
            .setNegativeText(R.string.cancel)
            .setCanceledOnTouchOutside(false)
            .setPositiveText(R.string.device_settings_remove_device_confirm)
            .create()
            .addDialogCallback(object : DialogCallback() {
                override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
                    super.onDialogClick(dialogName, dialog, which)
                    when (which) {
                        DialogInterface.BUTTON_NEGATIVE -> dialog?.dismiss()
                        DialogInterface.BUTTON_POSITIVE -> {
                            if (!SummaryManager.canAddData()) {
                                ToastUtil.showToast(R.string.device_settings_summary_limit)
                                // Leaves onDialogClick without opening the summary screen.
                                return
                            }
                            startActivity(Intent(activity, AudioSummaryActivity::class.java).putExtra(START_TIME, time))
                        }
                    }
                }
            }).showIfNeed(childFragmentManager)
    }

    /**
     * Does nothing until summaryData has loaded; status 0 needs confirmation first, and any other
     * status opens the summary screen directly with the record's time.
     */
    fun startSummary() {
        val data = mViewModel.summaryData ?: return
        if (data.summaryStatus == 0) {
            showSummaryDialog(data.time)
        } else {
            startActivity(Intent(activity, AudioSummaryActivity::class.java).putExtra(START_TIME, data.time))
        }
    }

    /**
     * A null meeting leaves the page unchanged.
     */
    fun refreshUI(messageBean: MeetingBean?) {
        messageBean?.let {
            mBinding.titleTextView.text = messageBean.title
            // Invalid times hide the time label rather than show a formatted value.
            if (isInValidTime(messageBean.time)) {
                mBinding.timeTextView.gone()
            } else {
                mBinding.timeTextView.text = TimeUtils.getNewDateString(messageBean.time)
            }
            val talkList = messageBean.talkList
            dataList.clear()
            messageList.clear()

            // An empty talk list hides the list and the distributed view and shows the empty
            // layout instead.
            if (talkList.isEmpty()) {
                mBinding.listView.isVisible = false
                mBinding.distributedCl.isVisible = false
                mBinding.emptyLayout.isVisible = true
            } else {
                mBinding.emptyLayout.isVisible = false
                dataList.addAll(talkList)
                // For example, two talks with 2 and 3 messages give a 5-entry messageList; adapter
                // positions and highlight indexes refer to this flattened order.
                for (talkBean in talkList) {
                    messageList.addAll(talkBean.msgList)
                }
                // A full refresh is needed because the adapter's backing list was rewritten in
                // place.
                talkAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun setListener() {
        super.setListener()
        mViewModel.dataChanged.observe(viewLifecycleOwner) {
            refreshUI(it)
        }

        // A delete confirmed anywhere that posts this event closes the page.
        LiveDataBus.get().with("delete_file").observe(viewLifecycleOwner) { isDelete ->
            if (isDelete == true) {
                finish()
            }
        }

        // Clears the shared meeting and reloads by the same start time; the fresh data arrives
        // again through dataChanged and refreshUI.
        LiveDataBus.get().with("EDIT_SAVE_FINISH").observe(viewLifecycleOwner) { isEdit ->
            if (isEdit == true) {
                MeettingDataManager.reset()
                mViewModel.loadData(startTime)
            }
        }

        // Shows a loading dialog while the share file is prepared, then shares the resulting path
        // and closes it.
        LiveDataBus.get().with("share_change", LoadingStatus::class.java).observe(viewLifecycleOwner) {
            if (it.isLoading) {
                showLoading(R.string.device_settings_audio_share_loading, false)
            } else {
                TranslateUtil.shared(requireContext(), it.filePath)
                dismissDialog()
            }
        }

        // The bar uses the raw position, while the label shows the time after getMappingTime.
        mViewModel.currentPositionTime.observe(viewLifecycleOwner) {
            mBinding.progressBar.progress = it.toInt()
            val mappingTime = mViewModel.getMappingTime(it)
            mBinding.currentTimeTextView.text = mViewModel.longTime2timestr(mappingTime)
        }

        // A null duration gives a max of 0. A ProgressBar clamps progress to its max, so a
        // position set before the real max arrived (e.g. 5000 against the default max 100, stored
        // as 100) is reapplied once here.
        mViewModel.durationTime.observe(viewLifecycleOwner) {
            mBinding.progressBar.max = it?.toInt() ?: 0
            if (mViewModel.isFirstSetMax) {
                mBinding.progressBar.progress = mViewModel.currentPositionTime.value?.toInt() ?: 0
                mViewModel.isFirstSetMax = false
            }
            mViewModel.setTotalDurationTime(it)
            mBinding.durationTimeTextView.text = mViewModel.getDurationTime(it)
        }

        // The pair is passed unchanged to the adapter to move the highlight; scrolling follows
        // only when no drag is in progress.
        mViewModel.positionIndexChange.observe(viewLifecycleOwner) {
            talkAdapter?.setCurrentPositionIndex(it.first, it.second)
            if (!isToucheRecycleView) {
                val position = talkAdapter?.getTargetPosition() ?: 0
                val pair = mBinding.listView.getSpanOffset(position, talkAdapter?.getHighlightOffset() ?: Pair(0, 0))
                // A negative first value from getSpanOffset means no scroll is done for this
                // change.
                if (pair.first < 0) {
                    return@observe
                }
                mBinding.listView.scrollToPositionWithOffset(position, pair.second)
            }
        }

        mViewModel.progressChanged.observe(viewLifecycleOwner) {
            mBinding.progressBar.progress = it!!
        }
        mBinding.progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            // Tells the view model a drag is in progress until the finger lifts.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                mViewModel.setIsToucheSeekBar(true)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                mViewModel.setIsToucheSeekBar(false)
                val progress = mBinding.progressBar.progress
                val duration = mViewModel.duration()
                // Seeks to the bar's progress, which uses the same units as currentPositionTime.
                mViewModel.seekTo(mBinding.progressBar.progress.toLong())
            }
        })

        mViewModel.statusChanged.observe(viewLifecycleOwner) {
            // true means playing, so the button offers pause.
            mBinding.playImageView.setImageResource(if (it!!) R.drawable.device_settings_ic_pause else R.drawable.device_settings_ic_play)
        }
        mBinding.playImageView.setOnClickListener {
            mViewModel.playOrPause()
        }

        // The jobs live on the view model, so cancelling the old one before relaunching keeps
        // repeated setListener calls from stacking collectors. lifecycleScope follows the
        // fragment, not its view.
        mViewModel.summaryAllowedJob?.cancel()
        mViewModel.summaryAllowedJob = lifecycleScope.launch {
            mViewModel.summaryAllowed.collect {
                dismissDialog()
                // Closes the loading dialog from the summary button; allowed leads to
                // startSummary, refused to the complaint dialog.
                if (it.allow) {
                    startSummary()
                } else {
                    showComplaintDialog()
                }
            }
        }

        mViewModel.summaryErrorJob?.cancel()
        mViewModel.summaryErrorJob = lifecycleScope.launch {
            // Every error gets the same network toast, whatever its cause.
            mViewModel.summaryError.collect {
                dismissDialog()
                ToastUtil.showToast(R.string.device_settings_network_unavailable_toast)
            }
        }
    }
}
