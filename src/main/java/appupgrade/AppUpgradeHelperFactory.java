/*
 * Supplies AppUpgradeHelperImpl instances through Dagger's Factory interface. get() takes an
 * AppUpgradeUtil from the injected provider and passes it to provideAppUpgradeHelper, which wraps
 * it in a new helper. Each get() call asks the provider once and builds a fresh helper.
 */
package appupgrade;

import com.mi.earphone.appupgrade.AppUpgradeUtil;
import com.mi.earphone.appupgrade.di.AppUpgradeHelperImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AppUpgradeHelperFactory implements Factory<AppUpgradeHelperImpl> {
    public final Provider<AppUpgradeUtil> upgradeUtilProvider;

    public AppUpgradeHelperFactory(Provider<AppUpgradeUtil> upgradeUtilProvider) {
        this.upgradeUtilProvider = upgradeUtilProvider;
    }

    @Override
    public AppUpgradeHelperImpl get() {
        return provideAppUpgradeHelper(this.upgradeUtilProvider.get());
    }

    public static AppUpgradeHelperFactory create(Provider<AppUpgradeUtil> upgradeUtilProvider) {
        return new AppUpgradeHelperFactory(upgradeUtilProvider);
    }

    /**
     * Static, so code that already holds an AppUpgradeUtil can build the helper without a
     * provider.
     */
    public static AppUpgradeHelperImpl provideAppUpgradeHelper(AppUpgradeUtil upgradeUtil) {
        return new AppUpgradeHelperImpl(upgradeUtil);
    }
}
