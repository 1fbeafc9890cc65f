/*
 * Shows one volume seek bar per EarBoxVolumeBean and acts only when a drag is released. If the
 * active device reports it is disconnected, or setEarInbox(false) was called, a toast is shown and
 * the bar snaps back to the row's stored sound. Otherwise the icon is updated and the row's
 * EarTypeDes and new progress go to the listener from setVolumeClickListener. The beans themselves
 * are never changed here.
 */
package com.mi.earphone.settings.ui.earbox

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsVolumeControlItemBinding
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.common.utils.getInflater

class EarBoxVolumeAdapter(
    val mContext: Context
) : ListAdapter<EarBoxVolumeBean, EarBoxVolumeAdapter.VolumeViewHolder>(VolumeDiffCallback()) {


    inner class VolumeViewHolder(
        val bind: DeviceSettingsVolumeControlItemBinding
    ) : RecyclerView.ViewHolder(bind.root)

    /**
     * Stays null until setVolumeClickListener is called, and until then accepted drags are dropped
     * silently.
     */
    private var volumeClickListener: ((EarTypeDes, Int) -> Unit)? = null
    /**
     * Starts true, so drags are accepted until setEarInbox(false) is called.
     */
    private var earInBox: Boolean = true

    fun setEarInbox(earStatus: Boolean) {
        earInBox = earStatus
    }

    fun setVolumeClickListener(listener: (EarTypeDes, Int) -> Unit) {
        volumeClickListener = listener
    }

    override fun onBindViewHolder(holder: VolumeViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.bind.item = currentList[position]
        holder.bind.volumeIcon.isSelected = currentList[position].sound == 0
        // Progress runs from 0 to total - 1, so with the default total of 5 the bar's range is 0
        // to 4.
        holder.bind.volumeSeekBar.max = currentList[position].total - 1
        // Returning false leaves the touch unconsumed, so the SeekBar still handles dragging
        // itself.
        holder.bind.volumeSeekBar.setOnTouchListener { _, _ -> false }
        holder.bind.volumeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // The bound position is reused here, so the row read is whatever sits at that index
            // when the drag ends.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val earbox =
                    DeviceManager.getInstance().currentActiveDeviceModel
                // With no active device the change is still allowed
                val isConnected = earbox?.isDeviceConnected ?: true
                if (!isConnected) {
                    ToastUtil.show(R.string.device_settings_device_not_connected)
                    holder.bind.volumeSeekBar.setProgress(currentList[position].sound)
                    return
                }
                if (!earInBox) {
                    ToastUtil.show(R.string.device_settings_earbox_sound_error)
                    holder.bind.volumeSeekBar.setProgress(currentList[position].sound)
                    return
                }
                holder.bind.volumeIcon.isSelected = (seekBar?.progress == 0)
                seekBar?.progress?.let {
                    volumeClickListener?.invoke(currentList[position].typeDes, it)
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VolumeViewHolder {
        val inflater = getInflater(mContext)
        val bind = DeviceSettingsVolumeControlItemBinding.inflate(inflater, parent, false)
        return VolumeViewHolder(bind)
    }

}
