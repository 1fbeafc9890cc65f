/*
 * Gives typed access to the thirteen named views of the device_settings_fragment_xiao_ai_settings
 * layout. These are one NestedScrollView, three SwitchButtonBindingTwoLineTextView rows and nine
 * RightArrowTwoLineTextView rows. The static factories either inflate the layout or bind a view
 * already built from it, always with the same layout resource. The subclass passes the found views
 * into the constructor. Each field is final and set once there, so callers read the views directly
 * for the life of the binding.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;
import com.xiaomi.fitness.widget.RightArrowTwoLineTextView;
import com.xiaomi.fitness.widget.SwitchButtonBindingTwoLineTextView;

public abstract class DeviceSettingsFragmentXiaoAiSettingsBinding extends ViewDataBinding {
    /**
     * Like every view field here, it is non-null once construction finishes, because the
     * constructor assigns all thirteen.
     */
    @NonNull
    public final RightArrowTwoLineTextView backgroundLocationPermissions;
    @NonNull
    public final RightArrowTwoLineTextView continuousDialogueDuration;
    @NonNull
    public final RightArrowTwoLineTextView musicPlaybackSource;
    @NonNull
    public final SwitchButtonBindingTwoLineTextView optimization;
    @NonNull
    public final RightArrowTwoLineTextView radioPlaybackSource;
    @NonNull
    public final SwitchButtonBindingTwoLineTextView smartHomeControlAuthorization;
    /**
     * Scrolling container found under the root SpringBackLayout that the subclass keeps
     * separately.
     */
    @NonNull
    public final NestedScrollView springBackTarget;
    @NonNull
    public final RightArrowTwoLineTextView superAivsDialogueHistory;
    @NonNull
    public final RightArrowTwoLineTextView superAivsFeatureGuide;
    @NonNull
    public final RightArrowTwoLineTextView superAivsLanguagePractice;
    @NonNull
    public final RightArrowTwoLineTextView superAivsMemory;
    @NonNull
    public final RightArrowTwoLineTextView voiceTone;
    @NonNull
    public final SwitchButtonBindingTwoLineTextView wakeUpSwitch;

    /**
     * The view parameters follow the alphabetical order of the field names, not the order of the
     * views in the layout. A caller must therefore match each view to its parameter by name, not
     * by position.
     */
    public DeviceSettingsFragmentXiaoAiSettingsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RightArrowTwoLineTextView backgroundLocationPermissions,
            RightArrowTwoLineTextView continuousDialogueDuration,
            RightArrowTwoLineTextView musicPlaybackSource,
            SwitchButtonBindingTwoLineTextView optimization,
            RightArrowTwoLineTextView radioPlaybackSource,
            SwitchButtonBindingTwoLineTextView smartHomeControlAuthorization,
            NestedScrollView springBackTarget, RightArrowTwoLineTextView superAivsDialogueHistory,
            RightArrowTwoLineTextView superAivsFeatureGuide,
            RightArrowTwoLineTextView superAivsLanguagePractice,
            RightArrowTwoLineTextView superAivsMemory, RightArrowTwoLineTextView voiceTone,
            SwitchButtonBindingTwoLineTextView wakeUpSwitch) {
        // The field count given here sets how many observable fields ViewDataBinding tracks for
        // this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundLocationPermissions = backgroundLocationPermissions;
        this.continuousDialogueDuration = continuousDialogueDuration;
        this.musicPlaybackSource = musicPlaybackSource;
        this.optimization = optimization;
        this.radioPlaybackSource = radioPlaybackSource;
        this.smartHomeControlAuthorization = smartHomeControlAuthorization;
        this.springBackTarget = springBackTarget;
        this.superAivsDialogueHistory = superAivsDialogueHistory;
        this.superAivsFeatureGuide = superAivsFeatureGuide;
        this.superAivsLanguagePractice = superAivsLanguagePractice;
        this.superAivsMemory = superAivsMemory;
        this.voiceTone = voiceTone;
        this.wakeUpSwitch = wakeUpSwitch;
    }

    @NonNull
    public static DeviceSettingsFragmentXiaoAiSettingsBinding inflateView(
            @NonNull LayoutInflater inflater) {
        // Uses whatever default component DataBindingUtil holds, which can be null.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeviceSettingsFragmentXiaoAiSettingsBinding inflateViewWithComponent(
            @NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached: the parent is null and attachToRoot is false, so the caller must add
        // the root view to a container itself.
        return ViewDataBinding.<DeviceSettingsFragmentXiaoAiSettingsBinding>inflateInternal(inflater, R.layout.device_settings_fragment_xiao_ai_settings, null, false, component);
    }

    @NonNull
    public static DeviceSettingsFragmentXiaoAiSettingsBinding inflateViewWithRoot(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The same as the deprecated variant, with the default component filled in.
        return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeviceSettingsFragmentXiaoAiSettingsBinding inflateViewWithRootAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With a non-null root and attachToRoot false, root still supplies layout parameters for
        // the inflated view without adopting it.
        return ViewDataBinding.<DeviceSettingsFragmentXiaoAiSettingsBinding>inflateInternal(inflater, R.layout.device_settings_fragment_xiao_ai_settings, root, attachToRoot, component);
    }

    public static DeviceSettingsFragmentXiaoAiSettingsBinding bindView(@NonNull View view) {
        // Binds a view that already exists instead of inflating a new one, using the default
        // component.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceSettingsFragmentXiaoAiSettingsBinding bindViewWithComponent(
            @NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if bind returns a binding of some other class.
        return (DeviceSettingsFragmentXiaoAiSettingsBinding)bind(component, view, R.layout.device_settings_fragment_xiao_ai_settings);
    }
}
