package com.xiaomi.fitness.baseui.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * default empty implementations of the dialog callbacks
 */
abstract public class DialogCallback {
    /**
     * the dialog is clicked on
     */
    public void onDialogClick(String dialogName, DialogInterface dialog, int which) {
    }

    /**
     * handle dialog event
     */
    public void onDialogEvent(String dialogName, DialogInterface dialog, int event) {
    }

    /**
     * handle dialog key event
     */
    public boolean onDialogKeyEvent(String dialogName, DialogInterface dialog, int keyCode, KeyEvent keyEvent) {
        return false;
    }

    /**
     * the dialog multiple items are clicked on
     */
    public void onDialogMultiClick(String dialogName, int which, boolean isChecked) {
    }
}
