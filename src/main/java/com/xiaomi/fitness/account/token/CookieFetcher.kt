/*
 * Builds a map of values for a service id from a token, and newInstance creates one from a lambda
 * that fills the map.
 */
package com.xiaomi.fitness.account.token

interface CookieFetcher {
    val sid: String
    fun fetch(token: MiAccessToken?, refreshToken: Boolean): Map<String, Any>

    companion object {
        fun newInstance(
            sid: String,
            block: (
                MiAccessToken,
                MutableMap<String, Any>
            ) -> Unit
        ): CookieFetcher {
            return object : CookieFetcher {
                override val sid: String
                    get() = sid

                override fun fetch(
                    token: MiAccessToken?,
                    refreshToken: Boolean
                ): Map<String, Any> {
                    // A new map is made on each call, so results from earlier calls never share
                    // state.
                    val map = mutableMapOf<String, Any>()
                    // A null token skips the block and yields an empty map, and refreshToken is
                    // not used here.
                    token?.let {
                        block.invoke(it, map)
                    }
                    return map
                }
            }
        }
    }
}
