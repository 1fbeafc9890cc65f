/*
 * Declares the three views of the translate save dialog, a message text, an indeterminate progress
 * bar and a linear layout, plus the static entry points that produce a binding for layout
 * device_settings_dialog_translate_save. Each inflate entry point ends in
 * ViewDataBinding.inflateInternal, and each bind entry point ends in bind. The variants without a
 * component argument fill in DataBindingUtil.getDefaultComponent(). A subclass supplies the actual
 * views through the constructor.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

public abstract class DeviceSettingsDialogTranslateSaveBinding extends ViewDataBinding {

    @NonNull
    public final TextView messageTv;
    @NonNull
    public final ProgressBar indeterminateProgress;
    @NonNull
    public final LinearLayout progressLinearLayout;

    /**
     * Views arrive in parameter order (progress bar, linear layout, message text), which differs
     * from the field declaration order above, so callers must follow this order.
     */
    public DeviceSettingsDialogTranslateSaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar indeterminateProgress, LinearLayout progressLinearLayout,TextView messageTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indeterminateProgress = indeterminateProgress;
        this.progressLinearLayout = progressLinearLayout;

        this.messageTv = messageTv;

    }

    /**
     * Uses whatever component DataBindingUtil currently holds as its default.
     */
    public static DeviceSettingsDialogTranslateSaveBinding bindSaveView(@NonNull View view) {
        return bindSaveViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    /**
    * This method receives DataBindingComponent instance as type Object instead of
    * type DataBindingComponent.
    */
    @Deprecated
    public static DeviceSettingsDialogTranslateSaveBinding bindSaveViewWithComponent(@NonNull View view,
        @Nullable Object bindingComponent) {
        // bind chooses the binding class from the layout id, so the cast assumes the view is the
        // root of an inflated device_settings_dialog_translate_save.
        return (DeviceSettingsDialogTranslateSaveBinding)bind(bindingComponent, view, R.layout.device_settings_dialog_translate_save);
    }

    @NonNull
    public static DeviceSettingsDialogTranslateSaveBinding inflateSave(@NonNull LayoutInflater inflater) {
        // Goes through the detached path, so the returned root has no parent and the caller must
        // add it to a container.
        return inflateSaveDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeviceSettingsDialogTranslateSaveBinding inflateSaveAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,  boolean attachToRoot) {
        // root and attachToRoot pass through unchanged, and when attachToRoot is true the inflated
        // view is added to root.
        return inflateSaveWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
    * This method receives DataBindingComponent instance as type Object instead of
    * type DataBindingComponent.
    */
    @Deprecated
    @NonNull
    public static DeviceSettingsDialogTranslateSaveBinding inflateSaveWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,  boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DeviceSettingsDialogTranslateSaveBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_settings_dialog_translate_save, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DeviceSettingsDialogTranslateSaveBinding inflateSaveDetached(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent with attach set to false is what makes this the detached form that
        // inflateSave relies on.
        return (DeviceSettingsDialogTranslateSaveBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_settings_dialog_translate_save, null, false, bindingComponent);
    }
}
