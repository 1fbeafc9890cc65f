package com.mi.earphone;

import com.mi.earphone.appupgrade.di.AppUpgradeModule;
import com.mi.earphone.bluetoothsdk.di.ConnectInterface;
import com.mi.earphone.bluetoothsdk.di.ConnectModule;
import com.mi.earphone.bluetoothsdk.di.SettingInterface;
import com.mi.earphone.bluetoothsdk.di.SettingModule;
import com.mi.earphone.bluetoothsdk.di.UsbConnectModule;
import com.mi.earphone.bluetoothsdk.di.UsbInterface;
import com.mi.earphone.device.manager.di.DeviceManagerModule;
import com.mi.earphone.device.manager.export.DeviceManagerPageHelperPoint;
import com.mi.earphone.device.manager.export.DevicePoint;
import com.mi.earphone.device.manager.ui.scan.ScanDeviceFragmentInjector;
import com.mi.earphone.device.manager.ui.scan.ScanDeviceViewModelModule;
import com.mi.earphone.login.export.AccountServiceCookieManagerPoint;
import com.mi.earphone.login.export.CheckerUserProfileManagerPoint;
import com.mi.earphone.login.export.LoginExportPoint;
import com.mi.earphone.login.export.RegionManagerPoint;
import com.mi.earphone.main.MainPageCallbacks;
import com.mi.earphone.main.di.MainPageModule;
import com.mi.earphone.main.export.MainPageUtilsPoint;
import com.mi.earphone.mine.MineCallbacks;
import com.mi.earphone.mine.MineFragmentCallbacks;
import com.mi.earphone.mine.MineViewModelModule;
import com.mi.earphone.mine.di.MineBinds;
import com.mi.earphone.mine.di.MinePoint;
import com.mi.earphone.mine.export.MineEntryPoint;
import com.mi.earphone.mine.revoke.RevokeActivityCallbacks;
import com.mi.earphone.mine.revoke.RevokeCallbacks;
import com.mi.earphone.settings.di.MainContentModule;
import com.mi.earphone.settings.di.SettingItemProviderModule;
import com.mi.earphone.settings.di.SettingListItemModule;
import com.mi.earphone.settings.di.SettingsPageUtilModule;
import com.mi.earphone.settings.export.SettingsPageUtilPoint;
import com.mi.earphone.settings.net.DeviceSettingsPoint;
import com.mi.earphone.settings.ui.DeviceSetMoreFragmentComponent;
import com.mi.earphone.settings.ui.DeviceSetMoreVMModule;
import com.mi.earphone.settings.ui.DeviceSettingsFragmentComponent;
import com.mi.earphone.settings.ui.DeviceSettingsViewModelModule;
import com.mi.earphone.settings.ui.update.CheckUpdateFragmentComponent;
import com.mi.earphone.settings.ui.update.CheckUpdateViewModelModule;
import com.mi.earphone.statistics.OnetrackModule;
import com.mi.earphone.statistics.export.OneTrackPoint;
import com.xiaomi.fitness.account.di.AccountModule;
import com.xiaomi.fitness.account.extensions.AccountPoint;
import com.xiaomi.fitness.app.AppModule;
import com.xiaomi.fitness.debug.function.DebugFunctionCallbacks;
import com.xiaomi.fitness.debug.function.DebugFunctionModule;
import com.xiaomi.fitness.debug.ota.OtaCallbacks;
import com.xiaomi.fitness.feedback.bugreport.BugReportCallbacks;
import com.xiaomi.fitness.feedback.bugreport.BugReportModule;
import com.xiaomi.fitness.feedback.bugreport.BugReportViewModelModule;
import com.xiaomi.fitness.feedback.di.FeedbackSingleModule;
import com.xiaomi.fitness.feedback.export.UploadFileManagerPoint;
import com.xiaomi.fitness.login.LoginCallbacks;
import com.xiaomi.fitness.login.LoginModule;
import com.xiaomi.fitness.login.di.CheckerUserProfileModule;
import com.xiaomi.fitness.login.di.CookieSingleModule;
import com.xiaomi.fitness.login.privacy.PrivacyCallbacks;
import com.xiaomi.fitness.login.privacy.PrivacyViewModelModule;
import com.xiaomi.fitness.login.region.RegionCallbacks;
import com.xiaomi.fitness.login.region.RegionPickerCallbacks;
import com.xiaomi.fitness.login.region.RegionSelectModule;
import com.xiaomi.fitness.login.region.RegionViewModelModule;
import com.xiaomi.fitness.net.BaseRequest;
import com.xiaomi.fitness.net.di.ConfigModule;
import com.xiaomi.fitness.net.di.HttpClientModule;
import com.xiaomi.fitness.net.extensions.HttpPoint;
import com.xiaomi.fitness.privacy.di.PrivacyModule;
import com.xiaomi.fitness.privacy.export.PrivacyHelperPoint;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import injector.ActivityInjector;

