/*
 * A title bar view with an icon, a title text, an optional guide icon and a state description, all
 * from one inflated layout. The four child references are public and nullable, and each setter
 * dereferences them with !!, so the layout must provide every id used.
 */
package com.xiaomi.fitness.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.xiaomi.fitness.widget.R

class DataTitleSimpleView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {

    var imgTitle: ImageView? = null
    /**
     * The child views are found in init, right after the layout is inflated, and again in
     * onFinishInflate.
     */
    var txtTitle: TextView? = null
        get() = field
        set(value) {
            field = value
        }

    var imgGuide: ImageView? = null

    var tvStateDesc: TextView? = null

    init {
        // The layout is attached under this RelativeLayout, so the lookups that follow can find
        // its children.
        LayoutInflater.from(context).inflate(R.layout.layout_data_detail_simple_title, this)
        imgTitle = findViewById(R.id.img_title)
        txtTitle = findViewById(R.id.txt_title)
        imgGuide = findViewById(R.id.iv_step_guide)
        tvStateDesc = findViewById(R.id.tv_state_desc)
    }

    /**
     * This overload takes a string resource id, while the next one takes literal text that may be
     * null.
     */
    fun setTxtTitle(titleRes: Int) {
        txtTitle!!.setText(titleRes)
    }

    fun setTxtTitle(title: String?) {
        txtTitle!!.text = title
    }

    /**
     * This sets the icon and title together and leaves the state text and guide icon as they are.
     */
    fun bindData(imgResourceId: Int, title: String?) {
        imgTitle!!.setImageResource(imgResourceId)
        txtTitle!!.text = title
    }

    /**
     * The child views are looked up here as well as in init, once inflation has finished.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        imgTitle = findViewById(R.id.img_title)
        txtTitle = findViewById(R.id.txt_title)
        imgGuide = findViewById(R.id.iv_step_guide)
        tvStateDesc = findViewById(R.id.tv_state_desc)
    }

    /**
     * The guide icon is made visible and nothing in this class hides it again. A null listener
     * clears any earlier click handler.
     */
    fun setGuideIcon(drawableId: Int, listener: OnClickListener?) {
        imgGuide!!.visibility = View.VISIBLE
        imgGuide!!.setImageResource(drawableId)
        imgGuide!!.setOnClickListener(listener)
    }

    fun setStateDesc(state: String?) {
        tvStateDesc!!.text = state
    }
}
