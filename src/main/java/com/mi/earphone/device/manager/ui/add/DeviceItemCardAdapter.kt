/*
 * Lays out device-list items in a grid where device cards sit side by side and every other row
 * type takes a full row. When the adapter is attached to a RecyclerView that uses a
 * GridLayoutManager, it installs its own span lookup. That lookup reads each item's itemType() to
 * choose one span for a card or two spans for anything else.
 */
package com.mi.earphone.device.manager.ui.add

import androidx.annotation.IntDef
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xiaomi.fitness.baseui.recyclerview.adapter.BaseBindingAdapter
import com.xiaomi.fitness.common.log.Logger

class DeviceItemCardAdapter : BaseBindingAdapter<IDeviceListItemModel>() {

    companion object {

        const val TYPE_BLUETOOTH_CONNECT = 1


        const val TYPE_DEVICE_CARD_ITEM = 2

        const val TYPE_DIVIDER = 3
    }

    @Retention(AnnotationRetention.RUNTIME)
    @IntDef(value = [TYPE_BLUETOOTH_CONNECT, TYPE_DEVICE_CARD_ITEM, TYPE_DIVIDER])
    annotation class ItemType

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            // Other layout managers have no span lookup, so nothing is installed for them.
            layoutManager.spanSizeLookup = DeviceCardLookup()
        }
    }

    inner class DeviceCardLookup : GridLayoutManager.SpanSizeLookup() {

        /**
         * 上面的itemType的size是单独一排独占。item则是固定一排2个
         */
        override fun getSpanSize(position: Int): Int {
            val spanCount: Int
            // A missing item counts as a card, so it gets one span and never a full row.
            @ItemType val type = getItemData(position)?.itemType() ?: TYPE_DEVICE_CARD_ITEM
            spanCount = if (type == TYPE_DEVICE_CARD_ITEM) {
                1
            } else {
                //单独一排独占
                2
            }
            Logger.d("HyTest $type spansize:$spanCount")
            return spanCount
        }
    }
}
