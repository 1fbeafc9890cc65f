/*
 * Concrete binding for the noise reduction layout: it resolves fourteen view slots once through
 * mapBindings, hands them to the parent constructor and keeps one dirty bit for the rebind cycle.
 * Nothing is observed and no variable is stored, so executeBindings only clears the bit set by
 * invalidateAll.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

public class DeviceSettingsLayoutNoiseRedutionBindingImpl extends DeviceSettingsLayoutNoiseRedutionBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Nine views are found by id and fill slots 5 to 13. Slots 0 to 4 hold the other views that
   * mapBindings resolves. 14 is the array size used below.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.noise_reduction_transparent, 5);
    sViewsWithIds.put(R.id.noise_reduction_open, 6);
    sViewsWithIds.put(R.id.noise_reduction_close, 7);
    sViewsWithIds.put(R.id.auto_button, 8);
    sViewsWithIds.put(R.id.levelDesView, 9);
    sViewsWithIds.put(R.id.seekA, 10);
    sViewsWithIds.put(R.id.seekS, 11);
    sViewsWithIds.put(R.id.seekbar, 12);
    sViewsWithIds.put(R.id.levelView, 13);
  }

  public long mDirtyFlags = -1L;

  public DeviceSettingsLayoutNoiseRedutionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 14, sIncludes, sViewsWithIds));
  }

  public DeviceSettingsLayoutNoiseRedutionBindingImpl(DataBindingComponent bindingComponent,
      View[] roots, Object[] bindings) {
    // Slot 0 holds the RadioGroup. Slots 1 to 4 hold the reduction switch, divider, level
    // container and personalized switch, the views not looked up by id.
    super(bindingComponent, roots[0], 0
        , (com.xiaomi.fitness.widget.SwitchButtonBindingSingleLineTextView) bindings[8]
        , (com.xiaomi.fitness.widget.view.DividerView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (com.mi.earphone.settings.ui.noise.LevelDotView) bindings[13]
        , (android.widget.RadioButton) bindings[7]
        , (android.widget.RadioGroup) bindings[0]
        , (android.widget.RadioButton) bindings[6]
        , (android.widget.RadioButton) bindings[5]
        , (com.xiaomi.fitness.widget.SwitchButtonBindingSingleLineTextView) bindings[4]
        , (com.xiaomi.fitness.widget.SwitchButtonBindingSingleLineTextView) bindings[1]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (miuix.androidbasewidget.widget.SeekBar) bindings[12]
        );
    // Tags are cleared only on slots 0 to 4, the views not found by id.
    this.divider.setTag(null);
    this.levelContainer.setTag(null);
    this.noiseReductionGroup.setTag(null);
    this.personalizedNoiseReductionSwitch.setTag(null);
    this.reductionSwitch.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag. Because the constructor calls this, hasPendingBindings is true
        // until the first executeBindings.
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
