/*
 * Loads feedback categories, either from a bundled asset or through FeedbackRequest, and reshapes
 * them into a flat list of FeedbackData rows for a RecyclerView. loadTypes checks the network and
 * fetches on viewModelScope. It then passes the raw types to separateData, which runs on the IO
 * dispatcher and returns device rows followed by app rows. The result is posted to feedbackList,
 * or null when loading fails. feedbackItemBinding binds every row to one layout with this view
 * model as an extra, and setDataList pushes an observable list into tagItems on the main thread.
 */
package com.xiaomi.fitness.feedback.bugreport

import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mi.earphone.bluetoothsdk.util.checkDeviceConnect
import com.mi.earphone.bluetoothsdk.util.isN75
import com.mi.earphone.device.manager.export.DeviceManager
import com.xiaomi.fitness.baseui.BaseViewModel
import com.xiaomi.fitness.baseui.recyclerview.itembindings.ItemBinding
import com.xiaomi.fitness.baseui.recyclerview.itembindings.OnItemBind
import com.xiaomi.fitness.baseui.recyclerview.provider.MergeObservableList
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.common.utils.FileUtils
import com.xiaomi.fitness.common.utils.NetUtil
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.feedback.R
import com.xiaomi.fitness.ui.BR
import com.xiaomi.fitness.feedback.bean.FeedbackInfo
import com.xiaomi.fitness.feedback.export.data.FeedBackModelData
import com.xiaomi.fitness.feedback.request.FeedbackRequest
import com.xiaomi.fitness.feedback.util.FeedbackUtil
import com.xiaomi.fitness.net.response.BaseResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG_L = "FeedbackTypesViewModel"

@HiltViewModel
class FeedbackTypesViewModel
@Inject
constructor() : BaseViewModel<FeedbackModel>() {

    @Inject
    lateinit var deviceManager: DeviceManager

    @Inject
    lateinit var request: FeedbackRequest

    val adapter = FeedBackSubCategoryAdapter()

    override fun attach(savedInstanceState: Bundle?) {

    }

    // Starts as true; setShowMore can only store non-null values.
    var showMore: Boolean? = true

    fun setShowMore(show: Boolean) {
        showMore = show
    }

    val tagItems = MergeObservableList<FeedbackData>()

    // Every item, whatever its type value, uses the same variable and layout; the view model is
    // bound as an extra so the row layout can reach it.
    val feedbackItemBinding = ItemBinding.of<FeedbackData>(
        OnItemBind { itemBinding, _, item ->
            itemBinding.set(
                BR.feedbackData, R.layout.feedback_add_app_layout_item_binding
            )
        }).bindExtra(BR.feedbackTypesViewModel, this)

    // Both branches build a FeedBackSubCategoryHolder, and view is force-unwrapped, so a null view
    // throws NullPointerException.
    val viewHolderFactory = { view: View?, layoutId: Int ->
        if (layoutId == R.layout.feedback_add_app_layout_item_binding) {
            FeedBackSubCategoryHolder(view!!)
        } else {
            FeedBackSubCategoryHolder(view!!)
        }
    }


    // Only the first type with wideTagId 5005 and the first with 5006 are used, and other types
    // are dropped. With both present and two devices, the result has 5 rows: a type-13 row, two
    // type-12 rows, a type-10 row and a type-11 row.
    private suspend fun separateData(data: List<FeedBackModelData.FeedBackType>) =
        withContext(Dispatchers.IO) {
            val res = arrayListOf<FeedbackData>()
            data.firstOrNull { it.wideTagId == 5005 }?.let { type ->
                // device
                val devices = deviceManager.deviceModelList
                Logger.i(TAG_L, "separateData: devices size = ${devices.size}")
                val temp = devices.map {
                    // Each device gets its own mutable copy of the tag list, so removing a tag for
                    // one device leaves the others and the source list untouched.
                    val tags = type.tagList?.toMutableList()
                    // The tag is kept only when isN75 is true for the device and the app is not on
                    // the Play channel.
                    if (!isN75(it.vid, it.pid) || AppUtil.isPlayChannel()) {
                        //去除24037标签
                        tags?.firstOrNull { tag -> tag.tagId == 24037 }?.let { tag ->
                            tags.remove(tag)
                        }
                    }
                    FeedbackData(
                        type = 12,
                        name = it.showName,
                        iconUrl = it.icon,
                        deviceModel = it.model,  //型号
                        isConnected = checkDeviceConnect(it.address),
                        tagList = tags,
                        wideTagContent = getString(R.string.feedback_device_problem),
                        deviceAddr = it.address,
                    )
                }
                // The type-13 row is added only when at least one device exists, so with no
                // devices the whole device section is absent.
                if (temp.isNotEmpty()) {
                    res.add(FeedbackData(type = 13))
                    res.addAll(temp)
                }
            }
            data.firstOrNull { it.wideTagId == 5006 }?.let {
                //app
                res.add(FeedbackData(type = 10))
                res.add(
                    FeedbackData(
                        type = 11,
                        name = getString(R.string.feedback_app_problem),
                        tagList = it.tagList,
                        wideTagContent = getString(R.string.feedback_app_problem)
                    )
                )
            }
            res
        }

    val feedbackList = MutableLiveData<List<FeedbackData>>()
    fun loadTypes() {
        // Without a network, only the toast is shown and feedbackList keeps its previous value,
        // even in test mode.
        if (!NetUtil.getNetWorkAvailable(AppUtil.getApp())) {
            ToastUtil.showToast(R.string.no_network)
            return
        }
        viewModelScope.launch {
            // A missing asset, a null result hitting the !! or a failing request all end in
            // onFailure.
            runCatching {
                if (FeedbackUtil.test) {
                    val jsonStr = FileUtils.readAssetText("feedback.json")
                    val res = Gson().fromJson<BaseResult<List<FeedBackModelData.FeedBackType>>>(
                        jsonStr,
                        object :
                            TypeToken<BaseResult<List<FeedBackModelData.FeedBackType>>>() {}.type
                    ).result!!
                    res
                } else {
                    val data = FeedbackInfo(FeedbackUtil.MODULE_ID)
                    val typesRes = request.getFeedBackTypes(data)
                    typesRes
                }
            }.onSuccess {
                feedbackList.value = separateData(it)
            }.onFailure {
                Logger.e(TAG_L, "loadTypes error: ${it.message}")
                // Posting null rather than an empty list lets observers tell a failed load from a
                // load with no categories.
                feedbackList.value = null
            }
        }
    }


    fun setDataList(list: ObservableList<FeedbackData>) {
        // The insert runs on the main thread in GlobalScope, so it is not cancelled when this view
        // model is cleared.
        GlobalScope.launch(Dispatchers.Main) {
            tagItems.insertList(list)
        }
    }
}
