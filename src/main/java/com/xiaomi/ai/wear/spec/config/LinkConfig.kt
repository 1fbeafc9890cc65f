/*
 * Immutable pair of user id and account passport token strings.
 */
package com.xiaomi.ai.wear.spec.config

data class LinkConfig(val userId: String, val accountPassportToken: String)
