/*
 * Reads Android system properties by calling the hidden SystemProperties.get(String, String)
 * through reflection, resolved once in a static block. Every lookup goes through getString, which
 * falls back to the caller's default. Some flags are cached in Boolean fields for the life of the
 * process, where null means the flag has not been read yet.
 */
package com.xiaomi.fitness.common.utils;

import android.graphics.Point;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.xiaomi.fitness.common.log.Logger;

import java.lang.reflect.Method;

/**
 * 获取所需要的系统属性的值
 */
public final class SystemPropertiesUtils {
    public static final String SYSTEM_PROPERTIES_CLASS = "SystemProperties";

    public static final String KEY_MIUI_REGION = "ro.miui.region";

    public static final String KEY_PRODUCT_MOD_DEVICE = "ro.product.mod_device";
    public static final String KEY_MIUI_UI_VERSION_NAME = "ro.miui.ui.version.name";

    public static final String REGION_CN = "CN";

    public static final String KEY_HAPTIC_MOTOR = "sys.haptic.motor";

    public static Class<?> systemPropertiesClass;
    public static Method getStringMethod;
    public static Boolean isGlobalCache;
    public static Boolean isV11Cache;

    public static final String KEY_FOD_LOCATION = "persist.vendor.sys.fp.fod.location.X_Y";

    public static final String KEY_HEARTBEAT = "persist.vendor.sys.fp.heartbeat";
    public static Boolean heartbeatCache;

    static {
        // If lookup fails, getStringMethod stays null, and every later getString call logs and
        // returns the default.
        try {
            systemPropertiesClass = Class.forName("android.os.SystemProperties");
            getStringMethod = systemPropertiesClass.getDeclaredMethod(
                    "get", String.class, String.class);
        } catch (Exception e) {
            Logger.e(SYSTEM_PROPERTIES_CLASS, "has no android.os.SystemProperties", e);
        }
    }

    @NonNull
    public static Point getFodLocation() {
        // Unset gives Point(-1000, -1000). A value with no comma or with non-integer parts throws,
        // because parsing sits outside any try.
        String[] xyString = getString(KEY_FOD_LOCATION, "-1000,-1000").split(",");
        int x = Integer.parseInt(xyString[0]);
        int y = Integer.parseInt(xyString[1]);
        return new Point(x, y);
    }

    public static boolean isHeartbeatEnabled() {
        if (heartbeatCache != null) {
            return heartbeatCache;
        }
        // Computed on first call only, so later property changes are not seen. Anything other than
        // a case-insensitive "true" yields false.
        heartbeatCache = Boolean.parseBoolean(getString(KEY_HEARTBEAT, "false"));
        return heartbeatCache;
    }

    public static String getMiuiRegion(String defaultValue) {
        return getString(KEY_MIUI_REGION, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        try {
            if (getStringMethod == null) {
                Logger.e(SYSTEM_PROPERTIES_CLASS, "SystemProperties can't access. @getString");
                return defaultValue;
            }
            // The class object is passed as the receiver, which reflection ignores for a static
            // method.
            String propertyValue = (String) getStringMethod.
                    invoke(systemPropertiesClass, key, defaultValue);
            // An empty property is treated like an absent one, so the default is returned in both
            // cases.
            if (!TextUtils.isEmpty(propertyValue)) {
                return propertyValue;
            }
        } catch (Exception e) {
            Logger.e(SYSTEM_PROPERTIES_CLASS, e.getMessage(), e);
        }
        return defaultValue;

    }

    /**
     * 获取当前miui版本
     * @return 当前miui版本
     */
    public static String getMiuiUiVersion() {
        return getString(KEY_MIUI_UI_VERSION_NAME, "V10");
    }

    /**
     * 获取CN
     * @return @Bool 是否是CN
     */
    public static boolean isChinaRegion() {
        // The default "CN" makes an unreadable region count as China.
        return REGION_CN.equalsIgnoreCase(getMiuiRegion(REGION_CN));
    }

    /**
     * 是否global设备
     * @return @Bool 是否是global
     */
    public static boolean isGlobalDevice() {
        if (isGlobalCache != null) {
            return isGlobalCache;
        }
        // The flag is true only if the property value contains "_global". An unset value becomes
        // "" and gives false.
        isGlobalCache = getString(KEY_PRODUCT_MOD_DEVICE, "").contains("_global");
        return isGlobalCache;
    }

    /**
     * 判断版本是不是V11
     * @return @Bool 是否是V11
     */
    public static boolean isV11() {
        if (isV11Cache != null) {
            return isV11Cache;
        }
        // The default "V10" makes an unreadable version give false.
        isV11Cache = "V11".equalsIgnoreCase(getMiuiUiVersion());
        return isV11Cache;
    }

    public static boolean isLinearHapticMotor() {
        // When the property is unset, getString returns the null default, and
        // "linear".equals(null) is false.
        return "linear".equals(getString(KEY_HAPTIC_MOTOR, null));
    }

}
