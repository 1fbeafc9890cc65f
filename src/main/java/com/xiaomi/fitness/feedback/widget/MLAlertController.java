/*
 * Setters store each value in a field and also push it into the matching view if that view already
 * exists. Before setupContent no views exist, so only the field changes, and setupContent later
 * replays the stored values through the same setters. AlertParams.apply must run before
 * setupContent, because it writes the choice mode, checked state and item listeners straight into
 * fields that only setupContent reads. Buttons, content view and adapter are read only while
 * setupContent builds the layout, so setting them afterwards does not change what is shown.
 */
package com.xiaomi.fitness.feedback.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

/**
 * Lays out an MLAlertDialog: icon and title, subtitle, message, list or custom view, and up to
 * three buttons. The Builder collects AlertParams and applies them here; setupContent builds the
 * views when the dialog is created.
 */
public class MLAlertController {
    /**
     * The dialog is passed back to every click listener and is dismissed by the buttons; the
     * window receives the finished layout.
     */
    private final Context context;
    private final DialogInterface dialog;
    private final Window window;

    private CharSequence title;
    private CharSequence subtitle;
    private CharSequence message;
    private Drawable icon;
    private View view;
    private View customTitleView;
    private boolean viewSpacingSpecified;
    /**
     * These four padding values are applied only when viewSpacingSpecified is true.
     */
    private int viewLeft, viewTop, viewRight, viewBottom;
    /**
     * Remembered so that setupContent can apply it to a custom title that is attached later.
     */
    private boolean customTitleVisible = true;
    /**
     * Only setCanceledOnTouchOutside reads this value.
     */
    private boolean cancelableOnTouch = true;
    private ListView listView;
    private ListAdapter adapter;
    private int choiceMode = ListView.CHOICE_MODE_NONE;
    /**
     * When this array is non-null it takes precedence over checkedItem; a checkedItem of -1 means
     * no item is preselected.
     */
    private boolean[] checkedItems;
    private int checkedItem = -1;
    private DialogInterface.OnClickListener itemClickListener;
    private DialogInterface.OnMultiChoiceClickListener multiChoiceListener;
    /**
     * The four arrays share the index that slot returns: 0 for positive, 1 for negative and 2 for
     * neutral.
     */
    private final CharSequence[] buttonTexts = new CharSequence[3];
    private final DialogInterface.OnClickListener[] buttonListeners = new DialogInterface.OnClickListener[3];
    private final Message[] buttonMessages = new Message[3];
    private final TextView[] buttons = new TextView[3];
    private TextView titleView, subtitleView, messageView;
    private ImageView iconView;

    public MLAlertController(Context context, DialogInterface dialog, Window window) {
        this.context = context;
        this.dialog = dialog;
        this.window = window;
    }

    /**
     * Any value other than positive or negative lands in slot 2, so BUTTON_NEUTRAL maps to 2 and
     * so does an unknown constant, which overwrites the neutral slot.
     */
    private static int slot(int whichButton) {
        switch (whichButton) {
            case DialogInterface.BUTTON_POSITIVE: return 0;
            case DialogInterface.BUTTON_NEGATIVE: return 1;
            default: return 2;
        }
    }

    public void setCustomTitleVisible(boolean visible) {
        customTitleVisible = visible;
        if (customTitleView != null) customTitleView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * This acts only when the content view is an EditText; otherwise getInputView returns null and
     * nothing happens.
     */
    public void setInputText(CharSequence text, boolean singleLine) {
        EditText edit = getInputView();
        if (edit != null) {
            edit.setSingleLine(singleLine);
            edit.setText(text);
        }
    }

    public void setMessage(CharSequence message) {
        setMessageText(message);
    }

    public void setMessageText(CharSequence message) {
        this.message = message;
        show(messageView, message);
    }

    public void setTitleText(CharSequence title) {
        this.title = title;
        show(titleView, title);
    }

    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
        show(subtitleView, subtitle);
    }

    /**
     * A null view means setupContent has not run yet, so the text lives only in its field for now.
     * Null or empty text hides the view, so an unset subtitle takes no space.
     */
    private static void show(TextView tv, CharSequence text) {
        if (tv == null) return;
        tv.setText(text);
        tv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * Clears the spacing flag so that padding from an earlier setViewWithPadding call is not
     * applied to this view.
     */
    public void setView(View view) {
        this.view = view;
        viewSpacingSpecified = false;
    }

    /**
     * The four values go straight to View.setPadding, so they are pixels, and they replace the
     * view's own padding.
     */
    public void setViewWithPadding(View view, int left, int top, int right, int bottom) {
        this.view = view;
        viewSpacingSpecified = true;
        viewLeft = left;
        viewTop = top;
        viewRight = right;
        viewBottom = bottom;
    }

    /**
     * Replaces all three parts of the slot. A null or empty text means setupContent creates no
     * button for that slot.
     */
    public void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener, Message msg) {
        int i = slot(whichButton);
        buttonTexts[i] = text;
        buttonListeners[i] = listener;
        buttonMessages[i] = msg;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
        if (iconView != null) {
            iconView.setImageDrawable(icon);
            // A null icon hides the icon view instead of leaving an empty gap.
            iconView.setVisibility(icon == null ? View.GONE : View.VISIBLE);
        }
    }

