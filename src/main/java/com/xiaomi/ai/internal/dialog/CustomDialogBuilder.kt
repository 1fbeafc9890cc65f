/*
 * Builds and shows a single-choice dialog that sits at the bottom of the screen and lists the
 * given options. The setters store settings in fields and return the builder for chaining. show()
 * reads those fields, inflates the layout, adds one row per option through createOptionView, wires
 * the buttons through setupButtons, then positions and sizes the window. Row click listeners and
 * the confirm button share currentSelectedOption and optionViews: tapping a row only moves the
 * check mark, and onOptionSelected fires later on confirm. Each call to show() rebuilds both from
 * the options list.
 */
package com.xiaomi.ai.internal.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.xiaomi.ai.internal.R
import com.xiaomi.ai.internal.model.DialogOption

/**
 * 自定义选择器对话框构建器
 *
 * 提供流畅的API来构建和显示自定义选择对话框。
 * 支持选项选择、按钮配置、事件回调等功能。
 */
class CustomDialogBuilder(private val context: Context) {
    
    private var title: String = ""
    private var options: List<DialogOption> = emptyList()
    /**
     * Holds the option whose check mark is visible. show() seeds it with the first option whose
     * isSelected is true, each row tap replaces it, and the confirm button reads it. It stays null
     * when nothing is preselected and no row is tapped, and confirm then skips onOptionSelected.
     */
    private var currentSelectedOption: DialogOption? = null
    
    /** 取消按钮文本 */
    private var cancelButtonText: String = "取消"
    /** 确认按钮文本 */
    private var confirmButtonText: String = "确定"
    /** 是否显示按钮 */
    private var showButtons: Boolean = true
    
    /** 选项被选中的回调 */
    private var onOptionSelected: ((DialogOption) -> Unit)? = null
    /** 取消回调 */
    private var onCancel: (() -> Unit)? = null
    /** 确认回调 */
    private var onConfirm: (() -> Unit)? = null
    
    /** 存储选项视图，用于更新选中状态 */
    private val optionViews = ArrayList<View>()
    
    /**
     * 设置对话框标题
     * @param title 标题文本
     * @return 构建器实例，支持链式调用
     */
    fun setTitle(title: String): CustomDialogBuilder {
        this.title = title
        return this
    }
    
    /**
     * 设置选项列表
     * @param options 选项列表
     * @return 构建器实例，支持链式调用
     */
    fun setOptions(options: List<DialogOption>): CustomDialogBuilder {
        // The list is read when show() builds the rows, and row click handlers iterate this field
        // again at click time, so replacing it while a dialog is open changes what those handlers
        // compare against.
        this.options = options
        return this
    }
    
    /**
     * 设置按钮文本
     * @param cancelText 取消按钮文本
     * @param confirmText 确认按钮文本
     * @return 构建器实例，支持链式调用
     */
    fun setButtonText(cancelText: String, confirmText: String): CustomDialogBuilder {
        this.cancelButtonText = cancelText
        this.confirmButtonText = confirmText
        return this
    }
    
    /**
     * 是否显示按钮
     * @param show true显示按钮，false隐藏按钮
     * @return 构建器实例，支持链式调用
     */
    fun setShowButtons(show: Boolean): CustomDialogBuilder {
        this.showButtons = show
        return this
    }
    
    /**
     * 监听选项被选中的回调
     * @param listener 回调函数
     * @return 构建器实例，支持链式调用
     */
    fun setOnOptionSelected(listener: (DialogOption) -> Unit): CustomDialogBuilder {
        this.onOptionSelected = listener
        return this
    }
    
    /**
     * 监听取消按钮点击
     * @param listener 回调函数
     * @return 构建器实例，支持链式调用
     */
    fun setOnCancel(listener: () -> Unit): CustomDialogBuilder {
        this.onCancel = listener
        return this
    }
    
    /**
     * 监听确认按钮点击
     * @param listener 回调函数
     * @return 构建器实例，支持链式调用
     */
    fun setOnConfirm(listener: () -> Unit): CustomDialogBuilder {
        this.onConfirm = listener
        return this
    }
    
    /**
     * 设置按钮显示和事件
     * @param dialogView 对话框视图
     * @param dialog AlertDialog实例
     */
    private fun setupButtons(dialogView: View, dialog: AlertDialog) {
        val buttonsContainer = dialogView.findViewById<LinearLayout>(R.id.buttons_container)
        val btnCancel = dialogView.findViewById<Button>(R.id.btn_cancel)
        val btnConfirm = dialogView.findViewById<Button>(R.id.btn_confirm)
        
        // When buttons are hidden, no listeners are attached, so neither onOptionSelected,
        // onConfirm nor onCancel can fire from this dialog.
        if (showButtons) {
            buttonsContainer.visibility = View.VISIBLE
            btnCancel.text = cancelButtonText
            btnConfirm.text = confirmButtonText
            
            // Cancel reports no selection; onCancel runs before the dialog is dismissed.
            btnCancel.setOnClickListener {
                onCancel?.invoke()
                dialog.dismiss()
            }
            
            btnConfirm.setOnClickListener {
                // Confirm runs onOptionSelected with the current choice if there is one, then
                // onConfirm, then dismisses, so both callbacks run while the dialog is still
                // showing.
                currentSelectedOption?.let { option ->
                    onOptionSelected?.invoke(option)
                }
                onConfirm?.invoke()
                dialog.dismiss()
            }
        } else {
            buttonsContainer.visibility = View.GONE
        }
    }
    
