/*
 * Result status in which each constant carries an integer code: SUCCESS is 0 and FAIL is 1.
 */
package com.mi.earphone.superaivs.data

import androidx.annotation.Keep

@Keep
enum class SuperAivsResultCode constructor(val code: Int) {

    /**
     * 执行成功
     */
    SUCCESS(0),

    /**
     * 执行失败
     */
    FAIL(1),

}
