/*
 * Runtime annotation on a service interface or method selecting response encryption, path prefix,
 * signed response fields, sid and login policy.
 */
package com.xiaomi.fitness.net.url

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * http接口内容加密
 *
 * @param pathPrefix 就是China里需要拼接的api前缀
 * @param filterSignatureKeys response里面参与签名的字段值，非data信息请指定相应字段
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS)
annotation class Secret(
    val encryptResponse: Boolean = true,
    val pathPrefix: String = "",
    val filterSignatureKeys: Array<String> = ["data"],
    val sid: String = "",
    val loginPolicy: Int = LOGIN_POLICY_NECESSARY
) {
    /**
     * Allowed loginPolicy values; the annotation defaults to LOGIN_POLICY_NECESSARY, which is 2.
     */
    companion object {
        const val LOGIN_POLICY_NECESSARY = 2
        const val LOGIN_POLICY_MEYBE = 3
        const val LOGIN_POLICY_UNNECESSARY = 1
    }
}
