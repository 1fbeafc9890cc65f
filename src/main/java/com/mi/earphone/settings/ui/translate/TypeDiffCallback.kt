/*
 * Tells ListAdapter how to diff TypeItemBean lists: same row by typeId, same content by data-class
 * equality.
 */
package com.mi.earphone.settings.ui.translate

import androidx.recyclerview.widget.DiffUtil

class TypeDiffCallback : DiffUtil.ItemCallback<TypeItemBean>() {
    override fun areItemsTheSame(oldItem: TypeItemBean, newItem: TypeItemBean): Boolean {
        return oldItem.typeId == newItem.typeId
    }

    override fun areContentsTheSame(oldItem: TypeItemBean, newItem: TypeItemBean): Boolean {
        // Compares typeId, typeDes and size, so a size change alone rebinds the row.
        return oldItem == newItem
    }
}
