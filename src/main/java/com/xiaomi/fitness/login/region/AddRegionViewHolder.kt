package com.xiaomi.fitness.login.region

import android.view.View
import com.xiaomi.fitness.account.api.bean.CountryInfo
import com.xiaomi.fitness.baseui.recyclerview.viewholder.BaseBindingViewHolder
import com.xiaomi.fitness.ui.BR
import com.xiaomi.fitness.login.databinding.LoginRegionLayoutListItemBinding

/**
 * Binds CountryInfo items through the BR.item binding variable; bindView adds no work
 * beyond that.
 */
class AddRegionViewHolder(view: View):BaseBindingViewHolder<LoginRegionLayoutListItemBinding, CountryInfo>(BR.item,view) {
    override fun bindView(binding: LoginRegionLayoutListItemBinding?, t: CountryInfo) {

    }
}
