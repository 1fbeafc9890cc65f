/*
 * Concrete binding for the device-type label layout. It maps a root LinearLayout plus the divider
 * and title views into fixed slots. Because the layout binds no variables, executeBindings only
 * resets the dirty flag. The constructor clears the root's tag, sets the binding as root tag and
 * schedules one initial pass.
 */
package com.xiaomi.fitness.feedback.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.xiaomi.fitness.feedback.R;
import com.xiaomi.fitness.widget.view.DividerView;

public class FeedbackLayoutDeviceTypeLabelBindingImpl extends FeedbackLayoutDeviceTypeLabelBinding {

    @Nullable
    public static final IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray sparseIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;

    static {
        sparseIds.put(R.id.dividerView, 1);
        sparseIds.put(R.id.titleView, 2);
    }

    public FeedbackLayoutDeviceTypeLabelBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Three slots: 0 is the root LinearLayout, 1 the dividerView and 2 the titleView, filled
        // by mapBindings as it walks the tree.
        this(component, view, mapBindings(component, view, 3, includes, sparseIds));
    }

    public FeedbackLayoutDeviceTypeLabelBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (DividerView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag used to find the root; setRootTag then sets the binding as the root's
        // tag.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Returns true for any id without storing anything, because there are no variables to
        // hold.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
