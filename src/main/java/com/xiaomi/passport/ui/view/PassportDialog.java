/*
 * A message dialog that takes its title, message, custom view or single-choice list, up to three
 * labelled buttons and a loading indicator through chained setters. Those values are stored in
 * fields and bound to the inflated layout only in onCreate, which Android runs once when the
 * dialog is first created, so configure the dialog before showing it. Each visible button runs its
 * optional listener and then dismisses. Link text in a String message opens a web view page
 * through LinkClickListener.
 */
package com.xiaomi.passport.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaomi.account.passportsdk.account_sso.R;
import com.xiaomi.accountsdk.account.serverpassthrougherror.data.PassThroughErrorInfo;
import com.xiaomi.accountsdk.utils.UIUtils;
import com.xiaomi.passport.ui.internal.PassportJsbWebViewActivity;
import com.xiaomi.passport.ui.internal.util.LinkSpanHelper;

public class PassportDialog extends Dialog {
    private TextView mTvTitle;
    private TextView mTvMessage;
    private Button mBtnNegative;
    private Button mBtnNeutral;
    private Button mBtnPositive;
    private FrameLayout mFlContent;
    private LinearLayout mBtnGroup;
    private View mBtnLeftSpace;
    private View mBtnRightSpace;

    public PassportDialog(@NonNull Context context) {
        super(context, R.style.PassportTheme_Dialog);
    }

    /**
     * Builder state written by the setters and read only in onCreate.
     */
    private CharSequence mMessage;
    private String mTitle;
    private View mContent;
    private boolean mShowLoadingProgress;
    /**
     * The first value is the button label and the second is an optional click listener; a null
     * config or an empty label hides that button.
     */
    private Pair<String, View.OnClickListener> mNegativeButtonConfig;
    private Pair<String, View.OnClickListener> mNeutralButtonConfig;
    private Pair<String, View.OnClickListener> mPositiveButtonConfig;
    private Pair<Pair<String[], Integer>, DialogInterface.OnClickListener> mListConfig;

    /**
     * Returns null when the error carries no tips, so callers must check the result before showing
     * it. The OK button has a null listener, so tapping it only dismisses.
     */
    public static PassportDialog create(Context context, PassThroughErrorInfo errorInfo) {
        if (TextUtils.isEmpty(errorInfo.getTips())) {
            return null;
        }
        return new PassportDialog(context)
                .setMessage(errorInfo.getTips())
                .setTitle(errorInfo.getTitle())
                .setPositiveButton(context.getString(android.R.string.ok), null);
    }

    /**
     * Stores the text as given, with no link processing.
     */
    public PassportDialog setMessage(CharSequence message) {
        mMessage = message;
        return this;
    }

