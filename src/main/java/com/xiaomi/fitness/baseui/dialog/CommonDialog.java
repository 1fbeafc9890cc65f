/*
 * Shows a miuix AlertDialog inside a DialogFragment. The dialog is built in onCreateDialog from a
 * parcelable DialogParams, which must be supplied through setParam before the fragment is created
 * or be restored from saved state. Show, key, cancel, dismiss and click events reach the nested
 * ListenerProxy, which forwards them, tagged with the params' dialog name, to each registered
 * DialogCallback. Button clicks record a default result code. On dismiss, when a request code was
 * set and the parent fragment or the context implements DialogResultListener, the stored or
 * default result is posted to the main thread and then cleared.
 */
package com.xiaomi.fitness.baseui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.xiaomi.fitness.common.concurrent.ExecutorHelper;
import com.xiaomi.fitness.common.log.Logger;
import com.xiaomi.fitness.ui.R;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import miuix.appcompat.app.AlertDialog;

public class CommonDialog<PARAM extends DialogParams> extends DialogFragment {

    private static final String TAG = "CommonDialog";
    private static final String KEY_REQUEST_CODE = "request_code";
    public static final String KEY_PARAM = "dialog_param";
    /**
     * Event codes passed to DialogCallback.onDialogEvent: show is 1, cancel is 2 and dismiss is 3.
     */
    public static final int ACTION_DIALOG_SHOW = 1;
    public static final int ACTION_DIALOG_CANCEL = ACTION_DIALOG_SHOW + 1;
    public static final int ACTION_DIALOG_DISMISS = ACTION_DIALOG_CANCEL + 1;


    /**
     * Created in onCreateDialog, so it is null before the dialog exists, and every forwarding call
     * below checks for that.
     */
    private ListenerProxy mListenerProxy;
    @NonNull
    private PARAM mDialogParams;
    private Dialog mDialog;
    /**
     * Explicit result from setResultData; it wins over mDefaultResultCode when the result is
     * delivered.
     */
    private Integer mResultCode;
    /**
     * Last button pressed, written only by mOnClickListener; it stays null until a button is
     * clicked.
     */
    private Integer mDefaultResultCode;
    private Bundle mResultBundle;
    /**
     * Stays at INVALID_REQUEST_CODE (-1) unless setRequestCode is called, and while it does no
     * result is delivered on dismiss.
     */
    private int mRequestCode = INVALID_REQUEST_CODE;
    public static final int INVALID_REQUEST_CODE = -1;
    protected Context mContext;
    /**
     * Copy-on-write, so a callback may add or remove callbacks while a proxy loop iterates without
     * breaking that loop; the list is not saved with instance state, so after recreation it starts
     * empty.
     */
    private final List<DialogCallback> mDialogCallbackList = new CopyOnWriteArrayList<>();

