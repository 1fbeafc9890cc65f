/*
 * Builds and shows a customizable dialog. Builder setters record choices in an
 * MLAlertController.AlertParams, and create() builds an MLAlertDialog, applies those params to its
 * controller, and copies the cancel, key and dismiss settings onto the dialog. The dialog forwards
 * text, button, icon, view and key calls to that controller, which sets up content in onCreate and
 * is released when the window detaches. show() skips a finishing Activity and then sizes the
 * window from the fullWidth and fullHeight flags. dismiss() wraps the close in the DismissListener
 * callbacks and hides the soft keyboard of the input view.
 */
package com.xiaomi.fitness.feedback.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.xiaomi.fitness.common.utils.DisplayUtil;
import com.xiaomi.fitness.feedback.R;

public class MLAlertDialog extends Dialog implements DialogInterface {
    /**
     * Created in the constructor and shared with the Builder through getController(); most setters
     * here only forward to it.
     */
    public MLAlertController controller;
    /**
     * Cleared at the end of dismiss(), so a listener fires at most once unless it is set again.
     */
    public DismissListener dismissListener;
    /**
     * Read only inside show(), so a change takes effect on the next show().
     */
    public boolean fullHeight;
    public boolean fullWidth;
    /**
     * Copied from the builder's params in create(); it stays null for a dialog built with the
     * constructor, a cursor or an adapter.
     */
    public CharSequence[] items;
    /**
     * Kept for show() and hideInputMethod(), which need display metrics, the Activity state and
     * the input method service.
     */
    public Context context;

    /**
     * Callbacks around dismiss(): beforeDismiss runs while the window is still showing and before
     * the keyboard is hidden, and afterDismiss runs after the window is gone.
     */
    public interface DismissListener {

        void beforeDismiss();

        void afterDismiss();
    }

    /**
     * Every setter writes into params and returns this, so calls can chain; when two setters write
     * the same field, the later call wins.
     */
    public static class Builder {
        public final MLAlertController.AlertParams params;
        /**
         * Holds the same Context given to params; it is used for inflating input views and for dp
         * conversion, while resource lookups go through params.context.
         */
        public Context context;

        public Builder(Context context) {
            this.context = context;
            params = new MLAlertController.AlertParams(context);
        }

        /**
         * Plain list from a string-array resource; clicks go to singleChoiceListener, and the
         * isSingleChoice flag is left as it was.
         */
        public Builder setItemsRes(int resId, OnClickListener listener) {
            params.items = params.context.getResources().getTextArray(resId);
            params.singleChoiceListener = listener;
            return this;
        }

        public Builder setGravity(int gravity) {
            params.gravity = gravity;
            return this;
        }

        public Builder setCancelListener(OnCancelListener onCancelListener) {
            params.cancelListener = onCancelListener;
            return this;
        }

        /**
         * Like setSingleChoiceItems but loads the labels from a string-array resource.
         */
        public Builder setSingleChoiceItemsRes(int itemsId, int checkedItem, OnClickListener listener) {
            params.items = params.context.getResources().getTextArray(itemsId);
            params.singleChoiceListener = listener;
            params.checkedItem = checkedItem;
            params.isSingleChoice = true;
            return this;
        }

        public Builder setThemeColor(int resid) {
            params.themeColor = resid;
            return this;
        }

        public Builder setSingleChoiceItems(CharSequence[] items, int checkedItem, OnClickListener listener) {
            params.items = items;
            params.singleChoiceListener = listener;
            params.checkedItem = checkedItem;
            params.isSingleChoice = true;
            return this;
        }


        /**
         * Shares params.items and singleChoiceListener with the single-choice setters, so only the
         * last of these calls decides the list.
         */
        public Builder setItems(CharSequence[] items, OnClickListener listener) {
            params.items = items;
            params.singleChoiceListener = listener;
            return this;
        }

        /**
         * The checkedItemColumnIndex argument is stored in checkedItem, the same field the
         * array-based single-choice setters use.
         */
        public Builder setSingleChoiceCursor(Cursor cursor, int checkedItemColumnIndex, String labelColumn, DialogInterface.OnClickListener listener) {
            params.cursor = cursor;
            params.singleChoiceListener = listener;
            params.checkedItem = checkedItemColumnIndex;
            params.labelColumn = labelColumn;
            params.isSingleChoice = true;
            return this;
        }

        public Builder setKeyListener(DialogInterface.OnKeyListener onKeyListener) {
            params.keyListener = onKeyListener;
            return this;
        }

