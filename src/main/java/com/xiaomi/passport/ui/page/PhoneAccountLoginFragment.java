/*
 * Shows the phone accounts found for this device as one or two cards, and logs in or registers
 * whichever card the user taps. onCreateView builds the root view through initViews.
 * onActivityCreated then reads the arguments, starts a background query when no account list was
 * passed, and calls updateViews. updateViews shows a loading holder while the list is null, jumps
 * to phone-number input when the list is empty, and otherwise fills the single-card or double-card
 * layout. A tap goes through the agreement check in onCardClicked, which starts a login or
 * register task whose callbacks dismiss the loading dialog and then finish the activity or route
 * to phone-number input; onDestroyView cancels the query, login and register tasks.
 */
package com.xiaomi.passport.ui.page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaomi.account.passportsdk.account_sso.R;
import com.xiaomi.accountsdk.account.data.AccountInfo;
import com.xiaomi.accountsdk.account.serverpassthrougherror.data.PassThroughErrorInfo;
import com.xiaomi.passport.accountmanager.XiaomiAccountManager;
import com.xiaomi.passport.callback.LoginPhoneAccountCallback;
import com.xiaomi.passport.callback.RegisterPhoneAccountCallback;
import com.xiaomi.passport.task.BgTask;
import com.xiaomi.passport.ui.data.PhoneAccount;
import com.xiaomi.passport.ui.presenter.PhoneAutoLoginFragmentPresenter;
import com.xiaomi.passport.ui.utils.LoginAndRegisterController;
import com.xiaomi.passport.ui.view.AgreementView;
import com.xiaomi.passport.ui.view.PhoneCard;
import com.xiaomi.passport.ui.view.QueryPhoneAccountViewHolder;
import com.xiaomi.passport.uicontroller.PhoneLoginController;
import com.xiaomi.passport.uicontroller.SimpleFutureTask;
import com.xiaomi.phonenum.procedure.AccountPhoneNumberSourceFlag;

import java.util.List;

public class PhoneAccountLoginFragment extends BaseLoginFragment {
    /**
     * Read from the "account_phone_number_source_flag" argument (default 0) and handed to the
     * query runnable, which wraps it in AccountPhoneNumberSourceFlag.
     */
    private int mAccountPhoneNumberSourceFlag;
    /**
     * Null until updateViews binds the single or double layout; it then points at that layout's
     * own agreement view, and isUserAgreementSelected counts null as agreed.
     */
    private AgreementView mAgreementView;
    private Button mLoginOtherButton;
    private PhoneCard mPhoneAccountCard1;
    private PhoneCard mPhoneAccountCard2;
    /**
     * Null means the query has not answered yet, empty means no account was found, and otherwise
     * the first one or two entries are shown as cards.
     */
    private List<PhoneAccount> mPhoneAccountList;

    private View mRootView;

    /**
     * Kept so the query can be cancelled when it is restarted, when the user skips it, or when the
     * view is destroyed.
     */
    private BgTask<List<PhoneAccount>> mQueryPhoneAccountTask;
    private QueryPhoneAccountViewHolder mQueryPhoneAccountViewHolder;
    /**
     * The login and register tasks are kept so that a new tap cancels the earlier request of the
     * same kind and releaseViews can cancel both.
     */
    private SimpleFutureTask<AccountInfo> mLoginPhoneAccountTask;
    private SimpleFutureTask<AccountInfo> mRegisterPhoneAccountTask;

    /**
     * Static nested class, so the background work keeps no reference to the fragment, only the
     * application context, service id and flag it was built with.
     */
    public static class QueryPhoneAccountBgRunnable implements BgTask.BgTaskRunnable<List<PhoneAccount>> {
        public final Context appContext;
        public final String sid;
        public final int queryFlag;

        private QueryPhoneAccountBgRunnable(Context appContext, String sid, int queryFlag) {
            this.appContext = appContext;
            this.sid = sid;
            this.queryFlag = queryFlag;
        }

        @Override
        public List<PhoneAccount> run() {
            return PhoneAutoLoginFragmentPresenter.getPhoneAccount(
                    appContext, sid, new AccountPhoneNumberSourceFlag(queryFlag));
        }
    }

    /**
     * The field is nulled after cancelAndRelease, so a second call does nothing.
     */
    private void cancelQueryAccount() {
        if (mQueryPhoneAccountTask != null) {
            mQueryPhoneAccountTask.cancelAndRelease();
            mQueryPhoneAccountTask = null;
        }
    }

