/*
 * Gson model for cloud config content, holding the invite-comment switch.
 */
package com.mi.earphone.settings.ui.cloudconfig

import com.google.gson.annotations.SerializedName

data class CloudContent(
    @SerializedName("tws_invite_comment_switch")
    val inviteCommentSwitch: Boolean
)
