/*
 * Supplies per-area layout params for a head-plus-button cell, picking one of two fixed tables by
 * the current level: level 1 uses the normal table and any other level uses the large one. Both
 * tables are filled once in static blocks and keyed by area id. getLayoutParams resolves a child's
 * area through them, and onPreBuildViewTree hands each child's own params together with the chosen
 * ones to the gravity, margin and priority setters before the tree is built.
 */
package miuix.flexible.template;

import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import miuix.flexible.R;
import miuix.flexible.view.HyperCellLayout;

public class HeadButtonTemplate extends AbstractMarkTemplate {

    /**
     * Level 1 table; area_title and area_title_comment share a first argument of 3 here, and the
     * comment gets an 8 start margin and flag 1.
     */
    private static final SparseArray<HyperCellLayout.LayoutParams> NORMAL_PARAMS = new SparseArray<>();

    static {

        NORMAL_PARAMS.put(R.id.area_head,
                generateLayoutParams(1, 0f, 0f, Gravity.CENTER_VERTICAL, 0)
                        .setMargins(0, 0, 16, 0));

        NORMAL_PARAMS.put(R.id.view_auxiliary,
                generateLayoutParams(2, 0f, 1f, Gravity.CENTER_VERTICAL, 1));

        NORMAL_PARAMS.put(R.id.area_title,
                generateLayoutParams(3, 0f, 0f, Gravity.CENTER_VERTICAL, 2)
                        .setMargins(0, 0, 0, 0));

        NORMAL_PARAMS.put(R.id.area_title_comment,
                generateLayoutParams(3, 0f, 0f, Gravity.CENTER_VERTICAL, 3)
                        .setMargins(8, 0, 0,0)
                        .setFlag(1));

        NORMAL_PARAMS.put(R.id.area_content,
                generateLayoutParams(2, 0f, 0f, 0, 4)
                        .setMargins(0, 10, 0, 0));

        NORMAL_PARAMS.put(R.id.area_text_button,
                generateLayoutParams(1, 0f, 0f, Gravity.CENTER_VERTICAL | Gravity.END, 5)
                        .setMargins(10, 0, 0,0));

        NORMAL_PARAMS.put(R.id.area_end,
                generateLayoutParams(1, 0f, 0f, Gravity.CENTER_VERTICAL | Gravity.END, 6)
                        .setMargins(10, 0, 0, 0)
        );
    }

    /**
     * Large-level table. Compared with the normal one, area_head moves from a first argument of 1
     * to 3 and swaps last values with view_auxiliary. title_comment and text_button lose vertical
     * centering and a start margin in favour of a top margin and a first argument of 2.
     */
    private static final SparseArray<HyperCellLayout.LayoutParams> LARGE_PARAMS = new SparseArray<>();

    static {

        LARGE_PARAMS.put(R.id.view_auxiliary,
                generateLayoutParams(2, 0f, 1f, Gravity.CENTER_VERTICAL, 0));

        LARGE_PARAMS.put(R.id.area_head,
                generateLayoutParams(3, 0f, 0f, Gravity.CENTER_VERTICAL, 1)
                        .setMargins(0, 0, 16, 0));

        LARGE_PARAMS.put(R.id.area_title,
                generateLayoutParams(3, 0f, 0f, Gravity.CENTER_VERTICAL, 2)
                        .setMargins(0, 0, 0, 0));

        LARGE_PARAMS.put(R.id.area_title_comment,
                generateLayoutParams(2, 0f, 0f, 0, 3)
                        .setMargins(0, 4, 0,0)
                        .setFlag(1));

        LARGE_PARAMS.put(R.id.area_content,
                generateLayoutParams(2, 0f, 0f, 0, 4)
                        .setMargins(0, 10, 0, 0));

        LARGE_PARAMS.put(R.id.area_text_button,
                generateLayoutParams(2, 0f, 0f, 0, 5)
                        .setMargins(0, 10, 0,0));

        LARGE_PARAMS.put(R.id.area_end,
                generateLayoutParams(1, 0f, 0f, Gravity.CENTER_VERTICAL | Gravity.END, 6)
                        .setMargins(10, 0, 0, 0)
        );
    }

    @Override
    public HyperCellLayout.LayoutParams getLayoutParams(View child) {
        HyperCellLayout.LayoutParams params = getChildViewLayoutParamsSafe(child);
        int id = params.getAreaId();
        SparseArray<HyperCellLayout.LayoutParams> paramSparseArray =
                getLevel() == 1 ? NORMAL_PARAMS : LARGE_PARAMS;
        HyperCellLayout.LayoutParams targetParams = paramSparseArray.get(id);
        // Unmapped area ids fall back to the child's own params; mapped ones return the shared
        // static instance, so changing it changes the table for every instance.
        return targetParams == null ? params : targetParams;
    }

    @Override
    public void onAddAuxiliaryViews(ViewGroup root) {
        super.onAddAuxiliaryViews(root);
        // Adds the view_auxiliary area, the only entry in both tables with a third argument of 1f.
        addAuxiliaryView(root, mContext, R.id.view_auxiliary);
    }

    @Override
    public void onPreBuildViewTree(ViewGroup root) {
        super.onPreBuildViewTree(root);
        int childCount = root.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = root.getChildAt(i);
            HyperCellLayout.LayoutParams params = getChildViewLayoutParamsSafe(child);
            // For unmapped children this is the same object as params, so the three setters below
            // receive one object twice.
            HyperCellLayout.LayoutParams otherParams = getLayoutParams(child);
            setGravity(params, otherParams);
            setMargin(params, otherParams);
            setPriority(params,otherParams);
        }
    }
}
