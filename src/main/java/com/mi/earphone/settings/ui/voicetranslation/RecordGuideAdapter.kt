/*
 * Shows a list of RecordGuideBean entries, each row loading imgUrl into an image view with Coil
 * and showing desc as text. setData replaces the list and updateData edits descriptions in place;
 * both refresh every row. A single click listener fires when any row's description is tapped.
 */
package com.mi.earphone.settings.ui.voicetranslation

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.mi.earphone.settings.databinding.DeviceSettingsItemRecordGuideBinding
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.common.utils.inflater

class RecordGuideAdapter : RecyclerView.Adapter<RecordGuideAdapter.BannerVH>() {
    private var mDataList: List<RecordGuideBean>? = null
    private var clickListener: (() -> Unit)? = null

    inner class BannerVH(val bind: DeviceSettingsItemRecordGuideBinding) :
        RecyclerView.ViewHolder(bind.root) {
        fun bindData(bean: RecordGuideBean) {
            val imgUrl = bean.imgUrl
            bind.typeIcon.load(imgUrl)
            bind.description.text = bean.desc
        }
    }

    override fun onBindViewHolder(holder: BannerVH, position: Int) {
        // With no data the row is left unbound.
        val bean = if (mDataList.isNullOrEmpty()) null else mDataList?.get(position)
        if (bean == null) return
        holder.bindData(bean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerVH {
        val view = DeviceSettingsItemRecordGuideBinding.inflate(AppUtil.getApp().inflater, parent, false)
        // The listener is read at tap time, so one set after rows exist still applies.
        view.description.setOnClickListener {
            clickListener?.invoke()
        }
        return BannerVH(view)
    }

    override fun getItemCount(): Int {
        return mDataList?.size ?: 0
    }

    fun setClickListener(listener: () -> Unit) {
        clickListener = listener
    }

    fun setData(dataList: List<RecordGuideBean>) {
        mDataList = dataList
        notifyDataSetChanged()
    }

    fun updateData(type: Int, desc: String) {
        // Changes desc on every entry with a matching type, in the list object given to setData;
        // with no data only the refresh runs.
        mDataList?.forEach {
            if (it.type == type) it.desc = desc
        }
        notifyDataSetChanged()
    }
}
