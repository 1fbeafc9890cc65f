/*
 * Declares the views of the translate type selection dialog: two parallel rows, ear and phone,
 * plus a title text, two title guidelines, and cancel and config texts. Each row has a
 * RelativeLayout, a checkable title, a checkable description and an icon. Static factories inflate
 * or bind layout device_settings_dialog_translate_select_type. The bind path ends in bind, the
 * inflate paths end in ViewDataBinding.inflateInternal, and the variants without a component use
 * DataBindingUtil.getDefaultComponent(). A subclass passes the concrete views into the
 * constructor, which stores them in the final fields.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

import miuix.androidbasewidget.widget.CheckedTextView;

public abstract class DeviceSettingsDialogTranslateSelectTypeBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancelTv;
    @NonNull
    public final TextView configTv;
    @NonNull
    public final TextView deviceSettingsTextView;
    @NonNull
    public final CheckedTextView earDescTv;
    @NonNull
    public final ImageView earIcon;
    @NonNull
    public final RelativeLayout earRowLayout;
    @NonNull
    public final CheckedTextView earTitleTv;
    @NonNull
    public final Guideline titleBottomGuideline;
    @NonNull
    public final Guideline titleTopGuideline;
    @NonNull
    public final CheckedTextView phoneDescTv;
    @NonNull
    public final ImageView phoneIcon;
    @NonNull
    public final RelativeLayout phoneRowLayout;
    @NonNull
    public final CheckedTextView phoneTitleTv;

    /**
     * Takes thirteen views in a fixed order: cancel, config, title text, then the ear row
     * (description, icon, layout, title), the two guidelines with bottom before top, and the phone
     * row in the same inner order. A caller building from an untyped array must keep exactly this
     * sequence, because swapping two same-typed views, such as earTitleTv and earDescTv, compiles
     * and runs but binds the wrong view.
     */
    public DeviceSettingsDialogTranslateSelectTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView cancelTv, TextView configTv, TextView deviceSettingsTextView,
        CheckedTextView earDescTv, ImageView earIcon, RelativeLayout earRowLayout,
        CheckedTextView earTitleTv, Guideline titleBottomGuideline, Guideline titleTopGuideline,
        CheckedTextView phoneDescTv, ImageView phoneIcon, RelativeLayout phoneRowLayout,
        CheckedTextView phoneTitleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelTv = cancelTv;
        this.configTv = configTv;
        this.deviceSettingsTextView = deviceSettingsTextView;
        this.earDescTv = earDescTv;
        this.earIcon = earIcon;
        this.earRowLayout = earRowLayout;
        this.earTitleTv = earTitleTv;
        this.titleBottomGuideline = titleBottomGuideline;
        this.titleTopGuideline = titleTopGuideline;
        this.phoneDescTv = phoneDescTv;
        this.phoneIcon = phoneIcon;
        this.phoneRowLayout = phoneRowLayout;
        this.phoneTitleTv = phoneTitleTv;
    }

    /**
     * Uses the default component from DataBindingUtil and delegates to the component variant
     * below.
     */
    public static DeviceSettingsDialogTranslateSelectTypeBinding bindSelectTypeView(@NonNull View view) {
        return bindSelectTypeViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    /**
    * This method receives DataBindingComponent instance as type Object instead of
    * type DataBindingComponent.
    */
    @Deprecated
    public static DeviceSettingsDialogTranslateSelectTypeBinding bindSelectTypeViewWithComponent(
        @NonNull View view, @Nullable Object bindingComponent) {
        // bind picks the binding class from the layout id, so the cast holds only when the view is
        // the root of device_settings_dialog_translate_select_type.
        return (DeviceSettingsDialogTranslateSelectTypeBinding)bind(bindingComponent, view, R.layout.device_settings_dialog_translate_select_type);
    }

    @NonNull
    public static DeviceSettingsDialogTranslateSelectTypeBinding inflateSelectType(@NonNull LayoutInflater inflater) {
        // Inflates with no parent through the detached variant, so the caller must attach the
        // returned root.
        return inflateSelectTypeDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeviceSettingsDialogTranslateSelectTypeBinding inflateSelectTypeAttached(
        @NonNull LayoutInflater inflater,  @Nullable ViewGroup root,  boolean attachToRoot) {
        // root and attachToRoot pass through unchanged, and with attachToRoot true the inflated
        // view is added to root.
        return inflateSelectTypeWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
    * This method receives DataBindingComponent instance as type Object instead of
    * type DataBindingComponent.
    */
    @Deprecated
    @NonNull
    public static DeviceSettingsDialogTranslateSelectTypeBinding inflateSelectTypeWithComponent(
        @NonNull LayoutInflater inflater,  @Nullable ViewGroup root,  boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // Shared end point for the attached inflate path, with the layout id fixed to the select
        // type dialog.
        return (DeviceSettingsDialogTranslateSelectTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_settings_dialog_translate_select_type, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DeviceSettingsDialogTranslateSelectTypeBinding inflateSelectTypeDetached(
        @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false for attach, which is the detached form that
        // inflateSelectType uses.
        return (DeviceSettingsDialogTranslateSelectTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_settings_dialog_translate_select_type, null, false, bindingComponent);
    }
}
