/*
 * Binding adapter that lists HistoryDetail items with no extra behavior.
 */
package com.xiaomi.fitness.feedback.history

import com.xiaomi.fitness.baseui.recyclerview.adapter.BaseBindingAdapter

class HistoryAdapter : BaseBindingAdapter<HistoryDetail>()
