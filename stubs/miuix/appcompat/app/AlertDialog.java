// Stand-in for the vendor UI library's alert dialog and its builder (b): title, message, buttons, item lists and a custom view.
package miuix.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** The message view, once the dialog has been created. */
    public TextView i() {
        return (TextView) findViewById(android.R.id.message);
    }

    public static class b {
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

        public b(Context context, int theme) {
            mContext = context;
            mTheme = theme;
        }

        /** setCancelable */
        public b i(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        /** setPositiveButton */
        public b K(int textId, DialogInterface.OnClickListener listener) {
            return L(mContext.getText(textId), listener);
        }

        public b L(CharSequence text, DialogInterface.OnClickListener listener) {
            return button(0, text, listener);
        }

        /** setNeutralButton */
        public b C(int textId, DialogInterface.OnClickListener listener) {
            return D(mContext.getText(textId), listener);
        }

        public b D(CharSequence text, DialogInterface.OnClickListener listener) {
            return button(1, text, listener);
        }

        /** setNegativeButton */
        public b A(int textId, DialogInterface.OnClickListener listener) {
            return B(mContext.getText(textId), listener);
        }

        public b B(CharSequence text, DialogInterface.OnClickListener listener) {
            return button(2, text, listener);
        }

        private b button(int index, CharSequence text, DialogInterface.OnClickListener listener) {
            mButtonTexts[index] = text;
            mButtonListeners[index] = listener;
            return this;
        }

        /** setCustomTitle */
        public b n(View view) {
            mCustomTitle = view;
            return this;
        }

        /** setTitle */
        public b S(int titleId) {
            return T(mContext.getText(titleId));
        }

        public b T(CharSequence title) {
            mTitle = title;
            return this;
        }

        /** setMessage */
        public b v(int messageId) {
            return w(mContext.getText(messageId));
        }

        public b w(CharSequence message) {
            mMessage = message;
            return this;
        }

        /** setSingleChoiceItems */
        public b R(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
            mItems = items;
            mCheckedItem = checkedItem;
            mSingleChoice = true;
            mItemsListener = listener;
            return this;
        }

        /** setMultiChoiceItems */
        public b z(CharSequence[] items, boolean[] checkedItems, DialogInterface.OnMultiChoiceClickListener listener) {
            mItems = items;
            mCheckedItems = checkedItems;
            mMultiChoiceListener = listener;
            return this;
        }

        /** setItems */
        public b u(CharSequence[] items, DialogInterface.OnClickListener listener) {
            mItems = items;
            mItemsListener = listener;
            return this;
        }

        /** setView */
        public b V(View view) {
            mView = view;
            return this;
        }

        /** create */
        public AlertDialog f() {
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
            ListView list = new ListView(mContext);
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
