/*
 * Binds one DeviceListItem to a device-list row: the device name, the status description, the
 * icon, a switch button whose text, background, color and visibility follow the item's state, and
 * a USB description that is shown only when needed. setItem and the LiveData callbacks do not
 * touch the views; they only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, recomputes only the values whose bits are set, and writes them to
 * the views. Each of the five LiveData sources has a numbered slot, and the slot passed to
 * updateLiveDataRegistration is the localFieldId that onFieldChange later receives for that
 * source.
 */
package com.mi.earphone.device.manager.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mi.earphone.device.manager.DataBindingVariables;
import com.mi.earphone.device.manager.R;
import com.mi.earphone.device.manager.ui.devicelist.DeviceListItem;
import com.xiaomi.fitness.baseui.adapter.ImageViewBindingAdapters;

/**
 * Dirty bits: 0x1 isUsbDeviceConnect, 0x2 connectStatusBtn, 0x4 isUsbDevice, 0x8 name, 0x10
 * connectStatusDesc, 0x20 the item itself, 0x40 full invalidation; higher bits are only set on the
 * local copy during executeBindings, from computed conditions.
 */
public class DeviceItemDeviceListBindingImpl extends DeviceItemDeviceListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the skin_image view in slot 6 of the seven-slot bindings array; it carries no bound
        // value and is located by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.skin_image, 6);
    }

    public DeviceItemDeviceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 7 views, indexed the way the
        // constructor below reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DeviceItemDeviceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData slots this binding observes, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (ImageView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // Clears the tags mapBindings used to find each bound view; the skin image was found by id
        // instead.
        this.mDeviceDescText.setTag(null);
        this.mDeviceIcon.setTag(null);
        this.mDeviceItemLayout.setTag(null);
        this.mDeviceNameText.setTag(null);
        this.mSwitchDeviceButton.setTag(null);
        this.mUsbDeviceDescText.setTag(null);
        // Stores this binding on the root view so the library can find it from that view later.
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-invalidation bit, and every view-writing mask in
                // executeBindings includes it, so all values are recomputed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not been written to the views yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was ignored.
        boolean variableSet = true;
        if (DataBindingVariables.item == variableId) {
            setItem((DeviceListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable DeviceListItem Item) {
        // Only bit 0x20 is set here; the item's LiveData are re-read and re-registered later in
        // executeBindings.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(DataBindingVariables.item);
        // The rebind is scheduled rather than run here, so several setters in a row lead to one
        // executeBindings.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 isUsbDeviceConnect, 1
        // connectStatusBtn, 2 isUsbDevice, 3 name, 4 connectStatusDesc; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onIsUsbDeviceConnectChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onConnectStatusBtnChanged((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onIsUsbDeviceChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onDeviceNameChanged((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onConnectStatusDescChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onIsUsbDeviceConnectChanged(MutableLiveData<Boolean> IsUsbDeviceConnect, int fieldId) {
        // Only a whole-value change (fieldId all) marks bit 0x1 and returns true to ask for a
        // rebind; other field ids return false.
        if (fieldId == DataBindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x2, which re-runs the button text, background and color block.
     */
    public final boolean onConnectStatusBtnChanged(MutableLiveData<String> ConnectStatusBtn, int fieldId) {
        if (fieldId == DataBindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x4, which re-runs the visibility blocks for both the switch button and the USB
     * description.
     */
    public final boolean onIsUsbDeviceChanged(MutableLiveData<Boolean> IsUsbDevice, int fieldId) {
        if (fieldId == DataBindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x8, which re-runs only the name text.
     */
    public final boolean onDeviceNameChanged(MutableLiveData<String> DeviceName, int fieldId) {
        if (fieldId == DataBindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x10, which re-runs only the description text.
     */
    public final boolean onConnectStatusDescChanged(MutableLiveData<String> ConnectStatusDesc, int fieldId) {
        if (fieldId == DataBindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceListItem item = this.item;
        String itemConnectStatusBtnValue = null;
        Drawable switchDeviceButtonBackground = null;
        int switchDeviceButtonTextColor = 0;
        int switchDeviceButtonVisibility = 0;
        boolean itemIsUsbDeviceValue = false;
        String itemName = null;
        Lifecycle itemLifecycle = null;
        String itemConnectStatusDescValue = null;
        String itemUrl = null;

        // 0x7f covers every source bit; each mask below combines one value's own bit with 0x20
        // (item) and 0x40 (full).
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData ConnectStatusBtn = null;
                if (item != null) {
                    ConnectStatusBtn = item.getConnectStatusBtn();
                }
                // Moves slot 1 to the current item's LiveData, or stops observing when it is null,
                // so a replaced item's changes no longer reach this binding.
                updateLiveDataRegistration(1, ConnectStatusBtn);
                itemConnectStatusBtnValue = (ConnectStatusBtn != null) ? (String) ConnectStatusBtn.getValue() : null;
                // Example: when the button text equals the device_disconnect_device string, the
                // button gets the connect background and colorAccent; any other text, null
                // included, gets the normal background and black text.
                boolean isDisconnectButton = mSwitchDeviceButton.getResources()
                        .getString(R.string.device_disconnect_device).equals(itemConnectStatusBtnValue);
                dirtyFlags |= isDisconnectButton ? 0x5000L : 0x2800L;
                switchDeviceButtonBackground = AppCompatResources.getDrawable(mSwitchDeviceButton.getContext(),
                        isDisconnectButton ? R.drawable.device_list_status_connect_bg : R.drawable.device_list_status_normal_bg);
                switchDeviceButtonTextColor = getColorFromResource(mSwitchDeviceButton,
                        isDisconnectButton ? R.color.colorAccent : R.color.device_text_color_black);
            }
            // Also runs for 0x1, because the USB description depends on both isUsbDevice and
            // isUsbDeviceConnect.
            if ((dirtyFlags & 0x65L) != 0) {
                LiveData IsUsbDevice = null;
                if (item != null) {
                    IsUsbDevice = item.isUsbDevice();
                }
                updateLiveDataRegistration(2, IsUsbDevice);
                // safeUnbox turns a null value into false, so a missing LiveData counts as not a
                // USB device.
                itemIsUsbDeviceValue = safeUnbox(IsUsbDevice != null ? (Boolean) IsUsbDevice.getValue() : null);
                // Button visibility does not depend on the connect state, so a change to 0x1 alone
                // skips it.
                if ((dirtyFlags & 0x64L) != 0) {
                    dirtyFlags |= itemIsUsbDeviceValue ? 0x8000L : 0x10000L;
                    // the switch button is hidden for USB devices
                    switchDeviceButtonVisibility = itemIsUsbDeviceValue ? View.GONE : View.VISIBLE;
                }
                // Bit 0x400 is set only for a USB device; it gates the isUsbDeviceConnect read
                // below, so that LiveData is read and registered only when its value matters.
                dirtyFlags |= itemIsUsbDeviceValue ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData DeviceName = null;
                if (item != null) {
                    DeviceName = item.getName();
                }
                updateLiveDataRegistration(3, DeviceName);
                itemName = (DeviceName != null) ? (String) DeviceName.getValue() : null;
            }
            // The URL and the lifecycle are plain getters, not LiveData, so they are re-read only
            // when the item is replaced or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0 && item != null) {
                itemLifecycle = item.getLifecycle();
                itemUrl = item.getUrl();
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData ConnectStatusDesc = null;
                if (item != null) {
                    ConnectStatusDesc = item.getConnectStatusDesc();
                }
                updateLiveDataRegistration(4, ConnectStatusDesc);
                itemConnectStatusDescValue = (ConnectStatusDesc != null) ? (String) ConnectStatusDesc.getValue() : null;
            }
        }
        // The default icon is read from the companion only when the icon is about to be written.
        int itemDefaultIcon = (dirtyFlags & 0x60L) != 0 ? DeviceListItem.Companion.getDefaultIcon() : 0;
        boolean itemIsUsbDeviceConnectValue = false;
        // Starts as VISIBLE, but the view is written only under mask 0x65, where this value is
        // recomputed first.
        int usbDeviceDescVisibility = View.VISIBLE;
        if ((dirtyFlags & 0x400L) != 0) {
            LiveData IsUsbDeviceConnect = null;
            if (item != null) {
                IsUsbDeviceConnect = item.isUsbDeviceConnect();
            }
            updateLiveDataRegistration(0, IsUsbDeviceConnect);
            itemIsUsbDeviceConnectValue = safeUnbox(IsUsbDeviceConnect != null
                    ? (Boolean) IsUsbDeviceConnect.getValue() : null);
        }
        // Example: a USB device whose connect value is true keeps VISIBLE; a non-USB item skips
        // the connect read, keeps false and gets GONE.
        if ((dirtyFlags & 0x65L) != 0) {
            // the USB description is shown only for a connected USB device
            boolean showUsbDeviceDesc = itemIsUsbDeviceValue && itemIsUsbDeviceConnectValue;
            dirtyFlags |= showUsbDeviceDesc ? 0x100L : 0x80L;
            if (!showUsbDeviceDesc) {
                usbDeviceDescVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(mDeviceDescText, itemConnectStatusDescValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Passes the URL, the default icon and the item's lifecycle to the shared icon
            // adapter; with a null item the URL and the lifecycle are null.
            ImageViewBindingAdapters.setIcon(mDeviceIcon, itemUrl, Integer.valueOf(itemDefaultIcon), null, itemLifecycle);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(mDeviceNameText, itemName);
        }
        // Background, text and color are written together because all three come from the same
        // button value.
        if ((dirtyFlags & 0x62L) != 0) {
            ViewBindingAdapter.setBackground(this.mSwitchDeviceButton, switchDeviceButtonBackground);
            TextViewBindingAdapter.setText(this.mSwitchDeviceButton, itemConnectStatusBtnValue);
            this.mSwitchDeviceButton.setTextColor(switchDeviceButtonTextColor);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.mSwitchDeviceButton.setVisibility(switchDeviceButtonVisibility);
        }
        if ((dirtyFlags & 0x65L) != 0) {
            this.mUsbDeviceDescText.setVisibility(usbDeviceDescVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
