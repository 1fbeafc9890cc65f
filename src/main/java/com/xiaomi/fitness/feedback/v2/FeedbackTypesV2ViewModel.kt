/*
 * Backs the feedback-type list screen. loadItemInfos fills items from the model's callback, and
 * itemBinding and viewHolderFactory turn each row's type into a layout and a view holder. onCreate
 * hands the model a weak reference to the lifecycle owner and onDestroy clears it, so a load
 * started outside that window sends no owner.
 */
package com.xiaomi.fitness.feedback.v2

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LifecycleOwner
import com.xiaomi.fitness.baseui.BaseViewModel
import com.xiaomi.fitness.baseui.recyclerview.itembindings.ItemBinding
import com.xiaomi.fitness.baseui.recyclerview.viewholder.BaseViewHolder
import com.xiaomi.fitness.ui.BR
import com.xiaomi.fitness.feedback.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import java.lang.ref.WeakReference

@HiltViewModel
class FeedbackTypesV2ViewModel @Inject constructor() : BaseViewModel<FeedbackTagsModel>() {

    val items: ObservableArrayList<FeedbackItemInfo> = ObservableArrayList()

    val adapter: FeedbackAdapter by lazy {
        FeedbackAdapter()
    }

    // item types: 13 section title, 11/12 device or app entry, 10 question item
    val itemBinding = ItemBinding.of<FeedbackItemInfo> { itemBinding, _, item ->
        when (item.type) {
            13 -> {
                itemBinding.set(BR.item, R.layout.feedback_layout_device_type_title)
            }

            11, 12 -> {
                itemBinding.set(BR.itemInfo, R.layout.feedback_add_device_layout_item_v2)
            }

            10 -> {
                itemBinding.set(BR.item, R.layout.feedback_item_question)
            }

            else -> {}
        }
    }

    /**
     * Keyed by the layout chosen in itemBinding, so both entry types get DeviceViewHolder and the
     * title layout falls to AppViewHolder; view must not be null.
     */
    val viewHolderFactory: (View?, Int) -> BaseViewHolder<FeedbackItemInfo> =
        { view: View?, viewType: Int ->
            when (viewType) {
                R.layout.feedback_add_device_layout_item_v2 -> {
                    FeedbackAdapter.DeviceViewHolder(view!!)
                }

                R.layout.feedback_item_question -> {
                    FeedbackAdapter.LabelViewHolder(view!!)
                }

                else -> {
                    FeedbackAdapter.AppViewHolder(view!!)
                }
            }
        }


    /**
     * The list is replaced wholesale only when the model calls back; after a failed load the old
     * rows stay.
     */
    fun loadItemInfos() {
        mModel.loadItemInfos {
            items.clear()
            items.addAll(it)
        }
    }


    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        mModel.lifecycleOwner = WeakReference(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        mModel.lifecycleOwner = null
    }

}
