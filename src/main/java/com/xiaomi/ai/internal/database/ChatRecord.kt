/*
 * One chat record with mutable fields, plus three Compose states created lazily for UI updates.
 * Each state is seeded once, on first access, from instructionList, response or imageId. Later
 * changes to those fields do not flow into the states.
 */
package com.xiaomi.ai.internal.database

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class ChatRecord(
    var objId: Long = 0,
    var userId: String = "",
    var deviceId: Long = 0,
    var messageType: Int = 1,
    var sessionId: String? = null,
    var dialogId: String = "",
    var query: String = "",
    var response: String = "",
    val timestamp: Long = System.currentTimeMillis(),
    var bottomExplain: String = "",
    var imageId: String? = null,
    var streamId: String? = null,
    var title: String? = null,
    var description: String? = null,
    var iconUrl: String? = null,
    var isSoftDelete: Boolean = false,
    var deletedAt: Long = 0,
    var instructionList: MutableList<String>? = mutableListOf(),
) {
    @delegate:Transient
    val instructionListResponse: MutableState<Int?> by lazy { mutableStateOf(instructionList?.size) }
    @delegate:Transient
    val responseContent: MutableState<String> by lazy { mutableStateOf(response) }
    @delegate:Transient
    val imageResponse: MutableState<String?> by lazy { mutableStateOf(imageId) }

    /**
     * Leaves out userId, deviceId, isSoftDelete, deletedAt and the Compose states.
     */
    override fun toString(): String {
        return "ChatRecord(objId=$objId, streamId=$streamId, dialogId='$dialogId', sessionId=$sessionId, " +
                "query='$query', response='$response', messageType=$messageType, timestamp=$timestamp, " +
                "bottomExplain='$bottomExplain', imageId=$imageId, instructionList=$instructionList, " +
                "title=$title, description=$description, iconUrl=$iconUrl)"
    }
}
