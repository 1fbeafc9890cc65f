/*
 * Binds each PersonalSKinItemData from a fixed list to an inflated item row. A row shows a
 * highlight background when its item is selected, a preview image from the skin's first element,
 * and the two language names split from the skin name. Taps pass the tapped view and its position
 * back through the constructor callback. The adapter never changes isSelected itself, so the
 * caller must update the list and notify the adapter when the selection changes.
 */
package com.mi.earphone.settings.ui.skin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsAdapterSkinItemBinding
import util.DensityUtil

/**
 * The list is read by position on every bind, so any change to it must be followed by the matching
 * RecyclerView notify call.
 */
class PersonalSkinAdapter(
    val mSkinList: List<PersonalSKinItemData>,
    val onClickListener:((View, Int) -> Unit) ,
) : RecyclerView.Adapter<PersonalSkinAdapter.SkinViewHolder>() {

    class SkinViewHolder(val binding: DeviceSettingsAdapterSkinItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkinViewHolder {
        val binding = DeviceSettingsAdapterSkinItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SkinViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mSkinList.size
    }

    override fun onBindViewHolder(holder: SkinViewHolder, position: Int) {
        // The position is captured when the row is bound, so the callback receives the index that
        // was current at that bind.
        holder.itemView.setOnClickListener {
            onClickListener.invoke(it, position)
        }
        val itemData = mSkinList[position]
        // Both branches are needed because holders are recycled: without clearing the background,
        // a row once bound as selected would keep the highlight.
        if (itemData.isSelected) {
            holder.binding.itemLayout.setBackgroundResource(R.drawable.device_settings_skin_item_bg)
        } else {
            holder.binding.itemLayout.background = null
        }
        val skinElements = itemData.skinInfo.elements
        // An item without elements gets only its selection background; loading the image and
        // binding the names are both skipped.
        if (skinElements.isNullOrEmpty()) {
            return
        }
        // Only the top corners of the preview are rounded
        val radius = DensityUtil.dp(16)
        val imageView = holder.binding.skinImage
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(skinElements[0].detail_url)
            .target(imageView)
            .transformations(RoundedCornersTransformation(radius, radius, 0f, 0f))
            .build()
        imageLoader.enqueue(request)
        val skinName = itemData.skinInfo.name
        if (!skinName.isNullOrEmpty()) {
            // The name holds the Chinese and English names separated by a comma
            val names = skinName.split(",")
            // For example, "A,B" sets nameCn to "A" and nameEn to "B". A name with no comma leaves
            // both text views unchanged, and any parts after the second are ignored.
            if (names.size > 1) {
                holder.binding.nameCn.text = names[0]
                holder.binding.nameEn.text = names[1]
            }
        }
    }
}
