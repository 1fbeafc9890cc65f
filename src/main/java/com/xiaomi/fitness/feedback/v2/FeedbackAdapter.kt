/*
 * Declares a BaseBindingAdapter over FeedbackItemInfo and three view holders, one for each binding
 * layout: device item, question row and device-type title. The optional Lifecycle passed to the
 * constructor can also be assigned later, as the activity does.
 */
package com.xiaomi.fitness.feedback.v2

import android.view.View
import androidx.lifecycle.Lifecycle
import com.xiaomi.fitness.baseui.recyclerview.adapter.BaseBindingAdapter
import com.xiaomi.fitness.baseui.recyclerview.viewholder.BaseBindingViewHolder
import com.xiaomi.fitness.ui.BR
import com.xiaomi.fitness.feedback.databinding.FeedbackAddDeviceLayoutItemV2Binding
import com.xiaomi.fitness.feedback.databinding.FeedbackItemQuestionBinding
import com.xiaomi.fitness.feedback.databinding.FeedbackLayoutDeviceTypeTitleBinding

/**
 * Binding adapter for feedback rows; the view holders below bind each row through
 * BR.item.
 */
class FeedbackAdapter(lifecycle: Lifecycle? = null) :
    BaseBindingAdapter<FeedbackItemInfo>(lifecycle) {

    /**
     * Binds its item under BR.itemInfo, while the other two holders use BR.item, so the device
     * layout must declare that variable name.
     */
    class DeviceViewHolder(view: View) :
        BaseBindingViewHolder<FeedbackAddDeviceLayoutItemV2Binding, FeedbackItemInfo>(
            BR.itemInfo, view
        ) {

    }

    class LabelViewHolder(view: View) :
        BaseBindingViewHolder<FeedbackItemQuestionBinding, FeedbackItemInfo>(
            BR.item, view
        ) {

    }

    /**
     * Uses the device-type title layout binding.
     */
    class AppViewHolder(view: View) :
        BaseBindingViewHolder<FeedbackLayoutDeviceTypeTitleBinding, FeedbackItemInfo>(
            BR.item, view
        ) {

    }
}
