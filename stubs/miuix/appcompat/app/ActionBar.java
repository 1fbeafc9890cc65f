// Stand-in for the vendor UI library's action bar: title, subtitle, custom view and start/end views over an AppCompat
// action bar (the activity's, or a fragment's own over its Toolbar).
package miuix.appcompat.app;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

import java.lang.reflect.Constructor;

public class ActionBar {
    public static final int DISPLAY_SHOW_HOME = androidx.appcompat.app.ActionBar.DISPLAY_SHOW_HOME;
    public static final int DISPLAY_HOME_AS_UP = androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP;
    public static final int DISPLAY_SHOW_TITLE = androidx.appcompat.app.ActionBar.DISPLAY_SHOW_TITLE;
    public static final int DISPLAY_SHOW_CUSTOM = androidx.appcompat.app.ActionBar.DISPLAY_SHOW_CUSTOM;

    private final androidx.appcompat.app.ActionBar mBar;
    private final Toolbar mToolbar;
    private View mStartView;
    private View mEndView;
    private int mExpandState;
    private boolean mResizable = true;

    /** The bar [bar] whose view is [toolbar], which also holds the start and end views. */
    public ActionBar(androidx.appcompat.app.ActionBar bar, Toolbar toolbar) {
        mBar = bar;
        mToolbar = toolbar;
    }

    /** A bar of its own over [toolbar]: AppCompat's Toolbar action bar, whose constructor is not public. */
    public ActionBar(Toolbar toolbar, Window window) {
        this(toolbarActionBar(toolbar, window), toolbar);
    }

    private static androidx.appcompat.app.ActionBar toolbarActionBar(Toolbar toolbar, Window window) {
        try {
            Constructor<?> constructor = Class.forName("androidx.appcompat.app.ToolbarActionBar")
                    .getDeclaredConstructor(Toolbar.class, CharSequence.class, Window.Callback.class);
            constructor.setAccessible(true);
            return (androidx.appcompat.app.ActionBar) constructor.newInstance(toolbar, null, window.getCallback());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public Context getThemedContext() {
        return mBar.getThemedContext();
    }

    public void setDisplayOptions(int options) {
        mBar.setDisplayOptions(options);
    }

    public void setTitle(int resId) {
        mBar.setTitle(resId);
    }

    public void setTitle(CharSequence title) {
        mBar.setTitle(title);
    }

    public void setSubtitle(int resId) {
        mBar.setSubtitle(resId);
    }

    public void setSubtitle(CharSequence subtitle) {
        mBar.setSubtitle(subtitle);
    }

    public void setCustomView(int resId) {
        mBar.setCustomView(resId);
    }

    public void setCustomView(View view) {
        mBar.setCustomView(view);
    }

    public void setCustomView(View view, androidx.appcompat.app.ActionBar.LayoutParams layoutParams) {
        mBar.setCustomView(view, layoutParams);
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        mBar.setDisplayHomeAsUpEnabled(enabled);
    }

    public void setDisplayShowHomeEnabled(boolean enabled) {
        mBar.setDisplayShowHomeEnabled(enabled);
    }

    public void setBackgroundDrawable(Drawable drawable) {
        mBar.setBackgroundDrawable(drawable);
    }

    public boolean isShowing() {
        return mBar.isShowing();
    }

    public void show() {
        mBar.show();
    }

    public void hide() {
        mBar.hide();
    }

    /** Sets the view at the start side of the bar. */
    public void setStartView(View view) {
        mStartView = placeSideView(mStartView, view, Gravity.START | Gravity.CENTER_VERTICAL);
    }

    /** Sets the view at the end side of the bar. */
    public void setEndView(View view) {
        mEndView = placeSideView(mEndView, view, Gravity.END | Gravity.CENTER_VERTICAL);
    }

    /** The view at the start side, or null. */
    public View getStartView() {
        return mStartView;
    }

    /** The expand state: 0 collapsed (normal title), 1 expanded (big title). */
    public int getExpandState() {
        return mExpandState;
    }

    public void setExpandState(int state) {
        if (mResizable || state == 0) {
            mExpandState = state;
        }
    }

    public void setResizable(boolean resizable) {
        mResizable = resizable;
    }

    /** Puts [view] in place of [old] at one side of the bar, at least icon-sized so that a bare background shows. */
    private View placeSideView(View old, View view, int gravity) {
        mToolbar.removeView(old);
        if (view != null) {
            int icon = Math.round(24 * view.getResources().getDisplayMetrics().density);
            view.setMinimumWidth(icon);
            view.setMinimumHeight(icon);
            mToolbar.addView(view, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        }
        return view;
    }
}
