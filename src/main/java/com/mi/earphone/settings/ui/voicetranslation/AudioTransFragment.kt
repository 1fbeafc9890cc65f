/*
 * Shows one recorded conversation as a transcript list under a seek bar and play button, and keeps
 * both in step with AudioTransVM through LiveData. The record is picked by the start time stored
 * in the fragment arguments: onViewCreated loads it, and onResume reloads its summary status and
 * permission. Observers set in setListener move the adapter highlight, list scroll and seek bar as
 * playback runs, while taps on a message or the bar send seekTo back to the view model. Editing
 * passes the meeting to AudioRecordEditActivity through MeettingDataManager, and the summary
 * button runs several checks before AudioSummaryActivity opens.
 */
package com.mi.earphone.settings.ui.voicetranslation

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentAudioTransBinding
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentTransOperationBinding
import com.mi.earphone.settings.util.DeviceSettingsPreference
import com.xiaomi.fitness.baseui.common.FragmentParams
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.dialog.DialogCallback
import com.xiaomi.fitness.baseui.view.BaseBindingFragment
import com.xiaomi.fitness.common.extensions.isNetworkAvailable
import com.xiaomi.fitness.common.utils.TimeUtils
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.feedback.export.UploadFileManager
import com.xiaomi.fitness.feedback.export.instance
import app.fragment.PageNavigator

/**
 * Uses the AudioTransVM as mViewModel and the audio-trans layout binding as mBinding.
 */
