/*
 * Shows a popup whose image opens a link, built from an ActivitiesData that newInstance places in
 * the arguments. onCreate reads that argument, then onViewCreated binds the view, wires the clicks
 * and starts the image load. Tapping the image either starts login or opens the link in a web view
 * and dismisses the dialog. show adds the fragment through a transaction that tolerates a saved
 * state.
 */
package com.mi.earphone.settings.ui.operation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import coil.Coil
import coil.request.ImageRequest

import com.mi.earphone.login.export.CheckerUserSettingManager
import com.mi.earphone.login.export.getInstance as getCheckerUserSettingManagerInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsActivitiesDialogBinding
import com.xiaomi.fitness.account.extensions.getInstance as getAccountManagerInstance
import com.xiaomi.fitness.account.manager.AccountManager
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.webview.startWebView

class ActivitiesDialog : DialogFragment() {


    private var mViewBinding: DeviceSettingsActivitiesDialogBinding? = null
    private var mActivitiesData: ActivitiesData? = null

    companion object {
        private const val TAG = "ActivitiesDialog"
        private const val KEY_PARAMS = "data"

        /**
         * Use this factory: the data rides in the arguments Bundle, which the framework restores
         * if it recreates the fragment.
         */
        fun newInstance(data: ActivitiesData): ActivitiesDialog {
            val dialog = ActivitiesDialog()
            val bundle = Bundle()
            bundle.putParcelable(KEY_PARAMS, data)
            dialog.arguments = bundle
            return dialog
        }
    }

    private fun initListener() {
        mViewBinding?.activitiesCloseIv?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mViewBinding?.activitiesIcon?.setOnClickListener {
            //判断是否需要登录，如果需要登录则跳转到登录页面
            val needLogin = mActivitiesData?.check_login
            val link = mActivitiesData?.link
            Logger.i(TAG, "click intent needLogin=$needLogin,link=$link")
            // Only an explicit true check_login with no logged-in account starts login; null or
            // false goes straight to the link. The dialog stays open after login starts, so the
            // image can be tapped again.
            if (mActivitiesData != null && mActivitiesData?.check_login == true &&
                !AccountManager.getAccountManagerInstance().isLogin()
            ) {
                CheckerUserSettingManager.getCheckerUserSettingManagerInstance().accountLogin()
            } else {
                // A null link becomes an empty string handed to startWebView.
                val url = mActivitiesData?.link ?: ""
                startWebView(url)
                dismissAllowingStateLoss()
            }
        }
    }

    private fun initUI() {
        //加载图片
        val icon = mActivitiesData?.icon
        Logger.i(TAG, "loadImage url=$icon")
        if (!icon.isNullOrEmpty()) {
            mViewBinding?.activitiesIcon?.let { image ->
                val request = ImageRequest.Builder(image.context)
                    .data(icon)
                    .target(image)
                    .build()
                // enqueue loads asynchronously and sets the image on the target view when done.
                Coil.imageLoader(image.context).enqueue(request)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DeviceSettingsActivitiesDialog)
        // This may be null, and every later use goes through safe calls.
        mActivitiesData = arguments?.getParcelable(KEY_PARAMS)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.device_settings_activities_dialog, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must come before initListener and initUI, which reach views only through
        // mViewBinding and would silently do nothing while it is null.
        mViewBinding = DeviceSettingsActivitiesDialogBinding.bind(view)
        initListener()
        initUI()
    }

    fun show(manager: FragmentManager?) {
        // A null manager makes this a no-op.
        manager?.let {
            val transaction = it.beginTransaction()
            transaction.add(this, null)
            transaction.commitAllowingStateLoss()
        }
    }
}
