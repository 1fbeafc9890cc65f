/*
 * BaseUrlData built from a @BaseUrl annotation's host and path.
 */
package com.xiaomi.fitness.net.url

class DefaultUrlData(override val host: String, override val path: String) : BaseUrlData() {
}
