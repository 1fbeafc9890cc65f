/*
 * A settings-style card row whose title, right-side value, subtitle, left icon and end arrow come
 * from CardStyleSetView XML attributes and can be changed later through setters. The init block
 * inflates the layout chosen by getLayoutRes and caches the child views. It then hands the
 * attribute array to onInitView, applies the attributes in setValue, and recycles the array.
 * Subclasses must not keep the TypedArray past onInitView. The setters dereference the cached
 * views with !!, so the layout must contain every id they use.
 */
package com.xiaomi.fitness.widget.view

import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.xiaomi.fitness.common.utils.ColorUtil
import com.xiaomi.fitness.widget.R

open class CardStyleSetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private var arrow_: ImageView? = null
    private var des_: TextView? = null
    private var left_: ImageView? = null
    private var subTitle_: TextView? = null
    private var title_: TextView? = null
    var cardRoot_: View? = null

    private var redDot: View? = null

    init {
        // Inflating with root this attaches the layout's views directly under this
        // ConstraintLayout, which is why the findViewById calls that follow can find them.
        LayoutInflater.from(context).inflate(getLayoutRes(), this)
        val t = context.obtainStyledAttributes(attrs, R.styleable.CardStyleSetView)
        initView()
        // This runs before setValue, so a subclass should only touch views that setValue does not
        // overwrite.
        onInitView(context, attrs, t)
        setValue(t)
        t.recycle()
    }

    @LayoutRes
    open fun getLayoutRes(): Int {
        return R.layout.layout_card_set_item
    }

    open fun onInitView(context: Context?, attrs: AttributeSet?, defStyleAttr: TypedArray) {
        //nothing todo
    }

    private fun initView() {
        left_ = findViewById(R.id.card_set_left_img)
        title_ = findViewById(R.id.card_set_name_tv)
        des_ = findViewById(R.id.card_set_des_tv)
        arrow_ = findViewById(R.id.card_set_end_img)
        subTitle_ = findViewById(R.id.card_set_sub_tv)
        cardRoot_ = findViewById(R.id.card_item_rootview)
    }

    private fun setValue(t: TypedArray?) {
        if (t == null) return
        val title: String? = t.getString(R.styleable.CardStyleSetView_card_title)
        val desString: String? = t.getString(R.styleable.CardStyleSetView_card_rightValue)
        val subTitle: String? = t.getString(R.styleable.CardStyleSetView_card_subTitle)
        //绘制箭头图标
        val hasArrow = t.getBoolean(R.styleable.CardStyleSetView_card_rightArrowShow, true)
        //绘制左图标
        val drawable = t.getResourceId(R.styleable.CardStyleSetView_card_left_image, 0)
        // The arrow is only ever hidden here, so when the attribute is true or missing (default
        // true) the layout's own visibility applies.
        if (!hasArrow) {
            arrow_!!.visibility = View.GONE
        }
        // A missing card_left_image gives resource id 0, which hides the left icon instead of
        // showing an empty image.
        if (drawable == 0) {
            left_!!.visibility = View.GONE
        } else {
            left_!!.setImageResource(drawable)
        }
        // A missing attribute yields null, which clears the text.
        title_!!.text = title
        des_!!.text = desString
        // Routing through setSubTitle means an absent subtitle hides its view.
        setSubTitle(subTitle)
    }

    fun setSubTitle(subTitle: String?) {
        // TextUtils.isEmpty counts both null and zero-length text as empty, so either one hides
        // the subtitle, and any other text makes it visible again.
        if (TextUtils.isEmpty(subTitle)) {
            subTitle_!!.visibility = View.GONE
        } else {
            subTitle_!!.text = subTitle
            subTitle_!!.visibility = View.VISIBLE
        }
    }

    fun setDes(des: String) {
        des_!!.text = des
    }

    fun setTitle(title: String?) {
        title_!!.text = title
    }

    /**
     * A leftRes of 0 hides the icon, the same way setValue treats a missing card_left_image.
     */
    fun setLeft_(leftRes: Int) {
        if (leftRes != 0) {
            left_!!.visibility = View.VISIBLE
            left_!!.setImageResource(leftRes)
        } else {
            left_!!.visibility = View.GONE
        }
    }

    /**
     * Enabled colours the title black and disabled uses the sub-title colour. The drawable is
     * applied in either case, so callers pass the icon for the matching state, and 0 clears the
     * image without hiding the view.
     */
    open fun setEnable(enable: Boolean, drawable: Int) {
        title_!!.setTextColor(
            if (enable) ColorUtil.getColorSafely(R.color.black) else ColorUtil.getColorSafely(
                R.color.common_item_sub_title_txt_color
            )
        )
        left_!!.setImageResource(drawable)
    }

    /**
     * The override is empty, so calls on this view leave the background unchanged.
     */
    override fun setBackgroundResource(@DrawableRes res: Int) {
    }

    fun showRedDot(show: Boolean) {
        // redDot is never assigned here, so this call does nothing while it is unassigned.
        redDot?.setVisibility(if (show) View.VISIBLE else View.GONE)
    }


}
