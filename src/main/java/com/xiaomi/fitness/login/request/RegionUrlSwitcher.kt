/*
 * Contract that takes an OkHttp Request and returns the Request to send instead.
 */
package com.xiaomi.fitness.login.request

import okhttp3.Request

/**
 * 维护地区跟域名的关系
 */
interface RegionUrlSwitcher {

    fun processRequest(oldRequest: Request): Request
}
