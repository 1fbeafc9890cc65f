package com.xiaomi.fitness.login.region

import android.view.View
import com.xiaomi.fitness.account.api.bean.CountryInfo
import com.xiaomi.fitness.baseui.recyclerview.viewholder.BaseBindingViewHolder
import com.xiaomi.fitness.login.LoginVariables
import com.xiaomi.fitness.login.databinding.LoginRegionLayoutListItemBinding

/**
 * Binds CountryInfo items through the LoginVariables.item binding variable; bindView adds no work
 * beyond that.
 */
class AddRegionViewHolder(view: View):BaseBindingViewHolder<LoginRegionLayoutListItemBinding, CountryInfo>(LoginVariables.item,view) {
    override fun LoginRegionLayoutListItemBinding.bindView(t: CountryInfo) {

    }
}
