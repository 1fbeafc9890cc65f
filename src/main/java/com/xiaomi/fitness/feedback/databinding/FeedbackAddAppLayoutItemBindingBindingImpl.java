/*
 * Pushes a FeedbackData's name into the row's title and a FeedbackTypesViewModel's showMore flag
 * into the arrow view. setVariable routes a BR id to the matching setter. Each setter stores its
 * value, ORs in its own dirty bit (0x1 for the data, 0x2 for the view model), notifies property
 * observers and requests a rebind. executeBindings takes and clears the flags under the lock, then
 * recomputes only the parts whose bits are set. invalidateAll uses bit 0x4, which both masks
 * include, so a full refresh updates the title and the arrow together.
 */
package com.xiaomi.fitness.feedback.databinding;

import com.xiaomi.fitness.ui.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FeedbackAddAppLayoutItemBindingBindingImpl extends FeedbackAddAppLayoutItemBindingBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  public FeedbackAddAppLayoutItemBindingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the FrameLayout root at 0 and the text view at 1. No id table is needed, so
    // sViewsWithIds is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public FeedbackAddAppLayoutItemBindingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.xiaomi.fitness.widget.RightArrowBindingSingleLineTextView) bindings[1]
        , (android.widget.FrameLayout) bindings[0]
        );
    // Tags on both views are cleared, and the binding is then recorded on the root.
    this.rightArrowTextView.setTag(null);
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies outside both variable bits, but the checks 0x5 and 0x6 both include it. One
        // invalidation therefore refreshes the title and the arrow.
        mDirtyFlags = 0x4L;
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // BR ids come from com.xiaomi.fitness.ui.BR. A known id with a value of the wrong type fails
      // at the cast with a ClassCastException. Any other id returns false, which tells the caller
      // this layout has no such variable.
      if (com.xiaomi.fitness.ui.BR.feedbackData == variableId) {
        setFeedbackData((com.xiaomi.fitness.feedback.bugreport.FeedbackData) variable);
      }
      else if (com.xiaomi.fitness.ui.BR.feedbackTypesViewModel == variableId) {
        setFeedbackTypesViewModel((com.xiaomi.fitness.feedback.bugreport.FeedbackTypesViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setFeedbackData(@Nullable com.xiaomi.fitness.feedback.bugreport.FeedbackData FeedbackData) {
    // The value is stored before the bit is set, so the rebind triggered below reads the new
    // value.
    this.mFeedbackData = FeedbackData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // ViewDataBinding is observable, so listeners on this binding learn that feedbackData changed.
    notifyPropertyChanged(com.xiaomi.fitness.ui.BR.feedbackData);
    // Schedules executeBindings instead of running it now. Several setter calls before the next
    // pass add their bits with OR and share one pass.
    super.requestRebind();
  }
  @Override
  public void setFeedbackTypesViewModel(@Nullable com.xiaomi.fitness.feedback.bugreport.FeedbackTypesViewModel FeedbackTypesViewModel) {
    // Same pattern as setFeedbackData, using bit 0x2.
    this.mFeedbackTypesViewModel = FeedbackTypesViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.xiaomi.fitness.ui.BR.feedbackTypesViewModel);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a setter that runs during this pass sets a fresh
      // bit and gets its own pass, and the update is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.xiaomi.fitness.feedback.bugreport.FeedbackData feedbackData = mFeedbackData;
    java.lang.Boolean feedbackTypesViewModelShowMore = null;
    com.xiaomi.fitness.feedback.bugreport.FeedbackTypesViewModel feedbackTypesViewModel = mFeedbackTypesViewModel;
    java.lang.String feedbackDataName = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxFeedbackTypesViewModelShowMore = false;

    // 0x5 covers the feedbackData bit (0x1) and the invalidate bit (0x4). For example, after only
    // setFeedbackData, dirtyFlags is 0x1, so 0x1 & 0x5 is nonzero and the title updates, while 0x1
    // & 0x6 is 0 and the arrow is left alone.
    if ((dirtyFlags & 0x5L) != 0) {



        // When feedbackData is null, the name stays null and setTitle receives null.
        if (feedbackData != null) {
          // read feedbackData.name
          feedbackDataName = feedbackData.getName();
        }
    }
    // 0x6 covers the view-model bit (0x2) and the invalidate bit (0x4).
    if ((dirtyFlags & 0x6L) != 0) {



        if (feedbackTypesViewModel != null) {
          // read feedbackTypesViewModel.showMore
          feedbackTypesViewModelShowMore = feedbackTypesViewModel.getShowMore();
        }


        // safeUnbox turns a null Boolean into false, so a missing view model or a null showMore
        // gives showMore(false) and never a NullPointerException.
        androidxDatabindingViewDataBindingSafeUnboxFeedbackTypesViewModelShowMore = androidx.databinding.ViewDataBinding.safeUnbox(feedbackTypesViewModelShowMore);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // Static setter style: the target view is passed as the first argument along with the new
      // title.
      com.xiaomi.fitness.widget.RightArrowBindingSingleLineTextView.setTitle(this.rightArrowTextView, feedbackDataName);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // Runs only when the view-model bit or the invalidate bit was set, as checked above.
      this.rightArrowTextView.showMore(androidxDatabindingViewDataBindingSafeUnboxFeedbackTypesViewModelShowMore);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): feedbackData
      flag 1 (0x2L): feedbackTypesViewModel
    flag mapping end*/
}
