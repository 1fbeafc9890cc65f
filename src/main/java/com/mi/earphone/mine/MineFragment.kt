/*
 * Builds the account and settings screen: it shows the signed-in profile, the current region, the
 * app version and a set of policy and settings entries, and sends each tap to the right screen,
 * dialog or web page. The view model owns the profile: onViewCreated observes it and asks for a
 * load, and the account listener asks for another load whenever login state changes. The region
 * label is refreshed on every resume, so a region picked elsewhere shows when the user comes back.
 * Outside the Play channel the version row also checks for upgrades.
 */
package com.mi.earphone.mine

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import coil.load
import com.example.appupgrade.export.AppUpgradeHelper
import com.mi.earphone.login.export.AccountServiceCookieManager
import com.mi.earphone.login.export.CheckerUserSettingManager
import com.mi.earphone.login.export.RegionManager
import com.mi.earphone.login.export.instance
import com.mi.earphone.mine.databinding.MineFragmentMineBinding
import com.mi.earphone.mine.databinding.MineLayoutRevokeTipBinding
import com.mi.earphone.mine.revoke.startRevokeActivity
import com.mi.earphone.mine.security.SecurityCodeFragment
import com.mi.earphone.statistics.export.IOnetrack
import com.mi.earphone.statistics.export.instance
import com.xiaomi.fitness.account.api.bean.CountryInfo
import com.xiaomi.fitness.account.extensions.instance
import com.xiaomi.fitness.account.manager.AccountCoreInfo
import com.xiaomi.fitness.account.manager.AccountManager
import com.xiaomi.fitness.account.region.RegionPreference
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.dialog.DialogCallback
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.common.utils.LocaleUtil
import com.xiaomi.fitness.common.utils.NetUtil
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.common.utils.setVisible
import com.xiaomi.fitness.feedback.export.UploadFileManager
import com.xiaomi.fitness.feedback.export.instance
import com.xiaomi.fitness.privacy.export.PrivacyHelper
import com.xiaomi.fitness.privacy.export.getInstance
import com.xiaomi.fitness.webview.startWebView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Acts as the single click listener for most rows, so every new row set up with
 * setOnClickListener(this) needs a matching branch in onClick.
 */
