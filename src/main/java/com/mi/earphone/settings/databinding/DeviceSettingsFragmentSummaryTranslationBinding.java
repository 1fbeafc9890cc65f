/*
 * Declares typed, non-null references to the views of the summary-translation layout. These are a
 * content area with a main title and summary text, a container shown while translation is ongoing,
 * and a failure container holding a notice and a retry text view. The constructor forwards the
 * component, root and local field count to ViewDataBinding before storing the views. Inflate and
 * bind overloads without a component take the default from DataBindingUtil and end in
 * ViewDataBinding calls keyed to R.layout.device_settings_fragment_summary_translation.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;
import com.xiaomi.fitness.widget.NoSpaceTextView;

public abstract class DeviceSettingsFragmentSummaryTranslationBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView mainTitle;

    @NonNull
    public final LinearLayout summaryContentLayout;

    @NonNull
    public final TextView summaryContentTv;

    @NonNull
    public final TextView summaryRetry;

    @NonNull
    public final ConstraintLayout translateFailLayout;

    @NonNull
    public final NoSpaceTextView translateFailedNotify;

    @NonNull
    public final ConstraintLayout translationOngoingLayout;

    public DeviceSettingsFragmentSummaryTranslationBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout contentLayout, TextView mainTitle,
            LinearLayout summaryContentLayout, TextView summaryContentTv, TextView summaryRetry,
            ConstraintLayout translateFailLayout, NoSpaceTextView translateFialedNotify,
            ConstraintLayout translationOngoingLayout) {
        // Must precede the assignments, since the base class sets up the root and component these
        // views belong to.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.mainTitle = mainTitle;
        this.summaryContentLayout = summaryContentLayout;
        this.summaryContentTv = summaryContentTv;
        this.summaryRetry = summaryRetry;
        this.translateFailLayout = translateFailLayout;
        // The parameter translateFialedNotify is stored in the field translateFailedNotify.
        // Arguments are matched by position, so the differing spelling does not affect which view
        // lands here.
        this.translateFailedNotify = translateFialedNotify;
        this.translationOngoingLayout = translationOngoingLayout;
    }

    @NonNull
    public static DeviceSettingsFragmentSummaryTranslationBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes the default component to the two-argument overload, giving no parent and no
        // attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeviceSettingsFragmentSummaryTranslationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach choice and only fills in the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeviceSettingsFragmentSummaryTranslationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object _bindingComponent) {
        // When attachToRoot is true, root must be non-null to receive the inflated view. When it
        // is false, root at most supplies layout parameters.
        return ViewDataBinding.<DeviceSettingsFragmentSummaryTranslationBinding>inflateInternal(inflater, R.layout.device_settings_fragment_summary_translation, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DeviceSettingsFragmentSummaryTranslationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Parent and attachment are fixed to null and false, so the returned root is detached.
        return ViewDataBinding.<DeviceSettingsFragmentSummaryTranslationBinding>inflateInternal(inflater, R.layout.device_settings_fragment_summary_translation, null, false, _bindingComponent);
    }

    public static DeviceSettingsFragmentSummaryTranslationBinding bind(@NonNull View view) {
        // Uses the default component for an already inflated view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceSettingsFragmentSummaryTranslationBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // The layout id selects the binding ViewDataBinding creates for the view, which is then
        // cast to this type.
        return (DeviceSettingsFragmentSummaryTranslationBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.device_settings_fragment_summary_translation);
    }
}
