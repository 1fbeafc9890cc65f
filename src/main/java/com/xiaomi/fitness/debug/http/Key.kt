/*
 * Holds one string per server environment and picks one by numeric environment code.
 */
package com.xiaomi.fitness.debug.http

open class Key(
    private val product: String,
    private val staging: String,
    private val preview: String = product
) {
    /**
     * Code 10 returns preview and 11 returns staging. Any other code, for example 12, returns
     * product; preview equals product when it is not given.
     */
    fun get(env: Int): String {
        return when (env) {
            10 -> preview
            11 -> staging
            else -> product
        }
    }
}
