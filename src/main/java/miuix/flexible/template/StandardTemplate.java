/*
 * Resolves per-child layout params for a standard cell from two static tables keyed by area id.
 * getLayoutParams picks NORMAL_PARAMS when getLevel() is 1 and LARGE_PARAMS otherwise, and returns
 * the child's own params when its area has no entry. onAddAuxiliaryViews adds a single auxiliary
 * view. onPreBuildViewTree then passes each child's own and resolved params to the gravity, margin
 * and priority setters.
 */
package miuix.flexible.template;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import miuix.flexible.R;
import miuix.flexible.view.HyperCellLayout;

/**
 * Default template with separate layout params for level 1 and for other levels.
 */
public class StandardTemplate extends AbstractMarkTemplate {

    /**
     * Level-1 entries, with final integer arguments running 0 to 5 across six areas; with no
     * area_comment or view_auxiliary2 entry, a child with either area resolves to its own params.
     */
    private static final SparseArray<HyperCellLayout.LayoutParams> NORMAL_PARAMS = new SparseArray<>();

    /**
     * Used for any level other than 1; it holds the same six area ids as NORMAL_PARAMS.
     */
    private static final SparseArray<HyperCellLayout.LayoutParams> LARGE_PARAMS = new SparseArray<>();

    static {
        // layout params used at level 1
        NORMAL_PARAMS.put(R.id.area_head,
                generateLayoutParams(1, 0.0F, 0.0F, 16, 0)
                        .setMargins(0, 0, 16, 0));
        NORMAL_PARAMS.put(R.id.view_auxiliary,
                generateLayoutParams(2, 0.0F, 1.0F, 16, 1));
        NORMAL_PARAMS.put(R.id.area_title,
                generateLayoutParams(3, 0.0F, 0.0F, 16, 2)
                        .setMargins(0, 0, 0, 0));
        NORMAL_PARAMS.put(R.id.area_title_comment,
                generateLayoutParams(3, 0.0F, 0.0F, 16, 3)
                        .setMargins(8, 0, 0, 0)
                        .setPriority(1));
        NORMAL_PARAMS.put(R.id.area_content,
                generateLayoutParams(2, 0.0F, 0.0F, 0, 4)
                        .setMargins(0, 10, 0, 0));
        // area_end is built from identical values in both tables, so level does not change its
        // params.
        NORMAL_PARAMS.put(R.id.area_end,
                generateLayoutParams(1, 0.0F, 0.0F, 8388629, 5)
                        .setMargins(10, 0, 0, 0));

        // layout params used at other levels
        LARGE_PARAMS.put(R.id.view_auxiliary,
                generateLayoutParams(2, 0.0F, 1.0F, 16, 0));
        LARGE_PARAMS.put(R.id.area_head,
                generateLayoutParams(3, 0.0F, 0.0F, 16, 1)
                        .setMargins(0, 0, 16, 0));
        LARGE_PARAMS.put(R.id.area_title,
                generateLayoutParams(3, 0.0F, 0.0F, 16, 2)
                        .setMargins(0, 0, 0, 0));
        LARGE_PARAMS.put(R.id.area_title_comment,
                generateLayoutParams(2, 0.0F, 0.0F, 0, 3)
                        .setMargins(0, 4, 0, 0)
                        .setPriority(1));
        LARGE_PARAMS.put(R.id.area_content,
                generateLayoutParams(2, 0.0F, 0.0F, 0, 4)
                        .setMargins(0, 10, 0, 0));
        LARGE_PARAMS.put(R.id.area_end,
                generateLayoutParams(1, 0.0F, 0.0F, 8388629, 5)
                        .setMargins(10, 0, 0, 0));
    }

    @Override
    public HyperCellLayout.LayoutParams getLayoutParams(View child) {
        final HyperCellLayout.LayoutParams p = getChildViewLayoutParamsSafe(child);
        final int area = p.getArea();
        HyperCellLayout.LayoutParams lp;
        // Any level other than exactly 1 uses LARGE_PARAMS.
        if (getLevel() == 1) {
            lp = NORMAL_PARAMS.get(area);
        } else {
            lp = LARGE_PARAMS.get(area);
        }
        // A null lookup, meaning an unknown area, returns the child's own params.
        return lp != null ? lp : p;
    }

    @Override
    public void onAddAuxiliaryViews(ViewGroup container) {
        super.onAddAuxiliaryViews(container);
        // Only view_auxiliary is added here, and both tables hold an entry under that id.
        addAuxiliaryView(container, mContext, R.id.view_auxiliary);
    }

    @Override
    public void onPreBuildViewTree(ViewGroup vg) {
        super.onPreBuildViewTree(vg);
        final int count = vg.getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = vg.getChildAt(i);
            final HyperCellLayout.LayoutParams p = getChildViewLayoutParamsSafe(child);
            // If the area is absent from the table, lp and p are the same object.
            final HyperCellLayout.LayoutParams lp = getLayoutParams(child);
            setGravity(p, lp);
            setMargin(p, lp);
            setPriority(p, lp);
        }
    }
}