@AndroidEntryPoint
class MineFragment @Inject constructor() : Hilt_MineFragment<MineViewModel,MineFragmentMineBinding>(R.layout.mine_fragment_mine, 0, true),
    View.OnClickListener {

    companion object {
        /**
         * Used together with an explicit target package in onClick, so the intent opens only the
         * system account settings.
         */
        const val MI_ACCOUNT_ACTIVITY_ACTION = "android.settings.XIAOMI_ACCOUNT_SYNC_SETTINGS"
    }

    @Inject
    lateinit var accountManager: AccountManager
    @Inject
    lateinit var appUpgradeHelper: AppUpgradeHelper

    /**
     * Matches the stored country against each entry's name field, ignoring case, and not against
     * its country field. Returns the first match, or null when the stored value is null or empty
     * or nothing matches. Every entry checked is logged.
     */
    private fun findCountryName(
        countryItemList: List<CountryInfo>,
        country: String?
    ): CountryInfo? {
        if (TextUtils.isEmpty(country)) {
            return null
        }
        for (countryItem in countryItemList) {
            Logger.d(
                "BaseFragment",
                "country is $country, item.country is ${countryItem.country} item.name is ${countryItem.name} item.pinyin is ${countryItem.pinyin}"
            )
            // The safe call plus == true skips entries whose name is null instead of failing.
            if (countryItem.name?.equals(country, ignoreCase = true) == true) {
                return countryItem
            }
        }
        return null
    }

    /**
     * A null profile means signed out: default avatar, a login prompt and an empty id are shown,
     * and the logout row is hidden.
     */
    private fun setProfileView(profile: AccountCoreInfo?){
        val visible = profile != null
        if(!visible){
            mBinding.avatarView.load(R.drawable.avatar_default)
            mBinding.nickView.text = getString(R.string.mine_click_login)
            mBinding.idView.text = getString(R.string.mine_id_empty)
        }
        else  profile?.let {
            // The default avatar shows while the image loads and when the address is null.
            mBinding.avatarView.load(it.avatarAddress) {
                fallback(R.drawable.avatar_default)
                placeholder(R.drawable.avatar_default)
            }
            mBinding.nickView.text = it.userName
            mBinding.idView.text = getString(R.string.mine_user_id,it.userId)
        }
        mBinding.logoutView.setVisible(visible)
    }

    /**
     * Reloads the profile on any login change and ignores the flag. It is kept in a field so that
     * onDestroy removes the same instance that onViewCreated added.
     */
    private val onLoginChangeListener = { logIn:Boolean ->
        mViewModel.loadUserInfo()
    }

    /**
     * Example: a stored value of "tw" matches an entry named "TW", so the localized string is
     * shown. A match named "FR" shows that entry's country field. No match shows an empty label.
     */
    private fun setRegion() {
        val name = findCountryName(
            RegionManager.instance.getCountryList(),
            RegionManager.instance.getLocalCountry()
        )
        // Taiwan is shown with its own localized label instead of the list entry
        val country = if (name != null) {
            if ("TW" == name.name) {
                resources.getString(R.string.country_or_region_TW_taiwanip)
            } else name.country
        } else ""
        mBinding.areaView.setRemindText(country)
    }

    /**
     * Logs out only on the positive button. Cancel and any other button do nothing beyond the base
     * callback.
     */
    private fun showLogoutDialog(){
        CommonDialog.DialogBuilder("repeat").setDialogTitle(R.string.mine_logout_exit)
            .setNegativeText(R.string.cancel)
            .setPositiveText(R.string.mine_logout_confirm)
            .create().apply {
                addDialogCallback(object : DialogCallback() {
                    override fun onDialogClick(
                        dialogName: String,
                        dialog: DialogInterface,
                        which: Int
                    ) {
                        super.onDialogClick(dialogName, dialog, which)
                        if(which == DialogInterface.BUTTON_POSITIVE){
                            mViewModel.actionLogout()
                        }
                    }

                    override fun onDialogMultiClick(
                        dialogName: String,
                        which: Int,
                        isChecked: Boolean
                    ) {
                        super.onDialogMultiClick(dialogName, which, isChecked)
                    }
                })
                showIfNeed(this@MineFragment.childFragmentManager)
            }
    }

    /**
     * The custom layout supplies its own buttons, so each one dismisses the dialog itself. Confirm
     * starts the revoke flow first and then dismisses.
     */
    private fun showPrivacyDialog(){
        val tipLayoutBinding = MineLayoutRevokeTipBinding.inflate(layoutInflater)
        val dialogBuilder = CommonDialog.DialogBuilder("risk")
        dialogBuilder.setDialogDescription(R.string.mine_revoke_privacy_granted_des2)
        dialogBuilder.setDialogTitle(R.string.mine_revoke_privacy_granted)
        dialogBuilder.setCustomView(tipLayoutBinding.root)
        val dialog =dialogBuilder.create()
        tipLayoutBinding.cancelView.setOnClickListener {
            dialog.dismissAllowingStateLoss()
        }
        tipLayoutBinding.confirmView.setOnClickListener {
            startRevokeActivity(requireContext())
            dialog.dismissAllowingStateLoss()
        }
        dialog.showIfNeed(childFragmentManager)
    }

    /**
     * The three policy branches only fill in url and title, and the single startWebView call at
     * the end opens them. The other branches act right away and leave url null, so no page opens
     * for them.
     */
    override fun onClick(v: View?) {
        var url:String? = null
        var title:String? = null
        when(v?.id){
            R.id.case_number_tv -> startWebView("https://beian.miit.gov.cn")

            R.id.profileGroup ->{
                // The system account settings open only when the user is signed in through the
                // system account. In every other case, including signed in by other means, the
                // login flow starts again.
                if(accountManager.isLogin() && accountManager.isUseSystem()){
                    val intent = Intent(
                        MI_ACCOUNT_ACTIVITY_ACTION
                    )
                    // A new task flag is set because the target activity belongs to another
                    // package.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.`package` = "com.xiaomi.account"
                    startActivity(intent)
                }else{
                    mViewModel.actionLogin()
                }
            }
            R.id.areaView ->{
                // The callback finishes this screen whatever result code comes back.
                AccountServiceCookieManager.instance.startActivityResult(requireActivity()) { resultCode: Int, resultData: Intent? ->
                    this.finish()
                }
            }

            R.id.logoutView->{
                showLogoutDialog()
            }

            R.id.privacyView ->{
                // The page address is chosen from the current locale.
                url = getWatchAgreementHtmlUrlOnFirst(LocaleUtil.getCurrentLocale(), "app")
                title = getString(R.string.mine_user_privacy_policy)
            }

            R.id.schemaView ->{
                url = getWatchUserLicenceHtmlUrlOnFirst(LocaleUtil.getCurrentLocale(), "app")
                title = getString(R.string.mine_user_agreement)
            }

            R.id.user_experience_imporvement ->{
                url = getWatchExperienceHtmlUrlOnFirst(LocaleUtil.getCurrentLocale(), "app")
                title = getString(R.string.mine_user_experience_improvement)
            }

            R.id.system_permission_management ->{
                PrivacyHelper.getInstance().startSystemPermissionPage(requireContext())
            }

            R.id.feedback ->{
                // Feedback needs a signed-in user. When signed out and the activity reference is
                // null, the tap does nothing.
                if(!AccountManager.instance.isLogin()){
                    mActivity?.let {
                        CheckerUserSettingManager.instance.showLoginDialog(it)
                    }
                }else{
                    UploadFileManager.instance.gotoFragmentManager(parentFragmentManager)
                }
            }

            R.id.revokePrivacyView ->{
                // Revoking needs the network, so the confirmation dialog opens only when a network
                // is available. Otherwise a toast is shown.
                if(!NetUtil.getNetWorkAvailable(context!!)){
                    ToastUtil.showToast(R.string.common_no_network)
                }else{
                    showPrivacyDialog()
                }
            }
            R.id.security_code ->{
                // Signed-out users are sent to account login instead of the security code screen.
                if(AccountManager.instance.isLogin()){
                    SecurityCodeFragment.start(requireContext())
                }else{
                    CheckerUserSettingManager.instance.accountLogin()
                }
            }
        }
        url?.let {
            startWebView(it,title)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener added in onViewCreated so it stops reloading the profile for this
        // fragment.
        accountManager.removeAccountListener(onLoginChangeListener)
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, not just once, so a region changed on the screen opened from
        // areaView is shown on return.
        setRegion()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.profileGroup.setOnClickListener(this)
        mBinding.areaView.setOnClickListener(this)
        mBinding.logoutView.setOnClickListener(this)
        accountManager.addAccountListener(onLoginChangeListener)
        mBinding.privacyView.setOnClickListener(this)
        mBinding.schemaView.setOnClickListener(this)
        mBinding.userExperienceImprovementView.setOnClickListener(this)
        mBinding.systemPermissionManagementView.setOnClickListener(this)
        mBinding.feedbackView.setOnClickListener(this)
        mBinding.revokePrivacyView.setOnClickListener(this)
        mBinding.securityCodeView.setOnClickListener(this)
        mBinding.caseNumberView.setOnClickListener(this)
        // Bound to the view lifecycle, so updates stop when the view is destroyed even if the
        // fragment lives on.
        mViewModel.profile.observe(viewLifecycleOwner){
            setProfileView(it)
        }
        mViewModel.loadUserInfo()
        // The more indicator on the version row is hidden on the Play channel, which matches the
        // upgrade check below running only outside it.
        mBinding.curVersionView.showMore(!AppUtil.isPlayChannel())
        mBinding.curVersionView.setRemindText(AppUtil.getVersionName())
        // The switch starts from the stored preference. Each toggle writes the preference back and
        // passes the new value to tracking.
        mBinding.engageUserExperienceView.switch = RegionPreference.PREF_PRIVACY_EXPERIENCE_TAG
        mBinding.engageUserExperienceView.setOnCheckedChangeCallback { checked: Boolean, _ ->
            RegionPreference.PREF_PRIVACY_EXPERIENCE_TAG = checked
            IOnetrack.instance.setPrivacyExperienceAccepted(RegionPreference.PREF_PRIVACY_EXPERIENCE_TAG)
        }
        if (!AppUtil.isPlayChannel()) {
            // The automatic check reports through the callback, and a true result shows the remind
            // dot. A manual tap on the version row runs the check again without a callback, so it
            // never shows the dot.
            appUpgradeHelper.doCheckAppUpgradeInMine(childFragmentManager) {
                if (it) {
                    mBinding.curVersionView.showRemindDot()
                }
            }
            mBinding.curVersionView.setOnClickListener {
                appUpgradeHelper.doCheckAppUpgradeInMine(childFragmentManager)
            }
        }
    }
}
