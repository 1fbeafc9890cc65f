/*
 * Status page adapter that shows the no-data text and icon.
 */
package com.xiaomi.fitness.widget.state.adapter

import com.xiaomi.fitness.widget.R

class NothingAdapter :
    TextIconAdapter(R.string.no_data, R.drawable.icon_nothing)
