/*
 * Holds a nullable list read from JSON "list", initially empty.
 */
package com.xiaomi.fitness.net.response

import com.google.gson.annotations.SerializedName

open class BaseListData<T> {
    @SerializedName("list")
    var dataList: List<T>? = emptyList()

}
