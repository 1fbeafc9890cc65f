/*
 * Binds an ear-canal detection screen to an EarCanalDetectionModel. It keeps the model in
 * mEarCanalModel, watches ten LiveData values reached through it, and pushes their values into
 * buttons, icons and result texts. Replacing the model, a LiveData change or invalidateAll each
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those
 * bits, re-reads only the expressions whose masks overlap them, re-registers the LiveData it read,
 * and writes the results to the views. Every access to mDirtyFlags happens under
 * synchronized(this), so a change that lands during a pass sets fresh bits for the next pass
 * instead of being lost.
 */
package com.mi.earphone.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

import com.xiaomi.fitness.ui.BR;

public class DeviceSettingsFragmentEarCanalDetectionBindingImpl extends DeviceSettingsFragmentEarCanalDetectionBinding  {

    /**
     * Null because this layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expressions to slots 10–12 of the bindings
     * array. Slot 0 is the root and slots 1–9 are the views that receive bound values.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fit_detection_title, 10);
        sViewsWithIds.put(R.id.wear_guide_iv, 11);
        sViewsWithIds.put(R.id.noise_reduction_result, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Walks the inflated tree into a 13-slot array: the root, nine bound views and three id-only
     * views. The other constructor then unpacks that array.
     */
    public DeviceSettingsFragmentEarCanalDetectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The 10 passed up is the number of LiveData observer slots, ids 0–9, which
     * updateLiveDataRegistration and onFieldChange share. Each slot is cast to a fixed view type,
     * so a layout whose view at that index has another type fails here with a ClassCastException.
     */
    public DeviceSettingsFragmentEarCanalDetectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            );
        // The tags on bound views only let mapBindings locate them, so each one is reset to null
        // before the root takes the binding's own tag.
        this.actionButton.setTag(null);
        this.deviceIcon.setTag(null);
        this.deviceLottieIcon.setTag(null);
        this.finishButton.setTag(null);
        this.fitDetectionDescription.setTag(null);
        this.leftFitIcon.setTag(null);
        this.leftResultText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightFitIcon.setTag(null);
        this.rightResultText.setTag(null);
        // Tagging the root lets the binding be found again from its root view. invalidateAll then
        // schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The code assigns 0x800 rather than ORing it, because 0x800 is part of every mask tested in
     * executeBindings (0xc01, 0xd60, 0xc16, 0xc08, 0xc00, 0xc80, 0xe00 and their inner masks).
     * That one bit therefore forces every expression to be re-read and every view to be written.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set. This layout has no child bindings whose
     * pending work would also need checking.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.earCanalModel. For any other id it returns false and leaves the binding
     * unchanged, so the caller can see that the variable is not part of this layout. A value of
     * the wrong class throws a ClassCastException in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.earCanalModel == variableId) {
            setEarCanalModel((com.mi.earphone.settings.ui.earcanaldetect.EarCanalDetectionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x400 is in every mask, so a new model makes the next pass read every LiveData from it
     * and move each observer slot over. With a null model every LiveData stays null, each slot's
     * registration is cleared, and the views receive the unboxed defaults. The finish button
     * shows, because 0 is VISIBLE. The animation turns INVISIBLE and the action button is enabled,
     * because isDetecting counts as false. Both result texts are GONE.
     */
    @Override
    public void setEarCanalModel(@Nullable com.mi.earphone.settings.ui.earcanaldetect.EarCanalDetectionModel Model) {
        this.mEarCanalModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.earCanalModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration in executeBindings, and
     * slot n maps to dirty bit 1<<n. A true return tells the base class to schedule a rebind. Ids
     * outside 0–9 return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEarCanalModelDetectionFinishBtnVisible((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeEarCanalModelLeftFitnessModelTextColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeEarCanalModelLeftFitnessModelIconRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeEarCanalModelActionBtnText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeEarCanalModelLeftFitnessModelFitnessText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeEarCanalModelRightFitnessModelFitnessText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeEarCanalModelRightFitnessModelTextColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeEarCanalModelIsDetecting((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeEarCanalModelRightFitnessModelIconRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeEarCanalModelDetectionResultText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers marks its bit only when fieldId is BR._all, which is the id reported
     * for a LiveData value change. Any other id returns false and triggers no rebind.
     */
    public final boolean onChangeEarCanalModelDetectionFinishBtnVisible(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelDetectionFinishBtnVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEarCanalModelLeftFitnessModelTextColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelLeftFitnessModelTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEarCanalModelLeftFitnessModelIconRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelLeftFitnessModelIconRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEarCanalModelActionBtnText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelActionBtnText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEarCanalModelLeftFitnessModelFitnessText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelLeftFitnessModelFitnessText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEarCanalModelRightFitnessModelFitnessText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelRightFitnessModelFitnessText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEarCanalModelRightFitnessModelTextColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelRightFitnessModelTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEarCanalModelIsDetecting(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsDetecting, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEarCanalModelRightFitnessModelIconRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelRightFitnessModelIconRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEarCanalModelDetectionResultText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelDetectionResultText, int fieldId) {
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
        // The flags are copied and zeroed under the lock before any reads happen. A LiveData
        // change during this pass therefore sets new bits and causes another pass instead of being
        // wiped out at the end.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass works against one model even if
        // setEarCanalModel runs meanwhile.
        com.mi.earphone.settings.ui.earcanaldetect.EarCanalDetectionModel earCanalModel = mEarCanalModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> earCanalModelDetectionFinishBtnVisible = null;
        java.lang.Integer earCanalModelDetectionFinishBtnVisible1 = null;
        int androidxDatabindingViewDataBindingSafeUnboxEarCanalModelDetectionFinishBtnVisibleInt0 = 0;
        com.mi.earphone.settings.ui.earcanaldetect.EarCanalDetectionModel.EarCanalFitnessModel earCanalModelRightFitnessModel = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> earCanalModelRightFitnessModelFitnessText = null;
        java.lang.String earCanalModelRightFitnessModelFitnessText1 = null;
        boolean earCanalModelRightFitnessModelFitnessTextEmpty = false;
        int earCanalModelRightFitnessModelFitnessTextEmpty1GONEGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> earCanalModelRightFitnessModelTextColor = null;
        java.lang.Integer earCanalModelRightFitnessModelTextColor1 = null;
        int androidxDatabindingViewDataBindingSafeUnboxEarCanalModelRightFitnessModelTextColorGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> earCanalModelRightFitnessModelIconRes = null;
        java.lang.Integer earCanalModelRightFitnessModelIconRes1 = null;
        int androidxDatabindingViewDataBindingSafeUnboxEarCanalModelRightFitnessModelIconResGetValue = 0;
        com.mi.earphone.settings.ui.earcanaldetect.EarCanalDetectionModel.EarCanalFitnessModel earCanalModelLeftFitnessModel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> earCanalModelLeftFitnessModelTextColor = null;
        java.lang.Integer earCanalModelLeftFitnessModelTextColor1 = null;
        int androidxDatabindingViewDataBindingSafeUnboxEarCanalModelLeftFitnessModelTextColorGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> earCanalModelLeftFitnessModelIconRes = null;
        java.lang.Integer earCanalModelLeftFitnessModelIconRes1 = null;
        int androidxDatabindingViewDataBindingSafeUnboxEarCanalModelLeftFitnessModelIconResGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> earCanalModelLeftFitnessModelFitnessText = null;
        java.lang.String earCanalModelLeftFitnessModelFitnessText1 = null;
        boolean earCanalModelLeftFitnessModelFitnessTextEmpty = false;
        int earCanalModelLeftFitnessModelFitnessTextEmpty1GONEGONE0 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> earCanalModelActionBtnText = null;
        java.lang.String earCanalModelActionBtnTextGetValue = null;
        java.lang.String earCanalModelIconUrl = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> earCanalModelIsDetecting = null;
        java.lang.Boolean earCanalModelIsDetectingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxEarCanalModelIsDetectingGetValue = false;
        int earCanalModelIsDetectingVISIBLEVISIBE4 = 0;
        boolean earCanalModelIsDetectingSafeUnboxEarCanalModelIsDetectingGetValue1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> earCanalModelDetectionResultText1 = null;
        java.lang.String earCanalModelDetectionResultText = null;

        // 0xfff covers all twelve tracked bits. When none is set the locals keep their defaults,
        // and the write blocks below, which test the same bits, write nothing.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc01 combines invalidate, model and slot 0. For example, if only slot 0 changes,
            // dirtyFlags is 0x1: 0x1 & 0xc01 is non-zero, so this block runs, while 0x1 & 0xd60 is
            // 0, so the right-side reads are skipped.
            if ((dirtyFlags & 0xc01L) != 0) {
                    if (earCanalModel != null) {
                        // read earCanalModel.detectionFinishBtnVisible
                        earCanalModelDetectionFinishBtnVisible = earCanalModel.getDetectionFinishBtnVisible();
                    }
                    // Registration runs even when the LiveData is null. That way slot 0 stops
                    // observing the previous model's LiveData once the model is gone or replaced.
                    updateLiveDataRegistration(0, earCanalModelDetectionFinishBtnVisible);


                    // The value then goes through safeUnbox, where null becomes 0, which equals
                    // View.VISIBLE. A LiveData that holds no value therefore shows the finish
                    // button. Any other int is used directly as the visibility.
                    if (earCanalModelDetectionFinishBtnVisible != null) {
                        // read earCanalModel.detectionFinishBtnVisible.getValue()
                        earCanalModelDetectionFinishBtnVisible1 = earCanalModelDetectionFinishBtnVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(earCanalModel.detectionFinishBtnVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxEarCanalModelDetectionFinishBtnVisibleInt0 = androidx.databinding.ViewDataBinding.safeUnbox(earCanalModelDetectionFinishBtnVisible1);
            }
            // 0xd60 joins the three right-side bits (0x20 text, 0x40 color, 0x100 icon) with
            // 0xc00, so rightFitnessModel is fetched whenever any of them needs it. Each inner
            // block then narrows to its own bit. rightFitnessModel itself is a plain getter that
            // is not observed, so a different right model is only picked up after the model is
            // replaced or invalidated.
            if ((dirtyFlags & 0xd60L) != 0) {

                    // read earCanalModel.rightFitnessModel
                    earCanalModelRightFitnessModel = earCanalModel != null ? earCanalModel.getRightFitnessModel() : null;


                // TextUtils.isEmpty is true for both null and "", so a missing or empty right
                // result hides the text with GONE, which frees its layout space. Any non-empty
                // string makes it VISIBLE.
                if ((dirtyFlags & 0xc20L) != 0) {

                        if (earCanalModelRightFitnessModel != null) {
                            // read earCanalModel.rightFitnessModel.fitnessText
                            earCanalModelRightFitnessModelFitnessText = earCanalModelRightFitnessModel.getFitnessText();
                        }
                        updateLiveDataRegistration(5, earCanalModelRightFitnessModelFitnessText);


                        if (earCanalModelRightFitnessModelFitnessText != null) {
                            // read earCanalModel.rightFitnessModel.fitnessText.getValue()
                            earCanalModelRightFitnessModelFitnessText1 = earCanalModelRightFitnessModelFitnessText.getValue();
                        }


                        // read android.text.TextUtils.isEmpty(earCanalModel.rightFitnessModel.fitnessText.getValue())
                        earCanalModelRightFitnessModelFitnessTextEmpty = android.text.TextUtils.isEmpty(earCanalModelRightFitnessModelFitnessText1);
                    if((dirtyFlags & 0xc20L) != 0) {
                        if(earCanalModelRightFitnessModelFitnessTextEmpty) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // read android.text.TextUtils.isEmpty(earCanalModel.rightFitnessModel.fitnessText.getValue()) ? View.GONE : View.VISIBLE
                        earCanalModelRightFitnessModelFitnessTextEmpty1GONEGONE = ((earCanalModelRightFitnessModelFitnessTextEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }

                // A null color unboxes to 0, which setTextColor treats as the ARGB value
                // 0x00000000, fully transparent.
                if ((dirtyFlags & 0xc40L) != 0) {

                        if (earCanalModelRightFitnessModel != null) {
                            // read earCanalModel.rightFitnessModel.textColor
                            earCanalModelRightFitnessModelTextColor = earCanalModelRightFitnessModel.getTextColor();
                        }
                        updateLiveDataRegistration(6, earCanalModelRightFitnessModelTextColor);


                        if (earCanalModelRightFitnessModelTextColor != null) {
                            // read earCanalModel.rightFitnessModel.textColor.getValue()
                            earCanalModelRightFitnessModelTextColor1 = earCanalModelRightFitnessModelTextColor.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(earCanalModel.rightFitnessModel.textColor.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxEarCanalModelRightFitnessModelTextColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(earCanalModelRightFitnessModelTextColor1);
                }

                // A null icon resource unboxes to 0 before it reaches the int overload of setIcon.
                if ((dirtyFlags & 0xd00L) != 0) {

                        if (earCanalModelRightFitnessModel != null) {
                            // read earCanalModel.rightFitnessModel.iconRes
                            earCanalModelRightFitnessModelIconRes = earCanalModelRightFitnessModel.getIconRes();
                        }
                        updateLiveDataRegistration(8, earCanalModelRightFitnessModelIconRes);


                        if (earCanalModelRightFitnessModelIconRes != null) {
                            // read earCanalModel.rightFitnessModel.iconRes.getValue()
                            earCanalModelRightFitnessModelIconRes1 = earCanalModelRightFitnessModelIconRes.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(earCanalModel.rightFitnessModel.iconRes.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxEarCanalModelRightFitnessModelIconResGetValue = androidx.databinding.ViewDataBinding.safeUnbox(earCanalModelRightFitnessModelIconRes1);
                }
            }
            // 0xc16 is the left-side counterpart of 0xd60: 0x800, 0x400, 0x10 text, 0x4 icon and
            // 0x2 color. leftFitnessModel is likewise fetched without being observed.
            if ((dirtyFlags & 0xc16L) != 0) {

                    // read earCanalModel.leftFitnessModel
                    earCanalModelLeftFitnessModel = earCanalModel != null ? earCanalModel.getLeftFitnessModel() : null;


                if ((dirtyFlags & 0xc02L) != 0) {

                        if (earCanalModelLeftFitnessModel != null) {
                            // read earCanalModel.leftFitnessModel.textColor
                            earCanalModelLeftFitnessModelTextColor = earCanalModelLeftFitnessModel.getTextColor();
                        }
                        updateLiveDataRegistration(1, earCanalModelLeftFitnessModelTextColor);


                        if (earCanalModelLeftFitnessModelTextColor != null) {
                            // read earCanalModel.leftFitnessModel.textColor.getValue()
                            earCanalModelLeftFitnessModelTextColor1 = earCanalModelLeftFitnessModelTextColor.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(earCanalModel.leftFitnessModel.textColor.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxEarCanalModelLeftFitnessModelTextColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(earCanalModelLeftFitnessModelTextColor1);
                }

                if ((dirtyFlags & 0xc04L) != 0) {

                        if (earCanalModelLeftFitnessModel != null) {
                            // read earCanalModel.leftFitnessModel.iconRes
                            earCanalModelLeftFitnessModelIconRes = earCanalModelLeftFitnessModel.getIconRes();
                        }
                        updateLiveDataRegistration(2, earCanalModelLeftFitnessModelIconRes);


                        if (earCanalModelLeftFitnessModelIconRes != null) {
                            // read earCanalModel.leftFitnessModel.iconRes.getValue()
                            earCanalModelLeftFitnessModelIconRes1 = earCanalModelLeftFitnessModelIconRes.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(earCanalModel.leftFitnessModel.iconRes.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxEarCanalModelLeftFitnessModelIconResGetValue = androidx.databinding.ViewDataBinding.safeUnbox(earCanalModelLeftFitnessModelIconRes1);
                }

                // The same empty check as the right side applies: a null or "" left result gives
                // GONE, and anything else gives VISIBLE.
                if ((dirtyFlags & 0xc10L) != 0) {

                        if (earCanalModelLeftFitnessModel != null) {
                            // read earCanalModel.leftFitnessModel.fitnessText
                            earCanalModelLeftFitnessModelFitnessText = earCanalModelLeftFitnessModel.getFitnessText();
                        }
                        updateLiveDataRegistration(4, earCanalModelLeftFitnessModelFitnessText);


                        if (earCanalModelLeftFitnessModelFitnessText != null) {
                            // read earCanalModel.leftFitnessModel.fitnessText.getValue()
                            earCanalModelLeftFitnessModelFitnessText1 = earCanalModelLeftFitnessModelFitnessText.getValue();
                        }


                        // read android.text.TextUtils.isEmpty(earCanalModel.leftFitnessModel.fitnessText.getValue())
                        earCanalModelLeftFitnessModelFitnessTextEmpty = android.text.TextUtils.isEmpty(earCanalModelLeftFitnessModelFitnessText1);
                    if((dirtyFlags & 0xc10L) != 0) {
                        if(earCanalModelLeftFitnessModelFitnessTextEmpty) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                        // read android.text.TextUtils.isEmpty(earCanalModel.leftFitnessModel.fitnessText.getValue()) ? View.GONE : View.VISIBLE
                        earCanalModelLeftFitnessModelFitnessTextEmpty1GONEGONE0 = ((earCanalModelLeftFitnessModelFitnessTextEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            // The action text is passed on as-is, with no empty check and no visibility change,
            // unlike the two result texts.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (earCanalModel != null) {
                        // read earCanalModel.actionBtnText
                        earCanalModelActionBtnText = earCanalModel.getActionBtnText();
                    }
                    updateLiveDataRegistration(3, earCanalModelActionBtnText);


                    if (earCanalModelActionBtnText != null) {
                        // read earCanalModel.actionBtnText.getValue()
                        earCanalModelActionBtnTextGetValue = earCanalModelActionBtnText.getValue();
                    }
            }
            // iconUrl comes from a plain getter and is not registered, so 0xc00 holds no LiveData
            // bit. The device icon refreshes only when the model is replaced or invalidateAll
            // runs.
            if ((dirtyFlags & 0xc00L) != 0) {

                    if (earCanalModel != null) {
                        // read earCanalModel.iconUrl
                        earCanalModelIconUrl = earCanalModel.getIconUrl();
                    }
            }
            // One Boolean drives two outputs, with null treated as false. true shows the animation
            // and disables the action button. false shows the button and sets the animation
            // INVISIBLE rather than GONE, so the animation keeps its layout space.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (earCanalModel != null) {
                        // read earCanalModel.isDetecting
                        earCanalModelIsDetecting = earCanalModel.isDetecting();
                    }
                    updateLiveDataRegistration(7, earCanalModelIsDetecting);


                    if (earCanalModelIsDetecting != null) {
                        // read earCanalModel.isDetecting.getValue()
                        earCanalModelIsDetectingGetValue = earCanalModelIsDetecting.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(earCanalModel.isDetecting.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxEarCanalModelIsDetectingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(earCanalModelIsDetectingGetValue);
                if((dirtyFlags & 0xc80L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxEarCanalModelIsDetectingGetValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(earCanalModel.isDetecting.getValue()) ? View.VISIBLE : View.INVISIBLE
                    earCanalModelIsDetectingVISIBLEVISIBE4 = ((androidxDatabindingViewDataBindingSafeUnboxEarCanalModelIsDetectingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(earCanalModel.isDetecting.getValue())
                    earCanalModelIsDetectingSafeUnboxEarCanalModelIsDetectingGetValue1 = !androidxDatabindingViewDataBindingSafeUnboxEarCanalModelIsDetectingGetValue;
            }
            // 0xe00 is the detection-result bit 0x200 plus 0xc00. Its value feeds
            // fitDetectionDescription.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (earCanalModel != null) {
                        // read earCanalModel.detectionResultText
                        earCanalModelDetectionResultText1 = earCanalModel.getDetectionResultText();
                    }
                    updateLiveDataRegistration(9, earCanalModelDetectionResultText1);


                    if (earCanalModelDetectionResultText1 != null) {
                        // read earCanalModel.detectionResultText.getValue()
                        earCanalModelDetectionResultText = earCanalModelDetectionResultText1.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc80L) != 0) {

            // actionButton is written from two separate masks: its enabled state under 0xc80 and
            // its text under 0xc08. A change to isDetecting therefore never rewrites the button
            // text.
            this.actionButton.setEnabled(earCanalModelIsDetectingSafeUnboxEarCanalModelIsDetectingGetValue1);
            this.deviceLottieIcon.setVisibility(earCanalModelIsDetectingVISIBLEVISIBE4);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, earCanalModelActionBtnTextGetValue);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            com.xiaomi.fitness.baseui.adapter.ImageViewBindingAdapters.setIcon(this.deviceIcon, earCanalModelIconUrl, null, null, null);
        }
        // Only this block touches finishButton, using the int computed from 0xc01.
        if ((dirtyFlags & 0xc01L) != 0) {

            this.finishButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxEarCanalModelDetectionFinishBtnVisibleInt0);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fitDetectionDescription, earCanalModelDetectionResultText);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            com.xiaomi.fitness.baseui.adapter.ImageViewBindingAdapters.setIcon(this.leftFitIcon, androidxDatabindingViewDataBindingSafeUnboxEarCanalModelLeftFitnessModelIconResGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // leftResultText takes its text and visibility under 0xc10 but its color under 0xc02.
            // A color-only change skips the text write, and the reverse holds as well.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftResultText, earCanalModelLeftFitnessModelFitnessText1);
            this.leftResultText.setVisibility(earCanalModelLeftFitnessModelFitnessTextEmpty1GONEGONE0);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            this.leftResultText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxEarCanalModelLeftFitnessModelTextColorGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            com.xiaomi.fitness.baseui.adapter.ImageViewBindingAdapters.setIcon(this.rightFitIcon, androidxDatabindingViewDataBindingSafeUnboxEarCanalModelRightFitnessModelIconResGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            // The right result text follows the same split as the left: text and visibility under
            // 0xc20, and color under 0xc40.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightResultText, earCanalModelRightFitnessModelFitnessText1);
            this.rightResultText.setVisibility(earCanalModelRightFitnessModelFitnessTextEmpty1GONEGONE);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            this.rightResultText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxEarCanalModelRightFitnessModelTextColorGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): earCanalModel.detectionFinishBtnVisible
        flag 1 (0x2L): earCanalModel.leftFitnessModel.textColor
        flag 2 (0x4L): earCanalModel.leftFitnessModel.iconRes
        flag 3 (0x8L): earCanalModel.actionBtnText
        flag 4 (0x10L): earCanalModel.leftFitnessModel.fitnessText
        flag 5 (0x20L): earCanalModel.rightFitnessModel.fitnessText
        flag 6 (0x40L): earCanalModel.rightFitnessModel.textColor
        flag 7 (0x80L): earCanalModel.isDetecting
        flag 8 (0x100L): earCanalModel.rightFitnessModel.iconRes
        flag 9 (0x200L): earCanalModel.detectionResultText
        flag 10 (0x400L): earCanalModel
        flag 11 (0x800L): null
        flag 12 (0x1000L): android.text.TextUtils.isEmpty(earCanalModel.rightFitnessModel.fitnessText.getValue())?View.GONE:View.VISIBLE
        flag 13 (0x2000L): android.text.TextUtils.isEmpty(earCanalModel.rightFitnessModel.fitnessText.getValue())?View.GONE:View.VISIBLE
        flag 14 (0x4000L): android.text.TextUtils.isEmpty(earCanalModel.leftFitnessModel.fitnessText.getValue())?View.GONE:View.VISIBLE
        flag 15 (0x8000L): android.text.TextUtils.isEmpty(earCanalModel.leftFitnessModel.fitnessText.getValue())?View.GONE:View.VISIBLE
        flag 16 (0x10000L): androidx.databinding.ViewDataBinding.safeUnbox(earCanalModel.isDetecting.getValue())?View.VISIBLE:View.INVISIBLE
        flag 17 (0x20000L): androidx.databinding.ViewDataBinding.safeUnbox(earCanalModel.isDetecting.getValue())?View.VISIBLE:View.INVISIBLE
    flag mapping end*/
}
