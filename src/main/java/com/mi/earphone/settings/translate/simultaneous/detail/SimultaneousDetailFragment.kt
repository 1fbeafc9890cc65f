/*
 * Shows one saved session, identified by the start time and layout type in the fragment arguments.
 * The view model loads the data in onCreate and publishes it through dataChanged; the fragment
 * also observes playback position, duration, play state and the index of the playing line. Tapping
 * a line in the list or in the split texts seeks playback to that line. Page-wide deletion and
 * share progress arrive through LiveDataBus. Playback pauses in onStop and is released in
 * onDestroy.
 */
package com.mi.earphone.settings.translate.simultaneous.detail

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.SeekBar
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentSimultaneousDetailBinding
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentSimultaneousDetailTitleBinding
import com.mi.earphone.settings.translate.TranslateConstants
import com.mi.earphone.settings.translate.TranslateUtil
import com.mi.earphone.settings.ui.translate.LoadingStatus
import com.mi.earphone.settings.ui.voicetranslation.MeetingBean
import com.mi.earphone.settings.ui.voicetranslation.TalkBean
import com.mi.earphone.settings.ui.voicetranslation.isInValidTime
import com.xiaomi.fitness.baseui.common.FragmentParams
import com.xiaomi.fitness.baseui.view.BaseBindingFragment
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.utils.TimeUtils
import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.widget.popupmenu.CommonSingleChoicePopupMenu
import app.fragment.PageNavigator

/**
 * A saved simultaneous-translation session: its title and time, its lines (as a list of original over
 * translation, or as the two split texts when layoutType is 1, as the live screen showed them), playback
 * of its recording with the line being played highlighted, and copy, share and delete.
 */
