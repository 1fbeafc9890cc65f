/*
 * Shows a two-column grid of feedback items and routes each tap. Title rows ignore taps, and app
 * items stop when MiuiFeedBack().isIntentToMiui returns true. Items with sub-items reopen this
 * same activity with the item serialized as JSON, and leaf items open FeedbackActivity. Without
 * that JSON extra the view model loads the top-level list. With it, the parent's sub-items replace
 * the view model's items and the parent is kept in mTagInfo. Leaf taps then use mTagInfo for the
 * main tag id, title, module id and sibling list.
 */
package com.xiaomi.fitness.feedback.v2

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.mi.earphone.login.export.RegionManager
import com.mi.earphone.login.export.getInstance
import com.xiaomi.fitness.common.extensions.toastShort
import com.xiaomi.fitness.common.utils.JsonUtils
import com.xiaomi.fitness.common.utils.NetUtil
import com.xiaomi.fitness.ui.BR
import com.xiaomi.fitness.feedback.R
import com.xiaomi.fitness.feedback.bugreport.FeedbackActivity
import com.xiaomi.fitness.feedback.bugreport.FeedbackData
import com.xiaomi.fitness.feedback.bugreport.MiuiFeedBack
import com.xiaomi.fitness.feedback.databinding.FeedbackActivityQuestionBinding
import com.xiaomi.fitness.feedback.history.HistoryActivity
import com.xiaomi.fitness.feedback.util.FeedbackUtil
import com.xiaomi.fitness.feedback.v2.FeedbackItemInfo.Companion.TYPE_APP_ITEM
import com.xiaomi.fitness.feedback.v2.FeedbackItemInfo.Companion.TYPE_DEVICE_ITEM
import com.xiaomi.fitness.feedback.v2.FeedbackItemInfo.Companion.TYPE_TITLE
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FeedBackDeviceActivityV2 :
    Hilt_FeedBackDeviceActivityV2<FeedbackTypesV2ViewModel, FeedbackActivityQuestionBinding>() {

    /**
     * Parent of the items on screen. It stays null at the top level, so leaf taps there send null
     * main tag id, title and module id, and an empty tag_list.
     */
    private var mTagInfo: FeedbackItemInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleBackground(R.color.page_white_bg)
    }

    override fun FeedbackActivityQuestionBinding.bindView() {
        mViewModel.adapter.lifecycle = lifecycle
        mViewModel.adapter.setOnItemClickListener { data, pos, view ->
            if (data.type == TYPE_TITLE) {
                return@setOnItemClickListener
            }
            if (data.type == TYPE_APP_ITEM && MiuiFeedBack().isIntentToMiui(this@FeedBackDeviceActivityV2)) {
                return@setOnItemClickListener
            }
            // Drill-down: the whole tapped item, children included, goes to a new instance of this
            // activity, so each level is its own back-stack entry.
            if (!data.subItemList.isNullOrEmpty()) {
                val strItems = Gson().toJson(data)
                val intent = Intent(this@FeedBackDeviceActivityV2, FeedBackDeviceActivityV2::class.java)
                intent.putExtra(KEY_INTENT_ITEMS, strItems)
                startActivity(intent)
            } else {
                intentToFeedback(data)
            }
        }

        val intentItems = intent.getStringExtra(KEY_INTENT_ITEMS)
        // A missing or empty extra marks the top-level screen.
        if (intentItems.isNullOrEmpty()) {
            mViewModel.loadItemInfos()
            setTitle(R.string.feedback_select_problem_title)
            // The history entry appears only when the local country is "CN".
            if (RegionManager.getInstance().getLocalCountry() == "CN") {
                setEndTextView(0, R.string.feedback_my_history, null, 15f) {
                    startActivity(Intent(this@FeedBackDeviceActivityV2, HistoryActivity::class.java))
                }
            }
        } else {
            val itemList = Gson().fromJson(intentItems, FeedbackItemInfo::class.java)
            val subItemList = itemList.subItemList
            // A parent with no children leaves the list untouched and mTagInfo null.
            if (!subItemList.isNullOrEmpty()) {
                mViewModel.items.clear()
                mViewModel.items.addAll(subItemList)
                setTitle(itemList.title)
                mTagInfo = itemList
            }
        }
        // The span lookup reads adapter data lazily, so it works whether the items came from
        // loadItemInfos or from the extra.
        setLayoutManager()
    }

    /**
     * Builds one FeedbackData per child of mTagInfo, carrying the child's title and id plus the
     * parent's id (-1 if absent) and title. For example, a parent with id 5 and two children
     * yields a two-entry JSON array where both entries carry 5. It returns an empty string when
     * there is no parent or it has no children.
     */
    private fun getItemInfoStr(): String {
        val subItemList = mTagInfo?.subItemList
        if (!subItemList.isNullOrEmpty()) {
            val feedbackDatas = arrayListOf<FeedbackData>()
            for (data in subItemList) {
                feedbackDatas.add(
                    FeedbackData(
                        -1, data.title, null, null, false, data.id,
                        mTagInfo?.id ?: -1, null, mTagInfo?.title.orEmpty(), false
                    )
                )
            }
            return JsonUtils.toJson(feedbackDatas)
        }
        return ""
    }

    /**
     * Shows a no-network toast and stops when no network is available. Otherwise it opens
     * FeedbackActivity with the tapped item as the sub tag and mTagInfo as the main tag.
     */
    private fun intentToFeedback(data: FeedbackItemInfo) {
        val appCtx = application
        if (!NetUtil.getNetWorkAvailable(appCtx)) {
            appCtx.toastShort(R.string.common_no_network)
            return
        }
        val intent = Intent()
        intent.putExtra("main_tag_id", mTagInfo?.id)
        intent.putExtra("sub_tag_id", data.id)
        // The tapped id goes out both as sub_tag_id and under FeedbackUtil.KEY_TAG_ID.
        intent.putExtra(FeedbackUtil.KEY_TAG_ID, data.id)
        intent.putExtra("selected_type", mTagInfo?.title)
        intent.putExtra("showContent_type", data.title)
        intent.putExtra("tag_list", getItemInfoStr())
        // This is null unless the tapped item carries deviceData.
        intent.putExtra("address", data.deviceData?.macAddress)
        intent.putExtra("module_id", mTagInfo?.moduleId)
        intent.setClass(this, FeedbackActivity::class.java)
        startActivity(intent)
    }

    private fun setLayoutManager() {
        val mLayoutManager = GridLayoutManager(this, 2)
        mLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Device and app items take one of the two spans, so they pair up side by side.
                // Every other type spans the full row, and a position with no data returns 0.
                val data = mViewModel.adapter.getItemData(position) ?: return 0
                return if (data.type == TYPE_DEVICE_ITEM || data.type == TYPE_APP_ITEM) {
                    1
                } else {
                    2
                }
            }
        })
        mBinding.recyclerView.layoutManager = mLayoutManager
    }

    override fun getLayoutId(): Int {
        return R.layout.feedback_activity_question
    }

    override fun getViewModelId(): Int {
        return BR.viewModel
    }

    companion object {
        /**
         * This key carries the JSON-serialized parent FeedbackItemInfo between levels of this
         * activity.
         */
        private const val KEY_INTENT_ITEMS = "key_intent_items"
    }
}
