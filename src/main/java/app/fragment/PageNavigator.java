/*
 * Starts CommonBaseActivity, or any given activity class, with FragmentParams stored under the
 * extra key fragment_param, the same key FragmentLauncher reads. Every launch method first checks
 * isContextInvalid and silently returns when the context is null, finishing or destroyed. The
 * boolean model flag chooses whether the params go in as Parcelable or Serializable. The overloads
 * without that flag pass true, the Parcelable path.
 */
package app.fragment;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.xiaomi.fitness.baseui.common.CommonBaseActivity;
import com.xiaomi.fitness.baseui.common.FragmentParams;

import java.io.Serializable;

/**
 * 页面导航工具
 * - 支持以 Intent/FragmentParams 形式启动宿主化 Activity。
 * - 兼容 Parcelable/Serializable 两种参数传递方式。
 */
public class PageNavigator {
    /**
     * volatile makes the double-checked lock in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile PageNavigator instance;

    public static PageNavigator getInstance() {
        if (instance == null) {
            synchronized (PageNavigator.class) {
                if (instance == null) {
                    instance = new PageNavigator();
                }
            }
        }
        return instance;
    }


    /**
     * Only null, or an Activity that is finishing or destroyed, counts as invalid; any other
     * context passes.
     */
    public static boolean isContextInvalid(Context context) {
        if (context == null) {
            return true;
        }

        if (context instanceof Activity) {
            Activity activity = (Activity) context;

            // 检查 Activity 是否正在销毁或已销毁
            if (activity.isFinishing()) {
                return true;
            }

            if (activity.isDestroyed()) {
                return true;
            }
        }

        return false;
    }

    public Intent createIntent(Context context, FragmentParams fragment, boolean model) {
        Intent intent = new Intent();
        intent.setClass(context, CommonBaseActivity.class);
        // The cast picks the putExtra overload, so the params object must implement the chosen
        // interface or a ClassCastException is thrown.
        if (model) {
            intent.putExtra("fragment_param", (Parcelable) fragment);
        } else {
            intent.putExtra("fragment_param", (Serializable) fragment);
        }

        return intent;
    }

    /**
     * Launches any activity class rather than CommonBaseActivity, copying the bundle's entries
     * into the intent's extras.
     */
    public void startActivityClass(Context context, Class cls, Bundle bundle, ActivityOptions options) {
        if (isContextInvalid(context)) return;
        Intent intent = new Intent();
        intent.setClass(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (options != null) {
            context.startActivity(intent, options.toBundle());
        } else {
            context.startActivity(intent);
        }

    }

    public void startFragmentForResult(Context context, int requestCode, FragmentParams param) {
        startFragmentForResultWithFlags(context, requestCode, param, true);
    }

    public void startFragmentForResultWithFlags(Context context, int requestCode, FragmentParams param, boolean model) {
        if (isContextInvalid(context)) return;
        Intent intent = new Intent();
        intent.setClass(context, CommonBaseActivity.class);
        // requestCode is handed to setLaunchFlags and becomes the intent's flag bits. The launch
        // below uses startActivity, so no result is tied to requestCode.
        setLaunchFlags(intent, requestCode);
        if (model) {
            intent.putExtra("fragment_param", (Parcelable) param);
        } else {
            intent.putExtra("fragment_param", (Serializable) param);
        }
        context.startActivity(intent);
    }

    public void startPage(Context context, FragmentParams param) {
        startFragment(context, param);
    }

    public void startFragment(Context context, FragmentParams param) {
        startFragmentWithMode(context, param, true);
    }

    public void startFragmentWithMode(Context context, FragmentParams param, boolean model) {
        if (isContextInvalid(context)) return;
        Intent intent = createIntent(context, param, model);
        context.startActivity(intent);
    }

    /**
     * Options, when given, are passed to startActivity as a bundle; null falls back to a plain
     * launch.
     */
    public void startFragmentWithOptions(Context context, FragmentParams param, boolean model, ActivityOptions options) {
        if (isContextInvalid(context)) return;
        Intent intent = createIntent(context, param, model);
        if (options != null) {
            context.startActivity(intent, options.toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    public void launchFragmentForResult(Activity activity, FragmentParams param, int requestCode) {
        launchFragmentForResultWithMode(activity, param, requestCode, true);
    }

    public void launchFragmentForResultWithMode(Activity activity, FragmentParams param, int requestCode, boolean useParcelable) {
        if (isContextInvalid(activity)) return;
        Intent intent = new Intent();
        intent.setClass(activity, CommonBaseActivity.class);

        if (useParcelable) {
            intent.putExtra("fragment_param", (Parcelable) param);
        } else {
            intent.putExtra("fragment_param", (Serializable) param);
        }
        // The result comes back to this activity's onActivityResult together with requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    public final void setLaunchFlags(Intent intent, int requestCode) {
        // A negative value leaves the intent's flags alone. Otherwise setFlags replaces every
        // existing flag with the value, so 0 clears them all.
        if (requestCode < 0) {
            return;
        }
        intent.setFlags(requestCode);
    }
}