/**
 * Component and subcomponent hierarchy used for dependency injection across the app.
 */
public final class HiltComponents {
    /**
     * Subcomponent for views created inside a fragment; it declares no modules of its own, so it
     * sees only bindings inherited from its parent component.
     */
    @f8.k_2
    @t8.f_2
    public abstract static class ViewWithFragmentComponent implements j8.g_2, w8.b {
        /**
         * Builder type that ViewWithFragmentSubcomponentModule binds, so parents can create this
         * component without naming the concrete class.
         */
        @f8.k_2.a_2
        public interface Builder extends m8.g_2 {}
    }

    /**
     * Fragment-scoped subcomponent; installing ViewWithFragmentSubcomponentModule makes
     * ViewWithFragmentComponent its child, so fragment views can reach fragment bindings.
     */
    @f8.k_2(modules = ViewWithFragmentSubcomponentModule.class)
    @t8.c_2
    public abstract static class FragmentComponent implements ScanDeviceFragmentInjector, MineFragmentCallbacks,
            DeviceSetMoreFragmentComponent, DeviceSettingsFragmentComponent, CheckUpdateFragmentComponent,
            OtaCallbacks, j8.c_2, dagger.hilt.android.internal.lifecycle.a_2.c_2,
            ViewComponentManager.b, w8.b {
        /**
         * Bound by FragmentSubcomponentModule, which ActivityComponent installs, making fragments
         * children of an activity.
         */
        @f8.k_2.a_2
        public interface Builder extends m8.c_2 {}
    }

    /**
     * Subcomponent for views attached directly to an activity; unlike ViewWithFragmentComponent,
     * it cannot reach fragment bindings.
     */
    @f8.k_2
    @t8.f_2
    public abstract static class ViewComponent implements j8.e_2, w8.b {
        @f8.k_2.a_2
        public interface Builder extends m8.e_2 {}
    }

    /**
     * Every BindsModule here has a matching KeyModule in ActivityRetainedComponent; a view model
     * added on one side only will not be created by the factory.
     */
    @f8.k_2(modules = {CheckUpdateViewModelModule.BindsModule.class,
            DebugFunctionModule.BindsModule.class, DeviceSetMoreVMModule.BindsModule.class,
            DeviceSettingsViewModelModule.BindsModule.class,
            BugReportModule.BindsModule.class, BugReportViewModelModule.BindsModule.class,
            dagger.hilt.android.internal.lifecycle.h_2.class, LoginModule.BindsModule.class,
            MineViewModelModule.BindsModule.class, PrivacyViewModelModule.BindsModule.class,
            RegionSelectModule.BindsModule.class, RegionViewModelModule.BindsModule.class,
            ScanDeviceViewModelModule.BindsModule.class, SettingItemProviderModule.class,
            SettingListItemModule.class, com.xiaomi.fitness.debug.di.SettingListItemModule.class})
    @t8.e_2
    public abstract static class ViewModelComponent implements j8.f_2, HiltViewModelFactory.d_2, w8.b {
        // Created through ViewModelSubcomponentModule, which is installed on
        // ActivityRetainedComponent, so view models outlive a single activity instance.
        @f8.k_2.a_2
        public interface Builder extends m8.f_2 {}
    }

