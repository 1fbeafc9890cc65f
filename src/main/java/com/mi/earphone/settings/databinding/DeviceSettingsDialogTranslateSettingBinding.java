/*
 * Declares the views of the translate settings dialog: a close icon inside its clickable frame,
 * two title guidelines, a single-line row with a right arrow, and a two-line row with a switch
 * button. Static factories produce a binding for layout device_settings_dialog_translate_setting.
 * The bind path ends in bind, both inflate paths end in ViewDataBinding.inflateInternal, and the
 * forms without a component argument supply DataBindingUtil.getDefaultComponent(). A subclass
 * resolves the concrete views and hands them to the constructor, which keeps them in final fields
 * for the dialog code to read.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;
import com.xiaomi.fitness.widget.RightArrowSingleLineTextView;
import com.xiaomi.fitness.widget.SwitchButtonTwoLineTextView;

public abstract class DeviceSettingsDialogTranslateSettingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final FrameLayout closeFrame;
    @NonNull
    public final Guideline titleBottomGuideline;
    @NonNull
    public final Guideline titleTopGuideline;
    @NonNull
    public final RightArrowSingleLineTextView layoutTv;
    @NonNull
    public final SwitchButtonTwoLineTextView playSwitchTv;

    /**
     * The six views must arrive in this order: close icon, close frame, bottom guideline, top
     * guideline, arrow row, switch row. Both guidelines share a type, so passing them swapped
     * compiles but puts the top guideline in titleBottomGuideline.
     */
    public DeviceSettingsDialogTranslateSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView closeIcon, FrameLayout closeFrame, Guideline titleBottomGuideline,
        Guideline titleTopGuideline, RightArrowSingleLineTextView layoutTv,
        SwitchButtonTwoLineTextView playSwitchTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.closeFrame = closeFrame;
        this.titleBottomGuideline = titleBottomGuideline;
        this.titleTopGuideline = titleTopGuideline;
        this.layoutTv = layoutTv;
        this.playSwitchTv = playSwitchTv;
    }

    /**
     * Uses the component DataBindingUtil holds as its default and delegates to the component
     * variant below.
     */
    public static DeviceSettingsDialogTranslateSettingBinding bindSettingView(@NonNull View view) {
        return bindSettingViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    /**
    * This method receives DataBindingComponent instance as type Object instead of
    * type DataBindingComponent.
    */
    @Deprecated
    public static DeviceSettingsDialogTranslateSettingBinding bindSettingViewWithComponent(
        @NonNull View view, @Nullable Object bindingComponent) {
        // bind picks the binding class by layout id, so the cast holds only for a view that is the
        // root of device_settings_dialog_translate_setting.
        return (DeviceSettingsDialogTranslateSettingBinding)bind(bindingComponent, view, R.layout.device_settings_dialog_translate_setting);
    }

    @NonNull
    public static DeviceSettingsDialogTranslateSettingBinding inflateSetting(
        @NonNull LayoutInflater inflater) {
        // Goes through the detached variant, so the returned root has no parent until the caller
        // adds it somewhere.
        return inflateSettingDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeviceSettingsDialogTranslateSettingBinding inflateSettingAttached(
        @NonNull LayoutInflater inflater,  @Nullable ViewGroup root,  boolean attachToRoot) {
        // root and attachToRoot are forwarded unchanged, and when attachToRoot is true the
        // inflated view becomes a child of root.
        return inflateSettingWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
    * This method receives DataBindingComponent instance as type Object instead of
    * type DataBindingComponent.
    */
    @Deprecated
    @NonNull
    public static DeviceSettingsDialogTranslateSettingBinding inflateSettingWithComponent(
        @NonNull LayoutInflater inflater,  @Nullable ViewGroup root,  boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // Shared end point for the attached inflate path, with the layout id fixed to the settings
        // dialog.
        return (DeviceSettingsDialogTranslateSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_settings_dialog_translate_setting, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DeviceSettingsDialogTranslateSettingBinding inflateSettingDetached(
        @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false for attach give the detached form that inflateSetting relies on.
        return (DeviceSettingsDialogTranslateSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_settings_dialog_translate_setting, null, false, bindingComponent);
    }
}
