// Stand-in for the passport UI SDK's holder of the "looking up your numbers" view (a QueryPhoneAccountLayout).
package com.xiaomi.passport.ui.view;

import android.view.View;

public class QueryPhoneAccountViewHolder {
    public interface OnActionClickListener extends QueryPhoneAccountLayout.OnActionClickListener {
    }

    private final QueryPhoneAccountLayout mView;

    public QueryPhoneAccountViewHolder(View view) {
        mView = (QueryPhoneAccountLayout) view;
    }

    public void setOnActionClickListener(OnActionClickListener listener) {
        mView.setOnActionClickListener(listener);
    }

    public void setVisible(boolean visible) {
        mView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void release() {
        mView.setOnActionClickListener(null);
    }
}
