// Stand-in for the vendor UI library's fragment: content comes from onInflateView under the fragment's own action bar, visibility changes are reported.
package miuix.appcompat.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import miuix.appcompat.internal.app.widget.ActionBarView;

public class Fragment extends androidx.fragment.app.Fragment {
    private ActionBarView mBarView;
    private ActionBar mActionBar;

    /** The page: the fragment's own bar above the content from onInflateView. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = onInflateView(inflater, container, savedInstanceState);
        if (content == null || getActionBar() == null) {
            return content;
        }
        if (mBarView.getParent() != null) {
            ((ViewGroup) mBarView.getParent()).removeView(mBarView);
        }
        LinearLayout page = new LinearLayout(content.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        if (content.getLayoutParams() != null) {
            page.setLayoutParams(content.getLayoutParams());
        }
        page.addView(mBarView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        page.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return page;
    }

    public View onInflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Called when the fragment is shown or hidden. */
    public void onVisibilityChanged(boolean visible) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onVisibilityChanged(!hidden);
    }

    public AppCompatActivity getAppCompatActivity() {
        return getActivity() instanceof AppCompatActivity ? (AppCompatActivity) getActivity() : null;
    }

    /** The fragment's own action bar (not the host activity's), shown until hidden; null while detached. */
    public ActionBar getActionBar() {
        if (mActionBar == null && getActivity() != null) {
            mBarView = new ActionBarView(getActivity());
            mActionBar = new ActionBar(mBarView, getActivity().getWindow());
        }
        return mActionBar;
    }
}
