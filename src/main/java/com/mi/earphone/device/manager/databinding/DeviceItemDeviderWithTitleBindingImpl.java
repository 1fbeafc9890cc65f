/*
 * Binds a DividerItemModel to a row with a top title, a divider and a bottom title, and hides each
 * piece that has nothing to show. setModel and the two title LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes those bits and updates only the
 * views they affect. Bits: 0x1 top title, 0x2 bottom title, 0x4 model replaced, 0x8 full
 * invalidation; 0x10 and above are set on the local copy during a pass, from computed conditions.
 */
package com.mi.earphone.device.manager.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mi.earphone.device.manager.DataBindingVariables;
import com.mi.earphone.device.manager.ui.add.DividerItemModel;
import com.xiaomi.fitness.widget.view.DividerView;

public class DeviceItemDeviderWithTitleBindingImpl extends DeviceItemDeviderWithTitleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id; mapBindings fills all four slots from the layout's binding
        // tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final TextView topTitleTv;
    @NonNull
    public final DividerView dividerView;
    @NonNull
    public final TextView bottomTitleTv;

    public DeviceItemDeviderWithTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DeviceItemDeviderWithTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for the top title LiveData, 1 for the bottom title.
        super(bindingComponent, root, 2
            );
        this.titleLayout = (LinearLayout) bindings[0];
        this.titleLayout.setTag(null);
        this.topTitleTv = (TextView) bindings[1];
        this.topTitleTv.setTag(null);
        this.dividerView = (DividerView) bindings[2];
        this.dividerView.setTag(null);
        this.bottomTitleTv = (TextView) bindings[3];
        this.bottomTitleTv.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Any variable other than model is ignored, and that is reported by returning false.
        if (DataBindingVariables.model == variableId) {
            setModel((DividerItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable DividerItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 re-runs all three blocks, because each of them reads from the model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(DataBindingVariables.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the top title and slot 1 the bottom title; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onTopTitleChanged((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onBottomTitleChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onTopTitleChanged(MutableLiveData<String> ModelTopTitle, int fieldId) {
        // Only a whole-value change marks the bit; returning true asks for a rebind.
        if (fieldId == DataBindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBottomTitleChanged(MutableLiveData<String> ModelBottomTitle, int fieldId) {
        if (fieldId == DataBindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a change that arrives mid-pass schedule a fresh pass.
            mDirtyFlags = 0;
        }
        DividerItemModel model = mModel;
        String modelTopTitleValue = null;
        String modelBottomTitleValue = null;
        int modelTopTitleTextViewVISIBLEViewGONE = 0;
        int modelDividerVisibleViewVISIBLEViewGONE = 0;
        int modelBottomTitleTextViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is top title (0x1) plus model (0x4) plus full (0x8), so a bottom-title change
            // does not re-read the top title.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData ModelTopTitle = null;
                if (model != null) {
                    ModelTopTitle = model.getTopTitle();
                }
                updateLiveDataRegistration(0, ModelTopTitle);
                modelTopTitleValue = (ModelTopTitle != null) ? (String) ModelTopTitle.getValue() : null;
                // TextUtils.isEmpty treats null and an empty string alike; example: null or ""
                // gives GONE, and any non-empty title gives VISIBLE.
                boolean topTitleEmpty = TextUtils.isEmpty(modelTopTitleValue);
                dirtyFlags |= topTitleEmpty ? 0x200L : 0x100L;
                modelTopTitleTextViewVISIBLEViewGONE = topTitleEmpty ? View.GONE : View.VISIBLE;
            }
            // getDividerVisible is a plain value, not LiveData, so it is re-read only when the
            // model is replaced or everything is invalidated; a null model hides the divider.
            if ((dirtyFlags & 0xcL) != 0) {
                boolean modelDividerVisible = false;
                if (model != null) {
                    modelDividerVisible = model.getDividerVisible();
                }
                dirtyFlags |= modelDividerVisible ? 0x20L : 0x10L;
                modelDividerVisibleViewVISIBLEViewGONE = modelDividerVisible ? View.VISIBLE : View.GONE;
            }
            // 0xe is bottom title (0x2) plus model plus full, mirroring the top-title block.
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData ModelBottomTitle = null;
                if (model != null) {
                    ModelBottomTitle = model.getBottomTitle();
                }
                updateLiveDataRegistration(1, ModelBottomTitle);
                modelBottomTitleValue = (ModelBottomTitle != null) ? (String) ModelBottomTitle.getValue() : null;
                boolean bottomTitleEmpty = TextUtils.isEmpty(modelBottomTitleValue);
                dirtyFlags |= bottomTitleEmpty ? 0x80L : 0x40L;
                modelBottomTitleTextViewVISIBLEViewGONE = bottomTitleEmpty ? View.GONE : View.VISIBLE;
            }
        }

        // Each write uses the same mask as the block that computed its values, so a view is
        // touched only when its inputs may have changed.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(topTitleTv, modelTopTitleValue);
            topTitleTv.setVisibility(modelTopTitleTextViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            dividerView.setVisibility(modelDividerVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(bottomTitleTv, modelBottomTitleValue);
            bottomTitleTv.setVisibility(modelBottomTitleTextViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
