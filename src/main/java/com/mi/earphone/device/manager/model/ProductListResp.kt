/*
 * Gson response model: "tw_product_list" fills productList, which stays null when that key is
 * missing, next to the last modify time.
 */
package com.mi.earphone.device.manager.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductListResp(
    @SerializedName(value = "tw_product_list")
    val productList: List<DeviceInfo>?,
    @SerializedName(value = "last_modify_time")
    val lastModifyTime: Long
)
