/*
 * Shows one saved face-to-face translation session as a header (title and time), a flat list of
 * utterances and a playback bar, all fed by the view model. onCreate asks the view model to load
 * the record for the start time from the arguments, and setListener observes the view model's
 * LiveData and flows to redraw the list and the player. Playback and the list drive each other:
 * tapping a row seeks the audio, and each position change highlights and scrolls to the matching
 * row unless the user dragged the list in the last 1.5 seconds. The title buttons gate edit,
 * summary, copy, share and delete behind network, login and content checks.
 */
package com.mi.earphone.settings.translate.facetoface.detail

import android.annotation.SuppressLint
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
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.mi.earphone.settings.ui.voicetranslation.getSpanOffset
import com.mi.earphone.settings.ui.voicetranslation.isInValidTime
import com.mi.earphone.settings.ui.voicetranslation.scrollToPositionWithOffset
import com.mi.earphone.settings.ui.voicetranslation.edit.EditDataManager
import com.mi.earphone.settings.ui.voicetranslation.edit.RealtimeDataHelper
import com.mi.earphone.settings.ui.voicetranslation.realtime.AudioRealtimeRecordEditActivity
import com.mi.earphone.settings.ui.voicetranslation.summary.AudioSummaryActivity
import com.mi.earphone.settings.ui.voicetranslation.summary.SummaryManager
import com.mi.earphone.settings.util.DeviceSettingsPreference
import com.xiaomi.fitness.account.extensions.getInstance
import com.xiaomi.fitness.account.manager.AccountManager
import com.xiaomi.fitness.baseui.common.FragmentParams
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.view.BaseBindingFragment
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.extensions.isNetworkAvailable
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.common.utils.setVisible
import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.feedback.export.UploadFileManager
import com.xiaomi.fitness.feedback.export.instance
import com.xiaomi.fitness.widget.popupmenu.CommonSingleChoicePopupMenu
import app.fragment.PageNavigator
import kotlinx.coroutines.launch

/**
 * The view model type parameter supplies the record and playback state, and the binding gives
 * typed access to the layout's views.
 */
