/*
 * Model type for CommonBaseViewModel, adding nothing to BaseModel.
 */
package com.xiaomi.fitness.baseui.common

import com.xiaomi.fitness.baseui.BaseModel

class CommonBaseModel : BaseModel() {

}
