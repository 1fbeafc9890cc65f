/*
 * Configures a miuix ActionBar that the implementer supplies through getMiuiActionBar(). Every
 * default method fetches the bar again on each call and does nothing when it is null. The
 * edit-mode path packs the title and subtitle ids into a Bundle, then builds two Buttons with
 * fixed ids as the start and end views. It reads optional drawables and a cancel description from
 * the same Bundle keys. Other helpers change text, custom or side views, display flags, back
 * visibility, expand state and resizing, or set buttons inside an EditActionMode found in the
 * window's decor view.
 */
package com.xiaomi.fitness.baseui.view

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ActionMode
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.xiaomi.fitness.common.utils.getColor
import com.xiaomi.fitness.ui.R
import miuix.appcompat.app.ActionBar
import miuix.appcompat.app.AppCompatActivity
import miuix.view.EditActionMode

interface IActionBar {

    /**
     * Keys read by the Bundle overload of applyEditModeActionBar; an absent key reads as 0, which
     * means the default is kept.
     */
    companion object {
        const val KEY_TITLE = "key_title"
        const val KEY_SUB_TITLE = "key_sub_title"
        const val KEY_CANCEL_BTN_DRAWABLE_RES_ID = "cancel_btn_res_id"
        const val KEY_SAVE_BTN_DRAWABLE_RES_ID = "save_btn_res_id"
        const val KEY_CANCEL_BTN_CONTETN_DESC = "cancel_btn_cd"
    }

    /**
     * Every default method calls this; returning null makes them no-ops, and makes the
     * view-building setters return null.
     */
    fun getMiuiActionBar(): ActionBar?


    /**
     *   编辑模式的 ActionBar，左右两侧分别为取消和保存按钮
     */
    fun applyEditModeActionBar(
        titleResId: Int,
        subTitleResId: Int = 0,
        startClick: ((View) -> Unit)? = null,
        endClick: ((View) -> Unit)? = null
    ) {
        // Only the title and subtitle are packed, so the Bundle overload uses no custom drawables
        // and the default cancel description.
        val arg = Bundle().apply {
            putInt(KEY_TITLE, titleResId)
            putInt(KEY_SUB_TITLE, subTitleResId)
        }

        applyEditModeActionBar(arg, startClick, endClick)
    }

    fun applyEditModeActionBar(
        args: Bundle,
        startClick: ((View) -> Unit)? = null,
        endClick: ((View) -> Unit)? = null
    ) {
        val actionBar = getMiuiActionBar()
        if (actionBar == null) {
            return
        }
        val context = actionBar.themedContext
        // Setting this mask replaces the bar's display options with title-only, which clears any
        // custom-view or home flags set earlier.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE)
        val startBtn = Button(context)
        val endBtn = Button(context)
        // Fixed ids let callers look the buttons up later by id.
        startBtn.id = R.id.ui_action_start
        endBtn.id = R.id.ui_action_end
        val title = args.getInt(KEY_TITLE, 0)
        val subTitle = args.getInt(KEY_SUB_TITLE, 0)
        val canceDrawableResId = args.getInt(KEY_CANCEL_BTN_DRAWABLE_RES_ID, 0)
        val saveDrawableResId = args.getInt(KEY_SAVE_BTN_DRAWABLE_RES_ID, 0)
        val cancelContentDescription = args.getInt(KEY_CANCEL_BTN_CONTETN_DESC)
        if (canceDrawableResId != 0) {
            startBtn.setBackgroundResource(canceDrawableResId)
        }
        if (saveDrawableResId != 0) {
            endBtn.setBackgroundResource(saveDrawableResId)
        }
        // Example: without KEY_CANCEL_BTN_CONTETN_DESC the value is 0, so R.string.cancel is used;
        // any other value must be a valid string resource, or getString throws.
        val contentDes =
            if (cancelContentDescription == 0) R.string.cancel else cancelContentDescription
        startBtn.contentDescription = context.resources.getString(contentDes)
        // A zero id leaves the bar's current title or subtitle unchanged.
        if (title != 0) {
            actionBar.setTitle(title)
        }
        if (subTitle != 0) {
            actionBar.setSubtitle(subTitle)
        }
        actionBar.setStartView(startBtn)
        actionBar.setEndView(endBtn)
        // A null callback leaves that button without a click listener.
        startClick?.let { click ->
            startBtn.setOnClickListener {
                click(it)
            }
        }
        endClick?.let { click ->
            endBtn.setOnClickListener {
                click(it)
            }
        }
    }

    /**
     *  设置ActionBar布局
     */
    fun setCustomView(@LayoutRes layoutId: Int) {
        // The custom-display flag replaces the other display options before the view is attached,
        // so the title is no longer shown.
        displayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        getMiuiActionBar()?.setCustomView(layoutId)
    }

    fun setCustomView(customView: View) {
        displayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        getMiuiActionBar()?.setCustomView(customView)
    }

    fun setCustomView(customView: View, layoutParams: androidx.appcompat.app.ActionBar.LayoutParams) {
        displayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        getMiuiActionBar()?.setCustomView(customView, layoutParams)
    }

    fun setEndView(
        @IdRes viewId: Int = -1,
        @DrawableRes drawableId: Int,
        contentDesc: String? = null,
        clickListener: View.OnClickListener
    ): View? {
        // This stays null when there is no action bar, and that null is what the caller gets back.
        var view: View? = null
        getMiuiActionBar()?.let { actionBar ->
            val textView = TextView(actionBar.themedContext)
            // The default of -1 equals View.NO_ID, so the view has no id.
            textView.id = viewId
            textView.setBackgroundResource(drawableId)
            textView.contentDescription = contentDesc
            textView.setOnClickListener(clickListener)
            actionBar.setEndView(textView)
            view = textView
        }
        return view
    }

