/*
 * Opens system and manufacturer-specific settings screens for this app, mostly for battery,
 * background and auto-start controls, and reports whether battery optimizations are ignored. The
 * dispatch methods read a brand string from RomUtils and switch on four lowercase values, doing
 * nothing for any other brand. Most per-brand openers build an explicit-component intent with
 * FLAG_ACTIVITY_NEW_TASK, start it only if the package manager resolves at least one activity for
 * it, and route the start through startActivitySafely. That helper falls back to the app details
 * screen when starting fails.
 */
package com.xiaomi.fitness.common.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import com.xiaomi.fitness.common.R;

public class SettingsIntentUtils {
    // 请求忽略电池优化
    public static void requestIgnoreBatteryOptimization(Context context) {
        // The package: URI names this app as the one to exempt. setFlags leaves the new-task flag
        // as the only flag, and startActivity is called directly, so any start failure reaches the
        // caller.
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }


    // 打开应用详情页面
    public static void openAppDetailsSettings(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // fromParts with a null fragment gives the URI package:<this package>, which selects this
        // app's details screen.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        startActivitySafely(context, intent);
    }

    /**
     * Opens the auto-start screen for the device brand; unlisted brands get nothing, and a null
     * brand would throw NullPointerException from the String switch.
     */
    public static void openAutoStartSettings(Context context) {
        String brand = RomUtils.INSTANCE.getBrandSpecial();
        switch (brand) {
            case "huawei":
                openHuaweiAutoStart(context);
                break;
            case "xiaomi":
                openXiaomiAutoStart(context);
                break;
            case "oppo":
                openOppoAutoStart(context);
                break;
            case "vivo":
                openVivoAutoStart(context);
                break;
            default:
                break;
        }
    }

    // OPPO应用详情页面
    public static void openOppoAutoStart(Context context) {
        openAppDetailsSettings(context);
    }

