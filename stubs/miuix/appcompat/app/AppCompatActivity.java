// Stand-in for the vendor UI library's activity: an AppCompat activity whose action bar is the library's ActionBar.
package miuix.appcompat.app;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
    private ActionBar mActionBar;

    public boolean requestExtraWindowFeature(int featureId) {
        return supportRequestWindowFeature(featureId);
    }

    /** The action bar, or null when the window has none. */
    public ActionBar getAppCompatActionBar() {
        androidx.appcompat.app.ActionBar bar = getSupportActionBar();
        if (bar == null) {
            return null;
        }
        if (mActionBar == null) {
            mActionBar = new ActionBar(bar, (Toolbar) findViewById(androidx.appcompat.R.id.action_bar));
        }
        return mActionBar;
    }
}
