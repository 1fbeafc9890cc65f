/*
 * Shows audio records in a RecyclerView list, each row with title, start time, duration, up to ten
 * content entries, a translation status and a playback bar. Submitted lists are diffed by
 * DiffCallback, which treats rows with the same time as the same record and rebinds them when
 * status, full content text, title, play status or play position change. onBindViewHolder fills
 * the row through bindMobilePhoneData, then wires its buttons and seek bar to the two callbacks
 * set through setClickListener and setSeekBarListener. Each click reports an action code from the
 * companion and the row's current adapter position. When AppUtil.isPlayChannel() is true,
 * translation views are hidden at creation, and the row click and status block are skipped.
 */
package com.mi.earphone.settings.ui.voicetranslation

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsRecordDownloadItemBinding
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.common.utils.TimeUtils
import com.xiaomi.fitness.common.utils.getInflater
import com.xiaomi.fitness.common.utils.setVisible
import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.extensions.visible

class PhoneRecordListAdapter(private val mContext: Context) :
    ListAdapter<AudioRecordData, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Action codes passed as the first argument of the click callback; each button maps to one
     * code in onBindViewHolder.
     */
    companion object {
        const val CLICK_ITEM = 1
        const val CLICK_DELETE = 2
        const val CLICK_SHARE = 3
        const val CLICK_TRANS = 4
        const val CLICK_PLAY = 5
    }

    /**
     * Set through setClickListener; while it is null, clicks are dropped.
     */
    private var clickListener: ((type: Int, pos: Int) -> Unit)? = null
    /**
     * Called with (true, null) when a drag on the seek bar starts and with (false, progress) when
     * it ends.
     */
    private var seekBarListener: ((isStartTrackingTouch: Boolean, progress: Int?) -> Unit)? = null

    class MobilePhoneStorageHolder(val bind: DeviceSettingsRecordDownloadItemBinding) :
        RecyclerView.ViewHolder(bind.root)

    class DiffCallback : DiffUtil.ItemCallback<AudioRecordData>() {
        override fun areItemsTheSame(oldItem: AudioRecordData, newItem: AudioRecordData): Boolean {
            // Identity is the time field alone, so two records with equal time are treated as one
            // row.
            return oldItem.time == newItem.time
        }

        override fun areContentsTheSame(oldItem: AudioRecordData, newItem: AudioRecordData): Boolean {
            // Compares the concatenation of all content entries, not only the first ten that
            // getContent shows.
            val oldStr = StringBuilder()
            val newStr = StringBuilder()
            oldItem.contentList?.forEach {
                oldStr.append(it.content)
            }
            newItem.contentList?.forEach {
                newStr.append(it.content)
            }
            return oldItem.status == newItem.status
                    && oldStr.toString() == newStr.toString()
                    && oldItem.title == newItem.title
                    && oldItem.audioPlayStatus == newItem.audioPlayStatus
                    && oldItem.audioPlayCurrentTimes == newItem.audioPlayCurrentTimes
        }
    }

    private fun bindMobilePhoneData(holder: MobilePhoneStorageHolder?, pos: Int) {
        holder ?: return
        // Reads currentList with the bound position, which is not checked against the
        // list size here.
        val item = currentList[pos]
        // A row without recordData returns here and keeps whatever the recycled view last showed.
        val audioRecord = item.recordData ?: return
        holder.bind.apply {
            recordType.text = item.title
            // Start times below the threshold in isInValidTime are hidden instead of formatted.
            if (isInValidTime(audioRecord.recordStart)) {
                recordStartTime.setVisible(false)
            } else {
                recordStartTime.setVisible(true)
                recordStartTime.text = TimeUtils.getNewDateString(audioRecord.recordStart)
            }
            // recordTime is treated as seconds here, e.g. 3725 gives 1h2m5s.
            recordDuration.text = audioRecord.recordTime.secondsToStr()
            recordContent.apply {
                val content = getContent(item)
                if (content.isBlank() || content.isEmpty()) {
                    gone()
                } else {
                    visible()
                    recordContent.text = getContent(item)
                }
            }
            // A status outside 1 to 5 matches no branch and leaves the translate views as the
            // recycled view had them.
            if (!AppUtil.isPlayChannel()) {
                when (item.status) {
                    // Statuses 2 and 5 show the in-progress label and disable the translate
                    // button.
                    2, 5 -> {
                        recordTrans.visible()
                        recordTrans.isEnabled = false
                        recordTransStatus.apply {
                            visible()
                            text = R.string.device_settings_audio_transing.getString()
                            setTextColor(Color.parseColor("#45B4FF"))
                            setBackgroundResource(R.drawable.device_settings_audio_transing_bg)
                        }
                    }
                    // Status 3 shows the failed label and enables the translate button again.
                    3 -> {
                        recordTrans.visible()
                        recordTrans.isEnabled = true
                        recordTransStatus.apply {
                            visible()
                            text = R.string.device_settings_audio_trans_failed.getString()
                            setTextColor(Color.parseColor("#F22424"))
                            setBackgroundResource(R.drawable.device_settings_audio_trans_failed_bg)
                        }
                    }
                    4 -> {
                        recordTrans.visible()
                        recordTrans.isEnabled = true
                        recordTransStatus.gone()
                    }
                    1 -> {
                        recordTrans.gone()
                        recordTransStatus.gone()
                    }
                }
            }
            // Play status 1 fills both time labels and sets the bar maximum to the total length in
            // milliseconds; 2 only moves the progress, keeping the labels and maximum already on
            // the view; 0 hides the bar.
            when (item.audioPlayStatus) {
                0 -> {
                    recordPlay.setImageResource(R.drawable.device_settings_audio_stop)
                    audioPlayLayout.setVisible(false)
                }
                1 -> {
                    recordPlay.setImageResource(R.drawable.device_settings_audio_play)
                    audioPlayLayout.setVisible(true)
                    currentTimeView.text = longTime2timeStr(item.audioPlayCurrentTimes)
                    totalTimeView.text = longTime2timeStr(item.audioTotalTimes)
                    progressBar.max = item.audioTotalTimes.toInt()
                    progressBar.progress = item.audioPlayCurrentTimes.toInt()
                }
                2 -> {
                    recordPlay.setImageResource(R.drawable.device_settings_audio_stop)
                    audioPlayLayout.setVisible(true)
                    progressBar.progress = item.audioPlayCurrentTimes.toInt()
                }
            }
        }
    }

    /**
     * Joins the content of at most the first ten entries; a null list gives an empty string.
     */
    private fun getContent(item: AudioRecordData): String {
        return StringBuilder().apply {
            item.contentList?.forEachIndexed { index, it ->
                if (index < 10) append(it.content)
            }
        }.toString()
    }


    /**
     * Formats milliseconds as mm:ss with whole seconds; 125000 gives 02:05, and minutes are not
     * capped, so 6000000 gives 100:00.
     */
    private fun longTime2timeStr(time: Long): String {
        val totalSecond = time / 1000
        val minute = totalSecond / 60
        val minuteStr = if (minute < 10) "0${minute}" else "$minute"
        val second = totalSecond % 60
        val secondStr = if (second < 10) "0${second}" else "$second"
        return "$minuteStr:$secondStr"
    }

    /**
     * Formats seconds; hours appear only when nonzero and no part is zero-padded, e.g. 125 gives
     * 2m5s.
     */
    private fun Int.secondsToStr(): String {
        val hour: Int = this / 3600
        val minute: Int = this % 3600 / 60
        val second: Int = this % 60
        return if (hour > 0) {
            "${hour}h${minute}m${second}s"
        } else {
            "${minute}m${second}s"
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        val handleRecordHolder = holder as? MobilePhoneStorageHolder ?: return
        bindMobilePhoneData(handleRecordHolder, position)

        if (!AppUtil.isPlayChannel()) {
            // Listeners are set again on every bind and read bindingAdapterPosition at click time,
            // so the reported position follows later list changes rather than the position bound
            // here.
            holder.itemView.setOnClickListener {
                clickListener?.invoke(CLICK_ITEM, handleRecordHolder.bindingAdapterPosition)
            }
        }
        handleRecordHolder.bind.recordDelete.setOnClickListener {
            clickListener?.invoke(CLICK_DELETE, handleRecordHolder.bindingAdapterPosition)
        }
        handleRecordHolder.bind.recordShare.setOnClickListener {
            clickListener?.invoke(CLICK_SHARE, handleRecordHolder.bindingAdapterPosition)
        }
        handleRecordHolder.bind.recordTrans.setOnClickListener {
            clickListener?.invoke(CLICK_TRANS, handleRecordHolder.bindingAdapterPosition)
        }
        handleRecordHolder.bind.recordPlay.setOnClickListener {
            clickListener?.invoke(CLICK_PLAY, handleRecordHolder.bindingAdapterPosition)
        }
        handleRecordHolder.bind.progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Progress changes during the drag are not reported; only its start and stop are.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                seekBarListener?.invoke(true, null)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Reports where the user left the bar, in the same millisecond units as
                // progressBar.max.
                seekBarListener?.invoke(false, handleRecordHolder.bind.progressBar.progress)
            }

        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MobilePhoneStorageHolder(
            DeviceSettingsRecordDownloadItemBinding.inflateViewWithRoot(getInflater(mContext), parent, false)
        ).apply {
            // Set once per created view; bindMobilePhoneData does not touch these views on the
            // play channel, so they stay hidden there.
            bind.recordTrans.setVisible(!AppUtil.isPlayChannel())
            bind.recordTransStatus.setVisible(!AppUtil.isPlayChannel())
        }
    }


    /**
     * Replaces any previous listener; only one is kept.
     */
    fun setClickListener(listener: (type: Int, pos: Int) -> Unit) {
        clickListener = listener
    }

    fun setSeekBarListener(listener: (isStartTrackingTouch: Boolean, progress: Int?) -> Unit) {
        seekBarListener = listener
    }
}