    // Vivo的自启动页面
    public static void openVivoAutoStart(Context context) {
        // The package name passed here becomes the intent action, and the explicit component set
        // next is what picks the target activity.
        Intent intent = new Intent(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(ComponentName.unflattenFromString("com.vivo.permissionmanager/.activity.BgStartUpManagerActivity"));
        // Resolving first means a device without this component silently does nothing instead of
        // falling back to app details.
        if (context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
            startActivitySafely(context, intent);
        }
    }

    // 华为启动页面
    public static void openHuaweiAutoStart(Context context) {
        Intent intent = new Intent(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(ComponentName.unflattenFromString("com.coloros.safecenter/com.coloros.privacypermissionsentry.PermissionTopActivity"));
        if (context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
            startActivitySafely(context, intent);
        }
    }

    // 小米自启动管理页面
    public static void openXiaomiAutoStart(Context context) {
        Intent intent = new Intent(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
        if (context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
            startActivitySafely(context, intent);
        }
    }


    /**
     * Same brand dispatch as openAutoStartSettings, opening each brand's high-power or
     * battery-usage screen.
     */
    public static void openHighPowerSettings(Context context) {
        String brand = RomUtils.INSTANCE.getBrandSpecial();
        switch (brand) {
            case "huawei":
                openHuaweiHighPowerSettings(context);
                break;
            case "xiaomi":
                openXiaomiHighPowerSettings(context);
                break;
            case "oppo":
                openOppoHighPowerSettings(context);
                break;
            case "vivo":
                openVivoHighPowerSettings(context);
                break;
            default:
                break;
        }
    }


    // Vivo的耗电保护页面
    public static void openVivoHighPowerSettings(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName("com.vivo.abe", "com.vivo.applicationbehaviorengine.ui.ExcessivePowerManagerActivity"));
        if (context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
            startActivitySafely(context, intent);
        }
    }

    // 华为的高耗电应用页面
    public static void openHuaweiHighPowerSettings(Context context) {
        // Two brands share this same Settings component string; startLauncherActivity expands it
        // and checks that it resolves.
        String componentName = "com.android.settings/.Settings$HighPowerApplicationsActivity";
        startLauncherActivity(context, componentName);
    }

    // 打开 OPPO 的耗电信息页面
    public static void openOppoHighPowerSettings(Context context) {
        // This intent has ACTION_MAIN but no launcher category, unlike the intents built by
        // startLauncherActivity.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(new ComponentName("com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerUsageModelActivity"));
        if (context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
            startActivitySafely(context, intent);
        }
    }


    // 打开小米的高耗电页面
    public static void openXiaomiHighPowerSettings(Context context) {
        String componentName = "com.android.settings/.Settings$HighPowerApplicationsActivity";
        startLauncherActivity(context, componentName);
    }

    // 打开定位服务
    public static void openLocationSettings(Context context) {
        // Sets no FLAG_ACTIVITY_NEW_TASK and bypasses startActivitySafely, so the screen joins the
        // caller's task and any start failure propagates.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        context.startActivity(intent);
    }

    // 启动带有指定 Component 的 Activity
    public static void startLauncherActivity(Context context, String componentName) {
        // Builds a MAIN/LAUNCHER intent from a flattened component name; unflattenFromString reads
        // a leading dot in the class part as relative to the package, so "p/.A" targets class p.A
        // in package p.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(ComponentName.unflattenFromString(componentName));
        // When nothing resolves, nothing happens, so a wrong or absent component is silent rather
        // than falling back.
        if (context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
            startActivitySafely(context, intent);
        }
    }

    // 打开省电管理页面
    public static void openPowerManagerSettings(Context context) {
        // Because the test is <=, API level 26 itself takes the general-settings branch, while API
        // 27 and up use the brand switch.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            // 对于 Android 8.0 及以下版本，跳转到通用设置页面
            openGeneralSettings(context);
        } else {
            // 对于 Android 8.0 以上版本，根据不同的生产商类型打开对应的页面
            String brand = RomUtils.INSTANCE.getBrandSpecial();
            switch (brand) {
                case "huawei":
                    openHuaweiPowerManager(context);
                    break;
                case "xiaomi":
                    openXiaomiPowerManager(context);
                    break;
                case "oppo":
                    openOppoPowerManager(context);
                    break;
                case "vivo":
                    openVivoPowerManager(context);
                    break;
                default:
                    break;
            }
        }
    }

    // 华为的电池页面
    public static void openHuaweiPowerManager(Context context) {
        // Passed through startLauncherActivity, so this intent also carries ACTION_MAIN and the
        // launcher category.
        String componentName = "com.huawei.systemmanager/.power.ui.HwPowerManagerActivity";
        startLauncherActivity(context, componentName);
    }

    // OPPO 的电池页面
    public static void openOppoPowerManager(Context context) {
        Intent intent = new Intent(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // setAction replaces the package-name action given to the constructor, so the intent
        // carries this custom action together with the explicit component.
        intent.setAction("com.coloros.action.powermanager");
        intent.setComponent(ComponentName.unflattenFromString("com.coloros.oppoguardelf/com.coloros.powermanager.fuelgaue.PowerConsumptionActivity"));
        if (context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
            startActivitySafely(context, intent);
        }
    }

    // vivo 的电池页面
    public static void openVivoPowerManager(Context context) {
        Intent intent = new Intent(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(ComponentName.unflattenFromString("com.iqoo.powersaving/.PowerSavingManagerActivity"));
        if (context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
            startActivitySafely(context, intent);
        }
    }

    // 小米 的电池页面
    public static void openXiaomiPowerManager(Context context) {
        Intent intent = new Intent(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // As in the other power-manager opener, this action overrides the one given to the
        // constructor.
        intent.setAction("miui.intent.action.POWER_MANAGER");
        intent.setComponent(ComponentName.unflattenFromString("com.miui.securitycenter/com.miui.powercenter.PowerMainActivity"));
        if (context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
            startActivitySafely(context, intent);
        }
    }

    // 打开后台活动限制设置页面
    public static void openBackgroundRestrictionSettings(Context context) {
        // Only one brand gets a dedicated hidden-apps screen; the other three all land on the app
        // details page.
        String brand = RomUtils.INSTANCE.getBrandSpecial(); // Get the manufacturer name
        switch (brand) {
            case "huawei":
                openHuaweiBackgroundSettings(context);
                break;
            case "xiaomi":
                openXiaomiHiddenAppsConfig(context);
                break;
            case "oppo":
                openOppoBackgroundSettings(context);
                break;
            case "vivo":
                openVivoBackgroundSettings(context);
                break;
            default:
                break;
        }
    }

    // 华为：打开应用详情页面
    public static void openHuaweiBackgroundSettings(Context context) {
        openAppDetailsSettings(context);
    }

    // OPPO：打开应用详情页面
    public static void openOppoBackgroundSettings(Context context) {
        openAppDetailsSettings(context);
    }

    // Vivo：打开应用详情页面
    public static void openVivoBackgroundSettings(Context context) {
        openAppDetailsSettings(context);
    }

    // 小米 的隐藏应用页面
    public static void openXiaomiHiddenAppsConfig(Context context) {
        Intent intent = new Intent(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(new ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"));
        // The extras give the target screen this app's package name and its app_name label.
        intent.putExtra("package_name", context.getPackageName());
        intent.putExtra("package_label", context.getString(R.string.app_name));
        if (context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
            startActivitySafely(context, intent);
        }
    }

    /**
     * Opens the top-level system settings directly, so a start failure is not caught here.
     */
    public static void openGeneralSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Returns true only when the PowerManager service is available and reports this package as
     * exempt from battery optimizations; a null service gives false.
     */
    public static boolean isIgnoringBatteryOptimizations(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            return powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
        }
        return false;
    }

    // 启动失败时回退到应用详情页面
    public static void startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // Skipping the fallback when the failed intent is already app details ends the chain:
            // a failure there only prints, instead of openAppDetailsSettings calling back here
            // without end.
            if (!Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(intent.getAction())) {
                openAppDetailsSettings(context);
            }
        }
    }
}