    /**
     * One listener object installed on the dialog and also called from the click listeners below,
     * turning each dialog event into DialogCallback calls.
     */
    public static class ListenerProxy implements DialogInterface.OnCancelListener,
            DialogInterface.OnDismissListener, DialogInterface.OnShowListener,
            DialogInterface.OnKeyListener, DialogInterface.OnClickListener,
            DialogInterface.OnMultiChoiceClickListener {

        /**
         * Weak, so the listener held by the dialog does not keep the fragment reachable; once the
         * fragment is collected, every event is dropped and onKey returns false.
         */
        public WeakReference<CommonDialog> dialogWeakReference;

        public ListenerProxy(CommonDialog dialog) {
            dialogWeakReference = new WeakReference<>(dialog);
        }

        /**
         * Cancel, dismiss and show each call every callback in list order with the matching ACTION
         * code.
         */
        @Override
        public void onCancel(DialogInterface dialog) {
            CommonDialog commonDialog = dialogWeakReference.get();
            if (commonDialog == null) {
                return;
            }
            for (DialogCallback callback : (List<DialogCallback>) commonDialog.mDialogCallbackList) {
                callback.onDialogEvent(commonDialog.mDialogParams.mDialogName, dialog,
                        ACTION_DIALOG_CANCEL);
            }
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            CommonDialog commonDialog = dialogWeakReference.get();
            if (commonDialog == null) {
                return;
            }
            for (DialogCallback callback : (List<DialogCallback>) commonDialog.mDialogCallbackList) {
                callback.onDialogEvent(commonDialog.mDialogParams.mDialogName, dialog,
                        ACTION_DIALOG_DISMISS);
            }
        }

        @Override
        public void onShow(DialogInterface dialog) {
            CommonDialog commonDialog = dialogWeakReference.get();
            if (commonDialog == null) {
                return;
            }
            for (DialogCallback callback : (List<DialogCallback>) commonDialog.mDialogCallbackList) {
                callback.onDialogEvent(commonDialog.mDialogParams.mDialogName, dialog,
                        ACTION_DIALOG_SHOW);
            }
        }

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            CommonDialog commonDialog = dialogWeakReference.get();
            if (commonDialog == null) {
                return false;
            }
            // The first callback that returns true consumes the key, and the remaining callbacks
            // are not asked.
            for (DialogCallback callback : (List<DialogCallback>) commonDialog.mDialogCallbackList) {
                if (callback.onDialogKeyEvent(commonDialog.mDialogParams.mDialogName, dialog, keyCode,
                        event)) {
                    return true;
                }
            }
            // 如果不响应返回事件，则back键不会关闭dialog
            if (!commonDialog.mDialogParams.mCancelOnBackPressed
                    && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            }
            // Returning false hands the key to the dialog's own handling, which for back closes a
            // cancelable dialog.
            return false;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            CommonDialog commonDialog = dialogWeakReference.get();
            if (commonDialog == null) {
                return;
            }
            for (DialogCallback callback : (List<DialogCallback>) commonDialog.mDialogCallbackList) {
                callback.onDialogClick(commonDialog.mDialogParams.mDialogName, dialog, which);
            }
        }

