package com.xiaomi.fitness.baseui.dialog;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import java.util.Objects;

public abstract class AbstractDialogBuilder<BUILDER extends AbstractDialogBuilder, PARAM extends DialogParams, DIALOG extends CommonDialog> {
    private final PARAM mDialogParams;

    public AbstractDialogBuilder(@NonNull PARAM params) {
        Objects.requireNonNull(params, "param can't be null");
        mDialogParams = params;
    }

    public abstract BUILDER getThis();

    /**
     * Set dialog button vertical
     */
    public BUILDER setButtonVertical(boolean isButtonVertical) {
        requireDialogParams().mButtonVertical = isButtonVertical;
        return getThis();
    }

    /**
     * Set dialog Cancelable
     */
    public BUILDER setCancelable(boolean cancelable) {
        requireDialogParams().mCancelable = cancelable;
        return getThis();
    }

    /**
     * Set the BackPress function of dialog to cancel the dialog
     */
    public BUILDER setCanceledOnBackPressed(boolean canceledOnBackPressed) {
        requireDialogParams().mCancelOnBackPressed = canceledOnBackPressed;
        return getThis();
    }

    /**
     * Set the dismiss dialog function when touching outside
     */
    public BUILDER setCanceledOnTouchOutside(boolean touchOutside) {
        requireDialogParams().mCanceledOnTouchOutside = touchOutside;
        return getThis();
    }

    /**
     * Set custom dialog layout
     */
    public BUILDER setCustomLayoutId(@LayoutRes int customLayoutId) {
        requireDialogParams().mCustomLayoutId = customLayoutId;
        return getThis();
    }

    /**
     * Set custom title view
     */
    public BUILDER setCustomTitleId(@LayoutRes int customTitleId) {
        requireDialogParams().mCustomTitleId = customTitleId;
        return getThis();
    }

    /**
     * Set custom dialog view
     */
    public BUILDER setCustomView(View view) {
        requireDialogParams().mCustomView = view;
        return getThis();
    }

    /**
     * Set the dialog description
     */
    public BUILDER setDialogDescription(@StringRes int descriptionId) {
        requireDialogParams().mDialogDescriptionId = descriptionId;
        return getThis();
    }

    /**
     * Set the dialog description
     */
    public BUILDER setDialogDescriptionString(DialogParams.DialogDescriptionString desc) {
        requireDialogParams().mDescriptionString = desc;
        return getThis();
    }

    /**
     * Set the dialog title
     */
    public BUILDER setDialogTitle(@StringRes int titleId) {
        requireDialogParams().mDialogTitleId = titleId;
        return getThis();
    }

    /**
     * Set the dialog title DialogDescriptionString
     */
    public BUILDER setDialogTitle(DialogParams.DialogDescriptionString title) {
        requireDialogParams().mDialogTitleString = title;
        return getThis();
    }

    /**
     * set the dialog theme
     *
     * @param theme theme
     */
    public BUILDER setDialogTheme(@StyleRes int theme) {
        requireDialogParams().mDialogTheme = theme;
        return getThis();
    }

    /**
     * set the dialog html
     *
     * @param htmlContentId html
     */
    public BUILDER setHtmlContent(@StringRes int htmlContentId) {
        requireDialogParams().mHtmlContentId = htmlContentId;
        return getThis();
    }

    /**
     * Set the dialog items
     */
    public BUILDER setItems(String[] itemsText) {
        requireDialogParams().mItems = itemsText;
        return getThis();
    }

    /**
     * Set the dialog Checked Index
     */
    public BUILDER setItemsCheckedIndex(int itemsCheckedIndex) {
        requireDialogParams().mItemsCheckedIndex = itemsCheckedIndex;
        return getThis();
    }

    /**
     * Set the dialog ItemsChoices
     */
    public BUILDER setItemsChoices(boolean[] itemsChoices) {
        requireDialogParams().mItemsChoices = itemsChoices;
        return getThis();
    }

    /**
     * Set the dialog Positive button text
     */
    public BUILDER setPositiveText(@StringRes int positiveButtonTextId) {
        requireDialogParams().mPositiveButtonTextId = positiveButtonTextId;
        return getThis();
    }

    /**
     * Set the dialog Positive button String
     */
    public BUILDER setPositiveText(String positiveButtonText) {
        requireDialogParams().mPositiveButtonText = positiveButtonText;
        return getThis();
    }

    /**
     * Set the dialog Neutral button text
     */
    public BUILDER setNeutralText(@StringRes int neutralButtonTextId) {
        requireDialogParams().mNeutralButtonTextId = neutralButtonTextId;
        return getThis();
    }

    /**
     * Set the dialog Neutral button String
     */
    public BUILDER setNeutralText(String neutralButtonText) {
        requireDialogParams().mNeutralButtonText = neutralButtonText;
        return getThis();
    }

    /**
     * Set the dialog Negative button text
     */
    public BUILDER setNegativeText(@StringRes int negativeButtonTextId) {
        requireDialogParams().mNegativeButtonTextId = negativeButtonTextId;
        return getThis();
    }

    /**
     * Set the dialog Negative button String
     */
    public BUILDER setNegativeText(String negativeButtonText) {
        requireDialogParams().mNegativeButtonText = negativeButtonText;
        return getThis();
    }

    /**
     * create dialog fragment instance
     */
    public DIALOG create() {
        DIALOG frag = internalCreate();
        frag.setParam(requireDialogParams());
        return frag;
    }

    @NonNull
    public abstract DIALOG internalCreate();

    @NonNull
    public PARAM requireDialogParams() {
        PARAM params = mDialogParams;
        Objects.requireNonNull(params, "set dialog params first");
        return params;
    }
}
