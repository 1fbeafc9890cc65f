/*
 * Wires the application's object graph with Dagger and Hilt: one application-level component that
 * creates each shared service lazily, and child components for activity-retained, service,
 * activity, fragment, view, view-with-fragment and view-model scopes. Control starts at builder(),
 * whose build() produces AppComponentImpl. Each child builder receives its parents' references, so
 * every lower component reaches application singletons through appComponentImpl rather than owning
 * copies. Objects are made by SwitchingProvider classes that switch on an int id, and types
 * needing field injection pass through inject helpers after their factory creates them. View
 * models are found by class name through a key set in ActivityCImpl and a provider map in
 * ViewModelCImpl, and the two lists must agree.
 */
package com.mi.earphone;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.mi.earphone.appupgrade.AppUpgradeUtil;
import com.mi.earphone.appupgrade.di.AppUpgradeHelperImpl;
import com.mi.earphone.bluetoothsdk.connect.BluetoothConnectImpl;
import com.mi.earphone.bluetoothsdk.di.IBluetoothConnect;
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting;
import com.mi.earphone.bluetoothsdk.setting.DeviceSettingImpl;
import com.mi.earphone.bluetoothsdk.usb.IUsbConnect;
import com.mi.earphone.bluetoothsdk.usb.UsbConnectImpl;
import com.mi.earphone.device.manager.DeviceManagerPageHelperImpl;
import com.mi.earphone.device.manager.export.DeviceManager;
import com.mi.earphone.device.manager.export.DeviceManagerPageHelper;
import com.mi.earphone.device.manager.manager.DeviceManagerImpl;
import com.mi.earphone.device.manager.net.DeviceRequest;
import com.mi.earphone.device.manager.ui.scan.ScanDeviceFragment;
import com.mi.earphone.device.manager.ui.scan.ScanDeviceViewModel;
import com.mi.earphone.device.manager.ui.scan.ScanDeviceViewModel_Factory;
import com.mi.earphone.device.manager.ui.scan.ScanDeviceViewModelKeySet_Factory;
import com.mi.earphone.device.manager.ui.scan.ScanModel;
import com.mi.earphone.device.manager.ui.scan.ScanModel_Factory;
import com.mi.earphone.keepalive.KeepAliveImpl;
import com.mi.earphone.keepalive.di.IKeepAlive;
import com.mi.earphone.login.export.AccountServiceCookieManager;
import com.mi.earphone.login.export.CheckerUserSettingManager;
import com.mi.earphone.login.export.LoginExport;
import com.mi.earphone.login.export.RegionManager;
import com.mi.earphone.main.MainActivity;
import com.mi.earphone.main.MainActivityMembersInjector;
import com.mi.earphone.main.MainPageUtilsImpl;
import com.mi.earphone.main.export.MainPageUtils;
import com.mi.earphone.mine.MineActivity;
import com.mi.earphone.mine.MineFragment;
import com.mi.earphone.mine.MineFragmentMembersInjector;
import com.mi.earphone.mine.MineRequest;
import com.mi.earphone.mine.MineViewModel;
import com.mi.earphone.mine.MineViewModelFactory;
import com.mi.earphone.mine.MineViewModelKeySetFactory;
import com.mi.earphone.mine.MineViewModelMembersInjector;
import com.mi.earphone.mine.di.MineApiImpl;
import com.mi.earphone.mine.export.MineApi;
import com.mi.earphone.mine.revoke.RevokeDescActivity;
import com.mi.earphone.mine.revoke.RevokeWarnActivity;
import com.mi.earphone.settings.di.AboutDeviceSettingItemFactory;
import com.mi.earphone.superaivs.di.ISuperAivs;
import com.mi.earphone.superaivs.di.ISuperAivsSettings;
import com.mi.earphone.superaivs.di.ISuperAivsTranslate;
import com.mi.earphone.superaivs.manager.SuperAivsImpl;
import com.mi.earphone.superaivs.manager.SuperAivsSettingsImpl;
import com.mi.earphone.superaivs.manager.SuperAivsTranslateImpl;
import com.mi.earphone.settings.di.FindDeviceSettingItemFactory;
import com.mi.earphone.settings.di.GestureOperationItemFactory;
import com.mi.earphone.settings.di.MainContentModule;
import com.mi.earphone.settings.di.MainContentFragmentFactory;
import com.mi.earphone.settings.di.MoreSettingItemFactory;
import com.mi.earphone.settings.di.QuestionsSettingItemFactory;
import com.mi.earphone.settings.di.SettingItemProviderImpl;
import com.mi.earphone.settings.di.SettingItemProviderImpl_Factory;
import com.mi.earphone.settings.di.SettingItemProviderImpl_MembersInjector;
import com.mi.earphone.settings.di.SettingsPageUtilImpl;
import com.mi.earphone.settings.di.SoundSettingItemFactory;
import com.mi.earphone.settings.di.UpgradeSettingItemFactory;
import com.mi.earphone.settings.export.SettingListItem;
import com.mi.earphone.settings.export.SettingsPageUtil;
import com.mi.earphone.settings.net.DeviceSettingsRequest;
import com.mi.earphone.settings.ui.DeviceSetMoreFragment;
import com.mi.earphone.settings.ui.DeviceSetMoreVM;
import com.mi.earphone.settings.ui.DeviceSetMoreVMFactory;
import com.mi.earphone.settings.ui.DeviceSetMoreVMKeySet;
import com.mi.earphone.settings.ui.DeviceSetMoreVMMembersInjector;
import com.mi.earphone.settings.ui.DeviceSettingsFragment;
import com.mi.earphone.settings.ui.DeviceSettingsViewModel;
import com.mi.earphone.settings.ui.DeviceSettingsFragmentFactory;
import com.mi.earphone.settings.ui.DeviceSettingsFragmentMembersInjector;
import com.mi.earphone.settings.ui.DeviceSettingsViewModelFactory;
import com.mi.earphone.settings.ui.DeviceSettingsViewModelKeySet;
import com.mi.earphone.settings.ui.DeviceSettingsViewModelMembersInjector;
import com.mi.earphone.settings.ui.earbox.EarBoxSettingFragment;
import com.mi.earphone.settings.ui.earbox.soundlist.SoundListFragment;
import com.mi.earphone.settings.ui.update.CheckUpdateFragment;
import com.mi.earphone.settings.ui.update.CheckUpdateModel;
import com.mi.earphone.settings.ui.update.CheckUpdateModelFactory;
import com.mi.earphone.settings.ui.update.CheckUpdateModelMembersInjector;
import com.mi.earphone.settings.ui.update.CheckUpdateViewModel;
import com.mi.earphone.settings.ui.update.CheckUpdateViewModelFactory;
import com.mi.earphone.settings.ui.update.CheckUpdateViewModelKeySetFactory;
import com.mi.earphone.settings.ui.translate.TranslateModel;
import com.mi.earphone.settings.ui.translate.TranslateModel_Factory;
import com.mi.earphone.settings.translate.TranslateViewModel;
import com.mi.earphone.settings.translate.TranslateViewModel_Factory;
import com.mi.earphone.settings.translate.TranslateViewModel_HiltModules;
import com.mi.earphone.settings.ui.voicetranslation.facetoface.AudioFaceToFaceTranslateVM;
import com.mi.earphone.settings.ui.voicetranslation.facetoface.AudioFaceToFaceTranslateVM_HiltModules;
import com.mi.earphone.settings.util.CheckUpdateManager;
import com.mi.earphone.statistics.OnetrackImpl;
import com.mi.earphone.statistics.export.IOnetrack;
import com.xiaomi.fitness.account.di.CookieFetcherFactory;
import com.xiaomi.fitness.account.manager.AccountManager;
import com.xiaomi.fitness.account.manager.AccountManagerImpl;
import com.xiaomi.fitness.account.manager.MiAccountInternalManager;
import com.xiaomi.fitness.account.token.CookieFetcher;
import com.xiaomi.fitness.account.token.TokenManager;
import com.xiaomi.fitness.account.token.TokenManagerImpl;
import com.xiaomi.fitness.account.token.TokenManagerFactory;
import com.xiaomi.fitness.account.token.TokenManagerMembersInjector;
import com.xiaomi.fitness.account.token.VerifyToken;
import com.xiaomi.fitness.account.user.UserInfoManager;
import com.xiaomi.fitness.app.CloudInterceptor;
import com.xiaomi.fitness.app.HttpConfigFactory;
import com.xiaomi.fitness.app.UAInterceptor;
import com.xiaomi.fitness.baseui.BaseModel_MembersInjector;
import com.xiaomi.fitness.baseui.BaseViewModel_MembersInjector;
import com.xiaomi.fitness.baseui.common.CommonBaseActivity;
import com.xiaomi.fitness.common.repository.Repository;
import com.xiaomi.fitness.debug.function.DebugActivity;
import com.xiaomi.fitness.debug.function.DebugViewModel;
import com.xiaomi.fitness.debug.function.DebugViewModelKeySetFactory;
import com.xiaomi.fitness.debug.ota.OtaManualDialog;
import com.xiaomi.fitness.feedback.UploadFileImpl;
import com.xiaomi.fitness.feedback.history.HistoryActivity;
import com.xiaomi.fitness.feedback.history.HistoryDetailActivity;
import com.xiaomi.fitness.feedback.history.HistoryDetailModel;
import com.xiaomi.fitness.feedback.history.HistoryDetailModel_Factory;
import com.xiaomi.fitness.feedback.history.HistoryDetailViewModel;
import com.xiaomi.fitness.feedback.history.HistoryDetailViewModel_Factory;
import com.xiaomi.fitness.feedback.history.HistoryDetailViewModel_HiltModules;
import com.xiaomi.fitness.feedback.history.HistoryModel;
import com.xiaomi.fitness.feedback.history.HistoryModel_Factory;
import com.xiaomi.fitness.feedback.history.HistoryModel_MembersInjector;
import com.xiaomi.fitness.feedback.history.HistoryViewModel;
import com.xiaomi.fitness.feedback.history.HistoryViewModel_Factory;
import com.xiaomi.fitness.feedback.history.HistoryViewModel_HiltModules;
import com.xiaomi.fitness.feedback.v2.FeedBackDeviceActivityV2;
import com.xiaomi.fitness.feedback.v2.FeedbackTagsModel;
import com.xiaomi.fitness.feedback.v2.FeedbackTagsModel_Factory;
import com.xiaomi.fitness.feedback.v2.FeedbackTagsModel_MembersInjector;
import com.xiaomi.fitness.feedback.v2.FeedbackTypesV2ViewModel;
import com.xiaomi.fitness.feedback.v2.FeedbackTypesV2ViewModel_Factory;
import com.xiaomi.fitness.feedback.v2.FeedbackTypesV2ViewModel_HiltModules;
import com.xiaomi.fitness.feedback.bugreport.FeedbackModel;
import com.xiaomi.fitness.feedback.bugreport.FeedbackModel_Factory;
import com.xiaomi.fitness.feedback.bugreport.FeedbackTypesViewModel;
import com.xiaomi.fitness.feedback.bugreport.FeedbackTypesViewModel_Factory;
import com.xiaomi.fitness.feedback.bugreport.FeedbackTypesViewModelKeySet_Provider;
import com.xiaomi.fitness.feedback.bugreport.FeedbackTypesViewModel_MembersInjector;
import com.xiaomi.fitness.feedback.bugreport.FeedbackViewModel;
import com.xiaomi.fitness.feedback.bugreport.FeedbackViewModel_Factory;
import com.xiaomi.fitness.feedback.bugreport.FeedbackViewModelKeySet_Provider;
import com.xiaomi.fitness.feedback.bugreport.FeedbackViewModel_MembersInjector;
import com.xiaomi.fitness.feedback.export.UploadFileManager;
import com.xiaomi.fitness.feedback.request.FeedbackRequest;
import com.xiaomi.fitness.login.CheckerUserProfileImpl;
import com.xiaomi.fitness.login.LoginModel;
import com.xiaomi.fitness.login.LoginModelFactory;
import com.xiaomi.fitness.login.LoginViewModel;
import com.xiaomi.fitness.login.LoginViewModelFactory;
import com.xiaomi.fitness.login.ViewModelKeySetFactory;
import com.xiaomi.fitness.login.LoginViewModelMembersInjector;
import com.xiaomi.fitness.login.SplashActivity;
import com.xiaomi.fitness.login.cookie.AccountServiceCookieImpl;
import com.xiaomi.fitness.login.cookie.AccountServiceCookieFactory;
import com.xiaomi.fitness.login.cookie.AccountServiceCookieMembersInjector;
import com.xiaomi.fitness.login.di.LoginExportImpl;
import com.xiaomi.fitness.login.di.CookieFetcherProvider;
import com.xiaomi.fitness.login.privacy.PrivacyActivity;
import com.xiaomi.fitness.login.privacy.PrivacyViewModel;
import com.xiaomi.fitness.login.privacy.PrivacyViewModelProvider;
import com.xiaomi.fitness.login.privacy.PrivacyHiltKeySetProvider;
import com.xiaomi.fitness.login.region.RegionManagerImpl;
import com.xiaomi.fitness.login.region.RegionManagerImplProvider;
import com.xiaomi.fitness.login.region.RegionManagerImpl_MembersInjector;
import com.xiaomi.fitness.login.region.RegionSelectActivity;
import com.xiaomi.fitness.login.region.RegionSelectListActivity;
import com.xiaomi.fitness.login.region.RegionSelectListActivity_MembersInjector;
import com.xiaomi.fitness.login.region.RegionSelectListViewModel;
import com.xiaomi.fitness.login.region.RegionSelectListViewModelProvider;
import com.xiaomi.fitness.login.region.RegionSelectListHiltKeySetProvider;
import com.xiaomi.fitness.login.region.RegionSelectListViewModel_MembersInjector;
import com.xiaomi.fitness.login.region.RegionSelectModel;
import com.xiaomi.fitness.login.region.RegionSelectModelProvider;
import com.xiaomi.fitness.login.region.RegionViewModel;
import com.xiaomi.fitness.login.region.RegionViewModelFactory;
import com.xiaomi.fitness.login.region.RegionSelectModule;
import com.xiaomi.fitness.login.region.RegionViewModel_MembersInjector;
import com.xiaomi.fitness.login.request.RegionByIpRequest;
import com.xiaomi.fitness.login.request.RegionRequest;
import com.xiaomi.fitness.login.request.RegionUrlSwitcherImpl;
import com.xiaomi.fitness.net.HttpConfig;
import com.xiaomi.fitness.net.HttpRepository;
import com.xiaomi.fitness.net.HttpRepositoryFactory;
import com.xiaomi.fitness.net.HttpRepository_MembersInjector;
import com.xiaomi.fitness.net.di.HttpClientModule;
import com.xiaomi.fitness.net.interceptor.HttpBeforeHandler;
import com.xiaomi.fitness.net.interceptor.HttpHandlerInterceptor;
import com.xiaomi.fitness.net.url.ApiHolder;
import com.xiaomi.fitness.privacy.PrivacyHelperImpl;
import com.xiaomi.fitness.privacy.export.PrivacyHelper;

