// Stand-in for the passport UI SDK's sign-in host activity: a header with start/end slots over a page that holds one sign-in fragment.
package com.xiaomi.passport.ui.internal;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.xiaomi.passport.ui.page.BaseLoginFragment;

public class LayoutWrapperActivity extends BaseActivity implements BaseLoginFragment.LoginUIAction {
    /** Class name of the page fragment to show; the other extras are its arguments. */
    public static final String EXTRA_FRAGMENT = "fragment";

    private LinearLayout mPage;
    private FrameLayout mHeaderStart;
    private FrameLayout mHeaderEnd;
    private View mSnsArea;
    private int mContentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        mPage = new LinearLayout(this);
        mPage.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(this);
        mHeaderStart = new FrameLayout(this);
        mHeaderEnd = new FrameLayout(this);
        header.addView(mHeaderStart, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(mHeaderEnd, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        FrameLayout content = new FrameLayout(this);
        content.setId(mContentId = View.generateViewId());
        mSnsArea = new FrameLayout(this);
        mPage.addView(header);
        mPage.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        mPage.addView(mSnsArea);
        root.addView(mPage, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        String name = getIntent().getStringExtra(EXTRA_FRAGMENT);
        if (savedInstanceState == null && name != null) {
            Fragment page = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), name);
            page.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(mContentId, page).commitNow();
        }
    }

    public View getHeaderStartView() {
        return mHeaderStart.getChildCount() == 0 ? null : mHeaderStart.getChildAt(0);
    }

    public void setHeaderStartView(View view) {
        mHeaderStart.removeAllViews();
        if (view != null) mHeaderStart.addView(view);
    }

    public View getHeaderEndView() {
        return mHeaderEnd.getChildCount() == 0 ? null : mHeaderEnd.getChildAt(0);
    }

    public void setHeaderEndView(View view) {
        mHeaderEnd.removeAllViews();
        if (view != null) mHeaderEnd.addView(view);
    }

    public void setPageBackupGround(int resId) {
        mPage.setBackgroundResource(resId);
    }

    public void setPageHeight(int height, int gravity) {
        mPage.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, gravity));
    }

    /** Pages that are not part of the app (number input) leave the content empty. */
    @Override
    public void gotoFragment(BaseLoginFragment.LoginFragmentType type, Bundle args, boolean replaceCurrent, boolean addToBackStack) {
        Fragment current = getSupportFragmentManager().findFragmentById(mContentId);
        if (current != null && replaceCurrent) {
            getSupportFragmentManager().beginTransaction().remove(current).commitAllowingStateLoss();
        }
    }

    @Override
    public void showSNSLoginFragment(boolean show) {
        mSnsArea.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
