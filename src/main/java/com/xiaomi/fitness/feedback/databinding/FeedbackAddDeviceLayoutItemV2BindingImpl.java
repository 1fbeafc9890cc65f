/*
 * Concrete binding that turns a FeedbackItemInfo into one device row. setItemInfo stores the item
 * and sets a dirty bit. executeBindings reads showConnectUi, the title and the device data's icon
 * URL, then sets the title, the connect label's visibility, the icon image and which of two image
 * views is shown. The layout has no observed fields, so only setItemInfo and invalidateAll start a
 * rebind.
 */
package com.xiaomi.fitness.feedback.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaomi.fitness.feedback.R;
import com.xiaomi.fitness.ui.BR;

public class FeedbackAddDeviceLayoutItemV2BindingImpl extends FeedbackAddDeviceLayoutItemV2Binding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The view with this id carries no binding expression, so it is found by id and placed at
        // index 5, where it becomes frameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.device_item_imgv, 5);
    }
    // views
    @NonNull
    public final com.xiaomi.fitness.widget.SquareBindingImageView mboundView1;
    @NonNull
    public final com.xiaomi.fitness.widget.SquareBindingImageView mboundView2;

    public FeedbackAddDeviceLayoutItemV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 views are collected: indexes 0 to 4 from binding tags and 5 from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FeedbackAddDeviceLayoutItemV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the constraint root, 3 the title, 4 the connect label and 5 the frame; 0
        // means no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.constraintLayout.setTag(null);
        this.connectView.setTag(null);
        this.titleView.setTag(null);
        this.mboundView1 = (com.xiaomi.fitness.widget.SquareBindingImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.xiaomi.fitness.widget.SquareBindingImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first bind so a fresh row shows the defaults for a null item until one is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; 0x3 covers it and the item bit.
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
        // Any other variable id is ignored and reported as not set.
        if (BR.itemInfo == variableId) {
            setItemInfo((com.xiaomi.fitness.feedback.v2.FeedbackItemInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemInfo(@Nullable com.xiaomi.fitness.feedback.v2.FeedbackItemInfo ItemInfo) {
        this.mItemInfo = ItemInfo;
        synchronized(this) {
            // Example: flags 0 become 0x1, and 0x1 & 0x3 is nonzero, so the whole row is rebound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so a setItemInfo during binding leaves its bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxItemInfoShowConnectUiViewViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxItemInfoIconUrlIsNull2ViewViewVISIBLEViewViewGONE = 0;
        boolean itemInfoShowConnectUi = false;
        java.lang.String itemInfoDeviceDataIconUrl = null;
        com.xiaomi.fitness.feedback.v2.DeviceData itemInfoDeviceData = null;
        boolean itemInfoIconUrlIsNull = false;
        java.lang.String itemInfoTitle = null;
        int itemInfoIconUrlIsNull2ViewViewGONEViewVISIBLE = 0;
        com.xiaomi.fitness.feedback.v2.FeedbackItemInfo itemInfo = mItemInfo;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, showConnectUi stays false and the icon URL stays null, so the
                // connect label is GONE, the first image GONE, the second VISIBLE and the title
                // null.
                if (itemInfo != null) {
                    // read ItemInfo.showConnectUi
                    itemInfoShowConnectUi = itemInfo.isShowConnectUi();
                    // read ItemInfo.deviceData
                    itemInfoDeviceData = itemInfo.getDeviceData();
                    // read ItemInfo.title
                    itemInfoTitle = itemInfo.getTitle();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemInfoShowConnectUi) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read ItemInfo.showConnectUi ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxItemInfoShowConnectUiViewViewGONEViewVISIBLE = ((itemInfoShowConnectUi) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // Missing device data counts the same as a missing icon URL.
                if (itemInfoDeviceData != null) {
                    // read ItemInfo.deviceData.iconUrl
                    itemInfoDeviceDataIconUrl = itemInfoDeviceData.getIconUrl();
                }

                // read (ItemInfo.deviceData.iconUrl) == (null)
                itemInfoIconUrlIsNull = (itemInfoDeviceDataIconUrl) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemInfoIconUrlIsNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }

                // read (ItemInfo.deviceData.iconUrl) == (null) ? View.GONE : View.VISIBLE
                itemInfoIconUrlIsNull2ViewViewGONEViewVISIBLE = ((itemInfoIconUrlIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // read (ItemInfo.deviceData.iconUrl) == (null) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxItemInfoIconUrlIsNull2ViewViewVISIBLEViewViewGONE = ((itemInfoIconUrlIsNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.connectView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemInfoShowConnectUiViewViewGONEViewVISIBLE);
            // The icon URL is passed even when null, and the image view's setSrc receives that
            // null.
            com.xiaomi.fitness.widget.SquareBindingImageView.setSrc(this.mboundView1, itemInfoDeviceDataIconUrl);
            // The two image views always have opposite visibility: a URL shows the first, no URL
            // shows the second.
            this.mboundView1.setVisibility(itemInfoIconUrlIsNull2ViewViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemInfoIconUrlIsNull2ViewViewVISIBLEViewViewGONE);
            // Setting text through the binding adapter rather than directly on the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemInfoTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ItemInfo
        flag 1 (0x2L): null
        flag 2 (0x4L): !(ItemInfo.deviceData.iconUrl == null)
        flag 3 (0x8L): ItemInfo.deviceData.iconUrl == null
        flag 4 (0x10L): !ItemInfo.showConnectUi
        flag 5 (0x20L): ItemInfo.showConnectUi
        flag 6 (0x40L): !(ItemInfo.deviceData.iconUrl == null)
        flag 7 (0x80L): ItemInfo.deviceData.iconUrl == null
    flag mapping end*/
}
