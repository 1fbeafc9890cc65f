/*
 * Assigns each adapter position a card-group role and styles each bound item to match. A subclass
 * supplies group ids through getItemGroup, and updateItemTypes turns runs of equal ids into the
 * types kept in itemTypes. The registered data observer recomputes those types on every change,
 * and after insertions and removals it also rebinds the neighbouring items, because their role can
 * change. onBindViewHolder reads the types to apply CardItemStyle, the foreground drawable and,
 * when the first decoration is a CardItemDecoration in a card layout, the item's top and bottom
 * margins. currentGroupType holds a group id that CardItemDecoration reads when it adjusts region
 * edges.
 */
package miuix.recyclerview.card;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miui.support.drawable.CardStateDrawable;

import java.util.ArrayList;

import style.CardItemStyle;

public abstract class CardGroupAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * In updateItemTypes, TYPE_END marks a group of one item, TYPE_START the first item of a
     * longer group, TYPE_MIDDLE the items after it and TYPE_SOLO that group's last item.
     */
    public static final int TYPE_END = 1;
    public static final int TYPE_MIDDLE = 3;    // 组中元素类型
    public static final int TYPE_SOLO = 4;
    public static final int TYPE_START = 2;     // 组头元素类型
    public static final int TYPE_NONE = 0;      // 组外元素类型
    public static final String TAG = "CardGroupAdapter";
    /**
     * Same value as the lastGroupId that updateItemTypes starts from, so an ungrouped first item
     * is not treated as the start of a new run.
     */
    public static final int NO_GROUP_ID = Integer.MIN_VALUE;  // 无效组标识符
    
    /**
     * Written only by updateItemTypes, which overwrites entries but never clears them; a position
     * with no entry reads as 0, which is TYPE_NONE.
     */
    public final SparseIntArray itemTypes = new SparseIntArray(64);  // 位置->类型映射
    /**
     * Registered only while the adapter is attached. Every change recomputes all types, because a
     * single edit can change the role of the items on both sides of it.
     */
    public final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            updateItemTypes();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            updateItemTypes();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            updateItemTypes();
            // The notify from refreshRange comes back through onItemRangeChanged above, so the
            // types are recomputed once more.
            refreshRange(CardGroupAdapter.this, positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            updateItemTypes();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            updateItemTypes();
            refreshRange(CardGroupAdapter.this, positionStart, itemCount);
        }
    };
    /**
     * Set on attach and cleared on detach; usesCardDecoration and applyGroupMargins dereference it
     * without a check, so they may run only while the adapter is attached.
     */
    public RecyclerView recyclerView; // 绑定的RecyclerView
    public boolean foregroundEnabled = true; // 前景效果开关
    /**
     * Holds a group id, not an item type: it is compared with getItemGroup results here and in
     * CardItemDecoration.adjustRegionEdge. The value -1 is used until it is set.
     */
    public int currentGroupType = -1; // 当前组类型缓存
    /**
     * Read from the RecyclerView's item animator on attach and passed to CardItemStyle.apply; it
     * stays 0 when no animator is set.
     */
    public long addDuration; // 动画持续时间
    /**
     * Loaded from a dimension resource on every attach, which replaces any value given earlier
     * through setCornerRadius.
     */
    public float cornerRadius; // 圆角半径
    /**
     * Compared with the position being bound; -1 matches no position, so by default no item is
     * highlighted.
     */
    public int highlightPosition = -1; // 高亮位置

    public CardGroupAdapter() {
        // By Java's construction order, initGroups runs here before the subclass's own field
        // initializers and constructor body.
        initGroups();
    }

    /* 组管理方法 */
    
    /**
     * 初始化组结构
     */
    public abstract void initGroups();

    /**
     * 获取元素的组标识符
     *
     * @param position 元素位置
     * @return 组ID，返回NO_GROUP_ID表示无组
     */
    public abstract int getItemGroup(int position);

    /**
     * 获取元素类型
     *
     * @param position 元素位置
     * @return 元素类型常量
     */
    public int getItemType(int position) {
        // A position never written by updateItemTypes returns 0, which is TYPE_NONE.
        return itemTypes.get(position);
    }

    /**
     * 获取当前组类型
     *
     * @return 当前组类型
     */
    public int getCurrentGroupType() {
        return currentGroupType;
    }

    /* 生命周期方法 */
    
    /**
     * 绑定到RecyclerView时回调
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        Context context = recyclerView.getContext();
        cornerRadius = context.getResources().getDimensionPixelSize(R.dimen.miuix_recyclerview_card_group_radius);
        // The types are computed right after registering, so items bound before any data change
        // already have their roles.
        registerAdapterDataObserver(dataObserver);
        updateItemTypes();

        // 获取动画持续时间
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            addDuration = itemAnimator.getAddDuration();
        }
    }

    /**
     * 从RecyclerView解绑时回调
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Unregistering stops type recomputation; itemTypes keeps its last contents.
        unregisterAdapterDataObserver(dataObserver);
        this.recyclerView = null;
    }

    /**
     * ViewHolder绑定时回调
     */
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // 应用元素类型对应的卡片样式
        int type = getItemType(position);
        // Without a card decoration the item gets a radius of 0, which means square corners.
        float radius = usesCardDecoration() ? cornerRadius : 0;
        CardItemStyle.apply(holder, type, radius, position == highlightPosition, addDuration);

        if (usesCardDecoration()) {
            applyGroupMargins(holder, position);
        }

        // 处理前景效果
        if (!foregroundEnabled) {
            return;
        }

        int currentSdkVersion = Build.VERSION.SDK_INT;

        Drawable foreground = holder.itemView.getForeground();
        // A foreground created here stays on the view, so later binds of a recycled holder take
        // the else branch and only update it.
        if (foreground == null) {
            // 创建默认前景
            TypedArray a = holder.itemView.getContext().getTheme()
                .obtainStyledAttributes(new int[] {
                    R.attr.cardGroupItemForegroundEffect
                }
            );
            // The drawable is read before recycle, because recycle hands the TypedArray back for
            // reuse.
            Drawable foreGroundDrawable = a.getDrawable(0);
            // Android 12 及以下手动设置前景的圆角与类型
            if (currentSdkVersion <= Build.VERSION_CODES.S && foreGroundDrawable instanceof CardStateDrawable) {
                int groupType = getItemType(position);
                int type1 = groupType != TYPE_NONE ? groupType : TYPE_MIDDLE;
                ((CardStateDrawable)foreGroundDrawable.mutate()).n(usesCardDecoration() ? (int) cornerRadius : 0, type1);
            }
            holder.itemView.setForeground(foreGroundDrawable);
            a.recycle();
        } else {
            // 动态更新已有前景
            Drawable foregroundDrawable = holder.itemView.getForeground();
            int groupType = getItemType(position);
            if (currentSdkVersion <= Build.VERSION_CODES.S && foregroundDrawable instanceof CardStateDrawable) {
                // The drawable is changed only when the item's type differs from the value a()
                // returns, so binds with the same type leave the foreground as it is.
                if (groupType != ((CardStateDrawable)foregroundDrawable.mutate()).a()) {
                    ((CardStateDrawable)foregroundDrawable.mutate()).n(usesCardDecoration() ? (int) cornerRadius : 0, groupType != TYPE_NONE? groupType : TYPE_MIDDLE);
                    holder.itemView.setForeground(foregroundDrawable);
                }
            }
        }

    }

    /* 公共API方法 */

    /**
     * 是否填充前景效果
     *
     * @param enabled 是否启用
     */
    public void setForegroundEnabled(boolean enabled) {
        foregroundEnabled = enabled;
    }

    /**
     * 设置圆角半径
     *
     * @param radius 圆角半径
     */
    public void setCornerRadius(float radius) {
        this.cornerRadius = radius;
    }

    /**
     * 设置高亮卡片的位置
     *
     * @param position 高亮卡片位置
     */
    public void setHighlightPosition(int position) {
        this.highlightPosition = position;
    }

    /* 内部方法 */
    
    /**
     * 刷新指定范围内的元素
     */
    public static void refreshRange(CardGroupAdapter adapter, int positionStart, int itemCount) {
        // Static entry point used by the data observer; it rebinds the given range widened by one
        // item on each side.
        adapter.notifyRangeChangedAround(positionStart, itemCount);
    }

    /**
     * 检查动画是否正在执行
     */
    public final boolean isAnimating() {
        // Only a CardDefaultItemAnimator can report a running animation; any other animator, or no
        // attached RecyclerView, gives false.
        if (recyclerView != null) {
            RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
            if (itemAnimator instanceof CardDefaultItemAnimator) {
                return ((CardDefaultItemAnimator) itemAnimator).isAnimationRunning();
            }
        }
        return false;
    }

    /**
     * 检查是否使用Card装饰器
     */
    public final boolean usesCardDecoration() {
        // 检查CardItemDecoration的标记
        if (recyclerView.getItemDecorationCount() > 0) {
            RecyclerView.ItemDecoration decoration = recyclerView.getItemDecorationAt(0);
            if (decoration instanceof CardItemDecoration) {
                return ((CardItemDecoration) decoration).isCardLayout(recyclerView.getLayoutManager());
            }
        }
        return false;
    }

    /**
     * 通知指定范围变化（包括相邻元素）
     */
    public final void notifyRangeChangedAround(int positionStart, int itemCount) {
        // Example: positionStart 5 and itemCount 2 give start 4 and end 7, so 4 items (positions 4
        // to 7) are rebound. At positionStart 0 the start is clamped to 0.
        int startPosition = positionStart > 0 ? positionStart - 1 : 0;
        int endPosition = positionStart + itemCount;
        notifyItemRangeChanged(startPosition, endPosition - startPosition + 1);
    }

    /**
     * 移除组内元素
     *
     * @param startPosition 起始位置
     * @param itemCount     移除数量
     * @param checker       移除检查器
     */
    public void removeGroupItems(int startPosition, int itemCount, ItemRemovalFilter checker) {
        // While an animation runs, the request is dropped entirely, and currentGroupType is not
        // updated either.
        if (isAnimating()) {
            return;
        }

        // From here on, currentGroupType names the group being removed, and CardItemDecoration
        // compares region edges against it.
        currentGroupType = getItemGroup(startPosition);
        ArrayList<Integer> positionsToRemove = new ArrayList<>();
        int removedItems = 0;

        // 收集可移除的位置
        for (int i = startPosition; i < startPosition + itemCount; i++) {
            if (currentGroupType == getItemGroup(i)) {
                removedItems++;
                positionsToRemove.add(i);
            } else {
                break;
            }
        }

        // 执行移除操作
        if (checker != null) {
            boolean allowRemoval = checker.shouldRemove(positionsToRemove);
            if (allowRemoval) {
                // The types are recomputed from getItemCount and getItemGroup right after
                // shouldRemove returns true, so any data change made inside it is picked up.
                updateItemTypes();
                notifyItemRangeRemoved(startPosition, removedItems);
                // All remaining items are rebound, not only the neighbours, so each one picks up
                // its recomputed type; the removal notify above also reaches the observer, which
                // recomputes the types again.
                notifyItemRangeChanged(0, getItemCount());
            }
        }
    }

    /**
     * Only position 0 gets vertical margins, taken from the decoration's insets, because
     * CardItemDecoration.getItemOffsets zeroes that item's offsets. Every other position has its
     * top and bottom margins reset to 0, which removes margins left on a recycled holder that was
     * once bound at position 0.
     */
    public final void applyGroupMargins(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position != 0) {
            ViewGroup.LayoutParams params =  holder.itemView.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
                // 取消上边距和下边距
                marginParams.topMargin = 0;
                marginParams.bottomMargin = 0;
                holder.itemView.setLayoutParams(marginParams);
            }
            return;
        }

        if (recyclerView.getItemDecorationCount() <= 0) {
            return;
        }

        RecyclerView.ItemDecoration decoration = recyclerView.getItemDecorationAt(0);
        if (decoration instanceof CardItemDecoration) {
            Rect rect = ((CardItemDecoration) decoration).getItemInsets(this, position);

            // 获取或创建 ViewGroup.MarginLayoutParams
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams;

            // Existing margin params are edited in place. Other params are wrapped so their width
            // and height carry over, and when there are none, WRAP_CONTENT is used for both.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            } else if (layoutParams != null) {
                marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
            } else {
                // 使用默认的 LayoutParams 构造，并指定宽高
                marginLayoutParams = new ViewGroup.MarginLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ));
            }

            // 应用边距值
            marginLayoutParams.topMargin = rect.top;
            marginLayoutParams.bottomMargin = rect.bottom;

            // 设置回 holder.itemView
            holder.itemView.setLayoutParams(marginLayoutParams);
        }

    }

    /**
     * backgroundDrawable must be a CardStateDrawable, or the cast throws ClassCastException. It is
     * mutated before n is called so the change stays on this view's copy, and TYPE_NONE is passed
     * as TYPE_MIDDLE.
     */
    public final void setItemBackground(int itemType, Drawable backgroundDrawable, View itemView) {
        ((CardStateDrawable) backgroundDrawable.mutate()).n(usesCardDecoration() ? (int) cornerRadius : 0, itemType != TYPE_NONE ? itemType : TYPE_MIDDLE);

        itemView.setBackground(backgroundDrawable);
    }

    /* 类型管理方法 */
    
    /**
     * 设置当前组类型
     *
     * @param groupType 组类型标识符
     */
    public void setCurrentGroupType(int groupType) {
        // While an animation runs the new group is ignored, so the group that the decoration
        // compares against stays fixed until the animation ends.
        if (isAnimating()) {
            return;
        }
        currentGroupType = groupType;
    }

    /**
     * Example: groups A, A, A, B, none give START, MIDDLE, SOLO, END, NONE. Position 3 starts B
     * and turns position 2 from MIDDLE into SOLO. Position 4 turns B's lone START into END and is
     * then itself set to NONE.
     */
    public void updateItemTypes() {
        // 初始化组状态
        int lastGroupId = Integer.MIN_VALUE;
        int groupId;

        // 遍历：确定基本类型（组外/组头/组中）
        for (int i = 0; i < getItemCount(); i++) {
            groupId = getItemGroup(i);

            if (groupId != lastGroupId) {
                // 标记新组头
                itemTypes.put(i, TYPE_START);

                // 处理前一组的组尾
                if (i - 1 >= 0) {
                    int prevType = itemTypes.get(i - 1);
                    if (prevType == TYPE_START) {
                        itemTypes.put(i - 1, TYPE_END);
                    } else if (prevType == TYPE_MIDDLE) {
                        itemTypes.put(i - 1, TYPE_SOLO);
                    }
                }
            } else {
                // 非组头元素默认标记为组中
                itemTypes.put(i, TYPE_MIDDLE);
            }

            // 处理组外元素标记
            if (groupId == NO_GROUP_ID) {
                itemTypes.put(i, TYPE_NONE);
            }

            lastGroupId = groupId;
        }

        // 末尾元素特判
        int lastIndex = getItemCount() - 1;
        int lastElementType = itemTypes.get(lastIndex);
        if (lastElementType == TYPE_START) {
            itemTypes.put(lastIndex, TYPE_END);
        } else if (lastElementType == TYPE_MIDDLE) {
            itemTypes.put(lastIndex, TYPE_SOLO);
        }
    }

    /* 静态接口 */
    
    /**
     * 移除项目过滤器接口
     */
    public interface ItemRemovalFilter {
        /**
         * Receives the consecutive positions collected by removeGroupItems; returning true makes
         * the adapter recompute types and send the removal and change notifications.
         */
        boolean shouldRemove(ArrayList<Integer> positionsToRemove);
    }
}
