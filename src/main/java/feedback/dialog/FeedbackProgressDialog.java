/*
 * Shows a progress dialog that either spins indefinitely or shows a circular bar with a
 * percentage, and lets callers configure it before its views exist. Setters store values in fields
 * and touch views only when those views are non-null. onCreate inflates the layout, captures the
 * views and replays the stored gravity, subtitle, mode, progress and max. Determinate updates go
 * through a handler that keeps at most one message pending and recomputes the percentage text from
 * the bar's own values. show only schedules the real show on that handler after showDelay, and
 * dismiss or detachment clears the queue.
 */
package feedback.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.xiaomi.fitness.feedback.R;
import com.xiaomi.fitness.feedback.widget.CustomCircleProgressBar;
import com.xiaomi.fitness.feedback.widget.MLAlertDialog;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;

/**
 * <p>这是一个进度窗口，提供有限和不明确的两种状态</p>
 * <p>如果是有限状态，则除了{@link Dialog}的默认属性还支持下列属性：</p>
 * <ul>
 * <li>progress - 设定当前的进度</li>
 * <li>max - 设定最大进度</li>
 * </ul>
 *
 *
 */
public class FeedbackProgressDialog extends MLAlertDialog {


    /**
     * Reads from the bar, not from the max field, so before onCreate it returns 0 even after
     * setMax stored a value.
     */
    public int getMax2() {
        if (determinateBar != null) {
            return determinateBar.getMax();
        }
        return 0;
    }

    /**
     * Like getMax2, this returns 0 until onCreate has captured the bar, whatever setProgress
     * stored.
     */
    public int getProgress2() {
        if (determinateBar != null) {
            return determinateBar.getProgress();
        }
        return 0;
    }

    /**
     * These view references stay null until onCreate, so every setter below checks them before
     * use.
     */
    public CustomCircleProgressBar determinateBar;
    public TextView percentView;
    public ProgressBar indeterminateBar;
    public TextView messageView;
    public TextView cancelButton;
    /**
     * Holds a subtitle that arrived before the message view existed, so onCreate can replay it.
     */
    public CharSequence pendingMessage = null;

    /**
     * Holds values set while the views are absent; onCreate copies them to the bar only when they
     * are greater than 0.
     */
    public int max;
    public String progressFormat;
    public NumberFormat numberFormat;
    public int progress;
    public boolean indeterminate;
    public boolean cancelable;
    public Context context2;


    /**
     * Handler() with no looper binds to the looper of the constructing thread, so the show
     * runnable and update messages run on that thread.
     */
    @SuppressLint("HandlerLeak")

    public Handler handler = new ProgressHandler(this);

    /**
     * Holds the dialog only weakly, so a message still queued does not keep the dialog reachable.
     */
    public static class ProgressHandler extends Handler {

        public WeakReference<FeedbackProgressDialog> dialogRef;

        public ProgressHandler(FeedbackProgressDialog dialog) {
            dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Skips the update if the dialog has been collected or onCreate has not yet captured
            // the bar.
            if (dialogRef.get() != null && dialogRef.get().determinateBar != null) {
                int max = dialogRef.get().determinateBar.getMax();
                int progress = dialogRef.get().determinateBar.getProgress();
                if (dialogRef.get().numberFormat != null) {
                    // Divides progress by max from the bar's current values. With the default
                    // format, progress 2 and max 3 give 0.666…, shown as 67% because fraction
                    // digits are capped at 0.
                    String format = dialogRef.get().numberFormat.format((double) progress / (double) max);
                    SpannableString tmp = new SpannableString(format);
                    dialogRef.get().percentView.setText(tmp);

                } else {
                    dialogRef.get().percentView.setText(""); //Empty
                }
            }
        }
    }

    /**
     * Sets how many milliseconds show waits before the real show. Even 0 still posts, so the
     * dialog appears on a later handler turn rather than inside show.
     */
    public int showDelay = 0;

    /**
     * Set by show and cleared by dismiss; the delayed runnable and isShowing both read it.
     */
    public volatile boolean showing = false;


    public int gravity;

    public LinearLayout contentLayout;


