/*
 * Declares two top-level integer constants, named for device and app feedback types.
 */
@file:JvmName("FeedbackDataKt")

package com.xiaomi.fitness.feedback.bugreport

const val FEEDBACK_TYPE_DEVICE = 5005
const val FEEDBACK_TYPE_APP = 5006
