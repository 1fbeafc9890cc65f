/*
 * A home-page variant of CardStyleSetView that swaps in its own layout and adds a top view, shown
 * or hidden by the card_top_view_show attribute or by setTopViewShow.
 */
package com.xiaomi.fitness.widget.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import com.xiaomi.fitness.widget.R

class HomeCardStyleSetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    CardStyleSetView(context, attrs, defStyleAttr) {
    /**
     * This is returned during the base constructor's inflation, so the layout must contain every
     * id the base class looks up, plus card_top_view.
     */
    override fun getLayoutRes(): Int {
        return R.layout.layout_home_card_set_item
    }

    /**
     * The base init calls this after the child views are found and before setValue. A missing
     * attribute defaults to false and hides the top view.
     */
    override fun onInitView(context: Context?, attrs: AttributeSet?, typedArray: TypedArray) {
        //顶部view显示
        val drawable = typedArray.getBoolean(R.styleable.CardStyleSetView_card_top_view_show, false)
        findViewById<View>(R.id.card_top_view).visibility =
            if (drawable) View.VISIBLE else View.GONE

    }
    /**
     * This only delegates, so behaviour is the same as in the base class.
     */
    override fun setEnable(enable: Boolean, drawable: Int) {
        super.setEnable(enable, drawable)
    }

    /**
     * The top view is looked up on each call rather than cached.
     */
    fun setTopViewShow(visible: Boolean) {
        findViewById<View>(R.id.card_top_view).visibility = if (visible) View.VISIBLE else View.GONE
    }

}
