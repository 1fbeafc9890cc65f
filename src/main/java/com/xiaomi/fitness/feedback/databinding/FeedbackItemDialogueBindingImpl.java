/*
 * Concrete binding that puts a ProgressInfo's title, date and content into a conversation row's
 * text views. setProgressInfo stores the entry and sets a dirty bit. executeBindings takes and
 * clears the bits under the lock, reads the three strings, and sets them through
 * TextViewBindingAdapter. The dot view is found only by id and is never bound.
 */
package com.xiaomi.fitness.feedback.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaomi.fitness.feedback.R;
import com.xiaomi.fitness.ui.BR;
import com.xiaomi.fitness.feedback.history.ProgressInfo;

public class FeedbackItemDialogueBindingImpl extends FeedbackItemDialogueBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The dot has no binding expression, so it is located by id and placed at index 4.
        sViewsWithIds.put(R.id.feedback_view_dialogue_dot, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FeedbackItemDialogueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 views are collected: root at 0, three text views at 1 to 3 by tag, dot at 4 by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FeedbackItemDialogueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 3 becomes titleView, 2 dateView, 1 contentView and 4 dotView; 0 is the field
        // count.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.contentView.setTag(null);
        this.dateView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Forces a first bind, which with no entry sets all three texts to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; together with the entry bit the mask is 0x3.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any other variable id is ignored and reported as not set.
        if (BR.progressInfo == variableId) {
            setProgressInfo((ProgressInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgressInfo(@Nullable ProgressInfo ProgressInfo) {
        this.mProgressInfo = ProgressInfo;
        synchronized(this) {
            // Example: flags 0 become 0x1, and 0x1 & 0x3 is nonzero, so all three texts are
            // rewritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.progressInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only the setter or invalidateAll causes a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so a concurrent setProgressInfo is kept for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String progressInfoContent = null;
        java.lang.String progressInfoDate = null;
        java.lang.String progressInfoTitle = null;
        com.xiaomi.fitness.feedback.history.ProgressInfo progressInfo = mProgressInfo;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null entry leaves all three strings null, which clears the text views.
                if (progressInfo != null) {
                    // read progressInfo.content
                    progressInfoContent = progressInfo.getContent();
                    // read progressInfo.date
                    progressInfoDate = progressInfo.getDate();
                    // read progressInfo.title
                    progressInfoTitle = progressInfo.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, progressInfoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, progressInfoDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, progressInfoContent);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
