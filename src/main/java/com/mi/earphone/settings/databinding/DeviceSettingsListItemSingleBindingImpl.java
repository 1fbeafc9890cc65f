/*
 * Binds a TypeItemBean to one list row. setItem, or setVariable with the item id, stores the bean,
 * sets a dirty bit and schedules a pass. executeBindings then snapshots and clears the flags,
 * reads the bean's size and its type's title id, and writes them to the description and title
 * views. The icon is looked up only by id and is never written here.
 */
package com.mi.earphone.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mi.earphone.settings.R;

import com.xiaomi.fitness.ui.BR;

public class DeviceSettingsListItemSingleBindingImpl extends DeviceSettingsListItemSingleBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the icon is listed: the title and description are found in their own slots, 1 and
        // 2, by the mapping step, because they carry bound values.
        sViewsWithIds.put(R.id.icon, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public DeviceSettingsListItemSingleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root at 0, title at 1, description at 2 and icon at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public DeviceSettingsListItemSingleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 feeds the description parameter, slot 3 the icon and slot 1 the title, following
        // the base constructor's order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The tags that located the bound views are cleared once they have been read.
        this.description.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, the full-refresh bit, so the next pass recomputes everything even
                // if no item was ever set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item id is accepted. A value of the wrong type throws ClassCastException, and
        // any other id returns false so the caller knows it was ignored.
        if (BR.item == variableId) {
            setItem((com.mi.earphone.settings.ui.translate.TypeItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.mi.earphone.settings.ui.translate.TypeItemBean Item) {
        // Assigned before the flag is set, so a pass triggered by the flag reads the new bean.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the item property, then schedules the rebind that applies it to
        // the views.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setItem arriving during the pass
        // re-marks the binding for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the whole pass uses a single bean even if setItem runs
        // meanwhile.
        com.mi.earphone.settings.ui.translate.TypeItemBean item = this.item;
        com.mi.earphone.settings.ui.translate.TypeDes typeDesItemTITLE = null;
        int titleGet = 0;
        java.lang.String itemSize = null;

        // Mask 0x3 covers both the item bit and the full-refresh bit, so either cause recomputes
        // both values.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, both values keep their defaults: null size and title id 0.
                if (item != null) {
                    // read item.typeDes
                    typeDesItemTITLE = item.getTypeDes();
                    // read item.size
                    itemSize = item.getSize();
                }

                // A bean whose getTypeDes returns null leaves titleGet at 0.
                if (typeDesItemTITLE != null) {
                    // read item.typeDes.title
                    titleGet = typeDesItemTITLE.getTitle();
                }
        }
        // Applying in a second block keeps the reads separate from the view writes. For example, a
        // null item sets the description to null and clears the title.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, itemSize);
            // titleGet is a string resource id; when it stays 0 the title is cleared instead.
            if (titleGet != 0) {
                this.title.setText(titleGet);
            } else {
                this.title.setText(null);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
