/*
 * Turns the server's feedback tag catalogue into a flat list of FeedbackItemInfo rows.
 * loadItemInfos gets the tags for modules 712 and 711 through loadTypes. It then emits a section
 * title and entry rows per module, each entry holding a question tree built by getAppItems or
 * getDeviceQuestionItems and getSubItems. Results arrive only through callbacks, and the request
 * uses the lifecycleOwner that the view model sets.
 */
package com.xiaomi.fitness.feedback.v2

import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.instance
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.common.utils.NetUtil
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.feedback.R
import com.xiaomi.fitness.feedback.export.data.FeedBackModelData
import com.xiaomi.fitness.feedback.request.FeedbackRequest
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

class FeedbackTagsModel @Inject constructor() : BaseFeedbackModel() {

    /**
     * Field-injected, so loadTypes must not run before injection.
     */
    @Inject
    lateinit var mRequest: FeedbackRequest

    /**
     * Builds one type-10 row per wide tag with no device attached; an empty input gives an empty
     * list, not null.
     */
    internal fun getAppItems(
        moduleId: Int, data: List<FeedBackModelData.FeedBackType>
    ): List<FeedbackItemInfo> {
        val list = mutableListOf<FeedbackItemInfo>()
        data.forEach {
            // type 10: question item
            val item = FeedbackItemInfo(
                10,
                it.wideTagContent ?: "",
                moduleId,
                id = it.wideTagId,
                subItemList = getSubItems(moduleId, it.tagList)
            )
            list.add(item)
        }
        return list
    }

    /**
     * Works like getAppItems, but every row and child row carries deviceData, so each device gets
     * its own copy of the tree; an empty input gives null.
     */
    internal fun getDeviceQuestionItems(
        moduleId: Int, data: List<FeedBackModelData.FeedBackType>, deviceData: DeviceData?
    ): List<FeedbackItemInfo>? {
        if (data.isEmpty()) {
            return null
        }
        val list = mutableListOf<FeedbackItemInfo>()
        data.forEach {
            list.add(
                FeedbackItemInfo(
                    10,
                    it.wideTagContent ?: "",
                    moduleId,
                    id = it.wideTagId,
                    deviceData = deviceData,
                    subItemList = getSubItems(moduleId, it.tagList, deviceData)
                )
            )
        }
        return list
    }

    /**
     * Builds the leaf rows: each tag keeps its text, id and has_faq flag and has no children. A
     * null or empty tag list gives null.
     */
    private fun getSubItems(
        moduleId: Int,
        tagList: List<FeedBackModelData.FeedBackType.SubTypeItem>?,
        deviceData: DeviceData? = null
    ): List<FeedbackItemInfo>? {
        return if (tagList.isNullOrEmpty()) {
            null
        } else {
            val list = mutableListOf<FeedbackItemInfo>()
            tagList.forEach {
                list.add(
                    FeedbackItemInfo(
                        10,
                        it.showContent,
                        moduleId,
                        id = it.tagId,
                        deviceData = deviceData,
                        hasFaq = it.has_faq
                    )
                )
            }
            list
        }
    }


    /**
     * block runs only on success. With no network a toast is shown, and a request error is only
     * logged, so in either case the caller is never called back.
     */
    private fun loadTypes(block: (List<TagsResult.Tag>) -> Unit) {
        if (!NetUtil.getNetWorkAvailable(AppUtil.getApp())) {
            ToastUtil.show(R.string.no_network)
            return
        }
        val json = JSONObject()
        // 712: app module, 711: device module
        json.put("module_ids", JSONArray().apply {
            put(712)
            put(711)
        })
        // null is passed if the view model never set the owner or has already cleared it.
        mRequest.getFeedBackTypesV2(lifecycleOwner?.get(), json, {
            block.invoke(it)
        }, {
            Logger.e("FeedbackTagsModel", "loadTypes error: ${it.message}")
        })
    }


    /**
     * The device section comes first, then the app section. Example: tags for both modules and two
     * device models give five rows: device title, device A, device B, app title, app entry. Other
     * module ids add nothing.
     */
    internal fun loadItemInfos(block: (List<FeedbackItemInfo>) -> Unit) {
        this.loadTypes {
            val list = mutableListOf<FeedbackItemInfo>()

            val appList = mutableListOf<FeedbackItemInfo>()
            val deviceList = mutableListOf<FeedbackItemInfo>()
            it.forEach { tagList ->
                if (tagList.tags.isEmpty()) {
                    return@forEach
                }
                // item types: 13 section title, 12 app entry, 11 device entry
                when (tagList.moduleId) {
                    712 -> {
                        appList.add(
                            FeedbackItemInfo(
                                13,
                                getString(R.string.feedback_app_problem),
                                tagList.moduleId
                            )
                        )
                        appList.add(
                            FeedbackItemInfo(
                                12,
                                getString(R.string.common_app_name),
                                tagList.moduleId,
                                subItemList = getAppItems(tagList.moduleId, tagList.tags)
                            )
                        )
                    }

                    711 -> {
                        // With no locally known device models, the 711 tags are dropped entirely.
                        val modelList =
                            DeviceManager.instance.deviceModelList
                        if (modelList.isNotEmpty()) {
                            deviceList.add(
                                FeedbackItemInfo(
                                    13,
                                    getString(R.string.feedback_device_problem),
                                    tagList.moduleId
                                )
                            )
                            // Adds one type-11 entry per model, each wrapping the whole 711
                            // question tree bound to that model.
                            modelList.forEach { model ->
                                val deviceData = DeviceData(model)
                                deviceList.add(
                                    FeedbackItemInfo(
                                        11,
                                        model.showName,
                                        tagList.moduleId,
                                        deviceData = deviceData,
                                        subItemList = getDeviceQuestionItems(
                                            tagList.moduleId, tagList.tags, deviceData
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
            }
            if (deviceList.isNotEmpty()) {
                list.addAll(deviceList)
            }
            // Appended even when empty, so with no usable tags block still receives an empty list.
            list.addAll(appList)
            block.invoke(list)
        }
    }
}
