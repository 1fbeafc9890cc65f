/*
 * Binds a device-info model to a row of views: a clickable connection-state text, a device icon
 * that takes both a static image and an animation URL, a background image, and an extra view shown
 * only for certain status values. Setting the model, or a change in any of its five observed
 * LiveData values, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits. It reads only the values whose bits are set, re-registers observers on
 * the current LiveData objects and pushes the results into the views. Clicks on the connection
 * text come back through onSourceClick, which forwards them to the model.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

import ui.click.ClickHandler;
import com.xiaomi.fitness.ui.BR;

/**
 * Implements ClickCallback so the ClickHandler stored in mCallback1 can route the connection
 * text's clicks back into this binding.
 */
public class DeviceSettingsItemMainDeviceInfoBindingImpl extends DeviceSettingsItemMainDeviceInfoBinding implements ClickHandler.ClickCallback {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to their slots in the bindings array
     * (5 to 9), so mapBindings can place them by id; slots 0 to 4 hold the views that do carry
     * expressions.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_container, 5);
        sViewsWithIds.put(R.id.bone_conduction_battery_layout, 6);
        sViewsWithIds.put(R.id.chargeBatteryView, 7);
        sViewsWithIds.put(R.id.chargePercentView, 8);
        sViewsWithIds.put(R.id.device_battery, 9);
    }
    /**
     * One bit per input: 0x1 to 0x10 for the five LiveData fields in onFieldChange order, 0x20 for
     * the deviceInfo variable and 0x40 for a full invalidation. Higher bits are only ever set on
     * the local copy inside executeBindings. The initial -1 is replaced by 0x40 when the
     * constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.view.View mboundView4;
    /**
     * Listener built with source id 1; its clicks reach onSourceClick through the ClickCallback
     * interface.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    /**
     * Lets mapBindings walk the inflated tree into a 10-slot array, then hands that array to the
     * main constructor.
     */
    public DeviceSettingsItemMainDeviceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public DeviceSettingsItemMainDeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData fields this binding can observe, matching ids 0 to 4 in
        // onFieldChange and updateLiveDataRegistration; each cast picks a view out of the slot the
        // layout or sViewsWithIds assigned it.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.mi.earphone.settings.ui.battery.BatteryView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (com.mi.earphone.settings.ui.battery.BatteryInfoContainer) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // Removes the tags the layout placed on the bound views now that they have been located.
        this.connectStateTv.setTag(null);
        this.deviceIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the rebind it requests has a listener to attach
        // under bit 0x40.
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with just 0x40; every section of executeBindings tests
                // a mask that includes 0x40, so everything is rebuilt.
                mDirtyFlags = 0x40L;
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
        // Returns false for any id other than BR.deviceInfo so the caller can tell the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (BR.deviceInfo == variableId) {
            setDeviceInfo((com.mi.earphone.settings.model.DeviceInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceInfo(@Nullable com.mi.earphone.settings.model.DeviceInfoModel deviceInfo) {
        // The model is stored before bit 0x20 is marked, so the scheduled bind reads the new
        // object; the old model's LiveData stay observed until that bind re-registers all five
        // fields.
        this.mDeviceInfo = deviceInfo;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.deviceInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration in executeBindings; each
        // case marks that LiveData's bit and returns true to report that a rebind is needed, while
        // unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onDeviceConnectStateTextChanged((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
            case 1 :
                return onDeviceDynamicIconChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onDeviceIconChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onDeviceStatusChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onDeviceBgChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification marks the field dirty; any other fieldId leaves the flags
     * unchanged and returns false, and the four handlers below follow the same rule with their own
     * bits.
     */
    public final boolean onDeviceConnectStateTextChanged(androidx.lifecycle.MutableLiveData<android.text.SpannableString> DeviceInfoModelConnectStateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDeviceDynamicIconChanged(androidx.lifecycle.MutableLiveData<java.lang.String> DeviceInfoModelDeviceDynamicIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDeviceIconChanged(androidx.lifecycle.MutableLiveData<java.lang.String> DeviceInfoModelDeviceIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDeviceStatusChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> DeviceInfoModelDeviceStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDeviceBgChanged(androidx.lifecycle.MutableLiveData<java.lang.String> DeviceInfoModelDeviceBg, int fieldId) {
        if (fieldId == BR._all) {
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
        // Takes and clears the pending bits together under the lock, so a change that arrives
        // while the views are being updated sets a fresh bit and triggers another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local; a null model leaves every LiveData local null, so
        // texts and URLs bind as null and numbers as 0.
        com.mi.earphone.settings.model.DeviceInfoModel deviceInfo = mDeviceInfo;
        android.text.SpannableString deviceInfoConnectStateTextGetValue = null;
        int deviceInfoDeviceStatusGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.String> deviceInfoDeviceIcon = null;
        java.lang.String deviceInfoDeviceIconGetValue = null;
        int deviceInfoDefaultIcon = 0;
        java.lang.String deviceInfoDeviceBgGetValue = null;
        java.lang.String deviceInfoDeviceDynamicIconGetValue = null;
        androidx.lifecycle.LiveData<android.text.SpannableString> deviceInfoConnectStateText = null;
        androidx.lifecycle.LiveData<java.lang.Integer> deviceInfoDeviceStatus = null;
        boolean deviceInfoDeviceStatusGetValueInt1 = false;
        boolean deviceInfoIsUsb = false;
        int deviceInfoDeviceBgGetValueJavaLangObjectNull1Int8 = 0;
        androidx.lifecycle.LiveData<java.lang.String> deviceInfoDeviceBg = null;
        androidx.lifecycle.LiveData<java.lang.String> deviceInfoDeviceDynamicIcon = null;

        // 0x7f covers every input bit; the later sections keyed on 0x2000 and 0x200 can only fire
        // because bits are set inside this block.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x64 is deviceIcon (0x4) plus the model and full-invalidation bits, so swapping the
            // model refreshes this value even if its LiveData never fired.
            if ((dirtyFlags & 0x64L) != 0) {
                    if (deviceInfo != null) {
                        // read deviceInfo.defaultIcon
                        deviceInfoDefaultIcon = deviceInfo.getDefaultIcon();
                        // read deviceInfo.deviceIcon
                        deviceInfoDeviceIcon = deviceInfo.getDeviceIcon();
                    }
                    // Moves the observer for field 2 onto the current LiveData, or drops it when
                    // that is null, so later icon changes arrive through onFieldChange case 2.
                    updateLiveDataRegistration(2, deviceInfoDeviceIcon);


                    if (deviceInfoDeviceIcon != null) {
                        // read deviceInfo.deviceIcon.getValue()
                        deviceInfoDeviceIconGetValue = deviceInfoDeviceIcon.getValue();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {



                    if (deviceInfo != null) {
                        // read deviceInfo.connectStateText
                        deviceInfoConnectStateText = deviceInfo.getConnectStateText();
                    }
                    updateLiveDataRegistration(0, deviceInfoConnectStateText);


                    if (deviceInfoConnectStateText != null) {
                        // read deviceInfo.connectStateText.getValue()
                        deviceInfoConnectStateTextGetValue = deviceInfoConnectStateText.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {



                    if (deviceInfo != null) {
                        // read deviceInfo.deviceDynamicIcon
                        deviceInfoDeviceDynamicIcon = deviceInfo.getDeviceDynamicIcon();
                    }
                    updateLiveDataRegistration(1, deviceInfoDeviceDynamicIcon);


                    if (deviceInfoDeviceDynamicIcon != null) {
                        // read deviceInfo.deviceDynamicIcon.getValue()
                        deviceInfoDeviceDynamicIconGetValue = deviceInfoDeviceDynamicIcon.getValue();
                    }
            }
            // Status drives three outputs: the connection text colour, the visibility of
            // mboundView4, and whether isUsbDevice is read at all.
            if ((dirtyFlags & 0x68L) != 0) {



                    if (deviceInfo != null) {
                        // read deviceInfo.deviceStatus
                        deviceInfoDeviceStatus = deviceInfo.getDeviceStatus();
                    }
                    updateLiveDataRegistration(3, deviceInfoDeviceStatus);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(deviceInfo.deviceStatus.getValue())
                    deviceInfoDeviceStatusGetValue = androidx.databinding.ViewDataBinding.safeUnbox(deviceInfoDeviceStatus != null ? deviceInfoDeviceStatus.getValue() : null);


                // read androidx.databinding.ViewDataBinding.safeUnbox(deviceInfo.deviceStatus.getValue()) == 2
                deviceInfoDeviceStatusGetValueInt1 = deviceInfoDeviceStatusGetValue == 2;
            // A null LiveData or null value unboxes to 0 through safeUnbox and takes the not-2
            // branch; bit 0x2000 records that the status must still be compared with 4 further
            // down.
            if((dirtyFlags & 0x68L) != 0) {
                if(deviceInfoDeviceStatusGetValueInt1) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            }
            if ((dirtyFlags & 0x70L) != 0) {



                    if (deviceInfo != null) {
                        // read deviceInfo.deviceBg
                        deviceInfoDeviceBg = deviceInfo.getDeviceBg();
                    }
                    updateLiveDataRegistration(4, deviceInfoDeviceBg);


                    if (deviceInfoDeviceBg != null) {
                        // read deviceInfo.deviceBg.getValue()
                        deviceInfoDeviceBgGetValue = deviceInfoDeviceBg.getValue();
                    }


                // TextUtils.isEmpty treats null and an empty string alike, so a missing background
                // hides mboundView1 with GONE and any other value shows it.
                boolean deviceInfoDeviceBgGetValueEmpty = android.text.TextUtils.isEmpty(deviceInfoDeviceBgGetValue);
            if((dirtyFlags & 0x70L) != 0) {
                if(deviceInfoDeviceBgGetValueEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                deviceInfoDeviceBgGetValueJavaLangObjectNull1Int8 = deviceInfoDeviceBgGetValueEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }

        // true when the device status is 2 or 4
        boolean deviceInfoDeviceStatusGetValueInt2Or4 = false;
        int deviceInfoIsUsbIntColorConnectStateTvColorPrimaryInt40color = 0;
        int deviceInfoDeviceDynamicIconVisibility = 0;

        // Reached only when the status is not 2: status 4 sets the flag true here, while status 1
        // leaves it false.
        if((dirtyFlags & 0x2000L) != 0) {


                    // read androidx.databinding.ViewDataBinding.safeUnbox(deviceInfo.deviceStatus.getValue()) == 4
                    deviceInfoDeviceStatusGetValueInt2Or4 = deviceInfoDeviceStatusGetValue == 4;
        }
        // Worked cases: status 2 or 4 makes mboundView4 VISIBLE and sets 0x500; any other value,
        // including the 0 from a null status, makes it GONE and sets 0x280, whose 0x200 bit asks
        // for isUsbDevice below.
        if((dirtyFlags & 0x68L) != 0) {
            if (deviceInfoDeviceStatusGetValueInt1) {
                deviceInfoDeviceStatusGetValueInt2Or4 = true;
            }
            if((dirtyFlags & 0x68L) != 0) {
                if(deviceInfoDeviceStatusGetValueInt2Or4) {
                        dirtyFlags |= 0x500L;
                }
                else {
                        dirtyFlags |= 0x280L;
                }
            }
                deviceInfoDeviceDynamicIconVisibility = deviceInfoDeviceStatusGetValueInt2Or4 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        else {
            deviceInfoDeviceStatusGetValueInt2Or4 = false;
        }
        // isUsbDevice is read only for statuses other than 2 and 4; for those two the value is
        // forced true at the next step without calling it.
        if((dirtyFlags & 0x200L) != 0) {
            if (deviceInfo != null) {
                // read deviceInfo.isUsbDevice()
                deviceInfoIsUsb = deviceInfo.isUsbDevice();
            }
        }
        if((dirtyFlags & 0x68L) != 0) {
            if (deviceInfoDeviceStatusGetValueInt2Or4) {
                deviceInfoIsUsb = true;
            }
            if((dirtyFlags & 0x68L) != 0) {
                if(deviceInfoIsUsb) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // Status 2 or 4, or a USB device, selects R.color.text_color_40; anything else
                // selects R.color.colorPrimary. For example, status 1 on a non-USB device gives
                // colorPrimary.
                deviceInfoIsUsbIntColorConnectStateTvColorPrimaryInt40color = androidx.databinding.ViewDataBinding.getColorFromResource(this.connectStateTv, deviceInfoIsUsb ? R.color.text_color_40 : R.color.colorPrimary);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The listener is attached only on a full invalidation because it does not depend on
            // the model; the click handler checks the model for null itself.
            this.connectStateTv.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.connectStateTv, deviceInfoConnectStateTextGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.connectStateTv.setTextColor(deviceInfoIsUsbIntColorConnectStateTvColorPrimaryInt40color);
            this.mboundView4.setVisibility(deviceInfoDeviceDynamicIconVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Both the animation URL and the static icon target deviceIcon; when both are dirty,
            // as on a full bind, the URL is applied first and setIcon runs after it.
            com.xiaomi.fitness.baseui.adapter.LottieAnimationViewBindingAdapters.setLottieUrl(this.deviceIcon, deviceInfoDeviceDynamicIconGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The default icon is boxed from the int read alongside the model, so it is 0 when
            // deviceInfo is null.
            com.xiaomi.fitness.baseui.adapter.ImageViewBindingAdapters.setIcon(this.deviceIcon, deviceInfoDeviceIconGetValue, java.lang.Integer.valueOf(deviceInfoDefaultIcon), null, null);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Visibility and the image both come from the same background string, so a GONE view
            // still receives the null or empty value.
            this.mboundView1.setVisibility(deviceInfoDeviceBgGetValueJavaLangObjectNull1Int8);
            com.xiaomi.fitness.baseui.adapter.ImageViewBindingAdapters.setIcon(this.mboundView1, deviceInfoDeviceBgGetValue, null, null, null);
        }
    }

    @Override
    public final void onSourceClick(int sourceId , android.view.View callbackArg_0) {
        // copied to a local so the null check and the call use the same model
        com.mi.earphone.settings.model.DeviceInfoModel deviceInfo = mDeviceInfo;


        boolean deviceInfoJavaLangObjectNull = false;



        deviceInfoJavaLangObjectNull = (deviceInfo) != (null);
        // A click that arrives while no model is set does nothing.
        if (deviceInfoJavaLangObjectNull) {



            deviceInfo.clickConnect();
        }
    }
}
