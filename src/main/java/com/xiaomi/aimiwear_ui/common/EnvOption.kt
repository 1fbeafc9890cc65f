/*
 * Pairs an integer value with a display name and a description.
 */
package com.xiaomi.aimiwear_ui.common

data class EnvOption(val value: Int, val name: String, val description: String)
