/*
 * Holds two service identifier strings as compile-time constants.
 */
package com.xiaomi.fitness.account

object SIDs {
    const val PLATO_TO_APP_API = "plato-toapp-api"
    const val MIWEAR_TWS = "miwear-tws"
}
