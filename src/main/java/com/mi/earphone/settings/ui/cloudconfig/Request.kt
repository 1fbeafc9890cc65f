/*
 * Feature name, language and version for a cloud config query; os defaults to 1.
 */
package com.mi.earphone.settings.ui.cloudconfig

data class Request(
    val feature_name: String,
    /**
     * 国际化语言
     */
    val lang: String,
    val version: Int,
    val os: Int = 1,
)
