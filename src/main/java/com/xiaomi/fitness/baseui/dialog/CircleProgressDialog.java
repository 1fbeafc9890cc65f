/*
 * Keeps the last progress and message in fields, so updates made before the view exists are not
 * lost. initCustomView looks up the bar and text view, then replays whichever value suits the
 * layout it finds. Builder supplies the DialogParams and creates a bare dialog through
 * internalCreate.
 */
package com.xiaomi.fitness.baseui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.xiaomi.fitness.ui.R;

/**
 * Loading dialog: a spinner with a message (dialog_progress), or a circular progress with its percentage
 * (layout_dialog_progress). Values set before the dialog shows are applied when its view is made.
 */
public class CircleProgressDialog extends CommonDialog<DialogParams> {
    private int progress = 0;
    private String message;
    private CustomCircleProgressBar progressBar;
    private TextView progressInfo;

    public void updateProgress(int progress) {
        this.progress = progress;
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
        // The percentage text is written only when a bar exists. For example, progress 40 formats
        // common_progress with 40 into the text view.
        if (progressInfo != null && progressBar != null) {
            progressInfo.setText(getString(R.string.common_progress, progress));
        }
    }

    public void updateMessage(String message) {
        this.message = message;
        // The message replaces the text even when a bar is present, overwriting any percentage
        // shown.
        if (progressInfo != null) {
            progressInfo.setText(message);
        }
    }

    @Override
    public void initCustomView(View view) {
        super.initCustomView(view);
        progressBar = view.findViewById(R.id.circleProgressBar);
        progressInfo = view.findViewById(R.id.progressInfo);
        // When a bar is found, only the stored progress is replayed and a stored message is
        // ignored. Without a bar, the message is applied if one was set.
        if (progressBar != null) {
            updateProgress(progress);
        } else if (message != null) {
            updateMessage(message);
        }
    }

    public static class Builder extends AbstractDialogBuilder<Builder, DialogParams, CircleProgressDialog> {
        public Builder(@NonNull DialogParams params) {
            super(params);
        }

        public Builder(String dialogName) {
            this(new DialogParams(dialogName));
        }

        @Override
        public Builder getThis() {
            return this;
        }

        @Override
        public CircleProgressDialog internalCreate() {
            // The dialog starts with default fields; its parameters come from the builder's base
            // class.
            return new CircleProgressDialog();
        }
    }
}
