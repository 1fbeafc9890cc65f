/*
 * A generic holder for one token of type T, with load, save and reset operations.
 */
package com.xiaomi.fitness.account.token

interface TokenCache<T> {
    var token: T?

    fun accept(token: AccessToken?): Boolean

    fun load(): T?

    fun save(token: T?)

    fun logout()

    fun clear()
}
