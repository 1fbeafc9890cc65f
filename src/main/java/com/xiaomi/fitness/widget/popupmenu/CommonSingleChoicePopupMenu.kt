/*
 * Shows a single-choice list as a drop-down PopupWindow whose content is an inflated layout
 * holding a RecyclerView driven by CommonPopupMenuAdapter. The init block wires the adapter so
 * that a row tap first forwards the index to the caller's callback and then closes the window.
 * show() places the window over its anchor and dims the host activity to 0.7 alpha. Every close
 * goes through the overridden dismiss(), which sets the alpha back to 1. The companion builds
 * instances at a fixed 154.dp width and a content-wrapping height.
 */
package com.xiaomi.fitness.widget.popupmenu

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.xiaomi.fitness.common.utils.dp
import com.xiaomi.fitness.widget.databinding.LayoutCommonPopupWindowBinding

class CommonSingleChoicePopupMenu(
    val binding: LayoutCommonPopupWindowBinding,
    width: Int,
    height: Int,
    focusable: Boolean = true,
    val list: List<String>,
    checkedPosition: Int,
    val callback: (position: Int) -> Unit
) : PopupWindow(binding.root, width, height, focusable) {

    val adapter: CommonPopupMenuAdapter

    init {
        binding.root.isFocusableInTouchMode = true
        binding.root.elevation = 1.dp.toFloat()
        // With a focusable window, this makes a touch outside the menu dismiss it, which also runs
        // the alpha restore below.
        isOutsideTouchable = true
        binding.recyclerView.layoutManager =
            LinearLayoutManager(binding.recyclerView.context)
        adapter = CommonPopupMenuAdapter(list, checkedPosition) {
            callback.invoke(it)
            dismiss()
        }
        binding.recyclerView.adapter = adapter
    }

    override fun dismiss() {
        super.dismiss()
        // Restore the host activity's window brightness
        val activity = binding.root.context as? Activity
        if (activity != null) {
            activity.window.attributes.apply {
                alpha = 1f
                // Writing the attributes back is what makes the window apply the new alpha;
                // changing the returned object alone does not.
                activity.window.attributes = this
            }
        }
    }

    fun show(anchor: View, xoff: Int, yoff: Int, gravity: Int) {
        // Overlapping the anchor draws the menu on top of the anchor view instead of below it.
        PopupWindowCompat.setOverlapAnchor(this, true)
        showAsDropDown(anchor, xoff, yoff, gravity)
        // Dim the host activity's window while the menu is shown
        val activity = binding.root.context as? Activity
        if (activity != null) {
            activity.window.attributes.apply {
                alpha = 0.7f
                activity.window.attributes = this
            }
        }
    }

    companion object {

        fun create(
            context: Context,
            list: List<String>,
            checkedPosition: Int,
            callback: (position: Int) -> Unit
        ): CommonSingleChoicePopupMenu {
            return CommonSingleChoicePopupMenu(
                LayoutCommonPopupWindowBinding.inflate(LayoutInflater.from(context), null, false),
                154.dp,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true,
                list,
                checkedPosition,
                callback
            )
        }

        /**
         * The form the record and translation pages call: [focusable] false lets touches outside
         * reach the page; [gravity] names the side the menu opens on, which show() is given again.
         */
        fun create(
            context: Context,
            list: List<String>,
            checkedPosition: Int,
            gravity: Int,
            focusable: Boolean,
            callback: (position: Int) -> Unit
        ): CommonSingleChoicePopupMenu = CommonSingleChoicePopupMenu(
            LayoutCommonPopupWindowBinding.inflate(LayoutInflater.from(context), null, false),
            154.dp, ViewGroup.LayoutParams.WRAP_CONTENT, focusable, list, checkedPosition, callback
        )
    }
}