        /**
         * The argument order differs from setSingleChoiceCursor: the listener comes before
         * labelColumn.
         */
        public Builder setCursor(Cursor cursor, OnClickListener listener, String labelColumn) {
            params.cursor = cursor;
            params.labelColumn = labelColumn;
            params.singleChoiceListener = listener;
            return this;
        }

        /**
         * checkedItems is stored as given and is indexed in parallel with the loaded labels.
         */
        public Builder setMultiChoiceItemsRes(int itemsId, boolean[] checkedItems, OnMultiChoiceClickListener listener) {
            params.items = params.context.getResources().getTextArray(itemsId);
            params.multiChoiceListener = listener;
            params.checkedItems = checkedItems;
            params.isMultiChoice = true;
            return this;
        }

        public Builder setMultiChoiceCursor(Cursor cursor, String isCheckedColumn, String labelColumn,
                                            OnMultiChoiceClickListener listener) {
            params.cursor = cursor;
            params.multiChoiceListener = listener;
            params.checkedColumn = isCheckedColumn;
            params.labelColumn = labelColumn;
            params.isMultiChoice = true;
            return this;
        }

        public Builder setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems, OnMultiChoiceClickListener listener) {

            params.items = items;
            params.multiChoiceListener = listener;
            params.checkedItems = checkedItems;
            params.isMultiChoice = true;
            return this;
        }

        public Builder setCloseOnBack(boolean canCancel) {
            params.closeOnBack = canCancel;
            return this;
        }

        public Builder setMessageRes(int resId) {
            params.message = params.context.getText(resId);
            return this;
        }

        public Builder setTitleRes(int resId) {
            params.title = params.context.getText(resId);
            return this;
        }

        /**
         * Clears viewSpacingSpecified so the padding values set by setViewWithPadding are not
         * applied to this view.
         */
        public Builder setView(View view) {
            params.view = view;
            params.viewSpacingSpecified = false;
            return this;
        }

        public Builder setViewWithPadding(View view, int viewLeft, int viewTop, int viewRight, int viewBottom) {
            params.view = view;
            params.viewSpacingSpecified = true;
            params.viewLeft = viewLeft;
            params.viewTop = viewTop;
            params.viewRight = viewRight;
            params.viewBottom = viewBottom;
            return this;
        }

        public Builder setHintRes(int resId) {
            params.hint = params.context.getText(resId);
            return this;
        }

        public Builder setHint(CharSequence text) {
            params.hint = text;
            return this;
        }

        /**
         * Also records hintFlag next to the hint text, which setHint leaves untouched.
         */
        public Builder setHintWithFlag(CharSequence text, boolean flag) {
            params.hint = text;
            params.hintFlag = flag;

            return this;
        }

        public Builder setPlaceholderRes(int resId) {
            params.placeholder = params.context.getText(resId);
            return this;
        }

        public Builder setPlaceholder(CharSequence text) {
            params.placeholder = text;
            return this;
        }

        public Builder setPlaceholderWithFlag(CharSequence text, boolean flag) {
            params.placeholder = text;
            params.placeholderFlag = flag;
            return this;
        }

        public Builder setPositiveButtonRes(int textId, OnClickListener listener) {
            params.positiveButtonText = params.context.getText(textId);
            params.positiveButtonListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, OnClickListener listener) {
            params.positiveButtonText = text;
            params.positiveButtonListener = listener;
            return this;
        }

        public Builder setTitle2(CharSequence text) {
            params.title = text;
            return this;
        }

        public Builder setNegativeButtonRes(int textId, OnClickListener listener) {
            params.negativeButtonText = params.context.getText(textId);
            params.negativeButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, OnClickListener listener) {
            params.negativeButtonText = text;
            params.negativeButtonListener = listener;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            params.message = message;
            return this;
        }

        /**
         * Inflates a fresh EditText layout and installs it as the dialog view. Left and right
         * padding are 20dp, top is 0, and the bottom value 50 is passed as is. With empty text,
         * the view gets no text and no single-line setting. The end of the selection is clamped to
         * the text length: text "abc" with start 1 and end 10 selects 1 to 3.
         */
        public Builder setInputTextWithSelection(String text, int start, int end, boolean singleLine) {
            View view = View.inflate(context, R.layout.feedback_ml_alertdialog_input_view, null);
            setViewWithPadding(view, DisplayUtil.dp2px(context, 20f), 0, DisplayUtil.dp2px(context, 20f), 50);
            if (!TextUtils.isEmpty(text)) {
                EditText edit = (EditText) view;
                edit.setSingleLine(singleLine);
                edit.setText(text);
                edit.setSelection(start, Math.min(end, text.length()));
            }
            return this;
        }

