/*
 * Binds one SettingListItem onto a single DeviceCardItemView, setting its title, subtitle, remind
 * flag, icon and enabled state. Calling setSettingListItem, or a change to the observed title and
 * subTitle LiveData or the remind ObservableBoolean, sets a bit in mDirtyFlags under the instance
 * lock and requests a rebind. executeBindings then takes and clears those bits. It re-reads only
 * the parts whose bits are set, moves its observers to the item's current observables, and pushes
 * the values to the card. The bits are 0x1 title, 0x2 remind, 0x4 subTitle, 0x8 the item itself
 * and 0x10 a full invalidation.
 */
package com.mi.earphone.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xiaomi.fitness.ui.BR;

public class DeviceSettingsItemDeviceCardItemBindingImpl extends DeviceSettingsItemDeviceCardItemBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no views kept only by
     * id, so mapBindings collects only the tagged card view.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final com.mi.earphone.settings.widget.DeviceCardItemView deviceCard;

    public DeviceSettingsItemDeviceCardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot: mapBindings fills bindings[0] with the tagged DeviceCardItemView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public DeviceSettingsItemDeviceCardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields give the observer slots 0, 1 and 2 used for title, remind and
        // subTitle, which match the cases in onFieldChange.
        super(bindingComponent, root, 3
            );
        this.deviceCard = (com.mi.earphone.settings.widget.DeviceCardItemView) bindings[0];
        this.deviceCard.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first executeBindings pushes every value to the
        // card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask that executeBindings tests (0x1f, 0x19, 0x1a, 0x18,
                // 0x1c), so this single bit makes every read and every view update run.
                mDirtyFlags = 0x10L;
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
        // Any id other than settingListItem returns false, so the caller can tell that the layout
        // has no such variable.
        if (BR.settingListItem == variableId) {
            setSettingListItem((com.mi.earphone.settings.export.SettingListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingListItem(@Nullable com.mi.earphone.settings.export.SettingListItem Item) {
        this.mSettingListItem = Item;
        synchronized(this) {
            // 0x8 is also in every read mask, so a new item, including null, refreshes all five
            // view properties.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.settingListItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index passed to updateLiveDataRegistration or
        // updateRegistration in executeBindings. Slots outside 0 to 2 return false and trigger no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onTitleChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onRemindChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onSubTitleChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onTitleChange(androidx.lifecycle.MutableLiveData<java.lang.String> ItemTitle, int fieldId) {
        // Only a whole-object change (BR._all) marks the title dirty. Returning true lets the base
        // class schedule a rebind, and any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRemindChange(androidx.databinding.ObservableBoolean ItemRemind, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSubTitleChange(androidx.lifecycle.MutableLiveData<java.lang.String> ItemSubTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock, so a change that arrives during
            // binding sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringSettingListItemTitleGetValue = null;
        com.mi.earphone.settings.export.SettingListItem settingListItem = mSettingListItem;
        java.lang.String settingListItemSubTitleGetValue = null;
        boolean remindGet = false;
        java.lang.Integer settingListItemIcon = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> settingListItemTitle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSettingListItemIsEnabled = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> settingListItemSubTitle = null;
        androidx.databinding.ObservableBoolean settingListItemRemind = null;

        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x19 is title (0x1), item (0x8) or full (0x10). A new title value, a new item or
                // an invalidation re-reads the title.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (settingListItem != null) {
                            // read SettingListItem.title
                            settingListItemTitle = settingListItem.getTitle();
                        }
                        // Moves slot 0's observer to the current title LiveData, or detaches it
                        // when the item or its title is null. Later changes then reach
                        // onTitleChange.
                        updateLiveDataRegistration(0, settingListItemTitle);
                        if (settingListItemTitle != null) {
                            // read SettingListItem.title.getValue()
                            javaLangStringSettingListItemTitleGetValue = settingListItemTitle.getValue();
                        }
                }
                // 0x1a is remind (0x2), item or full. A null item or a null remind leaves
                // remindGet false.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (settingListItem != null) {
                            // read SettingListItem.remind
                            settingListItemRemind = settingListItem.getRemind();
                        }
                        updateRegistration(1, settingListItemRemind);
                        if (settingListItemRemind != null) {
                            // read SettingListItem.remind.get()
                            remindGet = settingListItemRemind.get();
                        }
                }
                // Icon and enabled state are not observed, so only a new item or a full
                // invalidation (0x18) re-reads them. A null item gives a null icon and false.
                if ((dirtyFlags & 0x18L) != 0) {

                        if (settingListItem != null) {
                            // read SettingListItem.icon
                            settingListItemIcon = settingListItem.getIcon();
                            // read SettingListItem.isEnabled()
                            androidxDatabindingViewDataBindingSafeUnboxSettingListItemIsEnabled = settingListItem.isEnabled();
                        }
                }
                // 0x1c is subTitle (0x4), item or full. Slot 2 follows the subtitle LiveData the
                // same way slot 0 follows the title.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (settingListItem != null) {
                            // read SettingListItem.subTitle
                            settingListItemSubTitle = settingListItem.getSubTitle();
                        }
                        updateLiveDataRegistration(2, settingListItemSubTitle);
                        if (settingListItemSubTitle != null) {
                            // read SettingListItem.subTitle.getValue()
                            settingListItemSubTitleGetValue = settingListItemSubTitle.getValue();
                        }
                }
        }
        // View updates use the same masks as the reads. For example, dirtyFlags 0x4 passes only
        // the 0x1c test, so only setSubtitle runs.
        if ((dirtyFlags & 0x18L) != 0) {

                com.mi.earphone.settings.widget.DeviceCardItemView.setIconRes(this.deviceCard, settingListItemIcon);
                com.mi.earphone.settings.widget.DeviceCardItemView.setIsEnabled(this.deviceCard, androidxDatabindingViewDataBindingSafeUnboxSettingListItemIsEnabled);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                this.deviceCard.setSubtitle(settingListItemSubTitleGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                com.mi.earphone.settings.widget.DeviceCardItemView.setRemind(this.deviceCard, remindGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                com.mi.earphone.settings.widget.DeviceCardItemView.setTitle(this.deviceCard, javaLangStringSettingListItemTitleGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingListItem.title
        flag 1 (0x2L): settingListItem.remind
        flag 2 (0x4L): settingListItem.subTitle
        flag 3 (0x8L): settingListItem
        flag 4 (0x10L): null
    flag mapping end*/
}
