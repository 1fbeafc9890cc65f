/*
 * Outgoing event that sets one named field to a string value, with an eventId that may be null.
 */
package com.mi.earphone.superaivs.data

import androidx.annotation.Keep

@Keep
data class SuperAivsSetPropertyEvent(
    /**
     * 字段名
     */
    val name: String,

    /**
     * 字段值
     */
    val value: String,

    /**
     * 事件ID
     */
    override val eventId: String?
) : SuperAivsOutputAiEvent
