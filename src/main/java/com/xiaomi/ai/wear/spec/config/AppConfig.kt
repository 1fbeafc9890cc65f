/*
 * Holds app credentials and tracking setup; every field is read-only, and cpvVersion is null when
 * omitted.
 */
package com.xiaomi.ai.wear.spec.config

data class AppConfig(
    val clientId: String,
    val clientSecret: String,
    val appKey: String,
    val signSecret: String,
    val redirectUrl: String,
    val trackConfig: TrackConfig,
    val cpvVersion: Long? = null
)
