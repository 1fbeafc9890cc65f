/*
 * Feeds a RecyclerView with one two-line arrow row per permission item, showing a title, an
 * optional description and a granted or not-granted label. submitList replaces the whole list, and
 * notifyDataChanged rebinds the existing rows so the label is recomputed. Taps go to one optional
 * listener.
 */
package com.xiaomi.fitness.privacy.permission

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.privacy.R
import com.xiaomi.fitness.widget.RightArrowTwoLineTextView

class PermissionAdapter : RecyclerView.Adapter<PermissionAdapter.PermissionHolder>() {

    private val mDataList = ArrayList<PermissionItem>()

    private var mOnItemClickListener: ((PermissionItem, Int) -> Unit)? = null

    override fun onBindViewHolder(holder: PermissionHolder, position: Int) {
        val item = mDataList[position]
        holder.bindItem(item)
        // The item is captured at bind time, but the position passed on is the
        // bindingAdapterPosition read when the click happens.
        holder.root.setOnClickListener {
            mOnItemClickListener?.invoke(item, holder.bindingAdapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionHolder {
        val context = parent.context
        val view = RightArrowTwoLineTextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return PermissionHolder(view)
    }

    override fun getItemCount(): Int = mDataList.size

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<PermissionItem>?) {
        mDataList.clear()
        list?.let { mDataList.addAll(it) }
        notifyDataSetChanged()
    }

    fun notifyDataChanged() {
        // Rebinds every row without changing the count, so bindItem re-reads granted. An empty
        // list gives a zero-length range.
        notifyItemRangeChanged(0, mDataList.size)
    }

    fun setOnItemClickListener(listener: ((PermissionItem, Int) -> Unit)?) {
        mOnItemClickListener = listener
    }

    /**
     * Title and description are resolved once, when the item is built. Granted is queried again on
     * every read.
     */
    data class PermissionItem (val permission: PermissionHelper.Permission) {
        val title = permission.titleRes.getString()
        /**
         * Ids of zero or less, such as the default -1, yield null, which bindItem shows as an
         * empty subtitle.
         */
        val des = if (permission.desRes > 0) permission.desRes.getString() else null
        val granted: Boolean
            get() = permission.isPermissionsGranted()
    }

    class PermissionHolder(val root: RightArrowTwoLineTextView) : RecyclerView.ViewHolder(root) {

        fun bindItem(item: PermissionItem) {
            root.setTitle(item.title)
            root.setSubtitle(item.des ?: "")
            root.setRemindText(
                (if (item.granted) R.string.privacy_system_permission_granted
                else R.string.privacy_system_permission_not_granted).getString()
            )
        }
    }
}
