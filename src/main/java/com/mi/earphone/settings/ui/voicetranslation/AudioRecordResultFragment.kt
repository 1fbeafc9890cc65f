/*
 * Shows one recorded audio's transcription: a list of talk entries kept in step with playback, a
 * seek bar with times, and title-bar actions for translating, summarizing, copying, editing,
 * sharing and deleting. onCreate asks AudioTransVM to load the record by its start time. The view
 * model's dataChanged emissions then go through refreshUI, which picks the screen state from the
 * bean's status. Playback position, duration and highlight observers move the seek bar and
 * auto-scroll the list, except while the user is dragging it. Before the edit and translation
 * screens open, the current bean is put in MeettingDataManager, and LiveDataBus events reset it
 * and reload the record afterwards.
 */
package com.mi.earphone.settings.ui.voicetranslation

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
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.login.export.CheckerUserSettingManager
import com.mi.earphone.login.export.getInstance as getCheckerInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentAudioRecordResultBinding
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentRecordDetailTitleBinding
import com.mi.earphone.settings.model.LanguageEntity
import com.mi.earphone.settings.translate.TranslateConstants
import com.mi.earphone.settings.translate.TranslateUtil
import com.mi.earphone.settings.ui.cloudconfig.InviteReviewManager
import com.mi.earphone.settings.ui.voicetranslation.edit.EditDataManager
import com.mi.earphone.settings.ui.voicetranslation.edit.RealtimeDataHelper
import com.mi.earphone.settings.ui.voicetranslation.realtime.AudioRealtimeRecordEditActivity
import com.mi.earphone.settings.ui.voicetranslation.summary.AudioSummaryActivity
import com.mi.earphone.settings.ui.voicetranslation.summary.SummaryManager
import com.mi.earphone.settings.ui.voicetranslation.ui.TranslationLanguageDialog
import com.mi.earphone.settings.util.DeviceSettingsPreference
import com.xiaomi.fitness.account.extensions.getInstance
import com.xiaomi.fitness.account.manager.AccountManager
import com.xiaomi.fitness.baseui.common.FragmentParams
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.dialog.DialogCallback
import com.xiaomi.fitness.baseui.view.BaseBindingFragment
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.extensions.isNetworkAvailable
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.TimeUtils
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.feedback.export.UploadFileManager
import com.xiaomi.fitness.feedback.export.instance
import com.xiaomi.fitness.widget.popupmenu.CommonSingleChoicePopupMenu
import kotlinx.coroutines.launch
import app.fragment.PageNavigator

