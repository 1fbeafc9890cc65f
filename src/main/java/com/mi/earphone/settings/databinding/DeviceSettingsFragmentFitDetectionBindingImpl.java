/*
 * Concrete fit detection binding that observes the model's LiveData values and copies them into
 * the views. Each observed LiveData, the model variable and a full invalidation own one bit of
 * mDirtyFlags. Bits 0x1 to 0x200 match local field ids 0 to 9, 0x400 is the model and 0x800 is
 * invalidateAll. setModel, onFieldChange and invalidateAll set bits and request a rebind.
 * executeBindings later takes and clears the bits under the object's lock. It re-reads only the
 * model paths whose bits are set, re-registers observers on the LiveData it reads, and writes only
 * the views those bits cover.
 */
package com.mi.earphone.settings.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

import com.xiaomi.fitness.ui.BR;

public class DeviceSettingsFragmentFitDetectionBindingImpl extends DeviceSettingsFragmentFitDetectionBinding  {

    /**
     * No included layouts, so mapBindings has nothing to expand.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array. The title lands in slot 10. It has no
        // bound expression: executeBindings never writes to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fit_detection_title, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * TextView in slot 4 for the left text. Its text, visibility and color come from the left
     * EarphoneFitnessModel.
     */
    @NonNull
    public final android.widget.TextView mboundView4;
    /**
     * TextView in slot 6, the right-side counterpart of mboundView4.
     */
    @NonNull
    public final android.widget.TextView mboundView6;