        public Builder setInputText(String text, boolean singleLine) {
            // Selects the whole text, so "abc" selects 0 to 3 and typing replaces it.
            return setInputTextWithSelection(text, 0, text.length(), singleLine);
        }

        /**
         * Gives the inflated view window layout params of MATCH_PARENT width and a 40dp height
         * from dip2px, and pads it 20dp left and right, 26dp top, and 66 at the bottom without
         * conversion. Non-empty text is placed with the cursor at its end.
         */
        public Builder setClearableInput(String text, boolean singleLine) {
            View view = View.inflate(context, R.layout.feedback_ml_alertdialog_clear_input_view, null);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = DisplayUtil.dip2px(40f);
            view.setLayoutParams(lp);
            setViewWithPadding(view, DisplayUtil.dp2px(context, 20f), DisplayUtil.dp2px(context, 26f), DisplayUtil.dp2px(context, 20f), 66);
            if (!TextUtils.isEmpty(text)) {
                EditText edit = (EditText) view;
                edit.setSingleLine(singleLine);
                edit.setText(text);
                edit.setSelection(text.length());
            }
            return this;
        }

        /**
         * Applies the input type even when no text is given; the inflated view must be an EditText
         * for the cast to hold.
         */
        public Builder setInputType2(int type) {
            View view = View.inflate(context, R.layout.feedback_ml_alertdialog_input_view, null);
            ((EditText) view).setInputType(type);
            setViewWithPadding(view, DisplayUtil.dp2px(context, 20f), 0, DisplayUtil.dp2px(context, 20f), 50);
            return this;
        }

        /**
         * Installs an empty input field with the same padding as setInputTextWithSelection.
         */
        public Builder setInputView() {
            View view = View.inflate(context, R.layout.feedback_ml_alertdialog_input_view, null);
            setViewWithPadding(view, DisplayUtil.dp2px(context, 20f), 0, DisplayUtil.dp2px(context, 20f), 50);
            return this;
        }

        /**
         * Applies the collected params to the new dialog's controller. A cancelable dialog cancels
         * on a touch outside unless setCanceledOnTouchOutside(false) was called on the builder. The
         * key listener is only set when present, so Dialog's default key handling stays otherwise.
         */
        public MLAlertDialog create() {
            MLAlertDialog dialog = new MLAlertDialog(params.context);
            dialog.items = params.items;
            // params.apply runs once here, before onCreate calls controller.setupContent when the
            // dialog is first shown.
            params.apply(getController(dialog));
            dialog.setCancelable(params.cancelable);
            if (params.cancelable) {
                dialog.setCanceledOnTouchOutside(params.canceledOnTouchOutside);
            }
            dialog.setOnCancelListener(params.cancelListener);
            if (params.keyListener != null) {
                dialog.setOnKeyListener(params.keyListener);
            }
            // Passing null clears any dismiss listener on the new dialog.
            dialog.setDismissListener(params.dismissListener);
            return dialog;
        }

        public Builder setSingleChoiceAdapter(ListAdapter adapter, int checkedItem, OnClickListener listener) {
            params.adapter = adapter;
            params.singleChoiceListener = listener;
            params.checkedItem = checkedItem;
            params.isSingleChoice = true;
            return this;
        }

        public Builder setAdapter(ListAdapter adapter, OnClickListener listener) {
            params.adapter = adapter;
            params.singleChoiceListener = listener;
            return this;
        }

        public Builder setPadding(float[] padding) {
            params.padding = padding;
            return this;
        }

        /**
         * Converts each entry from dp to pixels through dp2px before storing it; a null array
         * leaves any earlier padding as it was.
         */
        public Builder setPaddingDp(float[] padding) {
            if (padding != null) {
                float[] paddingPx = new float[padding.length];
                for (int i = 0; i < padding.length; i++) {
                    paddingPx[i] = DisplayUtil.dp2px(context, padding[i]);
                }
                params.padding = paddingPx;
            }
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancelable) {
            params.canceledOnTouchOutside = cancelable;
            return this;
        }

        public Builder setOnDismissListener(DismissListener dismissListener) {
            params.dismissListener = dismissListener;
            return this;
        }