class AudioTransFragment :
    BaseBindingFragment<AudioTransVM, DeviceSettingsFragmentAudioTransBinding>(R.layout.device_settings_fragment_audio_trans) {

    /**
     * The same list instance is given to TalkAdapter, so refreshUI clears and refills it in place
     * rather than swapping the adapter's data; adapter callbacks index into it with the group
     * index.
     */
    private lateinit var dataList: ArrayList<TalkBean>
    /**
     * Stays null if mActivity was null when the view was created, so every use goes through a safe
     * call.
     */
    private var talkAdapter: TalkAdapter? = null
    /**
     * Assigned in onViewCreated before initTitleListener runs, which reads it.
     */
    private lateinit var mTitleBinding: DeviceSettingsFragmentTransOperationBinding
    /**
     * True while the list is being dragged; the positionIndexChange observer skips auto-scroll
     * while it is set.
     */
    private var isToucheRecycleView = false
    private var handler = Handler(Looper.getMainLooper())
    private lateinit var intentLauncher: ActivityResultLauncher<Intent>
    /**
     * Posted on the main-thread handler to clear the drag flag after the touch ends.
     */
    val runnable = Runnable {
        isToucheRecycleView = false
    }


    companion object {

        /**
         * The same key carries the record time in the fragment arguments and in the extras for
         * AudioSummaryActivity.
         */
        private const val START_TIME = "start_time"

        /**
         * Packs the record time into a bundle and opens this fragment through PageNavigator.
         */
        fun start(context: Context, time: Long) {
            val bundle = Bundle()
            bundle.putLong(START_TIME, time);
            val params =
                FragmentParams.Builder().setTargetClazz(AudioTransFragment::class.java).setBundle(bundle).build()
            PageNavigator.getInstance().startFragment(context, params)


        }

        /** The arguments of this page in a live translation's screen; the record's own scene tells this page its layout. */
        fun createArgs(time: Long, scene: Int?) = Bundle().apply { putLong(START_TIME, time) }
    }


    /**
     * The summary checks run in a fixed order: no content, then no network, then no permission
     * (complaint dialog), then the first-use minors notice; only when all pass does startSummary
     * run.
     */
    private fun initTitleListener() {
        mTitleBinding.apply {
            editIv.setOnClickListener {
                if (mViewModel.isEmpty) {
                    ToastUtil.showToast(R.string.device_settings_audio_ban_edit)
                    return@setOnClickListener
                }
                // The edit screen reads the meeting from MeettingDataManager, and the result
                // callback in onViewCreated reads it back and resets it.
                MeettingDataManager.set(mViewModel.meetingBean)
                val intent = Intent(requireContext(), AudioRecordEditActivity::class.java)
                intentLauncher.launch(intent)
            }
            summaryIv.setOnClickListener {
                if (mViewModel.isEmpty) {
                    ToastUtil.showToast(R.string.device_settings_summary_no_content)
                    return@setOnClickListener
                }
                if (!isNetworkAvailable()) {
                    ToastUtil.showToast(R.string.common_no_network)
                    return@setOnClickListener
                }
                if (!mViewModel.isSummaryAllowed) {
                    showComplaintDialog()
                    return@setOnClickListener
                }
                // The flag is set as soon as the notice is shown, not on confirm, so the notice
                // appears once whichever button is pressed.
                if (!DeviceSettingsPreference.MINORS_NOTIFY) {
                    showMinorsDialog()
                    DeviceSettingsPreference.MINORS_NOTIFY = true
                    return@setOnClickListener
                }
                startSummary()
            }
        }


    }


    /**
     * Its single positive button opens the feedback upload page from UploadFileManager inside this
     * fragment's child fragment manager.
     */
    private fun showComplaintDialog() {
        CommonDialog.DialogBuilder("complaints_dialog").setDialogDescription(R.string.device_settings_summary_complaints_feedback)
            .setPositiveText(R.string.device_settings_summary_complaints).create()
            .addDialogCallback(object : DialogCallback() {
                override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
                    super.onDialogClick(dialogName, dialog, which)
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            UploadFileManager.instance.gotoFragmentManager(childFragmentManager)
                        }

                    }
                }
            }).showIfNeed(childFragmentManager)

    }


    /**
     * Confirming continues straight into startSummary; quitting only dismisses.
     */
    private fun showMinorsDialog() {
        CommonDialog.DialogBuilder("minors_dialog").setDialogDescription(R.string.device_settings_summary_not_suitable_for_minors)
            .setNegativeText(R.string.quit).setPositiveText(R.string.device_settings_upgrade_success_confirm).create()
            .addDialogCallback(object : DialogCallback() {
                override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
                    super.onDialogClick(dialogName, dialog, which)
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            startSummary()
                        }

                        DialogInterface.BUTTON_NEGATIVE -> {
                            dialog?.dismiss()

                        }

                    }
                }
            }).showIfNeed(childFragmentManager)

    }


    /**
     * Outside touches do not close it. On confirm, if SummaryManager.canAddData() is false a limit
     * toast is shown and the return leaves onDialogClick without starting the summary screen.
     */
    private fun showSummaryDialog(time: Long) {
        CommonDialog.DialogBuilder("summary_dialog").setDialogTitle(R.string.device_settings_summary_title)
            .setDialogDescription(R.string.device_settings_summary_notify).setNegativeText(R.string.cancel)
            .setCanceledOnTouchOutside(false)
            .setPositiveText(R.string.device_settings_remove_device_confirm).create()
            .addDialogCallback(object : DialogCallback() {
                override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
                    super.onDialogClick(dialogName, dialog, which)
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            if (!SummaryManager.canAddData()) {
                                ToastUtil.showToast(R.string.device_settings_summary_limit)
                                return
                            }
                            startActivity(
                                Intent(
                                    activity, AudioSummaryActivity::class.java
                                ).apply {
                                    putExtra(START_TIME, time)
                                }
                            )
                        }

                        DialogInterface.BUTTON_NEGATIVE -> {
                            dialog?.dismiss()

                        }

                    }
                }
            }).showIfNeed(childFragmentManager)

    }


    /**
     * Does nothing while summaryData is null. A summaryStatus of 0 goes through the confirm dialog
     * first; any other value, say 1, opens AudioSummaryActivity at once with the record time.
     */
    private fun startSummary() {
        mViewModel.summaryData?.let { data ->
            if (data.summaryStatus == 0) {
                showSummaryDialog(data.time)
            } else {
                startActivity(
                    Intent(
                        activity, AudioSummaryActivity::class.java
                    ).apply {
                        putExtra(START_TIME, data.time)
                    }
                )
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases the view model's player here, when the fragment itself is destroyed rather than
        // just its view.
        mViewModel.release()

    }


    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so a summary status or permission that changed
        // while another screen was on top is read again.
        mViewModel.refreshSummaryStatus(arguments?.getLong(START_TIME))
        mViewModel.loadSummaryPermission()
    }


    override fun onStop() {
        super.onStop()
        // Playback is paused whenever the page is no longer visible.
        mViewModel.pause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title bar text is left blank; the record title is shown in mBinding.title by
        // refreshUI.
        setTitle("")
        // getLong yields 0 when the key is missing and the whole value is null when there are no
        // arguments.
        mViewModel.loadData(arguments?.getLong(START_TIME))

        dataList = arrayListOf()
        // Copied to a local so the null check below smart-casts it for the adapter.
        val mActivity1 = mActivity
        mBinding.listView.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        if (mActivity1 != null) {
            // Fires for a tapped message with its group index and message index; when that message
            // is not already selected, it is highlighted and playback jumps to its start_time.
            talkAdapter = TalkAdapter(mActivity1, dataList) { isSelect, parColl, childCol ->
                if (!isSelect) {
                    talkAdapter?.setCurrentPositionIndex(parColl, childCol)
                    mViewModel.seekTo(dataList[parColl].msgList[childCol].start_time)
                }
            }
        }
        mBinding.listView.adapter = talkAdapter
        // Inflated with no parent and added as the end view of the title bar.
        mTitleBinding = DeviceSettingsFragmentTransOperationBinding.inflate(layoutInflater, null, false)
        setEndView(mTitleBinding.root)
        initTitleListener()
        setStartView(drawableId = R.drawable.device_settings_edit_back) {
            finish()
        }

        // While the list is being dragged, auto-scroll is paused; it resumes 1.5s after the touch ends
        mBinding.listView.setOnTouchListener { v, event ->
            handler.removeCallbacks(runnable)
            (event?.actionMasked == MotionEvent.ACTION_MOVE).let {
                // Every event first cancels any pending reset. A MOVE sets the flag; any other
                // action, including DOWN, schedules the reset for 1500 ms, so a tap with no
                // movement leaves the flag false.
                if (it) {
                    isToucheRecycleView = it
                } else {
                    handler.postDelayed(runnable, 1500)
                }
            }
            // Returning false leaves the event to the RecyclerView so scrolling and item taps
            // still work.
            false
        }
        // Registered in onViewCreated, before the fragment is started, as the activity result API
        // requires.
        intentLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result?.resultCode == Activity.RESULT_OK) {
                // On RESULT_OK the edited meeting is passed to refreshMeetingBean and the holder
                // is then reset; any other result only resets it.
                MeettingDataManager.get().apply {
                    mViewModel.refreshMeetingBean(this)
                    MeettingDataManager.reset()

                }
            } else {
                MeettingDataManager.reset()
            }
        }


    }

    /**
     * A null meeting is ignored. The time view is hidden when isInValidTime rejects the time, and
     * otherwise shows the formatted date.
     */
    fun refreshUI(messageBean: MeetingBean?) {
        messageBean?.let {
            mBinding.title.text = it.title
            if (isInValidTime(it.time)) {
                mBinding.timeView.gone()
            } else {
                mBinding.timeView.text = TimeUtils.getDateString(it.time.toLong())
            }
            it.talkList.let { itList ->
                dataList.clear()
                // An empty talk list hides the list and shows the empty view; otherwise the list
                // is refilled and the adapter told to redraw.
                if (itList.isEmpty()) {
                    mBinding.listView.visibility = View.GONE
                    mBinding.emptyView.visibility = View.VISIBLE

                } else {
                    mBinding.listView.visibility = View.VISIBLE
                    mBinding.emptyView.visibility = View.GONE
                    dataList.addAll(itList)
                    talkAdapter?.notifyDataSetChanged()
                }

            }
        }
    }


    override fun setListener() {
        super.setListener()
        // All observers are tied to this fragment's lifecycle.
        mViewModel.dataChanged.observe(this) { messageBean -> refreshUI(messageBean) }
        // The position and the bar's max, set from durationTime, are both converted with toInt, so
        // they share one unit.
        mViewModel.currentPositionTime.observe(this) { curretTime -> mBinding.progressBar.progress = curretTime.toInt(); mBinding.curretTimeView.text = mViewModel.longTime2timestr(curretTime) }
        mViewModel.durationTime.observe(this) { durationTime -> mBinding.progressBar.max = durationTime.toInt(); mBinding.durationTimeView.text = mViewModel.longTime2timestr(durationTime) }
        // The pair holds the group index and the message index; the list scrolls to the group only
        // while the user is not dragging it.
        mViewModel.positionIndexChange.observe(this) { positon ->
            talkAdapter?.setCurrentPositionIndex(positon.first, positon.second)
            if (!isToucheRecycleView) {
                mBinding.listView.scrollToPosition(positon.first)
            }
        }
        mViewModel.progressChanged.observe(this) { progress -> mBinding.progressBar.progress = progress }
        mBinding.progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            // Holding the thumb tells the view model a drag is in progress; releasing clears that
            // and seeks to where the thumb stopped.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                mViewModel.setIsToucheSeekBar(true)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                mViewModel.setIsToucheSeekBar(false)
                // The bar runs in ms up to the duration.
                mViewModel.seekTo(mBinding.progressBar.progress)
            }
        })

        // true shows the pause icon and false the play icon.
        mViewModel.statusChanged.observe(this) { status -> mBinding.playView.setImageResource(if (status) R.drawable.device_settings_ic_pause else R.drawable.device_settings_ic_play) }
        // Each tap toggles between playing and paused in the view model.
        mBinding.playView.setOnClickListener { mViewModel.playOrPause() }
    }
}
