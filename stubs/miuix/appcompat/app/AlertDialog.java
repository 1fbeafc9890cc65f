// Stand-in for the vendor UI library's alert dialog and its builder: title, message, buttons, item lists and a custom view.
package miuix.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Builder holds a dialog's title, message, three buttons, an item list and a custom view, and
 * create() applies them to a platform AlertDialog, with the items as a ListView set as the
 * dialog's view, stacked above the custom view when both are given.
 */
public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** The message view, once the dialog has been created. */
    public TextView getMessageView() {
        return (TextView) findViewById(android.R.id.message);
    }

    public static class Builder {
        private final Context mContext;
        private final int mTheme;
        private boolean mCancelable = true;
        private CharSequence mTitle;
        private View mCustomTitle;
        private CharSequence mMessage;
        private View mView;
        private final CharSequence[] mButtonTexts = new CharSequence[3];
        private final DialogInterface.OnClickListener[] mButtonListeners = new DialogInterface.OnClickListener[3];
        private CharSequence[] mItems;
        private int mCheckedItem = -1;
        private boolean[] mCheckedItems;
        private boolean mSingleChoice;
        private DialogInterface.OnClickListener mItemsListener;
        private DialogInterface.OnMultiChoiceClickListener mMultiChoiceListener;

        public Builder(Context context, int theme) {
            mContext = context;
            mTheme = theme;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(mContext.getText(textId), listener);
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            return button(0, text, listener);
        }

        public Builder setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
            return setNeutralButton(mContext.getText(textId), listener);
        }

        public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
            return button(1, text, listener);
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(mContext.getText(textId), listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            return button(2, text, listener);
        }

        private Builder button(int index, CharSequence text, DialogInterface.OnClickListener listener) {
            mButtonTexts[index] = text;
            mButtonListeners[index] = listener;
            return this;
        }

        public Builder setCustomTitle(View view) {
            mCustomTitle = view;
            return this;
        }

        public Builder setTitle(int titleId) {
            return setTitle(mContext.getText(titleId));
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(int messageId) {
            return setMessage(mContext.getText(messageId));
        }

        public Builder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public Builder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
            mItems = items;
            mCheckedItem = checkedItem;
            mSingleChoice = true;
            mItemsListener = listener;
            return this;
        }

        public Builder setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems, DialogInterface.OnMultiChoiceClickListener listener) {
            mItems = items;
            mCheckedItems = checkedItems;
            mMultiChoiceListener = listener;
            return this;
        }

        public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            mItems = items;
            mItemsListener = listener;
            return this;
        }

        public Builder setView(View view) {
            mView = view;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(mContext, mTheme);
            dialog.setCancelable(mCancelable);
            if (mCustomTitle != null) {
                dialog.setCustomTitle(mCustomTitle);
            } else if (mTitle != null) {
                dialog.setTitle(mTitle);
            }
            if (mMessage != null) {
                dialog.setMessage(mMessage);
            }
            int[] which = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE};
            for (int k = 0; k < 3; k++) {
                if (mButtonTexts[k] != null) {
                    dialog.setButton(which[k], mButtonTexts[k], mButtonListeners[k]);
                }
            }
            View list = mItems == null ? null : createList(dialog);
            if (list != null && mView != null) {
                LinearLayout both = new LinearLayout(mContext);
                both.setOrientation(LinearLayout.VERTICAL);
                both.addView(list);
                both.addView(mView);
                dialog.setView(both);
            } else if (list != null) {
                dialog.setView(list);
            } else if (mView != null) {
                dialog.setView(mView);
            }
            return dialog;
        }

        private ListView createList(AlertDialog dialog) {
            // The list and its rows use the builder's own context, unlike the platform's builder,
            // which wraps its context in the dialog theme.
            ListView list = new ListView(mContext);
            // A multi-choice list appears only when a checked array or a listener was given; with
            // both null, the items fall through to the single-choice or plain list, unlike the
            // platform's builder, which shows a multi-choice list after any setMultiChoiceItems
            // call.
            if (mCheckedItems != null || mMultiChoiceListener != null) {
                list.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_multiple_choice, mItems));
                list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                for (int k = 0; mCheckedItems != null && k < mCheckedItems.length; k++) {
                    list.setItemChecked(k, mCheckedItems[k]);
                }
                list.setOnItemClickListener((parent, view, position, id) -> {
                    if (mCheckedItems != null && position < mCheckedItems.length) {
                        mCheckedItems[position] = list.isItemChecked(position);
                    }
                    if (mMultiChoiceListener != null) {
                        mMultiChoiceListener.onClick(dialog, position, list.isItemChecked(position));
                    }
                });
            } else if (mSingleChoice) {
                list.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_single_choice, mItems));
                list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                if (mCheckedItem >= 0) {
                    list.setItemChecked(mCheckedItem, true);
                }
                list.setOnItemClickListener((parent, view, position, id) -> {
                    if (mItemsListener != null) {
                        mItemsListener.onClick(dialog, position);
                    }
                });
            } else {
                list.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, mItems));
                list.setOnItemClickListener((parent, view, position, id) -> {
                    if (mItemsListener != null) {
                        mItemsListener.onClick(dialog, position);
                    }
                    dialog.dismiss();
                });
            }
            return list;
        }
    }
}
