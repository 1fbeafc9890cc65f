/*
 * Shows the user's feedback history list, whose adapter and data come from HistoryViewModel
 * through data binding. Tapping a row opens HistoryDetailActivity with that HistoryDetail as a
 * parcelable extra. Offline and empty states switch the screen to placeholder views.
 */
package com.xiaomi.fitness.feedback.history

import com.xiaomi.fitness.baseui.extension.startActivity
import com.xiaomi.fitness.common.extensions.isNetworkAvailable
import com.xiaomi.fitness.ui.BR
import com.xiaomi.fitness.feedback.R
import com.xiaomi.fitness.feedback.databinding.FeedbackActivityHistoryBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HistoryActivity : Hilt_HistoryActivity<HistoryViewModel, FeedbackActivityHistoryBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.feedback_activity_history
    }

    override fun getViewModelId(): Int {
        return BR.viewModel
    }

    override fun FeedbackActivityHistoryBinding.bindView() {
        setTitle(R.string.feedback_my_history)

        mViewModel.adapter.setOnItemClickListener { detail, _, _ ->
            this@HistoryActivity.startActivity(HistoryDetailActivity::class.java) { intent ->
                intent.putExtra(HistoryDetailActivity.KEY_DETAIL, detail)
            }
        }

        // Network state is checked only here, once when the view is bound.
        if (!isNetworkAvailable()) {
            showNoNetwork()
        }

        // Only a true value acts; false leaves the current view as it is.
        mViewModel.isEmpty.observe(this@HistoryActivity) {
            if (it) {
                showEmpty(R.string.feedback_history_is_empty)
            }
        }
    }


}