class SimultaneousDetailFragment :
    BaseBindingFragment<SimultaneousDetailVM, DeviceSettingsFragmentSimultaneousDetailBinding>(
        R.layout.device_settings_fragment_simultaneous_detail
    ) {

    companion object {
        const val START_TIME = "start_time"
        const val LAYOUT_TYPE = "layoutType"

        /**
         * A null layoutType is stored as 0, which gives the list layout, because only 1 selects
         * the split texts.
         */
        fun start(context: Context, time: Long, layoutType: Int?) {
            FragmentParams.Builder().setFragmentClass(SimultaneousDetailFragment::class.java)
                .setBundle(bundleOf(START_TIME to time, LAYOUT_TYPE to (layoutType ?: 0)))
                .build().let { PageNavigator.getInstance().startFragment(context, it) }
        }
    }

    /**
     * This is null when the fragment has no arguments, and loadData then receives null.
     */
    private val startTime by lazy { arguments?.getLong(START_TIME) }
    /**
     * Any missing or non-1 value gives the list layout.
     */
    private val isSplit by lazy { arguments?.getInt(LAYOUT_TYPE) == 1 }
    private val dataList = arrayListOf<TalkBean>()
    private var talkAdapter: TranslationDetailAdapter? = null
    private lateinit var mTitleBinding: DeviceSettingsFragmentSimultaneousDetailTitleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts before the view exists, and the result arrives later through dataChanged.
        mViewModel.loadData(startTime)
    }

    override fun onStop() {
        super.onStop()
        mViewModel.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewModel.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("")
        // This makes the next duration value also move the bar to the current position, as handled
        // in the durationTime observer.
        mViewModel.isFirstSetMax = true
        mBinding.listView.isVisible = !isSplit
        mBinding.distributedCl.isVisible = isSplit
        mBinding.originalTextView.movementMethod = LinkMovementMethod.getInstance()
        mBinding.translationTextView.movementMethod = LinkMovementMethod.getInstance()
        mBinding.listView.layoutManager = LinearLayoutManager(requireContext())
        talkAdapter = TranslationDetailAdapter(requireContext(), dataList) { _, _, position ->
            seekToLine(position)
        }
        mBinding.listView.adapter = talkAdapter
        mTitleBinding = DeviceSettingsFragmentSimultaneousDetailTitleBinding.inflate(layoutInflater, null, false)
        setEndView(mTitleBinding.root)
        initTitleListener()
    }

    private fun seekToLine(position: Int) {
        // The position always indexes the messages of the first talk only. With empty data or an
        // out-of-range position, for example 3 on a 2-message list, nothing is seeked.
        val msg = dataList.firstOrNull()?.msgList?.getOrNull(position) ?: return
        // The highlight moves at once, to talk 0, before playback reports the new line.
        talkAdapter?.setCurrentPositionIndex(0, position)
        mViewModel.seekTo(msg.start_time)
    }

    private fun initTitleListener() {
        // Transcript editing and the summary open screens of their own, not offered from this page.
        mTitleBinding.editImageView.gone()
        mTitleBinding.summaryImageView.gone()
        mTitleBinding.copyImageView.setOnClickListener {
            TranslateUtil.copy(requireContext(), mViewModel.audioRecord)
        }
        mTitleBinding.moreImageView.setOnClickListener {
            CommonSingleChoicePopupMenu.create(
                requireContext(), TranslateConstants.MORE_SETTING, -1
            ) {
                // Choice 0 shares and choice 1 deletes; neither does anything until the record has
                // loaded.
                val record = mViewModel.audioRecord ?: return@create
                if (it == 0) TranslateUtil.showShareDialog(requireContext(), childFragmentManager, record, true)
                if (it == 1) TranslateUtil.showDeleteDialog(childFragmentManager, record)
            }.show(mTitleBinding.moreImageView, -40, 0, Gravity.END)
        }
    }

    private fun refreshUI(bean: MeetingBean?) {
        bean ?: return
        mBinding.titleTextView.text = bean.title
        if (isInValidTime(bean.time)) mBinding.timeTextView.gone()
        else mBinding.timeTextView.text = TimeUtils.getNewDateString(bean.time)
        dataList.clear()
        dataList.addAll(bean.talkList)
        // Empty data shows the empty layout and hides both transcript views, overriding the
        // visibility set in onViewCreated.
        mBinding.emptyLayout.isVisible = dataList.isEmpty()
        if (dataList.isEmpty()) {
            mBinding.listView.isVisible = false
            mBinding.distributedCl.isVisible = false
            return
        }
        // Keeps the line highlighted before the reload, or -1 when there is no adapter.
        showLines(talkAdapter?.getTargetPosition() ?: -1)
        talkAdapter?.notifyDataSetChanged()
    }

    private fun showLines(current: Int) {
        // Only split mode rebuilds these texts; list mode relies on the adapter.
        if (!isSplit || dataList.isEmpty()) return
        // The callbacks passed here seek to whichever line is tapped in the split text.
        mBinding.originalTextView.text = mViewModel.distributedOriginalData(dataList, current) { seekToLine(it) }
        mBinding.translationTextView.text = mViewModel.distributedTranslationData(dataList, current) { seekToLine(it) }
    }

    override fun setListener() {
        super.setListener()
        mViewModel.dataChanged.observe(this) { refreshUI(it) }
        // The bus keeps its last value: a deletion made before this page opened must not close it.
        val deleted = LiveDataBus.get().with(TranslateConstants.DELETE_FILE)
        // LiveData hands its current value to a new observer, so when a value already exists the
        // first delivery is dropped.
        var skipOld = deleted.value != null
        deleted.observe(this) {
            // Only a true value delivered after opening closes the page.
            if (skipOld) skipOld = false else if (it == true) finish()
        }
        val shareChange = LiveDataBus.get().with("share_change", LoadingStatus::class.java)
        // Same skip for share status, so an earlier finished share does not open the share sheet
        // again.
        var skipOldShare = shareChange.value != null
        shareChange.observe(this) {
            if (skipOldShare) {
                skipOldShare = false
            } else if (it.isLoading) {
                showLoading(R.string.device_settings_audio_share_loading, false)
            } else {
                // A finished status shares the file at filePath and closes the loading dialog.
                TranslateUtil.shared(requireContext(), it.filePath)
                dismissDialog()
            }
        }
        mViewModel.currentPositionTime.observe(this) {
            mBinding.progressBar.progress = it.toInt()
            // The bar gets the raw position, while the label shows it after getMappingTime.
            mBinding.currentTimeTextView.text = mViewModel.longTime2timestr(mViewModel.getMappingTime(it))
        }
        mViewModel.durationTime.observe(this) {
            // A null duration gives a max of 0.
            mBinding.progressBar.max = it?.toInt() ?: 0
            if (mViewModel.isFirstSetMax) {
                mBinding.progressBar.progress = mViewModel.currentPositionTime.value?.toInt() ?: 0
                mViewModel.isFirstSetMax = false
            }
            mViewModel.setTotalDurationTime(it)
            mBinding.durationTimeTextView.text = mViewModel.getDurationTime(it)
        }
        mViewModel.positionIndexChange.observe(this) {
            // first is the talk index and second is the line index; a negative line index leaves
            // the list scroll unchanged.
            talkAdapter?.setCurrentPositionIndex(it.first, it.second)
            showLines(it.second)
            if (it.second >= 0 && !isSplit) mBinding.listView.scrollToPosition(it.second)
        }
        mBinding.progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                mViewModel.setIsToucheSeekBar(true)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                mViewModel.setIsToucheSeekBar(false)
                // The seek happens only on release, to the bar's value, because onProgressChanged
                // ignores dragging.
                mViewModel.seekTo(mBinding.progressBar.progress.toLong())
            }
        })
        mViewModel.statusChanged.observe(this) {
            // true means playing, so the button offers pause.
            mBinding.playImageView.setImageResource(if (it == true) R.drawable.device_settings_ic_pause else R.drawable.device_settings_ic_play)
        }
        mBinding.playImageView.setOnClickListener { mViewModel.playOrPause() }
    }
}
