/*
 * Shared constants for feedback code: string keys for type, tag, device address, content type,
 * display and app name values, a false test flag and a numeric module id.
 */
package com.xiaomi.fitness.feedback.util

object FeedbackUtil {

    val test = false

    val KEY_TYPE_ITEM = "type_item"
    val KEY_SELECTED_TYPE = "selected_type"
    val KEY_TAG_LIST = "tag_list"
    val KEY_TAG_ID = "tag_id"
    val KEY_MAIN_TAG_ID = "main_tag_id"
    val KEY_SUB_TAG_ID = "sub_tag_id"
    val KEY_SUB_TAG_ID_FROM_WEB = "sub_tag_id_from_web"
    const val KEY_DEVICE_ADDRESS = "address"
    val KEY_TAG_ID_FROM_WEB = "tag_id_from_web"
    val KEY_CONTENT_TYPE = "showContent_type"
    val KEY_SHOW_RIGHT = "not_show_right"
    val KEY_APP_NAME = "app_name"

    val MODULE_ID = 332
}
