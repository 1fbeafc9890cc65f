/*
 * Supplies the guide pager with a fixed set of slides, each showing an image, a title and a
 * subtitle. The three resource lists are parallel: position n takes the nth entry of each. They
 * must therefore keep the same length and order. The item count comes from the image list alone,
 * so a shorter title or subtitle list would throw IndexOutOfBoundsException during binding.
 */
package com.xiaomi.fitness.login.guide

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xiaomi.fitness.login.R
import com.xiaomi.fitness.login.databinding.LoginLayoutGuideItemBinding

class GuideAdapter : RecyclerView.Adapter<GuideAdapter.GuideViewHolder>() {
    /**
     * Adding or removing a slide means editing all three lists together at the same index.
     */
    private val imageList = mutableListOf(
        R.drawable.login_guide_one,
        R.drawable.login_guide_two,
        R.drawable.login_guide_three,
        R.drawable.login_guide_four
    )
    private val titleList = arrayListOf(R.string.login_guide_fw_update,
        R.string.login_guide_anc,
        R.string.login_guide_find_earphone,
        R.string.login_guide_fit_detect
        )
    private val subTitleList = arrayListOf(R.string.login_guide_fw_update_detail,
        R.string.login_guide_anc_detail,
        R.string.login_guide_find_earphone_detail,
        R.string.login_guide_fit_detect_detail
    )
    inner class GuideViewHolder(val binding: LoginLayoutGuideItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: GuideViewHolder, position: Int) {
        // Every bind sets all three views, so a recycled holder keeps nothing from its previous
        // position.
        holder.binding.imageView.setImageResource(imageList[position])
        holder.binding.title.setText(titleList[position])
        holder.binding.subTitle.setText(subTitleList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuideViewHolder {
        val binding = LoginLayoutGuideItemBinding.inflateView(LayoutInflater.from(parent.context), parent, false)
        return GuideViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return imageList.size
    }
}
