/*
 * Builds a BaseFragment from FragmentParams carried in an Intent under PARAM_KEY. The class named
 * in the params is loaded and instantiated by reflection, and the params' bundle becomes the
 * fragment's arguments. getInstance lazily creates one shared instance with double-checked
 * locking.
 */
package app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.xiaomi.fitness.baseui.common.FragmentParams;
import com.xiaomi.fitness.baseui.view.BaseFragment;
import com.xiaomi.fitness.common.log.Logger;

import org.jetbrains.annotations.NotNull;

public class FragmentLauncher {
    public static final String PARAM_KEY = "fragment_param";

    public static volatile FragmentLauncher instance;

    public static FragmentLauncher getInstance() {
        if (instance == null) {
            synchronized (FragmentLauncher.class) {
                if (instance == null) {
                    instance = new FragmentLauncher();
                }
            }
        }
        return instance;
    }

    public BaseFragment createFragmentFromIntent(@NotNull Intent intent) {
        return createFragment(getFragmentParams(intent));
    }

    public BaseFragment createFragment(FragmentParams params) {
        // Null params, as when the intent lacks the extra, yield null, while an empty class name
        // throws.
        if (params == null) {
            return null;
        }
        String className = params.getClassName();

        Logger.i("target fragment " + className);
        if (TextUtils.isEmpty(className)) {
            throw new IllegalArgumentException("class name is empty");
        }
        Class<?> clazz;
        BaseFragment fragment = null;
        try {
            // newInstance needs an accessible no-argument constructor. Load or construction
            // failures are printed and end in null, while a class that isn't a BaseFragment throws
            // ClassCastException.
            clazz = Class.forName(className);
            fragment = (BaseFragment) clazz.newInstance();
        } catch (IllegalAccessException | InstantiationException | ClassNotFoundException e) {
            e.printStackTrace();
        }
        if (fragment == null) return null;

        Bundle bundle = params.getBundle();
        if (bundle == null) {
            bundle = new Bundle();
        }
        // The app's class loader lets the fragment unparcel custom types stored in its arguments.
        bundle.setClassLoader(getClass().getClassLoader());
        fragment.setArguments(bundle);
        return fragment;
    }

    public FragmentParams getFragmentParams(@NotNull Intent intent) {
        return (FragmentParams) intent.getParcelableExtra(PARAM_KEY);
    }


}
