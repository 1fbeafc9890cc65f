/*
 * Builds the end-side header of an account login page, which shows a country name and a help label
 * and passes taps on them to a single listener. The create method inflates the layout, sizes it to
 * fill a RelativeLayout parent and wraps the two labels. The constructor registers this holder as
 * the click handler for both labels. Taps are ignored until setOnActionListener has been called.
 */
package com.xiaomi.passport.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaomi.account.passportsdk.account_sso.R;

public class AccountLoginPageHeaderViewHolder implements View.OnClickListener {

    public final View viewRoot;
    public final TextView tvCountryName;
    public final TextView tvHelp;

    @Nullable
    private OnActionListener onActionListener;

    public AccountLoginPageHeaderViewHolder(
            View viewRoot, TextView tvCountryName, TextView tvHelp) {
        this.viewRoot = viewRoot;
        this.tvCountryName = tvCountryName;
        this.tvCountryName.setOnClickListener(this); // 添加点击事件监听器
        this.tvHelp = tvHelp;
        this.tvHelp.setOnClickListener(this);
    }

    public static AccountLoginPageHeaderViewHolder create(Context context) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.passport_layout_account_login_page_header_end_view, null);
        // Inflating with a null parent leaves the view without layout params, so fill-parent
        // RelativeLayout params are set here.
        view.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new AccountLoginPageHeaderViewHolder(
                view,
                (TextView) view.findViewById(R.id.country_name),
                (TextView) view.findViewById(R.id.help)
        );

    }

    @Override
    public void onClick(View v) {
        // Taps that arrive before a listener is set are silently dropped.
        if (onActionListener == null) {
            return;
        }
        // The tapped view is matched by reference to the two held labels, so a tap from any other
        // view does nothing.
        if (v == tvHelp) {
            onActionListener.onHelpClicked(v);
        } else if (v == tvCountryName) {
            onActionListener.onCountryNameClicked(v);
        }
    }

    public void setCountryName(String name) {
        tvCountryName.setText(name);
        // A null or empty name hides the label with GONE, so it takes up no layout space.
        tvCountryName.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
    }

    /**
     * Only one listener is kept, and each call replaces the previous one.
     */
    public void setOnActionListener(@NonNull OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    public interface OnActionListener {
        void onCountryNameClicked(View view);
        void onHelpClicked(View v);
    }
}
