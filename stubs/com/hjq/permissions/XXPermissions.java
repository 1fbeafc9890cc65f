// Stand-in for the XXPermissions library (not on Maven Central): the request builder.
package com.hjq.permissions;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {
    private final Fragment fragment;
    private final List<String> permissions = new ArrayList<>();
    private OnPermissionInterceptor interceptor = new OnPermissionInterceptor() {
    };

    private XXPermissions(Fragment fragment) {
        this.fragment = fragment;
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment);
    }

    public XXPermissions permission(List<String> names) {
        permissions.addAll(names);
        return this;
    }

    public XXPermissions interceptor(OnPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    /** Granted permissions are reported at once; the rest go through the interceptor to the system. */
    public void request(OnPermissionCallback callback) {
        List<String> denied = PermissionUtils.getDeniedPermissions(fragment.requireActivity(), permissions);
        if (denied.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        interceptor.launchPermissionRequest(fragment.requireActivity(), new ArrayList<>(permissions), callback);
    }
}
