package appupgrade;

import com.mi.earphone.appupgrade.AppUpgradeUtil;
import com.mi.earphone.appupgrade.di.AppUpgradeHelperImpl;

import j9.e_2;
import j9.h_2;
import j9.r_2;
import j9.s_2;

import app.meta.c_2;

/**
 * get() builds a new AppUpgradeHelperImpl from a fresh provider value on every call. This class
 * does no caching of its own, so any single-instance guarantee has to come from the surrounding
 * graph.
 */
@e_2
@r_2
@s_2("javax.inject.Singleton")
public final class AppUpgradeHelperFactory implements h_2<AppUpgradeHelperImpl> {
    public final c_2<AppUpgradeUtil> upgradeUtilProvider;

    public AppUpgradeHelperFactory(c_2<AppUpgradeUtil> upgradeUtilProvider) {
        this.upgradeUtilProvider = upgradeUtilProvider;
    }

    @Override
    public AppUpgradeHelperImpl get() {
        return provideAppUpgradeHelper(this.upgradeUtilProvider.get());
    }

    /**
     * Static entry point so generated code can build the factory without calling the constructor
     * directly.
     */
    public static AppUpgradeHelperFactory create(c_2<AppUpgradeUtil> upgradeUtilProvider) {
        return new AppUpgradeHelperFactory(upgradeUtilProvider);
    }

    /**
     * Usable without a provider, for example when the caller already holds an AppUpgradeUtil.
     */
    public static AppUpgradeHelperImpl provideAppUpgradeHelper(AppUpgradeUtil upgradeUtil) {
        return new AppUpgradeHelperImpl(upgradeUtil);
    }
}
