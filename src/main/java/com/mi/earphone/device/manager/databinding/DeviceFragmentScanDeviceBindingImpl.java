/*
 * Keeps the scan-device screen's views in step with a ScanDeviceViewModel. setViewModel and ten
 * observed sources each set one bit in mDirtyFlags: nine LiveData values on the view model's
 * model, plus the items ObservableList. executeBindings later reads those bits, re-reads only the
 * affected values and writes them into the views. Bits 0x1 to 0x200 belong to observed slots 0 to
 * 9 in onFieldChange order, 0x400 to the view model itself and 0x800 to invalidateAll. Every
 * update mask contains 0xc00, so a new view model or a full invalidation refreshes every view. The
 * flags are read and changed only under the object's lock, and executeBindings takes and clears
 * them in one locked step before writing any view.
 */
package com.mi.earphone.device.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mi.earphone.device.manager.DataBindingVariables;
import com.mi.earphone.device.manager.R;
import com.mi.earphone.device.manager.ui.add.DeviceItemCardAdapter;
import com.mi.earphone.device.manager.ui.scan.ScanModel;

public class DeviceFragmentScanDeviceBindingImpl extends DeviceFragmentScanDeviceBinding {

    /**
     * Both tables are null, so mapBindings fills the view array only from the tagged views of the
     * layout, with no included layouts.
     */
    @Nullable
    public static final IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView scanFailedText;
    @NonNull
    public final android.widget.TextView descText;

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x800
     * before the first bind; zero means nothing is pending.
     */
    public long mDirtyFlags = -1L;

