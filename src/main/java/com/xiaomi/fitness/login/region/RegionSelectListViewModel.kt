/*
 * Backs the region picker list. onCreate loads the model's filtered countries into two merge
 * lists: mRegionList keeps them all for getAllList, and regionItems holds the rows shown, which
 * setFilter and closeFilter replace. It then records where each initial letter first appears, so
 * getLetterPosition can jump there. switchRegion maps the chosen country to a region code; an
 * unchanged region only updates the stored country and the device, while a new region switches
 * RegionManager, clears application data and restarts from SplashActivity.
 */
package com.xiaomi.fitness.login.region

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableList
import androidx.lifecycle.LifecycleOwner
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.instance
import com.mi.earphone.login.export.RegionManager
import com.mi.earphone.login.export.getInstance
import com.xiaomi.fitness.account.api.bean.CountryInfo
import com.xiaomi.fitness.account.api.bean.RegionBean
import com.xiaomi.fitness.account.extensions.getInstance
import com.xiaomi.fitness.account.user.UserInfoManager
import com.xiaomi.fitness.baseui.BaseViewModel
import com.xiaomi.fitness.baseui.recyclerview.itembindings.ItemBinding
import com.xiaomi.fitness.baseui.recyclerview.provider.MergeObservableList
import com.xiaomi.fitness.baseui.recyclerview.viewholder.BaseViewHolder
import com.xiaomi.fitness.common.app.AppManager
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.FileUtils
import com.xiaomi.fitness.common.utils.PinyinUtil
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.ui.BR
import com.xiaomi.fitness.login.R
import com.xiaomi.fitness.login.SplashActivity
import com.xiaomi.fitness.login.preference.RegionSelectPreference
import com.xiaomi.fitness.login.request.RegionRequest
import com.xiaomi.fitness.login.util.LoginUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class RegionSelectListViewModel @Inject constructor() :
    BaseViewModel<RegionSelectModel>() {
    /**
     * Country the model leaves out of the list. It stays null until setCurrentCountryItem gets a
     * non-null value, and while it is null the model leaves out the local country instead. It must
     * be set before onCreate to take effect.
     */
    private var currentCountryItem: CountryInfo? = null

    @Inject
    lateinit var mRegionManager: RegionManager

    @Inject
    lateinit var mRegionRequest: RegionRequest

    val adapter = RegionSelectListAdapter()

    /**
     * Every row uses the same list item layout; bindExtra exposes this ViewModel to that layout as
     * BR.viewModel.
     */
    val regionItemBinding: ItemBinding<CountryInfo> =
        ItemBinding.of<CountryInfo> { itemBinding, _, _ ->
            itemBinding[BR.item] = R.layout.login_region_layout_list_item
        }
            .bindExtra(BR.viewModel, this)

    /**
     * Rows currently shown; setFilter and closeFilter swap its contents, while mRegionList keeps
     * the full list loaded in onCreate.
     */
    val regionItems: MergeObservableList<CountryInfo> = MergeObservableList()

    /**
     * Maps an initial letter to the list index of the first row with that letter; it stays null
     * until initLetterInDexs records an entry.
     */
    var letterIndexes: HashMap<String, Int>? = null

    var mRegionList: MergeObservableList<CountryInfo> = MergeObservableList()

    /**
     * Both branches build an AddRegionViewHolder, and the view must be non-null or the !! throws.
     */
    val viewHolderFactory: (View?, Int) -> BaseViewHolder<CountryInfo> =
        { view: View?, type: Int ->
            when (type) {
                R.layout.login_region_layout_list_item -> AddRegionViewHolder(view!!)
                else -> AddRegionViewHolder(view!!)
            }
        }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Clearing both lists first keeps a repeated onCreate from stacking the model's list on
        // top of old rows.
        regionItems.removeAll()
        mRegionList.removeAll()
        val list = mModel.getRegionList(currentCountryItem)
        regionItems.insertList(list)
        mRegionList.insertList(list)
        initLetterInDexs(list)
    }

    fun setCurrentCountryItem(countryInfo: CountryInfo?) {
        if (countryInfo != null) {
            this.currentCountryItem = countryInfo
        }
    }

    fun closeFilter(originDataList: ObservableList<CountryInfo>) {
        regionItems.removeAll()
        regionItems.insertList(originDataList)
    }

    /**
     * Returns -1 for a letter with no rows; letterIndexes must already be built, as the !! throws
     * while it is null.
     */
    fun getLetterPosition(letter: String): Int {
        return letterIndexes!![letter] ?: -1
    }

    fun initLetterInDexs(list: List<CountryInfo>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        // An index is stored only where a row's letter differs from the previous row's, so for
        // pinyin starting A, A, B the map gets A to 0 and B to 2. A letter that reappears later is
        // overwritten with the later index.
        for (i in list.indices) {
            // The current letter comes from the stored pinyin, which must be non-null and
            // non-empty. The previous letter is converted from the previous row's name and
            // uppercased.
            var currentLetter = list[i].pinyin!!.substring(0, 1)
            var forwardLetter = ""
            if (i >= 1) {
                forwardLetter =
                    PinyinUtil.toPinyin(list[i - 1].name).uppercase(Locale.getDefault())
                        .substring(0, 1)
            }
            if (!TextUtils.equals(currentLetter, forwardLetter)) {
                if (letterIndexes == null) {
                    letterIndexes = HashMap()
                }
                letterIndexes!![currentLetter] = i
            }
        }
    }

    fun setFilter(countryDataList: ObservableList<CountryInfo>) {
        regionItems.removeAll()
        regionItems.insertList(countryDataList)
    }

    fun getAllList(): ObservableList<CountryInfo> {
        return mRegionList
    }

    fun getCurrentList(): ObservableList<CountryInfo> {
        return regionItems;
    }

    fun switchRegion(item: CountryInfo, activity: Activity) {
        // A country without a name yields no bean and ends in the error toast of the else branch.
        val regionBean = item.name?.let {
            RegionBean.CountryInfo(it)
        }
        if (regionBean != null) {
            var region: String? = item.name?.let {
                CountryRegionMapper.getRegionCode(
                    getApplication().baseContext,
                    it
                )
            }
            // An empty code shows an error toast and stops the switch, as does null.
            if (region.isNullOrEmpty()) {
                ToastUtil.show(R.string.common_set_error)
            }
            if (!region.isNullOrEmpty()) {
                if (region == RegionManager.getInstance().currentRegion) {//是否是当前国家
                    // Same region: store the country, push it to the active device (whose info may
                    // be null) and leave the screen without restarting.
                    LoginUtil.saveCurrentRegion(region, regionBean.country)
                    RegionManager.getInstance().currentCountry = item.country
                    val device = DeviceManager.instance.currentActiveDeviceModel
                    DeviceManager.instance.sendCurrentCountryToDevice(
                        device?.deviceInfo,
                        regionBean.country
                    )
                    activity?.onBackPressed()
                    return
                }
                // The region is switched and application data cleared with a filter on the
                // RegionSelectPreference file name and its .crc companion. Only then are the new
                // region, locale country and country written to RegionManager.
                mRegionManager.switchRegion(region)
                FileUtils.clearApplicationData(getApplication(), {
                    it.name == RegionSelectPreference.spName || it.name == RegionSelectPreference.spName + ".crc"
                })
                Logger.i("region is $region")
                RegionManager.getInstance().currentRegion = region
                RegionManager.getInstance().setLocaleCountry(regionBean.country)
                RegionManager.getInstance().currentCountry = item.country
                // Restart from the splash screen with a cleared session for the new region
                Handler().postDelayed({
                    val intent = Intent()
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    intent.setClass(activity, SplashActivity::class.java)
                    activity?.startActivity(intent)
                    UserInfoManager.getInstance().clear()
                    AppManager.instance.appExit()
                }, 500L)
            }
        } else {
            ToastUtil.show(R.string.common_set_error)
        }
        // Logs on every path except the same-region early return.
        Logger.i("regiononChangeOkClick:${regionBean} ${regionBean?.country}")

    }

}
