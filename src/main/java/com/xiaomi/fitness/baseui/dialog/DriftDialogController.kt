/*
 * Holds every display setting for one DriftDialog: layout resource, size, gravity, offsets,
 * animation style, tag, clickable view ids and cancel behaviour, plus a view and callbacks that
 * are kept only in memory. Params mirrors the same fields with the same defaults, and its apply
 * method writes all of them into a controller in one step. Only the constructor properties are
 * written to the parcel, so a controller rebuilt from a parcel keeps the settings but has a null
 * view and null callbacks.
 */
package com.xiaomi.fitness.baseui.dialog

import android.content.DialogInterface
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * These defaults are used both by the constructor and by Params, so changing one here changes
 * both.
 */
private const val DEFAULT_ANIMATION = -1

private const val DEFAULT_GRAVITY = Gravity.CENTER

/**
 * With WRAP_CONTENT for both sizes, the dialog takes the size of its content unless width or
 * height is set.
 */
private const val DEFAULT_HEIGHT = ViewGroup.LayoutParams.WRAP_CONTENT
private const val DEFAULT_WIDTH = ViewGroup.LayoutParams.WRAP_CONTENT
private const val DEFAULT_CANCEL_OUTSIDE = false

/**
 * The settings of one DriftDialog. Views and callbacks are not parcelled.
 */
@Parcelize
class DriftDialogController(
    var layoutRes: Int = 0,
    var cancelable: Boolean = true,
    var isCanceledOnTouchOutside: Boolean = DEFAULT_CANCEL_OUTSIDE,
    var width: Int = DEFAULT_WIDTH,
    var height: Int = DEFAULT_HEIGHT,
    var gravity: Int = DEFAULT_GRAVITY,
    var offsetX: Int = 0,
    var offsetY: Int = 0,
    var tag: String? = null,
    var animationStyle: Int = DEFAULT_ANIMATION,
    var clickIds: IntArray? = null,
) : Parcelable {
    /**
     * Parcelize skips these, so after the controller is rebuilt from a parcel they are back to
     * null and must be assigned again.
     */
    @IgnoredOnParcel var view: View? = null
    @IgnoredOnParcel var onViewClick: ((View, DriftDialog) -> Unit)? = null
    @IgnoredOnParcel var onViewBind: ((View) -> Unit)? = null
    @IgnoredOnParcel var onCancelListener: DialogInterface.OnCancelListener? = null
    @IgnoredOnParcel var onDismissListener: DialogInterface.OnDismissListener? = null

    /** What DriftDialog.Builder collects; apply copies it into a dialog's controller. */
    class Params {
        var layoutRes = 0
        var cancelable = true
        var isCanceledOnTouchOutside = DEFAULT_CANCEL_OUTSIDE
        var width = DEFAULT_WIDTH
        var height = DEFAULT_HEIGHT
        var gravity = DEFAULT_GRAVITY
        var offsetX = 0
        var offsetY = 0
        var tag: String? = null
        var animationStyle = DEFAULT_ANIMATION
        var clickIds: IntArray? = null
        var view: View? = null
        var onViewClick: ((View, DriftDialog) -> Unit)? = null
        var onViewBind: ((View) -> Unit)? = null
        var onCancelListener: DialogInterface.OnCancelListener? = null
        var onDismissListener: DialogInterface.OnDismissListener? = null

        /**
         * Every field is overwritten, nulls included, so earlier values in the controller are
         * replaced rather than merged; the clickIds array is shared by reference, not copied.
         */
        fun apply(controller: DriftDialogController) {
            controller.layoutRes = layoutRes
            controller.cancelable = cancelable
            controller.isCanceledOnTouchOutside = isCanceledOnTouchOutside
            controller.width = width
            controller.height = height
            controller.gravity = gravity
            controller.offsetX = offsetX
            controller.offsetY = offsetY
            controller.tag = tag
            controller.animationStyle = animationStyle
            controller.clickIds = clickIds
            controller.view = view
            controller.onViewClick = onViewClick
            controller.onViewBind = onViewBind
            controller.onCancelListener = onCancelListener
            controller.onDismissListener = onDismissListener
        }
    }
}
