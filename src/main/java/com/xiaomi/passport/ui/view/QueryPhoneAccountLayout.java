/*
 * Shows the phone-account query screen with a skip control that stays hidden until a fixed delay
 * has passed. After that, taps on the control are reported to an OnActionClickListener. The delay
 * is posted once when the view is built and is cancelled when the view leaves its window.
 */
package com.xiaomi.passport.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaomi.account.passportsdk.account_sso.R;
import com.xiaomi.passport.ui.utils.CustomUtils;

public class QueryPhoneAccountLayout extends FrameLayout {
  /**
   * Delay in milliseconds, computed once at class initialization from a seconds constant; for
   * example, 3 seconds gives 3000 ms. The 1000L keeps the multiplication in long.
   */
  private static long MAX_WAIT_TIMEOUT_MS = CustomUtils.QUERY_PHONE_ACCOUNT_SECOND * 1000L;
  /**
   * Kept so that onDetachedFromWindow can cancel the exact runnable that was posted.
   */
  private Runnable delayUpdateRunnable;
  private OnActionClickListener onActionClickListener;

  public QueryPhoneAccountLayout(@NonNull Context context) {
    super(context);

    initView(context);
  }

  public QueryPhoneAccountLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);

    initView(context);
  }

  public QueryPhoneAccountLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    initView(context);
  }

  private void initView(@NonNull Context context) {
    LayoutInflater.from(context).inflate(R.layout.passport_layout_query_phone_account, this);
    View querySkip = findViewById(R.id.query_skip);
    querySkip.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Taps made before a listener is set are dropped.
        if (onActionClickListener == null) {
          return;
        }

        onActionClickListener.onSkipClicked(v);
      }
    });
    // INVISIBLE rather than GONE keeps the button's space in the layout, so revealing it later
    // does not shift the other views.
    querySkip.setVisibility(View.INVISIBLE);

    postDelayed(delayUpdateRunnable = new Runnable() {
      @Override
      public void run() {
        querySkip.setVisibility(View.VISIBLE);
      }
    }, MAX_WAIT_TIMEOUT_MS);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();

    // Removing the pending runnable stops the reveal after detach. The runnable is posted only in
    // initView, so a view detached before the delay ends keeps the skip control hidden if it is
    // attached again.
    removeCallbacks(delayUpdateRunnable);
  }

  public void setOnActionClickListener(@Nullable OnActionClickListener listener) {
    this.onActionClickListener = listener;
  }

  public interface OnActionClickListener {
    void onSkipClicked(View view);
  }
}
