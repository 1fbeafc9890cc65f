/*
 * Holds one instance of each of seven managers, creating each on the first call to its getter and
 * returning that same object on every later call. Each getter checks its own field for null,
 * builds the manager with its no-argument constructor if needed, and stores it. The fields are
 * public, so other code may place a manager in a field before its getter runs; the getter then
 * returns that object and creates nothing.
 */
package app.managers;

import androidx.annotation.NonNull;

import manager.AccountCache;
import manager.ConnectionManager;
import manager.DeviceCache;
import manager.SettingsManager;
import manager.StatsHelper;
import manager.UpgradeManager;
import manager.UsbManager2;

/**
 * manager统一管理
 */
public class ManagerHolder {
    /**
     * Read directly, any of these fields is null until its getter or outside code fills it; the
     * getters never return null.
     */
    public AccountCache accountCache;
    public StatsHelper statsHelper;
    public ConnectionManager connectionManager;
    public DeviceCache deviceCache;
    public SettingsManager settingsManager;
    public UsbManager2 usbManager;
    public UpgradeManager upgradeManager;

    @NonNull
    public AccountCache getAccountCache() {
        // The manager is created only on first use, so later calls return the stored object.
        if (accountCache == null) {
            accountCache = new AccountCache();
        }
        return accountCache;
    }

    @NonNull
    public UsbManager2 getUsbManager() {
        if (usbManager == null) {
            usbManager = new UsbManager2();
        }
        return usbManager;
    }

    @NonNull
    public DeviceCache getDeviceCache() {
        if (deviceCache == null) {
            deviceCache = new DeviceCache();
        }
        return deviceCache;
    }

    @NonNull
    public StatsHelper getStatsHelper() {
        if (statsHelper == null) {
            statsHelper = new StatsHelper();
        }
        return statsHelper;
    }

    @NonNull
    public UpgradeManager getUpgradeManager() {
        if (upgradeManager == null) {
            upgradeManager = new UpgradeManager();
        }
        return upgradeManager;
    }

    @NonNull
    public SettingsManager getSettingsManager() {
        if (settingsManager == null) {
            settingsManager = new SettingsManager();
        }
        return settingsManager;
    }

    @NonNull
    public ConnectionManager getConnectionManager() {
        if (connectionManager == null) {
            connectionManager = new ConnectionManager();
        }
        return connectionManager;
    }
}
