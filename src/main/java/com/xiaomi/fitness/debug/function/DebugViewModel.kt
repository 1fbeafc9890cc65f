/*
 * Feeds the debug list: it holds a lazily created adapter, a row binding that gives every entry
 * the same layout, and an observable list of entries. attach fills that list with three fixed
 * entries for environment, device log and OTA functions. DebugActivity attaches a click listener
 * to the same adapter instance, so the lazy creation must return one shared object.
 */
package com.xiaomi.fitness.debug.function

import android.os.Bundle
import androidx.databinding.ObservableArrayList
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.baseui.recyclerview.itembindings.ItemBinding
import com.xiaomi.fitness.baseui.recyclerview.itembindings.OnItemBind
import com.xiaomi.fitness.ui.BR
import com.xiaomi.fitness.debug.R
import com.xiaomi.fitness.debug.env.EnvFunction
import com.xiaomi.fitness.debug.log.DeviceLogFunction
import com.xiaomi.fitness.debug.ota.OtaFunction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DebugViewModel @Inject constructor() : AbsViewModel() {
    val adapter: DebugAdapter by lazy { DebugAdapter() }

    /**
     * Every entry uses the same row layout, bound to the entry through BR.item.
     */
    val itemBinding: ItemBinding<FunctionEntry> =
        ItemBinding.of(OnItemBind { itemBinding, _, _ ->
            itemBinding.set(BR.functionEntry, R.layout.debug_item_funtion)
        })

    val items: ObservableArrayList<FunctionEntry> by lazy {
        ObservableArrayList()
    }

    /**
     * Clearing first means repeated attach calls still leave exactly three entries instead of
     * adding duplicates.
     */
    override fun attach(savedInstanceState: Bundle?) {
        //注意：要保证这部分代码，可以重复执行，即：不保存和恢复状态
        items.clear()

        // The order of these adds is the order the rows appear on screen.
        items.add(EnvFunction())
        items.add(DeviceLogFunction())
        items.add(OtaFunction())
    }

}
