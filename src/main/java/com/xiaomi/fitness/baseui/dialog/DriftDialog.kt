/*
 * Shows a dialog fragment whose layout or view, size, gravity, offsets, animation, click targets
 * and callbacks are all read from a DriftDialogController. Builder fills a Params object and
 * applies it to a new dialog's controller in create. Each open property reads the controller, so a
 * subclass can override any single setting. The controller is written to the instance state and
 * read back in onCreate, so a recreated dialog keeps it. Holder wires the configured click ids to
 * the onViewClick callback.
 */
package com.xiaomi.fitness.baseui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.xiaomi.fitness.ui.R

private const val TAG = "DriftDialog"
/**
 * Same value as the literal key used by onSaveInstanceState and onCreate.
 */
private const val SAVED_INSTANCE = "saved_instance"

open class DriftDialog : DialogFragment() {

    /**
     * Kept as a var so onCreate can swap in the restored controller. Builder.create writes into
     * it, which works because Builder is nested inside this class.
     */
    private var controller: DriftDialogController = DriftDialogController()

    @get:LayoutRes
    open val layoutRes: Int
        get() = controller.layoutRes

    /**
     * When non-null, this view is used instead of inflating layoutRes.
     */
    open val dialogView: View?
        get() = controller.view


    /**
     * 是否可取消
     */
    override fun isCancelable(): Boolean {
        // onCreate also passes this value to setCancelable.
        return controller.cancelable
    }

    /**
     * 背景是否可点击消失
     */
    open val isCanceledOnTouchOutside: Boolean
        get() = controller.isCanceledOnTouchOutside

    /**
     * 宽度
     */
    open fun getWidth(): Int {
        return controller.width
    }

    /**
     * 高度
     */
    open fun getHeight(): Int {
        return controller.height
    }

    open val gravity: Int
        get() = controller.gravity

    /**
     * 偏移xy点
     */
    open val offsetX: Int
        get() = controller.offsetX

    open val offsetY: Int
        get() = controller.offsetY

    /**
     * 弹出加载的fragment对应的tag,可用于查找fragment
     */
    open val fragmentTag: String?
        get() = controller.tag

    /**
     * 动画
     */
    open val animation: Int
        get() = controller.animationStyle

