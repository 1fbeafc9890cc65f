/*
 * Shows the user's devices, each with an optional skin image as its background. The adapter
 * registers switch_device_btn as a child click target. Each time a row is bound, it attaches a
 * long-click handler that passes the item, position and view to an optional callback. The view
 * holder looks up the selected skin for the device's vid and pid and builds a background URL from
 * it. With no URL, the row uses the default card drawable. Otherwise the default background is
 * cleared and the image is loaded with rounded corners.
 */
package com.mi.earphone.device.manager.ui.devicelist

import android.view.View
import coil.load
import coil.transform.RoundedCornersTransformation
import com.mi.earphone.device.manager.BR
import com.mi.earphone.device.manager.R
import com.mi.earphone.device.manager.databinding.DeviceItemDeviceListBinding
import com.mi.earphone.device.manager.util.getListItemBackgroundUrl
import com.mi.earphone.settings.export.SettingsPageUtil
import com.mi.earphone.settings.export.getInstance
import com.xiaomi.fitness.baseui.recyclerview.adapter.BaseBindingAdapter
import com.xiaomi.fitness.baseui.recyclerview.viewholder.BaseBindingViewHolder
import com.xiaomi.fitness.baseui.recyclerview.viewholder.BaseViewHolder
import com.xiaomi.fitness.extensions.setVisible
import com.xiaomi.fitness.common.utils.dp

class DeviceListAdapter : BaseBindingAdapter<DeviceListItem>() {
    init {
        // 添加视图点击事件的监听（点击的ID列表）
        addChildClickViewIds(R.id.switch_device_btn)
    }
    private var mDeviceItemLongListener: ((DeviceListItem, position: Int, itemView: View) -> Boolean)? = null

    override fun onBindViewHolder(holder: BaseViewHolder<DeviceListItem>, position: Int) {
        super.onBindViewHolder(holder, position)
        // The handler returns false when no callback is set, so the long click is not consumed.
        holder.itemView.setOnLongClickListener { view ->
            mDeviceItemLongListener?.let {
                val item = getItemData(position)!!
                it.invoke(item, position, view)

            } ?: false
        }
    }


    /**
     * Bound rows read this field only when clicked, so a new or null listener also applies to rows
     * bound earlier.
     */
    fun setOnItemLongListener(listener: ((DeviceListItem, position: Int, itemView: View) -> Boolean)?) {
        mDeviceItemLongListener = listener
    }

    class DeviceListViewHolder(view: View) :
        BaseBindingViewHolder<DeviceItemDeviceListBinding, DeviceListItem>(
            BR.IndeterminateActionData, view
        ) {

        override fun bind(t: DeviceListItem) {

            // A missing vid or pid is passed to the skin lookup as 0, but the raw nullable values
            // go to the URL builder.
            val skinId = SettingsPageUtil.getInstance()
                .getSelectSKinId(t.vid ?: 0, t.pid ?: 0)
            val url = getListItemBackgroundUrl(t.vid, t.pid, skinId)
            if (url.isNullOrEmpty()) {
                // 没获取到皮肤背景
                mBinding!!.mSkinImage.setVisible(false)
                //默认样式
                mBinding!!.mDeviceItemLayout.setBackgroundResource(R.drawable.selector_card_bg)
            } else {
                // 有皮肤背景
                mBinding!!.mSkinImage.setVisible(true)
                mBinding!!.mDeviceItemLayout.background = null
                // 16dp is converted to pixels, and the same radius is used for all four corners.
                val cornersRadius = 16.dp.toFloat()
                //圆角
                mBinding!!.mSkinImage.load(url) {
                    // Coil holds the request until the holder's lifecycle is started and drops it
                    // when that lifecycle is destroyed.
                    lifecycle(this@DeviceListViewHolder.lifecycle)
                    transformations(
                        RoundedCornersTransformation(
                            cornersRadius,
                            cornersRadius,
                            cornersRadius,
                            cornersRadius
                        )
                    )
                }

            }

        }
    }

}
