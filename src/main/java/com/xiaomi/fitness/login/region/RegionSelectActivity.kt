/*
 * Lets the user pick a country and region before entering the app. The view model loads data and
 * publishes a CountryInfo through countryInfoObserver. That value, or one returned by
 * RegionSelectListActivity, is copied into the selection fields and passed back to the view model,
 * and then the binding is redrawn. The Next button reads those fields to switch and save the
 * region, opens either the main page or the guide, and finishes. Next always acts on whichever
 * selection arrived last.
 */
package com.xiaomi.fitness.login.region

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.instance
import com.mi.earphone.login.export.RegionManager
import com.mi.earphone.login.export.getInstance
import com.mi.earphone.main.export.MainPageUtils
import com.mi.earphone.main.export.getInstance
import com.xiaomi.fitness.account.api.bean.CountryInfo
import com.xiaomi.fitness.account.extensions.getInstance
import com.xiaomi.fitness.account.manager.AccountManager
import com.xiaomi.fitness.common.extensions.toastShort
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.ui.BR
import com.xiaomi.fitness.login.R
import com.xiaomi.fitness.login.databinding.LoginRegionFragmentSelectBinding
import com.xiaomi.fitness.login.guide.GuideActivity
import com.xiaomi.fitness.login.preference.ModePreference
import com.xiaomi.fitness.login.util.LoginUtil
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class RegionSelectActivity :
    Hilt_RegionSelectActivity<RegionViewModel, LoginRegionFragmentSelectBinding>() {
    private val TAG = RegionSelectActivity::class.java.simpleName

    /**
     * country, region and currentCountry are copies of currentCountryItem's name, name and
     * country, kept in step each time a new item arrives.
     */
    private var country: String? = null
    private var region: String? = null
    private var currentCountry: String? = null
    private var currentCountryItem: CountryInfo? = null
    /**
     * Cleared at the start of each Next click and set only by setRegionFromCurrentCountry when no
     * region code is found. While set, it stops navigation.
     */
    private var regionError = false
    override fun getLayoutId(): Int {
        return R.layout.login_region_fragment_select
    }

    override fun getViewModelId(): Int {
        return BR.viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.login_region_country_select)
        hideBack()
        setTitleBackground(R.color.login_white)
        setSubtitle(R.string.login_region_select_des)
        mViewModel.loadData(this)
        Logger.d(
            TAG,
            "RegionSelectActivity country is $country region is $region currentCountry is $currentCountry"
        )
        // Fires with the item loaded by loadData. A null item clears all four selection fields.
        mViewModel.countryInfoObserver.observe(this) {
            currentCountryItem = it
            country = it?.name
            // Locale.US keeps lower-casing independent of the device language, so a name "CN"
            // always becomes "cn".
            region = it?.name?.lowercase(Locale.US)
            currentCountry = it?.country
            Logger.d(
                TAG,
                "countryInfoObserver country is $country region is $region currentCountry is $currentCountry"
            )
            mViewModel.setContryInfo(currentCountryItem, this)
            mBinding.invalidateAll()
        }
        mBinding.selectCountryBtn.setOnClickListener {
            val intent = Intent()
            intent.putExtra(LoginUtil.GUID_SHOW, true)
            intent.putExtra(LoginUtil.CURRENT_COUNTRY_ITEM, currentCountryItem)
            intent.setClass(this, RegionSelectListActivity::class.java)
            // Only requestCode 100 counts as a selection. Any other code leaves the current choice
            // untouched.
            startForActivityResult(intent) { requestCode, data ->
                if (requestCode == 100) {
                    val countryInfo = data?.getParcelableExtra<CountryInfo?>(LoginUtil.COUNTRY_INFO)
                    mViewModel.setContryInfo(countryInfo, this)
                    currentCountryItem = countryInfo
                    country = countryInfo?.name
                    // Unlike the observer, this stores the name as is. A list pick of "CN" keeps
                    // region as "CN", while an observed "CN" gives "cn". The CN branch of Next
                    // passes whichever form is stored.
                    region = countryInfo?.name
                    currentCountry = countryInfo?.country
                    mBinding.invalidateAll()
                }
                "connectDevice: $requestCode >> $data"
            }
        }

        mBinding.btnNext.setOnClickListener {
            if (currentCountryItem == null) {
                // 提示先选择地区
                ToastUtil.showToast(R.string.login_common_not_selected)
                return@setOnClickListener
            }
            // Reset so an error from an earlier click does not block this one.
            regionError = false
            // Only a logged-out user whose item name is exactly "CN" (case-sensitive) switches to
            // the stored region field directly. Logged-in users and every other name go through
            // CountryRegionMapper.
            if (!AccountManager.getInstance().isLogin()) {
                if (currentCountryItem!!.name.equals("CN", ignoreCase = false)) {
                    // Each step is skipped when its value is null. A null region then switches and
                    // saves nothing, yet navigation still goes ahead.
                    region?.let { RegionManager.getInstance().switchRegion(it) }
                    region?.let { region ->
                        currentCountryItem?.name?.let { name ->
                            LoginUtil.saveCurrentRegion(region, name)
                            currentCountryItem?.country?.let {
                                RegionManager.getInstance().currentCountry = it
                            }
                        }
                    }
                } else {
                    setRegionFromCurrentCountry()
                }
            } else {
                setRegionFromCurrentCountry()
            }
            // The CN branch never sets the flag, so only a failed mapper lookup stops here.
            if (regionError) {
                return@setOnClickListener
            }
            // Once the welcome flow is marked finished, the guide is skipped and the main page
            // opens.
            if (ModePreference.welcomeFinish) {
                MainPageUtils.getInstance().showMainActivity(this)
            } else {
                startActivity(Intent(this, GuideActivity::class.java))
            }
            finish()
            // These calls still run after finish(), because finish() only schedules the activity's
            // teardown. The region has already been switched before this point.
            mViewModel.setUserRegion(currentCountryItem)
            DeviceManager.instance.loadDeviceConfigList()

        }
    }

    /**
     * A non-null item shows its country text and makes Next visible. Null shows the select prompt
     * but leaves Next's visibility unchanged. The country, region and currentCountry fields are
     * not updated here.
     */
    fun showCountryName(countryItem: CountryInfo?) {
        currentCountryItem = countryItem
        Logger.d(TAG, "currentCountryItem is $currentCountryItem")
        if (currentCountryItem != null) {
            mBinding.selectCountryText.text = currentCountryItem?.country
            mBinding.btnNext.visibility = View.VISIBLE
        } else {
            Logger.d(
                TAG,
                "currentCountryItem is ${getString(R.string.login_region_country_select)}"
            )
            mBinding.selectCountryText.text = getString(R.string.login_region_country_select)
        }
    }

    /**
     * Looks up the region code for the item's name, switches RegionManager to it, saves it with
     * the name, and sets the current country. With no item it does nothing, and regionError stays
     * false.
     */
    private fun setRegionFromCurrentCountry() {
        currentCountryItem?.let {
            val region2 = it.name?.let { name -> CountryRegionMapper.getRegionByCountry(this, name) }
            // A null name, a name unknown to the mapper and an empty code end here. Nothing is
            // switched or saved, and the caller stays on this screen.
            if (region2.isNullOrEmpty()) {
                regionError = true
                LoginUtil.onSwitchToErrorRegion(currentCountryItem!!.name)
                application.toastShort(R.string.common_unknown_error)
                return
            }
            // The region is switched before it is saved, the same order as the CN branch.
            RegionManager.getInstance().switchRegion(region2)
            currentCountryItem?.name?.let { name ->
                LoginUtil.saveCurrentRegion(
                    region2,
                    name
                )
            }
            currentCountryItem?.country?.let { country ->
                RegionManager.getInstance().currentCountry = country
            }
        }
    }
}
