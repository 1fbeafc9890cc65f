/*
 * Holds the detail screen's row list and the binding that renders every ProgressInfo with the
 * dialogue item layout; showContent fills the list from HistoryDetailModel.
 */
package com.xiaomi.fitness.feedback.history

import androidx.databinding.ObservableArrayList
import com.xiaomi.fitness.baseui.BaseViewModel
import com.xiaomi.fitness.baseui.recyclerview.itembindings.ItemBinding
import com.xiaomi.fitness.baseui.recyclerview.itembindings.OnItemBind
import com.xiaomi.fitness.ui.BR
import com.xiaomi.fitness.feedback.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HistoryDetailViewModel @Inject constructor() : BaseViewModel<HistoryDetailModel>() {
    val adapter = ReplyAdapter()
    val itemBinding = ItemBinding.of<ProgressInfo>(OnItemBind { itemBinding, _, _ ->
        itemBinding.set(BR.progressInfo, R.layout.feedback_item_dialogue)
    })
    val items = ObservableArrayList<ProgressInfo>()

    fun showContent(detail: HistoryDetail?) {
        // Null input adds nothing; otherwise rows are appended and never cleared, so each call
        // adds them again.
        if (detail == null) return
        items.addAll(mModel.getFeedbackInfos(detail))
    }
}
