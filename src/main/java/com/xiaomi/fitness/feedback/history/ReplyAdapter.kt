/*
 * Binding adapter for ProgressInfo items, adding nothing to the base adapter.
 */
package com.xiaomi.fitness.feedback.history

import com.xiaomi.fitness.baseui.recyclerview.adapter.BaseBindingAdapter

class ReplyAdapter : BaseBindingAdapter<ProgressInfo>()
