/*
 * Maps environment names to integer codes 10 through 13, not listed in numeric order.
 */
package com.mi.earphone.superaivs.data

object AivsEnv {
    const val PREVIEW = 12
    const val PTR = 10
    const val P4T = 11
    const val PRODUCTION = 13
}
