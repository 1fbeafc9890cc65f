/*
 * Spaces the items of a CardGroupAdapter and draws rounded card backgrounds behind its groups.
 * getItemOffsets gives each item horizontal insets from the group margins and paddings, and
 * vertical insets from its item type through getItemInsets. onDraw walks the bound items in a
 * widened visible range, merges consecutive grouped items into CardRegion rectangles, and fills
 * each one with the theme background. Both act only when isCardLayout accepts the layout manager,
 * and all spacing values come from the theme in loadStyleAttributes unless a setter changes them
 * later. While the touch callback reports a drag, regions follow the layout positions and their
 * edges are not adjusted.
 */
package miuix.recyclerview.card;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

import miuix.recyclerview.card.base.BaseDecoration;

import util.AttributeResolver;

/**
 * groupMarginStart, groupMarginEnd, cornerRadius, cornerRadii, paint, path and the drawing helpers
 * are not declared here and come from BaseDecoration.
 */
public class CardItemDecoration extends BaseDecoration {

    /**
     * setVisibleRange widens the visible range by this many positions on each side, so a group
     * partly off screen is still measured from its bound holders.
     */
    public static final int PREFETCH_COUNT = 2;

    /**
     * Cleared and rebuilt on every onDraw call, with one entry per group run found in the walked
     * range.
     */
    public final ArrayList<CardRegion> regions = new ArrayList<>();
    /**
     * May be null. While it reports a drag, onDraw uses untranslated layout tops and
     * adjustRegionEdge does nothing.
     */
    public CardTouchHelperCallback touchCallback;
    public Drawable background;

    public int nonGroupPaddingBottom = 0;
    public int nonGroupPaddingTop = 0;
    public int groupMarginBottom = 0;
    public int groupMarginTop = 0;
    public int groupPaddingBottom = 0;
    public int groupPaddingTop = 0;
    public int groupPaddingStart = 0;
    public int groupPaddingEnd = 0;
    /**
     * Set by setVisibleRange. The last position can exceed the item count, which is harmless
     * because the holder lookup for a missing position returns null and onDraw skips it.
     */
    public int firstVisiblePosition;
    public int lastVisiblePosition;
    public int itemSpacing;

    public CardItemDecoration(Context context) {
        loadStyleAttributes(context);
    }

    public CardItemDecoration(Context context, CardTouchHelperCallback touchCallback) {
        this.touchCallback = touchCallback;
        loadStyleAttributes(context);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Multi-span grids and unsupported custom managers get no offsets at all.
        if (!isCardLayout(parent.getLayoutManager())) {
            return;
        }
        final RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter instanceof CardGroupAdapter) {
            final CardGroupAdapter<?> groupAdapter = (CardGroupAdapter<?>) adapter;
            // This can be NO_POSITION (-1), and for a negative position getItemInsets returns an
            // empty rect.
            final int position = parent.getChildAdapterPosition(view);
            Rect rect = getItemInsets(groupAdapter, position);
            // Position 0 gets no vertical offsets because CardGroupAdapter.applyGroupMargins
            // applies that item's insets as layout margins instead.
            if (position == 0) {
                // 取消第一个item的上边距和下边距
                rect.top = 0;
                rect.bottom = 0;
            }

            // Start and end are mirrored for right-to-left layouts, so the left and right offsets
            // swap.
            boolean isRTL = isRtl(parent);
            if (!isRTL) {
                outRect.left = groupMarginStart + groupPaddingStart;
                outRect.right = groupMarginEnd + groupPaddingEnd;
            } else {
                outRect.right = groupMarginStart + groupPaddingStart;
                outRect.left = groupMarginEnd + groupPaddingEnd;
            }

            outRect.top = rect.top;
            outRect.bottom = rect.bottom;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state, RecyclerView.Adapter<?> adapter) {
        if (!(adapter instanceof CardGroupAdapter)) {
            return;
        }
        regions.clear();
        CardGroupAdapter<?> groupAdapter = (CardGroupAdapter<?>) adapter;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager == null) {
            return;
        }
        if (!isCardLayout(manager)) {
            return;
        }
        // Refreshes firstVisiblePosition and lastVisiblePosition, which bound the walk below.
        updateVisibleRange(manager);

