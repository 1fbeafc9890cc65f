/*
 * Immutable value holding sn, model and an integer platform that defaults to 1.
 */
package com.mi.earphone.device.manager.model

data class ActiveParams(val sn: String, val model: String, val platform: Int = 1)
