/*
 * Callback that receives a changed MiAccessToken, which may be null.
 */
package com.xiaomi.fitness.account.token

interface AccessTokenObserver {
    fun onChange(accessToken: MiAccessToken?)
}
