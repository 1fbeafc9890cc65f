/*
 * Binding adapter for the region list; it adds nothing to BaseBindingAdapter.
 */
package com.xiaomi.fitness.login.region

import com.xiaomi.fitness.account.api.bean.CountryInfo
import com.xiaomi.fitness.baseui.recyclerview.adapter.BaseBindingAdapter

class RegionSelectListAdapter : BaseBindingAdapter<CountryInfo>() {
}
