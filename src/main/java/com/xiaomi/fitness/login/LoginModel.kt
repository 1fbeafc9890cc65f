/*
 * Injectable model with no members of its own, adding nothing to BaseModel.
 */
package com.xiaomi.fitness.login

import com.xiaomi.fitness.baseui.BaseModel
import javax.inject.Inject

class LoginModel @Inject constructor(

) : BaseModel() {

}
