/*
 * Maps the child views declared inside a cell layout into the area slots of an inflated template
 * layout, then puts that template into the view tree. init inflates the template without attaching
 * it. onFinishInflate moves each child into the template group whose id matches its area id. The
 * template is then either added inside the root at once or, in view-stub mode, swapped in for the
 * root when the root attaches to a window. A level supplier gives the value reported to the level
 * callback, and measure and layout stack all direct children at the padded origin.
 */
package miuix.flexible.template;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import miuix.flexible.R;
import miuix.flexible.template.level.FontLevelSupplier;
import miuix.flexible.template.level.LevelSupplier;
import miuix.flexible.view.HyperCellLayout;

public abstract class AbstractAreaMappingTemplate implements IHyperCellTemplate {

    /**
     * Defaults to stub mode; the viewStub attribute, when present, overrides it.
     */
    private boolean mIsViewStub = true;
    private ViewGroup mRoot;
    private LevelSupplier mLevelSupplier;
    protected Context mContext;

    private HyperCellLayout.LevelCallback mLevelCallback;

    abstract public int getTemplateResId();

    @Override
    public void init(ViewGroup root, Context context, AttributeSet as) {
        mContext = context;
        if (as != null) {
            TypedArray a = context.obtainStyledAttributes(as, R.styleable.HyperCellLayout);
            int n = a.getIndexCount();
            for (int i = 0; i < n; i++) {
                int attr = a.getIndex(i);
                if (attr == R.styleable.HyperCellLayout_viewStub) {
                    // This is read only if the attribute appears in the set, so the false default
                    // here never replaces the field's true default.
                    mIsViewStub = a.getBoolean(attr, false);
                }
            }
            a.recycle();
        }
        // Built before inflating because getTemplateResId may call getLevel, which reads this
        // supplier.
        mLevelSupplier = createLevelSupplier();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false, so root only supplies layout params; mRoot is placed
        // in the tree later, in either onFinishInflate or onAttachedToWindow.
        mRoot = (ViewGroup) inflater.inflate(getTemplateResId(), root, false);
    }

    @Override
    public LevelSupplier createLevelSupplier() {
        return new FontLevelSupplier(mContext);
    }

    @Override
    public void setLevelCallback(HyperCellLayout.LevelCallback levelCallback) {
        mLevelCallback = levelCallback;
        // Reports the current level right away, so a newly set callback does not wait for the next
        // inflate.
        applyLevel();
    }

    @Override
    public void onFinishInflate(ViewGroup root) {
        int childCount = root.getChildCount();
        // Children are copied out first because moving them into area groups detaches them from
        // root, which would shift indexes in a live loop.
        View[] children = new View[childCount];
        for (int i = 0; i < childCount; i++) {
            children[i] = root.getChildAt(i);
        }
        for (View child : children) {
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            // Every direct child must carry HyperCellLayout.LayoutParams, or this cast throws.
            int areaId = ((HyperCellLayout.LayoutParams) lp).getAreaId();
            ViewGroup group = mRoot.findViewById(areaId);
            // Children whose area id has no group in the template stay in root untouched.
            if (group != null) {
                if (child.getParent() != null) {
                    ((ViewGroup) child.getParent()).removeView(child);
                }
                // Clears any placeholder content in the area so the child becomes its only view;
                // the child keeps its own params.
                group.removeAllViews();
                group.addView(child, lp);
            }
        }
        // Without stub mode the template is nested inside root, and the mapping hook runs with
        // root as the parent.
        if (!mIsViewStub) {
            root.addView(mRoot);
            onFinishLayoutMapping(root);
        }
        applyLevel();
    }

    @Override
    public void onViewAdded(ViewGroup root, View child) {

    }

    @Override
    public void onViewRemoved(ViewGroup root, View child) {

    }

    @Override
    public void onConfigurationChanged(ViewGroup root, Configuration newConfig) {

    }