    private void initSettings() {
        // A non-empty list from the arguments skips the background lookup; the query runs only
        // when nothing usable was passed in.
        if ((mPhoneAccountList == null) || (mPhoneAccountList.isEmpty())) {
            queryPhoneAccount();
        }
        // SNS login stays hidden until updateViews has a list and asks canShowSNS.
        mLoginUIAction.showSNSLoginFragment(false);
    }

    private void initVars() {
        final Bundle args = getFullArguments();
        mAccountPhoneNumberSourceFlag = args.getInt("account_phone_number_source_flag", 0);
        // A list this instance already holds, for example from an earlier query, is kept rather
        // than replaced by the arguments.
        mPhoneAccountList = mPhoneAccountList == null ?
                args.getParcelableArrayList("phone_accounts") : mPhoneAccountList;
    }

    private void onCardClicked(@NonNull final View view, @NonNull final PhoneAccount phoneAccount) {
        // Without agreement, a dialog is shown; its confirm button ticks the agreement and calls
        // this method again, which then takes the else branch.
        if (!mAgreementView.isUserAgreedProtocol()) {
            showAgreementDialog(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAgreementView.setUserAgreementSelected(true);
                    onCardClicked(v, phoneAccount);
                }
            });
        } else {
            // canLogin picks the path: an account that can log in goes to login, any other account
            // to registration.
            if (phoneAccount.canLogin()) {
                mLoginLoadingDialog.show(R.string.passport_dialog_doing_login);
                // Cancels any earlier login so that at most one login request is in flight.
                if (mLoginPhoneAccountTask != null) {
                    mLoginPhoneAccountTask.cancel(true);
                }
                mLoginPhoneAccountTask = LoginAndRegisterController.loginPhoneAccount(
                        getContext(), mSid, phoneAccount, new _LoginPhoneAccountCallback(getContext()));
            } else {
                mLoginLoadingDialog.show(R.string.passport_dialog_doing_register);
                if (mRegisterPhoneAccountTask != null) {
                    mRegisterPhoneAccountTask.cancel(true);
                }
                mRegisterPhoneAccountTask = LoginAndRegisterController.registerPhoneAccount(
                        getContext(), mSid, phoneAccount, new _RegisterPhoneAccountCallback(getContext()));
            }
        }
    }

    private void queryPhoneAccount() {
        // Cancels any query still running so that only one is in flight.
        cancelQueryAccount();

        mQueryPhoneAccountTask = new BgTask<>(
                new QueryPhoneAccountBgRunnable(getContext().getApplicationContext(), mSid, mAccountPhoneNumberSourceFlag),
                new BgTask.SuccessResultRunnable<List<PhoneAccount>>() {
                    @Override
                    public void run(List<PhoneAccount> phoneAccounts) {
                    	// The result can arrive after the activity has closed; it is dropped then.
                    	if (!isActivityAlive()) {
                    		return;
                    	}

                    	// A null result routes to phone-number input; the list is still set to
                    	// null below, so updateViews shows the loading holder again.
                    	if (phoneAccounts == null) {
                    		mLoginUIAction.gotoFragment(
                                    BaseLoginFragment.LoginFragmentType.INPUT_PHONE_NUMBER, null, true, false);
                    	}

                    	mPhoneAccountList = phoneAccounts;
                    	updateViews();
                    }
                }, null);
        mQueryPhoneAccountTask.execute();
    }

    private void releaseViews() {
    	cancelQueryAccount();

        mQueryPhoneAccountViewHolder.release();

        if (mLoginPhoneAccountTask != null) {
            mLoginPhoneAccountTask.cancel(true);
            mLoginPhoneAccountTask = null;
        }

        if (mRegisterPhoneAccountTask != null) {
            mRegisterPhoneAccountTask.cancel(true);
            mRegisterPhoneAccountTask = null;
        }
    }

    /**
     * Three states: a null list shows the loading holder, an empty list goes to phone-number
     * input, and one or more accounts fill a card layout.
     */
    private void updateViews() {
        // still querying phone accounts
        if (mPhoneAccountList == null) {
        	mQueryPhoneAccountViewHolder.setVisible(true);
            return;
        }

        // show sns
        mLoginUIAction.showSNSLoginFragment(canShowSNS());

        if (mPhoneAccountList.size() == 0) {
            mLoginUIAction.gotoFragment(BaseLoginFragment.LoginFragmentType.INPUT_PHONE_NUMBER, null, true, false);
        } else {
            mQueryPhoneAccountViewHolder.setVisible(false);

            View singleCardView = mRootView.findViewById(R.id.single_phone_account);
            View doubleCardView = mRootView.findViewById(R.id.double_phone_account);
            View.OnClickListener listener = null;
            View button;
            // One account uses the single layout, where only the separate login_or_register button
            // is clickable; two or more use the double layout with the first two accounts.
            if (mPhoneAccountList.size() == 1) {
                singleCardView.setVisibility(View.VISIBLE);
                doubleCardView.setVisibility(View.GONE);

                mAgreementView = singleCardView.findViewById(R.id.agreement_view_for_single);
                mPhoneAccountCard1 = singleCardView.findViewById(R.id.phone_account_card);
                mPhoneAccountCard1.update(mPhoneAccountList.get(0));
                button = singleCardView.findViewById(R.id.login_or_register);
                listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCardClicked(v, mPhoneAccountList.get(0));
                    }
                };
            } else {
                singleCardView.setVisibility(View.GONE);
                doubleCardView.setVisibility(View.VISIBLE);

                mAgreementView = doubleCardView.findViewById(R.id.agreement_view_for_double);
                mPhoneAccountCard1 = doubleCardView.findViewById(R.id.phone_account_card_1);
                mPhoneAccountCard2 = doubleCardView.findViewById(R.id.phone_account_card_2);
                mPhoneAccountCard1.update(mPhoneAccountList.get(0));
                // In the double layout, the first card gets its listener directly, and the second
                // card is wired through the shared button and listener below.
                mPhoneAccountCard1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCardClicked(v, mPhoneAccountList.get(0));
                    }
                });
                mPhoneAccountCard2.update(mPhoneAccountList.get(1));
                // The second card takes the button's place, so the shared setOnClickListener below
                // attaches to it.
                button = mPhoneAccountCard2;
                listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCardClicked(v, mPhoneAccountList.get(1));
                    }
                };
            }
            // Attaches to the login_or_register button for one account, or to the second card for
            // two.
            button.setOnClickListener(listener);

            mAgreementView.setLoginAgreementAndPrivacy(mLoginAgreementAndPrivacy);
            // Passes every account in the list, not only the ones shown as cards, to build the
            // agreement text.
            mAgreementView.updateUserAgreement(mPhoneAccountList.toArray(new PhoneAccount[0]));
            // mNeedShowUserAgreement decides only visibility; the agreement check in onCardClicked
            // still reads the hidden view.
            mAgreementView.setVisibility(mNeedShowUserAgreement ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Read by updateViews once accounts are known; the quick-login subclass returns false.
     */
    public boolean canShowSNS() {
        return true;
    }

    @Override
    public String getAgreements() {
        // Reads from whichever agreement view updateViews last bound.
        return  mAgreementView.getAppAgreement();
    }

    /**
     * Stores the root for the findViewById lookups in updateViews, so it must run before
     * onActivityCreated; subclasses call it with their own layout.
     */
    public void initViews(View rootView) {
        mRootView = rootView;

    	mQueryPhoneAccountViewHolder = new QueryPhoneAccountViewHolder(rootView.findViewById(R.id.query_phone_account));
        mQueryPhoneAccountViewHolder.setOnActionClickListener(new QueryPhoneAccountViewHolder.OnActionClickListener() {
            @Override
            public void onSkipClicked(View view) {
                // Cancelling first stops a late query result from changing the list or calling
                // updateViews after navigation.
                cancelQueryAccount();

                mLoginUIAction.gotoFragment(
                        BaseLoginFragment.LoginFragmentType.INPUT_PHONE_NUMBER, null, true, false);
            }
        });

        mLoginOtherButton = rootView.findViewById(R.id.login_other);
        mLoginOtherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoginUIAction.gotoFragment(
                        BaseLoginFragment.LoginFragmentType.INPUT_PHONE_NUMBER, null, false, false);
            }
        });
    }

    @Override
    public boolean isUserAgreementSelected() {
        // Counts as agreed before any card layout is bound.
        return mAgreementView == null || mAgreementView.isUserAgreedProtocol();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initVars must run first, because initSettings decides on the query from the list that
        // initVars loads; updateViews then shows either the loading holder or the cards.
        initVars();
        initSettings();

        updateViews();
    }

    @Override
    public void onCallAgreementConfirm(final View.OnClickListener onAgreeClick) {
        // Unlike onCardClicked, confirming only forwards to onAgreeClick and does not tick the
        // agreement view here.
        showAgreementDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAgreeClick.onClick(v);
            }

        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.passport_fragment_phone_account_login, container, false);

        initViews(rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Tasks are cancelled before the base class tears down the view, so their callbacks stop
        // before the views go away.
        releaseViews();
        super.onDestroyView();
    }

    @Override
    public void setUserAgreementState(boolean isSelected) {
        if (mAgreementView != null) {
            mAgreementView.setUserAgreementSelected(isSelected);
        }
    }

    /**
     * Inner class so the callbacks can reach the fragment's dialog and navigation; each UI step
     * first checks isActivityAlive.
     */
    public class _LoginPhoneAccountCallback extends LoginPhoneAccountCallback {

        public _LoginPhoneAccountCallback(Context context) {
            super(context);
        }

        @Override
        public void onLoginFailed(String errorMessage) {
        	if (!isActivityAlive()) {
        		return;
        	}

        	mLoginLoadingDialog.dismiss();
            showToast(errorMessage);
        }

        @Override
        public void onLoginSuccess(@NonNull AccountInfo accountInfo) {
        	if (!isActivityAlive()) {
        		return;
        	}

        	mLoginLoadingDialog.dismiss();
            // The pass token is stored before the activity finishes with the account result.
            LoginAndRegisterController.storePassToken(getContext(), accountInfo);
            LoginAndRegisterController.finishWithLoginResult(getActivity(), accountInfo, mLoginAgreementAndPrivacy);
        }

        @Override
        public void onNeedNotification(String description, String notificationUrl) {
        	if (!isActivityAlive()) {
        		return;
        	}

        	mLoginLoadingDialog.dismiss();
        	// context here is the callback's own field set through its constructor, used to build
        	// and start the notification activity.
        	Intent intent = XiaomiAccountManager.get(context).getAccountNotificationActivityIntent("passportapi",
        	        notificationUrl, null, null);
            context.startActivity(intent);
        }

        @Override
        public void onServerError(PhoneLoginController.ErrorCode errorCode, PassThroughErrorInfo errorInfo) {
        	if (!isActivityAlive()) {
        		return;
        	}

        	mLoginLoadingDialog.dismiss();
            super.onServerError(errorCode, errorInfo);
        }

        @Override
        public void onTicketOrTokenInvalid() {
            // super runs even when the activity is gone; only the navigation to phone-number input
            // is skipped then.
            super.onTicketOrTokenInvalid();
            if (!isActivityAlive()) {
            	return;
            }

            mLoginUIAction.gotoFragment(
                    BaseLoginFragment.LoginFragmentType.INPUT_PHONE_NUMBER, null, true, false);
        }

        @Override
        public void onTzSignInvalid() {
            // Same order as onTicketOrTokenInvalid: base handling first, then navigation only if
            // the activity is alive.
            super.onTzSignInvalid();
            if (!isActivityAlive()) {
                return;
            }

           mLoginUIAction.gotoFragment(
                    BaseLoginFragment.LoginFragmentType.INPUT_PHONE_NUMBER, null, true, false);
        }
    }

    /**
     * Register counterpart of the login callback; success stores the token and finishes the
     * activity in the same way.
     */
    public class _RegisterPhoneAccountCallback extends RegisterPhoneAccountCallback {

        public _RegisterPhoneAccountCallback(Context context) {
            super(context);
        }

        @Override
        public void onRegisterFailed(String errorMessage) {
        	if (!isActivityAlive()) {
        		return;
        	}

        	mLoginLoadingDialog.dismiss();
            showToast(errorMessage);
        }

        @Override
        public void onRegisterSuccess(AccountInfo accountInfo) {
        	if (!isActivityAlive()) {
        		return;
        	}

        	mLoginLoadingDialog.dismiss();
            // Uses the callback's stored context, not the fragment's getContext().
            LoginAndRegisterController.storePassToken(context, accountInfo);
            LoginAndRegisterController.finishWithLoginResult(getActivity(), accountInfo, mLoginAgreementAndPrivacy);
        }

        @Override
        public void onServerError(PhoneLoginController.ErrorCode errorCode, PassThroughErrorInfo errorInfo) {
        	if (!isActivityAlive()) {
        		return;
        	}

        	mLoginLoadingDialog.dismiss();
            super.onServerError(errorCode, errorInfo);
        }

        @Override
        public void onTokenExpired() {
            // super runs first whatever the activity state; the fallback to phone-number input
            // needs a live activity.
            super.onTokenExpired();
            if (!isActivityAlive()) {
            	return;
            }

            mLoginUIAction.gotoFragment(BaseLoginFragment.LoginFragmentType.INPUT_PHONE_NUMBER, null, true, false);
        }
    }
}
