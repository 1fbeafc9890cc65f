/*
 * Contract for the analytics backend that reporting code calls; its empty companion lets extension
 * functions add a static-style instance accessor.
 */
package com.mi.earphone.statistics.export

interface IOnetrack {
    fun init()
    fun reportData(eventName: String,params: Map<String,Any>)

    fun login(userId: String, accountType: AccountType, params: Map<String, Any>, skipLoginEvent: Boolean)
    fun logout()
    fun setPrivacyExperienceAccepted(accepted:Boolean)


    // 作为 getInstance() 扩展函数的接收者
    companion object
}