    /**
     * 显示对话框
     */
    fun show(): AlertDialog {
        // 检测是否为深色模式
        val isDarkMode = (context.resources.configuration.uiMode and
                android.content.res.Configuration.UI_MODE_NIGHT_MASK) ==
                android.content.res.Configuration.UI_MODE_NIGHT_YES
        
        // 根据深色模式选择对应的主题
        val theme = if (isDarkMode) R.style.CustomDialogTheme_Dark else R.style.CustomDialogTheme
        
        // 创建底部抽屉对话框
        val builder = AlertDialog.Builder(
            context,
            theme
        )
        
        // Cancelling with the back key closes the dialog without calling onCancel, because only
        // the cancel button's listener invokes it.
        builder.setCancelable(true)
        val dialog = builder.create()
        
        // 加载自定义布局
        val inflater = LayoutInflater.from(context)
        // With a null parent, the root's layout params from XML are not applied; the view is
        // attached later through setView.
        val dialogView = inflater.inflate(R.layout.dialog_custom_selector, null)
        
        // 设置标题
        val titleView = dialogView.findViewById<TextView>(R.id.dialog_title)
        titleView.text = title
        
        // 添加选项
        val container = dialogView.findViewById<LinearLayout>(R.id.options_container)
        // Clearing both lists keeps optionViews index-aligned with options, which the row click
        // handler depends on when it maps options[i] to optionViews[i].
        container.removeAllViews()
        optionViews.clear()
        
        // 初始化选中的选项
        currentSelectedOption = options.find { it.isSelected }
        
        // 为每个选项创建视图
        options.forEach { option ->
            val optionView = createOptionView(option)
            // Rows are added in list order, and createOptionView runs after currentSelectedOption
            // is seeded, so each row's initial check mark matches the preselected option.
            container.addView(optionView)
            optionViews.add(optionView)
        }
        
        // 设置按钮事件
        setupButtons(dialogView, dialog)
        
        // setView must come before show() for the custom layout to be used as the dialog content.
        dialog.setView(dialogView)
        
        // 设置对话框尺寸和位置（适配底部抽屉样式）
        dialog.window?.let {
            val layoutParams = it.attributes
            
            // 设置对话框位置在底部
            layoutParams.gravity = Gravity.BOTTOM
            // Gravity BOTTOM makes the y offset set below count upward from the bottom edge of the
            // screen.
            it.attributes = layoutParams
            
            // 设置宽度占满屏幕
            val displayMetrics = context.resources.displayMetrics
            val screenWidth = displayMetrics.widthPixels
            // Width is the raw pixel width of the display, and height wraps the content.
            it.setLayout(screenWidth, WindowManager.LayoutParams.WRAP_CONTENT)
            
            // 添加一点底部间距（约16dp）
            val bottomMargin = (16 * displayMetrics.density).toInt()
            // For example, at density 2.75 the offset is 16 × 2.75 = 44 px, and at density 1.5 it
            // is 24 px; toInt() truncates any fraction.
            layoutParams.y = bottomMargin
            it.attributes = layoutParams
        }
        
        dialog.show()
        
        // The shown dialog is returned so the caller can dismiss it or observe it.
        return dialog
    }
    
    /**
     * 创建选项视图
     * @param option 选项数据
     * @return 选项视图
     */
    private fun createOptionView(option: DialogOption): View {
        val optionView = LayoutInflater.from(context).inflate(R.layout.dialog_option_item, null)
        
        // 设置标题
        val titleView = optionView.findViewById<TextView>(R.id.option_title)
        titleView.text = option.title
        
        // 设置描述
        val descView = optionView.findViewById<TextView>(R.id.option_description)
        // When description is null, descView keeps whatever text the layout gives it and stays
        // visible.
        option.description?.let {
            descView.text = it
        }
        
        // 设置头像（根据类型）
        val avatarView = optionView.findViewById<ImageView>(R.id.option_avatar)
        // The avatar appears only for WITH_AVATAR options that also have a non-null avatarRes;
        // every other combination hides it.
        if (option.type == DialogOption.OptionType.WITH_AVATAR && option.avatarRes != null) {
            avatarView.visibility = View.VISIBLE
            avatarView.setImageResource(option.avatarRes)
        } else {
            avatarView.visibility = View.GONE
        }
        
        // 设置选中状态
        val checkView = optionView.findViewById<ImageView>(R.id.option_check)
        // Matching uses ==, so which rows get the check mark depends on DialogOption's equals.
        checkView.visibility = if (option == currentSelectedOption) View.VISIBLE else View.GONE
        
        // 点击事件
        optionView.setOnClickListener {
            // Tapping a row records it as the pending choice but reports nothing until confirm.
            currentSelectedOption = option
            
            // 更新所有选项的选中状态
            options.forEachIndexed { index, opt ->
                if (index < optionViews.size) {
                    // The index guard skips options that have no row in optionViews; every other
                    // row's check icon is shown only if its option equals the new choice.
                    val view = optionViews[index]
                    val checkIcon = view.findViewById<ImageView>(R.id.option_check)
                    checkIcon.visibility = if (opt == currentSelectedOption) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
            
            // 注意：这里不触发 onOptionSelected，而是在点击确认按钮时触发
        }
        
        return optionView
    }
}
