/*
 * Shows one feedback entry read from the launching intent. The entry is bound to the layout
 * directly and also handed to HistoryDetailViewModel, which builds the list rows. A copy button
 * puts the feedback number on the clipboard and confirms with a toast.
 */
package com.xiaomi.fitness.feedback.history

import android.content.ClipData
import android.content.ClipboardManager
import com.xiaomi.fitness.common.extensions.toastShort
import com.xiaomi.fitness.ui.BR
import com.xiaomi.fitness.feedback.R
import com.xiaomi.fitness.feedback.databinding.FeedbackActivityHistoryDetailBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HistoryDetailActivity : Hilt_HistoryDetailActivity<HistoryDetailViewModel, FeedbackActivityHistoryDetailBinding>() {

    companion object {

        /**
         * Extra key under which the caller puts the parcelable HistoryDetail; HistoryActivity uses
         * it.
         */
        const val KEY_DETAIL = "key_detail"

    }

    override fun getLayoutId(): Int {
        return R.layout.feedback_activity_history_detail
    }

    override fun getViewModelId(): Int {
        return BR.viewModel
    }

    override fun FeedbackActivityHistoryDetailBinding.bindView() {
        setTitle(R.string.feedback_history_detail)

        val detail = intent.getParcelableExtra<HistoryDetail>(KEY_DETAIL)
        setVariable(BR.detail, detail)

        tvDetailNumCopy.setOnClickListener {
            getSystemService(ClipboardManager::class.java).setPrimaryClip(
                ClipData.newPlainText("num", detail?.feedbackId.toString())
            )
            toastShort(this@HistoryDetailActivity, R.string.feedback_copied_to_pasteboard)
        }

        // A missing extra yields null, which showContent ignores, leaving the list empty.
        mViewModel.showContent(detail)
    }


}
