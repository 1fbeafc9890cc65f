/*
 * Reserves spacing between RecyclerView items and, when a colour is given, paints divider strips
 * into it. getItemOffsets chooses gaps by layout type. For grids it splits the cross-axis gap over
 * the span columns so every cell loses the same amount, adding outer gaps when includeEdge is set.
 * For linear lists it puts dividerHeight before each item after the first, or also around the ends
 * in horizontal edge mode. onDraw paints only when a colour resource was supplied: it resolves
 * that resource once on the first draw, then draws one strip after each visible child.
 */
package com.xiaomi.fitness.baseui.recyclerview.decoration;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class RecyclerDecor extends RecyclerView.ItemDecoration {

    /**
     * Row gap in pixels. Linear layouts use it for both orientations.
     */
    public final int dividerHeight;
    /**
     * Column gap in pixels. Constructors that take a colour leave it at 0.
     */
    public int dividerWidth;
    public ColorDrawable divider;
    public boolean includeEdge;
    /**
     * Pending colour resource id. It stays nonzero until onDraw resolves it, then drops to 0 so
     * the lookup runs once.
     */
    private int colorRes;

    public RecyclerDecor(int dividerHeight) {
        this(dividerHeight, false);
    }

    public RecyclerDecor(int dividerHeight, int dividerWidth) {
        this(dividerHeight, dividerWidth, false);
    }

    public RecyclerDecor(int dividerHeight, int dividerWidth, boolean includeEdge) {
        this.dividerHeight = dividerHeight;
        this.dividerWidth = dividerWidth;
        this.includeEdge = includeEdge;
    }

    public RecyclerDecor(int dividerHeight, boolean includeEdge) {
        // Colour 0 means no drawable is created, so onDraw paints nothing and only spacing
        // applies.
        this(dividerHeight, includeEdge, 0);
    }

    @SuppressLint("ResourceType")
    public RecyclerDecor(int dividerHeight, boolean includeEdge, @ColorRes int color) {
        this.dividerHeight = dividerHeight;
        this.includeEdge = includeEdge;
        // Only a positive value builds a drawable. The value is a resource id, resolved to the
        // colour on the first draw, when a context is available.
        if (color > 0) {
            colorRes = color;
            divider = new ColorDrawable();
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int itemPosition = parent.getChildAdapterPosition(view);
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
            int orientation = gridManager.getOrientation();
            int spanCount = gridManager.getSpanCount();
            // Deriving the column from the position assumes every item spans one cell. For
            // example, span 3 and position 7 give column 1.
            int column = itemPosition % spanCount;
            if (orientation == RecyclerView.VERTICAL) {
                if (includeEdge) {
                    // Edge mode: the outer edges get the full width and the two sides of each
                    // inner gap add up to it. With width 30 and span 3, the (left, right) pairs
                    // are (30,10), (20,20) and (10,30). Each cell therefore loses 40px and every
                    // gap is 30.
                    outRect.left =
                            Math.round(dividerWidth - (column * 1.0f) * dividerWidth / spanCount);
                    outRect.right =
                            Math.round((column + 1.0f) * dividerWidth / spanCount);
                    // Only the first row gets a top gap, while every row gets one below.
                    if (itemPosition < spanCount) {
                        outRect.top = dividerHeight;
                    }
                    outRect.bottom = dividerHeight;
                } else {
                    // Inner mode has no outer gaps. With width 30 and span 3, the pairs are
                    // (0,20), (10,10) and (20,0). Each cell loses 20px and inner gaps are 30.
                    outRect.left = Math.round(column * 1.0f * dividerWidth / spanCount);
                    outRect.right =
                            Math.round(dividerWidth - (column + 1.0f) * dividerWidth / spanCount);
                    // The first row keeps a top of 0, and later rows get the gap above them.
                    if (itemPosition < spanCount) {
                        return;
                    }
                    outRect.top = dividerHeight;
                }
            } else {
                // A horizontal grid applies the same split on the vertical axis with
                // dividerHeight, using dividerWidth between the scrolling columns.
                if (includeEdge) {
                    outRect.top =
                            Math.round(dividerHeight - (column * 1.0f) * dividerHeight / spanCount);
                    outRect.bottom =
                            Math.round((column + 1.0f) * dividerHeight / spanCount);
                    if (itemPosition < spanCount) {
                        outRect.left = dividerWidth;
                    }
                    outRect.right = dividerWidth;
                } else {
                    outRect.top = Math.round(column * 1.0f * dividerHeight / spanCount);
                    outRect.bottom =
                            Math.round(dividerHeight - (column + 1.0f) * dividerHeight / spanCount);
                    if (itemPosition < spanCount) {
                        return;
                    }
                    outRect.left = dividerWidth;
                }
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();

            // Vertical list: a gap above every item except the first, with no outer edges.
            if (orientation == RecyclerView.VERTICAL) {
                if (itemPosition > 0) {
                    outRect.top = dividerHeight;
                }
            } else {
                // Horizontal edge mode puts a gap before every item and one after the last.
                // getItemCount counts all adapter items, not just attached views.
                if (includeEdge){
                    outRect.left = dividerHeight;
                    if (itemPosition == layoutManager.getItemCount() - 1){
                        outRect.right = dividerHeight;
                    }
                }else{
                    if (itemPosition > 0) {
                        outRect.left = dividerHeight;
                    }
                }
            }
        }
    }

    @Override
    public void onDraw(@NotNull Canvas c, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        // Instances built without a colour stop here and only provide spacing.
        if (divider == null) {
            return;
        }
        // The colour is resolved here because the constructor has no Context. Clearing colorRes
        // keeps later draws from repeating the lookup.
        if (colorRes != 0) {
            divider.setColor(parent.getContext().getResources().getColor(colorRes));
            colorRes = 0;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so grids are also drawn here according to
        // their orientation.
        if (layoutManager instanceof LinearLayoutManager) {
            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            if (orientation == RecyclerView.VERTICAL) {
                drawHorizontalDividers(c, parent);
            } else {
                drawVerticalDividers(c, parent);
            }
        }
    }

    /**
     * 添加列表项之间的水平间隔
     */
    public final void drawHorizontalDividers(Canvas canvas, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The strip starts below the child's bottom margin, is dividerHeight tall and spans
            // the parent's padded width. One strip is drawn after every visible child, including
            // the last.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + dividerHeight;
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    public final void drawVerticalDividers(Canvas canvas, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The strip starts right of the child's end margin, is dividerWidth wide and spans the
            // padded height.
            int left = child.getRight() + params.rightMargin;
            int right = left + dividerWidth;
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }
}
