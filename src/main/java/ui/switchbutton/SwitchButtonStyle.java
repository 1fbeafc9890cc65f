/*
 * Holds a switch button's look and starting state: three drawable resource ids, four margins in
 * pixels and three flags. loadAttributes fills these fields, first from library defaults and then
 * from the view's XML attributes. It has to run before the getters return real values, because
 * until then every int is 0 and every flag is false. The images and margins always get set, but
 * the three flags are set only when attributes are passed in.
 */
package ui.switchbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.xiaomi.fitness.widget.R;

public class SwitchButtonStyle {
    /**
     * These three fields hold drawable resource ids for the unchecked track, the checked track and
     * the thumb. Their defaults are the widget library's layer drawables.
     */
    public int normalImage;
    public int checkedImage;
    public int thumbImage;
    /**
     * The four margins are in pixels, and each one defaults to the lib_sb_margins dimension.
     */
    public int marginLeft;
    public int marginTop;
    public int marginRight;
    public int marginBottom;
    /**
     * These three flags are set only in the attribute branch, so with null attrs they keep their
     * previous values. On a new instance that leaves needToggleAnim false, not the XML default of
     * true.
     */
    public boolean checked;
    public boolean needToggleAnim;
    public boolean debug;

    public int getCheckedImage() {
        return checkedImage;
    }

    public int getNormalImage() {
        return normalImage;
    }

    public int getThumbImage() {
        return thumbImage;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isNeedToggleAnim() {
        return this.needToggleAnim;
    }

    public void loadAttributes(Context context, AttributeSet attrs) {
        this.normalImage = com.xiaomi.fitness.widget.R.drawable.lib_sb_layer_normal_view;
        this.checkedImage = com.xiaomi.fitness.widget.R.drawable.lib_sb_layer_checked_view;
        this.thumbImage = com.xiaomi.fitness.widget.R.drawable.lib_sb_layer_thumb_view;
        // The default is resolved once from resources, so all four sides start from the same pixel
        // size.
        int defaultMargin = context.getResources().getDimensionPixelSize(com.xiaomi.fitness.widget.R.dimen.lib_sb_margins);
        this.marginLeft = defaultMargin;
        this.marginTop = defaultMargin;
        this.marginRight = defaultMargin;
        this.marginBottom = defaultMargin;
        // Without XML attributes, the images and margins keep the defaults set above, and the
        // flags are left as they were.
        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, com.xiaomi.fitness.widget.R.styleable.LibSwitchButton);
            // getResourceId returns the default set above whenever the attribute is absent.
            this.normalImage = typedArray.getResourceId(com.xiaomi.fitness.widget.R.styleable.LibSwitchButton_sbImageNormal, this.normalImage);
            this.checkedImage = typedArray.getResourceId(com.xiaomi.fitness.widget.R.styleable.LibSwitchButton_sbImageChecked, this.checkedImage);
            this.thumbImage = typedArray.getResourceId(com.xiaomi.fitness.widget.R.styleable.LibSwitchButton_sbImageThumb, this.thumbImage);
            // The shared sbMargins value is applied first so that the per-side attributes below
            // can override it. For example, sbMargins of 8px with sbMarginTop of 2px gives left 8,
            // top 2, right 8 and bottom 8.
            if (typedArray.hasValue(com.xiaomi.fitness.widget.R.styleable.LibSwitchButton_sbMargins)) {
                this.marginLeft = typedArray.getDimensionPixelSize(com.xiaomi.fitness.widget.R.styleable.LibSwitchButton_sbMargins, defaultMargin);
                this.marginTop = this.marginLeft;
                this.marginRight = this.marginLeft;
                this.marginBottom = this.marginLeft;
            }
            // Each per-side value falls back to what is already stored, which may be the shared
            // sbMargins value.
            if (typedArray.hasValue(com.xiaomi.fitness.widget.R.styleable.LibSwitchButton_sbMarginLeft)) {
                this.marginLeft = typedArray.getDimensionPixelSize(com.xiaomi.fitness.widget.R.styleable.LibSwitchButton_sbMarginLeft, this.marginLeft);
            }
            if (typedArray.hasValue(com.xiaomi.fitness.widget.R.styleable.LibSwitchButton_sbMarginTop)) {
                this.marginTop = typedArray.getDimensionPixelSize(com.xiaomi.fitness.widget.R.styleable.LibSwitchButton_sbMarginTop, this.marginTop);
            }
            if (typedArray.hasValue(com.xiaomi.fitness.widget.R.styleable.LibSwitchButton_sbMarginRight)) {
                this.marginRight = typedArray.getDimensionPixelSize(com.xiaomi.fitness.widget.R.styleable.LibSwitchButton_sbMarginRight, this.marginRight);
            }
            if (typedArray.hasValue(R.styleable.LibSwitchButton_sbMarginBottom)) {
                this.marginBottom = typedArray.getDimensionPixelSize(R.styleable.LibSwitchButton_sbMarginBottom, this.marginBottom);
            }
            // The defaults here are unchecked, toggle animation on and debug off.
            this.checked = typedArray.getBoolean(R.styleable.LibSwitchButton_sbIsChecked, false);
            this.needToggleAnim = typedArray.getBoolean(R.styleable.LibSwitchButton_sbIsNeedToggleAnim, true);
            this.debug = typedArray.getBoolean(R.styleable.LibSwitchButton_sbIsDebug, false);
            // This returns the array to the framework, so no reads from typedArray may follow.
            typedArray.recycle();
        }
    }
}
