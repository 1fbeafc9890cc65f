/*
 * A collapsed title bar that inflates its own layout, takes its title from XML or from setTitle,
 * and shows itself only after a bound NestedScrollView scrolls past a threshold. The more button
 * forwards clicks to whichever listener is set when the click happens, so
 * setOnFuncMoreClickListener can be called before or after inflation. The show and hide behavior
 * starts only once bindScrollView has been called.
 */
package com.xiaomi.fitness.baseui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.xiaomi.fitness.extensions.getColor
import com.xiaomi.fitness.extensions.invisible
import com.xiaomi.fitness.extensions.visible
import com.xiaomi.fitness.ui.R

class ScrollTitleBar : FrameLayout {
    private var mCollapseTitleTV: TextView
    private var mCollapseFuncMoreBtn: ImageView
    private lateinit var mNestedScrollView: NestedScrollView
    private var onFuncMoreClickListener: OnClickListener? = null
    // constructor

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(R.layout.scroll_title_bar, this)
        mCollapseTitleTV = view.findViewById(R.id.title_tv_title)
        mCollapseFuncMoreBtn = view.findViewById(R.id.title_iv_menu)
        context.obtainStyledAttributes(attrs, R.styleable.ScrollTitleBar).apply {
            val title = getString(R.styleable.ScrollTitleBar_title)
            val subTitle = getString(R.styleable.ScrollTitleBar_sub_title)
            // A missing or empty title attribute leaves the title text empty.
            if (title.isNullOrEmpty()) {
                mCollapseTitleTV.text = ""
            } else {
                mCollapseTitleTV.text = title
            }
            // todo 支持副标题?
            recycle()
        }
        // The listener field is read on each click, so while it is null a click does nothing.
        mCollapseFuncMoreBtn.setOnClickListener { v -> onFuncMoreClickListener?.onClick(v) }

    }

    /**
     * Returns this so the setters can be chained.
     */
    fun setTitle(str: String): ScrollTitleBar {
        mCollapseTitleTV.text = str
        return this
    }

    fun setTitle(resid: Int): ScrollTitleBar {
        mCollapseTitleTV.setText(resid)
        return this
    }

    fun setCollapseBackground(drawable: Drawable) {
        background = drawable
    }
    fun setCollapseBackground(colorRes: Int) {
        setBackgroundColor(getColor(colorRes))
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    fun bindScrollView(scrollView: NestedScrollView) {
        mNestedScrollView = scrollView.apply {
            // This replaces any scroll listener already set on the view. The check runs on every
            // scroll change: scrollY 29 hides the bar, and 30 or more shows it.
            setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                if (scrollY < scrollLimit) {
                    this@ScrollTitleBar.invisible()
                } else {
                    this@ScrollTitleBar.visible()
                }
            })
        }
    }

    fun hideMoreBtn() {
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        mCollapseFuncMoreBtn.visibility = View.INVISIBLE
    }

    private val scrollLimit = 30
    companion object {
        const val STATE_COLLAPSE = 0
        const val STATE_EXPAND = 1
    }

    fun setOnFuncMoreClickListener(listener: OnClickListener) {
        onFuncMoreClickListener = listener
    }
}