    public DeviceFragmentScanDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns an array of 10 slots, indexed by the binding
        // tag each view carries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludedLayouts, sViewsWithIds));
    }
    public DeviceFragmentScanDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 10 is the count of observable registrations, slots 0 to 9 handled in onFieldChange.
        // The casts fix which array slot each parent field receives, so renumbering views in the
        // layout must be matched here.
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing each tag removes the markers used while mapping, leaving the view tags free for
        // other code.
        this.deviceConnectLayout.setTag(null);
        this.deviceIcon.setTag(null);
        this.deviceScanningAnimation.setTag(null);
        this.deviceNameText.setTag(null);
        this.deviceScanRecyclerView.setTag(null);
        this.deviceHelpText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scanFailedText = (android.widget.TextView) bindings[2];
        this.scanFailedText.setTag(null);
        this.descText = (android.widget.TextView) bindings[6];
        this.descText.setTag(null);
        this.scanAgainText.setTag(null);
        // setRootTag lets the static bind lookups find this binding from its root view;
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops other pending bits, which is harmless because
                // every mask tested in executeBindings includes 0x800.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1 value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only VIEW_MODEL is accepted, and any other id returns false. The object is cast without
        // a check, so a value of the wrong type under VIEW_MODEL throws ClassCastException.
        boolean variableSet = true;
        if (DataBindingVariables.VIEW_MODEL == variableId) {
            setViewModel((com.mi.earphone.device.manager.ui.scan.ScanDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mi.earphone.device.manager.ui.scan.ScanDeviceViewModel viewModel) {
        // The field is written before the bit is set. A null view model is allowed and gives the
        // defaults: null texts, scanning animation, list, failed text and connect layout GONE,
        // help and scan-again text VISIBLE, scan-again enabled and white.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(DataBindingVariables.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration or
        // updateLiveDataRegistration in executeBindings, so each case must keep the number of its
        // registration; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelModelIsSearching((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelModelButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelItems((androidx.databinding.ObservableList<com.mi.earphone.device.manager.ui.add.IDeviceListItemModel>) object, fieldId);
            case 3 :
                return onChangeViewModelModelIsShowScanUI((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelModelDeviceName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelModelDeviceIcon((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelModelIsShowScanFailedUI((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelModelIsShowConnectUI((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelModelDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelModelLottieIcon((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelModelIsSearching(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelModelIsSearching, int fieldId) {
        // Only a whole-value notification (fieldId ALL) marks the slot dirty; any other property
        // id returns false and changes nothing, and the handlers below follow the same rule.
        if (fieldId == DataBindingVariables.ALL) {
            synchronized(this) {
                // Each handler sets bit 1 << slot: 0x1 here for slot 0, up to 0x200 for slot 9.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelModelButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelModelButtonText, int fieldId) {
        if (fieldId == DataBindingVariables.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * This handler's bit 0x4 feeds only the adapter mask 0xc04 and is left out of the 0xffb mask
     * that reads the model.
     */
    private boolean onChangeViewModelItems(androidx.databinding.ObservableList<com.mi.earphone.device.manager.ui.add.IDeviceListItemModel> ViewModelItems, int fieldId) {
        if (fieldId == DataBindingVariables.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelModelIsShowScanUI(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelModelIsShowScanUI, int fieldId) {
        if (fieldId == DataBindingVariables.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelModelDeviceName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelModelDeviceName, int fieldId) {
        if (fieldId == DataBindingVariables.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelModelDeviceIcon(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelModelDeviceIcon, int fieldId) {
        if (fieldId == DataBindingVariables.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelModelIsShowScanFailedUI(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelModelIsShowScanFailedUI, int fieldId) {
        if (fieldId == DataBindingVariables.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelModelIsShowConnectUI(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelModelIsShowConnectUI, int fieldId) {
        if (fieldId == DataBindingVariables.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelModelDesc(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelModelDesc, int fieldId) {
        if (fieldId == DataBindingVariables.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelModelLottieIcon(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelModelLottieIcon, int fieldId) {
        if (fieldId == DataBindingVariables.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock: a change reported while this pass runs sets a fresh
        // bit in mDirtyFlags instead of being wiped, and is left for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScanModel viewModelModel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelModelIsSearching = null;
        java.lang.Boolean viewModelModelIsSearchingGetValue = null;
        boolean viewModelModelIsSearchingValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelModelButtonText = null;
        java.lang.String viewModelModelButtonTextGetValue = null;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration viewModelItemDecoration = null;
        DeviceItemCardAdapter viewModelScanListAdapter = null;
        com.xiaomi.fitness.baseui.recyclerview.itembindings.ItemBinding<com.mi.earphone.device.manager.ui.add.IDeviceListItemModel> viewModelItemBindings = null;
        androidx.databinding.ObservableList<com.mi.earphone.device.manager.ui.add.IDeviceListItemModel> viewModelItems = null;
        int viewModelModelIsSearchingTextColor = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelModelDeviceName = null;
        java.lang.String viewModelModelDeviceNameGetValue = null;
        int viewModelModelIsSearchingVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelModelDeviceIcon = null;
        java.lang.String viewModelModelDeviceIconGetValue = null;
        int viewModelModelIsShowConnectUIVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelModelDesc = null;
        java.lang.String viewModelModelDescGetValue = null;
        int viewModelModelIsShowScanUIListVisibility = 0;
        int viewModelModelIsShowScanUIHelpVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelModelIsShowScanUI = null;
        java.lang.Boolean viewModelModelIsShowScanUIGetValue = null;
        boolean viewModelModelIsShowScanUIValue = false;
        int viewModelModelIsShowScanFailedUIVisibility = 0;
        boolean viewModelModelIsSearchingViewEnabledNot = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelModelIsShowScanFailedUI = null;
        java.lang.Boolean viewModelModelIsShowScanFailedUIGetValue = null;
        boolean viewModelModelIsShowScanFailedUIValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelModelLottieIcon = null;
        java.lang.String viewModelModelLottieIconGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelModelIsShowConnectUI = null;
        java.lang.Boolean viewModelModelIsShowConnectUIGetValue = null;
        boolean viewModelModelIsShowConnectUIValue = false;

        com.mi.earphone.device.manager.ui.scan.ScanDeviceViewModel viewModel = this.mViewModel;

        // 0xfff covers all twelve input bits, so this block runs whenever any input changed.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc04 means items changed, a new view model or a full invalidation; adapter, item
            // bindings and items are read together because setAdapter takes all three.
            if ((dirtyFlags & 0xc04L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.scanListAdapter
                        viewModelScanListAdapter = viewModel.getScanListAdapter();
                        // read viewModel.itemBindings
                        viewModelItemBindings = viewModel.getItemBindings();
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                // Runs even when viewModel is null, so slot 2 always tracks whichever list this
                // pass read, null included.
                updateRegistration(2, viewModelItems);
            }
            // 0xffb is every bit except the items bit 0x4, so the model is fetched when any of its
            // nine LiveData slots or the view model changes.
            if ((dirtyFlags & 0xffbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.model
                        viewModelModel = viewModel.getMModel();
                    }


                // Example: if only isSearching changed, dirtyFlags is 0x1. 0x1 & 0xc01 is nonzero,
                // so this block runs, while 0x1 & 0xc02 is zero, so button text is skipped.
                if ((dirtyFlags & 0xc01L) != 0) {

                        if (viewModelModel != null) {
                            // read viewModel.model.isSearching()
                            viewModelModelIsSearching = viewModelModel.isSearching();
                        }
                    // Registering before reading keeps the binding observing this LiveData even
                    // while it holds null.
                    updateLiveDataRegistration(0, viewModelModelIsSearching);


                    // If isSearching holds true, the scanning animation becomes VISIBLE and
                    // scan-again is disabled and coloured text_color_30. If it holds false or
                    // null, the animation is GONE and scan-again is enabled and white.
                    if (viewModelModelIsSearching != null) {
                        // read viewModel.model.isSearching().getValue()
                        viewModelModelIsSearchingGetValue = viewModelModelIsSearching.getValue();
                    }
                    // a missing value counts as false
                    viewModelModelIsSearchingValue = safeUnbox(viewModelModelIsSearchingGetValue);

                    if((dirtyFlags & 0xc01L) != 0) {
                            if(viewModelModelIsSearchingValue) {
                                    dirtyFlags |= 0x80000L;
                                    dirtyFlags |= 0x20000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000L;
                                    dirtyFlags |= 0x10000L;
                            }
                    }


                        // read viewModel.model.isSearching().getValue() ? View.VISIBLE : View.GONE
                        viewModelModelIsSearchingVisibility = ((viewModelModelIsSearchingValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.model.isSearching().getValue() ? @color/text_color_30 : @color/white
                        viewModelModelIsSearchingTextColor = getColorFromResource(scanAgainText, viewModelModelIsSearchingValue ? R.color.text_color_30 : R.color.white);
                        // read !viewModel.model.isSearching().getValue()
                        viewModelModelIsSearchingViewEnabledNot = safeUnbox(!viewModelModelIsSearchingValue);
                }


                // The button text string is passed through unchanged, null included.
                if ((dirtyFlags & 0xc02L) != 0) {

                        if (viewModelModel != null) {
                            // read viewModel.model.buttonText
                            viewModelModelButtonText = viewModelModel.getButtonText();
                        }
                    updateLiveDataRegistration(1, viewModelModelButtonText);

                    if (viewModelModelButtonText != null) {
                        // read viewModel.model.buttonText.getValue()
                        viewModelModelButtonTextGetValue = viewModelModelButtonText.getValue();
                    }
                }


                // One boolean drives three views. True shows the RecyclerView and hides the help
                // text and scan-again text; false does the reverse. Scan-again's visibility
                // follows this flag, while its enabled state and colour follow isSearching.
                if ((dirtyFlags & 0xc08L) != 0) {

                        if (viewModelModel != null) {
                            // read viewModel.model.isShowScanUI()
                            viewModelModelIsShowScanUI = viewModelModel.isShowScanUI();
                        }
                    updateLiveDataRegistration(3, viewModelModelIsShowScanUI);


                    if (viewModelModelIsShowScanUI != null) {
                        // read viewModel.model.isShowScanUI().getValue()
                        viewModelModelIsShowScanUIGetValue = viewModelModelIsShowScanUI.getValue();
                    }
                    viewModelModelIsShowScanUIValue = safeUnbox(viewModelModelIsShowScanUIGetValue);

                    if((dirtyFlags & 0xc08L) != 0) {
                            if(viewModelModelIsShowScanUIValue) {
                                    dirtyFlags |= 0x200000L;
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000L;
                                    dirtyFlags |= 0x1000L;
                            }
                    }


                        // read viewModel.model.isShowScanUI().getValue() ? View.VISIBLE : View.GONE
                        viewModelModelIsShowScanUIListVisibility = ((viewModelModelIsShowScanUIValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.model.isShowScanUI().getValue() ? View.GONE : View.VISIBLE
                        viewModelModelIsShowScanUIHelpVisibility = ((viewModelModelIsShowScanUIValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }


                // The device name string goes to deviceNameText as-is; a null model or value
                // leaves the text null.
                if ((dirtyFlags & 0xc10L) != 0) {

                        if (viewModelModel != null) {
                            // read viewModel.model.deviceName
                            viewModelModelDeviceName = viewModelModel.getDeviceName();
                        }
                    updateLiveDataRegistration(4, viewModelModelDeviceName);

                    if (viewModelModelDeviceName != null) {
                        // read viewModel.model.deviceName.getValue()
                        viewModelModelDeviceNameGetValue = viewModelModelDeviceName.getValue();
                    }
                }


                // The icon string is later handed to ImageViewBindingAdapters.setIcon for
                // deviceIcon.
                if ((dirtyFlags & 0xc20L) != 0) {

                        if (viewModelModel != null) {
                            // read viewModel.model.deviceIcon
                            viewModelModelDeviceIcon = viewModelModel.getDeviceIcon();
                        }
                    updateLiveDataRegistration(5, viewModelModelDeviceIcon);

                    if (viewModelModelDeviceIcon != null) {
                        // read viewModel.model.deviceIcon.getValue()
                        viewModelModelDeviceIconGetValue = viewModelModelDeviceIcon.getValue();
                    }
                }


                // True makes scanFailedText VISIBLE; false or null makes it GONE.
                if ((dirtyFlags & 0xc40L) != 0) {

                        if (viewModelModel != null) {
                            // read viewModel.model.isShowScanFailedUI()
                            viewModelModelIsShowScanFailedUI = viewModelModel.isShowScanFailedUI();
                        }
                    updateLiveDataRegistration(6, viewModelModelIsShowScanFailedUI);


                    if (viewModelModelIsShowScanFailedUI != null) {
                        // read viewModel.model.isShowScanFailedUI().getValue()
                        viewModelModelIsShowScanFailedUIGetValue = viewModelModelIsShowScanFailedUI.getValue();
                    }
                    viewModelModelIsShowScanFailedUIValue = safeUnbox(viewModelModelIsShowScanFailedUIGetValue);

                    if((dirtyFlags & 0xc40L) != 0) {
                            if(viewModelModelIsShowScanFailedUIValue) {
                                    dirtyFlags |= 0x800000L;
                            }
                            else {
                                    dirtyFlags |= 0x400000L;
                            }
                    }


                        // read viewModel.model.isShowScanFailedUI().getValue() ? View.VISIBLE : View.GONE
                        viewModelModelIsShowScanFailedUIVisibility = ((viewModelModelIsShowScanFailedUIValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }


                // True makes deviceConnectLayout VISIBLE; false or null makes it GONE.
                if ((dirtyFlags & 0xc80L) != 0) {

                        if (viewModelModel != null) {
                            // read viewModel.model.isShowConnectUI()
                            viewModelModelIsShowConnectUI = viewModelModel.isShowConnectUI();
                        }
                    updateLiveDataRegistration(7, viewModelModelIsShowConnectUI);


                    if (viewModelModelIsShowConnectUI != null) {
                        // read viewModel.model.isShowConnectUI().getValue()
                        viewModelModelIsShowConnectUIGetValue = viewModelModelIsShowConnectUI.getValue();
                    }
                    viewModelModelIsShowConnectUIValue = safeUnbox(viewModelModelIsShowConnectUIGetValue);

                    if((dirtyFlags & 0xc80L) != 0) {
                            if(viewModelModelIsShowConnectUIValue) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                    }


                        // read viewModel.model.isShowConnectUI().getValue() ? View.VISIBLE : View.GONE
                        viewModelModelIsShowConnectUIVisibility = ((viewModelModelIsShowConnectUIValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }


                // 0xd00 is full invalidation 0x800, view model 0x400 and the desc slot 0x100.
                if ((dirtyFlags & 0xd00L) != 0) {

                        if (viewModelModel != null) {
                            // read viewModel.model.desc
                            viewModelModelDesc = viewModelModel.getDesc();
                        }
                    updateLiveDataRegistration(8, viewModelModelDesc);

                    if (viewModelModelDesc != null) {
                        // read viewModel.model.desc.getValue()
                        viewModelModelDescGetValue = viewModelModelDesc.getValue();
                    }
                }


                // 0xe00 is full invalidation, view model and the lottieIcon slot 0x200.
                if ((dirtyFlags & 0xe00L) != 0) {

                        if (viewModelModel != null) {
                            // read viewModel.model.lottieIcon
                            viewModelModelLottieIcon = viewModelModel.getLottieIcon();
                        }
                    updateLiveDataRegistration(9, viewModelModelLottieIcon);

                    if (viewModelModelLottieIcon != null) {
                        // read viewModel.model.lottieIcon.getValue()
                        viewModelModelLottieIconGetValue = viewModelModelLottieIcon.getValue();
                    }
                }
            }
            // No slot observes itemDecoration, so it is re-read only on a new view model or full
            // invalidation; replacing it inside the same view model does not reach the
            // RecyclerView until one of those happens.
            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemDecoration
                        viewModelItemDecoration = viewModel.getItemDecoration();
                    }
            }
        }

        // Writes happen in this second phase, and each view is touched only when its own mask
        // matches, using the values computed above.
        if ((dirtyFlags & 0xc80L) != 0) {

            this.deviceConnectLayout.setVisibility(viewModelModelIsShowConnectUIVisibility);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // deviceIcon receives both a Lottie URL and an icon string; when both masks match, as
            // on full invalidation, setIcon runs after setLottieUrl.
            com.xiaomi.fitness.baseui.adapter.LottieAnimationViewBindingAdapters.setLottieUrl(this.deviceIcon, viewModelModelLottieIconGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            com.xiaomi.fitness.baseui.adapter.ImageViewBindingAdapters.setIcon(this.deviceIcon, viewModelModelDeviceIconGetValue, null, null, null);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // These three writes share the isSearching mask, so the animation and scan-again's
            // enabled state and colour always change together.
            this.deviceScanningAnimation.setVisibility(viewModelModelIsSearchingVisibility);
            this.scanAgainText.setEnabled(viewModelModelIsSearchingViewEnabledNot);
            this.scanAgainText.setTextColor(viewModelModelIsSearchingTextColor);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNameText, viewModelModelDeviceNameGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            this.deviceHelpText.setVisibility(viewModelModelIsShowScanUIHelpVisibility);
            this.deviceScanRecyclerView.setVisibility(viewModelModelIsShowScanUIListVisibility);
            // scanAgainText reuses the help visibility, so it shows exactly when deviceHelpText
            // shows.
            this.scanAgainText.setVisibility(viewModelModelIsShowScanUIHelpVisibility);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // When both run, the decoration is set before the adapter.
            com.xiaomi.fitness.baseui.recyclerview.adapter.BindingAdapters.setItemDecoration(this.deviceScanRecyclerView, viewModelItemDecoration);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // The two trailing nulls leave setAdapter's last two optional arguments unset for this
            // list.
            com.xiaomi.fitness.baseui.recyclerview.adapter.BindingAdapters.setAdapter(this.deviceScanRecyclerView, viewModelItemBindings, viewModelItems, viewModelScanListAdapter, null, null);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            this.scanFailedText.setVisibility(viewModelModelIsShowScanFailedUIVisibility);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, viewModelModelDescGetValue);
        }
        // The button text is written last; the 0xc02 mask fires only for a buttonText change, a
        // new view model or full invalidation.
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scanAgainText, viewModelModelButtonTextGetValue);
        }
    }
}
