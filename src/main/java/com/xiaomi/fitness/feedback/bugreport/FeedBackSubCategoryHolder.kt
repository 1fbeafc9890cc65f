/*
 * A row holder for FeedbackData items that passes the BR.item binding variable and the inflated
 * view to the base binding holder.
 */
package com.xiaomi.fitness.feedback.bugreport

import android.view.View
import com.xiaomi.fitness.baseui.recyclerview.viewholder.BaseBindingViewHolder
import com.xiaomi.fitness.ui.BR
import com.xiaomi.fitness.feedback.databinding.FeedbackAddAppLayoutItemBindingBinding

class FeedBackSubCategoryHolder(view:View):BaseBindingViewHolder<FeedbackAddAppLayoutItemBindingBinding, FeedbackData>(
    BR.item,view
){
    override fun bindView(binding: FeedbackAddAppLayoutItemBindingBinding?, t: FeedbackData) {

    }
}
