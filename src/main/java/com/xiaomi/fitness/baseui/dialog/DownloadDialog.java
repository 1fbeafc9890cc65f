/*
 * A progress dialog built on CommonDialog that shows a bar and a percentage label from a custom
 * layout. initCustomView binds both views and starts them at 50. Callers then set max and push
 * values through updateProgress, which only touches the views while the dialog is showing. The
 * window is centred both when the dialog is created and when its view is created, and a positive
 * dismissal reports an empty result bundle. DownloadDialogBuilder produces instances through the
 * shared builder flow.
 */
package com.xiaomi.fitness.baseui.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.xiaomi.fitness.ui.R;

public class DownloadDialog extends CommonDialog<DialogParams> {
    public final String tag = "ProgressDialog";
    /**
     * progress value
     */
    public int progress = 0;
    public int max = 100;
    public ProgressBar progressBar;
    public TextView progressInfo;
    @StringRes
    public int titleId;

    @Override
    public CircleProgressDialog.Builder buildUpon() {
        // Wraps this dialog's params in a CircleProgressDialog.Builder rather than a
        // DownloadDialogBuilder.
        return new CircleProgressDialog.Builder(getDialogParams2());
    }

    @NonNull
    public final DialogParams getDialogParams2() {
        return requireDialogParams();
    }

    public int getMode() {
        return ProgressDialog.STYLE_HORIZONTAL;
    }

    private int defaultValue() {
        return 0;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    /**
     * @param max The new maximum.
     */
    public void setMax(int max) {
        // progressBar is set only in initCustomView, so calling this earlier throws
        // NullPointerException. Unlike updateProgress, this does not check isShowing.
        progressBar.setMax(max);
        this.max = max;
    }

    /**
     * update progress, shown as a percentage of max
     */
    public void updateProgress(int progress) {
        if (!isShowing()) {
            return;
        }
        // Gives the percentage of max, capped at 100. Progress 30 of max 120 gives 25, and
        // progress 150 gives 125, capped to 100. With max 0 the float division yields infinity,
        // which the cast and cap turn into 100; when progress is also 0 it yields NaN, which casts
        // to 0.
        int value = Math.min(100, (int) (progress * 100.0f / max));

        progressInfo.setText(getString(R.string.common_progress, Integer.valueOf(value)));
        // The bar is clamped to max separately, while the stored progress keeps the unclamped
        // value.
        progressBar.setProgress(Math.min(max, progress));
        this.progress = progress;
    }

    @Override
    public void initCustomView(View customView) {
        super.initCustomView(customView);
        progressBar = customView.findViewById(R.id.progressBar);
        progressInfo = customView.findViewById(R.id.progressInfo);
        progressInfo.setText(getString(R.string.common_progress, Integer.valueOf(50)));
        progressBar.setProgress(50);
    }

    public final void initWindow() {
        // gravity is already applied in onCreateDialog
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window w = dialog.getWindow();
        WindowManager.LayoutParams params = w.getAttributes();
        w.setGravity(Gravity.CENTER);
        w.setAttributes(params);

        initWindow();
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDialogDismiss(int which) {
        super.onDialogDismiss(which);
        if (which == DialogResultListener.DialogResultCodes.BUTTON_POSITIVE) {
            Bundle data = new Bundle();
            setResultData(which, data);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public interface ProgressValueProvider {
        public int getCount();

        public int getValue(int position);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Centres the window again once the view exists, matching what onCreateDialog applied.
        Window w = getDialog().getWindow();
        WindowManager.LayoutParams params = w.getAttributes();
        w.setGravity(Gravity.CENTER);
        w.setAttributes(params);
    }

    public static class DownloadDialogBuilder
            extends AbstractDialogBuilder<DownloadDialog.DownloadDialogBuilder, DialogParams, DownloadDialog> {
        public DownloadDialogBuilder(@NonNull DialogParams param) {
            super(param);
        }

        /**
         * Convenience constructor: the name becomes the DialogParams tag stored in mDialogName.
         */
        public DownloadDialogBuilder(String dialogName) {
            this(new DialogParams(dialogName));
        }

        @NonNull
        @Override
        public DownloadDialog internalCreate() {
            return new DownloadDialog();
        }

        @Override
        public DownloadDialog.DownloadDialogBuilder getThis() {
            return this;
        }
    }

}
