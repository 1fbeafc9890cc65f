package com.xiaomi.fitness.login

import com.xiaomi.fitness.baseui.BaseModel
import oa.a_2

/**
 * Adds nothing to BaseModel; it exists so it can be built through the annotated constructor.
 */
class LoginModel @a_2 constructor(

) : BaseModel() {

}
