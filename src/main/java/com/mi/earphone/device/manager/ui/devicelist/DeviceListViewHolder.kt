/*
 * Binds a device list row, showing either a rounded skin image or the default card background
 * depending on whether a skin background URL exists for the device's vid and pid.
 */
package com.mi.earphone.device.manager.ui.devicelist

import android.view.View
import coil.load
import coil.transform.RoundedCornersTransformation
import com.mi.earphone.device.manager.R
import com.mi.earphone.device.manager.databinding.DeviceItemDeviceListBinding
import com.mi.earphone.device.manager.util.getListItemBackgroundUrl
import com.mi.earphone.settings.export.SettingsPageUtil
import com.mi.earphone.settings.export.getInstance
import com.xiaomi.fitness.baseui.recyclerview.viewholder.BaseBindingViewHolder
import com.xiaomi.fitness.extensions.setVisible
import b1.b_2

class DeviceListViewHolder(view: View) :
    BaseBindingViewHolder<DeviceItemDeviceListBinding, DeviceListItem>(R.layout.device_item_device_list, view) {
    override fun bind(t: DeviceListItem) {
        // Missing vid or pid fall back to 0 for the skin id, while the URL lookup receives the raw
        // values.
        val skinId = SettingsPageUtil.getInstance().getSelectSKinId(t.vid ?: 0, t.pid ?: 0)
        val imgUrl = getListItemBackgroundUrl(t.vid, t.pid, skinId)
        if (imgUrl.isNullOrEmpty()) {
            //没有皮肤，显示默认背景
            mBinding.skinImage.setVisible(false)
            // Both branches set visibility and background explicitly, because a reused holder may
            // carry state from a previous bind.
            mBinding.deviceCard.setBackgroundResource(R.drawable.selector_card_bg)
        } else {
            //有皮肤，显示皮肤对应的大图背景
            mBinding.skinImage.setVisible(true)
            // Cleared so that only the skin image supplies the card's look.
            mBinding.deviceCard.background = null
            // The same radius is passed to all four corners below.
            val radius = b_2.a(16)
            val imageView = mBinding.skinImage
            imageView.load(imgUrl) {
                //设置圆角为16dp
                transformations(RoundedCornersTransformation(radius, radius, radius, radius))
            }
        }
    }
}