import httpclient.GsonProvider;
import httpclient.OkHttpClientBuilderProvider;
import httpclient.OkHttpClientProvider;
import httpclient.RetrofitProvider;

import java.util.Map;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import account.injection.UserInfoManagerFactory;
import account.injection.UserInfoManagerMembersInjector;

/**
 * @see DaggerAppComponent#builder()
 */
@dagger.internal.DaggerGenerated
public final class DaggerAppComponent {

  /**
   * Returns a new Builder on each call. Builders share nothing, so every component built from a
   * separate builder gets its own set of singletons, including its own HTTP stack and account
   * managers.
   */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder for {@link HiltComponents.ApplicationComponent}. */
  public static final class Builder {
    /**
     * Optional. When it is still null, build() stores a new HttpClientModule here before
     * constructing the component. That module is then passed as the first argument to the Gson,
     * OkHttpClient.Builder, OkHttpClient and Retrofit provider calls, so one module configures the
     * whole network stack.
     */
    public HttpClientModule httpClientModule;

    /**
     * Required. build() passes it with its class to dagger.internal.Preconditions.checkBuilderRequirement before constructing the component, so
     * it must be set first.
     */
    public dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;

    public Builder() {}

    /**
     * Stores the module after passing it through dagger.internal.Preconditions.checkNotNull. Calling this again replaces the earlier
     * value.
     */
    public Builder applicationContextModule(dagger.hilt.android.internal.modules.ApplicationContextModule newApplicationContextModule) {
      applicationContextModule = dagger.internal.Preconditions.checkNotNull(newApplicationContextModule);
      return this;
    }

    /**
     * Follows the same contract as applicationContextModule(...): a null argument makes
     * checkNotNull throw NullPointerException, and a second call replaces the first. A module
     * supplied here is used instead of the default that build() would otherwise create.
     */
    public Builder httpClientModule(HttpClientModule newHttpClientModule) {
      httpClientModule = dagger.internal.Preconditions.checkNotNull(newHttpClientModule);
      return this;
    }

    /**
     * Creates an instance of {@link HiltComponents.ApplicationComponent} built from a populated
     * {@link Builder}.
     */
    public HiltComponents.ApplicationComponent build() {
      // Throws IllegalStateException if applicationContextModule(...) was never called, so no
      // component exists without an application Context source.
      dagger.internal.Preconditions.checkBuilderRequirement(applicationContextModule, dagger.hilt.android.internal.modules.ApplicationContextModule.class);
      // The default is written back into the builder's own field. A second build() on the same
      // builder therefore reuses that HttpClientModule, although each resulting component still
      // creates its own providers and instances.
      if(httpClientModule == null) {
        this.httpClientModule = new HttpClientModule();
      }
      // Both modules go to the constructor, which stores them before initialize() runs, so the
      // SwitchingProvider cases that read them later always find them set.
      return new AppComponentImpl(applicationContextModule, httpClientModule);
    }
  }

  /**
   * Application-scoped graph. Most bindings are held as fields of providers wrapped by dagger.internal.DoubleCheck.provider.
   * The few that are not wrapped, or are built by plain methods here, produce a fresh object on
   * every request.
   */
  public static final class AppComponentImpl extends HiltComponents.ApplicationComponent {
    /**
     * Source of the application Context. SwitchingProvider cases 8 and 9 read it through
     * ApplicationContextModule_ProvideContextFactory.provideContext when the account managers are
     * first built.
     */
    public final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;

    /**
     * Passed to GsonProvider, OkHttpClientBuilderProvider, OkHttpClientProvider and
     * RetrofitProvider, so the Gson instance, the client builder, the client and Retrofit are all
     * configured from this one module.
     */
    public final HttpClientModule httpClientModule;

    /**
     * Self-reference handed to every SwitchingProvider and to the child builders. The providers
     * use it only inside get(), so they can reach fields that initialize() assigns after them.
     */
    public final AppComponentImpl appComponentImpl = this;

    /**
     * Each provider field is assigned once in initialize() and stays null until then. The
     * DoubleCheck-wrapped ones create nothing when assigned; their object is built on the first
     * get() and that same object is returned on every later call.
     */
    public javax.inject.Provider<BluetoothConnectImpl> bluetoothConnectImplProvider;

    public javax.inject.Provider<DeviceSettingImpl> deviceSettingImplProvider;

    public javax.inject.Provider<UsbConnectImpl> usbConnectImplProvider;

    public javax.inject.Provider<DeviceManagerPageHelperImpl> deviceManagerPageHelperImplProvider;

    public javax.inject.Provider<DeviceManagerImpl> deviceManagerImplProvider;

    public javax.inject.Provider<DeviceRequest> deviceRequestProvider;

    /**
     * Shared by TokenManagerImpl, UserInfoManager, AccountServiceCookieImpl and
     * AccountManagerImpl, so all four hold the same MiAccountInternalManager instance.
     */
    public javax.inject.Provider<MiAccountInternalManager> miAccountInternalManagerProvider;

    /**
     * One token manager serves getTokenManager(), VerifyToken, AccountServiceCookieImpl and every
     * CloudInterceptor built by provideCloudInterceptor().
     */
    public javax.inject.Provider<TokenManagerImpl> tokenManagerImplProvider;

    public javax.inject.Provider<AccountManagerImpl> accountManagerImplProvider;

    public javax.inject.Provider<AccountServiceCookieImpl> accountServiceCookieImplProvider;

    public javax.inject.Provider<CheckerUserProfileImpl> checkerUserProfileImplProvider;

    public javax.inject.Provider<LoginExportImpl> loginExportImplProvider;

    public javax.inject.Provider<RegionManagerImpl> regionManagerImplProvider;

    public javax.inject.Provider<MainPageUtilsImpl> mainPageUtilsImplProvider;

    public javax.inject.Provider<MineRequest> mineRequestProvider;

    public javax.inject.Provider<SettingsPageUtilImpl> settingsPageUtilImplProvider;

    public javax.inject.Provider<DeviceSettingsRequest> deviceSettingsRequestProvider;

    public javax.inject.Provider<OnetrackImpl> onetrackImplProvider;

    public javax.inject.Provider<UserInfoManager> userInfoManagerProvider;

    public javax.inject.Provider<UploadFileImpl> uploadFileImplProvider;

    /**
     * The same HttpRepository is returned by getRepository() and is injected into every model that
     * ViewModelCImpl builds through BaseModel_MembersInjector.injectRepository.
     */
    public javax.inject.Provider<HttpRepository> httpRepositoryProvider;

    public javax.inject.Provider<HttpConfig> httpConfigProvider;

    public javax.inject.Provider<Map<String, CookieFetcher>> cookieFetcherMapProvider;

