/*
 * Shows a second-level list of feedback entries that arrive as JSON, and returns the user's pick
 * to the caller. onCreate reads the title, the JSON list and a show-more flag from the launching
 * intent. It fills mDataList and hands the list and the flag to the view model, whose adapter
 * click listener sends each tapped row to handleFeedback. That method either opens the entry's FAQ
 * page in a web view and passes its outcome back, or returns the entry at once. Both paths end
 * with result code 100 and finish().
 */
package com.xiaomi.fitness.feedback.bugreport

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableArrayList
import com.xiaomi.fitness.baseui.view.BaseBindingActivity
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.JsonUtils
import com.xiaomi.fitness.ui.BR
import com.xiaomi.fitness.feedback.R
import com.xiaomi.fitness.feedback.databinding.FeedbackSubCategoryLayoutBinding
import com.xiaomi.fitness.feedback.util.FeedbackUtil
import com.xiaomi.fitness.feedback.util.getFeedbackFAQUrl
import com.xiaomi.fitness.webview.healthwebview.HealthWebViewActivity

class FeedBackSubCategoryActivity :
    BaseBindingActivity<FeedbackTypesViewModel, FeedbackSubCategoryLayoutBinding>() {
    override fun getLayoutId() = R.layout.feedback_sub_category_layout
    override fun getViewModelId() = BR.viewModel

    private var mDataList = ObservableArrayList<FeedbackData>()
    private val TAG = "FeedBackSubCategoryActivity"
    private lateinit var mContext: Context
    private var mShowMore = true // 二级页面 ，是否增加右箭头背景

    /**
     * When the arrow flag is on and the entry has an FAQ, this reuses the activity's own launching
     * intent and points it at the web view, so the intent's existing extras go along too. A result
     * of 100 from that page is passed back up, and it carries the entry's name and tag text only
     * when its "result" extra is false. Otherwise the name and tag text are returned directly,
     * without opening any page.
     */
    fun handleFeedback(feedbackDeviceInfo: FeedbackData) {
        Logger.d(TAG, " url = " + feedbackDeviceInfo.tagId)
        if (mShowMore && feedbackDeviceInfo.has_faq){
            val feedbackFAQUrl = getFeedbackFAQUrl(
                feedbackDeviceInfo.deviceModel, feedbackDeviceInfo.wideTagId,
                feedbackDeviceInfo.tagId
            )
            Logger.d(TAG, " url = " + feedbackFAQUrl)
            intent.setClass(this, HealthWebViewActivity::class.java)
            intent.putExtra("data4", feedbackDeviceInfo.name)
            intent.putExtra("is_title_bar_show", true)
            intent.putExtra("URL", feedbackFAQUrl)
            startForActivityResult(
                intent
            ) { resultCode: Int, intent: Intent? ->
                if (resultCode == 100) {
                    val result = intent!!.getBooleanExtra("result", false)
                    val resultIntent: Intent
                    if (!result) {
                        resultIntent = Intent()
                        resultIntent.putExtra("showContent", feedbackDeviceInfo.name)
                        resultIntent.putExtra("wideTagContent", feedbackDeviceInfo.wideTagContent)
                    } else {
                        resultIntent = Intent()
                    }
                    resultIntent.putExtra("result", result)
                    setResult(100, resultIntent)
                    finish()
                }
            }
        }else{
            val resultIntent = Intent()
            resultIntent.putExtra("showContent", feedbackDeviceInfo.name)
            resultIntent.putExtra("wideTagContent", feedbackDeviceInfo.wideTagContent)
            setResult(100, resultIntent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = baseContext
        val title = intent.getStringExtra(FeedbackUtil.KEY_TAG_ID_FROM_WEB)
        val dataString = intent.getStringExtra(FeedbackUtil.KEY_SUB_TAG_ID_FROM_WEB)
        // This defaults to true when the extra is absent, so FAQ pages open unless the caller
        // turns them off.
        mShowMore = intent.getBooleanExtra(FeedbackUtil.KEY_SHOW_RIGHT,true)
        setTitle(title)
        setTitleBackground(R.color.feedback_device_background)
        val list = JsonUtils.fromJsonList(dataString, FeedbackData::class.java)
        list?.apply {
            mDataList.addAll(this)
        }
        mViewModel.setDataList(mDataList)
        mViewModel.setShowMore(mShowMore)
        mViewModel.adapter.setOnItemClickListener { item: FeedbackData, position: Int, itemView: View->
            // 保护越界
            if (position > mDataList.size - 1) return@setOnItemClickListener
            val feedbackData = mDataList[position] ?: return@setOnItemClickListener
            handleFeedback(feedbackData)
        }
    }
}
