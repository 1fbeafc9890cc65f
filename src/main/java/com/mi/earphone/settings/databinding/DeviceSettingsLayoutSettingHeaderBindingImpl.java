/*
 * Concrete header binding that shows the device name from the DeviceInfoModel variable in
 * deviceNameTv and keeps it current by observing the model's name LiveData. Three dirty bits drive
 * executeBindings: 0x1 when the observed name changes, 0x2 when setDeviceInfo stores a new model,
 * and 0x4 from invalidateAll. Any one of them makes executeBindings read the model again, move the
 * LiveData observation to the current name source and set the text.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;
import com.mi.earphone.settings.model.DeviceInfoModel;

import com.xiaomi.fitness.ui.BR;

public class DeviceSettingsLayoutSettingHeaderBindingImpl extends DeviceSettingsLayoutSettingHeaderBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Three views are found by id, into slots 2 to 4. Slot 0 is the ConstraintLayout root and slot
    // 1 the device name text.
    sViewsWithIds.put(R.id.show_all_device_tv, 2);
    sViewsWithIds.put(R.id.add_device_iv, 3);
    sViewsWithIds.put(R.id.user_avatar_iv, 4);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  public DeviceSettingsLayoutSettingHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public DeviceSettingsLayoutSettingHeaderBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The local field count is one, because slot 0 holds the observed device name LiveData.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
        );
    this.deviceNameTv.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit, kept separate from the model bit 0x2 and the name bit 0x1.
        mDirtyFlags = 0x4L;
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
    // Any other variable id returns false, so the caller knows this binding did not take it.
    if (BR.deviceInfo == variableId) {
      setDeviceInfo((DeviceInfoModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setDeviceInfo(@Nullable DeviceInfoModel DeviceInfo) {
    this.mDeviceInfo = DeviceInfo;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.deviceInfo);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onDeviceNameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  public final boolean onDeviceNameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> DeviceDeviceName, int fieldId) {
    // Only a BR._all change marks the name dirty. Any other field id returns false and triggers no
    // rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Copies and clears the flags under the lock, so a change that arrives during this pass sets
    // bits for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.lang.String> DeviceDeviceName = null;
    com.mi.earphone.settings.model.DeviceInfoModel DeviceInfo = mDeviceInfo;
    java.lang.String deviceNameTvRead = null;

    // For example, after setDeviceInfo(null) the flags are 0x2, which passes the 0x7 mask. The
    // name source stays null, so setText receives null.
    if ((dirtyFlags & 0x7L) != 0) {

      if (DeviceInfo != null) {
        // read Device.deviceName
        DeviceDeviceName = DeviceInfo.getDeviceName();
      }
      // This runs even when the model is null. Registering null drops any earlier name
      // observation, so an old model's LiveData no longer drives this text.
      updateLiveDataRegistration(0, DeviceDeviceName);

      if (DeviceDeviceName != null) {
        // read Device.deviceName.getValue()
        deviceNameTvRead = DeviceDeviceName.getValue();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNameTv, deviceNameTvRead);
    }
  }
}
