/*
 * Cloud config reply carrying the feature's version and update time beside its content, state and
 * gray flag.
 */
package com.mi.earphone.settings.ui.cloudconfig

data class ResponseData(
    val version: Int,
    /**
     * 功能具体信息返回的Json
     */
    val content: String,
    /**
     *  功能是否开启标志样例： 1：开启，0：关闭
     */
    val state: Int,
    val update_time: Long,
    /**
     * 是否命中灰度
     */
    val is_gray: Boolean,
)
