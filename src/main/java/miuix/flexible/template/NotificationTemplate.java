/*
 * Resolves per-child layout params for a notification-style cell from two static tables keyed by
 * area id, one for level 1 and one for every other level. getLayoutParams looks up the child's
 * area in the table that matches getLevel() and falls back to the child's own params when that
 * area has no entry. onAddAuxiliaryViews adds two auxiliary views whose ids also key entries in
 * both tables. onPreBuildViewTree runs the superclass step, then passes each child's own and
 * resolved params to the gravity, margin and priority setters.
 */
package miuix.flexible.template;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import miuix.flexible.R;
import miuix.flexible.view.HyperCellLayout;

/**
 * Notification template with separate layout params for level 1 and for other levels.
 */
public class NotificationTemplate extends AbstractMarkTemplate {

    /**
     * Static, so every instance shares these entries, and getLayoutParams hands out these same
     * stored objects rather than copies.
     */
    private static final SparseArray<HyperCellLayout.LayoutParams> NORMAL_PARAMS = new SparseArray<>();

    /**
     * Consulted for every level other than exactly 1, including zero or negative levels.
     */
    private static final SparseArray<HyperCellLayout.LayoutParams> LARGE_PARAMS = new SparseArray<>();

    static {
        // layout params used at level 1
        NORMAL_PARAMS.put(R.id.area_head,
                generateLayoutParams(1, 0.0F, 0.0F, 48, 0)
                        .setMargins(0, 0, 16, 0));
        // Within each table the final integer argument is distinct, running 0 to 7 across the
        // eight entries.
        NORMAL_PARAMS.put(R.id.view_auxiliary,
                generateLayoutParams(2, 0.0F, 1.0F, 0, 1));
        NORMAL_PARAMS.put(R.id.area_title,
                generateLayoutParams(3, 0.0F, 0.0F, 16, 2)
                        .setMargins(0, 0, 0, 0));
        NORMAL_PARAMS.put(R.id.area_title_comment,
                generateLayoutParams(3, 0.0F, 0.0F, 16, 3)
                        .setMargins(8, 0, 0, 0)
                        .setPriority(1));
        NORMAL_PARAMS.put(R.id.view_auxiliary2,
                generateLayoutParams(3, 1.0F, 0.0F, 0, 4));
        NORMAL_PARAMS.put(R.id.area_comment,
                generateLayoutParams(3, 0.0F, 0.0F, 16, 5)
                        .setMargins(8, 0, 0, 0)
                        .setPriority(1));
        NORMAL_PARAMS.put(R.id.area_content,
                generateLayoutParams(2, 0.0F, 0.0F, 0, 6)
                        .setMargins(0, 10, 0, 0));
        NORMAL_PARAMS.put(R.id.area_end,
                generateLayoutParams(1, 0.0F, 0.0F, 17, 7)
                        .setMargins(10, 0, 0, 0));

        // layout params used at other levels
        LARGE_PARAMS.put(R.id.view_auxiliary,
                generateLayoutParams(2, 0.0F, 1.0F, 0, 0));
        LARGE_PARAMS.put(R.id.area_head,
                generateLayoutParams(3, 0.0F, 0.0F, 16, 1)
                        .setMargins(0, 0, 16, 0));
        LARGE_PARAMS.put(R.id.area_title,
                generateLayoutParams(3, 0.0F, 0.0F, 16, 2)
                        .setMargins(0, 0, 0, 0));
        LARGE_PARAMS.put(R.id.area_title_comment,
                generateLayoutParams(2, 0.0F, 0.0F, 16, 3)
                        .setMargins(0, 4, 0, 0)
                        .setPriority(1));
        LARGE_PARAMS.put(R.id.view_auxiliary2,
                generateLayoutParams(2, 0.0F, 0.0F, 0, 4));
        LARGE_PARAMS.put(R.id.area_content,
                generateLayoutParams(2, 0.0F, 0.0F, 0, 5)
                        .setMargins(0, 10, 0, 0));
        LARGE_PARAMS.put(R.id.area_comment,
                generateLayoutParams(2, 0.0F, 0.0F, 0, 6)
                        .setMargins(0, 4, 0, 0)
                        .setPriority(1));
        // area_end is built from the same values in both tables, so its params do not change with
        // level.
        LARGE_PARAMS.put(R.id.area_end,
                generateLayoutParams(1, 0.0F, 0.0F, 17, 7)
                        .setMargins(10, 0, 0, 0));
    }

    @Override
    public HyperCellLayout.LayoutParams getLayoutParams(View child) {
        final HyperCellLayout.LayoutParams p = getChildViewLayoutParamsSafe(child);
        final int area = p.getArea();
        HyperCellLayout.LayoutParams lp;
        // Only a level of exactly 1 selects NORMAL_PARAMS; any other value falls through to
        // LARGE_PARAMS.
        if (getLevel() == 1) {
            lp = NORMAL_PARAMS.get(area);
        } else {
            lp = LARGE_PARAMS.get(area);
        }
        // SparseArray.get returns null for an area missing from the table, so such a child keeps
        // its own params unchanged.
        return lp != null ? lp : p;
    }

    @Override
    public void onAddAuxiliaryViews(ViewGroup container) {
        // The superclass's auxiliary views are added before these two.
        super.onAddAuxiliaryViews(container);
        addAuxiliaryView(container, mContext, R.id.view_auxiliary, -1, 0);
        addAuxiliaryView(container, mContext, R.id.view_auxiliary2, -1, 0);
    }

    @Override
    public void onPreBuildViewTree(ViewGroup vg) {
        // The superclass step runs before the loop, so the per-child setters act after it.
        super.onPreBuildViewTree(vg);
        final int count = vg.getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = vg.getChildAt(i);
            final HyperCellLayout.LayoutParams p = getChildViewLayoutParamsSafe(child);
            // When the area has no table entry, lp is the same object as p, so the three setters
            // below receive one params object twice.
            final HyperCellLayout.LayoutParams lp = getLayoutParams(child);
            setGravity(p, lp);
            setMargin(p, lp);
            setPriority(p, lp);
        }
    }
}
