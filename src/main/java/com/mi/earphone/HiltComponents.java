/*
 * Declares the app's dependency-injection component tree, rooted at the Singleton
 * ApplicationComponent. A parent learns about each child through a small module that names the
 * child in its subcomponents attribute and binds the child's Builder to the framework builder
 * type. The parent also implements the matching builder entry-point interface, so Hilt's managers
 * can create children on demand. The chain runs application to activity-retained and service,
 * activity-retained to activity and ViewModel, activity to fragment and view, and fragment to
 * view-with-fragment. Feature modules attach by being listed in a component's annotation, and
 * feature entry points by being added to its implements list.
 */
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
import com.mi.earphone.settings.ui.earbox.EarBoxSettingFragmentComponent;
import com.mi.earphone.settings.ui.earbox.soundlist.SoundListFragmentComponent;
import com.mi.earphone.settings.ui.update.CheckUpdateFragmentComponent;
import com.mi.earphone.settings.ui.update.CheckUpdateViewModelModule;
import com.mi.earphone.statistics.OnetrackModule;
import com.mi.earphone.superaivs.di.AivsSettingInterface;
import com.mi.earphone.superaivs.di.SettingsModule;
import com.mi.earphone.superaivs.di.SuperAivsInterface;
import com.mi.earphone.superaivs.di.SuperAivsModule;
import com.mi.earphone.superaivs.di.SuperAivsTranslateInterface;
import com.mi.earphone.statistics.export.OneTrackPoint;
import com.xiaomi.fitness.account.di.AccountModule;
import com.xiaomi.fitness.account.extensions.AccountPoint;
import com.xiaomi.fitness.app.AppModule;
import com.xiaomi.fitness.debug.function.DebugFunctionCallbacks;
import com.xiaomi.fitness.debug.function.DebugFunctionModule;
import com.xiaomi.fitness.debug.ota.OtaCallbacks;
import com.xiaomi.fitness.feedback.bugreport.BugReportModule;
import com.xiaomi.fitness.feedback.bugreport.BugReportViewModelModule;
import com.xiaomi.fitness.feedback.di.FeedbackSingleModule;
import com.xiaomi.fitness.feedback.history.HistoryCallbacks;
import com.xiaomi.fitness.feedback.v2.FeedbackV2Callbacks;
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
     * Child of FragmentComponent through ViewWithFragmentSubcomponentModule, for views created
     * with a fragment context. It installs no modules, so it sees only bindings inherited from the
     * fragment, activity, activity-retained and application components. ViewScoped bindings exist
     * once per instance of this component.
     */
    @dagger.Subcomponent
    @dagger.hilt.android.scopes.ViewScoped
    public abstract static class ViewWithFragmentComponent implements dagger.hilt.android.components.ViewWithFragmentComponent, dagger.hilt.internal.GeneratedComponent {
        /**
         * Bound to ViewWithFragmentComponentBuilder in ViewWithFragmentSubcomponentModule, which
         * is how the fragment component hands out new instances. Changing this supertype breaks
         * that binding.
         */
        @dagger.Subcomponent.Builder
        public interface Builder extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {}
    }

    /**
     * Fragment-level component, a child of ActivityComponent through FragmentSubcomponentModule.
     * Its implements list lets fragment code pull the listed injector and callback interfaces. A
     * new fragment-scoped entry point belongs here, because the activity component cannot see
     * FragmentScoped bindings. It also implements the view-with-fragment builder entry point and
     * installs the matching module, and both are needed for ViewWithFragmentComponent to be
     * created.
     */
    @dagger.Subcomponent(modules = ViewWithFragmentSubcomponentModule.class)
    @dagger.hilt.android.scopes.FragmentScoped
    public abstract static class FragmentComponent implements ScanDeviceFragmentInjector, MineCallbacks,
            DeviceSetMoreFragmentComponent, DeviceSettingsFragmentComponent, CheckUpdateFragmentComponent,
            EarBoxSettingFragmentComponent, SoundListFragmentComponent,
            OtaCallbacks, dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
            ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
        @dagger.Subcomponent.Builder
        public interface Builder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {}
    }

    /**
     * Child of ActivityComponent through ViewSubcomponentModule, for views attached to an activity
     * context. Like ViewWithFragmentComponent, it adds no modules of its own.
     */
    @dagger.Subcomponent
    @dagger.hilt.android.scopes.ViewScoped
    public abstract static class ViewComponent implements dagger.hilt.android.components.ViewComponent, dagger.hilt.internal.GeneratedComponent {
        @dagger.Subcomponent.Builder
        public interface Builder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {}
    }

    /**
     * Created under ActivityRetainedComponent, once per ViewModel. Most feature entries here
     * supply a ViewModel's bindings, while ActivityRetainedComponent lists the matching key
     * module; for example, CheckUpdateViewModelModule.BindsModule sits here and
     * CheckUpdateViewModelModule.KeyModule sits there. Adding a ViewModel therefore needs both
     * halves for the Hilt factory to serve it. SettingItemProviderModule and both
     * SettingListItemModule classes are also installed in ApplicationComponent.
     */
    @dagger.Subcomponent(modules = {CheckUpdateViewModelModule.BindsModule.class,
            DebugFunctionModule.DebugViewModelBindingModule.class, DeviceSetMoreVMModule.DeviceSetMoreVMBindings.class,
            DeviceSettingsViewModelModule.DeviceSettingsViewModelBindings.class,
            BugReportModule.FeedbackTypesViewModelBindingModule.class, BugReportViewModelModule.FeedbackViewModelBindingModule.class,
            dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule.class, LoginModule.ViewModelBindingModule.class,
            MineViewModelModule.MineViewModelBindingModule.class, PrivacyViewModelModule.PrivacyViewModelBindingModule.class,
            RegionSelectModule.BindsModule.class, RegionViewModelModule.RegionSelectListViewModelBindingModule.class,
            ScanDeviceViewModelModule.BindsModule.class, SettingItemProviderModule.class,
            com.xiaomi.fitness.feedback.v2.FeedbackTypesV2ViewModel_HiltModules.BindsModule.class,
            com.xiaomi.fitness.feedback.history.HistoryViewModel_HiltModules.BindsModule.class,
            com.xiaomi.fitness.feedback.history.HistoryDetailViewModel_HiltModules.BindsModule.class,
            com.mi.earphone.settings.translate.TranslateViewModel_HiltModules.BindsModule.class,
            com.mi.earphone.settings.ui.voicetranslation.facetoface.AudioFaceToFaceTranslateVM_HiltModules.BindsModule.class,
            SettingListItemModule.class, com.xiaomi.fitness.debug.di.SettingListItemModule.class})
    @dagger.hilt.android.scopes.ViewModelScoped
    public abstract static class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
        @dagger.Subcomponent.Builder
        public interface Builder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {}
    }

    /**
     * Activity-level component, a child of ActivityRetainedComponent through
     * ActivitySubcomponentModule. It installs the fragment and view subcomponent modules and
     * implements their builder entry points, so fragments and views hosted by an activity get
     * their components from here. ActivityScoped bindings are shared by everything under one
     * activity instance. The implements list exposes activity injectors and callback interfaces,
     * plus the default ViewModel factory entry point. MainContentModule is the only feature module
     * installed at this level.
     */
    @dagger.Subcomponent(modules = {FragmentSubcomponentModule.class, ViewSubcomponentModule.class, dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule.class,
            dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule.class, MainContentModule.class})
    @dagger.hilt.android.scopes.ActivityScoped
    public abstract static class ActivityComponent implements MainPageCallbacks, MineFragmentCallbacks,
            RevokeCallbacks, RevokeActivityCallbacks, ActivityInjector, DebugFunctionCallbacks,
            com.mi.earphone.settings.ui.voicetranslation.facetoface.AudioFaceToFaceTranslateActivityComponent,
            FeedbackV2Callbacks, HistoryCallbacks, LoginCallbacks,
            PrivacyCallbacks, RegionCallbacks,
            RegionPickerCallbacks,
            com.mi.earphone.settings.ui.voicetranslation.realtime.AudioRealtimeTranslateActivityComponent,
            com.mi.earphone.settings.ui.voicetranslation.realtime.AudioRealtimeTransTextActivityComponent,
            com.mi.earphone.settings.translate.audiomeeting.AudioMeetingTranslateActivity_GeneratedInjector,
            dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
            dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            ViewComponentManager.ViewComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
        @dagger.Subcomponent.Builder
        public interface Builder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {}
    }

    /**
     * Outlives configuration changes of an activity and parents both ActivityComponent and
     * ViewModelComponent, via ActivitySubcomponentModule and ViewModelSubcomponentModule. It
     * carries the ViewModel key modules that pair with the binding modules in ViewModelComponent.
     * It also carries the retained-lifecycle and SavedStateHandle wrapper modules.
     * ActivityRetainedScoped bindings are shared by the successive instances of one activity
     * across recreation.
     */
    @dagger.Subcomponent(modules = {CheckUpdateViewModelModule.KeyModule.class, DebugFunctionModule.ViewModelKeyModule.class,
            DeviceSetMoreVMModule.DeviceSetMoreVMKeyProvider.class, DeviceSettingsViewModelModule.DeviceSettingsViewModelKeyProvider.class,
            BugReportModule.FeedbackTypesViewModelKeyModule.class,
            BugReportViewModelModule.FeedbackViewModelKeyModule.class, ActivitySubcomponentModule.class,
            ViewModelSubcomponentModule.class,
            dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule.class,
            LoginModule.ViewModelKeyModule.class, MineViewModelModule.MineViewModelKeyModule.class,
            PrivacyViewModelModule.PrivacyViewModelKeyModule.class, RegionSelectModule.KeyModule.class,
            RegionViewModelModule.RegionSelectListViewModelKeyModule.class, ScanDeviceViewModelModule.ViewModelClassNameModule.class,
            com.xiaomi.fitness.feedback.v2.FeedbackTypesV2ViewModel_HiltModules.KeyModule.class,
            com.xiaomi.fitness.feedback.history.HistoryViewModel_HiltModules.KeyModule.class,
            com.xiaomi.fitness.feedback.history.HistoryDetailViewModel_HiltModules.KeyModule.class,
            com.mi.earphone.settings.translate.TranslateViewModel_HiltModules.KeyModule.class,
            com.mi.earphone.settings.ui.voicetranslation.facetoface.AudioFaceToFaceTranslateVM_HiltModules.KeyModule.class})
    @dagger.hilt.android.scopes.ActivityRetainedScoped
    public abstract static class ActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent,
            dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
        @dagger.Subcomponent.Builder
        public interface Builder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {}
    }

    /**
     * Child of ApplicationComponent through ServiceSubcomponentModule, for Android services. It
     * installs no modules, so services see application-level bindings only.
     */
    @dagger.Subcomponent
    @dagger.hilt.android.scopes.ServiceScoped
    public abstract static class ServiceComponent implements dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {
        @dagger.Subcomponent.Builder
        public interface Builder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {}
    }

    /**
     * Root of the tree, marked Singleton, so Singleton bindings from the listed modules exist once
     * per component instance. It installs the activity-retained and service subcomponent modules
     * and implements their builder entry points, which connects those children to the root.
     * ConnectInterface, SettingInterface, HttpPoint and the other Point and Interface types are
     * exposed by being implemented here. A new application-wide entry point interface has to join
     * this list to be resolvable from the singleton component.
     */
    @dagger.Component(modules = {AccountModule.class, AppModule.class, AppUpgradeModule.class, dagger.hilt.android.internal.modules.ApplicationContextModule.class,
            CheckerUserProfileModule.class, ConfigModule.class, ConnectModule.class, CookieSingleModule.class,
            DeviceManagerModule.class, FeedbackSingleModule.class, com.mi.earphone.keepalive.di.KeepAliveModule.class, ActivityRetainedSubcomponentModule.class,
            ServiceSubcomponentModule.class, dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
            HttpClientModule.class, MainPageModule.class, MineBinds.class, OnetrackModule.class, PrivacyModule.class,
            SettingItemProviderModule.class, SettingListItemModule.class,
            com.xiaomi.fitness.debug.di.SettingListItemModule.class, SettingModule.class, SettingsPageUtilModule.class,
            SettingsModule.class, SuperAivsModule.class, UsbConnectModule.class})
    @javax.inject.Singleton
    public abstract static class ApplicationComponent implements FitnessAppComponent, ConnectInterface, SettingInterface,
            UsbInterface, DeviceManagerPageHelperPoint, DevicePoint, com.mi.earphone.device.manager.net.DevicePoint,
            AccountServiceCookieManagerPoint, CheckerUserProfileManagerPoint, LoginExportPoint, RegionManagerPoint,
            MainPageUtilsPoint, MinePoint, MineEntryPoint, SettingsPageUtilPoint, DeviceSettingsPoint, OneTrackPoint,
            AccountPoint, UploadFileManagerPoint, BaseRequest.RequestPoint, HttpPoint, PrivacyHelperPoint,
            SuperAivsInterface, AivsSettingInterface, SuperAivsTranslateInterface, com.mi.earphone.keepalive.di.KeepAliveEntryPoint, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
            dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.components.SingletonComponent, dagger.hilt.internal.GeneratedComponent {}

    /** Binds the builder of {@link ViewWithFragmentComponent} for its parent component. */
    @dagger.Module(subcomponents = ViewWithFragmentComponent.class)
    @dagger.hilt.migration.DisableInstallInCheck
    public interface ViewWithFragmentSubcomponentModule {
        /**
         * Installed in FragmentComponent, which also implements
         * ViewWithFragmentComponentBuilderEntryPoint. The builder bound here is what that entry
         * point returns.
         */
        @dagger.Binds
        dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder createViewWithFragmentComponentBuilder(ViewWithFragmentComponent.Builder builder);
    }

    /** Binds the builder of {@link FragmentComponent} for its parent component. */
    @dagger.Module(subcomponents = FragmentComponent.class)
    @dagger.hilt.migration.DisableInstallInCheck
    public interface FragmentSubcomponentModule {
        /**
         * Installed in ActivityComponent alongside its FragmentComponentBuilderEntryPoint, so
         * fragment components are built from the hosting activity's component.
         */
        @dagger.Binds
        dagger.hilt.android.internal.builders.FragmentComponentBuilder createFragmentComponentBuilder(FragmentComponent.Builder builder);
    }

    /** Binds the builder of {@link ViewComponent} for its parent component. */
    @dagger.Module(subcomponents = ViewComponent.class)
    @dagger.hilt.migration.DisableInstallInCheck
    public interface ViewSubcomponentModule {
        /**
         * Installed in ActivityComponent alongside ViewComponentBuilderEntryPoint, letting
         * activity-context views obtain a ViewComponent.
         */
        @dagger.Binds
        dagger.hilt.android.internal.builders.ViewComponentBuilder createViewComponentBuilder(ViewComponent.Builder builder);
    }

    /** Binds the builder of {@link ViewModelComponent} for its parent component. */
    @dagger.Module(subcomponents = ViewModelComponent.class)
    @dagger.hilt.migration.DisableInstallInCheck
    public interface ViewModelSubcomponentModule {
        /**
         * Installed in ActivityRetainedComponent, so ViewModel components can use
         * activity-retained and application bindings but not activity-scoped ones.
         */
        @dagger.Binds
        dagger.hilt.android.internal.builders.ViewModelComponentBuilder createViewModelComponentBuilder(ViewModelComponent.Builder builder);
    }

    /** Binds the builder of {@link ActivityComponent} for its parent component. */
    @dagger.Module(subcomponents = ActivityComponent.class)
    @dagger.hilt.migration.DisableInstallInCheck
    public interface ActivitySubcomponentModule {
        /**
         * Installed in ActivityRetainedComponent, which also implements
         * ActivityComponentBuilderEntryPoint. Together they give each activity instance its own
         * ActivityComponent under the retained one.
         */
        @dagger.Binds
        dagger.hilt.android.internal.builders.ActivityComponentBuilder createActivityComponentBuilder(ActivityComponent.Builder builder);
    }

    /** Binds the builder of {@link ActivityRetainedComponent} for its parent component. */
    @dagger.Module(subcomponents = ActivityRetainedComponent.class)
    @dagger.hilt.migration.DisableInstallInCheck
    public interface ActivityRetainedSubcomponentModule {
        /**
         * Installed in ApplicationComponent together with the matching builder entry point, making
         * ActivityRetainedComponent a child of the Singleton root.
         */
        @dagger.Binds
        dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder createActivityRetainedComponentBuilder(ActivityRetainedComponent.Builder builder);
    }

    /** Binds the builder of {@link ServiceComponent} for its parent component. */
    @dagger.Module(subcomponents = ServiceComponent.class)
    @dagger.hilt.migration.DisableInstallInCheck
    public interface ServiceSubcomponentModule {
        /**
         * Installed in ApplicationComponent together with ServiceComponentBuilderEntryPoint, so
         * service components are built directly under the root.
         */
        @dagger.Binds
        dagger.hilt.android.internal.builders.ServiceComponentBuilder createServiceComponentBuilder(ServiceComponent.Builder builder);
    }
}
