/*
 * Shows headset audio records in a RecyclerView, one row per AudioRecordProperties. ListAdapter
 * diffs submitted lists with DiffCallback, onCreateViewHolder inflates a row binding, and
 * onBindViewHolder hands the item to bindHeadsetData. That method sets the source ear icon, type
 * label, start time and duration.
 */
package com.mi.earphone.settings.ui.voicetranslation

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.AudioRecordProperties
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsRecordListItemBinding
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.utils.TimeUtils
import com.xiaomi.fitness.common.utils.getInflater
import com.xiaomi.fitness.common.utils.setVisible

class HeadsetRecordListAdapter(private val mContext: Context) :
    ListAdapter<AudioRecordProperties, RecyclerView.ViewHolder>(DiffCallback()) {

    class DiffCallback : DiffUtil.ItemCallback<AudioRecordProperties>() {
        override fun areItemsTheSame(
            oldItem: AudioRecordProperties, newItem: AudioRecordProperties
        ): Boolean {
            // Records count as the same item when their start times match, so records with equal
            // recordStart are treated as one.
            return oldItem.recordStart == newItem.recordStart
        }

        override fun areContentsTheSame(
            oldItem: AudioRecordProperties, newItem: AudioRecordProperties
        ): Boolean {
            // Contents always compare equal, so a matched item is never rebound because of a
            // content change alone.
            return true
        }
    }

    class HeadsetStorageHolder(val bind: DeviceSettingsRecordListItemBinding) :
        RecyclerView.ViewHolder(bind.root)

    private fun bindHeadsetData(holder: HeadsetStorageHolder?, data: AudioRecordProperties) {
        /**
         * Source 1 shows the left-ear icon; every other value shows the right-ear icon.
         */
        holder?.bind?.recordSource?.setImageResource(
            if (data.recordSource == 1)
                R.drawable.device_settings_audio_left_ear_normal
            else
                R.drawable.device_settings_audio_right_ear_normal
        )
        /**
         * Types 1 and 2 get their own labels; 0 and any unknown type fall back to the live-record
         * label.
         */
        holder?.bind?.recordType?.text = getString(
            when (data.recordType) {
                // 0-实时同传 1-录音 2-录像
                1 -> R.string.device_settings_audio_title
                2 -> R.string.device_settings_audio_video_record
                else -> R.string.device_settings_audio_live_record
            }
        )
        /**
         * Visibility is set in both branches, so a recycled row never keeps the start time hidden
         * or shown from its previous item.
         */
        if (isInValidTime(data.recordStart)) {
            holder?.bind?.recordStartTime?.setVisible(false)
        } else {
            holder?.bind?.recordStartTime?.setVisible(true)
            holder?.bind?.recordStartTime?.text = TimeUtils.getNewDateString(data.recordStart)
        }
        holder?.bind?.recordDuration?.text = secondsToStr(data.recordTime)

    }

    /**
     * Splits seconds into hours, minutes and seconds and drops the hour part when it is zero: 3725
     * gives 1h2m5s, and 125 gives 2m5s.
     */
    private  fun secondsToStr(seconds: Int): String {
        val hour = seconds / 3600  // 一个小时有3600秒
        val minute = seconds % 3600 / 60
        val second = seconds % 60
        return if (hour > 0) {
            "${hour}h${minute}m${second}s"
        } else {
            "${minute}m${second}s"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewBind =
            DeviceSettingsRecordListItemBinding.inflate(mContext.getInflater(), parent, false)
        return HeadsetStorageHolder(viewBind)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        // A holder of any other type becomes null here, and the null-safe calls in bindHeadsetData
        // then skip every update.
        bindHeadsetData(holder as? HeadsetStorageHolder, data)
    }

}