class AudioRecordResultFragment :
    BaseBindingFragment<AudioTransVM, DeviceSettingsFragmentAudioRecordResultBinding>(R.layout.device_settings_fragment_audio_record_result) {
    /**
     * Read lazily from the arguments; createArgs stores -1 when no scene is given, and the value
     * is null only when the fragment has no arguments at all.
     */
    private val scene by lazy {
        arguments?.getInt(SCENE)
    }

    /**
     * Created in onViewCreated as TalkAdapter or RealtimeTalkAdapter depending on scene; nullable
     * so the callbacks and observers can skip work when it is absent.
     */
    private var talkAdapter: BaseTalkAdapter? = null
    private lateinit var mTitleBinding: DeviceSettingsFragmentRecordDetailTitleBinding
    /**
     * True while the user is dragging the list; the positionIndexChange observer skips
     * auto-scrolling while it is set.
     */
    private var isToucheRecycleView = false
    /**
     * Main-looper handler that posts runnable to clear isToucheRecycleView after a touch ends.
     */
    private var handler = Handler(Looper.getMainLooper())
    /**
     * Registered in onViewCreated with an empty result callback; it launches the translation and
     * edit screens, and any reload comes from LiveDataBus events rather than from the result.
     */
    private lateinit var intentLauncher: ActivityResultLauncher<Intent>
    /**
     * The same list instance is handed to the adapter, so refreshUI refills it in place instead of
     * replacing it.
     */
    private lateinit var dataList: ArrayList<TalkBean>
    /**
     * Posted 1500 ms after a non-move touch event so that auto-scroll resumes.
     */
    val runnable = Runnable {
        isToucheRecycleView = false
    }

    private fun initTitleListener() {
        // Shown only for scene -1 (none given) or 0, but refreshUI later overwrites this
        // visibility from the record status.
        mTitleBinding.translateIv.visibility =
            if (scene == -1) View.VISIBLE else if (scene == 0) View.VISIBLE else View.GONE
        mTitleBinding.translateIv.setOnClickListener {
            // Translation needs transcribed content, so an empty record only gets a toast.
            if (mViewModel.isEmpty()) {
                ToastUtil.showToast(R.string.device_settings_audio_ban_translate)
                return@setOnClickListener
            }
            // A record that is already translated and not edited since then opens its existing
            // translation in the stored translateLang (empty string if null). Any other record
            // first asks for a target language.
            if (mViewModel.meetingBean?.isTranslate == true && mViewModel.meetingBean?.isContentEdit == false) {
                if (mViewModel.meetingBean == null) return@setOnClickListener
                // The bean is handed to the next screen through MeettingDataManager, which is
                // reset when EDIT_SAVE_FINISH or TRANSLATE_SUCCESS arrives.
                MeettingDataManager.set(mViewModel.meetingBean)
                intentLauncher.launch(
                    PageNavigator.getInstance().createIntent(
                        requireContext(),
                        AudioTranslationFragment.createParams(
                            mViewModel.meetingBean!!.time,
                            mViewModel.meetingBean!!.translateLang ?: "",
                            mViewModel.meetingBean!!.scene
                        ),
                        false
                    )
                )
            } else {
                showTranslationDialog()
            }
        }
        mTitleBinding.moreIv.setOnClickListener {
            CommonSingleChoicePopupMenu.create(
                requireContext(),
                TranslateConstants.MORE_SETTING,
                -1,
                Gravity.BOTTOM,
                false
            ) {
                // The popup reports the chosen row index: 0 opens the share dialog for the current
                // audio record, 1 the delete dialog; a deletion comes back as the delete_file
                // event that closes this page.
                if (it == 0) {
                    mViewModel.audioRecord?.let { it1 ->
                        TranslateUtil.showShareDialog(
                            requireContext(), childFragmentManager,
                            it1, false
                        )
                    }
                }
                if (it == 1) {
                    Logger.i("BaseFragment", "deleteRecordFile file= ${mViewModel.audioRecord?.time}")
                    TranslateUtil.showDeleteDialog(childFragmentManager, mViewModel.audioRecord)
                }
            }.show(mTitleBinding.moreIv, -40, 0, Gravity.END)
        }
        mTitleBinding.summaryIv.setOnClickListener {
            // Each summary precondition stops with its own toast: there must be content and there
            // must be a network.
            if (mViewModel.isEmpty()) {
                ToastUtil.showToast(R.string.device_settings_summary_no_content)
                return@setOnClickListener
            }
            if (!isNetworkAvailable()) {
                ToastUtil.showToast(R.string.common_no_network)
                return@setOnClickListener
            }
            // The minors notice appears only on the first press ever: the flag is set right after
            // the dialog is shown, and that dialog's positive button continues with the permission
            // load.
            if (!DeviceSettingsPreference.MINORS_NOTIFY) {
                showMinorsDialog()
                DeviceSettingsPreference.MINORS_NOTIFY = true
                return@setOnClickListener
            }
            // The loading indicator stays up until the summaryAllowed or summaryError collector in
            // setListener dismisses it.
            showLoading()
            mViewModel.loadSummaryPermission()
        }
    }

    /**
     * Status 0 (no summary yet) asks for confirmation first; any other status opens the summary
     * screen directly with the record's time. Without summary data nothing happens.
     */
    private fun startSummary() {
        val data = mViewModel.summaryData ?: return
        if (data.summaryStatus == 0) {
            showSummaryDialog(data.time)
        } else {
            startActivity(
                Intent(activity, AudioSummaryActivity::class.java)
                    .putExtra("start_time", data.time)
            )
        }
    }

    /**
     * True only when summaryStatus is 2; false when there is no summary data.
     */
    private fun isSummaryTransing() = mViewModel.summaryData?.summaryStatus == 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A retained fragment is not recreated on a configuration change, so onCreate and loadData
        // do not run again after a rotation.
        retainInstance = true
        // Bundle.getLong returns 0 when the key is missing; a null is passed only when there are
        // no arguments.
        mViewModel.loadData(arguments?.getLong(START_TIME))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with loadData in onCreate, so the view model's resources live as long as the
        // fragment, not just its view.
        mViewModel.release()
    }

    override fun onResume() {
        super.onResume()
        // Rechecks the summary status on every resume, for example after coming back from
        // AudioSummaryActivity.
        mViewModel.refreshSummaryStatus(arguments?.getLong(START_TIME))
    }

    override fun onStop() {
        super.onStop()
        // Stops playback when the page leaves the foreground.
        mViewModel.pause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("")
        // Lets the first durationTime emission for this view restore the bar position (see the
        // durationTime observer).
        mViewModel.isFirstSetMax = true
        dataList = ArrayList()
        mBinding.listView.layoutManager =
            LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        // Scene 0 uses RealtimeTalkAdapter, and every other scene, including the -1 default, uses
        // TalkAdapter. Both callbacks act only when isFromUser is false: they highlight the entry
        // and seek playback to its start_time.
        talkAdapter = if (scene != 0) {
            TalkAdapter(requireContext(), dataList, { isFromUser, group, child ->
                if (!isFromUser) {
                    talkAdapter?.setCurrentPositionIndex(group, child)
                    val msgBean = dataList[group].msgList[child]
                    mViewModel.seekTo(msgBean.start_time)
                }
            })
        } else {
            RealtimeTalkAdapter(requireContext(), dataList, { isFromUser, group, child ->
                if (!isFromUser) {
                    talkAdapter?.setCurrentPositionIndex(group, child)
                    val msgBean = dataList[group].msgList[child]
                    mViewModel.seekTo(msgBean.start_time)
                }
            })
        }

        mBinding.listView.adapter = talkAdapter
        // Inflated without a parent and placed in the title bar as its end view; this must happen
        // before initTitleListener and before any refreshUI call, both of which use mTitleBinding.
        mTitleBinding = DeviceSettingsFragmentRecordDetailTitleBinding.inflate(
            layoutInflater, null, false
        )
        setEndView(mTitleBinding.root)
        initTitleListener()
        // While the user drags the list, auto-scroll is paused until 1.5s after the touch ends
        mBinding.listView.setOnTouchListener { _, ev: MotionEvent ->
            run {
                // Each touch event cancels the pending reset. A move marks the list as being
                // dragged, and any other action schedules the reset, so auto-scroll resumes 1.5 s
                // after the finger lifts. Returning false leaves the RecyclerView's own scrolling
                // intact.
                handler.removeCallbacks(runnable)
                if (ev.actionMasked == MotionEvent.ACTION_MOVE) {
                    isToucheRecycleView = true
                } else {
                    handler.postDelayed(runnable, 1500)
                }
            }
            return@setOnTouchListener false
        }
        // The Activity Result API requires registration before the fragment is started, which
        // onViewCreated satisfies.
        intentLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {}

        // This button starts or retries transcription in states 4 and 3. Users who are not logged
        // in get the login flow instead, and a record without a time does nothing.
        mBinding.configTv.setOnClickListener {
            if (AccountManager.getInstance().isLogin()) {
                val time = mViewModel.audioRecord?.time ?: return@setOnClickListener
                val formate = mViewModel.audioRecord?.recordData?.recordFormat
                mViewModel.postTransTask(time, formate)
            } else {
                CheckerUserSettingManager.getCheckerInstance().accountLogin()
            }
        }
        mTitleBinding.copyIv.setOnClickListener {
            TranslateUtil.copy(requireContext(), mViewModel.audioRecord, false)
        }
        mTitleBinding.editIv.setOnClickListener {
            if (mViewModel.isEmpty()) {
                ToastUtil.showToast(R.string.device_settings_audio_ban_edit)
                return@setOnClickListener
            }
            // Both edit screens read the bean from MeettingDataManager and the helper from
            // EditDataManager. Scene 4 uses AudioRecordEditActivity, and every other scene uses
            // the realtime edit screen.
            MeettingDataManager.set(mViewModel.meetingBean)
            EditDataManager.set(RealtimeDataHelper())
            val intent =
                if (mViewModel.meetingBean?.scene == 4)
                    Intent(
                        requireContext(),
                        AudioRecordEditActivity::class.java
                    )
                else
                    Intent(
                        requireContext(),
                        AudioRealtimeRecordEditActivity::class.java
                    )
            intentLauncher.launch(intent)
        }
    }

    /**
     * Renders the screen state from status: 1 ready, 2 or 5 transcribing, 3 failed with retry, 4
     * not transcribed with a start button. Other values only hide the title actions and set the
     * title and date. A null bean is ignored.
     */
    fun refreshUI(messageBean: MeetingBean?) {
        if (messageBean == null) return
        mBinding.title.text = messageBean.title
        Logger.i("AudioTransVM", "status" + messageBean.status + "size====" + messageBean.talkList)
        // The summary, translate, copy and edit icons appear only once transcription is ready.
        val isReady = messageBean.status == 1
        mTitleBinding.summaryIv.visibility = if (isReady) View.VISIBLE else View.GONE
        mTitleBinding.translateIv.visibility =
            if (isReady) View.VISIBLE else View.GONE
        mTitleBinding.copyIv.visibility =
            if (isReady) View.VISIBLE else View.GONE
        mTitleBinding.editIv.visibility =
            if (isReady) View.VISIBLE else View.GONE
        // The date line is hidden when isInValidTime rejects the time; otherwise it is formatted
        // by TimeUtils.
        if (isInValidTime(messageBean.time)) {
            mBinding.timeView.gone()
        } else {
            mBinding.timeView.text = TimeUtils.getNewDateString(messageBean.time)
        }

        if (messageBean.status == 2 || messageBean.status == 5) {
            mBinding.listView.visibility = View.GONE
            mBinding.transingCl.visibility = View.VISIBLE
            mBinding.emptyView.visibility = View.GONE
            mBinding.transingIv.visibility = View.GONE
            mBinding.configTv.visibility = View.GONE
            mBinding.transingDesTv.visibility = View.VISIBLE
            mBinding.transingTitleTv.text = getString(R.string.device_settings_record_transing)
            mBinding.transingDesTv.text = getString(R.string.device_settings_record_transing_des)
        }
        if (messageBean.status == 4) {
            mBinding.listView.visibility = View.GONE
            mBinding.emptyView.visibility = View.GONE
            mBinding.transingCl.visibility = View.VISIBLE
            mBinding.configTv.visibility = View.VISIBLE
            mBinding.transingDesTv.visibility = View.VISIBLE
            mBinding.transingIv.visibility = View.VISIBLE
            mBinding.transingIv.setImageResource(R.drawable.device_settings_audio_transing)
            mBinding.transingTitleTv.text =
                getString(R.string.device_settings_record_no_transing)
            mBinding.transingDesTv.text =
                getString(R.string.device_settings_record_no_transing_des)
            mBinding.configTv.text = getString(R.string.device_settings_record_transing_start)
        }

        if (messageBean.status == 3) {
            mBinding.listView.visibility = View.GONE
            mBinding.emptyView.visibility = View.GONE
            mBinding.transingCl.visibility = View.VISIBLE
            mBinding.configTv.visibility = View.VISIBLE
            mBinding.transingDesTv.visibility = View.GONE
            mBinding.transingIv.visibility = View.VISIBLE
            mBinding.transingIv.setImageResource(R.drawable.device_settings_list_empty)
            mBinding.transingTitleTv.text =
                getString(R.string.device_settings_record_transing_fail)
            mBinding.configTv.text = getString(R.string.device_settings_record_transing_retry)
        }

        if (messageBean.status == 1) {
            mBinding.transingCl.visibility = View.GONE
            val list = messageBean.talkList
            // The shared list is emptied before being refilled, so a reload never appends
            // duplicates; an empty result shows the empty view instead of the list.
            dataList.clear()
            if (list.isEmpty()) {
                mBinding.listView.visibility = View.GONE
                mBinding.emptyView.visibility = View.VISIBLE
            } else {
                mBinding.listView.visibility = View.VISIBLE
                mBinding.emptyView.visibility = View.GONE
                dataList.addAll(list)
                // A full rebind, because the whole list was replaced.
                talkAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun setListener() {
        super.setListener()
        // A deletion confirmed through TranslateUtil's delete dialog closes this page.
        LiveDataBus.get().with("delete_file").observe(viewLifecycleOwner) { data ->
            if (data == true) finish()
        }
        // After an edit is saved or a translation succeeds, the handed-over bean is cleared and
        // the record is reloaded from its start time.
        LiveDataBus.get().with("EDIT_SAVE_FINISH").observe(viewLifecycleOwner) { data ->
            if (data == true) {
                MeettingDataManager.reset()
                mViewModel.loadAudioData(arguments?.getLong(START_TIME))
            }
        }
        LiveDataBus.get().with("TRANSLATE_SUCCESS").observe(viewLifecycleOwner) { data ->
            if (data == true) {
                MeettingDataManager.reset()
                mViewModel.loadAudioData(arguments?.getLong(START_TIME))
            }
        }
        // Any transcription status change reloads the record; status 1 also sets
        // InviteReviewManager's source type to 1 first.
        LiveDataBus.get().with(
            "trans_change",
            AudioRecordVM.RecordTransStatus::class.java
        ).observe(viewLifecycleOwner) { data ->
            if (data.status == 1) {
                InviteReviewManager.setSourceType(1)
            }
            mViewModel.loadAudioData(arguments?.getLong(START_TIME))
        }
        mViewModel.dataChanged.observe(viewLifecycleOwner) { messageBean ->
            refreshUI(messageBean)
        }

        // The bar uses raw position units, while the displayed time first goes through
        // getMappingTime and then is formatted.
        mViewModel.currentPositionTime.observe(viewLifecycleOwner) { time: Long ->
            mBinding.progressBar.progress = time.toInt()
            val duration = mViewModel.getMappingTime(time)
            mBinding.curretTimeView.text = mViewModel.longTime2timestr(duration)
        }
        mViewModel.durationTime.observe(viewLifecycleOwner) { time: Long? ->
            mBinding.progressBar.max = time?.toInt() ?: 0
            if (mViewModel.isFirstSetMax) {
                mBinding.progressBar.progress =
                    mViewModel.currentPositionTime.value?.toInt() ?: 0
            }
            mViewModel.setTotalDurationTime(time)
            mBinding.durationTimeView.text = mViewModel.getDurationTime(time)
            mViewModel.isFirstSetMax = false

        }
        // The entry is always highlighted, but scrolling to it happens only when the user is not
        // dragging the list. A negative first value from getSpanOffset cancels the scroll, and
        // otherwise the second value is the offset used.
        mViewModel.positionIndexChange.observe(viewLifecycleOwner) { data: Pair<Int, Int> ->
            talkAdapter?.setCurrentPositionIndex(data.first, data.second)
            if (!isToucheRecycleView) {
                val position = talkAdapter?.getTargetPosition() ?: 0
                val offsetTop = mBinding.listView.getSpanOffset(
                    position,
                    talkAdapter?.getHighlightOffset() ?: (0 to 0)
                )
                if (offsetTop.first < 0) return@observe
                mBinding.listView.scrollToPositionWithOffset(
                    position,
                    offsetTop.second
                )
                Logger.i("BaseFragment", "positionIndexChange  scrollToPositionWithOffset")
            }
        }
        mViewModel.progressChanged.observe(viewLifecycleOwner) {
            mBinding.progressBar.progress = it
        }
        mBinding.progressBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            // The view model is told the seek bar is being dragged, so its own progress updates
            // can hold off. On release, playback seeks to the bar's final progress.
            override fun onStartTrackingTouch(seek: SeekBar?) {
                mViewModel.setIsToucheSeekBar(true)
            }

            override fun onStopTrackingTouch(seek: SeekBar?) {
                mViewModel.setIsToucheSeekBar(false)
                val value = mBinding.progressBar.progress
                val duration = mViewModel.duration()
                mViewModel.seekTo(value)

            }
        })
        // true means playing, so the button shows the pause icon; false shows play.
        mViewModel.statusChanged.observe(viewLifecycleOwner) { status ->
            mBinding.playView.setImageResource(
                if (status) R.drawable.device_settings_ic_pause
                else R.drawable.device_settings_ic_play
            )

        }
        mBinding.playView.setOnClickListener {
            // Playback toggles only if the recording for this start time still exists; otherwise a
            // toast explains why.
            val isExists = mViewModel.exists(arguments?.getLong(START_TIME)!!)
            if (!isExists) {
                ToastUtil.showToast(R.string.device_settings_path_no_exists)
                return@setOnClickListener
            }
            mViewModel.playOrPause()
        }

        // lifecycleScope lives as long as the fragment, not its view. A retained fragment can run
        // setListener again for a new view, so the previous collector is cancelled first to keep
        // only one active.
        mViewModel.summaryAllowedJob?.cancel()
        mViewModel.summaryAllowedJob = lifecycleScope.launch {
            // Every permission answer ends the loading state: allowed opens the summary flow, and
            // refused offers the complaint dialog.
            mViewModel.summaryAllowed.collect {
                dismissDialog()
                if (it.allow) {
                    startSummary()
                } else {
                    showComplaintDialog()
                }
            }
        }

        mViewModel.summaryErrorJob?.cancel()
        mViewModel.summaryErrorJob = lifecycleScope.launch {
            // A failed permission request ends the loading state and shows a network toast.
            mViewModel.summaryError.collect {
                dismissDialog()
                ToastUtil.showToast(R.string.device_settings_network_unavailable_toast)
            }
        }
    }

    /**
     * Positive continues to the summary permission request; Quit just dismisses. The flag set by
     * the caller means this dialog is not shown again either way.
     */
    private fun showMinorsDialog() {
        CommonDialog.Builder("minors_dialog")
            .setDialogDescription(R.string.device_settings_summary_not_suitable_for_minors)
            .setNegativeText(R.string.quit)
            .setPositiveText(R.string.device_settings_upgrade_success_confirm)
            .create()
            .addDialogCallback(object : DialogCallback() {
                override fun onDialogClick(name: String?, dialog: DialogInterface?, which: Int) {
                    super.onDialogClick(name, dialog, which)
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            showLoading()
                            mViewModel.loadSummaryPermission()
                        }

                        DialogInterface.BUTTON_NEGATIVE -> {
                            dialog?.dismiss()
                        }
                    }
                }
            }).showIfNeed(childFragmentManager)
    }

    /**
     * Cannot be closed by tapping outside. Confirming checks SummaryManager.canAddData and, at the
     * limit, shows a toast and opens nothing; otherwise the summary screen opens under the same
     * start_time extra that startSummary uses.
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
                override fun onDialogClick(name: String?, dialog: DialogInterface?, which: Int) {
                    super.onDialogClick(name, dialog, which)
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            if (!SummaryManager.canAddData()) {
                                ToastUtil.showToast(R.string.device_settings_summary_limit)
                                return
                            }
                            startActivity(
                                Intent(activity, AudioSummaryActivity::class.java)
                                    .putExtra(START_TIME, time)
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
     * The chosen language's code becomes the translation target, while the time and scene come
     * from the current bean; cancelling does nothing, and a missing bean opens nothing.
     */
    private fun showTranslationDialog() {
        val dialog = TranslationLanguageDialog()
        dialog.setDialogCallback(object : TranslationLanguageDialog.DialogCallback {
            override fun onCancel() {}

            override fun onComplete(translateLang: LanguageEntity) {
                if (mViewModel.meetingBean == null) return
                MeettingDataManager.set(mViewModel.meetingBean)
                intentLauncher.launch(
                    PageNavigator.getInstance()
                        .createIntent(
                            requireContext(),
                            AudioTranslationFragment.createParams(
                                mViewModel.meetingBean!!.time,
                                translateLang.code,
                                mViewModel.meetingBean!!.scene
                            ),
                            false
                        )
                )
            }
        })
        dialog.show(childFragmentManager)
    }

    /**
     * Has only a positive button, which opens the feedback file-upload flow.
     */
    internal fun showComplaintDialog() {
        CommonDialog.Builder("complaints_dialog")
            .setDialogDescription(R.string.device_settings_summary_complaints_feedback)
            .setPositiveText(R.string.device_settings_summary_complaints)
            .create()
            .addDialogCallback(object : DialogCallback() {
                override fun onDialogClick(name: String?, dialog: DialogInterface?, which: Int) {
                    super.onDialogClick(name, dialog, which)
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            UploadFileManager.instance
                                .gotoFragmentManager(childFragmentManager)
                        }
                    }
                }
            })
            .showIfNeed(childFragmentManager)
    }

    companion object {

        private const val SCENE = "scene"

        private const val START_TIME = "start_time"

        /**
         * Opens this fragment through PageNavigator with the arguments built by createArgs.
         */
        fun start(context: Context, time: Long, scene: Int?) {
            PageNavigator.getInstance()
                .startFragment(
                    context, FragmentParams.Builder()
                        .setFragmentClass(AudioRecordResultFragment::class.java)
                        .setArgs(
                            createArgs(
                                time,
                                scene
                            )
                        ).build()
                )
        }

        /**
         * A null scene is stored as -1. For example, createArgs(t, null) gives scene -1, which
         * shows the translate icon like scene 0 but still selects TalkAdapter.
         */
        fun createArgs(time: Long, scene: Int?) = Bundle().apply {
            putLong(START_TIME, time)
            putInt(SCENE, scene ?: -1)
        }
    }
}
