// Stand-in for the vendor UI library's fragment: content comes from onInflateView, visibility changes are reported, the host's action bar is reachable.
package miuix.appcompat.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends androidx.fragment.app.Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onInflateView(inflater, container, savedInstanceState);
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

    public ActionBar getActionBar() {
        AppCompatActivity activity = getAppCompatActivity();
        return activity == null ? null : activity.getAppCompatActionBar();
    }
}
