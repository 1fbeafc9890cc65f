/*
 * Lists media play sources with section headers mixed in, and turns taps into calls on an OnClick
 * listener set through setOnClick. getItemViewType treats any item with an empty id as a title
 * row, and onCreateViewHolder and onBindViewHolder pick the matching holder from that type. Each
 * source row shows one of three states taken from isInstall and isAuth: an install button, an
 * authorize button, or an unbind button with a selectable row. The adapter never changes select
 * itself, so the highlight moves only after the owner assigns select and notifies the adapter.
 */
package com.mi.earphone.settings.ui.xiaoai

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsItemXiaoAiPlaySoucerBinding
import com.mi.earphone.settings.databinding.DeviceSettingsItemXiaoAiPlaySoucerTitleBinding
import com.mi.earphone.superaivs.data.SuperAivsMediaItem
import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.extensions.invisible
import com.xiaomi.fitness.extensions.visible

class PlaySourceAdapter(
    var data: List<SuperAivsMediaItem>,
    var select: SuperAivsMediaItem?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_TITLE = 1
    }

    /**
     * Null until setOnClick is called, and the safe calls drop any taps made before then.
     */
    private var click: OnClick? = null

    interface OnClick {
        fun onClickAuthorize(mediaItem: SuperAivsMediaItem)
        fun onClickInstall(mediaItem: SuperAivsMediaItem)
        fun onClickUnbind(mediaItem: SuperAivsMediaItem)
        fun onClickSelect(mediaItem: SuperAivsMediaItem)
    }

    class ViewHolder(val binding: DeviceSettingsItemXiaoAiPlaySoucerBinding) :
        RecyclerView.ViewHolder(binding.root)

    class TitleViewHolder(val binding: DeviceSettingsItemXiaoAiPlaySoucerTitleBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = data.size

    /**
     * Any item with an empty id is drawn as a section header showing only its title, and all other
     * items are source rows.
     */
    override fun getItemViewType(position: Int): Int =
        if (data[position].id.isEmpty()) {
            TYPE_TITLE
        } else {
            TYPE_ITEM
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        if (holder is ViewHolder) {
            holder.binding.title.setText(item.title)
            holder.binding.description.setText(item.description)
            // Only these two package names get an icon, and other package names leave the icon
            // unset here.
            when (item.packageName) {
                "com.netease.cloudmusic" -> {
                    holder.binding.icon.setImageResource(R.drawable.device_settings_cloud_icon)
                }

                "com.tencent.qqmusic" -> {
                    holder.binding.icon.setImageResource(R.drawable.device_settings_qq_icon)
                }
            }
            // Holders are reused, so the listeners are cleared first. Otherwise a row that was
            // bound earlier as authorized would keep its select and unbind handlers.
            holder.binding.revokeAuthorization.setOnClickListener(null)
            holder.binding.root.setOnClickListener(null)
            if (item.isInstall) {
                holder.binding.install.gone()
                if (item.isAuth) {
                    holder.binding.revokeAuthorization.setText(R.string.device_settings_super_aivs_unbind)
                    holder.binding.revokeAuthorization.visible()
                    // Rows are compared by id, so an equal item from a fresh list still shows as
                    // selected. Tapping the row that is already selected sends nothing.
                    holder.binding.root.isSelected = item.id == this.select?.id
                    holder.binding.root.setOnClickListener {
                        if (item.id != this.select?.id) {
                            click?.onClickSelect(item)
                        }
                    }
                    holder.binding.revokeAuthorization.setOnClickListener {
                        click?.onClickUnbind(item)
                    }
                } else {
                    // When the source is installed but not authorized, the row cannot be selected
                    // and a tap on its button goes to onClickAuthorize.
                    holder.binding.revokeAuthorization.setText(R.string.device_settings_super_aivs_revoke_authorization)
                    holder.binding.revokeAuthorization.visible()
                    holder.binding.root.isSelected = false
                    holder.binding.root.setOnClickListener(null)
                    holder.binding.revokeAuthorization.setOnClickListener {
                        click?.onClickAuthorize(item)
                    }
                }
            } else {
                // When the source is not installed, invisible keeps the button's space in the
                // layout while the install button takes the tap.
                holder.binding.install.visible()
                holder.binding.revokeAuthorization.invisible()
                holder.binding.root.isSelected = false
                holder.binding.root.setOnClickListener(null)
                holder.binding.install.setOnClickListener {
                    click?.onClickInstall(item)
                }
            }
        }
        if (holder is TitleViewHolder) {
            holder.binding.title.setText(item.title)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_ITEM) {
            val binding = DeviceSettingsItemXiaoAiPlaySoucerBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ViewHolder(binding)
        } else {
            val binding = DeviceSettingsItemXiaoAiPlaySoucerTitleBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            TitleViewHolder(binding)
        }
    }

    fun setOnClick(click: OnClick) {
        this.click = click
    }
}
