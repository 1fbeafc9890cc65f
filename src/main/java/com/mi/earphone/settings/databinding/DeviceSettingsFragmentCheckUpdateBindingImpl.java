/*
 * Binds a check-update screen to a CheckUpdateViewModel. The view model's model exposes six
 * LiveData values: log text, found-version text, a need-update flag, button text, a device icon
 * and a progress value. These fill the icon, two text views and the action button, and they decide
 * whether the button or an included progress layout is shown. Setters and LiveData callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later snapshots those bits,
 * re-registers observers for the touched LiveData and writes only the views whose bits are set.
 * The included progress binding shares the view model and lifecycle owner, and it is invalidated,
 * checked and executed together with this one.
 */
package com.mi.earphone.settings.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.mi.earphone.settings.R;
import com.mi.earphone.settings.ui.update.CheckUpdateModel;
import com.mi.earphone.settings.ui.update.CheckUpdateViewModel;
import com.xiaomi.fitness.baseui.adapter.ImageViewBindingAdapters;

import com.xiaomi.fitness.ui.BR;

/**
 * Every view is looked up once at construction. With a null view model every value falls back to
 * null, false or 0, so setViewModel must be called before the screen shows real data.
 */
public class DeviceSettingsFragmentCheckUpdateBindingImpl extends DeviceSettingsFragmentCheckUpdateBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eight binding slots; slot 4, the ConstraintLayout, hosts the included progress
        // layout, whose binding lands in slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(4, 
            new String[] {"device_settings_layout_update_progress"},
            new int[] {6},
            new int[] {R.layout.device_settings_layout_update_progress});
        sViewsWithIds = new android.util.SparseIntArray();
        // finish_tips has no expression, but it is captured in slot 7 so that the base constructor
        // receives it.
        sViewsWithIds.put(R.id.finish_tips, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @Nullable
    public final com.mi.earphone.settings.databinding.DeviceSettingsLayoutUpdateProgressBinding mboundView6;

    public DeviceSettingsFragmentCheckUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an eight-entry array by slot number;
        // the other constructor unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DeviceSettingsFragmentCheckUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six is the number of observed LiveData fields, matching local ids 0 to 5 in
        // onFieldChange; slot 5 is cast to Button and slot 7 is the finish_tips text view.
        super(bindingComponent, root, 6
            , (Button) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing the tags removes the binding markers used during mapping, so the views carry no
        // stale tag afterwards.
        this.actionButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.mi.earphone.settings.databinding.DeviceSettingsLayoutUpdateProgressBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind; the views stay empty until that
        // bind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x80 is set, yet every mask tested in executeBindings includes 0x80, so
                // the next pass refreshes all six values and the view model.
                mDirtyFlags = 0x80L;
        }
        // The included layout is invalidated as well, because executeBindingsOn only runs whatever
        // work is already pending there.
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included progress layout also counts, so a caller waiting for a
        // settled UI waits for both bindings.
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and leaves state untouched,
        // while an object of the wrong type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.mi.earphone.settings.ui.update.CheckUpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mi.earphone.settings.ui.update.CheckUpdateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every mask in executeBindings, so a new view model re-reads and
            // re-registers all six LiveData and is also passed to the progress layout.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData is only observed when a lifecycle owner is set, so the included binding gets
        // the same owner to keep its own LiveData values flowing.
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings, for
        // example id 3 for the action button text; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUpdateLogText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFindVersionText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelNeedUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelActionBtnText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDeviceIcon((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelUpdateProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelUpdateLogText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMModelUpdateLogText, int fieldId) {
        // LiveData changes arrive with BR._all; only then is the bit set and true returned,
        // reporting the change as relevant.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFindVersionText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMModelFindVersionText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNeedUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMModelNeedUpdate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelActionBtnText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMModelActionBtnText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceIcon(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMModelDeviceIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelUpdateProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMModelUpdateProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that lands while views are
        // being written sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckUpdateViewModel viewModel = mViewModel;
        String viewModelUpdateLogTextGetValue = null;
        String viewModelFindVersionTextGetValue = null;
        boolean viewModelNeedUpdateGetValue = false;
        String viewModelActionBtnTextGetValue = null;
        String viewModelDeviceIconGetValue = null;
        int actionButtonVisibility = 0;
        int progressLayoutVisibility = 0;

        // 0xff covers bits 0 to 7; each later mask joins one value bit with 0x40 and 0x80, e.g.
        // 0xc1 = 0x80 | 0x40 | 0x1 for the log text.
        if ((dirtyFlags & 0xffL) != 0) {
            CheckUpdateModel model = null;
            if (viewModel != null) {
                // A null view model leaves model null, so every LiveData below is null and its
                // value falls back to null, false or 0.
                model = viewModel.getMModel();
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<String> viewModelUpdateLogText = null;
                if (model != null) {
                    viewModelUpdateLogText = model.getUpdateLogText();
                }
                // Registering the current LiveData, or null, under id 0 replaces whatever instance
                // was observed before, so a swapped model stops feeding old values.
                updateLiveDataRegistration(0, viewModelUpdateLogText);
                if (viewModelUpdateLogText != null) {
                    viewModelUpdateLogTextGetValue = viewModelUpdateLogText.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<String> viewModelFindVersionText = null;
                if (model != null) {
                    viewModelFindVersionText = model.getFindVersionText();
                }
                updateLiveDataRegistration(1, viewModelFindVersionText);
                if (viewModelFindVersionText != null) {
                    viewModelFindVersionTextGetValue = viewModelFindVersionText.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData<Boolean> viewModelNeedUpdate = null;
                if (model != null) {
                    viewModelNeedUpdate = model.getNeedUpdate();
                }
                updateLiveDataRegistration(2, viewModelNeedUpdate);
                // safeUnbox turns a null Boolean into false, which leaves the action button
                // disabled.
                viewModelNeedUpdateGetValue = ViewDataBinding.safeUnbox(viewModelNeedUpdate != null ? viewModelNeedUpdate.getValue() : null);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData<String> viewModelActionBtnText = null;
                if (model != null) {
                    viewModelActionBtnText = model.getActionBtnText();
                }
                updateLiveDataRegistration(3, viewModelActionBtnText);
                if (viewModelActionBtnText != null) {
                    viewModelActionBtnTextGetValue = viewModelActionBtnText.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData<String> viewModelDeviceIcon = null;
                if (model != null) {
                    viewModelDeviceIcon = model.getDeviceIcon();
                }
                updateLiveDataRegistration(4, viewModelDeviceIcon);
                if (viewModelDeviceIcon != null) {
                    viewModelDeviceIconGetValue = viewModelDeviceIcon.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData<Integer> viewModelUpdateProgress = null;
                if (model != null) {
                    viewModelUpdateProgress = model.getUpdateProgress();
                }
                updateLiveDataRegistration(5, viewModelUpdateProgress);
                // A null progress unboxes to 0, which counts as non-negative: the progress layout
                // is shown and the button hidden. With -1 the button is shown and the layout
                // hidden.
                int updateProgress = ViewDataBinding.safeUnbox(viewModelUpdateProgress != null ? viewModelUpdateProgress.getValue() : null);
                boolean updateProgressNegative = updateProgress < 0;
                boolean updateProgressNonNegative = updateProgress >= 0;
                if ((dirtyFlags & 0xe0L) != 0) {
                    dirtyFlags |= updateProgressNegative ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0xe0L) != 0) {
                    dirtyFlags |= updateProgressNonNegative ? 0x800L : 0x400L;
                }
                // the action button shows while the progress is negative, the progress layout otherwise
                actionButtonVisibility = updateProgressNegative ? View.VISIBLE : View.GONE;
                progressLayoutVisibility = updateProgressNonNegative ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // View writes reuse the same masks as the reads above, so a view is touched only when
            // its value was just recomputed; a log text change (0x1) updates mboundView3 alone.
            this.actionButton.setEnabled(viewModelNeedUpdateGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, viewModelActionBtnTextGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // Both visibilities are written together, and since the two conditions are
            // complementary, exactly one of the button and the progress layout is visible after
            // any progress change.
            this.actionButton.setVisibility(actionButtonVisibility);
            this.mboundView6.getRoot().setVisibility(progressLayoutVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            ImageViewBindingAdapters.setIcon(this.mboundView1, viewModelDeviceIconGetValue, null, null, null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelFindVersionTextGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelUpdateLogTextGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The mask 0xc0 means the progress layout receives the view model only on
            // invalidateAll or setViewModel.
            this.mboundView6.setViewModel(viewModel);
        }
        // Runs the included binding after its view model has been set, so it binds with the
        // current one in the same pass.
        executeBindingsOn(mboundView6);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): updateLogText
        flag 1 (0x2L): findVersionText
        flag 2 (0x4L): needUpdate
        flag 3 (0x8L): actionBtnText
        flag 4 (0x10L): deviceIcon
        flag 5 (0x20L): updateProgress
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
