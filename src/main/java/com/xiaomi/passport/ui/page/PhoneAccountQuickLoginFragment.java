/*
 * Shows the phone-account login page as a half-height dialog pinned to the bottom of a
 * LayoutWrapperActivity, with SNS login turned off. onCreateView inflates its own layout and
 * reuses the parent's initViews. It then changes the window background, header views, page
 * background and height, saving the original header views first. onDestroyView sets the background
 * and height to fixed defaults, restores the saved headers, and only then lets the parent cancel
 * its tasks.
 */
package com.xiaomi.passport.ui.page;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaomi.account.passportsdk.account_sso.R;
import com.xiaomi.passport.ui.internal.LayoutWrapperActivity;

public class PhoneAccountQuickLoginFragment extends PhoneAccountLoginFragment {
    /**
     * Set in onAttach; onCreateView and onDestroyView depend on it being non-null.
     */
    private LayoutWrapperActivity mAttachedActivity;

    /**
     * The activity's original header views, saved so onDestroyView can put them back.
     */
    private View mInitHeaderStartView;
    private View mInitHeaderEndView;

    @Override
    public boolean canShowSNS() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host fails here at attach time, before onCreateView uses the activity's header
        // and page methods.
        if (context instanceof LayoutWrapperActivity) {
            mAttachedActivity = (LayoutWrapperActivity) context;
        } else {
            throw new IllegalStateException("only LayoutWrapperActivity can use this fragment");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.passport_fragment_phone_account_quick_login, container, false);

        initViews(rootView);

        mAttachedActivity.getWindow().setBackgroundDrawableResource(R.color.passport_black_20_percent);
        mInitHeaderStartView = mAttachedActivity.getHeaderStartView();
        // Removes the start header while the dialog is shown; the close view below replaces the
        // end header.
        mAttachedActivity.setHeaderStartView(null);

        mInitHeaderEndView = mAttachedActivity.getHeaderEndView();
        View dialogCloseEndVIew = View.inflate(getContext(), R.layout.passport_layout_phone_accuount_quick_login_dialog_end_view, null);
        dialogCloseEndVIew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        dialogCloseEndVIew.setLayoutParams(new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        mAttachedActivity.setHeaderEndView(dialogCloseEndVIew);

        mAttachedActivity.setPageBackupGround(R.drawable.halfdialog_shape);
        // The dialog height comes from a dimension resource, and the page is pinned with bottom
        // gravity.
        mAttachedActivity.setPageHeight((int) getResources().getDimension(R.dimen.passport_phone_account_quick_login_dialog_height),
                Gravity.BOTTOM);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The background, page background and height are set to fixed defaults (full height, top
        // gravity) rather than to saved values.
        mAttachedActivity.getWindow().setBackgroundDrawableResource(R.color.passport_activity_bg_color);
        mAttachedActivity.setHeaderStartView(mInitHeaderStartView);
        mAttachedActivity.setHeaderEndView(mInitHeaderEndView);
        mAttachedActivity.setPageBackupGround(R.color.passport_activity_bg_color);
        mAttachedActivity.setPageHeight(ViewGroup.LayoutParams.MATCH_PARENT, Gravity.TOP);

        // super runs last so the parent's releaseViews cancels tasks after the host activity is
        // restored.
        super.onDestroyView();
    }
}