        @Override
        public void onClick(DialogInterface dialog, int which, boolean isChecked) {
            CommonDialog commonDialog = dialogWeakReference.get();
            if (commonDialog == null) {
                return;
            }
            for (DialogCallback callback : (List<DialogCallback>) commonDialog.mDialogCallbackList) {
                // Multi-choice clicks pass no DialogInterface, only the item index and its new
                // checked state.
                callback.onDialogMultiClick(commonDialog.mDialogParams.mDialogName, which, isChecked);
            }
        }
    }

    /**
     * 添加事件处理
     *
     * @param callback 事件回调
     * @param <T>      自定的对话框类型
     * @return 自身
     */
    public <T extends CommonDialog> T addDialogCallback(@NonNull DialogCallback callback) {
        // Null is rejected here with NullPointerException, so the proxy loops never meet a null
        // callback; the same callback can be added twice and then hears each event twice.
        mDialogCallbackList.add(Objects.requireNonNull(callback));
        // Unchecked cast lets subclasses chain calls in their own type; a T that this object is
        // not fails with ClassCastException at the caller.
        return (T) this;
    }

    /**
     * Final, so subclasses cannot skip the result flow and hook in through onDialogDismiss
     * instead; callbacks hear the dismiss first, then onDialogDismiss runs, then delivery is
     * posted through ExecutorHelper.
     */
    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mListenerProxy != null) {
            mListenerProxy.onDismiss(dialog);
        }
        // Example: after a click on the positive button mDefaultResultCode is -1
        // (BUTTON_POSITIVE), so onDialogDismiss(-1) stores the arguments as result data; with no
        // button click 0 is passed and nothing is stored.
        onDialogDismiss(mDefaultResultCode != null ? mDefaultResultCode : 0);
        DialogResultListener dialogResultCallback = getDialogResultCallback();
        if (dialogResultCallback != null && isForResultRequest()) {
            ExecutorHelper.INSTANCE.postInMain(() -> performOnResult(dialogResultCallback));
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (mListenerProxy != null) {
            mListenerProxy.onCancel(dialog);
        }
    }

    /**
     * For BUTTON_POSITIVE it replaces any earlier setResultData with code BUTTON_POSITIVE and the
     * fragment's arguments, which may be null and are then delivered as Bundle.EMPTY; overriding
     * subclasses must call super.
     */
    @CallSuper
    public void onDialogDismiss(int code) {
        if (code == DialogInterface.BUTTON_POSITIVE) {
            Bundle bundle = this.getArguments();
            setResultData(DialogInterface.BUTTON_POSITIVE, bundle);
        }
    }

    private boolean isForResultRequest() {
        return mRequestCode != INVALID_REQUEST_CODE;
    }

    /**
     * Wraps the current params in a DialogBuilder and throws NullPointerException if none are set.
     */
    public AbstractDialogBuilder buildUpon() {
        return new DialogBuilder(requireDialogParams());
    }

    /**
     * Synchronized with setResultData, so reading and clearing cannot interleave with a write. The
     * explicit code wins over the button code, and if both are null no callback is made. The
     * finally block clears all three fields even when onResult throws, so a later dismiss cannot
     * report the same result again.
     */
    private void performOnResult(DialogResultListener dialogResultCallback) {
        synchronized (this) {
            try {
                Integer resultCode = mResultCode != null ? mResultCode : mDefaultResultCode;
                if (resultCode != null) {
                    dialogResultCallback.onResult(mRequestCode, resultCode,
                            mResultBundle == null ? Bundle.EMPTY : mResultBundle);
                }
            } finally {
                mResultCode = null;
                mResultBundle = null;
                mDefaultResultCode = null;
            }
        }
    }

    @Nullable
    private DialogResultListener getDialogResultCallback() {
        // Lookup order: the parent fragment first, then the context; if neither implements
        // DialogResultListener, a warning is logged and null is returned, so no result is
        // delivered.
        Object obj = getParentFragment();
        if (!(obj instanceof DialogResultListener)) {
            obj = getContext();
            if (!(obj instanceof DialogResultListener)) {
                Logger.INSTANCE.w(TAG, "parentFragment is null");
                return null;
            }
        }
        return (DialogResultListener) obj;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // mContext must be set before onCreateBuilder, which passes it to resolve() for the title
        // and the description.
        mContext = requireActivity();
        mDialog = onCreateBuilder().create();
        mDialog.setCanceledOnTouchOutside(mDialogParams.mCanceledOnTouchOutside);
        // A new proxy is made with each dialog, pointing at this fragment.
        mListenerProxy = new ListenerProxy(this);
        mDialog.setOnShowListener(mListenerProxy);
        mDialog.setOnKeyListener(mListenerProxy);
        // Dismissing the dialog directly also dismisses this fragment, which removes it from its
        // fragment manager.
        mDialog.setOnDismissListener(dialog -> {
            this.dismiss();
        });
        mDialog.setOnShowListener(mListenerProxy);
        return mDialog;
    }

    private AlertDialog.Builder onCreateBuilder() {
        // A theme of 0 counts as unset and falls back to R.style.DialogCommon.
        int themeResource = mDialogParams.mDialogTheme != 0 ? mDialogParams.mDialogTheme : R.style.DialogCommon;
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), themeResource)
                .setCancelable(mDialogParams.mCancelable);
        LayoutInflater inflater = this.requireActivity().getLayoutInflater();

        // For each button the resource id is applied first and the text second, so when both are
        // set the later call wins and the text is shown. All three buttons share mOnClickListener,
        // which records which one was pressed.
        if (mDialogParams.mPositiveButtonTextId != 0) {
            builder.setPositiveButton(mDialogParams.mPositiveButtonTextId, mOnClickListener);
        }
        if (!TextUtils.isEmpty(mDialogParams.mPositiveButtonText)) {
            builder.setPositiveButton(mDialogParams.mPositiveButtonText, mOnClickListener);
        }
        if (mDialogParams.mNeutralButtonTextId != 0) {
            builder.setNeutralButton(mDialogParams.mNeutralButtonTextId, mOnClickListener);
        }
        if (!TextUtils.isEmpty(mDialogParams.mNeutralButtonText)) {
            builder.setNeutralButton(mDialogParams.mNeutralButtonText, mOnClickListener);
        }
        if (mDialogParams.mNegativeButtonTextId != 0) {
            builder.setNegativeButton(mDialogParams.mNegativeButtonTextId, mOnClickListener);
        }
        if (!TextUtils.isEmpty(mDialogParams.mNegativeButtonText)) {
            builder.setNegativeButton(mDialogParams.mNegativeButtonText, mOnClickListener);
        }
        if (mDialogParams.mCustomTitleId != 0) {
            // Inflated with no parent; initCustomTitle runs after setCustomTitle but before the
            // dialog is created, so subclasses can fill the view.
            View customTitleView = inflater.inflate(mDialogParams.mCustomTitleId, null);
            builder.setCustomTitle(customTitleView);
            initCustomTitle(customTitleView);
        }
        // Title precedence: literal text from getText(), then the resource id, then the
        // context-resolved string; if every step is empty, the title stays unset.
        if (mDialogParams.mDialogTitleString != null
                && !TextUtils.isEmpty(mDialogParams.mDialogTitleString.getText())) {
            builder.setTitle(mDialogParams.mDialogTitleString.getText());
        } else if (mDialogParams.mDialogTitleId != 0) {
            builder.setTitle(mDialogParams.mDialogTitleId);
        } else if (mDialogParams.mDialogTitleString != null &&
                !TextUtils.isEmpty(mDialogParams.mDialogTitleString.resolve(mContext))) {
            builder.setTitle(mDialogParams.mDialogTitleString.resolve(mContext));
        }
        // Same precedence as the title: literal text, then the resource id, then the resolved
        // string.
        if (mDialogParams.mDescriptionString != null
                && !TextUtils.isEmpty(mDialogParams.mDescriptionString.getText())) {
            builder.setMessage(mDialogParams.mDescriptionString.getText());
        } else if (mDialogParams.mDialogDescriptionId != 0) {
            builder.setMessage(mDialogParams.mDialogDescriptionId);
        } else if (mDialogParams.mDescriptionString != null &&
                !TextUtils.isEmpty(mDialogParams.mDescriptionString.resolve(mContext))) {
            builder.setMessage(mDialogParams.mDescriptionString.resolve(mContext));
        }
        // Only a non-empty item list is shown. A checked index of 0 or more gives single choice;
        // otherwise a non-empty choices array gives multi-choice; otherwise plain items. Example:
        // two items, index -1 and choices {true, false} give a multi-choice list with the first
        // row checked.
        if (mDialogParams.mItems != null && mDialogParams.mItems.length > 0) {
            if (mDialogParams.mItemsCheckedIndex >= 0) {
                builder.setSingleChoiceItems(mDialogParams.mItems,
                        mDialogParams.mItemsCheckedIndex,
                        mOnClickListener);
            } else if (mDialogParams.mItemsChoices != null
                    && mDialogParams.mItemsChoices.length > 0) {
                builder.setMultiChoiceItems(mDialogParams.mItems,
                        mDialogParams.mItemsChoices,
                        mOnMultiChoiceClickListener);
            } else {
                builder.setItems(mDialogParams.mItems, mOnClickListener);
            }
        }
        // If both a layout id and a view are set, initCustomView runs on both, but the second
        // setView replaces the first, so mCustomView is the one shown.
        if (mDialogParams.mCustomLayoutId != 0) {
            View view = inflater.inflate(mDialogParams.mCustomLayoutId, null);
            initCustomView(view);
            builder.setView(view);
        }
        if (mDialogParams.mCustomView != null) {
            initCustomView(mDialogParams.mCustomView);
            builder.setView(mDialogParams.mCustomView);
        }
        return builder;
    }


    /**
     * Serves buttons and single-choice or plain list items alike; list items pass an index of 0 or
     * more and leave mDefaultResultCode unchanged. The proxy receives getDialog(), the fragment's
     * stored dialog, rather than the dialog argument.
     */
    private final DialogInterface.OnClickListener mOnClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // 只有按钮点击会更新默认结果码
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    mDefaultResultCode = DialogInterface.BUTTON_POSITIVE;
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    mDefaultResultCode = DialogInterface.BUTTON_NEGATIVE;
                    break;
                case DialogInterface.BUTTON_NEUTRAL:
                    mDefaultResultCode = DialogInterface.BUTTON_NEUTRAL;
                    break;
            }
            if (mListenerProxy != null) {
                mListenerProxy.onClick(getDialog(), which);
            }
        }
    };

    private final DialogInterface.OnMultiChoiceClickListener mOnMultiChoiceClickListener =
            new DialogInterface.OnMultiChoiceClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                    if (mListenerProxy != null) {
                        mListenerProxy.onClick(getDialog(), which, isChecked);
                    }
                }
            };

    /**
     * Subclass hook, called while building only when mCustomTitleId is set; it does nothing here.
     */
    public void initCustomTitle(View view) {

    }

    /**
     * Subclass hook, called for an inflated custom layout and for mCustomView before each is set
     * on the builder; it does nothing here.
     */
    public void initCustomView(View view) {

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Params and request code survive recreation; pending result codes, the result bundle and
        // registered callbacks do not.
        outState.putParcelable(KEY_PARAM, mDialogParams);
        outState.putInt(KEY_REQUEST_CODE, mRequestCode);
    }

    @Override
    @Nullable
    public Dialog getDialog() {
        return mDialog;
    }

    @NonNull
    public PARAM requireDialogParams() {
        return Objects.requireNonNull(mDialogParams, "param is null");
    }

    @NonNull
    public PARAM getDialogParams() {
        // Unlike requireDialogParams it does no check of its own before returning the field.
        return mDialogParams;
    }

    public void setParam(@NonNull PARAM params) {
        this.mDialogParams = Objects.requireNonNull(params, "params can't be null");
    }

    public void setRequestCode(int requestCode) {
        mRequestCode = requestCode;
    }

    /**
     * Either value may be null: a null code falls back to the last button code on delivery, and a
     * null bundle is delivered as Bundle.EMPTY. A positive-button dismiss overwrites both in
     * onDialogDismiss.
     */
    public void setResultData(@Nullable Integer resultCode, @Nullable Bundle data) {
        synchronized (this) {
            mResultCode = resultCode;
            mResultBundle = data;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on recreation: the saved params replace any set earlier, a missing param throws
        // NullPointerException, and the request code defaults to INVALID_REQUEST_CODE.
        if (savedInstanceState != null) {
            Object result = savedInstanceState.getParcelable(KEY_PARAM);
            mDialogParams = (PARAM) Objects.requireNonNull(result);
            mRequestCode = savedInstanceState.getInt(KEY_REQUEST_CODE,
                    INVALID_REQUEST_CODE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the message view is set up again each time the fragment starts.
        onShow();
    }

    public void onShow() {
        updateMessageView();
    }

    public boolean isShowing() {
        Dialog dialog = getDialog();
        return dialog != null && dialog.isShowing();
    }

    @Override
    public void onStop() {
        // A dialog that exists but no longer shows when the fragment stops has its fragment
        // removed; allowing state loss lets this run after the state has been saved.
        if (getDialog() != null && !getDialog().isShowing()) {
            dismissAllowingStateLoss();
        }
        super.onStop();
    }

    public void showIfNeed(FragmentManager manager) {
        // Does nothing while the dialog shows. Otherwise, removing and adding in one transaction
        // re-adds an instance that is already added, with the dialog name as tag, and allowing
        // state loss lets the commit run after the host saved its state.
        if (!isShowing()) {
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            fragmentTransaction.remove(this);
            fragmentTransaction.add(this, mDialogParams.mDialogName);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * 移除事件处理
     *
     * @param callback 事件回调
     */
    public void removeDialogCallback(DialogCallback callback) {
        mDialogCallbackList.remove(callback);
    }


    private void updateMessageView() {
        // The cast holds because onCreateDialog builds the dialog with AlertDialog.Builder; before
        // onCreateDialog, mDialog is null and the call throws NullPointerException.
        TextView messageView = ((AlertDialog) mDialog).getMessageView();
        if (messageView != null) {
            // LinkMovementMethod makes links in the message clickable, Linkify.ALL detects web,
            // email, phone and map links, and highlight color 0 removes the tap highlight.
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
            messageView.setAutoLinkMask(Linkify.ALL);
            messageView.setHighlightColor(0);
        }
    }


    /**
     * Concrete builder for plain DialogParams; internalCreate supplies the CommonDialog instance
     * and getThis supplies the self type for chaining.
     */
    public static class DialogBuilder
            extends AbstractDialogBuilder<DialogBuilder, DialogParams, CommonDialog> {

        public DialogBuilder(@NonNull DialogParams dialogParams) {
            super(dialogParams);
        }

        /**
         * Wraps new DialogParams made from the given dialog name.
         */
        public DialogBuilder(String dialogName) {
            this(new DialogParams(dialogName));
        }

        @Override
        public DialogBuilder getThis() {
            return this;
        }

        @Override
        public CommonDialog internalCreate() {
            return new CommonDialog();
        }
    }

    /** The name most callers use for {@link DialogBuilder}. */
    public static class Builder extends DialogBuilder {
        public Builder(String dialogName) {
            super(dialogName);
        }
    }
}
