/*
 * Shows a recorded meeting's translated transcript with audio playback, a seek bar and title-bar
 * actions for sharing, re-translating and editing. onViewCreated takes the meeting bean from
 * MeettingDataManager, sets the translation language from the arguments and asks the view model to
 * load. setListener then binds the view model's LiveData to the UI. dataChanged rebuilds dataList
 * for the adapter, position and duration updates drive the seek bar, and positionIndexChange moves
 * the highlight and auto-scrolls the list. Auto-scrolling is paused while the user drags the list,
 * tracked by isToucheRecycleView and reset by runnable on the main-thread handler.
 */
package com.mi.earphone.settings.ui.voicetranslation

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
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentAudioTranslationBinding
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentTranslationOperationBinding
import com.mi.earphone.settings.model.LanguageEntity
import com.mi.earphone.settings.ui.voicetranslation.edit.EditDataManager
import com.mi.earphone.settings.ui.voicetranslation.edit.RealtimeDataHelper
import com.mi.earphone.settings.ui.voicetranslation.realtime.AudioRealtimeRecordEditActivity
import com.mi.earphone.settings.ui.voicetranslation.ui.TranslationLanguageDialog
import com.xiaomi.fitness.baseui.common.FragmentParams
import com.xiaomi.fitness.baseui.view.BaseBindingFragment
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.utils.TimeUtils
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.common.utils.setVisible
import com.xiaomi.fitness.extensions.gone