    /**
     * MainContentModule is installed at activity scope, so its bindings are rebuilt for each
     * activity and shared by that activity's fragments and views.
     */
    @f8.k_2(modules = {FragmentSubcomponentModule.class, ViewSubcomponentModule.class, q8.f_2.class,
            dagger.hilt.android.internal.lifecycle.f_2.class, MainContentModule.class})
    @t8.b
    public abstract static class ActivityComponent implements MainPageCallbacks, MineCallbacks,
            RevokeCallbacks, RevokeActivityCallbacks, ActivityInjector, DebugFunctionCallbacks,
            BugReportCallbacks, LoginCallbacks,
            PrivacyCallbacks, RegionCallbacks,
            RegionPickerCallbacks, j8.a_2, dagger.hilt.android.internal.lifecycle.a_2.a_3,
            dagger.hilt.android.internal.lifecycle.g_2, dagger.hilt.android.internal.managers.g_2.a_2,
            ViewComponentManager.a_2, w8.b {
        // Bound by ActivitySubcomponentModule inside ActivityRetainedComponent.
        @f8.k_2.a_2
        public interface Builder extends m8.a_2 {}
    }

    /**
     * Holds the view model key modules and the Activity and ViewModel child builders, so it must
     * sit between SingletonComponent and both of them.
     */
    @f8.k_2(modules = {CheckUpdateViewModelModule.KeyModule.class, DebugFunctionModule.KeyModule.class,
            DeviceSetMoreVMModule.KeyModule.class, DeviceSettingsViewModelModule.KeyModule.class,
            BugReportModule.KeyModule.class,
            BugReportViewModelModule.KeyModule.class, ActivitySubcomponentModule.class,
            ViewModelSubcomponentModule.class,
            dagger.hilt.android.internal.managers.j_2.class, dagger.hilt.android.internal.managers.k_2.class,
            LoginModule.KeyModule.class, MineViewModelModule.KeyModule.class,
            PrivacyViewModelModule.KeyModule.class, RegionSelectModule.KeyModule.class,
            RegionViewModelModule.KeyModule.class, ScanDeviceViewModelModule.KeyModule.class})
    @t8.a_2
    public abstract static class ActivityRetainedComponent implements j8.b,
            dagger.hilt.android.internal.managers.a_2.a_3,
            dagger.hilt.android.internal.managers.i_2, w8.b {
        // Bound by ActivityRetainedSubcomponentModule, which SingletonComponent installs.
        @f8.k_2.a_2
        public interface Builder extends m8.b {}
    }

    /**
     * Service subcomponent with no modules of its own; services get only singleton bindings.
     */
    @f8.k_2
    @t8.d_2
    public abstract static class ServiceComponent implements j8.d_2, w8.b {
        /**
         * Bound by ServiceSubcomponentModule, installed on SingletonComponent.
         */
        @f8.k_2.a_2
        public interface Builder extends m8.d_2 {}
    }

