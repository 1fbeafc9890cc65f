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
import com.xiaomi.fitness.baseui.BaseMVVMActivity
import com.xiaomi.fitness.common.app.AppManager
import com.xiaomi.fitness.common.extensions.isPermissionGranted
import com.xiaomi.fitness.common.extensions.permission
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.common.utils.LocaleUtil
import com.xiaomi.fitness.common.utils.RomUtils
import com.xiaomi.fitness.common.utils.setCheckedWithoutListener
import com.xiaomi.fitness.login.LoginVariables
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
 * Consent screen shown before login. The continue button starts disabled and only its click
 * records agreement, so nothing is stored until the required boxes are ticked.
 */
@AndroidEntryPoint
class PrivacyActivity : BaseMVVMActivity<PrivacyViewModel, LoginActivityPrivacyBinding>(),
    CompoundButton.OnCheckedChangeListener {

    val TAG = "PrivacyActivity"
    lateinit var mContext: Context
    override fun getLayoutId() = R.layout.login_activity_privacy

    override fun getViewModelId() = LoginVariables.viewModelId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActionBarDisplayable(false)
        mContext = this

        // Korea gets separate required checkboxes plus a select-all box; every other locale gets
        // one required box and one optional experience box.
        if (LocaleUtil.isKR()) {
            mBinding.y.setText(R.string.login_privacy_agree_to_terms_kr)
            mBinding.x.setText(R.string.login_privacy_rights_des)
            val html =
                resources.getString(
                    R.string.login_privacy_required_agree_policy,
                    getWatchUserLicenceHtmlUrlOnFirst(LocaleUtil.getCurrentLocale(), "app")
                )
            mBinding.c.text = HtmlHyperlinkUtil.toHyperlinks(html)
            mBinding.c.movementMethod = LinkMovementMethod.getInstance()
            mBinding.e.visibility = View.VISIBLE

            val experience_tips =
                resources.getString(
                    R.string.login_privacy_add_experience_tips_korea,
                    getWatchUserLicenceHtmlUrlOnFirst(LocaleUtil.getCurrentLocale(), "app")
                )
            mBinding.q.text = HtmlHyperlinkUtil.toHyperlinks(experience_tips)
            mBinding.q.movementMethod = LinkMovementMethod.getInstance()
            mBinding.r.visibility = View.VISIBLE

            val need_confirm_agree =
                resources.getString(
                    R.string.login_privacy_policy_require,
                    getWatchAgreementHtmlUrlOnFirst(LocaleUtil.getCurrentLocale(), "app")
                )
            mBinding.w.text = HtmlHyperlinkUtil.toHyperlinks(need_confirm_agree)
            mBinding.w.movementMethod = LinkMovementMethod.getInstance()
            // Stays disabled until both required Korean boxes are checked, which onCheckedChanged
            // decides.
            mBinding.k.isEnabled = false

            // The select-all box and the three boxes it drives all share one listener, which tells
            // them apart by view id.
            mBinding.v.setOnCheckedChangeListener(this)
            mBinding.g.setOnCheckedChangeListener(this)
            mBinding.b.setOnCheckedChangeListener(this)
            mBinding.a.setOnCheckedChangeListener(this)

            mBinding.d.visibility = View.GONE
            mBinding.m.visibility = View.GONE
            mBinding.n.visibility = View.GONE
            mBinding.z.visibility = View.GONE
            mBinding.h.visibility = View.GONE

        } else {
            val html =
                resources.getString(
                    R.string.login_privacy_agree_protocol_and_policy,
                    getWatchUserLicenceHtmlUrlOnFirst(LocaleUtil.getCurrentLocale(), "app"),
                    getWatchAgreementHtmlUrlOnFirst(LocaleUtil.getCurrentLocale(), "app")
                )
            mBinding.i.text = HtmlHyperlinkUtil.toHyperlinks(html)
            mBinding.i.movementMethod = LinkMovementMethod.getInstance()

            mBinding.y.setText(R.string.login_privacy_rights_statement)
            mBinding.x.setText(R.string.login_privacy_rights_des)

            mBinding.k.setText(R.string.login_common_agree_and_continue)
            mBinding.k.setTextColor(resources.getColor(R.color.login_text_black))
            // Enabled only while the single required box is checked.
            mBinding.k.isEnabled = false
            mBinding.l.setOnCheckedChangeListener(this)

            mBinding.c.visibility = View.GONE
            mBinding.r.visibility = View.GONE
            mBinding.b.visibility = View.GONE
            mBinding.a.visibility = View.GONE
            mBinding.j.visibility = View.GONE
            mBinding.e.visibility = View.GONE
            mBinding.f.setOnCheckedChangeListener(this)
        }

        // Shown in both layouts, so it sits outside the locale branch.
        val experience_tips =
            resources.getString(
                R.string.login_privacy_add_experience_tips,
                getWatchExperienceHtmlUrlOnFirst(LocaleUtil.getCurrentLocale(), "app")
            )
        mBinding.p.text = HtmlHyperlinkUtil.toHyperlinks(experience_tips)
        mBinding.p.movementMethod = LinkMovementMethod.getInstance()

        mBinding.o.setOnClickListener {
            finish()
        }
        mBinding.k.setOnClickListener {
            Logger.d(TAG, "privace agree")
            val isGranted = isPermissionGranted(Manifest.permission.GET_ACCOUNTS)
            Logger.d(TAG, "isPermissionGranted(Manifest.permission.GET_ACCOUNTS) $isGranted")
            // On a Play-channel MIUI ROM at Android O or below, GET_ACCOUNTS must be granted
            // before agreement is recorded. Denying it exits the whole app instead of staying on
            // this screen.
            if (AppUtil.isPlayChannel() && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O && RomUtils.isMIUIRom(this) && !isGranted) {
                permission(Manifest.permission.GET_ACCOUNTS) {
                    denied {
                        AppManager.getInstance().appExit()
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
     * Stores the agreement time and flag before going anywhere, then picks the next screen: region
     * selection if no region is set, the main page if the welcome flow is done, otherwise the
     * guide. This screen always finishes afterwards.
     */
    fun handlePrivacyAgree() {
        PrivacyPreference.privacyAgreeTime = System.currentTimeMillis()
        PrivacyPreference.privacyAgreeTag = true
        if (RegionManager.getInstance()
                .getCurrentRegion().isEmpty()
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
        finish()
    }

    /**
     * Falls back to "CN" when the default locale has no language or no country.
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

    /**
     * Only onCreate registers this listener, and which boxes it covers depends on the same locale
     * check.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (LocaleUtil.isKR()) {
            // Select-all copies its state to the three boxes without firing their listeners, so
            // this method is not re-entered for each one.
            if (buttonView?.id == mBinding.a.id) {
                setCheckedWithoutListener(mBinding.b, isChecked, this)
                setCheckedWithoutListener(mBinding.v, isChecked, this)
                setCheckedWithoutListener(mBinding.g, isChecked, this)
                mBinding.k.isEnabled = isChecked
            } else {
                // Any single box re-derives select-all, which is checked only when all three are.
                // It is also set without firing its listener, so the other boxes are left alone.
                setCheckedWithoutListener(
                    mBinding.a,
                    mBinding.b.isChecked() && mBinding.v.isChecked() && mBinding.g.isChecked(),
                    this
                )
                RegionPreference.PREF_PRIVACY_EXPERIENCE_TAG = mBinding.g.isChecked()
                // Box g only sets the experience preference and does not gate the button. Only b
                // and v are required.
                mBinding.k.isEnabled = mBinding.b.isChecked() && mBinding.v.isChecked()
            }
        } else {
            if (mBinding.l.isChecked()) {
                mBinding.k.isEnabled = true
                mBinding.k.setTextColor(resources.getColor(R.color.login_text_white))
            } else {
                mBinding.k.isEnabled = false
                mBinding.k.setTextColor(resources.getColor(R.color.login_text_black))
            }
            // Runs on every change of either box, so the optional experience choice is saved even
            // while the button stays disabled.
            RegionPreference.PREF_PRIVACY_EXPERIENCE_TAG = mBinding.f.isChecked()
        }
    }
}