class AudioTranslationFragment :
    BaseBindingFragment<AudioTranslationVM, DeviceSettingsFragmentAudioTranslationBinding>(R.layout.device_settings_fragment_audio_translation) {
    companion object {
        private const val START_TIME = "start_time"
        private const val TRANSLATE_LANG = "translate_lang"
        private const val RECORD_SCENE = "record_scene"
        const val TRANSLATE_SUCCESS = "TRANSLATE_SUCCESS"
        /**
         * Packs the start time, translation language and scene into the arguments. A null scene is
         * stored as -1, which later selects the plain TalkAdapter.
         */
        fun createParams(time: Long, translateLang: String, scene: Int?): FragmentParams {
            val bundle = Bundle()
            bundle.putLong(START_TIME, time)
            bundle.putString(TRANSLATE_LANG, translateLang)
            bundle.putInt(RECORD_SCENE, scene ?: -1)
            return FragmentParams.Builder().setFragmentClass(AudioTranslationFragment::class.java).setArgs(bundle)
                .build()
        }
    }


    /**
     * Stays null when mActivity is null at setup, so every later call made through it with ?. does
     * nothing.
     */
    private var talkAdapter: BaseTalkAdapter? = null
    /**
     * The same list instance is handed to the adapter, so refreshUI fills it in place and then
     * notifies. Assigning a new list after the adapter exists would disconnect it from the
     * adapter.
     */
    private lateinit var dataList: ArrayList<TalkBean>
    private lateinit var mTitleBinding: DeviceSettingsFragmentTranslationOperationBinding
    private lateinit var intentLauncher: ActivityResultLauncher<Intent>
    /**
     * True after a drag on the list; while it is true, positionIndexChange moves the highlight but
     * does not scroll.
     */
    private var isToucheRecycleView = false
    /**
     * Reads the scene as stored by createParams, for example -1 for a null scene. It is null only
     * when the fragment has no arguments at all.
     */
    private val scene: Int? by lazy { arguments?.getInt(RECORD_SCENE) }

    private fun initEndView() {
        mTitleBinding = DeviceSettingsFragmentTranslationOperationBinding.inflateWithRoot(layoutInflater, null, false)
        setEndView(mTitleBinding.root)

        val data = mViewModel.meetingBean
        // The translate and edit icons stay visible only for a loaded meeting whose type is 0.
        if (data == null || data.type != 0) {
            mTitleBinding.translateIv.setVisible(false)
            mTitleBinding.editIv.setVisible(false)
        }

        // Sharing does nothing, without a toast, when there is no content or the translation has
        // not succeeded.
        mTitleBinding.shareIv.setOnClickListener {
            if (mViewModel.isEmpty) {
                return@setOnClickListener
            }
            if (!mViewModel.isTranslateSuccess()) {
                return@setOnClickListener
            }
            mViewModel.share(scene)
        }

        mTitleBinding.translateIv.setOnClickListener {
            if (mViewModel.isEmpty) {
                ToastUtil.showToast(R.string.device_settings_audio_ban_translate)
                return@setOnClickListener
            }
            if (mViewModel.isTranslating()) {
                ToastUtil.showToast(R.string.device_settings_translating)
                return@setOnClickListener
            }

            showTranslationDialog()
        }

        // The translating check comes first and returns silently, so the empty-content toast shows
        // only when no translation is running.
        mTitleBinding.editIv.setOnClickListener {
            if (mViewModel.isTranslating()) {
                return@setOnClickListener
            }
            if (mViewModel.isEmpty) {
                ToastUtil.showToast(R.string.device_settings_audio_ban_edit)
                return@setOnClickListener
            }

            // The editor receives the meeting through MeettingDataManager. Scenes 0 and 1 open the
            // realtime editor with a RealtimeDataHelper registered first; any other scene, null
            // included, opens AudioRecordEditActivity. Saved edits come back through the
            // EDIT_SAVE_FINISH bus, not the activity result.
            MeettingDataManager.set(mViewModel.meetingBean)
            val intent = when (mViewModel.meetingBean?.scene) {
                0, 1 -> {
                    EditDataManager.set(RealtimeDataHelper())
                    Intent(requireContext(), AudioRealtimeRecordEditActivity::class.java)
                }
                else -> {
                    Intent(requireContext(), AudioRecordEditActivity::class.java)
                }
            }

            intentLauncher.launch(intent)
        }
    }

    private fun initRecyclerVew() {
        dataList = ArrayList()
        val layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        mBinding.listView.layoutManager = layoutManager
        mActivity?.apply {
            // Scenes 1 and 2 use TalkWithTranslationAdapter, scene 0 uses RealtimeTalkAdapter, and
            // anything else (-1 or null) uses TalkAdapter. All three send item presses to
            // onTalkItemSelected.
            talkAdapter = when (scene) {
                1, 2 -> {
                    TalkWithTranslationAdapter(this, dataList) { pressed, talkIndex, msgIndex ->
                        onTalkItemSelected(pressed, talkIndex, msgIndex)
                    }
                }
                0 -> {
                    RealtimeTalkAdapter(this, dataList) { pressed, talkIndex, msgIndex ->
                        onTalkItemSelected(pressed, talkIndex, msgIndex)
                    }
                }
                else -> {
                    TalkAdapter(this, dataList) { pressed, talkIndex, msgIndex ->
                        onTalkItemSelected(pressed, talkIndex, msgIndex)
                    }
                }
            }
        }

        mBinding.listView.adapter = talkAdapter
        // While the user drags the list, auto-scrolling is suspended until 1.5s after the drag ends
        mBinding.listView.setOnTouchListener { _, event ->
            handler.removeCallbacks(runnable)
            // Only ACTION_MOVE sets the flag. A plain tap with no move never sets it. Removing
            // callbacks first keeps just one pending reset, restarted by each DOWN, UP or CANCEL.
            // Returning false leaves normal scrolling to the RecyclerView.
            val touched = event.actionMasked == MotionEvent.ACTION_MOVE
            if (touched) {
                isToucheRecycleView = touched
            } else {
                handler.postDelayed(runnable, 1500)
            }
            return@setOnTouchListener false
        }
    }

    /**
     * Acts on release only: it highlights the chosen message and seeks playback to its start_time.
     * Both indices are used directly on dataList and its msgList.
     */
    private fun onTalkItemSelected(pressed: Boolean, talkIndex: Int, msgIndex: Int) {
        if (!pressed) {
            talkAdapter?.setCurrentPositionIndex(talkIndex, msgIndex)
            mViewModel.seekTo(dataList[talkIndex].msgList[msgIndex].start_time)
        }
    }

    private fun initTitleListener() {
    }

    /**
     * The dialog opens on the current language. Confirming stores the new language code and
     * re-fetches from the server; cancelling leaves everything unchanged.
     */
    private fun showTranslationDialog() {
        val dialog = TranslationLanguageDialog(mViewModel.getTranslateLanguageEntity())
        dialog.setDialogCallback(object : TranslationLanguageDialog.DialogCallback {
            override fun onComplete(translateLang: LanguageEntity) {
                mViewModel.translateLang = translateLang.code
                mViewModel.loadFromServer()
            }

            override fun onCancel() {

            }
        })
        dialog.show(childFragmentManager)
    }

    /**
     * meetingBean must be set before loadData and before initEndView, which reads it to decide
     * icon visibility. While isFirstCreate stays true, the loading observer ignores updates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("")
        setTitleBackground(R.color.page_white_bg)
        mViewModel.meetingBean = MeettingDataManager.get()
        mViewModel.translateLang = arguments?.getString(TRANSLATE_LANG) ?: ""
        mViewModel.loadData()
        mViewModel.isFirstCreate = true

        initRecyclerVew()
        initEndView()
        initTitleListener()
        // The result callback is empty; edits are picked up through the EDIT_SAVE_FINISH bus
        // instead.
        intentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        }
    }

    /**
     * A null bean is ignored. Each message's content is replaced by its translation, and messages
     * with a null or empty translation are dropped. For example, a talk of three messages with one
     * untranslated shows two. The speaker name uses its translation when present.
     */
    fun refreshUI(data: MeetingBean?) {
        if (data != null) {
            mBinding.title.text = data.titleTranslation
            if (isInValidTime(data.time)) {
                mBinding.timeView.gone()
            } else {
                mBinding.timeView.text = TimeUtils.getNewDateString(data.time)
            }
            val talkList = data.talkList
            dataList.clear()
            if (talkList.isEmpty()) {
                mBinding.listView.visibility = View.GONE
            } else {
                mBinding.listView.visibility = View.VISIBLE
                // The copies leave the view model's talks unchanged; only the displayed list holds
                // translated content.
                val talkListTranslation = talkList.map { talk ->
                    val msgListTranslation = talk.msgList.map { msg ->
                        msg.copy(content = msg.translation ?: "")
                    }.filter { !it.translation.isNullOrEmpty() }
                    talk.copy(userName = talk.userNameTranslation ?: talk.userName, msgList = msgListTranslation.toMutableList())
                }
                dataList.addAll(talkListTranslation)
                talkAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun setListener() {
        super.setListener()
        mViewModel.dataChanged.observe(this) {
            refreshUI(it)
        }
        // A true value means the editor saved its changes. The edited bean is reread from
        // MeettingDataManager and the translation is fetched again.
        LiveDataBus.get().with("EDIT_SAVE_FINISH").observe(this) {
            val isSave = it == true
            if (isSave) {
                mViewModel.refreshMeetingBean(MeettingDataManager.get())
                mViewModel.loadFromServer()
            }
        }
        // Status 1 shows progress, 2 shows the content and 3 shows the failure view. Any other
        // value hides all three.
        mViewModel.translateStatus.observe(this) {
            mBinding.translationOngoingLayout.setVisible(it.status == 1)
            mBinding.contentLayout.setVisible(it.status == 2)
            mBinding.translateFailLayout.setVisible(it.status == 3)
        }

        // A loading state shows the share progress dialog. When loading finishes, the file at
        // filePath is shared and the dialog is closed.
        mViewModel.loadingChanged.observe(this) {
            if (mViewModel.isFirstCreate) {
                return@observe
            }
            if (it.isLoading) {
                showLoading(R.string.device_settings_audio_share_loading, false)
            } else {
                mViewModel.shared(requireContext(), it.filePath)
                dismissDialog()
            }
        }

        // The bar is set in raw position units, while the label shows the time returned by
        // getMappingTime.
        mViewModel.currentPositionTime.observe(this) {
            mBinding.progressBar.progress = it.toInt()
            val mappingTime = mViewModel.getMappingTime(it)
            mBinding.curretTimeView.text = mViewModel.longTime2timestr(mappingTime)
        }
        mViewModel.durationTime.observe(this) {
            // A null duration leaves the bar with a maximum of 0.
            mBinding.progressBar.max = it?.toInt() ?: 0
            mViewModel.setTotalDurationTime(it)
            mBinding.durationTimeView.text = mViewModel.getDurationTime(it)
        }
        // The adapter supplies the row to scroll to and the highlight offset. A negative first
        // value from getSpanOffset skips the scroll for this update.
        mViewModel.positionIndexChange.observe(this) { data ->
            talkAdapter?.setCurrentPositionIndex(data.first, data.second)
            if (!isToucheRecycleView) {
                var targetPosition = talkAdapter?.getTargetPosition() ?: 0
                val highlightOffset = talkAdapter?.getHighlightOffset() ?: Pair(0,0)
                val offset = mBinding.listView.getSpanOffset(targetPosition, highlightOffset)
                if(offset.first < 0){
                    return@observe
                }
                mBinding.listView.scrollToPositionWithOffset(targetPosition, offset.second)
            }
        }

        mViewModel.progressChanged.observe(this) {
            mBinding.progressBar.progress = it!!
        }

        mBinding.progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                mViewModel.setIsToucheSeekBar(true)
            }

            // Seeks to the bar's progress, which is in the same units as currentPositionTime.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                mViewModel.setIsToucheSeekBar(false)
                val process = mBinding.progressBar.progress
                mViewModel.duration()
                mViewModel.seekTo(mBinding.progressBar.progress.toLong())
            }
        })

        mViewModel.statusChanged.observe(this) {
            mBinding.playView.setImageResource(if (it!!) R.drawable.device_settings_ic_pause else R.drawable.device_settings_ic_play)
        }

        mBinding.playView.setOnClickListener {
            mViewModel.playOrPause()
        }
        mBinding.summaryRetry.setOnClickListener {
            mViewModel.loadFromServer()
        }
    }

    /**
     * Runs 1.5 seconds after the last non-move touch on the list and lets auto-scrolling resume.
     */
    val runnable = Runnable {
        isToucheRecycleView = false
    }
    private var handler: Handler = Handler(Looper.getMainLooper())


    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        // Pauses playback whenever the fragment stops being visible.
        mViewModel.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onBackPressed(): Boolean {
        val value = mViewModel.translateStatus.value
        // Leaving after a successful translation (status 2) posts true on TRANSLATE_SUCCESS for
        // observers of that bus key.
        if (value != null && value.status == 2) {
            LiveDataBus.get().with(TRANSLATE_SUCCESS).value = true
        }
        return super.onBackPressed()
    }
}
