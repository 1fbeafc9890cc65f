/*
 * Callback interface that hands over the FeedbackData of a clicked item.
 */
package com.xiaomi.fitness.feedback.bugreport

interface OnItemClickListener {
    fun onItemClick(data: FeedbackData)
}