    public void setIconId(int resId) {
        // A resource id of 0 is treated as "no icon".
        setIcon(resId == 0 ? null : context.getDrawable(resId));
    }

    public void setCustomView(View view) {
        // If this is set before setupContent, it replaces the whole icon-and-title row; iconView
        // and titleView then stay null, so setIcon and setTitleText only store their values.
        customTitleView = view;
    }

    public void setCancelableOnTouch(boolean touchCancel) {
        cancelableOnTouch = touchCancel;
    }

    public void setCanceledOnTouchOutside() {
        // This does nothing when the dialog is not an android.app.Dialog.
        if (dialog instanceof android.app.Dialog) {
            ((android.app.Dialog) dialog).setCanceledOnTouchOutside(cancelableOnTouch);
        }
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
    }

    /** Builds the dialog's views into its window. */
    public void setupContent() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // This converts 20 dp to pixels, and the cast truncates. At density 1.5 that gives 30 px
        // on the sides and top and 15 px at the bottom.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad / 2);
        if (customTitleView != null) {
            root.addView(customTitleView);
            // Reapplies the visibility stored before this custom title view had been attached.
            setCustomTitleVisible(customTitleVisible);
        } else {
            LinearLayout head = new LinearLayout(context);
            head.setGravity(Gravity.CENTER_VERTICAL);
            iconView = new ImageView(context);
            head.addView(iconView);
            titleView = new TextView(context);
            head.addView(titleView);
            root.addView(head);
            // Runs after the views exist, so the icon and title stored earlier now appear.
            setIcon(icon);
            setTitleText(title);
        }
        // The subtitle and message views are always added; show hides whichever is empty.
        subtitleView = new TextView(context);
        root.addView(subtitleView);
        setSubtitle(subtitle);
        messageView = new TextView(context);
        root.addView(messageView);
        setMessageText(message);
        if (adapter != null) {
            listView = new ListView(context);
            listView.setAdapter(adapter);
            listView.setChoiceMode(choiceMode);
            if (checkedItems != null) {
                // The loop covers the array's length, not the adapter's item count.
                for (int i = 0; i < checkedItems.length; i++) listView.setItemChecked(i, checkedItems[i]);
            } else if (checkedItem > -1) {
                listView.setItemChecked(checkedItem, true);
                // For a single preselected item, the list also scrolls to it.
                listView.setSelection(checkedItem);
            }
            listView.setOnItemClickListener((parent, v, position, id) -> {
                // The multi-choice listener wins when both listeners are set. It reads the state
                // after the click toggled it and copies that into checkedItems, which is the same
                // array AlertParams supplied. An item click never dismisses the dialog.
                if (multiChoiceListener != null) {
                    boolean checked = listView.isItemChecked(position);
                    if (checkedItems != null) checkedItems[position] = checked;
                    multiChoiceListener.onClick(dialog, position, checked);
                } else if (itemClickListener != null) {
                    itemClickListener.onClick(dialog, position);
                }
            });
            root.addView(listView);
        }
        if (view != null) {
            // A view can have only one parent, so it is detached from any earlier parent first;
            // otherwise addView would throw.
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            if (viewSpacingSpecified) view.setPadding(viewLeft, viewTop, viewRight, viewBottom);
            root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.END);
        // Slots are visited as negative, neutral, positive, so with END gravity the positive
        // button sits at the right edge. With only positive and negative set, the order is
        // negative then positive.
        for (int i : new int[]{1, 2, 0}) {
            // A skipped slot leaves its buttons entry untouched, so getButton returns null for it
            // on a first build.
            if (TextUtils.isEmpty(buttonTexts[i])) continue;
            TextView b = new TextView(context);
            b.setText(buttonTexts[i]);
            b.setPadding(pad / 2, pad / 2, pad / 2, pad / 2);
            // Converts the slot index back to the DialogInterface constant that the listener
            // expects.
            final int which = i == 0 ? DialogInterface.BUTTON_POSITIVE
                    : i == 1 ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_NEUTRAL;
            final int slot = i;
            b.setOnClickListener(v -> {
                if (buttonListeners[slot] != null) buttonListeners[slot].onClick(dialog, which);
                // A copy of the message is sent, so the stored one can still be used on a later
                // click. Every button dismisses the dialog, whether or not it has a listener or
                // message.
                if (buttonMessages[slot] != null) Message.obtain(buttonMessages[slot]).sendToTarget();
                dialog.dismiss();
            });
            buttons[i] = b;
            bar.addView(b);
        }
        root.addView(bar);
        window.setContentView(root);
    }

    public EditText getInputView() {
        return view instanceof EditText ? (EditText) view : null;
    }

    /**
     * Returns null before setupContent or when that button had no text.
     */
    public TextView getButton(int whichButton) {
        return buttons[slot(whichButton)];
    }

    /**
     * Returns null until setupContent has run with a non-null adapter.
     */
    public ListView getListView() {
        return listView;
    }

    /**
     * Returns false so the key event is not consumed and its default handling goes on.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Drops only the references to the content view and the custom title; the views already in the
     * window are untouched.
     */
    public void release() {
        view = null;
        customTitleView = null;
    }

    /** What the Builder collects before the dialog exists. */
    public static class AlertParams {
        public final Context context;
        public CharSequence title, message, hint, placeholder;
        public CharSequence positiveButtonText, negativeButtonText, neutralButtonText;
        public DialogInterface.OnClickListener positiveButtonListener, negativeButtonListener,
                neutralButtonListener, singleChoiceListener;
        public DialogInterface.OnMultiChoiceClickListener multiChoiceListener;
        public DialogInterface.OnCancelListener cancelListener;
        public DialogInterface.OnKeyListener keyListener;
        public MLAlertDialog.DismissListener dismissListener;
        public AdapterView.OnItemSelectedListener onItemSelectedListener;
        public CharSequence[] items;
        public boolean[] checkedItems;
        /**
         * -1 means no single item is preselected.
         */
        public int checkedItem = -1;
        public boolean isSingleChoice, isMultiChoice, hintFlag, placeholderFlag, closeOnBack = true;
        public boolean cancelable = true, canceledOnTouchOutside = true, hasTitle = true, hasHeader;
        public Cursor cursor;
        public String labelColumn, checkedColumn;
        public ListAdapter adapter;
        public View view, customTitleView;
        public boolean viewSpacingSpecified;
        public int viewLeft, viewTop, viewRight, viewBottom;
        public int gravity, themeColor, width, layoutId;
        public float[] padding;
        public Drawable icon;

        public AlertParams(Context context) {
            this.context = context;
        }

        /**
         * Title, icon and message are passed even when null, so they clear earlier values; a false
         * hasTitle leaves the title as it was. A button is set only when its text is non-null.
         */
        public void apply(MLAlertController controller) {
            if (hasTitle) controller.setTitleText(title);
            if (customTitleView != null) controller.setCustomView(customTitleView);
            controller.setIcon(icon);
            controller.setMessageText(message);
            if (positiveButtonText != null)
                controller.setButton(DialogInterface.BUTTON_POSITIVE, positiveButtonText, positiveButtonListener, null);
            if (negativeButtonText != null)
                controller.setButton(DialogInterface.BUTTON_NEGATIVE, negativeButtonText, negativeButtonListener, null);
            if (neutralButtonText != null)
                controller.setButton(DialogInterface.BUTTON_NEUTRAL, neutralButtonText, neutralButtonListener, null);
            if (view != null) {
                if (viewSpacingSpecified) controller.setViewWithPadding(view, viewLeft, viewTop, viewRight, viewBottom);
                else controller.setView(view);
            }
            // The hint is applied only when the content view is an EditText.
            if (view instanceof EditText && hint != null) ((EditText) view).setHint(hint);
            ListAdapter list = adapter;
            // An explicit adapter wins, then items, then cursor. The item layout follows the
            // choice flags, and multi-choice wins when both flags are true.
            if (list == null && items != null) {
                list = new ArrayAdapter<>(context, isMultiChoice ? android.R.layout.simple_list_item_multiple_choice
                        : isSingleChoice ? android.R.layout.simple_list_item_single_choice
                        : android.R.layout.simple_list_item_1, items);
            } else if (list == null && cursor != null) {
                // The adapter shows only labelColumn, bound into text1; flags 0 turns off its
                // automatic requery behaviour.
                list = new SimpleCursorAdapter(context, android.R.layout.simple_list_item_1, cursor,
                        new String[]{labelColumn}, new int[]{android.R.id.text1}, 0);
            }
            controller.setAdapter(list);
            // The choice mode follows the same precedence as the row layout above: multiple, then
            // single, then none.
            controller.choiceMode = isMultiChoice ? ListView.CHOICE_MODE_MULTIPLE
                    : isSingleChoice ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_NONE;
            controller.checkedItems = checkedItems;
            controller.checkedItem = checkedItem;
            // The single-choice listener fires only when no multi-choice listener is set.
            controller.itemClickListener = singleChoiceListener;
            controller.multiChoiceListener = multiChoiceListener;
        }
    }
}
