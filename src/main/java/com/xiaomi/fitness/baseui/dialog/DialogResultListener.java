package com.xiaomi.fitness.baseui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;

public interface DialogResultListener {
    /**
     * delivers a dialog result
     *
     * @param requestCode the request code
     * @param resultCode {@code RESULT_NONE}, {@code RESULT_CANCEL}, {@code RESULT_ITEM}, {@code BUTTON_POSITIVE},
     *                {@code BUTTON_NEUTRAL}, {@code BUTTON_NEGATIVE}, or any other values
     * @param data the result data
     */
    public void onResult(int requestCode, int resultCode, @NonNull Bundle data);

    public static class DialogResultCodes {
        public static final int RESULT_NONE = 0;
        public static final int RESULT_CANCEL = -4;
        public static final int BUTTON_POSITIVE = DialogInterface.BUTTON_POSITIVE;
        public static final int BUTTON_NEUTRAL = DialogInterface.BUTTON_NEUTRAL;
        public static final int BUTTON_NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
        public static final int RESULT_ITEM = 1;
    }

}