        // visible region during iteration
        CardRegion region = null;
        int regionIndex = 0;

        for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
            RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                View child = holder.itemView;
                int position = parent.getChildAdapterPosition(child);
                int groupType = groupAdapter.getItemType(position);
                // Ungrouped items get no background and are skipped without closing the open
                // region.
                if (groupType == CardGroupAdapter.TYPE_NONE) {
                    continue;
                }

                // While dragging use the layout top, otherwise the translated Y
                float top = (touchCallback != null && touchCallback.isDragging()) ? child.getTop() : child.getY();
                // A region opens at the first grouped item after a closed one. If that item is a
                // MIDDLE whose group head lies outside the walked range, roundTop stays false and
                // the region gets a square top.
                if (region == null) {
                    if (regionIndex < regions.size()) {
                        region = regions.get(regionIndex);
                    } else {
                        region = new CardRegion();
                        regions.add(region);
                    }

                    // bounds
                    region.bounds.top = top - groupPaddingTop;
                    region.bounds.bottom = top + child.getHeight() + groupPaddingBottom;

                    region.bounds.left = (isRtl(parent)) ? groupMarginEnd : groupMarginStart;
                    region.bounds.right = (isRtl(parent)) ? (parent.getWidth() - groupMarginStart) : (parent.getWidth() - groupMarginEnd);

                    region.roundTop = groupType == CardGroupAdapter.TYPE_START;
                    region.roundBottom = groupType == CardGroupAdapter.TYPE_SOLO;

                    // Adjust the top edge of a region that begins at this item
                    if (groupType == CardGroupAdapter.TYPE_START || groupType == CardGroupAdapter.TYPE_END) {
                        adjustRegionEdge(region, parent, i, 0, false, groupAdapter);
                    }
                } else {
                    // Update the end coordinate continuously as the region extends
                    region.bounds.bottom = top + child.getHeight() + groupPaddingBottom;
                    region.roundBottom = groupType == CardGroupAdapter.TYPE_SOLO;
                }

                // END is a one-item group, so its region is rounded at both ends and closed here,
                // after adjusting its bottom edge.
                if (groupType == CardGroupAdapter.TYPE_END) {
                    region.roundTop = true;
                    region.roundBottom = true;
                    region.bounds.bottom = top + child.getHeight() + groupPaddingBottom;
                    adjustRegionEdge(region, parent, i, manager.getItemCount(), true, groupAdapter);
                    regionIndex++;
                    region = null;
                }