    /**
     * Root component. SettingItemProviderModule and both SettingListItemModule classes are also
     * installed in ViewModelComponent, so their bindings exist at both levels; a scoped binding in
     * them cannot appear in both.
     */
    @f8.d_2(modules = {AccountModule.class, AppModule.class, AppUpgradeModule.class, q8.c_2.class,
            CheckerUserProfileModule.class, ConfigModule.class, ConnectModule.class, CookieSingleModule.class,
            DeviceManagerModule.class, FeedbackSingleModule.class, ActivityRetainedSubcomponentModule.class,
            ServiceSubcomponentModule.class, k8.b.class,
            HttpClientModule.class, MainPageModule.class, MineBinds.class, OnetrackModule.class, PrivacyModule.class,
            SettingItemProviderModule.class, SettingListItemModule.class,
            com.xiaomi.fitness.debug.di.SettingListItemModule.class, SettingModule.class, SettingsPageUtilModule.class,
            UsbConnectModule.class})
    @oa.f_2
    public abstract static class SingletonComponent implements AppInjector, ConnectInterface, SettingInterface,
            UsbInterface, DeviceManagerPageHelperPoint, DevicePoint, com.mi.earphone.device.manager.net.DevicePoint,
            AccountServiceCookieManagerPoint, CheckerUserProfileManagerPoint, LoginExportPoint, RegionManagerPoint,
            MainPageUtilsPoint, MinePoint, MineEntryPoint, SettingsPageUtilPoint, DeviceSettingsPoint, OneTrackPoint,
            AccountPoint, UploadFileManagerPoint, BaseRequest.RequestPoint, HttpPoint, PrivacyHelperPoint, k8.a_2.b,
            dagger.hilt.android.internal.managers.h_2, dagger.hilt.android.internal.managers.o_2.a_2, v8.a_2, w8.b {}

    /** Binds the builder of {@link ViewWithFragmentComponent} for its parent component. */
    @f8.h_2(subcomponents = ViewWithFragmentComponent.class)
    @f9.b
    public interface ViewWithFragmentSubcomponentModule {
        /**
         * Exposes the concrete builder under its base builder type for the parent to request.
         */
        @f8.a_2
        m8.g_2 createViewWithFragmentComponentBuilder(ViewWithFragmentComponent.Builder builder);
    }

    /** Binds the builder of {@link FragmentComponent} for its parent component. */
    @f8.h_2(subcomponents = FragmentComponent.class)
    @f9.b
    public interface FragmentSubcomponentModule {
        /**
         * Same pattern as ViewWithFragmentSubcomponentModule, for fragments.
         */
        @f8.a_2
        m8.c_2 createFragmentComponentBuilder(FragmentComponent.Builder builder);
    }

    /** Binds the builder of {@link ViewComponent} for its parent component. */
    @f8.h_2(subcomponents = ViewComponent.class)
    @f9.b
    public interface ViewSubcomponentModule {
        /**
         * Same pattern, for activity views.
         */
        @f8.a_2
        m8.e_2 createViewComponentBuilder(ViewComponent.Builder builder);
    }

    /** Binds the builder of {@link ViewModelComponent} for its parent component. */
    @f8.h_2(subcomponents = ViewModelComponent.class)
    @f9.b
    public interface ViewModelSubcomponentModule {
        /**
         * Same pattern, for view models.
         */
        @f8.a_2
        m8.f_2 createViewModelComponentBuilder(ViewModelComponent.Builder builder);
    }

    /** Binds the builder of {@link ActivityComponent} for its parent component. */
    @f8.h_2(subcomponents = ActivityComponent.class)
    @f9.b
    public interface ActivitySubcomponentModule {
        /**
         * Same pattern, for activities.
         */
        @f8.a_2
        m8.a_2 createActivityComponentBuilder(ActivityComponent.Builder builder);
    }

    /** Binds the builder of {@link ActivityRetainedComponent} for its parent component. */
    @f8.h_2(subcomponents = ActivityRetainedComponent.class)
    @f9.b
    public interface ActivityRetainedSubcomponentModule {
        /**
         * Same pattern, for the retained activity component.
         */
        @f8.a_2
        m8.b createActivityRetainedComponentBuilder(ActivityRetainedComponent.Builder builder);
    }

    /** Binds the builder of {@link ServiceComponent} for its parent component. */
    @f8.h_2(subcomponents = ServiceComponent.class)
    @f9.b
    public interface ServiceSubcomponentModule {
        /**
         * Same pattern, for services.
         */
        @f8.a_2
        m8.d_2 createServiceComponentBuilder(ServiceComponent.Builder builder);
    }
}
