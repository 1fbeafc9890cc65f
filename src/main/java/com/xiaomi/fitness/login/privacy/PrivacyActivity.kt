/*
 * Shows the privacy-consent screen and records the user's agreement before sending them on to the
 * next startup step. onCreate builds one of two layouts, chosen by LocaleUtil.isKR. The Korean
 * layout has separate checks for the policy, the privacy terms, the experience programme and an
 * "agree all" control. The other layout has one agreement checkbox and an optional experience
 * check. Every check control reports to onCheckedChanged, which enables the agree button and
 * stores the experience choice. The agree button may first ask for GET_ACCOUNTS, then calls
 * handlePrivacyAgree, which saves the consent and picks the next screen.
 */
package com.xiaomi.fitness.login.privacy

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CompoundButton
import com.mi.earphone.login.export.RegionManager
import com.mi.earphone.login.export.getInstance
import com.mi.earphone.main.export.MainPageUtils
import com.mi.earphone.main.export.getInstance
import com.xiaomi.fitness.account.region.RegionPreference
import com.xiaomi.fitness.common.app.AppManager
import com.xiaomi.fitness.common.extensions.isPermissionGranted
import com.xiaomi.fitness.common.extensions.permission
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.common.utils.LocaleUtil
import com.xiaomi.fitness.common.utils.RomUtils
import com.xiaomi.fitness.common.utils.setCheckedWithoutListener
import com.xiaomi.fitness.ui.BR
import com.xiaomi.fitness.login.R
import com.xiaomi.fitness.login.databinding.LoginActivityPrivacyBinding
import com.xiaomi.fitness.login.guide.GuideActivity
import com.xiaomi.fitness.login.preference.ModePreference
import com.xiaomi.fitness.login.preference.PrivacyPreference
import com.xiaomi.fitness.login.region.RegionSelectActivity
import com.xiaomi.fitness.login.util.getWatchAgreementHtmlUrlOnFirst
import com.xiaomi.fitness.login.util.getWatchExperienceHtmlUrlOnFirst
import com.xiaomi.fitness.login.util.getWatchUserLicenceHtmlUrlOnFirst
import com.xiaomi.fitness.login.util.hyperlink.HtmlHyperlinkUtil
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * The activity is its own OnCheckedChangeListener, so every check control registered below reports
 * to onCheckedChanged, and that method tells them apart by view id.
 */
