/*
 * Contract to add or remove observers and push them a nullable token.
 */
package com.xiaomi.fitness.account.token

interface TokenMonitor<in T, in O: AccessTokenObserver> {

    fun registerObserver(
        observer: O
    )

    fun unregisterObserver(
        observer: O
    )

    fun notifyObserver(
        token: T?
    )

}
