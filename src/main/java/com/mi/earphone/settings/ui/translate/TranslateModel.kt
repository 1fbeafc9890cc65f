/*
 * Injectable model with no members; everything comes from BaseModel.
 */
package com.mi.earphone.settings.ui.translate

import com.xiaomi.fitness.baseui.BaseModel
import javax.inject.Inject

class TranslateModel @Inject constructor() : BaseModel() {
}