    @Override
    public void onAttachedToWindow(ViewGroup root) {
        // In stub mode root takes itself out of its parent and mRoot takes its index and layout
        // params, so the hook receives the former parent.
        if (mIsViewStub) {
            ViewGroup parent = (ViewGroup) root.getParent();
            replaceSelfWithView(mRoot, root, parent);
            onFinishLayoutMapping(parent);
        }
    }

    @Override
    public void onDetachedFromWindow(ViewGroup root) {

    }

    @Override
    public void applyLevel() {
        if (mLevelCallback != null) {
            mLevelCallback.onLevelChanged(getLevel());
        }
    }

    @Override
    public int getLevel() {
        return mLevelSupplier.getLevel();
    }

    public void onFinishLayoutMapping(ViewGroup parent) {

    }

    /**
     * Delegates to HyperCellLayout; any other root type yields null.
     */
    public View findViewByAreaId(ViewGroup root, int resId) {
        if (root instanceof HyperCellLayout) {
            return ((HyperCellLayout) root).findAreaView(resId);
        }
        return null;
    }

    @Override
    @NonNull
    public int[] onMeasure(ViewGroup root, int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int maxHeight = 0;
        int maxWidth = 0;
        int childCount = root.getChildCount();
        // Each child is measured against the root's size minus padding, under the root's own mode.
        int width = widthSize - root.getPaddingStart() - root.getPaddingEnd();
        int height = heightSize - root.getPaddingTop() - root.getPaddingBottom();

        for (int i = 0; i < childCount; i++) {
            View child = root.getChildAt(i);
            child.measure(
                    View.MeasureSpec.makeMeasureSpec(width, widthMode),
                    View.MeasureSpec.makeMeasureSpec(height, heightMode));
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // An EXACTLY spec returns its size as is; otherwise the result is the largest child plus
        // padding. For example, AT_MOST 400 with 16 padding on each side measures children against
        // 368, and a 300-wide child gives 332.
        return new int[] {
                widthMode == View.MeasureSpec.EXACTLY ? widthSize : maxWidth
                        + root.getPaddingStart() + root.getPaddingEnd(),
                heightMode == View.MeasureSpec.EXACTLY ? heightSize : maxHeight
                        + root.getPaddingTop() + root.getPaddingBottom()
        };
    }

    @Override
    public void onLayout(ViewGroup root, boolean changed, int l, int t, int r, int b) {
        // Nothing is repositioned when the bounds are unchanged.
        if (changed) {
            int childCount = root.getChildCount();
            boolean isRtl = root.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            int groupW = r - l;
            for (int i = 0; i < childCount; i++) {
                int paddingStart = root.getPaddingStart();
                int paddingTop = root.getPaddingTop();
                View child = root.getChildAt(i);
                // Every child is placed at the same padded top-start corner at its measured size,
                // so the children overlap.
                layoutChildView(child, isRtl, groupW,
                        paddingStart, paddingTop,
                        paddingStart + child.getMeasuredWidth(), paddingTop + child.getMeasuredHeight());
            }
        }
    }

    private void layoutChildView(View child, boolean isRtl, int groupW,
                                 int startL, int startT, int endR, int endB) {
        // Mirrors horizontally within the root width: with groupW 400, start 16 and width 100, the
        // child spans 16..116 in LTR and 284..384 in RTL.
        if (isRtl) {
            int tempL = groupW - endR;
            int tempR = groupW - startL;
            startL = tempL;
            endR = tempR;
        }
        child.layout(startL, startT, endR, endB);
    }

    private void replaceSelfWithView(View view, ViewGroup root, ViewGroup parent) {
        int position = parent.indexOfChild(root);
        // removeViewInLayout skips the layout request and invalidation that removeView would
        // trigger; the index is read first so mRoot lands in root's slot.
        parent.removeViewInLayout(root);
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        if (layoutParams != null) {
            parent.addView(view, position, layoutParams);
        } else {
            parent.addView(view, position);
        }
    }
}