class FaceToFaceTranslateDetailFragment :
    BaseBindingFragment<FaceToFaceTranslateDetailVM, DeviceSettingsFragmentSimultaneousDetailBinding>(
        R.layout.device_settings_fragment_simultaneous_detail
    ) {

    /**
     * lateinit and inflated in onViewCreated before initTitleListener reads it, so reading it any
     * earlier throws.
     */
    private lateinit var mTitleBinding: DeviceSettingsFragmentSimultaneousDetailTitleBinding
    private var talkAdapter: BaseTalkAdapter? = null
    /**
     * True while a drag on the list is in progress; the positionIndexChange observer skips
     * auto-scroll while it is set.
     */
    private var isToucheRecycleView = false
    /**
     * Read lazily from the arguments and null when there are none; when the key is absent,
     * Bundle.getInt gives 0, and start() never puts this key.
     */
    private val scene by lazy { arguments?.getInt(SCENE) }
    private val startTime by lazy { arguments?.getLong(START_TIME) }
    /**
     * The result callback is empty, so whatever the edit screen returns is ignored and refreshes
     * come through the EDIT_SAVE_FINISH bus event instead.
     */
    private lateinit var intentLauncher: ActivityResultLauncher<Intent>
    /**
     * The touch listener posts this with a delay and removes it on every touch event, so only the
     * timer from the last non-move event fires.
     */
    val runnable = Runnable {
        // 滑动1.5秒之后允许自动滚动
        isToucheRecycleView = false
    }
    /**
     * Bound to the main looper so the runnable changes the flag on the UI thread that also reads
     * it.
     */
    private var handler = Handler(Looper.getMainLooper())
    /**
     * The adapter holds this same list object, so refreshUI must clear and refill it in place
     * rather than assign a new list.
     */
    private lateinit var dataList: ArrayList<MessageBean>

    /**
     * Edit and summary checks run in different orders: edit tests network, login, then content,
     * while summary tests content first.
     */
    private fun initTitleListener() {
        Logger.i(
            "zhaolei",
            "lang = ${mViewModel.meetingBean?.lang}  translateLang = ${mViewModel.meetingBean?.translateLang}"
        )
        mTitleBinding.editImageView.setVisible(TranslateUtil.isCnToUs(mViewModel.meetingBean?.lang + mViewModel.meetingBean?.translateLang))
        mTitleBinding.editImageView.setOnClickListener {
            if (isNetworkAvailable().not()) {
                ToastUtil.showToast(R.string.common_no_network)
                return@setOnClickListener
            }
            if (AccountManager.getInstance().isLogin().not()) {
                LoginExport.getInstance().showLoginDialog(requireActivity())
                return@setOnClickListener
            }
            if (mViewModel.isEmpty) {
                ToastUtil.showToast(R.string.device_settings_audio_ban_edit)
                return@setOnClickListener
            }
            // The meeting is handed to the edit screen through MeettingDataManager before launch,
            // and it is reset after a save.
            MeettingDataManager.set(mViewModel.meetingBean)
            val intent: Intent
            // Scenes 0 and 1 go to the realtime editor with a fresh RealtimeDataHelper registered
            // in EditDataManager; any other scene, including a null meeting, opens
            // AudioRecordEditActivity.
            if (mViewModel.meetingBean?.scene == 0 || mViewModel.meetingBean?.scene == 1) {
                val helper = RealtimeDataHelper()
                EditDataManager.set(helper)
                intent = Intent(requireContext(), AudioRealtimeRecordEditActivity::class.java)
            } else {
                intent = Intent(requireContext(), AudioRecordEditActivity::class.java)
            }
            intentLauncher.launch(intent)
        }
        mTitleBinding.summaryImageView.setOnClickListener {
            if (mViewModel.isEmpty) {
                ToastUtil.showToast(R.string.device_settings_summary_no_content)
                return@setOnClickListener
            }
            if (isNetworkAvailable().not()) {
                ToastUtil.showToast(R.string.common_no_network)
                return@setOnClickListener
            }
            if (AccountManager.getInstance().isLogin().not()) {
                LoginExport.getInstance().showLoginDialog(requireActivity())
                return@setOnClickListener
            }
            // The first time the flag is false, only the minors notice is shown and the flag is
            // saved; the permission request then runs only if the user confirms in that dialog,
            // and later taps skip straight to it.
            if (DeviceSettingsPreference.MINORS_NOTIFY.not()) {
                showMinorsDialog()
                DeviceSettingsPreference.MINORS_NOTIFY = true
                return@setOnClickListener
            }
            // This loading indicator stays up until the summaryAllowed or summaryError collector
            // in setListener dismisses it.
            showLoading()
            mViewModel.loadSummaryPermission()
        }
        mTitleBinding.copyImageView.setOnClickListener {
            TranslateUtil.copy(requireContext(), mViewModel.audioRecord)
        }
        mTitleBinding.moreImageView.setOnClickListener {
            val moreMenu = CommonSingleChoicePopupMenu.create(
                requireContext(),
                TranslateConstants.MORE_SETTING,
                -1
            ) { index ->
                if (index == 0) {
                    mViewModel.audioRecord?.let {
                        TranslateUtil.showShareDialog(
                            requireContext(),
                            childFragmentManager, it, true
                        )
                    }
                }
                if (index == 1) {
                    TranslateUtil.showDeleteDialog(
                        childFragmentManager,
                        mViewModel.audioRecord
                    )
                }
            }
            moreMenu.show(mTitleBinding.moreImageView, -40, 0, Gravity.END)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so loadData in onCreate runs once per
        // instance, not each time the view is rebuilt.
        setRetainInstance(true)
        mViewModel.loadData(startTime)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the loadData in onCreate, releasing what the view model holds once the
        // instance itself is gone.
        mViewModel.release()
    }

    override fun onResume() {
        super.onResume()
        // Uses the literal key, equal to START_TIME, so the summary status is re-read each time
        // the page returns, for example from AudioSummaryActivity.
        mViewModel.refreshSummaryStatus(arguments?.getLong("start_time"))
    }

    override fun onStop() {
        super.onStop()
        // Pauses on stop so audio does not keep playing while the page is hidden.
        mViewModel.pause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("")
        // Makes the first duration emission also copy the current position onto the freshly
        // created progress bar.
        mViewModel.isFirstSetMax = true
        dataList = ArrayList()
        val layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        mBinding.listView.layoutManager = layoutManager
        mBinding.listView.visibility = View.VISIBLE
        mBinding.distributedCl.visibility = View.GONE
        // The click callback gives a left and right index; the row at right must exist in
        // dataList, and its start_time becomes the seek target.
        talkAdapter =
            FaceToFaceDetailAdapter(requireContext(), dataList) { position, left, right ->
                talkAdapter?.setCurrentPositionIndex(left, right)
                //更改进度条
                mViewModel.seekTo(dataList[right].start_time)
            }

        mBinding.listView.adapter = talkAdapter

        mTitleBinding = DeviceSettingsFragmentSimultaneousDetailTitleBinding.inflate(
            layoutInflater,
            null,
            false
        )
        setEndView(mTitleBinding.root)
        setTitleBackground(R.color.page_white_bg)

        initTitleListener()

        // Returns false so the list still scrolls normally. A MOVE sets the flag; any other action
        // (down, up, cancel) schedules its reset, e.g. lifting at time t resumes auto-scroll at t
        // + 1500 ms unless another touch comes first.
        mBinding.listView.setOnTouchListener { view, event ->
            handler.removeCallbacks(runnable)
            val isMoved = event?.actionMasked == MotionEvent.ACTION_MOVE
            if (isMoved) {
                isToucheRecycleView = isMoved
            } else {
                // 延时1.5秒  恢复到允许自动滚动
                handler.postDelayed(runnable, 1500)
            }
            return@setOnTouchListener false
        }

        // Registration happens here, before the fragment reaches STARTED, which the Activity
        // Result API requires.
        intentLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
                ActivityResultCallback {
                })
    }


    /**
     * Rebuilds the header and list from a MeetingBean; a null bean leaves the screen unchanged.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshUI(messageBean: MeetingBean?) {
        messageBean?.let { data ->
            mBinding.titleTextView.text = data.title
            if (isInValidTime(data.time)) {
                mBinding.timeTextView.gone()
            } else {
                mBinding.timeTextView.text =
                    com.xiaomi.fitness.common.utils.TimeUtils.getNewDateString(data.time)
            }

            val messages = data.talkList
            // Cleared before the empty check, so an empty record leaves no stale rows; the empty
            // branch skips notifying because the list is hidden.
            dataList.clear()

            if (messages.isEmpty()) {
                mBinding.listView.visibility = View.GONE
                mBinding.distributedCl.visibility = View.GONE
                mBinding.emptyLayout.visibility = View.VISIBLE
            } else {
                mBinding.emptyLayout.visibility = View.GONE
                // Flattens each talk's msgList into one list in order, e.g. talks with 2 and 3
                // messages give 5 rows at positions 0 to 4, the indices the adapter and seek
                // callback use.
                messages.forEach { message ->
                    dataList.addAll(message.msgList)
                }
                talkAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun setListener() {
        super.setListener()

        // Observers use the fragment itself as owner, so they live until the fragment is
        // destroyed, not just its view.
        mViewModel.dataChanged.observe(this) {
            refreshUI(it)
        }

        LiveDataBus.get().with("delete_file").observe(this) {
            if (it == true) {
                finish()
            }
        }

        // After an edit is saved, the shared meeting is cleared and the record reloaded by the
        // same start time.
        LiveDataBus.get().with("EDIT_SAVE_FINISH").observe(this) {
            if (it == true) {
                MeettingDataManager.reset()
                mViewModel.loadData(startTime)
            }
        }

        // While a share file is being prepared a loading dialog shows; on completion the file path
        // is shared and the dialog closed.
        val bus =
            LiveDataBus.get().with("share_change", LoadingStatus::class.java)
        bus.observe(this) {
            if (it.isLoading) {
                showLoading(R.string.device_settings_audio_share_loading, false)
            } else {
                TranslateUtil.shared(requireContext(), it.filePath)
                dismissDialog()
            }
        }

        // The bar takes the raw position, while the time text shows the value corrected by
        // getMappingTime.
        mViewModel.currentPositionTime.observe(this) {
            mBinding.progressBar.progress = it.toInt()
            val timeCorrected = mViewModel.getMappingTime(it)
            mBinding.currentTimeTextView.text = mViewModel.longTime2timestr(timeCorrected)
        }

        // A null duration sets the bar maximum to 0.
        mViewModel.durationTime.observe(this) {
            mBinding.progressBar.max = it?.toInt() ?: 0

            if (mViewModel.isFirstSetMax) {
                mBinding.progressBar.progress =
                    mViewModel.currentPositionTime.value?.toInt() ?: 0
                mViewModel.isFirstSetMax = false
            }

            mViewModel.setTotalDurationTime(it)

            mBinding.durationTimeTextView.text = mViewModel.getDurationTime(it)
        }

        // The pair's first and second are the left and right indices; the highlight changes only
        // when second differs from the current index.
        mViewModel.positionIndexChange.observe(this) {
            if (talkAdapter?.curIndex != it.second) {
                talkAdapter?.setCurrentPositionIndex(it.first, it.second)
            }

            if (isToucheRecycleView.not()) {
                val targetPosition = talkAdapter?.getTargetPosition() ?: 0
                val pair = talkAdapter?.getHighlightOffset() ?: Pair(0, 0)

                val offsetPair = mBinding.listView.getSpanOffset(targetPosition, pair)
                // A negative first value means no usable offset for the target row, so the list is
                // not scrolled.
                if (offsetPair.first < 0) {
                    return@observe
                }

                mBinding.listView.scrollToPositionWithOffset(targetPosition, offsetPair.second)
            }
        }

        mViewModel.progressChanged.observe(this) {
            mBinding.progressBar.progress = it
        }

        // Seeking happens only on release; while tracking, the view model is told the user is
        // holding the bar.
        mBinding.progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                mViewModel.setIsToucheSeekBar(true)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                mViewModel.setIsToucheSeekBar(false)
                mBinding.progressBar.progress
                mViewModel.duration()
                // The bar's progress is sent as the seek position, in the same units the
                // currentPositionTime observer writes into it.
                mViewModel.seekTo(mBinding.progressBar.progress.toLong())
            }
        })

        // true means playing, so the pause icon is shown; false shows the play icon.
        mViewModel.statusChanged.observe(this) {
            mBinding.playImageView.setImageResource(if (it) R.drawable.device_settings_ic_pause else R.drawable.device_settings_ic_play)

        }

        mBinding.playImageView.setOnClickListener {
            mViewModel.playOrPause()
        }
        // The previous collector is cancelled before relaunching, so repeated setListener calls do
        // not stack collectors; the jobs live on the view model.
        mViewModel.summaryAllowedJob?.cancel()
        mViewModel.summaryAllowedJob = lifecycleScope.launch {
            mViewModel.summaryAllowed.collect {
                dismissDialog()
                // Allowed opens the summary flow; refused offers the complaint dialog.
                if (it.allow) {
                    startSummary()
                } else {
                    showComplaintDialog()
                }
            }
        }
        mViewModel.summaryErrorJob?.cancel()
        // Any error closes the loading indicator and shows a network toast.
        mViewModel.summaryErrorJob = lifecycleScope.launch {
            mViewModel.summaryError.collect {
                dismissDialog()
                ToastUtil.showToast(R.string.device_settings_network_unavailable_toast)
            }
        }
    }

    /**
     * 投诉dialog
     */
    fun showComplaintDialog() {
        // Only the positive button does extra work, handing childFragmentManager to
        // UploadFileManager; other buttons get only the base handling.
        CommonDialog.Builder("complaints_dialog")
            .setDialogDescription(R.string.device_settings_summary_complaints_feedback)
            .setPositiveText(R.string.device_settings_summary_complaints)
            .create()
            .addDialogCallback(object : com.xiaomi.fitness.baseui.dialog.DialogCallback() {
                override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
                    super.onDialogClick(dialogName, dialog, which)
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        UploadFileManager.instance
                            .gotoFragmentManager(childFragmentManager)

                    }
                }
            }).showIfNeed(childFragmentManager)
    }

    /**
    * 显示未成年人提示dialog
     */
    private fun showMinorsDialog() {
        // Negative just dismisses; positive runs the permission request that the summary click
        // skipped on this first tap.
        CommonDialog.Builder("minors_dialog")
            .setDialogDescription(R.string.device_settings_summary_not_suitable_for_minors)
            .setNegativeText(R.string.quit)
            .setPositiveText(R.string.device_settings_upgrade_success_confirm).create()
            .addDialogCallback(object : com.xiaomi.fitness.baseui.dialog.DialogCallback() {
                override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
                    super.onDialogClick(dialogName, dialog, which)
                    when (which) {
                        DialogInterface.BUTTON_NEGATIVE -> {
                            dialog?.dismiss()
                        }

                        DialogInterface.BUTTON_POSITIVE -> {
                            showLoading()
                            mViewModel.loadSummaryPermission()
                        }
                    }
                }
            }).showIfNeed(childFragmentManager)
    }
    /**
     * Shown only when the summary status is 0; the positive button refuses with a toast, and opens
     * nothing, when SummaryManager.canAddData() is false.
     */
    private fun showSummaryDialog(startTime: Long) {
        CommonDialog.Builder("summary_dialog")
            .setDialogTitle(R.string.device_settings_summary_title)
            .setDialogDescription(R.string.device_settings_summary_notify)
            .setNegativeText(R.string.cancel)
            .setCanceledOnTouchOutside(false)
            .setPositiveText(R.string.device_settings_remove_device_confirm)
            .create()
            .addDialogCallback(object : com.xiaomi.fitness.baseui.dialog.DialogCallback() {
                override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
                    super.onDialogClick(dialogName, dialog, which)
                    when (which) {
                        DialogInterface.BUTTON_NEGATIVE -> {
                            dialog?.dismiss()
                        }

                        DialogInterface.BUTTON_POSITIVE -> {
                            if (SummaryManager.canAddData().not()) {
                                ToastUtil.showToast(R.string.device_settings_summary_limit)
                                return
                            }
                            startActivity(
                                Intent(
                                    activity,
                                    AudioSummaryActivity::class.java
                                )
                                    .putExtra(START_TIME, startTime)
                            )
                        }
                    }
                }
            }).showIfNeed(childFragmentManager)
    }

    //开始Summary能力
    fun startSummary() {
        // Does nothing when summaryData is null; status 0 asks for confirmation first, any other
        // status opens AudioSummaryActivity directly with the record's time.
        val data = mViewModel.summaryData ?: return
        if (data.summaryStatus == 0) {
            showSummaryDialog(data.time)
        } else {
            startActivity(
                Intent(activity, AudioSummaryActivity::class.java)
                    .putExtra(START_TIME, data.time)
            )
        }
    }
    companion object {
        private const val TAG = "FaceToFaceTranslateDetailFragment"
        /**
         * The same key is read by startTime, onResume and AudioSummaryActivity's extra.
         */
        private const val START_TIME = "start_time"
        private const val SCENE = "scene"
        /**
         * Opens this page through PageNavigator with only the start time in the bundle, so the
         * scene argument is absent.
         */
        fun start(context: Context, time: Long) {
            val extras = Bundle().apply {
                putLong(START_TIME, time)
            }
            val item = FragmentParams.Builder().setFragmentClass(FaceToFaceTranslateDetailFragment::class.java)
                .setBundle(extras)
                .build()
            PageNavigator.getInstance().startFragment(context, item)
        }
    }
}
