/*
 * Assigns each known child area of a cell a preset layout from one of two static tables, keyed by
 * the child's view id and chosen by the template level. getLayoutParams looks a child up by id and
 * falls back to the child's own params when no preset exists. onAddAuxiliaryViews adds the
 * auxiliary view that both tables place. onPreBuildViewTree runs that lookup for every current
 * child and hands the original and preset params to the inherited gravity, margin and priority
 * setters.
 */
package miuix.flexible.template;

import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import miuix.flexible.R;
import miuix.flexible.view.HyperCellLayout;

/**
 * Layout for summary mark.
 */
public class SummaryMarkTemplate extends AbstractMarkTemplate {
    /**
     * Preset params for level 1, shared by every instance, keyed by resource id.
     */
    private static final SparseArray<HyperCellLayout.LayoutParams> NORMAL_PARAMS =
            new SparseArray<HyperCellLayout.LayoutParams>();
    /**
     * Preset params for every level other than 1; these differ from the level 1 table only for the
     * auxiliary, comment and status entries.
     */
    private static final SparseArray<HyperCellLayout.LayoutParams> LARGE_PARAMS =
            new SparseArray<HyperCellLayout.LayoutParams>();

    static {
        // Normal params
        NORMAL_PARAMS.put(R.id.area_title, generateLayoutParams(2, 0, 1f, Gravity.CENTER_VERTICAL, 0));
        NORMAL_PARAMS.put(R.id.area_content, generateLayoutParams(2, 0, 0, 0, 1, 0, 10, 0, 0));
        NORMAL_PARAMS.put(R.id.view_auxiliary, generateLayoutParams(3, 0, 0, 0, 2));
        NORMAL_PARAMS.put(R.id.area_comment, generateLayoutParams(3, 0, 1f, Gravity.CENTER, 3, 0, 10, 0, 0));
        NORMAL_PARAMS.put(R.id.area_status, generateLayoutParams(3, 0, 0, Gravity.CENTER_VERTICAL, 4, 10, 10, 0, 0));
        NORMAL_PARAMS.put(R.id.area_end, generateLayoutParams(1, 0, 0, Gravity.CENTER, 5, 10, 0, 0, 0));
        // Large params
        LARGE_PARAMS.put(R.id.area_title, generateLayoutParams(2, 0, 1f, Gravity.CENTER_VERTICAL, 0));
        LARGE_PARAMS.put(R.id.area_content, generateLayoutParams(2, 0, 0, 0, 1, 0, 10, 0, 0));
        LARGE_PARAMS.put(R.id.view_auxiliary, generateLayoutParams(2, 0, 0, 0, 2));
        LARGE_PARAMS.put(R.id.area_comment, generateLayoutParams(2, 0, 0, 0, 3, 0, 10, 0, 0));
        LARGE_PARAMS.put(R.id.area_status, generateLayoutParams(2, 0, 0, 0, 4, 0, 10, 0, 0));
        LARGE_PARAMS.put(R.id.area_end, generateLayoutParams(1, 0, 0, Gravity.CENTER, 5, 10, 0, 0, 0));
    }

    @Override
    public HyperCellLayout.LayoutParams getLayoutParams(View view) {
        HyperCellLayout.LayoutParams params = getChildViewLayoutParamsSafe(view);
        int viewId = params.getViewId();

        // Only level exactly 1 selects the normal table; any other value, such as 0 or 2, selects
        // the large one.
        SparseArray<HyperCellLayout.LayoutParams> paramArray = getLevel() == 1 ? NORMAL_PARAMS : LARGE_PARAMS;
        HyperCellLayout.LayoutParams newLayoutParams = paramArray.get(viewId);
        // A child whose id is not one of the six keys keeps its own params unchanged.
        return (newLayoutParams != null) ? newLayoutParams : params;
    }

    @Override
    public void onAddAuxiliaryViews(ViewGroup parent) {
        super.onAddAuxiliaryViews(parent);
        // Added after the superclass's views, with an id that has an entry in both tables.
        addAuxiliaryView(parent, mContext, R.id.view_auxiliary);
    }

    @Override
    public void onPreBuildViewTree(ViewGroup parent) {
        super.onPreBuildViewTree(parent);

        // The count is read after super runs, so the loop covers any children the superclass adds.
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            HyperCellLayout.LayoutParams originParams = getChildViewLayoutParamsSafe(child);
            // The level is read on each call, so the level at build time decides which table
            // applies.
            HyperCellLayout.LayoutParams newParams = getLayoutParams(child);
            setGravity(originParams, newParams);
            setMargin(originParams, newParams);
            setPriority(originParams, newParams);
        }
    }
}