@AndroidEntryPoint
class PrivacyActivity : Hilt_PrivacyActivity<PrivacyViewModel, LoginActivityPrivacyBinding>(),
    CompoundButton.OnCheckedChangeListener {

    val TAG = "PrivacyActivity"
    /**
     * Set to this in onCreate; reading it earlier throws because it is lateinit.
     */
    lateinit var mContext: Context
    override fun getLayoutId() = R.layout.login_activity_privacy

    override fun getViewModelId() = BR.viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActionBarDisplayable(false)
        mContext = this

        // The Korean layout shows its own policy, privacy and experience rows, and the general
        // agreement rows are hidden at the end of this branch.
        if (LocaleUtil.isKR) {
            mBinding.privacyTitleTv.setText(R.string.login_privacy_agree_to_terms_kr)
            mBinding.privacyRightsDes.setText(R.string.login_privacy_rights_des)
            val html =
                resources.getString(
                    R.string.login_privacy_required_agree_policy,
                    getWatchUserLicenceHtmlUrlOnFirst(LocaleUtil.getCurrentLocale(), "app")
                )
            // toHyperlinks turns the HTML string into clickable spans, and LinkMovementMethod is
            // what makes those spans respond to taps.
            mBinding.agreeMiwearPolicyTv.text = HtmlHyperlinkUtil.toHyperlinks(html)
            mBinding.agreeMiwearPolicyTv.movementMethod = LinkMovementMethod.getInstance()
            mBinding.experienceKr.visibility = View.VISIBLE

            val experience_tips =
                resources.getString(
                    R.string.login_privacy_add_experience_tips_korea,
                    getWatchUserLicenceHtmlUrlOnFirst(LocaleUtil.getCurrentLocale(), "app")
                )
            mBinding.privacyExperienceTvKr.text = HtmlHyperlinkUtil.toHyperlinks(experience_tips)
            mBinding.privacyExperienceTvKr.movementMethod = LinkMovementMethod.getInstance()
            mBinding.privacyKr.visibility = View.VISIBLE

            val need_confirm_agree =
                resources.getString(
                    R.string.login_privacy_policy_require,
                    getWatchAgreementHtmlUrlOnFirst(LocaleUtil.getCurrentLocale(), "app")
                )
            mBinding.privacyKrTv.text = HtmlHyperlinkUtil.toHyperlinks(need_confirm_agree)
            mBinding.privacyKrTv.movementMethod = LinkMovementMethod.getInstance()
            // The button stays disabled until onCheckedChanged sees both the policy and the
            // privacy checks ticked.
            mBinding.privacyAgreeBtn.isEnabled = false

            mBinding.privacyKrRadio.setOnCheckedChangeListener(this)
            mBinding.experienceRadioKr.setOnCheckedChangeListener(this)
            mBinding.agreeMiwearPolicyRadio.setOnCheckedChangeListener(this)
            mBinding.agreeAllRadio.setOnCheckedChangeListener(this)

            mBinding.commonHintDes.visibility = View.GONE
            mBinding.privacyAgreeLayout.visibility = View.GONE
            mBinding.privacyAgreeTips.visibility = View.GONE
            mBinding.userExperience.visibility = View.GONE
            mBinding.location.visibility = View.GONE

        } else {
            // One string carries both the user-licence URL and the agreement URL as format
            // arguments, so a single text view links to both documents.
            val html =
                resources.getString(
                    R.string.login_privacy_agree_protocol_and_policy,
                    getWatchUserLicenceHtmlUrlOnFirst(LocaleUtil.getCurrentLocale(), "app"),
                    getWatchAgreementHtmlUrlOnFirst(LocaleUtil.getCurrentLocale(), "app")
                )
            mBinding.privacyAgreeActionTv.text = HtmlHyperlinkUtil.toHyperlinks(html)
            mBinding.privacyAgreeActionTv.movementMethod = LinkMovementMethod.getInstance()

            mBinding.privacyTitleTv.setText(R.string.login_privacy_rights_statement)
            mBinding.privacyRightsDes.setText(R.string.login_privacy_rights_des)

            mBinding.privacyAgreeBtn.setText(R.string.login_common_agree_and_continue)
            // Black text goes with the disabled state, and onCheckedChanged switches it to white
            // once the checkbox is ticked.
            mBinding.privacyAgreeBtn.setTextColor(resources.getColor(R.color.login_text_black))
            mBinding.privacyAgreeBtn.isEnabled = false
            mBinding.privacyAgreeCheckbox.setOnCheckedChangeListener(this)

            mBinding.agreeMiwearPolicyTv.visibility = View.GONE
            mBinding.privacyKr.visibility = View.GONE
            mBinding.agreeMiwearPolicyRadio.visibility = View.GONE
            mBinding.agreeAllRadio.visibility = View.GONE
            mBinding.privacyAgreeAllTv.visibility = View.GONE
            mBinding.experienceKr.visibility = View.GONE
            // Only the non-Korean branch listens to experienceRadio, while the Korean branch uses
            // experienceRadioKr instead.
            mBinding.experienceRadio.setOnCheckedChangeListener(this)
        }

        // Runs for both layouts and uses the experience URL, not the licence URL used for the
        // Korean experience text.
        val experience_tips =
            resources.getString(
                R.string.login_privacy_add_experience_tips,
                getWatchExperienceHtmlUrlOnFirst(LocaleUtil.getCurrentLocale(), "app")
            )
        mBinding.privacyExperienceTv.text = HtmlHyperlinkUtil.toHyperlinks(experience_tips)
        mBinding.privacyExperienceTv.movementMethod = LinkMovementMethod.getInstance()

        mBinding.privacyCancelBtn.setOnClickListener {
            finish()
        }
        mBinding.privacyAgreeBtn.setOnClickListener {
            Logger.d(TAG, "privace agree")
            val isGranted = isPermissionGranted(Manifest.permission.GET_ACCOUNTS)
            Logger.d(TAG, "isPermissionGranted(Manifest.permission.GET_ACCOUNTS) $isGranted")
            // The permission is requested only when all four conditions hold: Play channel, API
            // level 26 or lower, a MIUI ROM, and the permission not yet granted. If it is refused,
            // the whole app exits rather than just this screen closing.
            if (AppUtil.isPlayChannel() && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O && RomUtils.isMIUIRom(this) && !isGranted) {
                permission(Manifest.permission.GET_ACCOUNTS) {
                    denied {
                        AppManager.instance.appExit()
                    }
                    granted {
                        handlePrivacyAgree()
                    }
                }
            } else {
                handlePrivacyAgree()
            }
        }
    }

    /**
     * Saves the consent time and flag before navigating, so a later screen that reads
     * PrivacyPreference already sees the agreement.
     */
    fun handlePrivacyAgree() {
        PrivacyPreference.privacyAgreeTime = System.currentTimeMillis()
        PrivacyPreference.privacyAgreeTag = true
        // A missing region is checked first, so region selection comes before the main page or the
        // guide even when welcomeFinish is already true.
        if (RegionManager.getInstance()
                .currentRegion.isEmpty()
        ) {
            val selectIntent = Intent(this@PrivacyActivity, RegionSelectActivity::class.java)
            this@PrivacyActivity.startActivity(selectIntent)
        } else if (ModePreference.welcomeFinish) {
            MainPageUtils.getInstance().showMainActivity(application)
        } else {
            val intent = Intent(
                this@PrivacyActivity,
                GuideActivity::class.java
            ) //user guide activity
            this@PrivacyActivity.startActivity(intent)
        }
        // Runs after each of the three branches, so pressing back from the next screen never
        // returns to this consent page.
        finish()
    }

    /**
     * Falls back to "CN" when the default locale has an empty language or an empty country. For
     * example, ko_KR gives "KR", while a locale with language "en" and no country gives "CN".
     */
    fun getCurrentCountyCode(): String? {
        var country = "CN"
        val curLocale = Locale.getDefault()
        if (TextUtils.isEmpty(curLocale.language)) return country
        var tmp = curLocale.country
        if (!TextUtils.isEmpty(tmp)) {
            country = tmp
        }
        return country
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (LocaleUtil.isKR) {
            // The other checks are changed with setCheckedWithoutListener so that ticking them
            // does not call this method again and fight the "agree all" state.
            if (buttonView?.id == mBinding.agreeAllRadio.id) {
                setCheckedWithoutListener(mBinding.agreeMiwearPolicyRadio, isChecked, this)
                setCheckedWithoutListener(mBinding.privacyKrRadio, isChecked, this)
                setCheckedWithoutListener(mBinding.experienceRadioKr, isChecked, this)
                RegionPreference.PREF_PRIVACY_EXPERIENCE_TAG = isChecked
                mBinding.privacyAgreeBtn.isEnabled = isChecked
            } else {
                // "Agree all" is recomputed as the AND of the three checks, but the button needs
                // only the policy and privacy checks. For example, policy and privacy ticked with
                // experience unticked gives agreeAll false, the button enabled and the experience
                // tag false.
                setCheckedWithoutListener(
                    mBinding.agreeAllRadio,
                    mBinding.agreeMiwearPolicyRadio.isChecked() && mBinding.privacyKrRadio.isChecked() && mBinding.experienceRadioKr.isChecked(),
                    this
                )
                RegionPreference.PREF_PRIVACY_EXPERIENCE_TAG = mBinding.experienceRadioKr.isChecked()
                mBinding.privacyAgreeBtn.isEnabled = mBinding.agreeMiwearPolicyRadio.isChecked() && mBinding.privacyKrRadio.isChecked()
            }
        } else {
            // Any change to either check lands here, but only privacyAgreeCheckbox decides whether
            // the button is enabled, while experienceRadio only sets the stored experience tag.
            if (mBinding.privacyAgreeCheckbox.isChecked()) {
                mBinding.privacyAgreeBtn.isEnabled = true
                mBinding.privacyAgreeBtn.setTextColor(resources.getColor(R.color.login_text_white))
            } else {
                mBinding.privacyAgreeBtn.isEnabled = false
                mBinding.privacyAgreeBtn.setTextColor(resources.getColor(R.color.login_text_black))
            }
            RegionPreference.PREF_PRIVACY_EXPERIENCE_TAG = mBinding.experienceRadio.isChecked()
        }
    }
}
