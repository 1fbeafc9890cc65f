/*
 * Loads feedback histories when attached and exposes them for data binding. A successful result
 * replaces the observable item list. A NO_HISTORY failure sets isEmpty to true, and other failures
 * are only logged.
 */
package com.xiaomi.fitness.feedback.history

import android.os.Bundle
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.xiaomi.fitness.baseui.BaseViewModel
import com.xiaomi.fitness.baseui.recyclerview.itembindings.ItemBinding
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.ui.BR
import com.xiaomi.fitness.feedback.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HistoryViewModel @Inject constructor() : BaseViewModel<HistoryModel>() {
    val adapter = HistoryAdapter()

    /**
     * Each HistoryDetail is bound to the historyDetail variable of the feedback_item_history
     * layout.
     */
    val itemBinding = ItemBinding.of<HistoryDetail> { itemBinding, _, _ ->
        itemBinding[BR.historyDetail] = R.layout.feedback_item_history
    }

    val items = ObservableArrayList<HistoryDetail>()
    internal val isEmpty = MutableLiveData(false)

    override fun attach(savedInstanceState: Bundle?) {
        super.attach(savedInstanceState)
        mModel.getHistories({
            // Clearing first makes a repeated attach replace the list rather than append
            // duplicates.
            items.clear()
            items.addAll(it)
        }, {
            Logger.e("get feedback histories error:$it")
            // Only the model's empty-result code flips isEmpty.
            if (it.errorCode == HistoryModel.NO_HISTORY) {
                isEmpty.value = true
            }
        })

    }
}