    fun setEndView(customView: View) {
        getMiuiActionBar()?.let { it.setEndView(customView) }
    }

    fun setStartView(
        @IdRes viewId: Int = -1,
        @DrawableRes drawableId: Int,
        contentDesc: String? = null,
        clickListener: View.OnClickListener
    ): View? {
        var view: View? = null
        getMiuiActionBar()?.let { actionBar ->
            val startBtn = TextView(actionBar.themedContext).apply {
                id = viewId
                setBackgroundResource(drawableId)
                contentDescription = contentDesc
                setOnClickListener(clickListener)
            }
            actionBar.setStartView(startBtn)
            view = startBtn
        }
        return view
    }

    fun setStartView(customView: View) {
        getMiuiActionBar()?.let { it.setStartView(customView) }
    }

    fun setSubtitle(@StringRes subTitleResId: Int) {
        getMiuiActionBar()?.let { it.setSubtitle(subTitleResId) }
    }

    fun setSubtitle(subTitle: String?) {
        getMiuiActionBar()?.let { it.setSubtitle(subTitle) }
    }

    fun setTitle(@StringRes titleResId: Int) {
        getMiuiActionBar()?.let { it.setTitle(titleResId) }
    }

    fun setTitle(title: String?) {
        getMiuiActionBar()?.let { it.setTitle(title) }
    }

    /**
     * The option is passed as the full mask, so any flag not in option is cleared.
     */
    fun displayOptions(option: Int) {
        getMiuiActionBar()?.let { actionBar ->
            actionBar.setDisplayOptions(option)
        }
    }

    /**
     * Searches the whole decor view for the id; returns null when the window is null or no view
     * matches.
     */
    fun getActionModeButton(window: Window?, btnResId: Int): View? {
        return window?.decorView?.findViewById(btnResId)
    }

    fun hideBack() {
        getMiuiActionBar()?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(false)
            actionBar.setDisplayShowHomeEnabled(false)
        }
    }

    /**
     * True only when the bar is showing and its expand state equals 1.
     */
    fun isActionBarBigTitleMode(): Boolean {
        var result = false
        getMiuiActionBar()?.run {
            if (isShowing) {
                // 1: expanded (big title) state
                if (getExpandState() == 1) {
                    result = true
                }
            }
        }
        return result
    }

    fun setActionBarDisplayable(display: Boolean) {
        val actionBar = getMiuiActionBar()
        if (display) {
            actionBar?.show()
        } else {
            actionBar?.hide()
        }
    }

    fun setActionBarExpandState(extendState: Int) {
        getMiuiActionBar()?.setExpandState(extendState)
    }

    fun setActionBarNormalTitleMode() {
        getMiuiActionBar()?.let {
            // The bar is shown first. Then it is collapsed to state 0, and only after that is
            // resizing disabled, so it stays in the normal title.
            if (!it.isShowing) {
                it.show()
            }
            setActionBarExpandState(0)
            setActionBarResizeable(false)
        }
    }

    fun setActionBarResizeable(resizeable: Boolean) {
        getMiuiActionBar()?.let {
            it.setResizable(resizeable)
        }
    }

    fun setActionModeButton(
        activity: Activity,
        mode: ActionMode?,
        btnResId: Int,
        drawableId: Int,
        text: String?,
        contentDescStrId: Int
    ) {
        // A null mode, or any id other than button1 or button2, is ignored. The mode must be an
        // EditActionMode for the cast to succeed.
        mode?.let { actionMode ->
            if (btnResId == android.R.id.button1 || btnResId == android.R.id.button2) {
                (actionMode as EditActionMode).setButton(btnResId, text, drawableId)
                // The button is looked up after setButton so that the description lands on the
                // view that now holds it.
                getActionModeButton(activity.window, btnResId)?.let { btn ->
                    try {
                        // If contentDescStrId is not a valid string resource, getString throws,
                        // and the button text is used as the description instead.
                        btn.contentDescription = activity.getString(contentDescStrId)
                    } catch (e: Exception) {
                        btn.contentDescription = text
                    }
                }
            }
        }
    }

    fun setEndTextView(
        @IdRes viewId: Int = -1,
        @StringRes text: Int,
        contentDesc: String? = null,
        textsize: Float,
        clickListener: View.OnClickListener
    ): View? {
        var view: View? = null
        getMiuiActionBar()?.let { actionBar ->
            val textView = TextView(actionBar.themedContext)
            textView.id = viewId
            textView.contentDescription = contentDesc
            textView.setOnClickListener(clickListener)
            textView.setText(text)
            textView.textSize = textsize   //sp
            actionBar.setEndView(textView)
            view = textView
        }
        return view
    }

    fun setStartViewRes(
        @DrawableRes drawableId: Int,
        contentDesc: String? = null
    ) {
        // Does nothing when getStartView() returns null.
        getMiuiActionBar()?.getStartView()?.let {
            // Changes only a start view that is already in place, for example one set by
            // setStartView.
            it.setBackgroundResource(drawableId)
            it.contentDescription = contentDesc
        }
    }


    fun setTitleBackground(@ColorRes colorRes: Int) {
        // colorRes goes through the getColor extension, and the result fills a ColorDrawable that
        // becomes the bar background.
        getMiuiActionBar()?.setBackgroundDrawable(ColorDrawable(colorRes.getColor()))
    }

    fun showBack() {
        getMiuiActionBar()?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }
    }

    fun startActionMode(activity: Activity, callback: ActionMode.Callback) {
        // Only an AppCompatActivity from miuix starts the mode; for other activities the call does
        // nothing.
        if (activity is AppCompatActivity) {
            activity.startActionMode(callback)
        }
    }


}