    /**
     * Runs on the handler after showDelay. The showing check means a dismiss between show and this
     * run keeps the dialog hidden.
     */
    public Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            if (showing) {
                FeedbackProgressDialog.super.show();
            }
        }
    };

    /**
     * <p>创建一个进度窗口</p>
     * <p>这里所有参数都可以通过下面提及的方法改变</p>
     *
     * @param context - 程序的上下文
     */
    public FeedbackProgressDialog(Context context) {
        this(context, R.style.feedback_V6_AlertDialog);
    }

    @SuppressWarnings("WeakerAccess")
    public FeedbackProgressDialog(Context context, int theme) {
        super(context, theme);
        initFormat();
        context2 = context;
        // The views do not exist yet, so this only records the flag; onCreate applies it to the
        // bars.
        setIndeterminate(true); //默认提供模糊状态
        setCancelable(true);
    }


    /*-------------show dialog----------------*/

    /**
     * show a indeterminate progress dialog
     *
     * @return dialog instance
     */
    public static FeedbackProgressDialog showDialog(Context context, CharSequence title, CharSequence subtitle) {
        return showDialogWithIndeterminate(context, title, subtitle, true);
    }

    /**
     * <p>快速创建和显示一个有限进度指示窗</p>
     * <p>这里未显示的属性都可以通过下列方式修改：
     * FeedbackProgressDialog dialog = showDialog(...)
     * dialog.setXXX(...)
     * </p>
     * <p>修改完毕记得在UI线程中调用FeedbackProgressDialog.show()</p>
     *
     * @param context  - 程序的上下文
     * @param title    - 窗口标题
     * @param subtitle - 进度窗口显示的文本信息
     * @return 返回这个进度窗口的实例
     */
    public static FeedbackProgressDialog showDialogWithIndeterminate(Context context, CharSequence title, CharSequence subtitle, boolean indeterminate) {
        return showDialogWithOptions(context, title, subtitle, indeterminate, false);
    }

    /**
     * <p>快速创建和显示一个有限进度指示窗</p>
     * <p>这里未显示的属性都可以通过下列方式修改：
     * FeedbackProgressDialog dialog = showDialog(...)
     * dialog.setXXX(...)
     * </p>
     * <p>修改完毕记得在UI线程中调用FeedbackProgressDialog.show()</p>
     *
     * @param context    - 程序的上下文
     * @param title      - 窗口标题
     * @param subtitle   - 进度窗口显示的文本信息
     * @param cancelable - 是否可以取消
     */
    public static FeedbackProgressDialog showDialogWithOptions(Context context, CharSequence title, CharSequence subtitle, boolean indeterminate, boolean cancelable) {
        return showDialogWithCancellistener(context, title, subtitle, indeterminate, cancelable, null);
    }

    /**
     * <p>快速创建和显示一个有限进度指示窗</p>
     * <p>这里未显示的属性都可以通过下列方式修改：
     * FeedbackProgressDialog dialog = showDialog(...)
     * dialog.setXXX(...)
     * </p>
     * <p>修改完毕记得在UI线程中调用FeedbackProgressDialog.show()</p>
     *
     * @param context        - 程序的上下文
     * @param title          - 窗口标题
     * @param subtitle       - 进度窗口显示的文本信息
     * @param cancelable     - 是否可以取消
     * @param cancelListener - 取消事件监听器
     */
    public static FeedbackProgressDialog showDialogWithCancellistener(Context context, CharSequence title, CharSequence subtitle, boolean indeterminate, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        // Applies each option through the setters, which keep the values in fields until onCreate
        // builds the views.
        FeedbackProgressDialog dialog = new FeedbackProgressDialog(context);
        dialog.setTitle(title);
        dialog.setSubtitle(subtitle);
        dialog.setIndeterminate(indeterminate);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        // Only schedules the display through the handler, so the returned dialog may not be on
        // screen yet.
        dialog.show();

        return dialog;
    }


    /**
     * <p>初始化格式信息</p>
     */
    public final void initFormat() {
        progressFormat = "%1d/%2d";
        // Sets the default percent text with no decimal places, so 0.75 is shown as 75%.
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMaximumFractionDigits(0);
    }

    public boolean isIndeterminate() {
        return indeterminate;
    }

    /**
     * <p>如果是有限进度状态，获取到最新的进度的值则发送一个更新消息</p>
     */
    public final void sendUpdateMessage() {
        if (!indeterminate) {
            // hasMessages(0) coalesces updates: while one message is queued, further ones are
            // dropped. Nothing is lost, because handleMessage reads the bar's latest values.
            if (handler != null && !handler.hasMessages(0)) {
                handler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * 设置窗口延迟显示的时间，单位毫秒，默认0，即时显示窗口
     *
     * @param delay 延迟显示时间
     */
    public void setShowDelay(int delay) {
        showDelay = delay;
    }

    /**
     * @param gravity 内容布局的对齐方式
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
        // Before onCreate only the field is stored, and onCreate calls this again. The cast
        // expects the content layout's params to be FrameLayout.LayoutParams.
        if (contentLayout != null && contentLayout.getLayoutParams() != null) {
            ((FrameLayout.LayoutParams) contentLayout.getLayoutParams()).gravity = gravity;
        }
    }

    /**
     * <p>设置进入度是否确定</p>
     * <p>在一个确定的进度窗口中改变indeterminate属性会导致自身行为的改变</p>
     *
     * @param indeterminate - 进度是否是确定
     */
    public void setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;

        // Both bars must exist for visibility to change; before onCreate only the flag is kept for
        // onCreate to apply.
        if (indeterminateBar != null && determinateBar != null) {
            if (indeterminate) {
                indeterminateBar.setVisibility(View.VISIBLE);
                determinateBar.setVisibility(View.GONE);

            } else {
                indeterminateBar.setVisibility(View.GONE);
                determinateBar.setVisibility(View.VISIBLE);
            }
        }
        // Switching to indeterminate blanks the percentage. Switching back leaves it empty until
        // the next update message.
        if (percentView != null) {
            if (this.indeterminate) {
                percentView.setText("");
            }
        }
    }

    /**
     * <p>设置进度窗口的最大进度</p>
     * <p>如果是模糊状态则该方法会被忽略</p>
     *
     * @param max - 最大进度的值
     */
    public void setMax(int max) {
        // Ignored while indeterminate, and the dialog starts indeterminate. Call
        // setIndeterminate(false) before setMax or setProgress, or the value is lost.
        if (indeterminate) {
            return;
        }
        this.max = max;
        if (determinateBar != null) {
            determinateBar.setMax(max);
            sendUpdateMessage();
        }
    }

    /**
     * <p>设置进入度窗口当前进度</p>
     * <p>如果处于模糊状态，则本设置会被忽略</p>
     *
     * @param value - 当前进度
     */
    public void setProgress(int value) {
        if (indeterminate) {
            return;
        }
        // Stored even when the bar is missing, so onCreate can apply it later.
        this.progress = value;
        if (determinateBar != null) {
            determinateBar.setProgress(value);
            sendUpdateMessage();
        }
    }

    /**
     * <p>设置进度指示器的信息格式</p>
     * <p>如果是模糊状态则该方法无效</blockquote>
     *
     * @param format - 进度指示器的信息格式
     */
    public void setProgressFormat(String format) {
        progressFormat = format;
        sendUpdateMessage();
    }

    /**
     * <p>设置进度分布</p>
     *
     * @param format 进度分布的格式
     */
    public void setNumberFormat(NumberFormat format) {
        numberFormat = format;
        sendUpdateMessage();
    }


    @Override
    public void dismiss() {
        // Clearing the flag and the queue together stops a pending delayed show and drops any
        // pending percent updates.
        showing = false;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.dismiss();
    }

    @Override
    public boolean isShowing() {
        // Also returns true during the show delay, before the window is actually up.
        return super.isShowing() || showing;
    }

    @SuppressLint("InflateParams")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inflated with the constructor's context and no parent, so the IDs looked up below must
        // exist in this layout.
        View dialog = LayoutInflater.from(context2).inflate(R.layout.feedback_dialog_progress, null);
        contentLayout = dialog.findViewById(R.id.xq_progress_dialog_linearlayout);
        // Applies the gravity stored before the layout existed.
        setGravity(gravity);

        indeterminateBar = dialog.findViewById(R.id.xq_progress_dialog_indeterminate);
        determinateBar = dialog.findViewById(R.id.xq_progress_dialog_determinate);
        percentView = dialog.findViewById(R.id.xq_progress_dialog_percent);
        messageView = dialog.findViewById(R.id.xq_progress_dialog_message);
        cancelButton = dialog.findViewById(R.id.xq_progress_dialog_cancel_btn);

        setView(dialog);

        indeterminateBar.setIndeterminate(true);
        // Replays a subtitle set before the message view existed.
        if (pendingMessage != null) {
            setSubtitle(pendingMessage);
        }
        // Reapplies the stored mode now that both bars and the percent view exist.
        setIndeterminate(indeterminate);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        // Only positive stored values are copied, so a 0 set earlier leaves the bar's own default
        // in place.
        if (progress > 0) {
            determinateBar.setProgress(progress);
        }
        if (max > 0) {
            determinateBar.setMax(max);
        }
        // Posts the first percent text; it does nothing in indeterminate mode.
        sendUpdateMessage();

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetachedFromWindow() {
        // Drops queued updates and any delayed show once the window is gone.
        super.onDetachedFromWindow();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }

    @Override
    public void show() {
        showing = true;
        // Does not call the parent's show directly; showRunnable does that after showDelay
        // milliseconds, if showing is still true.
        handler.postDelayed(showRunnable, showDelay);
    }

    /**
     * <p>设定进度指示窗的信息文本</p>
     *
     * @param subtitle - 信息文本
     */
    @Override
    public void setSubtitle(CharSequence subtitle) {
        // Before onCreate the text is held in pendingMessage; afterwards it goes straight to the
        // view.
        if (messageView != null) {
            messageView.setText(subtitle);
        } else {
            pendingMessage = subtitle;
        }
    }

}