    /**
     * Bit set of pending changes, guarded by synchronized(this). It starts at -1, every bit set,
     * but the constructor's invalidateAll replaces that with 0x800 right away.
     */
    public long mDirtyFlags = -1L;
    public DeviceSettingsFragmentFitDetectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the number of view slots, 0 to 10, that mapBindings fills from the inflated tree
        // before the three-argument constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public DeviceSettingsFragmentFitDetectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the local field count: one observer slot per LiveData, ids 0 to 9, shared by
        // onFieldChange and updateLiveDataRegistration. The slot indexes here must match the
        // layout. For example, slot 1 is the description text and slot 9 is the action button.
        super(bindingComponent, root, 10
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            );
        // The views now sit in fields, so the tags used to locate them are cleared. The title in
        // slot 10 is left as it was.
        this.actionBtn.setTag(null);
        this.deviceIcon.setTag(null);
        this.deviceLottieIcon.setTag(null);
        this.finishBtn.setTag(null);
        this.fitDetectionDes.setTag(null);
        this.leftFitIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.rightFitIcon.setTag(null);
        // Records this binding on the root view so the root can be traced back to it.
        setRootTag(root);
        // Schedules a first full pass so every view gets a value even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings contains 0x800. This single bit therefore
                // makes the next pass re-read every path and rewrite every bound view. It replaces
                // rather than ORs, because the result is already a superset of any other pending
                // bit.
                mDirtyFlags = 2048L;
        }
        // Only schedules the work. executeBindings runs later, on the next frame or through
        // executePendingBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x800 left by construction, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // model is the only variable this layout declares. Any other id returns false, so callers
        // can tell the value was ignored.
        if (BR.model == variableId) {
            setModel((com.mi.earphone.settings.ui.fitness.FitDetectionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.mi.earphone.settings.ui.fitness.FitDetectionModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Every mask in executeBindings contains 0x400. Swapping the model therefore re-reads
            // all paths and moves each LiveData observer onto the new model's fields.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings, so this
        // switch must stay in step with those ids. An unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onDetectionFinishBtnVisibleChange((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onLeftFitnessTextColorChange((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onLeftFitnessIconResChange((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onActionBtnTextChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onLeftFitnessTextChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onRightFitnessTextChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onRightFitnessTextColorChange((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onDetectingChange((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onRightFitnessIconResChange((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onDetectionResultTextChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its bit only when fieldId is BR._all, the id sent when a LiveData value
     * changes. Returning true tells the base class that a rebind is needed. This one owns bit 0x1,
     * the finish button visibility.
     */
    private boolean onDetectionFinishBtnVisibleChange(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelDetectionFinishBtnVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLeftFitnessTextColorChange(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelLeftFitnessModelTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLeftFitnessIconResChange(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelLeftFitnessModelIconRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onActionBtnTextChange(androidx.lifecycle.MutableLiveData<java.lang.String> ModelActionBtnText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onLeftFitnessTextChange(androidx.lifecycle.MutableLiveData<java.lang.String> ModelLeftFitnessModelFitnessText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onRightFitnessTextChange(androidx.lifecycle.MutableLiveData<java.lang.String> ModelRightFitnessModelFitnessText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onRightFitnessTextColorChange(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelRightFitnessModelTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 feeds two views at once: the action button's enabled state and the animation's
     * visibility.
     */
    private boolean onDetectingChange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsDetecting, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onRightFitnessIconResChange(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelRightFitnessModelIconRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onDetectionResultTextChange(androidx.lifecycle.MutableLiveData<java.lang.String> ModelDetectionResultText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Reading and clearing the bits in one locked step matters. A change that arrives while
        // views are being written sets a fresh bit and gets its own later pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one model even if setModel runs meanwhile. A null
        // model leaves every LiveData null, and every value below keeps its default.
        com.mi.earphone.settings.ui.fitness.FitDetectionModel model = mModel;
        // Defaults apply whenever the model or a LiveData is null: 0 for ints, null for strings
        // and false for booleans.
        int modelDetectionFinishBtnVisibleGetValue = 0;
        int modelLeftFitnessModelTextColorGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> modelLeftFitnessModelTextColor = null;
        int modelLeftFitnessModelIconResGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> modelLeftFitnessModelIconRes = null;
        java.lang.String modelLeftFitnessModelFitnessTextGetValue = null;
        int modelRightFitnessModelTextColorGetValue = 0;
        java.lang.String modelActionBtnTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelDetectionFinishBtnVisible = null;
        androidx.lifecycle.LiveData<java.lang.String> modelLeftFitnessModelFitnessText = null;
        androidx.lifecycle.LiveData<java.lang.String> modelActionBtnText = null;
        androidx.lifecycle.LiveData<java.lang.String> modelRightFitnessModelFitnessText = null;
        com.mi.earphone.settings.ui.fitness.FitDetectionModel.EarphoneFitnessModel modelRightFitnessModel = null;
        int modelLeftFitnessModelFitnessTextEmptyViewGONEViewVISIBLE = 0;
        com.mi.earphone.settings.ui.fitness.FitDetectionModel.EarphoneFitnessModel modelLeftFitnessModel = null;
        java.lang.String modelRightFitnessModelFitnessTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelRightFitnessModelTextColor = null;
        int modelRightFitnessModelIconResGetValue = 0;
        java.lang.String modelDetectionResultTextGetValue = null;
        int modelIsDetectingViewVISIBLEViewINVISIBLE = 0;
        java.lang.String modelIconUrl = null;
        androidx.lifecycle.LiveData<java.lang.String> modelDetectionResultText = null;
        boolean modelIsDetectingGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Integer> modelRightFitnessModelIconRes = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelIsDetecting = null;
        int modelRightFitnessModelFitnessTextEmptyViewGONEViewVISIBLE = 0;
        boolean modelIsDetectingBooleanFalse = false;
        boolean modelRightFitnessModelFlag = false;
        boolean modelLeftFitnessModelFlag = false;

        // 0xfff covers all twelve bits, so a pass with no bit set reads nothing.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc01 is the finish button LiveData (0x1) plus the model (0x400) and full
            // invalidation (0x800).
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (model != null) {
                        // read model.detectionFinishBtnVisible
                        modelDetectionFinishBtnVisible = model.getDetectionFinishBtnVisible();
                    }
                    // Points observer slot 0 at whichever LiveData is current. Passing null drops
                    // the old observer, so a replaced model's LiveData stops triggering rebinds.
                    updateLiveDataRegistration(0, modelDetectionFinishBtnVisible);


                    if (modelDetectionFinishBtnVisible != null) {
                        // read model.detectionFinishBtnVisible.getValue()
                        modelDetectionFinishBtnVisibleGetValue = ViewDataBinding.safeUnbox(modelDetectionFinishBtnVisible.getValue());
                    }
            }
            // 0xd60 joins the three right-side bits (0x20 text, 0x40 color, 0x100 icon) with 0x400
            // and 0x800, so the right model is fetched once for any of them.
            if ((dirtyFlags & 0xd60L) != 0) {


                    if (model != null) {
                        // read model.rightFitnessModel
                        modelRightFitnessModel = model.getRightFitnessModel();
                    }
                if((dirtyFlags & 0xc20L) != 0) {


                        if (modelRightFitnessModel != null) {
                            // read model.rightFitnessModel.fitnessText
                            modelRightFitnessModelFitnessText = modelRightFitnessModel.getFitnessText();
                        }
                        // Slot 5 follows the text LiveData of whichever right model is current. A
                        // null right model unregisters it.
                        updateLiveDataRegistration(5, modelRightFitnessModelFitnessText);


                        if (modelRightFitnessModelFitnessText != null) {
                            // read model.rightFitnessModel.fitnessText.getValue()
                            modelRightFitnessModelFitnessTextGetValue = modelRightFitnessModelFitnessText.getValue();
                        }


                        // read TextUtils.isEmpty(model.rightFitnessModel.fitnessText.getValue())
                        modelRightFitnessModelFlag = TextUtils.isEmpty(modelRightFitnessModelFitnessTextGetValue);
                    // These extra bits exist only in the local copy. mDirtyFlags was already
                    // cleared above.
                    if((dirtyFlags & 0xc20L) != 0) {
                        if(modelRightFitnessModelFlag) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // read TextUtils.isEmpty(model.rightFitnessModel.fitnessText.getValue()) ? View.GONE : View.VISIBLE
                        modelRightFitnessModelFitnessTextEmptyViewGONEViewVISIBLE = ((modelRightFitnessModelFlag) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                if((dirtyFlags & 0xc40L) != 0) {


                        if (modelRightFitnessModel != null) {
                            // read model.rightFitnessModel.textColor
                            modelRightFitnessModelTextColor = modelRightFitnessModel.getTextColor();
                        }
                        updateLiveDataRegistration(6, modelRightFitnessModelTextColor);


                        if (modelRightFitnessModelTextColor != null) {
                            // read model.rightFitnessModel.textColor.getValue()
                            modelRightFitnessModelTextColorGetValue = ViewDataBinding.safeUnbox(modelRightFitnessModelTextColor.getValue());
                        }
                }
                // 0xd00 is the right icon LiveData (0x100) plus the model and full invalidation
                // bits.
                if((dirtyFlags & 0xd00L) != 0) {


                        if (modelRightFitnessModel != null) {
                            // read model.rightFitnessModel.iconRes
                            modelRightFitnessModelIconRes = modelRightFitnessModel.getIconRes();
                        }
                        updateLiveDataRegistration(8, modelRightFitnessModelIconRes);


                        if (modelRightFitnessModelIconRes != null) {
                            // read model.rightFitnessModel.iconRes.getValue()
                            modelRightFitnessModelIconResGetValue = ViewDataBinding.safeUnbox(modelRightFitnessModelIconRes.getValue());
                        }
                }
            }
            // 0xc16 gathers the left-side bits: 0x2 color, 0x4 icon and 0x10 text. Example: if
            // only the left text color changes, the pass sees 0x2. It enters this block and then
            // only the 0xc02 branch, and its single view write is mboundView4.setTextColor.
            if ((dirtyFlags & 0xc16L) != 0) {


                    if (model != null) {
                        // read model.leftFitnessModel
                        modelLeftFitnessModel = model.getLeftFitnessModel();
                    }
                if((dirtyFlags & 0xc02L) != 0) {


                        if (modelLeftFitnessModel != null) {
                            // read model.leftFitnessModel.textColor
                            modelLeftFitnessModelTextColor = modelLeftFitnessModel.getTextColor();
                        }
                        updateLiveDataRegistration(1, modelLeftFitnessModelTextColor);


                        if (modelLeftFitnessModelTextColor != null) {
                            // read model.leftFitnessModel.textColor.getValue()
                            modelLeftFitnessModelTextColorGetValue = ViewDataBinding.safeUnbox(modelLeftFitnessModelTextColor.getValue());
                        }
                }
                if((dirtyFlags & 0xc04L) != 0) {


                        if (modelLeftFitnessModel != null) {
                            // read model.leftFitnessModel.iconRes
                            modelLeftFitnessModelIconRes = modelLeftFitnessModel.getIconRes();
                        }
                        updateLiveDataRegistration(2, modelLeftFitnessModelIconRes);


                        if (modelLeftFitnessModelIconRes != null) {
                            // read model.leftFitnessModel.iconRes.getValue()
                            modelLeftFitnessModelIconResGetValue = ViewDataBinding.safeUnbox(modelLeftFitnessModelIconRes.getValue());
                        }
                }
                if((dirtyFlags & 0xc10L) != 0) {


                        if (modelLeftFitnessModel != null) {
                            // read model.leftFitnessModel.fitnessText
                            modelLeftFitnessModelFitnessText = modelLeftFitnessModel.getFitnessText();
                        }
                        // Slot 4 tracks the left text. Its empty check below mirrors the right
                        // side, so empty or null text hides mboundView4.
                        updateLiveDataRegistration(4, modelLeftFitnessModelFitnessText);


                        if (modelLeftFitnessModelFitnessText != null) {
                            // read model.leftFitnessModel.fitnessText.getValue()
                            modelLeftFitnessModelFitnessTextGetValue = modelLeftFitnessModelFitnessText.getValue();
                        }


                        // read TextUtils.isEmpty(model.leftFitnessModel.fitnessText.getValue())
                        modelLeftFitnessModelFlag = TextUtils.isEmpty(modelLeftFitnessModelFitnessTextGetValue);
                    if((dirtyFlags & 0xc10L) != 0) {
                        if(modelLeftFitnessModelFlag) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                        // read TextUtils.isEmpty(model.leftFitnessModel.fitnessText.getValue()) ? View.GONE : View.VISIBLE
                        modelLeftFitnessModelFitnessTextEmptyViewGONEViewVISIBLE = ((modelLeftFitnessModelFlag) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            // 0xc08 is the action button text LiveData (0x8) plus the model and full invalidation
            // bits.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (model != null) {
                        // read model.actionBtnText
                        modelActionBtnText = model.getActionBtnText();
                    }
                    updateLiveDataRegistration(3, modelActionBtnText);


                    if (modelActionBtnText != null) {
                        // read model.actionBtnText.getValue()
                        modelActionBtnTextGetValue = modelActionBtnText.getValue();
                    }
            }
            // The icon URL is a plain value, not LiveData, so nothing observes it. It refreshes
            // only when the model is set or everything is invalidated.
            if ((dirtyFlags & 0xc00L) != 0) {

                    if (model != null) {
                        // read model.iconUrl
                        modelIconUrl = model.getIconUrl();
                    }
            }
            // One LiveData drives two views. When detecting is true, the action button is disabled
            // and the animation is visible. When it is false or null, the button is enabled and
            // the animation is INVISIBLE, which keeps its space in the layout.
            if ((dirtyFlags & 0xc80L) != 0) {


                    if (model != null) {
                        // read model.isDetecting
                        modelIsDetecting = model.isDetecting();
                    }
                    updateLiveDataRegistration(7, modelIsDetecting);


                    if (modelIsDetecting != null) {
                        // read model.isDetecting.getValue()
                        modelIsDetectingGetValue = ViewDataBinding.safeUnbox(modelIsDetecting.getValue());
                    }
                if((dirtyFlags & 0xc80L) != 0) {
                    if(modelIsDetectingGetValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read model.isDetecting.getValue() ? View.VISIBLE : View.INVISIBLE
                    modelIsDetectingViewVISIBLEViewINVISIBLE = ((modelIsDetectingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));


                    // read !model.isDetecting.getValue()
                    modelIsDetectingBooleanFalse = ViewDataBinding.safeUnbox(!modelIsDetectingGetValue);
            }
            // 0xe00 is the result text LiveData (0x200) plus the model and full invalidation bits.
            if ((dirtyFlags & 0xe00L) != 0) {


                    if (model != null) {
                        // read model.detectionResultText
                        modelDetectionResultText = model.getDetectionResultText();
                    }
                    updateLiveDataRegistration(9, modelDetectionResultText);


                    if (modelDetectionResultText != null) {
                        // read model.detectionResultText.getValue()
                        modelDetectionResultTextGetValue = modelDetectionResultText.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc80L) != 0) {
            // The view writes reuse the masks of the reads above. A view is touched only when a
            // value it depends on was re-read in this pass, so the locals it uses are never stale
            // defaults.
            this.actionBtn.setEnabled(modelIsDetectingBooleanFalse);
            this.deviceLottieIcon.setVisibility(modelIsDetectingViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionBtn, modelActionBtnTextGetValue);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // Only the URL comes from the model. The remaining adapter arguments are passed as
            // null.
            com.xiaomi.fitness.baseui.adapter.ImageViewBindingAdapters.setIcon(this.deviceIcon, modelIconUrl, null, null, null);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // The LiveData holds a visibility constant that is applied as is.
            this.finishBtn.setVisibility(modelDetectionFinishBtnVisibleGetValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fitDetectionDes, modelDetectionResultTextGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            // Here setIcon gets a resource id rather than a URL. An unset value arrives as 0.
            com.xiaomi.fitness.baseui.adapter.ImageViewBindingAdapters.setIcon(this.leftFitIcon, modelLeftFitnessModelIconResGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // Text and visibility change together, so an empty left text hides its view with GONE
            // instead of leaving a blank gap.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelLeftFitnessModelFitnessTextGetValue);
            this.mboundView4.setVisibility(modelLeftFitnessModelFitnessTextEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // Color has its own bit, so a color change does not reset the text or visibility.
            this.mboundView4.setTextColor(modelLeftFitnessModelTextColorGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelRightFitnessModelFitnessTextGetValue);
            this.mboundView6.setVisibility(modelRightFitnessModelFitnessTextEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            this.mboundView6.setTextColor(modelRightFitnessModelTextColorGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // Right icon resource id, 0 when the model, the right model or its value is missing.
            com.xiaomi.fitness.baseui.adapter.ImageViewBindingAdapters.setIcon(this.rightFitIcon, modelRightFitnessModelIconResGetValue);
        }
    }
}
