/*
 * Links the audio-translation layout's views to the typed fields of its parent binding, and keeps
 * a dirty word that the binding framework polls. The public constructor collects 12 view slots
 * from the tree and then passes them to the array constructor. That constructor casts each slot to
 * the parent's widget types, clears and resets the root tag, and requests a first rebind. With no
 * expressions to evaluate, executeBindings only resets the dirty word, and both hooks return fixed
 * values.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mi.earphone.settings.R;

/**
 * Views with ids only; the layout has no variables.
 */
public class DeviceSettingsFragmentAudioTranslationBindingImpl extends DeviceSettingsFragmentAudioTranslationBinding {

    /**
     * No included layouts, so null is passed on to mapBindings.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The value after each id is that view's slot. Slot 0 stays free for the root, so ids 1 to
        // 11 fill the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.curret_time_view, 2);
        sViewsWithIds.put(R.id.duration_time_view, 3);
        sViewsWithIds.put(R.id.list_view, 4);
        sViewsWithIds.put(R.id.play_view, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.summary_retry, 7);
        sViewsWithIds.put(R.id.time_view, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.translate_fail_layout, 10);
        sViewsWithIds.put(R.id.translation_ongoing_layout, 11);
    }
    /**
     * Root LinearLayout from slot 0. It is kept so its tag can be cleared.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public DeviceSettingsFragmentAudioTranslationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 equals the 11 id slots plus root slot 0. Adding a view id means raising this
        // count along with its new slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public DeviceSettingsFragmentAudioTranslationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 11 are passed in the order of the parent's constructor parameters. Changing
        // that order breaks the casts.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.SeekBar) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after the fields are set, so the requested rebind sees a finished binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the dirty word to 0x1. hasPendingBindings only checks whether it is
                // nonzero.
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
        // Any variable id is accepted as set, and the value is ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the word is all a rebind does here, because no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