        /**
         * Casts whatever view was set last; this only works after one of the input setters or
         * setView with an EditText.
         */
        public EditText getEditText() {
            return (EditText) params.view;
        }

        public Builder setOnItemSelectedListener(final AdapterView.OnItemSelectedListener onItemSelectedListener) {
            params.onItemSelectedListener = onItemSelectedListener;
            return this;
        }

        public Builder setHasTitle(boolean hasTitle) {
            params.hasTitle = hasTitle;
            return this;
        }

        /**
         * The width is set after show() because show() writes its own width and height from
         * fullWidth and fullHeight, which would overwrite values set before. The height is then
         * forced to WRAP_CONTENT.
         */
        public MLAlertDialog createAndShow() {
            MLAlertDialog dialog = create();
            dialog.show();
            WindowManager.LayoutParams lParams = dialog.getWindow().getAttributes();
            lParams.width = getScreenWidth(context) - DisplayUtil.dp2px(context, 0f);
            lParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lParams);
            return dialog;
        }

        public MLAlertDialog createSystemAlert() {
            MLAlertDialog dialog = create();
            // The window type is set before show(), since Android fixes a window's type when the
            // window is added.
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            dialog.show();
            WindowManager.LayoutParams lParams = dialog.getWindow().getAttributes();
            lParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            lParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lParams);
            return dialog;
        }

        public Builder setHasHeader(boolean hasHeader) {
            params.hasHeader = hasHeader;
            return this;
        }

        public Builder setCustomTitleView(View view) {
            params.customTitleView = view;
            return this;
        }

        public Builder setNeutralButtonRes(int textId, OnClickListener listener) {
            params.neutralButtonText = params.context.getText(textId);
            params.neutralButtonListener = listener;
            return this;
        }

        public Builder setNeutralButton(CharSequence text, OnClickListener listener) {
            params.neutralButtonText = text;
            params.neutralButtonListener = listener;
            return this;
        }

        public Builder setWidth(int width) {
            params.width = width;
            return this;
        }

        public Builder setIcon(Drawable icon) {
            params.icon = icon;
            return this;
        }

        public Builder setLayoutId(int layoutId) {
            params.layoutId = layoutId;
            return this;
        }
    }

    public static int getScreenWidth(Context context) {
        // Raw pixel width from the resources' display metrics of the given context.
        return context.getResources().getDisplayMetrics().widthPixels;//屏幕宽带（PX）px为单位
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Static accessor that lets the Builder reach the dialog's controller.
     */
    public static MLAlertController getController(MLAlertDialog dialog) {
        return dialog.controller;
    }

    public MLAlertDialog(Context context) {
        this(context, R.style.feedback_V6_AlertDialog);
    }

    public MLAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Built after super() so getWindow() already returns the dialog's window.
        controller = new MLAlertController(context, this, getWindow());
        this.context = context;
    }

    public void setCustomTitleVisible(boolean visible) {
        controller.setCustomTitleVisible(visible);
    }

    public void setInputText(CharSequence text, boolean singleLine) {
        controller.setInputText(text, singleLine);
    }

    @Override
    public void dismiss() {
        // Order matters: beforeDismiss sees the dialog still open, the keyboard is hidden while
        // the input view still has a window token, and afterDismiss runs after Dialog.dismiss().
        if (dismissListener != null) {
            dismissListener.beforeDismiss();
        }
        hideInputMethod();
        super.dismiss();
        if (dismissListener != null) {
            dismissListener.afterDismiss();
        }
        dismissListener = null;
    }

    public void setMessage(CharSequence message) {
        controller.setMessage(message);
    }

    public void setMessageText(CharSequence message) {
        controller.setMessageText(message);
    }

    public void setTitleText(CharSequence title) {
        controller.setTitleText(title);
    }

    public void setSubtitle(CharSequence subtitle) {
        controller.setSubtitle(subtitle);
    }

    public void setView(View view) {
        controller.setView(view);
    }

    public void setViewWithPadding(View view, int left, int top, int right, int bottom) {
        controller.setViewWithPadding(view, left, top, right, bottom);
    }

    /**
     * A listener and a Message are alternatives; this passes the listener and a null Message, and
     * setButtonMessage does the reverse.
     */
    public void setButton(int whichButton, CharSequence text, OnClickListener listener) {
        controller.setButton(whichButton, text, listener, null);
    }

    public void setButtonMessage(int whichButton, CharSequence text, Message msg) {
        controller.setButton(whichButton, text, null, msg);
    }

    @Deprecated
    public void setPositiveButton(CharSequence positiveButtonText, OnClickListener listener) {
        setButton(BUTTON_POSITIVE, positiveButtonText, listener);
    }

    @Deprecated
    public void setPositiveButtonMessage(CharSequence positiveButtonText, Message listener) {
        setButtonMessage(BUTTON_POSITIVE, positiveButtonText, listener);
    }

    @Deprecated
    public void setNegativeButton(CharSequence negativeButtonText, OnClickListener listener) {
        setButton(BUTTON_NEGATIVE, negativeButtonText, listener);
    }

    @Deprecated
    public void setNegativeButtonMessage(CharSequence negativeButtonText, Message listener) {
        setButtonMessage(BUTTON_NEGATIVE, negativeButtonText, listener);
    }

    @Deprecated
    public void setNeutralButton(CharSequence neutralButtonText, OnClickListener listener) {
        setButton(BUTTON_NEUTRAL, neutralButtonText, listener);
    }

    @Deprecated
    public void setNeutralButtonMessage(CharSequence neutralButtonText, Message listener) {
        setButtonMessage(BUTTON_NEUTRAL, neutralButtonText, listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dialog calls onCreate on the first show(), so the controller builds its views only then,
        // from the params applied in create().
        controller.setupContent();
    }

    public View getInputView() {
        return controller.getInputView();
    }

    /**
     * Does nothing when the controller has no input view; otherwise it asks the input method
     * service to hide the keyboard for that view's window token.
     */
    public final void hideInputMethod() {

        if (controller.getInputView() != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(controller.getInputView().getWindowToken(), 0);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the controller's resources once the window is gone; the null check covers a
        // detach before construction finishes.
        if (controller != null) {
            controller.release();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The controller gets the key first, and returning true consumes it before Dialog's
        // default handling, such as Back cancelling the dialog.
        if (controller.onKeyDown(keyCode, event))
            return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (controller.onKeyUp(keyCode, event))
            return true;
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Updates both the platform window title and the controller's title text.
        super.setTitle(title);
        controller.setTitleText(title);
    }

    public void setIcon(Drawable icon) {
        controller.setIcon(icon);
    }

    public void setIconId(int resId) {
        controller.setIconId(resId);
    }

    public void setCustomView(View view) {
        controller.setCustomView(view);
    }

    /**
     * Passes the flag to the controller, but calls setCanceledOnTouchOutside only when it is true;
     * false does not undo an earlier true call here.
     */
    public void setCancelableOnTouch(boolean touchCancel) {
        controller.setCancelableOnTouch(touchCancel);
        if (touchCancel) {
            controller.setCanceledOnTouchOutside();
        }
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void show() {
        // Returns without showing when the owning Activity is finishing, so no window is added for
        // it.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        WindowManager.LayoutParams lParams = getWindow().getAttributes();
        // MATCH_PARENT when fullWidth is set; otherwise a fixed pixel width taken from the screen
        // width.
        lParams.width = fullWidth ? WindowManager.LayoutParams.MATCH_PARENT :
                getScreenWidth(context) - DisplayUtil.dp2px(context, 0f);
        // With fullHeight set, the height is the screen height in pixels; otherwise it is
        // WRAP_CONTENT.
        if (fullHeight) {
            lParams.height = getScreenHeight(context) - DisplayUtil.dp2px(context, 0f);
        } else {
            lParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        getWindow().setAttributes(lParams);
    }

    /**
     * Only read by show(), so set it before calling show().
     */
    @SuppressWarnings("WeakerAccess")
    public void setFullHeight(boolean fullHeight) {
        this.fullHeight = fullHeight;
    }

    public void setFullWidth(boolean fullWidth) {
        this.fullWidth = fullWidth;
    }

    /**
     * whichButton takes the DialogInterface button constants such as BUTTON_POSITIVE.
     */
    public TextView getButton(int whichButton) {
        return controller.getButton(whichButton);
    }

    /**
     * Returns the controller's input view, which is null when no input view was set.
     */
    public EditText getEditText() {
        return controller.getInputView();
    }

    public CharSequence[] getItems() {
        return items;
    }

    /**
     * Returns the controller's list view, which exists only for dialogs built with items, a cursor
     * or an adapter.
     */
    public ListView getListView() {
        return controller.getListView();
    }
}
