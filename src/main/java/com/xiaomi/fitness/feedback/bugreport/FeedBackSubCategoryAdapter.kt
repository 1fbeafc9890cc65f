/*
 * A binding adapter for FeedbackData rows that adds nothing to BaseBindingAdapter.
 */
package com.xiaomi.fitness.feedback.bugreport

import com.xiaomi.fitness.baseui.recyclerview.adapter.BaseBindingAdapter

class FeedBackSubCategoryAdapter : BaseBindingAdapter<FeedbackData>()