    /**
     * One ApiHolder is shared by HttpRepository, VerifyToken, RegionUrlSwitcherImpl and each
     * CloudInterceptor.
     */
    public javax.inject.Provider<ApiHolder> apiHolderProvider;

    public javax.inject.Provider<VerifyToken> verifyTokenProvider;

    public javax.inject.Provider<RegionUrlSwitcherImpl> regionUrlSwitcherImplProvider;

    public javax.inject.Provider<HttpHandlerInterceptor> httpHandlerInterceptorProvider;

    /**
     * Holds one OkHttpClient.Builder; provideOkHttpClient() passes this same builder to
     * OkHttpClientProvider on each of its calls.
     */
    public javax.inject.Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

    public javax.inject.Provider<Gson> gsonProvider;

    public javax.inject.Provider<Retrofit> retrofitProvider;

    public javax.inject.Provider<PrivacyHelperImpl> privacyHelperImplProvider;

    public javax.inject.Provider<CheckUpdateManager> checkUpdateManagerProvider;

    public javax.inject.Provider<AppUpgradeUtil> appUpgradeUtilProvider;

    public javax.inject.Provider<AppUpgradeHelperImpl> appUpgradeHelperImplProvider;

    /**
     * Because this provider caches, provideSettingListItems() runs only on the first get(), and
     * every DeviceSettingsViewModel then shares the one SettingItemProviderImpl and its item set.
     */
    public javax.inject.Provider<SettingItemProviderImpl> settingItemProviderImplProvider;

    public javax.inject.Provider<SuperAivsImpl> superAivsImplProvider;

    public javax.inject.Provider<SuperAivsSettingsImpl> superAivsSettingsImplProvider;

    public javax.inject.Provider<SuperAivsTranslateImpl> superAivsTranslateImplProvider;

    public javax.inject.Provider<KeepAliveImpl> keepAliveImplProvider;

    /**
     * Stores both modules before initialize() runs; the order matters because case 8, case 9 and
     * the HTTP cases read these fields when a provider's get() is first called.
     */
    public AppComponentImpl(
        dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModuleParam,
        HttpClientModule httpClientModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.httpClientModule = httpClientModuleParam;
      initialize(applicationContextModuleParam, httpClientModuleParam);

    }

    /**
     * Not cached: each call builds a new CloudInterceptor, though its ApiHolder, token manager and
     * account manager are the component's shared instances. Its only caller here is
     * provideInterceptors(), whose set is consumed by the cached OkHttpClient.Builder, so in
     * practice one interceptor is made per component.
     */
    public final CloudInterceptor provideCloudInterceptor() {
      return new CloudInterceptor(apiHolderProvider.get(), tokenManagerImplProvider.get(), accountManagerImplProvider.get());
    }

    /**
     * Not cached either: each call asks UpgradeSettingItemFactory for a new item built around the
     * shared CheckUpdateManager. It is reached only through provideSettingListItems(), which runs
     * once per component.
     */
    public final SettingListItem provideUpgradeSettingItem() {
      return UpgradeSettingItemFactory.proxyProvideUpgradeSettingItem(checkUpdateManagerProvider.get());
    }

