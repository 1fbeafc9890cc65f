/*
 * Shows a dialog styled to come from the bottom, using either a default hint layout or the
 * caller's chosen layout, with cancel and confirm buttons that run the caller's lambdas and then
 * dismiss. Setters can change the title, the description, clickable spans, button labels and
 * button order. Each setter queues its change with lifecycleScope.launchWhenStarted, so it may be
 * called before the view exists and runs once the fragment is started. Every view lookup is
 * null-safe, so a custom layout without a given id just skips that change.
 */
package com.xiaomi.aimiwear.sdk.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.helper.widget.Flow
import androidx.lifecycle.lifecycleScope
import com.xiaomi.aimiwear.sdk.base.R
import com.xiaomi.aimiwear.sdk.base.extension.onContentClick
import com.xiaomi.aimiwear.sdk.base.extension.visibleOrgone
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

class CommonBottomHintDialog(
    val cancelAction: () -> Unit = {},
    val sureAction: () -> Unit = {},
) : BaseDialogFragment() {
    // The value -1 selects the default layout; onCreateView reads this field, so it must be set
    // before the view is created.
    var layout = -1
    // Stored by onCreateView so the listeners and the queued setters can find child views; it is
    // null until then.
    private var contentView: View? = null

    private fun initListener() {
        contentView?.findViewById<TextView>(R.id.tvCancel)?.setOnClickListener {
            cancelAction.invoke()
            // The callback runs before dismiss, so it still sees the dialog attached.
            dismiss()
        }
        contentView?.findViewById<TextView>(R.id.tvConfirm)?.setOnClickListener {
            sureAction.invoke()
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setStyle(STYLE_NO_TITLE, R.style.dialogFromBottom)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        contentView =
            inflater.inflate(if (layout == -1) R.layout.dialog_common_bottom_hint else layout,
                container)
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are wired here because contentView is set only after onCreateView returns.
        initListener()
    }

    fun setTitle(str: String) {
        lifecycleScope.launchWhenStarted {
            contentView?.findViewById<TextView>(R.id.tvTitle)?.apply {
                visibleOrgone(true)
                this.text = str
            }
        }
    }

    fun setTitleDesc(desc: String) {
        lifecycleScope.launchWhenStarted {
            contentView?.findViewById<TextView>(R.id.tvTitleDesc)?.text = desc
        }
    }

    fun setDesContentClick(
        str: String,
        ids: Int,
        @ColorInt color: Int? = null,
        clickListener: View.OnClickListener,
    ) {
        lifecycleScope.launchWhenStarted {
            contentView?.findViewById<TextView>(R.id.tvTitleDesc)?.apply {
                this.text = str
                // ids names a string-array resource whose entries, with the optional color, are
                // passed to onContentClick; each click is forwarded to clickListener.
                onContentClick(resources.getStringArray(ids), color) {
                    clickListener.onClick(it)
                }
            }
        }
    }

    fun setTitleContentClick(
        str: String,
        ids: Int,
        clickListener: View.OnClickListener,
    ) {
        lifecycleScope.launchWhenStarted {
            contentView?.findViewById<TextView>(R.id.tvTitle)?.apply {
                visibleOrgone(true)
                this.text = str
                onContentClick(resources.getStringArray(ids)) {
                    clickListener.onClick(it)
                }
            }
        }
    }

    fun swapButton() {
        lifecycleScope.launchWhenStarted {
            contentView?.findViewById<Flow>(R.id.btFlow)?.let {
                val referencedIds = it.referencedIds
                if (LOG_DEBUG) {
                    mLogHooker?.d(TAG_PREFIX + this::class.java.simpleName,
                        "referencedIds ${referencedIds.toList()}")
                }
                // The array is reversed in place, so a Flow holding cancel then confirm ends up
                // holding confirm then cancel; calling this twice restores the original order.
                referencedIds.reverse()
                if (LOG_DEBUG) {
                    mLogHooker?.d(TAG_PREFIX + this::class.java.simpleName,
                        "referencedIds ${referencedIds.toList()}")
                }
                // Assigning the array back is what gives the Flow the new order.
                it.referencedIds = referencedIds
            }
        }
    }

    fun setConfirmAndDismissText(cancel: String = "", confirm: String = "") {
        lifecycleScope.launchWhenStarted {
            // Blank strings, including the "" defaults, leave the label unchanged, so either
            // button can be relabelled on its own.
            if (cancel.isNotBlank()) {
                contentView?.findViewById<TextView>(R.id.tvCancel)?.text = cancel
            }
            if (confirm.isNotBlank()) {
                contentView?.findViewById<TextView>(R.id.tvConfirm)?.text = confirm
            }
        }
    }
}