    /**
     * 点击事件的id数组
     */
    open val clickIds: IntArray?
        get() = controller.clickIds

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // The listener is called after the base handling.
        this.onCancelListener?.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val style = STYLE_NO_TITLE
        val theme: Int = R.style.DialogCommon
        // The style has to be set before the dialog is created, hence in onCreate.
        setStyle(style, theme)
        if (savedInstanceState != null) {
            savedInstanceState.getParcelable<DriftDialogController>(
                "saved_instance"
            )?.let {
                // The restored controller replaces the current one only when the bundle holds one.
                controller = it
            }
        }
        // Runs after the restore, so it uses the restored value.
        setCancelable(controller.cancelable)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A supplied view is first detached from any previous parent, since a view can have only
        // one parent; this lets the same view be shown again.
        if (this.dialogView != null) {
            (this.dialogView?.parent as? ViewGroup)?.removeView(this.dialogView)
            return dialogView
        } else {
            return inflater.inflate(this.layoutRes, container)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        this.onDismissListener?.onDismiss(dialog)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("saved_instance", controller)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs once the dialog window exists. The size set here is applied after the one
        // set in onViewCreated.
        dialog?.let {
            it.setCanceledOnTouchOutside(this.isCanceledOnTouchOutside)
            it.window?.let { window ->
                // 背景透明
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // 宽高
                window.setLayout(getWidth(), getHeight())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.let {
            it.window?.let { window ->
                // 宽高
                window.setLayout(getWidth(), getHeight())
                // 位置
                window.setGravity(this.gravity)
                // 位置偏移量
                window.attributes.x = this.offsetX
                // x and y shift the window from the position chosen by gravity.
                window.attributes.y = this.offsetY
                // Reassigning the attributes pushes the edited values to the window; changing the
                // object alone does not apply them.
                window.attributes = window.attributes
                // 动画
                if (this.animation >= 0)
                    // Only values of zero or more are applied. A negative value keeps the theme's
                    // window animations.
                    window.setWindowAnimations(this.animation)
            }
        }
        // Every click id must exist in the view, because the view found for it is used without a
        // null check.
        val holder = Holder(view, this)
        // 点击事件
        this.clickIds?.let {
            holder.addClickIds(it)
        }
        holder.setOnViewClick(this.onViewClick)
        // 监听
        this.onViewBind?.invoke(view)
    }


    /**
     * 事件回调
     */
    open val onViewClick: ((View, DriftDialog) -> Unit)?
        get() = controller.onViewClick

    /**
     * 监听回调
     */
    open val onViewBind: ((View) -> Unit)?
        get() = controller.onViewBind

    open val onCancelListener: DialogInterface.OnCancelListener?
        get() = controller.onCancelListener

    open val onDismissListener: DialogInterface.OnDismissListener?
        get() = controller.onDismissListener

    fun show(
        manager: FragmentManager,
    ) {
        // Uses the controller's tag. With a null tag the dialog cannot later be found by tag.
        show(manager, this.fragmentTag)
    }

    /**
     * One listener is shared by every clickable view and passes the clicked view and the dialog to
     * the callback. With no callback set, clicks are ignored.
     */
    class Holder(
        private val view: View,
        private val dialog: DriftDialog
    ) : View.OnClickListener {

        private var onClick: ((View, DriftDialog) -> Unit)? = null

        fun addClickIds(clickIds: IntArray) {
            clickIds.forEach {
                this.view.findViewById<View>(it).setOnClickListener(this)
            }
        }

        override fun onClick(v: View) {
            this.onClick?.let {
                it(v, dialog)
            }
        }

        fun setOnViewClick(onClick: ((View, DriftDialog) -> Unit)?) {
            this.onClick = onClick
        }
    }


    class Builder {

        private val param: DriftDialogController.Params = DriftDialogController.Params()

        /**
         * JvmOverloads gives Java callers forms without offsets, which default to 0.
         */
        @JvmOverloads
        fun setGravity(
            gravity: Int,
            offsetX: Int = 0,
            offsetY: Int = 0,
        ): Builder {
            this.param.gravity = gravity
            this.param.offsetX = offsetX
            this.param.offsetY = offsetY
            return this
        }

        fun addClickIds(vararg clickIds: Int): Builder {
            // Replaces any earlier ids rather than adding to them.
            this.param.clickIds = clickIds
            return this
        }

        /**
         * 是否可取消
         */
        fun cancelable(cancel: Boolean): Builder {
            this.param.cancelable = cancel
            return this
        }

        fun create(): DriftDialog {

            val dialog = DriftDialog()
            // Each call builds a new DriftDialog and applies the builder's current params to its
            // controller.
            this.param.apply(dialog.controller)
            return dialog
        }

        /**
         * 动画
         */
        fun setAnimationRes(@StyleRes res: Int): Builder {
            this.param.animationStyle = res
            return this
        }

        /**
         * 背景是否可点击消失
         */
        fun setCanceledOnTouchOutside(cancel: Boolean): Builder {
            this.param.isCanceledOnTouchOutside = cancel
            return this
        }

        /**
         * 高度
         */
        fun setHeight(height: Int): Builder {
            this.param.height = height
            return this
        }

        /**
         * 布局文件
         */
        fun setLayoutRes(@LayoutRes layoutRes: Int): Builder {
            this.param.layoutRes = layoutRes
            return this
        }

        fun setOnCancelListener(onCancelListener: DialogInterface.OnCancelListener): Builder {
            this.param.onCancelListener = onCancelListener
            return this
        }

        fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener): Builder {
            this.param.onDismissListener = onDismissListener
            return this
        }

        /**
         * 监听
         */
        fun setOnViewBind(onViewBind: (View) -> Unit): Builder {
            this.param.onViewBind = onViewBind
            return this
        }

        /**
         * 点击事件
         */
        fun setOnViewClick(onViewClick: (View, DriftDialog) -> Unit): Builder {
            this.param.onViewClick = onViewClick
            return this
        }

        /**
         * 标签
         */
        fun setTag(tag: String): Builder {
            this.param.tag = tag
            return this
        }

        /**
         * view对象
         */
        fun setView(view: View): Builder {
            // onCreateView detaches this view from any parent, so the same view can be reused
            // across dialogs.
            this.param.view = view
            return this
        }

        /**
         * 宽度
         */
        fun setWidth(width: Int): Builder {
            this.param.width = width
            return this
        }

    }


}