    /**
     * A null or empty message leaves any earlier message in place. The link listener gets the
     * application context, which is why it must start activities in a new task.
     */
    public PassportDialog setMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            mMessage = LinkSpanHelper.adaptLinkStyleAndAction(getContext(), message, null, false, new LinkClickListener(getContext().getApplicationContext()));
        }
        return this;
    }

    public PassportDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    @Override
    public void setTitle(int titleId) {
        // Routes through the String setter, so it only sets the field that onCreate reads.
        this.setTitle(getContext().getString(titleId));
    }

    /**
     * Sets the message from a resource as plain text, bypassing link processing and replacing any
     * earlier message, then shows the dialog.
     */
    public void show(int msgId) {
        mMessage = getContext().getString(msgId);
        this.show();
    }

    @Override
    public void setTitle(@Nullable CharSequence title) {
        // Converting to String drops any spans on the title.
        setTitle(title.toString());
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show so the window exists; it stretches the dialog to full width and
        // lets its height follow the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public PassportDialog setView(View view) {
        mContent = view;
        return this;
    }

    /**
     * Builds the rows immediately, not in onCreate, and installs them as the custom view,
     * replacing any earlier setView. A later setView would in turn replace the list. Example:
     * items {"A","B","C"} with checkedItem 1 gives an unselected, selected, unselected row. A
     * checkedItem outside 0..2 leaves every row unselected.
     */
    public PassportDialog setList(String[] items, int checkedItem, final DialogInterface.OnClickListener listener) {
        mListConfig = new Pair<>(new Pair<>(items, checkedItem), listener);
        LinearLayout linearLayout = new LinearLayout(this.getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT));
        for (int i = 0; i < items.length; i++) {
            // View.inflate with a parent attaches the row and returns the parent, so the new row
            // is read back by index. Child i is row i only while each layout adds exactly one
            // child.
            View.inflate(getContext(), (i == checkedItem) ? R.layout.passport_layout_dialog_list_item_selected : R
                    .layout.passport_layout_dialog_list_item_unselected, linearLayout);
            View view = linearLayout.getChildAt(i);
            final int index = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is captured per row. The listener runs before the dialog
                    // dismisses.
                    listener.onClick(PassportDialog.this, index);
                    dismiss();
                }
            });
            TextView textView = view.findViewById(R.id.text);
            textView.setText(items[i]);
        }
        setView(linearLayout);
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passport_layout_dialog);
        mTvTitle = findViewById(R.id.title);
        // An empty or null title hides the title view so it takes no space.
        if (TextUtils.isEmpty(mTitle)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(mTitle);
        }

        mTvMessage = findViewById(R.id.message);
        if (TextUtils.isEmpty(mMessage)) {
            mTvMessage.setVisibility(View.GONE);
        } else {
            mTvMessage.setVisibility(View.VISIBLE);
            // Without LinkMovementMethod the clickable spans added by setMessage(String) would not
            // react to taps.
            mTvMessage.setMovementMethod(LinkMovementMethod.getInstance());
            mTvMessage.setText(mMessage);
        }

        mBtnNegative = findViewById(R.id.negative);
        if (mNegativeButtonConfig == null || TextUtils.isEmpty(mNegativeButtonConfig.first)) {
            mBtnNegative.setVisibility(View.GONE);
        } else {
            mBtnNegative.setVisibility(View.VISIBLE);
            mBtnNegative.setText(mNegativeButtonConfig.first);
            mBtnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener is allowed; the dialog dismisses on every click either way.
                    if (mNegativeButtonConfig.second != null) {
                        mNegativeButtonConfig.second.onClick(v);
                    }
                    dismiss();
                }
            });
        }

        mBtnNeutral = findViewById(R.id.neutral);
        if (mNeutralButtonConfig == null || TextUtils.isEmpty(mNeutralButtonConfig.first)) {
            mBtnNeutral.setVisibility(View.GONE);
        } else {
            mBtnNeutral.setVisibility(View.VISIBLE);
            mBtnNeutral.setText(mNeutralButtonConfig.first);
            mBtnNeutral.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mNeutralButtonConfig.second != null) {
                        mNeutralButtonConfig.second.onClick(v);
                    }
                    dismiss();
                }
            });
        }

        mBtnPositive = findViewById(R.id.positive);
        if (mPositiveButtonConfig == null || TextUtils.isEmpty(mPositiveButtonConfig.first)) {
            mBtnPositive.setVisibility(View.GONE);
        } else {
            mBtnPositive.setVisibility(View.VISIBLE);
            mBtnPositive.setText(mPositiveButtonConfig.first);
            mBtnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPositiveButtonConfig.second != null) {
                        mPositiveButtonConfig.second.onClick(v);
                    }
                    dismiss();
                }
            });
        }
        mBtnGroup = findViewById(R.id.button_group);
        mBtnLeftSpace = findViewById(R.id.space_left);
        mBtnRightSpace = findViewById(R.id.space_right);

        // The group switches to vertical only when all three buttons are visible. Any other
        // combination is laid out horizontally.
        int buttonGroupOrientation = mBtnNegative.getVisibility() == View.VISIBLE &&
                                     mBtnNeutral.getVisibility() == View.VISIBLE &&
                                     mBtnPositive.getVisibility() == View.VISIBLE ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL;

        if (buttonGroupOrientation == LinearLayout.VERTICAL) {
            // All three buttons are VISIBLE, the button group keeps the layout's own settings
        } else {
            mBtnGroup.setOrientation(buttonGroupOrientation);

            // Add top padding to mBtnGroup if only either two buttons are VISIBLE or
            // only one button is VISIBLE
            if (mBtnNegative.getVisibility() == View.VISIBLE ||
                mBtnNeutral.getVisibility() == View.VISIBLE ||
                mBtnPositive.getVisibility() == View.VISIBLE) {
                mBtnGroup.setPadding(mBtnGroup.getPaddingLeft(), (int) UIUtils.dp2px(32, getContext()),
                                     mBtnGroup.getPaddingRight(), mBtnGroup.getPaddingBottom());
            }

            int visibilityOfSpaceLeft = View.VISIBLE;
            int visibilityOfSpaceRight = View.VISIBLE;

            // Spacers sit only between adjacent visible buttons. Negative plus positive is the
            // two-button case with neither spacer. Otherwise, for example, neutral plus positive
            // shows the right spacer (between neutral and positive) and hides the left one.
            if (mBtnNegative.getVisibility() == View.VISIBLE &&
                mBtnNeutral.getVisibility() == View.GONE &&
                mBtnPositive.getVisibility() == View.VISIBLE) {
                visibilityOfSpaceLeft = View.GONE;
                visibilityOfSpaceRight = View.GONE;
            } else {
                if (mBtnNegative.getVisibility() == View.GONE ||
                    mBtnNeutral.getVisibility() == View.GONE) {
                    visibilityOfSpaceLeft = View.GONE;
                }
                if (mBtnNeutral.getVisibility() == View.GONE ||
                    mBtnPositive.getVisibility() == View.GONE) {
                    visibilityOfSpaceRight = View.GONE;
                }
            }

            mBtnLeftSpace.setVisibility(visibilityOfSpaceLeft);
            mBtnRightSpace.setVisibility(visibilityOfSpaceRight);
        }

        mFlContent = findViewById(R.id.content);
        // A custom view, including a list from setList, takes the message's place.
        if (mContent != null) {
            mFlContent.addView(mContent);
            mTvMessage.setVisibility(View.GONE);
        } else {
            mTvMessage.setVisibility(View.VISIBLE);
        }

        View progress = findViewById(R.id.progress);
        // The flag is read only here, so toggling it after creation has no effect on the shown
        // view.
        progress.setVisibility(mShowLoadingProgress ? View.VISIBLE : View.GONE);
    }

    public PassportDialog setLoadingProgressVisible(boolean visible) {
        mShowLoadingProgress = visible;
        return this;
    }

    /**
     * Each call replaces the previous label and listener for that button.
     */
    public PassportDialog setNegativeButton(String s, View.OnClickListener listener) {
        mNegativeButtonConfig = new Pair<>(s, listener);
        return this;
    }

    public PassportDialog setNeutralButton(String s, View.OnClickListener listener) {
        mNeutralButtonConfig = new Pair<>(s, listener);
        return this;
    }

    public PassportDialog setPositiveButton(String s, View.OnClickListener listener) {
        mPositiveButtonConfig = new Pair<>(s, listener);
        return this;
    }

    @Override
    public void dismiss() {
        // Returns early when the dialog is not showing, so a click handler that calls dismiss
        // after its listener has already dismissed the dialog does nothing.
        if (!isShowing()) {
            return;
        }
        super.dismiss();
    }

    /**
     * Opens tapped message links in the passport web view activity.
     */
    public static class LinkClickListener implements LinkSpanHelper.OnSpanLinkClickListener {

        /**
         * Holds the context given to the constructor; setMessage passes the application context.
         */
        public final Context appContext;

        public LinkClickListener(Context context) {
            appContext = context;
        }

        @Override
        public void onLinkClicked(View v, String url) {
            Intent intent = PassportJsbWebViewActivity.makeIntent(appContext, url);
            // Starting an activity from a non-Activity context such as the application context
            // requires FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(intent);
        }
    }
}