                // SOLO is the last item of a longer group: its region already got roundBottom when
                // this item opened or extended it, and it is closed here.
                if (groupType == CardGroupAdapter.TYPE_SOLO) {
                    adjustRegionEdge(region, parent, i, manager.getItemCount(), true, groupAdapter);
                    regionIndex++;
                    region = null;
                }
            }
        }

        // draw background
        for (int i = 0; i < regions.size(); i++) {
            CardRegion r = regions.get(i);
            // A region whose bottom lies above its top is not drawn.
            if (r.bounds.bottom - r.bounds.top < 0) {
                continue;
            }
            if (background != null) {
                float topRadius = (r.roundTop) ? cornerRadius : 0f;
                float bottomRadius = (r.roundBottom) ? cornerRadius : 0f;
                // Path radii come in x,y pairs for top-left, top-right, bottom-right and
                // bottom-left, so the first four values round the top corners and the last four
                // round the bottom corners.
                float[] radii = new float[]{topRadius, topRadius, topRadius, topRadius, bottomRadius, bottomRadius, bottomRadius, bottomRadius,};

                // A plain color is filled through the shared paint; any other drawable gets a
                // rounded path that is rebuilt here for each region.
                if (background instanceof ColorDrawable) {
                    ColorDrawable colorDrawable = (ColorDrawable) background;
                    paint.setColor(colorDrawable.getColor());
                    fillRoundRect(canvas, r.bounds, radii, Path.Direction.CW);
                } else {
                    path.reset();
                    path.addRoundRect(r.bounds, radii, Path.Direction.CW);
                    drawBackground(canvas, r.bounds, path, background);
                }
            }
        }
    }


    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

    /**
     * Returning false makes isCardLayout and updateVisibleRange ignore any manager other than
     * linear, grid and staggered ones; a subclass that returns true also overrides
     * findFirstVisibleItem and findLastVisibleItem.
     */
    public boolean isCustomLayoutSupported() {
        return false;
    }

    /**
     * GridLayoutManager is tested before the LinearLayoutManager case it extends, so a grid with
     * more than one span is rejected. The last line reads as (custom manager and supported) or
     * linear, and a null manager gives false.
     */
    public boolean isCardLayout(RecyclerView.LayoutManager manager) {
        if (manager instanceof GridLayoutManager) {
            return ((GridLayoutManager) manager).getSpanCount() == 1;
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) manager).getSpanCount() == 1;
        }
        return manager instanceof RecyclerView.LayoutManager && isCustomLayoutSupported() || manager instanceof LinearLayoutManager;
    }

    /**
     * For a custom LayoutManager, override to return
     * the first visible item position.
     */
    public int findFirstVisibleItem() {
        // Used only when isCustomLayoutSupported returns true; otherwise it is never called.
        return 0;
    }

    // Override together with findFirstVisibleItem.
    public int findLastVisibleItem() {
        return 0;
    }

    public int getGroupMarginBottom() {
        return groupMarginBottom;
    }

    public void setGroupMarginBottom(int groupMarginBottom) {
        this.groupMarginBottom = groupMarginBottom;
    }

    public int getGroupMarginEnd() {
        return groupMarginEnd;
    }

    public void setGroupMarginEnd(int groupMarginEnd) {
        this.groupMarginEnd = groupMarginEnd;
    }

    public int getGroupMarginStart() {
        return groupMarginStart;
    }

    public void setGroupMarginStart(int groupMarginStart) {
        this.groupMarginStart = groupMarginStart;
    }

    public int getGroupMarginTop() {
        return groupMarginTop;
    }

    public void setGroupMarginTop(int groupMarginTop) {
        this.groupMarginTop = groupMarginTop;
    }

    public int getGroupPaddingBottom() {
        return groupPaddingBottom;
    }

    public void setGroupPaddingBottom(int groupPaddingBottom) {
        this.groupPaddingBottom = groupPaddingBottom;
    }

    public int getGroupPaddingEnd() {
        return groupPaddingEnd;
    }

    public void setGroupPaddingEnd(int groupPaddingEnd) {
        this.groupPaddingEnd = groupPaddingEnd;
    }

    public int getGroupPaddingStart() {
        return groupPaddingStart;
    }

    public void setGroupPaddingStart(int groupPaddingStart) {
        this.groupPaddingStart = groupPaddingStart;
    }

    public int getGroupPaddingTop() {
        return groupPaddingTop;
    }

    public void setGroupPaddingTop(int groupPaddingTop) {
        this.groupPaddingTop = groupPaddingTop;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    /**
     * Also rebuilds cornerRadii, so the uniform radius array stays in step with cornerRadius.
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        this.cornerRadii = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
    }

    public int getNonGroupPaddingBottom() {
        return nonGroupPaddingBottom;
    }

    public void setNonGroupPaddingBottom(int nonGroupPaddingBottom) {
        this.nonGroupPaddingBottom = nonGroupPaddingBottom;
    }

    public int getNonGroupPaddingTop() {
        return nonGroupPaddingTop;
    }

    public void setNonGroupPaddingTop(int nonGroupPaddingTop) {
        this.nonGroupPaddingTop = nonGroupPaddingTop;
    }

    public void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    public void loadStyleAttributes(Context context) {
        TypedValue outValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // With resolveRefs set to true, the style's resource id is resolved; it is 0 when the
        // theme lacks the attribute, in which case the DayNight default is used.
        theme.resolveAttribute(R.attr.recyclerViewCardStyle, outValue, true);
        int resId = outValue.resourceId;
        if (resId == 0) {
            resId = R.style.RecyclerViewCardStyle_DayNight;
        }
        // With force set to false, the style adds only the attributes the theme does not define
        // yet. The context's own theme is changed, not a copy.
        theme.applyStyle(resId, false);

        Resources resources = context.getResources();
        groupPaddingTop = AttributeResolver.resolveDimensionPixelSize(theme, resources, R.attr.cardGroupPaddingTop);
        groupPaddingBottom = AttributeResolver.resolveDimensionPixelSize(theme, resources, R.attr.cardGroupPaddingBottom);
        groupPaddingStart = AttributeResolver.resolveDimensionPixelSize(theme, resources, R.attr.cardGroupPaddingStart);
        groupPaddingEnd = AttributeResolver.resolveDimensionPixelSize(theme, resources, R.attr.cardGroupPaddingEnd);
        groupMarginStart = AttributeResolver.resolveDimensionPixelSize(theme, resources, R.attr.cardGroupMarginStart);
        groupMarginEnd = AttributeResolver.resolveDimensionPixelSize(theme, resources, R.attr.cardGroupMarginEnd);
        groupMarginTop = AttributeResolver.resolveDimensionPixelSize(theme, resources, R.attr.cardGroupMarginTop);
        groupMarginBottom = AttributeResolver.resolveDimensionPixelSize(theme, resources, R.attr.cardGroupMarginBottom);
        cornerRadius = AttributeResolver.resolveDimensionPixelSize(theme, resources, R.attr.cardGroupRadius);
        // Kept equal to cornerRadius at all eight corner values, in the same way setCornerRadius
        // does.
        cornerRadii = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};

        // The paint is configured once here and is used by onDraw for ColorDrawable backgrounds.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setDither(true);

        // May resolve to null, in which case onDraw still builds regions but draws nothing.
        background = AttributeResolver.resolveDrawable(context, R.attr.cardGroupBackground);
    }

    /**
     * Adjusts the top or bottom edge of a region.
     */
    public final void adjustRegionEdge(CardRegion region, RecyclerView parent, int position, int itemCount, boolean isBottom, CardGroupAdapter<?> adapter) {
        // adjust edges in normal state
        int groupType = adapter.getItemGroup(position);
        // groupType holds a group id. Edges are adjusted only for items of the group named by the
        // adapter's currentGroupType, and never during a drag.
        int currentGroupType = adapter.getCurrentGroupType();
        boolean sameType = groupType == currentGroupType;
        if ((touchCallback != null && touchCallback.isDragging()) || !sameType) {
            return;
        }

        // computeEdge comes from BaseDecoration; a result of -1 leaves the region unchanged.
        float edge = computeEdge(parent, position, itemCount, isBottom);
        if (edge != -1) {
            if (isBottom) {
                // The bottom edge moves up by this item's bottom group margin plus the next item's
                // top inset. Example: a groupMarginBottom of 8 and a next START item with 8 margin
                // and 4 padding give an offset of 20.
                int offset = 0;
                if (position + 1 < itemCount) {
                    Rect typeRegion = getTypeMargins(adapter.getItemType(position));
                    Rect itemRegion = getItemInsets(adapter, position + 1);
                    offset = typeRegion.bottom + itemRegion.top;
                }
                region.bounds.bottom = edge - offset;
            } else {
                // Mirrors the bottom case: the top edge moves down by this item's top group margin
                // plus the previous item's bottom inset; position 0 has no previous item and uses
                // offset 0.
                int offset = 0;
                if (position - 1 >= 0) {
                    Rect typeRegion = getTypeMargins(adapter.getItemType(position));
                    Rect itemRegion = getItemInsets(adapter, position - 1);
                    offset = typeRegion.top + itemRegion.bottom;
                }
                region.bounds.top = edge + offset;
            }
        }
    }

    /**
     * set prefetch item visible range
     *
     * @param start The first visible item position
     * @param end   The last visible item position
     */
    public final void setVisibleRange(int start, int end) {
        // Example: visible positions 10 to 15 give a range of 8 to 17, and a first visible
        // position of 1 gives a start of 0.
        firstVisiblePosition = Math.max(start - PREFETCH_COUNT, 0);
        lastVisiblePosition = end + PREFETCH_COUNT;
    }

    /**
     * update prefetch item visible range
     *
     * @param layoutManager The LayoutManager attached to current RecyclerView
     */
    public void updateVisibleRange(RecyclerView.LayoutManager layoutManager) {
        // Grid is tested before the LinearLayoutManager it extends; a multi-span grid returns
        // early and keeps the previous range.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            if (gridLayoutManager.getSpanCount() != 1) {
                return;
            }
            setVisibleRange(gridLayoutManager.findFirstVisibleItemPosition(), gridLayoutManager.findLastVisibleItemPosition());
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
            setVisibleRange(lm.findFirstVisibleItemPosition(), lm.findLastVisibleItemPosition());
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            if (staggeredGridLayoutManager.getSpanCount() != 1) {
                return;
            }
            // With a single span, index 0 holds the one column's first and last visible positions.
            int[] firstVisibleItemPositions = staggeredGridLayoutManager.findFirstVisibleItemPositions(null);
            int[] lastVisibleItemPositions = staggeredGridLayoutManager.findLastVisibleItemPositions(null);
            if (firstVisibleItemPositions.length > 0 && lastVisibleItemPositions.length > 0) {
                setVisibleRange(firstVisibleItemPositions[0], lastVisibleItemPositions[0]);
            }
        } else if (layoutManager instanceof RecyclerView.LayoutManager) {
            if (isCustomLayoutSupported()) {
                setVisibleRange(findFirstVisibleItem(), findLastVisibleItem());
            }
        }
    }


    /**
     * Margins alone, without paddings, keyed by item type: START adds top, SOLO adds bottom, END
     * adds both, and MIDDLE (no case) stays at zero.
     */
    public final Rect getTypeMargins(int typeId) {
        Rect typeRegion = new Rect();
        switch (typeId) {
            case CardGroupAdapter.TYPE_NONE:
                typeRegion.top = nonGroupPaddingTop;
                typeRegion.bottom = nonGroupPaddingBottom;
                break;
            case CardGroupAdapter.TYPE_START:
                typeRegion.top = groupMarginTop;
                break;
            case CardGroupAdapter.TYPE_END:
                typeRegion.top = groupMarginTop;
                typeRegion.bottom = groupMarginBottom;
                break;
            case CardGroupAdapter.TYPE_SOLO:
                typeRegion.bottom = groupMarginBottom;
                break;
        }
        return typeRegion;
    }

    /**
     * Margin plus padding for each type, used both as item offsets and as edge offsets. Example: a
     * groupMarginTop of 8 and a groupPaddingTop of 4 give a START item a top of 12. MIDDLE and
     * negative positions give an empty rect.
     */
    public Rect getItemInsets(CardGroupAdapter<?> adapter, int position) {
        Rect itemRegion = new Rect();
        if (position >= 0) {
            switch (adapter.getItemType(position)) {
                case CardGroupAdapter.TYPE_NONE:
                    itemRegion.top = nonGroupPaddingTop;
                    itemRegion.bottom = nonGroupPaddingBottom;
                    break;
                case CardGroupAdapter.TYPE_START:
                    itemRegion.top = groupMarginTop + groupPaddingTop;
                    break;
                case CardGroupAdapter.TYPE_END:
                    itemRegion.top = groupMarginTop + groupPaddingTop;
                    itemRegion.bottom = groupMarginBottom + groupPaddingBottom;
                    break;
                case CardGroupAdapter.TYPE_SOLO:
                    itemRegion.bottom = groupMarginBottom + groupPaddingBottom;
                    break;
            }
        }
        return itemRegion;
    }

    /**
     * Background area of one card group.
     */
    public static class CardRegion {
        /**
         * Stored in the parent's coordinates; onDraw sets all four sides when it opens a region.
         */
        public RectF bounds = new RectF();
        /**
         * Both flags start as true, but onDraw overwrites them when it opens a region.
         */
        public boolean roundTop = true;
        public boolean roundBottom = true;
    }

}
