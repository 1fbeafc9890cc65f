/*
 * Status page adapter that shows the no-network text and icon.
 */
package com.xiaomi.fitness.widget.state.adapter

import com.xiaomi.fitness.widget.R

class NoNetworkAdapter :
    TextIconAdapter(R.string.no_network, R.drawable.icon_no_network)
