/*
 * Maps numbered startup task ids to the matching LoginComponent method, called on the instance
 * from getSingleton. Unknown ids throw IllegalArgumentException, and callTask accepts no method
 * name, so every call to it throws.
 */
package com.xiaomi.fitness.login

import com.xiaomi.fitness.component.AppComponentDelegate

class LoginComponent_AppComponent : AppComponentDelegate<LoginComponent>() {
    override fun createAppComponent(): LoginComponent = LoginComponent()

    override fun callTask(appContext: Any, methodName: String, inputData: Any?): Any {
        when (methodName) {
            else -> throw IllegalArgumentException("LoginComponent:$methodName")
        }
    }

    override fun performTask(appContext: Any, taskId: Int) {
        when (taskId) {
            7 -> getSingleton().initAccount()
            10 -> getSingleton().initAccountLogOut()
            11 -> getSingleton().initWebviewCookie()
            12 -> getSingleton().refreshToken()
            else -> throw IllegalArgumentException("LoginComponent:$taskId")
        }
    }
}
