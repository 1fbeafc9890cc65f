/*
 * Pop-up menu with rename and remove buttons for a device list row. create inflates the layout at
 * a fixed 167dp width with wrap-content height. show places the menu over its anchor and dims the
 * host Activity window to alpha 0.7, and dismiss sets the alpha back to 1. Each button runs its
 * listener and then dismisses the menu.
 */
package com.mi.earphone.device.manager.ui.devicelist

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.core.widget.PopupWindowCompat

import com.mi.earphone.device.manager.databinding.DeviceLayoutDeviceListPopupMenuBinding
import com.xiaomi.fitness.common.utils.dp

class DeviceListItemPopupMenu(
    private val mBinding: DeviceLayoutDeviceListPopupMenuBinding,
    width: Int,
    height: Int,
    focusable: Boolean = true,
) : PopupWindow(
    mBinding.root,
    width,
    height,
    focusable,
) {

    init {
        mBinding.root.isFocusableInTouchMode = true
        mBinding.root.elevation = 1.dp.toFloat()
        // Lets a touch outside the pop-up dismiss it.
        isOutsideTouchable = true
    }

    override fun dismiss() {
        // The attributes are assigned back to the window so the alpha change takes effect; when
        // the context is not an Activity, nothing is changed.
        super.dismiss()
        (mBinding.root.context as? Activity)?.window?.attributes =
            (mBinding.root.context as? Activity)?.window?.attributes
                ?.apply {
                    alpha = 1f
                }

    }

    fun setOnItemClickListener(
        renameListener: ((v: View?) -> Unit)?,
        removeListener: ((v: View?) -> Unit)?,
    ): DeviceListItemPopupMenu {

        mBinding.renameBtn.setOnClickListener {
            renameListener?.invoke(it)
            dismiss()
        }
        mBinding.removeBtn.setOnClickListener {
            removeListener?.invoke(it)
            dismiss()
        }
        // Returns the menu itself so calls can be chained after create.
        return this
    }

    fun show(anchor: View, xoff: Int, gravity: Int) {
        // Draws the pop-up over the anchor instead of below it.
        PopupWindowCompat.setOverlapAnchor(this, true)
        val rect = Rect()
        anchor.getLocalVisibleRect(rect)
        // Zero when the anchor is fully visible. With a height of 120 and a visible bottom of 80,
        // yOff is -40, which lifts the menu onto the visible part.
        val yOff = rect.bottom - anchor.height
        showAsDropDown(anchor, xoff, yOff, gravity)
        (mBinding.root.context as? Activity)?.window?.attributes =
            (mBinding.root.context as? Activity)?.window?.attributes
                ?.apply {
                    alpha = 0.7f
                }
    }

    companion object {

        fun create(context: Context): DeviceListItemPopupMenu {
            val binding = DeviceLayoutDeviceListPopupMenuBinding.inflate(
                LayoutInflater.from(context), null, false
            )
            return DeviceListItemPopupMenu(
                binding,
                167.dp,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
