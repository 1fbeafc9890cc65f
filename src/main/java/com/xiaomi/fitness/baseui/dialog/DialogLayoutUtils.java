/*
 * Zeroes the bottom margin of the top panel inside a miuix alert dialog's parent panel, and does
 * nothing when the dialog or either panel is missing.
 */
package com.xiaomi.fitness.baseui.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import miuix.appcompat.R;

public class DialogLayoutUtils {

    /**
     * Removes the bottom margin of the dialog's top panel
     */
    public static void clearTopPanelMargin(Dialog dialog) {
        if (dialog != null) {
            View parentPanel = dialog.getWindow().findViewById(R.id.parentPanel);
            if (parentPanel != null) {
                FrameLayout topPanel = (FrameLayout) parentPanel.findViewById(R.id.topPanel);
                if (topPanel != null) {
                    // Assumes the top panel sits in a LinearLayout, since other layout params
                    // would throw ClassCastException; setLayoutParams re-applies them so the
                    // change takes effect.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topPanel.getLayoutParams();
                    params.bottomMargin = 0;
                    topPanel.setLayoutParams(params);
                }
            }
        }
    }
}
