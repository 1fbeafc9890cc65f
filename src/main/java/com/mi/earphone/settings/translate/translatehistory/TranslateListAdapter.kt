/*
 * Shows saved translation recordings in a RecyclerView, one row per AudioRecordData, with title,
 * start time, duration, transcript preview and a status badge. The list is diffed by DiffCallback;
 * onCreateViewHolder inflates one binding per row, and onBindViewHolder fills it through
 * bindMobilePhoneData and wires the item, delete and share taps. Each tap is forwarded to the one
 * listener from setClickListener as an action constant plus a position. The listener is read when
 * the tap happens, so it may be set before or after rows are bound.
 */
package com.mi.earphone.settings.translate.translatehistory

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.AudioRecordProperties
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsTranslateHistoryItemBinding
import com.mi.earphone.settings.ui.voicetranslation.AudioRecordData
import com.mi.earphone.settings.ui.voicetranslation.isInValidTime
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.common.utils.TimeUtils
import com.xiaomi.fitness.common.utils.inflater
import com.xiaomi.fitness.common.utils.setVisible
import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.extensions.visible
import com.xiaomi.fitness.extensions.setVisible as setViewVisible

class TranslateListAdapter(private val mContext: Context) :
    ListAdapter<AudioRecordData, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Receives an action code (CLICK_ITEM, CLICK_DELETE or CLICK_SHARE) first and the row position
     * second; while it is null, taps do nothing.
     */
    private var clickListener: ((Int, Int) -> Unit)? = null

    companion object {
        const val CLICK_ITEM = 1
        const val CLICK_DELETE = 2
        const val CLICK_SHARE = 3

    }

    /**
     * Fills one row from getItem(position); a null holder or an item without recordData returns
     * before any view is touched.
     */
    private fun bindMobilePhoneData(holder: TranslateHistoryHolder?, position: Int) {
        if (holder == null) {
            return
        }
        val item = getItem(position)
        // The start time and duration both come from recordData, so an item without it keeps
        // whatever the recycled row showed before.
        val audioRecordData: AudioRecordProperties = item.recordData ?: return
        holder.apply {
            bind.recordType.text = item.title
            if(isInValidTime(audioRecordData.recordStart)){
                bind.recordStartTime.setVisible(false)
            }else{
                bind.recordStartTime.setVisible(true)
                bind.recordStartTime.text =
                    TimeUtils.getNewDateString(audioRecordData.recordStart)
            }
            // recordTime is formatted as seconds by secondsToStr, for example 125 gives "2m5s".
            bind.recordDuration.text =
                secondsToStr(audioRecordData.recordTime)
            bind.recordContent.run {
                val content = getContent(item)
                // A transcript made only of whitespace also hides the preview view instead of
                // showing an empty line.
                if (content.isNullOrEmpty() || content.isBlank()) {
                    this.gone()
                } else {
                    this.visible()
                    this.text = getContent(item)
                }
            }
            // The status badge is only updated outside the Play channel; there it keeps the look
            // it was inflated or last bound with.
            if (!AppUtil.isPlayChannel()) {
                val bindRecordTransStatus = bind.recordTransStatus
                // Codes 1 and 4 hide the badge, 3 shows the failed text and style, and 2 or 5 show
                // the in-progress text and style.
                when (item.status) {
                    1 -> {
                        bindRecordTransStatus.gone()
                    }
                    3 -> {
                        bindRecordTransStatus.visible()
                        bindRecordTransStatus.text = getString(R.string.device_settings_audio_trans_failed)
                        bindRecordTransStatus.setTextColor(Color.parseColor("#F22424"))
                        bindRecordTransStatus.setBackgroundResource(R.drawable.device_settings_audio_trans_failed_bg)
                    }
                    4 -> {
                        bindRecordTransStatus.gone()
                    }
                    2, 5 -> {
                        bindRecordTransStatus.visible()
                        bindRecordTransStatus.text = getString(R.string.device_settings_audio_transing)
                        bindRecordTransStatus.setTextColor(Color.parseColor("#45B4FF"))
                        bindRecordTransStatus.setBackgroundResource(R.drawable.device_settings_audio_transing_bg)
                    }
                }
            }
        }

    }


    /**
     * Joins the content of at most the first ten entries with no separator; a null list yields an
     * empty string, which hides the preview.
     */
    private fun getContent(item: AudioRecordData): String {
        val sb = StringBuilder()
        item.contentList?.forEachIndexed { index, asrResultItem ->
            if (index < 10) {
                sb.append(asrResultItem.content)
            }
        }
        return sb.toString()
    }

    private fun longTime2timeStr(time: Long): String {
        val s = time / 1000
        val second = s % 60
        val minute = s / 60
        val minuteStr = if (minute < 10) "0$minute" else minute
        val secondStr = if (second < 10) "0$second" else second
        return "$minuteStr:$secondStr"
    }

    /**
     * Splits whole seconds into hours, minutes and seconds, and leaves out the hour part when it
     * is zero: 3725 gives h=1, m=125/60=2, s=5, so "1h2m5s".
     */
    private fun secondsToStr(seconds: Int): String {
        val h = seconds / 3600
        val m = (seconds % 3600) / 60
        val s = seconds % 60
        return if (h > 0) {
            "${h}h${m}m${s}s"
        } else {
            "${m}m${s}s"
        }
    }


    /**
     * Tells ListAdapter which rows are the same record and whether a rebind is needed after
     * submitList.
     */
    class DiffCallback : DiffUtil.ItemCallback<AudioRecordData>() {
        override fun areItemsTheSame(
            oldItem: AudioRecordData,
            newItem: AudioRecordData
        ): Boolean {
            // Records are matched by their time value alone, so two items with equal time count as
            // one row.
            return oldItem.time == newItem.time
        }

        override fun areContentsTheSame(
            oldItem: AudioRecordData,
            newItem: AudioRecordData
        ): Boolean {
            // Unlike getContent, this joins every entry, so a change past the tenth entry still
            // counts as a content change.
            val oldStr = StringBuilder()
            val newStr = StringBuilder()
            oldItem.contentList?.forEach {
                oldStr.append(it.content)
            }
            newItem.contentList?.forEach {
                newStr.append(it.content)
            }
            val contentTheSame = oldStr.toString() == newStr.toString()
            val statusTheSame = oldItem.status == newItem.status
            val titleTheSame = oldItem.title == newItem.title
            val playStatusSame = oldItem.audioPlayStatus == newItem.audioPlayStatus
            val playCurrentTimeSame =
                oldItem.audioPlayCurrentTimes == newItem.audioPlayCurrentTimes

            // Only these five values decide whether a row is rebound; other changes inside the
            // item do not cause a rebind.
            return statusTheSame && contentTheSame && titleTheSame && playStatusSame && playCurrentTimeSame
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any holder that is not a TranslateHistoryHolder is left unbound.
        val gradientHolder = holder as? TranslateHistoryHolder ?: return
        // The bound position is the position argument; the click lambdas read
        // bindingAdapterPosition at click time so a moved row reports its current index.
        bindMobilePhoneData(gradientHolder, position)
        holder.itemView.setOnClickListener {
            clickListener?.invoke(CLICK_ITEM, gradientHolder.bindingAdapterPosition)
        }
        gradientHolder.bind.recordDelete.setOnClickListener {
            clickListener?.invoke(CLICK_DELETE, gradientHolder.bindingAdapterPosition)
        }
        gradientHolder.bind.recordShare.setOnClickListener {
            clickListener?.invoke(CLICK_SHARE, gradientHolder.bindingAdapterPosition)
        }
        gradientHolder.bind.recordContent.setViewVisible(false)

    }


    /**
     * viewType is ignored because every row uses the same layout; attachToParent is false because
     * RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DeviceSettingsTranslateHistoryItemBinding.inflate(
            mContext.inflater, parent, false
        )
        return TranslateHistoryHolder(binding)
    }

    /**
     * Replaces any earlier listener; the position it receives may be RecyclerView.NO_POSITION if
     * the row is no longer bound when tapped.
     */
    fun setClickListener(listener: (Int, Int) -> Unit) {
        this.clickListener = listener
    }


    /**
     * Holds the generated binding so that binding code reaches row views without lookups.
     */
    class TranslateHistoryHolder(
        val bind: DeviceSettingsTranslateHistoryItemBinding
    ) :
        RecyclerView.ViewHolder(bind.root)
}
