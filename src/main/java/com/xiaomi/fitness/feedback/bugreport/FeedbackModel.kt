/*
 * An empty injectable model extending BaseModel, built through an Inject constructor.
 */
package com.xiaomi.fitness.feedback.bugreport

import com.xiaomi.fitness.baseui.BaseModel
import javax.inject.Inject

class FeedbackModel @Inject constructor() : BaseModel()
