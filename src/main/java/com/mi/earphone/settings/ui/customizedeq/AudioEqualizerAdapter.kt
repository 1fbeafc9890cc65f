/*
 * Shows one vertical equalizer seek bar per EqualizerBarModel. updateEqualizerBars installs a
 * copied list and redraws, and each bind maps the bar's gain onto its seek bar and attaches
 * listeners. While the user drags, a popup shared by all bars shows the gain. An auto-bound or
 * finger-up writes the new gain back into the model at the holder's position, and finger-up also
 * passes the whole list to onCustomEqTuneUpListener.
 */
package com.mi.earphone.settings.ui.customizedeq

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.bluetoothsdk.setting.function.EqualizerBarModel
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsEqualizerSeekBarItemBinding
import com.mi.earphone.settings.ui.customizedeq.util.getDisplayFrequencyStrByIntValue
import com.mi.earphone.settings.ui.customizedeq.widget.AudioEqualizerPopupWindow
import com.mi.earphone.settings.ui.customizedeq.widget.OnAutoBondingListener
import com.mi.earphone.settings.ui.customizedeq.widget.OnCustomEqTuneUpListener
import com.mi.earphone.settings.ui.customizedeq.widget.OnFingerUpOnBarListener
import com.mi.earphone.settings.ui.customizedeq.widget.OnFrequencyBarValueChangeListener
import com.mi.earphone.settings.ui.customizedeq.widget.VerticalRangeSeekBar
import com.xiaomi.fitness.common.extensions.application
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.UIUtils
import com.xiaomi.fitness.common.utils.getDp

class AudioEqualizerAdapter : RecyclerView.Adapter<AudioEqualizerAdapter.FreqBarViewHolder>() {

    private val screenWidth = UIUtils.getScreenWidth(application)
    private val paddingHorizontal = 26.67.getDp()
    internal var mDataList: MutableList<EqualizerBarModel>? = null
    private val barSize = 10
    private val freqTvWidth = 25.getDp()

    /**
     * Width of one gap between the barSize labels across the padded screen width, minus one label
     * width and 2dp; it is computed once from the screen width at construction.
     */
    val itemOffset =
        (screenWidth - paddingHorizontal * 2) / (barSize - 1) - freqTvWidth - 2.getDp()

    /**
     * A single popup serves every holder, so each bar's drag updates the same window.
     */
    val popupWindow =
        AudioEqualizerPopupWindow(application).apply {
            arrowMode = 16
        }

    inner class FreqBarViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val seekBar: VerticalRangeSeekBar =
            itemView.findViewById(R.id.audio_equalizer)
        private val freqText: TextView = itemView.findViewById(R.id.frequency_tv)

        /**
         * Writes the gain into the model at this holder's current adapter position, so the list
         * from getBarDataList reflects the drag.
         */
        private fun refreshDataList(progressValue: Int) {
            val currentPosition = bindingAdapterPosition
            val barModel = mDataList?.get(currentPosition)
            barModel?.gain = progressValue
        }

        /**
         * Sets the gain as whole-number text and anchors the popup to this seek bar if it is
         * hidden; if it is already showing, a finish point schedules dismissal after 3 seconds
         * instead.
         */
        private fun showArrowDownPopupWindow(progressValue: Float, isFinishPoint: Boolean) {
            val stringGain = progressValue.toInt().toString()
            popupWindow.guideText = stringGain
            if (!popupWindow.isShowing) {
                popupWindow.show(seekBar, isFinishPoint)
            } else if (isFinishPoint) {
                popupWindow.dismissAfterTimeInSeconds(3)
            }
        }

        fun bindData(barModel: EqualizerBarModel) {
            barModel.let {
                freqText.text = getDisplayFrequencyStrByIntValue(it.frequency)

                // Gain runs from -upperBound to upperBound and maps to 0..100, then to 0..1 for
                // the seek bar; e.g. upperBound 10 and gain 5 give 75, then 0.75, with 20 steps.
                val progressValue = convertBarValueToProgressValue(it.gain, it.upperBound)
                val steps = it.upperBound * 2
                seekBar.steps = steps
                Logger.d(TAG, "seekBar.steps=$steps")
                seekBar.equalizerProgress = progressValue / 100

                seekBar.onAutoBondingListener = object : OnAutoBondingListener {
                    override fun onAutoBound(progressValue: Int) {
                        Logger.d(TAG, "onAutoBondingListener onAutoBound progressValue=$progressValue")
                        refreshDataList(progressValue)
                    }
                }

                seekBar.onFrequencyBarValueChangeListener = object : OnFrequencyBarValueChangeListener {
                    override fun onFrequencyBarValueChange(progressValue: Float, isFinishedPoint: Boolean) {
                        showArrowDownPopupWindow(progressValue, isFinishedPoint)
                    }
                }

                seekBar.onFingerUpListener = object : OnFingerUpOnBarListener {
                    override fun onFingerUp(progressValue: Int) {
                        refreshDataList(progressValue)
                        // onCustomEqTuneUpListener is lateinit and throws if it was never assigned
                        // before the first finger-up.
                        mDataList?.let { list -> onCustomEqTuneUpListener.onTuneUp(list) }
                    }
                }
            }
        }
    }

    private fun convertBarValueToProgressValue(barValue: Int, upperBound: Int) =
        50 * barValue.toFloat() / upperBound + 50

    override fun onBindViewHolder(holder: FreqBarViewHolder, position: Int) {
        holder.setIsRecyclable(false)
        mDataList?.get(position)?.let {
            holder.bindData(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FreqBarViewHolder {
        val itemBinding = DeviceSettingsEqualizerSeekBarItemBinding
            .inflate(LayoutInflater.from(parent.context))
        return FreqBarViewHolder(itemBinding.root)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateEqualizerBars(dataList: List<EqualizerBarModel>?) {
        // Null or empty input is ignored and the old bars stay; otherwise the list is copied but
        // the models are shared, so later gain writes reach the caller's objects.
        if (!dataList.isNullOrEmpty()) {
            this.mDataList = dataList.toMutableList()
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return mDataList?.size ?: 0
    }

    fun getEqualizerUpperBound(): Int {
        // The first bar's bound stands for all bars; 10 when there are no bars.
        return mDataList?.get(0)?.upperBound ?: 10
    }

    @SuppressLint("NotifyDataSetChanged")
    fun resetAllEqualizerBars() {
        // Gain 0 maps to progress 50, the middle of each bar, once the rebind runs.
        mDataList?.forEachIndexed { _, equalizerBarModel ->
            equalizerBarModel.gain = 0
        }
        notifyDataSetChanged()
    }

    lateinit var onCustomEqTuneUpListener: OnCustomEqTuneUpListener
    /**
     * Returns the live list, so callers see in-place gain edits, or a new empty list when none is
     * set.
     */
    fun getBarDataList(): List<EqualizerBarModel> {
        return mDataList ?: mutableListOf()
    }

    fun dismissPopupWindow() {
        popupWindow.dismiss()
    }

    companion object {
        const val TAG = "AudioEqualizerAdapter"
    }
}
