/*
 * Shows a list of apps, each with a check box, and keeps each app's selection in the select flag
 * of its AppInfo. setData replaces the contents of the backing list and redraws all rows. Tapping
 * a row flips that item's flag, reports the item to the listener and redraws only that row.
 * getSelectedList and allList read the same backing list, so they reflect every tap made since the
 * last setData.
 */
package com.mi.earphone.settings.ui.notificationtts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsItemApplistNotificaitonTtsBinding
import com.mi.earphone.settings.model.AppInfo

class AppListAdapter : RecyclerView.Adapter<AppListAdapter.AppInstallViewHolder>() {

    fun interface ItemClickListener {
        fun onClick(appInfo: AppInfo, index: Int)
    }

    private var mItemClickListener: ItemClickListener? = null

    fun setItemClickListener(clickListener: ItemClickListener) {
        mItemClickListener = clickListener
    }

    /**
     * Returns the live backing list, not a copy, so changes made through it are not announced to
     * the adapter.
     */
    val allList: MutableList<AppInfo>
        get() = appList

    private var appList = mutableListOf<AppInfo>()

    inner class AppInstallViewHolder(
        var binding: DeviceSettingsItemApplistNotificaitonTtsBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(data: AppInfo) {
            binding.tvAppName.text = data.appName
            binding.imgAppIcon.setImageDrawable(data.appIcon)
            binding.ctvAppCheck.isChecked = data.select

            binding.root.setOnClickListener {
                // Looks the item up by the holder's position at click time rather than using the
                // data captured at bind time.
                appList[bindingAdapterPosition].select = !appList[bindingAdapterPosition].select
                mItemClickListener?.onClick(appList[bindingAdapterPosition],bindingAdapterPosition)
                notifyItemChanged(bindingAdapterPosition)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppInstallViewHolder {
        val binding = DataBindingUtil.inflate<DeviceSettingsItemApplistNotificaitonTtsBinding>(
            LayoutInflater.from(parent.context),
            R.layout.device_settings_item_applist_notificaiton_tts,
            parent,
            false
        )
        return AppInstallViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AppInstallViewHolder, position: Int) {
        holder.bindData(appList[position])
    }

    override fun getItemCount(): Int {
        return appList.size
    }

    /**
     * Keeps list order; the result is empty when nothing is selected.
     */
    fun getSelectedList(): MutableList<AppInfo> {
        val selectList = mutableListOf<AppInfo>()
        appList.forEach {
            if (it.select) {
                selectList.add(it)
            }
        }
        return selectList
    }

    /**
     * Copies the references into the existing list, so allList keeps returning the same instance.
     * The AppInfo objects themselves are shared, so a tap also changes the caller's items.
     */
    fun setData(appList: List<AppInfo>) {
        this.appList.clear()
        this.appList.addAll(appList)
        notifyDataSetChanged()
    }
}