    /**
     * Assignment order does not need to follow dependency order. For example,
     * accountServiceCookieImplProvider (id 6) is assigned after the providers it needs, but even
     * the reverse would work, because each SwitchingProvider looks up its dependencies through
     * appComponentImpl only inside get(). The id, not the position here, selects the switch case,
     * so the id written in each line must match the type in SwitchingProvider.get.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModuleParam,
        final HttpClientModule httpClientModuleParam) {
      // DoubleCheck.provider turns each of these into a lazily built, thread-safe single instance.
      // For example, the first getBluetoothConnect() runs case 0 and stores the new
      // BluetoothConnectImpl, and every later call returns that same object without running case 0
      // again.
      this.bluetoothConnectImplProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<BluetoothConnectImpl>(appComponentImpl, 0));
      this.deviceSettingImplProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<DeviceSettingImpl>(appComponentImpl, 1));
      this.usbConnectImplProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<UsbConnectImpl>(appComponentImpl, 2));
      this.deviceManagerPageHelperImplProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<DeviceManagerPageHelperImpl>(appComponentImpl, 3));
      this.deviceManagerImplProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<DeviceManagerImpl>(appComponentImpl, 4));
      this.deviceRequestProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<DeviceRequest>(appComponentImpl, 5));
      this.miAccountInternalManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<MiAccountInternalManager>(appComponentImpl, 8));
      this.tokenManagerImplProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<TokenManagerImpl>(appComponentImpl, 7));
      this.accountManagerImplProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<AccountManagerImpl>(appComponentImpl, 9));
      this.accountServiceCookieImplProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<AccountServiceCookieImpl>(appComponentImpl, 6));
      this.checkerUserProfileImplProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<CheckerUserProfileImpl>(appComponentImpl, 10));
      this.loginExportImplProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<LoginExportImpl>(appComponentImpl, 11));
      this.regionManagerImplProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<RegionManagerImpl>(appComponentImpl, 12));
      this.mainPageUtilsImplProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<MainPageUtilsImpl>(appComponentImpl, 13));
      this.mineRequestProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<MineRequest>(appComponentImpl, 14));
      this.settingsPageUtilImplProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<SettingsPageUtilImpl>(appComponentImpl, 15));
      this.deviceSettingsRequestProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<DeviceSettingsRequest>(appComponentImpl, 16));
      this.onetrackImplProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<OnetrackImpl>(appComponentImpl, 17));
      this.userInfoManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<UserInfoManager>(appComponentImpl, 18));
      this.uploadFileImplProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<UploadFileImpl>(appComponentImpl, 19));
      this.httpRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<HttpRepository>(appComponentImpl, 20));
      this.httpConfigProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<HttpConfig>(appComponentImpl, 23));
      // Unlike its neighbours, this provider is not passed through dagger.internal.DoubleCheck.provider. VerifyToken receives
      // it wrapped by dagger.internal.DoubleCheck.lazy instead of a built map.
      this.cookieFetcherMapProvider = new SwitchingProvider<>(appComponentImpl, 26);
      this.apiHolderProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ApiHolder>(appComponentImpl, 27));
      this.verifyTokenProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<VerifyToken>(appComponentImpl, 25));
      this.regionUrlSwitcherImplProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<RegionUrlSwitcherImpl>(appComponentImpl, 28));
      this.httpHandlerInterceptorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<HttpHandlerInterceptor>(appComponentImpl, 24));
      this.okHttpClientBuilderProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<OkHttpClient.Builder>(appComponentImpl, 22));
      this.gsonProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<Gson>(appComponentImpl, 29));
      this.retrofitProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<Retrofit>(appComponentImpl, 21));
      this.privacyHelperImplProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<PrivacyHelperImpl>(appComponentImpl, 30));
      this.checkUpdateManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<CheckUpdateManager>(appComponentImpl, 31));
      this.appUpgradeUtilProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<AppUpgradeUtil>(appComponentImpl, 33));
      this.appUpgradeHelperImplProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<AppUpgradeHelperImpl>(appComponentImpl, 32));
      this.settingItemProviderImplProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<SettingItemProviderImpl>(appComponentImpl, 34));
      this.superAivsImplProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<SuperAivsImpl>(appComponentImpl, 35));
      this.superAivsSettingsImplProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<SuperAivsSettingsImpl>(appComponentImpl, 36));
      this.superAivsTranslateImplProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<SuperAivsTranslateImpl>(appComponentImpl, 37));
      this.keepAliveImplProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<KeepAliveImpl>(appComponentImpl, 38));
    }

    /**
     * Sets no fields; the application instance is left unchanged.
     */
    @Override
    public void inject(FitnessApp arg0) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty set, so no Boolean value is contributed to this multibinding.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder tied to this component. Every retained component built
      // from it shares this component's singletons.
      return new ActivityRetainedBuilder(appComponentImpl);
    }

    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
      // Each call returns a new builder; the ServiceComponentImpl it builds keeps a reference to
      // this component.
      return new ServiceComponentBuilder(appComponentImpl);
    }

    /**
     * These interface accessors return the cached object behind each provider. Repeated calls
     * return the same instance, and the first call to any of them may build a chain of
     * dependencies through SwitchingProvider.get.
     */
    @Override
    public IBluetoothConnect getBluetoothConnect() {
      return bluetoothConnectImplProvider.get();
    }

    @Override
    public IDeviceSetting getDeviceSetting() {
      return deviceSettingImplProvider.get();
    }

    @Override
    public IUsbConnect getUsbConnect() {
      return usbConnectImplProvider.get();
    }

    @Override
    public DeviceManagerPageHelper getPageHelper() {
      return deviceManagerPageHelperImplProvider.get();
    }

    @Override
    public DeviceManager getDeviceManager() {
      return deviceManagerImplProvider.get();
    }

    @Override
    public DeviceRequest getDeviceRequest() {
      return deviceRequestProvider.get();
    }

    @Override
    public AccountManager getAccountManager() {
      return accountManagerImplProvider.get();
    }

    @Override
    public CheckerUserSettingManager getCheckerUserProfileManager() {
      return checkerUserProfileImplProvider.get();
    }

    @Override
    public LoginExport getLoginExport() {
      return loginExportImplProvider.get();
    }

    @Override
    public RegionManager getRegionManager() {
      return regionManagerImplProvider.get();
    }

    @Override
    public MainPageUtils getMainPageUtils() {
      return mainPageUtilsImplProvider.get();
    }

    @Override
    public TokenManager getTokenManager() {
      return tokenManagerImplProvider.get();
    }

    @Override
    public AccountServiceCookieManager getAccountServiceCookieManager() {
      return accountServiceCookieImplProvider.get();
    }

    @Override
    public MineRequest getMineRequest() {
      return mineRequestProvider.get();
    }

    @Override
    public MineApi getMineApi() {
      // Unlike the other accessors, this one is not backed by a cached provider, so every call
      // constructs a new MineApiImpl.
      return new MineApiImpl();
    }

    @Override
    public SettingsPageUtil getPageUtil() {
      return settingsPageUtilImplProvider.get();
    }

    @Override
    public DeviceSettingsRequest getDeviceSettingsRequest() {
      return deviceSettingsRequestProvider.get();
    }

    @Override
    public IOnetrack getOneTrackInstance() {
      return onetrackImplProvider.get();
    }

    @Override
    public UserInfoManager getUserInfoManager() {
      return userInfoManagerProvider.get();
    }

    @Override
    public UploadFileManager getUploadFileManager() {
      return uploadFileImplProvider.get();
    }

    @Override
    public HttpConfig getHttpConfig() {
      return httpConfigProvider.get();
    }

    @Override
    public ISuperAivs getSuperAivs() {
      return superAivsImplProvider.get();
    }

    @Override
    public ISuperAivsSettings getSuperAivsSetting() {
      return superAivsSettingsImplProvider.get();
    }

    @Override
    public ISuperAivsTranslate getSuperAivsTranslate() {
      return superAivsTranslateImplProvider.get();
    }

    @Override
    public IKeepAlive keepAlive() {
      return keepAliveImplProvider.get();
    }

    @Override
    public Repository getRepository() {
      // Callers get the same HttpRepository that the models receive. If it does not exist yet,
      // this call builds the whole network chain: Retrofit, the OkHttpClient, the shared builder,
      // HttpConfig, both interceptor sets, the token verifier, the region switcher and Gson.
      return httpRepositoryProvider.get();
    }

    @Override
    public PrivacyHelper getPrivacyHelper() {
      return privacyHelperImplProvider.get();
    }

    @Override
    public Gson getGson() {
      // This is the same Gson instance that RetrofitProvider receives in case 21, so JSON handled
      // outside Retrofit uses identical settings.
      return gsonProvider.get();
    }

    /**
     * Called by case 7 right after TokenManagerFactory creates the object, so the token manager is
     * returned only after this field is set. Getting the access manager here creates the shared
     * MiAccountInternalManager (case 8) if it does not exist yet.
     */
    public final TokenManagerImpl injectTokenManagerImpl(TokenManagerImpl instance) {
      TokenManagerMembersInjector.injectMAccessManager(instance, miAccountInternalManagerProvider.get());
      return instance;
    }

    /**
     * Gives the region manager its own new RegionRequest. RegionSelectListViewModel later receives
     * a different RegionRequest, so the two never share a request object.
     */
    public final RegionManagerImpl injectRegionManagerImpl(RegionManagerImpl instance) {
      RegionManagerImpl_MembersInjector.injectMRegionRequest(instance, new RegionRequest());
      return instance;
    }

    /**
     * Injects the same MiAccountInternalManager that the token manager and account manager hold.
     */
    public final UserInfoManager injectUserInfoManager(UserInfoManager instance) {
      UserInfoManagerMembersInjector.injectMiAccountManager(instance, miAccountInternalManagerProvider.get());
      return instance;
    }

    /**
     * Sets the token manager, then the access manager, then the account manager. Building the
     * token manager may create MiAccountInternalManager, so the second call receives that
     * instance, and the third call's AccountManagerImpl is built with the same one.
     */
    public final AccountServiceCookieImpl injectAccountServiceCookieImpl(AccountServiceCookieImpl instance) {
      AccountServiceCookieMembersInjector.setTokenManager(instance, tokenManagerImplProvider.get());
      AccountServiceCookieMembersInjector.setAccessManager(instance, miAccountInternalManagerProvider.get());
      AccountServiceCookieMembersInjector.setAccountManager(instance, accountManagerImplProvider.get());
      return instance;
    }

    /**
     * Runs once, since case 20 is cached. retrofitProvider.get() runs case 21, which itself calls
     * provideOkHttpClient(). The next line calls provideOkHttpClient() again, so
     * OkHttpClientProvider.provideOkHttpClient is invoked twice with the same shared builder: once
     * for Retrofit and once for this field.
     */
    public final HttpRepository injectHttpRepository(HttpRepository instance) {
      HttpRepository_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
      HttpRepository_MembersInjector.injectOkHttpClient(instance, provideOkHttpClient());
      HttpRepository_MembersInjector.injectApiHolder(instance, apiHolderProvider.get());
      return instance;
    }

    /**
     * Supplies the seven-item set from provideSettingListItems(). It runs only in case 34, whose
     * result is cached, so the set is built once per component.
     */
    public final SettingItemProviderImpl injectSettingItemProviderImpl(SettingItemProviderImpl instance) {
      SettingItemProviderImpl_MembersInjector.injectSupportSettingItems(instance, provideSettingListItems());
      return instance;
    }

    /**
     * Not cached: each call passes httpClientModule and the one shared OkHttpClient.Builder to
     * OkHttpClientProvider. Its callers here are case 21 and injectHttpRepository.
     */
    public final OkHttpClient provideOkHttpClient() {
      return OkHttpClientProvider.provideOkHttpClient(httpClientModule, okHttpClientBuilderProvider.get());
    }

    /**
     * The two handlers go in as the token verifier first and the region URL switcher second, and
     * an ImmutableSet iterates in that insertion order. Only case 24 calls this, and that result
     * is cached, so the set is built once. Both handlers hold the shared ApiHolder.
     */
    public final Set<HttpBeforeHandler> provideHttpBeforeHandlers() {
      return com.google.common.collect.ImmutableSet.<HttpBeforeHandler> of(verifyTokenProvider.get(), regionUrlSwitcherImplProvider.get());
    }

    public final Set<Interceptor> provideInterceptors() {
      // Each call builds a new CloudInterceptor and a new UAInterceptor, with the cloud
      // interceptor first in iteration order. Only case 22 calls this, and its builder is cached,
      // so these two interceptors are made once per component.
      return com.google.common.collect.ImmutableSet.<Interceptor> of(provideCloudInterceptor(), new UAInterceptor());
    }

    public final Set<SettingListItem> provideSettingListItems() {
      // Seven items in this order: gesture, sound, more, find device, upgrade, questions and
      // about. ImmutableSet keeps insertion order and drops a later element equal to an earlier
      // one, so two factories returning equal items would leave fewer than seven. Only the upgrade
      // item draws on the graph (the shared CheckUpdateManager); the others come from static
      // factory methods that take no arguments.
      return com.google.common.collect.ImmutableSet.<SettingListItem> of(GestureOperationItemFactory.proxyProvideGestureOperationItem(), SoundSettingItemFactory.proxyProvideSoundSettingItem(), MoreSettingItemFactory.proxyProvideMoreSettingItem(), FindDeviceSettingItemFactory.proxyProvideFindDeviceSettingItem(), provideUpgradeSettingItem(), QuestionsSettingItemFactory.proxyProvideQuestionsSettingItem(), AboutDeviceSettingItemFactory.proxyProvideAboutDeviceSettingItem());
    }

    /**
     * One class serves every application binding: each instance holds the component and an id, and
     * get() builds the object for that id. It does no caching itself; caching comes from the
     * DoubleCheck wrapper added in initialize(), which id 26 does not get.
     */
    public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
      public final AppComponentImpl appComponentImpl;

      /**
       * Must equal one of the cases in get(); any other value makes get() throw AssertionError
       * carrying the id.
       */
      public final int id;

      public SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Cases that need other bindings fetch them through appComponentImpl's providers, so one
        // request can build a chain. For example, id 20 leads to ids 21 through 25, 27, 28 and 29,
        // plus 7, 8 and 9 through the token verifier and CloudInterceptor, while id 26 is held
        // back until VerifyToken first reads its lazy map.
        switch (id) {
          case 0: // com.mi.earphone.bluetoothsdk.connect.BluetoothConnectImpl
          return (T) new BluetoothConnectImpl();

          case 1: // com.mi.earphone.bluetoothsdk.setting.DeviceSettingImpl
          return (T) new DeviceSettingImpl();

          case 2: // com.mi.earphone.bluetoothsdk.usb.UsbConnectImpl
          return (T) new UsbConnectImpl();

          case 3: // com.mi.earphone.device.manager.DeviceManagerPageHelperImpl
          return (T) new DeviceManagerPageHelperImpl();

          case 4: // com.mi.earphone.device.manager.manager.DeviceManagerImpl
          return (T) new DeviceManagerImpl();

          case 5: // com.mi.earphone.device.manager.net.DeviceRequest
          return (T) new DeviceRequest();

          case 6: // com.xiaomi.fitness.login.cookie.AccountServiceCookieImpl
          // The factory creates an empty object, and injectAccountServiceCookieImpl then fills it,
          // creating ids 7, 8 and 9 if they do not yet exist.
          return (T) appComponentImpl.injectAccountServiceCookieImpl(AccountServiceCookieFactory.newInstance());

          case 7: // com.xiaomi.fitness.account.token.TokenManagerImpl
          return (T) appComponentImpl.injectTokenManagerImpl(TokenManagerFactory.newInstance());

          case 8: // com.xiaomi.fitness.account.manager.MiAccountInternalManager
          // The only input is the application Context, taken from the ApplicationContextModule
          // stored by the constructor.
          return (T) new MiAccountInternalManager(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 9: // com.xiaomi.fitness.account.manager.AccountManagerImpl
          // Receives the same Context and the shared MiAccountInternalManager; it does not depend
          // on the token manager.
          return (T) new AccountManagerImpl(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), appComponentImpl.miAccountInternalManagerProvider.get());

          case 10: // com.xiaomi.fitness.login.CheckerUserProfileImpl
          return (T) new CheckerUserProfileImpl();

          case 11: // com.xiaomi.fitness.login.di.LoginExportImpl
          return (T) new LoginExportImpl();

          case 12: // com.xiaomi.fitness.login.region.RegionManagerImpl
          // Created empty by RegionManagerImplProvider, then given a new RegionRequest by
          // injectRegionManagerImpl.
          return (T) appComponentImpl.injectRegionManagerImpl(RegionManagerImplProvider.newInstance());

          case 13: // com.mi.earphone.main.MainPageUtilsImpl
          return (T) new MainPageUtilsImpl();

          case 14: // com.mi.earphone.mine.MineRequest
          return (T) new MineRequest();

          case 15: // com.mi.earphone.settings.di.SettingsPageUtilImpl
          return (T) new SettingsPageUtilImpl();

          case 16: // com.mi.earphone.settings.net.DeviceSettingsRequest
          return (T) new DeviceSettingsRequest();

          case 17: // com.mi.earphone.statistics.OnetrackImpl
          return (T) new OnetrackImpl();

          case 18: // com.xiaomi.fitness.account.user.UserInfoManager
          // UserInfoManagerFactory creates the object, and injectUserInfoManager then sets the
          // shared MiAccountInternalManager.
          return (T) appComponentImpl.injectUserInfoManager(UserInfoManagerFactory.newInstance());

          case 19: // com.xiaomi.fitness.feedback.UploadFileImpl
          return (T) new UploadFileImpl();

          case 20: // com.xiaomi.fitness.net.HttpRepository
          // The repository is created empty and then filled with Retrofit, an OkHttpClient and
          // ApiHolder by injectHttpRepository.
          return (T) appComponentImpl.injectHttpRepository(HttpRepositoryFactory.newHttpRepository());

          case 21: // retrofit2.Retrofit
          // Receives a fresh call to provideOkHttpClient() together with the shared HttpConfig and
          // Gson. retrofitProvider caches its result, so this runs once per component.
          return (T) RetrofitProvider.provideRetrofit(appComponentImpl.httpClientModule, appComponentImpl.provideOkHttpClient(), appComponentImpl.httpConfigProvider.get(), appComponentImpl.gsonProvider.get());

          case 22: // okhttp3.OkHttpClient.Builder
          // The builder is configured from HttpConfig, the handler interceptor and the two-element
          // interceptor set. It is cached, so the CloudInterceptor and UAInterceptor inside it are
          // created once.
          return (T) OkHttpClientBuilderProvider.provideOkHttpClientBuilder(appComponentImpl.httpClientModule, appComponentImpl.httpConfigProvider.get(), appComponentImpl.httpHandlerInterceptorProvider.get(), appComponentImpl.provideInterceptors());

          case 23: // com.xiaomi.fitness.net.HttpConfig
          // Takes no input from the graph; HttpConfigFactory alone produces the configuration that
          // both the client builder and Retrofit receive.
          return (T) HttpConfigFactory.provideHttpConfig();

          case 24: // com.xiaomi.fitness.net.interceptor.HttpHandlerInterceptor
          // Receives the before-handler set; building that set creates VerifyToken (id 25) and
          // RegionUrlSwitcherImpl (id 28) if they do not exist yet.
          return (T) new HttpHandlerInterceptor(appComponentImpl.provideHttpBeforeHandlers());

          case 25: // com.xiaomi.fitness.account.token.VerifyToken
          // Gets the cookie-fetcher provider wrapped by dagger.internal.DoubleCheck.lazy rather than a map instance.
          return (T) new VerifyToken(dagger.internal.DoubleCheck.lazy(appComponentImpl.cookieFetcherMapProvider), appComponentImpl.tokenManagerImplProvider.get(), appComponentImpl.apiHolderProvider.get());

          case 26: // java.util.Map<java.lang.String,com.xiaomi.fitness.account.token.CookieFetcher>
          // Two entries keyed by fixed strings, each with a fetcher from a different factory:
          // CookieFetcherFactory for the first and CookieFetcherProvider for the second. This case
          // runs on every get() of the unwrapped provider, but VerifyToken's lazy wrapper calls it
          // at most once.
          return (T) ImmutableMap.of("tws.wear.xiaomiwear.com", CookieFetcherFactory.provideCookieFetcher(), "region.hlth.xiaomiwear.com", CookieFetcherProvider.provideCookieFetcher());

          case 27: // com.xiaomi.fitness.net.url.ApiHolder
          return (T) new ApiHolder();

          case 28: // com.xiaomi.fitness.login.request.RegionUrlSwitcherImpl
          // Uses the same ApiHolder as HttpRepository and VerifyToken.
          return (T) new RegionUrlSwitcherImpl(appComponentImpl.apiHolderProvider.get());

          case 29: // com.google.gson.Gson
          // Gson comes only from HttpClientModule; Retrofit and getGson() receive this same
          // instance.
          return (T) GsonProvider.provideGson(appComponentImpl.httpClientModule);

          case 30: // com.xiaomi.fitness.privacy.PrivacyHelperImpl
          return (T) new PrivacyHelperImpl();

          case 31: // com.mi.earphone.settings.util.CheckUpdateManager
          return (T) new CheckUpdateManager();

          case 32: // com.mi.earphone.appupgrade.di.AppUpgradeHelperImpl
          // Id 32 depends on id 33: getting the helper first builds AppUpgradeUtil through its own
          // cached provider, so the helper and any direct AppUpgradeUtil user share one instance.
          return (T) new AppUpgradeHelperImpl(appComponentImpl.appUpgradeUtilProvider.get());

          case 33: // com.mi.earphone.appupgrade.AppUpgradeUtil
          return (T) new AppUpgradeUtil();

          case 34: // com.mi.earphone.settings.di.SettingItemProviderImpl
          // The factory creates the provider object, and injectSettingItemProviderImpl then fills
          // its supported items.
          return (T) appComponentImpl.injectSettingItemProviderImpl(SettingItemProviderImpl_Factory.newInstance());

          case 35: // com.mi.earphone.superaivs.manager.SuperAivsImpl
          return (T) new SuperAivsImpl();

          case 36: // com.mi.earphone.superaivs.manager.SuperAivsSettingsImpl
          return (T) new SuperAivsSettingsImpl();

          case 37: // com.mi.earphone.superaivs.manager.SuperAivsTranslateImpl
          return (T) new SuperAivsTranslateImpl();

          case 38: // com.mi.earphone.keepalive.KeepAliveImpl
          return (T) new KeepAliveImpl();

          // Reached only for an id that no case handles; the AssertionError carries the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects the one required input for an activity-retained component; retainedComponentBuilder()
   * returns a new one of these on each call.
   */
  public static final class ActivityRetainedBuilder implements HiltComponents.ActivityRetainedComponent.Builder {
    public final AppComponentImpl appComponentImpl;

    /**
     * Must be set before build(); checkBuilderRequirement throws IllegalStateException while it is
     * null.
     */
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder activityRetainedManager;

    public ActivityRetainedBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityRetainedBuilder savedStateHandleHolder(
        dagger.hilt.android.internal.managers.SavedStateHandleHolder arg0) {
      // A null argument throws NullPointerException from checkNotNull, and a second call replaces
      // the stored holder.
      this.activityRetainedManager = dagger.internal.Preconditions.checkNotNull(arg0);
      return this;
    }

    @Override
    public HiltComponents.ActivityRetainedComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(activityRetainedManager, dagger.hilt.android.internal.managers.SavedStateHandleHolder.class);
      // Each built component shares appComponentImpl, so retained components created here see the
      // same application singletons.
      return new ActivityRetainedComponentImpl(appComponentImpl, activityRetainedManager);
    }
  }

  /**
   * Builds service components; service(...) must be given a non-null Service before build(), or
   * build() throws IllegalStateException.
   */
  public static final class ServiceComponentBuilder implements HiltComponents.ServiceComponent.Builder {
    public final AppComponentImpl appComponentImpl;

    public Service service;

    public ServiceComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceComponentBuilder service(Service arg0) {
      // checkNotNull throws NullPointerException for null, so build() never receives a null
      // Service from this path.
      this.service = dagger.internal.Preconditions.checkNotNull(arg0);
      return this;
    }

    @Override
    public HiltComponents.ServiceComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(appComponentImpl, service);
    }
  }

  /**
   * Holds only its parent component and defines no injection methods of its own.
   */
  public static final class ServiceComponentImpl extends HiltComponents.ServiceComponent {
    public final AppComponentImpl appComponentImpl;

    public final ServiceComponentImpl serviceComponentImpl = this;

    public ServiceComponentImpl(AppComponentImpl appComponentImpl, Service serviceParam) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Sits between the application component and activity components. Each ActivityBuilder it
   * creates carries both references, so activity, fragment and view components reach application
   * singletons through appComponentImpl.
   */
  public static final class ActivityRetainedComponentImpl extends HiltComponents.ActivityRetainedComponent {
    public final AppComponentImpl appComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    /**
     * Cached per retained component: callers on the same retained component get one
     * ActivityRetainedLifecycle, while separate retained components get separate ones.
     */
    public javax.inject.Provider<dagger.hilt.android.ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    public ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl,
        dagger.hilt.android.internal.managers.SavedStateHandleHolder activityRetainedManagerParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(activityRetainedManagerParam);

    }

    @SuppressWarnings("unchecked")
    public final void initialize(final dagger.hilt.android.internal.managers.SavedStateHandleHolder activityRetainedManagerParam) {
      // Wraps the retained-scope SwitchingProvider with id 0 in DoubleCheck, which makes the
      // lifecycle a single lazily built instance.
      this.activityRetainedLifecycleProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<dagger.hilt.android.ActivityRetainedLifecycle>(appComponentImpl, activityRetainedComponentImpl, 0));
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return activityRetainedLifecycleProvider.get();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new ActivityBuilder, and each activity component it builds gets a new
      // MainContentModule.
      return new ActivityBuilder(appComponentImpl, activityRetainedComponentImpl);
    }

    /**
     * Only id 0 is handled; any other id throws AssertionError.
     */
    public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
      public final AppComponentImpl appComponentImpl;

      public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      public final int id;

      public SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // The lifecycle comes from the ActivityRetainedComponentManager lifecycle module's
          // factory, called with no arguments.
          return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * A fragment component keeps references to all three ancestors so its inject methods can reach
   * application providers and its view model factory can come from the activity.
   */
  public static final class FragmentBuilder implements HiltComponents.FragmentComponent.Builder {
    public final AppComponentImpl appComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityCImpl activityCImpl;

    public Fragment fragment;

    public FragmentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityCImpl activityCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentBuilder fragment(Fragment arg0) {
      // A null fragment throws NullPointerException here; one never set makes build() throw
      // IllegalStateException.
      this.fragment = dagger.internal.Preconditions.checkNotNull(arg0);
      return this;
    }

    @Override
    public HiltComponents.FragmentComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // The new FragmentCImpl receives the same ancestor references this builder was given by
      // ActivityCImpl.fragmentComponentBuilder().
      return new FragmentCImpl(appComponentImpl, activityRetainedComponentImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds a view component nested under a fragment; view(...) must be given a non-null View
   * first.
   */
  public static final class ViewWithFragmentCBuilder implements HiltComponents.ViewWithFragmentComponent.Builder {
    public final AppComponentImpl appComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public View view;

    public ViewWithFragmentCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View arg0) {
      this.view = dagger.internal.Preconditions.checkNotNull(arg0);
      return this;
    }

    @Override
    public HiltComponents.ViewWithFragmentComponent build() {
      // Throws IllegalStateException if view(...) was never called.
      dagger.internal.Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(appComponentImpl, activityRetainedComponentImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Holds references to its four ancestors and defines no injection methods of its own.
   */
  public static final class ViewWithFragmentCImpl extends HiltComponents.ViewWithFragmentComponent {
    public final AppComponentImpl appComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    public ViewWithFragmentCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment-level component that injects fragments using application singletons reached through
   * appComponentImpl.
   */
  public static final class FragmentCImpl extends HiltComponents.FragmentComponent {
    public final AppComponentImpl appComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl = this;

    public FragmentCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the host activity, so fragments resolve the same seventeen view model keys as
      // their activity, and each call builds a new factory there.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Each call returns a new builder that passes this fragment component along as the parent of
      // the view component.
      return new ViewWithFragmentCBuilder(appComponentImpl, activityRetainedComponentImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Delegates to injectMineFragment2, which sets the account manager and the app upgrade helper.
     */
    @Override
    public void injectMineFragment(MineFragment arg0) {
      injectMineFragment2(arg0);
    }

    /**
     * This and the other empty inject methods in this class set no fields, so those fragments and
     * dialogs are left unchanged.
     */
    @Override
    public void inject(CheckUpdateFragment arg0) {
    }

    @Override
    public void injectDeviceSettingsFragment(DeviceSettingsFragment arg0) {
      injectDeviceSettingsFragment2(arg0);
    }

    @Override
    public void injectDeviceSetMoreFragment(DeviceSetMoreFragment arg0) {
    }

    @Override
    public void inject(ScanDeviceFragment arg0) {
    }

    @Override
    public void inject(OtaManualDialog arg0) {
    }

    @Override
    public void injectEarBoxSettingFragment(EarBoxSettingFragment arg0) {
    }

    @Override
    public void inject(SoundListFragment arg0) {
    }

    /**
     * Both values are application-wide cached instances, so every MineFragment shares the same
     * account manager and upgrade helper.
     */
    public final MineFragment injectMineFragment2(MineFragment instance) {
      MineFragmentMembersInjector.injectAccountManager(instance, appComponentImpl.accountManagerImplProvider.get());
      MineFragmentMembersInjector.injectAppUpgradeHelper(instance, appComponentImpl.appUpgradeHelperImplProvider.get());
      return instance;
    }

    /**
     * Sets three shared instances in order: the account manager, the device manager and the update
     * manager. ActivityCImpl.injectDeviceSettingsFragment performs the same three steps for the
     * fragment that the activity component builds itself.
     */
    public final DeviceSettingsFragment injectDeviceSettingsFragment2(DeviceSettingsFragment instance) {
      DeviceSettingsFragmentMembersInjector.injectAccountManager(instance, appComponentImpl.accountManagerImplProvider.get());
      DeviceSettingsFragmentMembersInjector.injectDeviceManager(instance, appComponentImpl.deviceManagerImplProvider.get());
      DeviceSettingsFragmentMembersInjector.injectCheckUpdateManager(instance, appComponentImpl.checkUpdateManagerProvider.get());
      return instance;
    }
  }

  /**
   * Activity-level component; its MainContentModule comes from ActivityBuilder.build, which
   * creates a new one for each component.
   */
  public static final class ActivityCImpl extends HiltComponents.ActivityComponent {
    public final AppComponentImpl appComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Used only by mainContentFragment(), which hands it to MainContentFragmentFactory together
     * with a new DeviceSettingsFragment.
     */
    public final MainContentModule mainContentModule;

    public final ActivityCImpl activityCImpl = this;

    public ActivityCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        MainContentModule mainContentModuleParam, Activity activityParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.mainContentModule = mainContentModuleParam;


    }

    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      // Each call returns a new builder whose fragments get this activity component as their
      // parent.
      return new FragmentBuilder(appComponentImpl, activityRetainedComponentImpl, activityCImpl);
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
      // Each call returns a new builder for views attached directly to the activity, without a
      // fragment in between.
      return new ViewCBuilder(appComponentImpl, activityRetainedComponentImpl, activityCImpl);
    }

    /**
     * The empty inject methods in this class leave their activities unchanged; only
     * RegionSelectListActivity and MainActivity receive fields here.
     */
    @Override
    public void inject(DebugActivity arg0) {
    }

    @Override
    public void inject(com.mi.earphone.settings.ui.voicetranslation.facetoface.AudioFaceToFaceTranslateActivity arg0) {
    }

    @Override
    public void injectMineActivity(MineActivity arg0) {
    }

    @Override
    public void inject(RegionSelectListActivity arg0) {
      // Delegates to injectRegionSelectListActivity2, which sets only the shared account manager.
      injectRegionSelectListActivity2(arg0);
    }

    @Override
    public void inject(RegionSelectActivity arg0) {
    }

    @Override
    public void inject(PrivacyActivity arg0) {
    }

    @Override
    public void injectSplashActivity(SplashActivity arg0) {
    }

    @Override
    public void injectRevokeDescActivity(RevokeDescActivity arg0) {
    }

    @Override
    public void injectRevokeWarnActivity(RevokeWarnActivity arg0) {
    }

    @Override
    public void inject(MainActivity arg0) {
      // Each call builds a new main content fragment through injectMainActivity2, so injecting a
      // second MainActivity never reuses the first one's fragment.
      injectMainActivity2(arg0);
    }

    @Override
    public void inject(FeedBackDeviceActivityV2 arg0) {
    }

    @Override
    public void inject(HistoryActivity arg0) {
    }

    @Override
    public void inject(HistoryDetailActivity arg0) {
    }

    @Override
    public void injectCommonBaseActivity(CommonBaseActivity arg0) {
    }

    @Override
    public void injectAudioMeetingTranslateActivity(
        com.mi.earphone.settings.translate.audiomeeting.AudioMeetingTranslateActivity arg0) {
    }

    @Override
    public void inject(com.mi.earphone.settings.ui.voicetranslation.realtime.AudioRealtimeTranslateActivity arg0) {
    }

    @Override
    public void inject(com.mi.earphone.settings.ui.voicetranslation.realtime.AudioRealtimeTransTextActivity arg0) {
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Every call returns a new builder; each ViewModelCImpl built from it has its own uncached
      // providers.
      return new ViewModelCBuilder(appComponentImpl, activityRetainedComponentImpl);
    }

    /**
     * This key set must list the same seventeen view models as the keys of
     * ViewModelCImpl.getHiltViewModelMap(). A view model present in one but not the other will not
     * be resolvable.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Each key-set call contributes one class-name string. Maps.asMap pairs every name with
      // TRUE, and LazyClassKeyMap.of lets callers query by Class while the map holds names.
      // Because ImmutableSet drops equal elements, two calls returning the same name would leave
      // sixteen keys instead of seventeen.
      return dagger.internal.LazyClassKeyMap.of(com.google.common.collect.Maps.asMap(com.google.common.collect.ImmutableSet.<String> of(CheckUpdateViewModelKeySetFactory.provideKeySet(), DebugViewModelKeySetFactory.provideKeySet(), DeviceSetMoreVMKeySet.provideKeySet(), DeviceSettingsViewModelKeySet.provideKeySet(), FeedbackTypesViewModelKeySet_Provider.provideKeySet(), FeedbackViewModelKeySet_Provider.provideKeySet(), ViewModelKeySetFactory.provideKeySet(), MineViewModelKeySetFactory.provideKeySet(), PrivacyHiltKeySetProvider.provideKeySet(), RegionSelectListHiltKeySetProvider.provideKeySet(), RegionSelectModule.KeyModule.provideViewModelKey(), ScanDeviceViewModelKeySet_Factory.provideViewModelKeySet(), FeedbackTypesV2ViewModel_HiltModules.KeyModule.provide(), HistoryViewModel_HiltModules.KeyModule.provide(), HistoryDetailViewModel_HiltModules.KeyModule.provide(), TranslateViewModel_HiltModules.KeyModule.provide(), AudioFaceToFaceTranslateVM_HiltModules.KeyModule.provide()), key -> Boolean.TRUE));
    }

    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Built anew on every call: the key map is recomputed and a fresh ViewModelCBuilder is
      // supplied, which the factory uses to create view model components with the same application
      // and retained parents.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(appComponentImpl, activityRetainedComponentImpl));
    }

    public final RegionSelectListActivity injectRegionSelectListActivity2(
        RegionSelectListActivity instance) {
      // Sets only the account manager; it is the shared AccountManagerImpl instance.
      RegionSelectListActivity_MembersInjector.injectMAccountManager(instance, appComponentImpl.accountManagerImplProvider.get());
      return instance;
    }

    /**
     * Used only for the fragment built in deviceSettingsFragment(); it sets the same three fields,
     * in the same order, as FragmentCImpl.injectDeviceSettingsFragment2.
     */
    public final DeviceSettingsFragment injectDeviceSettingsFragment(DeviceSettingsFragment instance) {
      DeviceSettingsFragmentMembersInjector.injectAccountManager(instance, appComponentImpl.accountManagerImplProvider.get());
      DeviceSettingsFragmentMembersInjector.injectDeviceManager(instance, appComponentImpl.deviceManagerImplProvider.get());
      DeviceSettingsFragmentMembersInjector.injectCheckUpdateManager(instance, appComponentImpl.checkUpdateManagerProvider.get());
      return instance;
    }

    public final MainActivity injectMainActivity2(MainActivity instance) {
      // The content fragment is built first, which constructs and injects a
      // DeviceSettingsFragment. Only then are the shared upgrade helper and user info manager set.
      MainActivityMembersInjector.injectMMainContainer(instance, mainContentFragment());
      MainActivityMembersInjector.injectAppUpgradeHelper(instance, appComponentImpl.appUpgradeHelperImplProvider.get());
      MainActivityMembersInjector.injectMUserInfoManager(instance, appComponentImpl.userInfoManagerProvider.get());
      return instance;
    }

    public final Fragment mainContentFragment() {
      // Wraps a freshly injected DeviceSettingsFragment using this component's MainContentModule.
      // It is not cached, so each call produces a new pair of fragments.
      return MainContentFragmentFactory.proxyProvideMainContentFragment(mainContentModule, deviceSettingsFragment());
    }

    public final DeviceSettingsFragment deviceSettingsFragment() {
      // DeviceSettingsFragmentFactory creates the fragment, and this component's
      // injectDeviceSettingsFragment then sets the account, device and update managers.
      return injectDeviceSettingsFragment(DeviceSettingsFragmentFactory.newInstance());
    }
  }

  /**
   * View component under an activity; it stores its three ancestors and defines no injection
   * methods.
   */
  public static final class ViewCImpl extends HiltComponents.ViewComponent {
    public final AppComponentImpl appComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityCImpl activityCImpl;

    public final ViewCImpl viewCImpl = this;

    public ViewCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityCImpl activityCImpl,
        View viewParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Builds view components attached to an activity; view(...) must receive a non-null View before
   * build().
   */
  public static final class ViewCBuilder implements HiltComponents.ViewComponent.Builder {
    public final AppComponentImpl appComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityCImpl activityCImpl;

    public View view;

    public ViewCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityCImpl activityCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View arg0) {
      this.view = dagger.internal.Preconditions.checkNotNull(arg0);
      return this;
    }

    @Override
    public HiltComponents.ViewComponent build() {
      // Throws IllegalStateException if view(...) was never called.
      dagger.internal.Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(appComponentImpl, activityRetainedComponentImpl, activityCImpl, view);
    }
  }

  /**
   * Collects the two inputs that a view model component needs before build() will create one.
   */
  public static final class ViewModelCBuilder implements HiltComponents.ViewModelComponent.Builder {
    public final AppComponentImpl appComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public SavedStateHandle savedStateHandle;

    public dagger.hilt.android.ViewModelLifecycle viewModelLifecycle;

    public ViewModelCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = dagger.internal.Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle arg0) {
      this.viewModelLifecycle = dagger.internal.Preconditions.checkNotNull(arg0);
      return this;
    }

    @Override
    public HiltComponents.ViewModelComponent build() {
      // The SavedStateHandle is checked first, so a builder missing both inputs reports the
      // SavedStateHandle class in its IllegalStateException.
      dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      dagger.internal.Preconditions.checkBuilderRequirement(viewModelLifecycle, dagger.hilt.android.ViewModelLifecycle.class);
      // The new component shares the application and retained parents held by this builder.
      return new ViewModelCImpl(appComponentImpl, activityRetainedComponentImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Per-view-model component. None of its providers is wrapped in DoubleCheck, so each get()
   * builds a new view model with a new model behind it, while the repository, managers and other
   * application objects stay shared.
   */
  public static final class ViewModelCImpl extends HiltComponents.ViewModelComponent {
    public final AppComponentImpl appComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each of the seventeen provider fields is assigned in initialize() and returned, cast to the
     * ViewModel type, as a value in getHiltViewModelMap().
     */
    public javax.inject.Provider<CheckUpdateViewModel> checkUpdateViewModelProvider;

    public javax.inject.Provider<DebugViewModel> debugViewModelProvider;

    public javax.inject.Provider<DeviceSetMoreVM> deviceSetMoreVMProvider;

    public javax.inject.Provider<DeviceSettingsViewModel> deviceSettingsViewModelProvider;

    public javax.inject.Provider<FeedbackTypesViewModel> feedbackTypesViewModelProvider;

    public javax.inject.Provider<FeedbackViewModel> feedbackViewModelProvider;

    public javax.inject.Provider<LoginViewModel> loginViewModelProvider;

    public javax.inject.Provider<MineViewModel> mineViewModelProvider;

    public javax.inject.Provider<PrivacyViewModel> privacyViewModelProvider;

    public javax.inject.Provider<RegionSelectListViewModel> regionSelectListViewModelProvider;

    public javax.inject.Provider<RegionViewModel> regionViewModelProvider;

    public javax.inject.Provider<ScanDeviceViewModel> scanDeviceViewModelProvider;

    public javax.inject.Provider<FeedbackTypesV2ViewModel> feedbackTypesV2ViewModelProvider;

    public javax.inject.Provider<HistoryViewModel> historyViewModelProvider;

    public javax.inject.Provider<HistoryDetailViewModel> historyDetailViewModelProvider;

    public javax.inject.Provider<TranslateViewModel> translateViewModelProvider;

    public javax.inject.Provider<AudioFaceToFaceTranslateVM> audioFaceToFaceTranslateVMProvider;

    public ViewModelCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        SavedStateHandle savedStateHandleParam,
        dagger.hilt.android.ViewModelLifecycle viewModelLifecycleParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    public final void initialize(final SavedStateHandle savedStateHandleParam,
        final dagger.hilt.android.ViewModelLifecycle viewModelLifecycleParam) {
      // Each provider gets the id that selects its case in SwitchingProvider.get; a mismatch
      // between a field's type and its id would build the wrong class and fail only at the
      // caller's cast.
      this.checkUpdateViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 0);
      this.debugViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 1);
      this.deviceSetMoreVMProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 2);
      this.deviceSettingsViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 3);
      this.feedbackTypesViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 4);
      this.feedbackViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 5);
      this.loginViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 6);
      this.mineViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 7);
      this.privacyViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 8);
      this.regionSelectListViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 9);
      this.regionViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 10);
      this.scanDeviceViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 11);
      this.feedbackTypesV2ViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 12);
      this.historyViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 13);
      this.historyDetailViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 14);
      this.translateViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 15);
      this.audioFaceToFaceTranslateVMProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 16);
    }

    /**
     * Every model inject method in this class sets the one shared HttpRepository, so all models
     * issue requests through the same Retrofit and client.
     */
    public final ScanModel injectScanModel(ScanModel instance) {
      BaseModel_MembersInjector.injectRepository(instance, appComponentImpl.httpRepositoryProvider.get());
      return instance;
    }

    public final PrivacyViewModel injectPrivacyViewModel(PrivacyViewModel instance) {
      // The LoginModel comes from loginModel(), so PrivacyViewModel gets its own instance,
      // separate from LoginViewModel's.
      BaseViewModel_MembersInjector.injectModel(instance, loginModel());
      return instance;
    }

    public final CheckUpdateModel injectCheckUpdateModel(CheckUpdateModel instance) {
      BaseModel_MembersInjector.injectRepository(instance, appComponentImpl.httpRepositoryProvider.get());
      // The repository is set first, then the shared DeviceSettingsRequest, which is the same one
      // getDeviceSettingsRequest() returns.
      CheckUpdateModelMembersInjector.injectRequest(instance, appComponentImpl.deviceSettingsRequestProvider.get());
      return instance;
    }

    public final CheckUpdateViewModel injectCheckUpdateViewModel(CheckUpdateViewModel instance) {
      // The CheckUpdateModel is new for each view model, built by checkUpdateModel().
      BaseViewModel_MembersInjector.injectModel(instance, checkUpdateModel());
      return instance;
    }

    public final FeedbackModel injectFeedbackModel(FeedbackModel instance) {
      BaseModel_MembersInjector.injectRepository(instance, appComponentImpl.httpRepositoryProvider.get());
      return instance;
    }

    public final FeedbackViewModel injectFeedbackViewModel(FeedbackViewModel instance) {
      BaseViewModel_MembersInjector.injectModel(instance, feedbackModel());
      // Sets the model first, then a new FeedbackRequest used by this view model alone.
      FeedbackViewModel_MembersInjector.injectMFeedbackRequest(instance, new FeedbackRequest());
      return instance;
    }

    public final LoginModel injectLoginModel(LoginModel instance) {
      BaseModel_MembersInjector.injectRepository(instance, appComponentImpl.httpRepositoryProvider.get());
      return instance;
    }

    public final RegionSelectModel injectRegionSelectModel(RegionSelectModel instance) {
      BaseModel_MembersInjector.injectRepository(instance, appComponentImpl.httpRepositoryProvider.get());
      return instance;
    }

    public final DeviceSettingsViewModel injectDeviceSettingsViewModel(
        DeviceSettingsViewModel instance) {
      // This is the only view model here that gets the setting item provider; its seven-item set
      // is shared by all DeviceSettingsViewModels.
      DeviceSettingsViewModelMembersInjector.injectSettingItemProvider(instance, appComponentImpl.settingItemProviderImplProvider.get());
      return instance;
    }

    public final RegionSelectListViewModel injectRegionSelectListViewModel(
        RegionSelectListViewModel instance) {
      // Each RegionSelectListViewModel gets a new RegionSelectModel and a new RegionRequest, plus
      // the shared RegionManagerImpl, which holds its own separate RegionRequest.
      BaseViewModel_MembersInjector.injectModel(instance, regionSelectModel());
      RegionSelectListViewModel_MembersInjector.injectMRegionRequest(instance, new RegionRequest());
      RegionSelectListViewModel_MembersInjector.injectMRegionManager(instance, appComponentImpl.regionManagerImplProvider.get());
      return instance;
    }

    public final RegionViewModel injectRegionViewModel(RegionViewModel instance) {
      // Like the list view model, it gets a new RegionSelectModel and the shared region manager,
      // but it is given a new RegionByIpRequest instead of a RegionRequest.
      BaseViewModel_MembersInjector.injectModel(instance, regionSelectModel());
      RegionViewModel_MembersInjector.injectRegionByIpRequest(instance, new RegionByIpRequest());
      RegionViewModel_MembersInjector.injectRegionManager(instance, appComponentImpl.regionManagerImplProvider.get());
      return instance;
    }

    public final LoginViewModel injectLoginViewModel(LoginViewModel instance) {
      // Gets its own LoginModel and the shared account manager.
      BaseViewModel_MembersInjector.injectModel(instance, loginModel());
      LoginViewModelMembersInjector.injectMAccountManager(instance, appComponentImpl.accountManagerImplProvider.get());
      return instance;
    }

    public final MineViewModel injectMineViewModel(MineViewModel instance) {
      // MineViewModel is not given a model through BaseViewModel_MembersInjector. Instead it
      // receives the shared account manager, the shared CheckerUserProfileImpl as its login API,
      // and the shared cookie manager.
      MineViewModelMembersInjector.injectAccountManager(instance, appComponentImpl.accountManagerImplProvider.get());
      MineViewModelMembersInjector.injectLoginApi(instance, appComponentImpl.checkerUserProfileImplProvider.get());
      MineViewModelMembersInjector.injectCookieManager(instance, appComponentImpl.accountServiceCookieImplProvider.get());
      return instance;
    }

    public final FeedbackTypesViewModel injectFeedbackTypesViewModel(FeedbackTypesViewModel instance) {
      BaseViewModel_MembersInjector.injectModel(instance, feedbackModel());
      // Gets a new FeedbackModel, a new FeedbackRequest and the shared device manager, in that
      // order.
      FeedbackTypesViewModel_MembersInjector.injectRequest(instance, new FeedbackRequest());
      FeedbackTypesViewModel_MembersInjector.injectDeviceManager(instance, appComponentImpl.deviceManagerImplProvider.get());
      return instance;
    }

    public final ScanDeviceViewModel injectScanDeviceViewModel(ScanDeviceViewModel instance) {
      // The ScanModel is new for each view model and holds the shared repository.
      BaseViewModel_MembersInjector.injectModel(instance, scanModel());
      return instance;
    }

    public final DeviceSetMoreVM injectDeviceSetMoreVM(DeviceSetMoreVM instance) {
      // Gets the shared device setting and device manager; no model is set through
      // BaseViewModel_MembersInjector.
      DeviceSetMoreVMMembersInjector.injectDeviceSetting(instance, appComponentImpl.deviceSettingImplProvider.get());
      DeviceSetMoreVMMembersInjector.injectDeviceManager(instance, appComponentImpl.deviceManagerImplProvider.get());
      return instance;
    }

    /**
     * The tags model gets the shared repository and a new FeedbackRequest of its own.
     */
    public final FeedbackTagsModel injectFeedbackTagsModel(FeedbackTagsModel instance) {
      // This model also gets the shared HttpRepository, like the other models in this class.
      BaseModel_MembersInjector.injectRepository(instance, appComponentImpl.httpRepositoryProvider.get());
      FeedbackTagsModel_MembersInjector.injectMRequest(instance, new FeedbackRequest());
      return instance;
    }

    public final FeedbackTypesV2ViewModel injectFeedbackTypesV2ViewModel(
        FeedbackTypesV2ViewModel instance) {
      // Each FeedbackTypesV2ViewModel gets its own FeedbackTagsModel, which has its own
      // FeedbackRequest.
      BaseViewModel_MembersInjector.injectModel(instance, feedbackTagsModel());
      return instance;
    }

    public final HistoryModel injectHistoryModel(HistoryModel instance) {
      BaseModel_MembersInjector.injectRepository(instance, appComponentImpl.httpRepositoryProvider.get());
      // Each HistoryModel gets its own FeedbackRequest, separate from the ones held by the
      // feedback view models.
      HistoryModel_MembersInjector.injectMRequest(instance, new FeedbackRequest());
      return instance;
    }

    public final HistoryViewModel injectHistoryViewModel(HistoryViewModel instance) {
      // Each HistoryViewModel gets its own HistoryModel.
      BaseViewModel_MembersInjector.injectModel(instance, historyModel());
      return instance;
    }

    public final HistoryDetailModel injectHistoryDetailModel(HistoryDetailModel instance) {
      BaseModel_MembersInjector.injectRepository(instance, appComponentImpl.httpRepositoryProvider.get());
      return instance;
    }

    public final HistoryDetailViewModel injectHistoryDetailViewModel(
        HistoryDetailViewModel instance) {
      // Each HistoryDetailViewModel gets its own HistoryDetailModel, which holds only the shared
      // repository.
      BaseViewModel_MembersInjector.injectModel(instance, historyDetailModel());
      return instance;
    }

    public final TranslateModel injectTranslateModel(TranslateModel instance) {
      BaseModel_MembersInjector.injectRepository(instance, appComponentImpl.httpRepositoryProvider.get());
      return instance;
    }

    public final TranslateViewModel injectTranslateViewModel(TranslateViewModel instance) {
      // Each TranslateViewModel gets its own TranslateModel, which holds only the shared
      // repository.
      BaseViewModel_MembersInjector.injectModel(instance, translateModel());
      return instance;
    }

    /**
     * The model methods below are not cached: each call creates a model through its factory and
     * then injects it, so two view models never share a model object.
     */
    public final ScanModel scanModel() {
      return injectScanModel(ScanModel_Factory.newInstance());
    }

    public final RegionSelectModel regionSelectModel() {
      return injectRegionSelectModel(RegionSelectModelProvider.newInstance());
    }

    public final FeedbackModel feedbackModel() {
      return injectFeedbackModel(FeedbackModel_Factory.newInstance());
    }

    public final CheckUpdateModel checkUpdateModel() {
      return injectCheckUpdateModel(CheckUpdateModelFactory.newInstance());
    }

    public final LoginModel loginModel() {
      return injectLoginModel(LoginModelFactory.newInstance());
    }

    public final FeedbackTagsModel feedbackTagsModel() {
      return injectFeedbackTagsModel(FeedbackTagsModel_Factory.newInstance());
    }

    public final HistoryModel historyModel() {
      return injectHistoryModel(HistoryModel_Factory.newInstance());
    }

    public final HistoryDetailModel historyDetailModel() {
      return injectHistoryDetailModel(HistoryDetailModel_Factory.newInstance());
    }

    public final TranslateModel translateModel() {
      return injectTranslateModel(TranslateModel_Factory.newInstance());
    }

    /**
     * There are seventeen entries, matching the expected size passed to the builder. The keys must
     * stay identical to the fully qualified class names and to getViewModelKeys(). Each raw cast
     * widens a typed provider to the ViewModel map type.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Seventeen puts feed a builder sized for seventeen. ImmutableMap's builder throws
      // IllegalArgumentException at build() if two puts use the same key, so each class name must
      // appear once here. LazyClassKeyMap.of then lets the factory look entries up by Class.
      return dagger.internal.LazyClassKeyMap.of(com.google.common.collect.ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(17).put("com.mi.earphone.settings.ui.update.CheckUpdateViewModel", ((javax.inject.Provider) checkUpdateViewModelProvider)).put("com.xiaomi.fitness.debug.function.DebugViewModel", ((javax.inject.Provider) debugViewModelProvider)).put("com.mi.earphone.settings.ui.DeviceSetMoreVM", ((javax.inject.Provider) deviceSetMoreVMProvider)).put("com.mi.earphone.settings.ui.DeviceSettingsViewModel", ((javax.inject.Provider) deviceSettingsViewModelProvider)).put("com.xiaomi.fitness.feedback.bugreport.FeedbackTypesViewModel", ((javax.inject.Provider) feedbackTypesViewModelProvider)).put("com.xiaomi.fitness.feedback.bugreport.FeedbackViewModel", ((javax.inject.Provider) feedbackViewModelProvider)).put("com.xiaomi.fitness.login.LoginViewModel", ((javax.inject.Provider) loginViewModelProvider)).put("com.mi.earphone.mine.MineViewModel", ((javax.inject.Provider) mineViewModelProvider)).put("com.xiaomi.fitness.login.privacy.PrivacyViewModel", ((javax.inject.Provider) privacyViewModelProvider)).put("com.xiaomi.fitness.login.region.RegionSelectListViewModel", ((javax.inject.Provider) regionSelectListViewModelProvider)).put("com.xiaomi.fitness.login.region.RegionViewModel", ((javax.inject.Provider) regionViewModelProvider)).put("com.mi.earphone.device.manager.ui.scan.ScanDeviceViewModel", ((javax.inject.Provider) scanDeviceViewModelProvider)).put("com.xiaomi.fitness.feedback.v2.FeedbackTypesV2ViewModel", ((javax.inject.Provider) feedbackTypesV2ViewModelProvider)).put("com.xiaomi.fitness.feedback.history.HistoryViewModel", ((javax.inject.Provider) historyViewModelProvider)).put("com.xiaomi.fitness.feedback.history.HistoryDetailViewModel", ((javax.inject.Provider) historyDetailViewModelProvider)).put("com.mi.earphone.settings.translate.TranslateViewModel", ((javax.inject.Provider) translateViewModelProvider)).put("com.mi.earphone.settings.ui.voicetranslation.facetoface.AudioFaceToFaceTranslateVM", ((javax.inject.Provider) audioFaceToFaceTranslateVMProvider)).build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Empty: no assisted-injection view models are bound.
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * Dispatches view-model construction by id. The ids 0 to 16 match the order of the fields in
     * initialize().
     */
    public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
      /**
       * Used for application-scoped dependencies, such as the shared repository reached by the
       * view model inject methods.
       */
      public final AppComponentImpl appComponentImpl;

      public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      public final ViewModelCImpl viewModelCImpl;

      public final int id;

      public SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.viewModelCImpl = viewModelCImpl;
        // The id is fixed when initialize() creates the provider; get() reads it each time and
        // builds a new object.
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // DebugViewModel (case 1) and AudioFaceToFaceTranslateVM (case 16) are built with plain
        // new and no member injection.
        switch (id) {
          // Builds a new CheckUpdateModel through checkUpdateModel(), with the shared repository
          // and DeviceSettingsRequest, before handing back the view model.
          case 0: // com.mi.earphone.settings.ui.update.CheckUpdateViewModel
          return (T) viewModelCImpl.injectCheckUpdateViewModel(CheckUpdateViewModelFactory.newInstance());

          case 1: // com.xiaomi.fitness.debug.function.DebugViewModel
          return (T) new DebugViewModel();

          case 2: // com.mi.earphone.settings.ui.DeviceSetMoreVM
          // Sets the shared device setting and device manager on a new DeviceSetMoreVM.
          return (T) viewModelCImpl.injectDeviceSetMoreVM(DeviceSetMoreVMFactory.newInstance());

          case 3: // com.mi.earphone.settings.ui.DeviceSettingsViewModel
          // Gives a new DeviceSettingsViewModel the shared setting item provider, creating that
          // provider and its item set on first use.
          return (T) viewModelCImpl.injectDeviceSettingsViewModel(DeviceSettingsViewModelFactory.newInstance());

          case 4: // com.xiaomi.fitness.feedback.bugreport.FeedbackTypesViewModel
          // The view model gets a new FeedbackModel, a new FeedbackRequest and the shared device
          // manager.
          return (T) viewModelCImpl.injectFeedbackTypesViewModel(FeedbackTypesViewModel_Factory.newInstance());

          case 5: // com.xiaomi.fitness.feedback.bugreport.FeedbackViewModel
          return (T) viewModelCImpl.injectFeedbackViewModel(FeedbackViewModel_Factory.newInstance());

          case 6: // com.xiaomi.fitness.login.LoginViewModel
          return (T) viewModelCImpl.injectLoginViewModel(LoginViewModelFactory.newInstance());

          case 7: // com.mi.earphone.mine.MineViewModel
          // Receives the three shared managers and no model.
          return (T) viewModelCImpl.injectMineViewModel(MineViewModelFactory.newInstance());

          case 8: // com.xiaomi.fitness.login.privacy.PrivacyViewModel
          // PrivacyViewModelProvider creates the instance, and it then gets its own LoginModel.
          return (T) viewModelCImpl.injectPrivacyViewModel(PrivacyViewModelProvider.newInstance());

          case 9: // com.xiaomi.fitness.login.region.RegionSelectListViewModel
          // Creating this view model may also create the shared RegionManagerImpl (application id
          // 12) on first use.
          return (T) viewModelCImpl.injectRegionSelectListViewModel(RegionSelectListViewModelProvider.newInstance());

          case 10: // com.xiaomi.fitness.login.region.RegionViewModel
          return (T) viewModelCImpl.injectRegionViewModel(RegionViewModelFactory.newInstance());

          case 11: // com.mi.earphone.device.manager.ui.scan.ScanDeviceViewModel
          return (T) viewModelCImpl.injectScanDeviceViewModel(ScanDeviceViewModel_Factory.newInstance());

          case 12: // com.xiaomi.fitness.feedback.v2.FeedbackTypesV2ViewModel
          // Gets a new FeedbackTagsModel, which in turn gets a new FeedbackRequest.
          return (T) viewModelCImpl.injectFeedbackTypesV2ViewModel(FeedbackTypesV2ViewModel_Factory.newInstance());

          case 13: // com.xiaomi.fitness.feedback.history.HistoryViewModel
          return (T) viewModelCImpl.injectHistoryViewModel(HistoryViewModel_Factory.newInstance());

          case 14: // com.xiaomi.fitness.feedback.history.HistoryDetailViewModel
          return (T) viewModelCImpl.injectHistoryDetailViewModel(HistoryDetailViewModel_Factory.newInstance());

          case 15: // com.mi.earphone.settings.translate.TranslateViewModel
          return (T) viewModelCImpl.injectTranslateViewModel(TranslateViewModel_Factory.newInstance());

          case 16: // com.mi.earphone.settings.ui.voicetranslation.facetoface.AudioFaceToFaceTranslateVM
          return (T) new AudioFaceToFaceTranslateVM();

          // Reached only for an id outside 0 to 16; the AssertionError carries the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds activity components; activity(...) must receive a non-null Activity before build().
   */
  public static final class ActivityBuilder implements HiltComponents.ActivityComponent.Builder {
    public final AppComponentImpl appComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public Activity activity;

    public ActivityBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityBuilder activity(Activity arg0) {
      // A null Activity throws NullPointerException from checkNotNull, and a later call replaces
      // the stored one.
      this.activity = dagger.internal.Preconditions.checkNotNull(arg0);
      return this;
    }

    @Override
    public HiltComponents.ActivityComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Creates a new MainContentModule for each activity component, so no two activities share
      // one.
      return new ActivityCImpl(appComponentImpl, activityRetainedComponentImpl, new MainContentModule(), activity);
    }
  }
}
