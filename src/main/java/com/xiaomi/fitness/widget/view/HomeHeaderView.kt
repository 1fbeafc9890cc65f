/*
 * Builds a header bar by inflating a layout into this ConstraintLayout, then filling its title,
 * subtitle and right-hand icon from the HomeHeaderView styleable attributes. The constructor binds
 * the child views before it applies the attributes, so the lateinit view fields are set before
 * anything uses them. A task posted to the subtitle's parent widens the subtitle's tap area once
 * layout has run. Callers can later replace the texts and attach click listeners to the icon and
 * the subtitle.
 */
package com.xiaomi.fitness.widget.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.xiaomi.fitness.widget.R

class HomeHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private lateinit var mIvAdd: ImageView
    private lateinit var mTvSubtitle: TextView
    private lateinit var mTvTitle: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.header_data_view, this)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.HomeHeaderView)
        initView()
        setValue(ta)
        ta.recycle()
    }

    private fun initView() {
        mIvAdd = findViewById(R.id.header_view_iv_add)
        mTvTitle = findViewById(R.id.header_view_tv_title)
        mTvSubtitle = findViewById(R.id.header_view_tv_subtitle)
        // Enlarge the subtitle's touch area once the parent has been laid out
        val subtitleParent = mTvSubtitle.parent as View
        // Posting defers the work until after layout, when getHitRect returns real bounds; it also
        // means expandTouchWidth, declared below the init block, already holds 50 when it is read
        // here.
        subtitleParent.post(Runnable {
            val rect = Rect()
            mTvSubtitle.getHitRect(rect)
            val expandTouchWidth = expandTouchWidth
            rect.top -= expandTouchWidth
            rect.bottom += expandTouchWidth
            rect.left -= expandTouchWidth
            rect.right += expandTouchWidth
            // Each edge moves out by 50 px, so a hit rect of (100, 20, 300, 60) becomes (50, -30,
            // 350, 110); this replaces any delegate the parent already had.
            subtitleParent.touchDelegate = TouchDelegate(rect, mTvSubtitle)
        })
    }

    private fun setValue(ta: TypedArray?) {
        if (ta == null) {
            return
        }
        val title: String? = ta.getString(R.styleable.HomeHeaderView_header_title)
        val des: String? = ta.getString(R.styleable.HomeHeaderView_header_desc)
        // The icon stays visible unless the attribute is explicitly set to false.
        val rightArrowShow: Boolean = ta.getBoolean(
            R.styleable.HomeHeaderView_header_rightArrowShow, true
        )

        if (!rightArrowShow) {
            mIvAdd.visibility = GONE
        }

        mTvTitle.text = title
        mTvSubtitle.text = des
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {

    }

    fun setTitle(title: String?) {
        mTvTitle.text = title
    }

    fun setDes(des: String) {
        mTvSubtitle.text = des
    }

    fun setMenuClickListener(listener: OnClickListener) {
        mIvAdd.setOnClickListener(listener)
    }

    fun getSubTitleTextView(): TextView {
        return mTvSubtitle
    }

    fun setSubtitleClickListener(listener: OnClickListener) {
        mTvSubtitle.setOnClickListener(listener)
    }

    fun setEnable(enable: Boolean, drawable: Int) {

    }

    private val expandTouchWidth = 50
}
