/*
 * Concrete binding for the translation-language item, whose whole layout is one CheckedTextView.
 * The constructor finds that view as the root, tags the root, and requests a first rebind. A dirty
 * flag then tracks whether a rebind is pending, but because there are no variables a rebind
 * changes nothing on screen.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import miuix.androidbasewidget.widget.CheckedTextView;

@SuppressWarnings("unused")
public class DeviceSettingsItemTranslationLanguageBindingImpl extends DeviceSettingsItemTranslationLanguageBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // No ids need mapping, because the only view needed is the root itself.
        sViewsWithIds = null;
    }

    /**
     * Every bit starts set. The constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public DeviceSettingsItemTranslationLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 1 holds just the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public DeviceSettingsItemTranslationLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root, so the cast requires the layout's root element to be the
        // CheckedTextView.
        super(bindingComponent, root, 0
                , (CheckedTextView) bindings[0]
        );
        // The view is both languageText and the root. Its layout tag is cleared first, and
        // setRootTag then stores this binding on it.
        this.languageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // The flag is set under the same lock that hasPendingBindings and executeBindings use.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind is queued and has not run.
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
        // With no observable fields, this always reports that no rebind is needed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate. Resetting the flag to 0 is the only effect.
            mDirtyFlags = 0;
        }
    }
}
