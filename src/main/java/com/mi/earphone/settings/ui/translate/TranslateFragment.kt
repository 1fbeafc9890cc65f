/*
 * Shows a connected earphone's translation features: a list of translation-history types and
 * entries for simultaneous, audio-meeting and face-to-face translation. Each entry runs the same
 * gates in order (device connected, network available, user logged in) before starting its
 * activity, and falls back to a toast or the login dialog. Face-to-face adds a RECORD_AUDIO check
 * between the connection and network gates, and shows a one-time guide dialog. The permission
 * launcher registered in onCreate resumes that flow. The view model reloads data on every onStart,
 * and its dataChanged emissions feed the type list adapter.
 */
package com.mi.earphone.settings.ui.translate

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.mi.earphone.bluetoothsdk.util.checkNonGrantedPermissions
import com.mi.earphone.bluetoothsdk.util.isO71
import com.mi.earphone.bluetoothsdk.util.isO74
import com.mi.earphone.login.export.LoginExport
import com.mi.earphone.login.export.getInstance as getLoginInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentTranslateBinding
import com.mi.earphone.settings.translate.TranslatePreference
import com.mi.earphone.settings.translate.audiomeeting.AudioMeetingTranslateActivity
import com.mi.earphone.settings.translate.facetoface.FaceToFaceGuideDialog
import com.mi.earphone.settings.translate.simultaneous.SimultaneousTranslateActivity
import com.mi.earphone.settings.translate.translatehistory.TranslateHistoryFragment
import com.mi.earphone.settings.ui.voicetranslation.DeviceModelManager
import com.mi.earphone.settings.ui.voicetranslation.facetoface.AudioFaceToFaceTranslateActivity
import com.mi.earphone.statistics.export.IOnetrack
import com.mi.earphone.statistics.export.getBaseReportParamsMap
import com.mi.earphone.statistics.export.getInstance
import com.xiaomi.fitness.account.extensions.getInstance as getAccountInstance
import com.xiaomi.fitness.account.manager.AccountManager
import com.xiaomi.fitness.baseui.common.FragmentParams
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.dialog.DialogClickCallback
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.NetUtil
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.extensions.visible
import dagger.hilt.android.AndroidEntryPoint
import app.fragment.PageNavigator

/**
 * mViewModel and mBinding are not declared here and come from the Hilt_TranslateFragment base,
 * which binds the given layout.
 */
@AndroidEntryPoint
class TranslateFragment :
    Hilt_TranslateFragment<TranslateViewModel, DeviceSettingsFragmentTranslateBinding>(R.layout.device_settings_fragment_translate) {


    /**
     * Assigned in initView; the dataChanged observer calls submitList on it, so no emission may be
     * delivered before onViewCreated has run.
     */
    private lateinit var typeAdapter: TypeAdapter

    companion object {
        /**
         * Opens this fragment through PageNavigator with no extra arguments.
         */
        fun start(context: Context) {
            val params =
                FragmentParams.Builder().setTargetClazz(TranslateFragment::class.java).build()
            // The target class is the only parameter, so the fragment opens with no arguments.
            PageNavigator.getInstance().startFragment(context, params)
        }
    }

    /**
     * Passed to TypeAdapter as a function reference. The position indexes mViewModel.typeData, not
     * dataList, so it must be within typeData's range.
     */
    fun clickListener(position: Int) {
        report("real_time_translation")
        // The history screen receives the name of the tapped item's typeDes, not the item itself.
        val type = mViewModel.typeData[position].typeDes.name
        TranslateHistoryFragment.start(requireContext(), type)
    }

    /**
     * Holds the latest emission; only a copy of it is submitted, so clearing it on the next
     * emission never mutates the list the adapter holds.
     */
    private var dataList = mutableListOf<TypeItemBean>()

    /**
     * Registered in onCreate because activity-result launchers must be registered before the
     * fragment is started.
     */
    private var mPermissionRequestLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Set just before the system prompt is launched. shouldShowRequestPermissionRationale returns
     * false both before the first request and after a permanent denial, so this flag tells the two
     * apart. It lives only as long as this fragment instance.
     */
    private var hasRequestedAudioPermission = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mPermissionRequestLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            val deniedPermissions = mutableMapOf<String, Boolean>()
            // Keeps only the entries the user refused.
            permissions.forEach { permission ->
                if (!permission.value) {
                    deniedPermissions[permission.key] = permission.value
                }
            }
            // Face-to-face proceeds only when nothing was refused; an empty result map also takes
            // this branch.
            if (deniedPermissions.isEmpty()) {
                startFaceToFace()
            } else {
                // A refusal is only logged and the user sees no message.
                Logger.w(
                    "BaseFragment",
                    "permission has denied:$deniedPermissions"
                )
            }
        }
    }

    /**
     * Gate for both face-to-face buttons. Connection is checked first, then the permission;
     * network and login are checked later in gotoFaceToFacePage.
     */
    private fun checkAudioPermission() {
        val device = mViewModel.currentDeviceModel
        // A null device model counts as not connected.
        val hasConnected = device?.isDeviceConnected() == true
        if (!hasConnected) {
            ToastUtil.showToast(R.string.device_settings_device_not_connected)
            return
        }
        val needRequestPermissionList =
            arrayOf(Manifest.permission.RECORD_AUDIO).checkNonGrantedPermissions()
        // Any missing permission shows the explanation dialog instead of prompting directly.
        if (needRequestPermissionList.isNotEmpty()) {
            Logger.i("BaseFragment", "has no record Permissions")
            val commonDialog =
                CommonDialog.CommonDialogBuilder("record_audio_permission")
                    .setDialogTitle(R.string.device_settings_record_audio_permission)
                    .setDialogDescription(R.string.device_settings_record_audio_permission_desc)
                    .setPositiveText(R.string.device_settings_grant_permission)
                    .setNegativeText(R.string.cancel)
                    .create()
            commonDialog.addDialogCallback(object : DialogClickCallback {
                override fun onDialogClick(name: String?, dialog: DialogInterface?, which: Int) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // Example: on the first positive tap the flag is false, so the system
                        // prompt is launched. After a refusal with the rationale no longer
                        // offered, the next positive tap opens the app-details settings page
                        // instead.
                        if (isPermissionPermanentlyDenied(Manifest.permission.RECORD_AUDIO)) {
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                data = Uri.fromParts("package", requireContext().packageName, null)
                            }
                            startActivity(intent)
                        } else {
                            hasRequestedAudioPermission = true
                            mPermissionRequestLauncher?.launch(needRequestPermissionList.toTypedArray())
                        }
                    } else {
                        dialog?.dismiss()
                    }
                }
            })
            commonDialog.showIfNeed(childFragmentManager)
        } else {
            // Already granted, so the flow skips the dialog.
            startFaceToFace()
        }
    }

    /**
     * Returns false whenever the permission is already granted. Otherwise it returns true only
     * when the permission was requested before and the platform no longer offers a rationale.
     */
    private fun isPermissionPermanentlyDenied(permission: String): Boolean {
        val granted = ContextCompat.checkSelfPermission(
            requireContext(),
            permission
        ) == PackageManager.PERMISSION_GRANTED
        if (granted) {
            return false
        }
        // Returns true only when a request was made from this instance and the platform now
        // declines to offer a rationale.
        return hasRequestedAudioPermission && !ActivityCompat.shouldShowRequestPermissionRationale(
            requireActivity(),
            permission
        )
    }

    override fun onStart() {
        super.onStart()
        // Reloads on every start so the list is refreshed after returning from other screens.
        mViewModel.loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.device_settings_translate_title)
        setSubtitle(R.string.device_settings_translate_sub_title)
        initView()
    }

    /**
     * 上报埋点
     */

    private fun report(scene: String) {
        val params =
            getBaseReportParamsMap("887.9.0.1.41206") ?: return
        params["name"] = "earphone_record_RealTimeTranslation_click"
        IOnetrack.getInstance().reportData("click_v3", params)
    }

    private fun gotoFaceToFacePage() {
        // Connection was already checked in checkAudioPermission; here network comes before login.
        if (!NetUtil.getNetWorkAvailable(getApplication()!!)) {
            ToastUtil.showToast(getApplication().getString(R.string.common_no_network))
            return
        }
        // 已登录
        if (AccountManager.getAccountInstance().isLogin()) {
            val intent = Intent(requireActivity(), AudioFaceToFaceTranslateActivity::class.java)
            startActivity(intent)
        } else {
            showLoginHintDialog()
        }
    }

    private fun setShowButton(){
        val device = mViewModel.currentDeviceModel
        val vendorId = device?.deviceInfo?.vendorId
        val productId = device?.deviceInfo?.productId

        // O71 and O74 devices show layoutTwo and hide layoutThree; every other device, including a
        // null model, gets the reverse.
        if (isO71(vendorId, productId) || isO74(vendorId, productId)) {
            gone(mBinding.layoutThree)
            visible(mBinding.layoutTwo)
        } else {
            visible(mBinding.layoutThree)
            gone(mBinding.layoutTwo)
        }
    }

    fun initView() {
        // Publishes the current device model to DeviceModelManager before any entry can be tapped.
        DeviceModelManager.set(mViewModel.currentDeviceModel)
        setShowButton()

        typeAdapter = TypeAdapter(requireContext()).apply {
            setClickListener(::clickListener)
        }
        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(this.context)
            adapter = typeAdapter
        }

        // The row and its button start the same flow.
        mBinding.simultaneousLayout.setOnClickListener {
            startSimultaneous()
        }

        mBinding.simultaneousButton.setOnClickListener {
            startSimultaneous()
        }

        //音频会议
        mBinding.audioMeetingLayout.setOnClickListener {
            // The same connection, network and login gates as startSimultaneous, applied in the
            // same order.
            val device = mViewModel.currentDeviceModel
            val hasConnected = device?.isDeviceConnected() == true
            if (!hasConnected) {
                ToastUtil.showToast(R.string.device_settings_device_not_connected)
                return@setOnClickListener
            }
            if (!NetUtil.getNetWorkAvailable(requireContext())) {
                ToastUtil.showToast(requireContext().getString(R.string.common_no_network))
                return@setOnClickListener
            }
            if (AccountManager.getAccountInstance().isLogin()) {
                val intent = Intent(requireActivity(), AudioMeetingTranslateActivity::class.java)
                requireContext().startActivity(intent)
            } else {
                showLoginHintDialog()
            }
        }

        //面对面
        mBinding.faceToFaceLayout.setOnClickListener {
            checkAudioPermission()
        }
        mBinding.faceToFaceButton.setOnClickListener {
            checkAudioPermission()
        }

    }

    private fun showLoginHintDialog() {
        // The completion callback is empty, so after logging in the user must tap the entry again.
        LoginExport.getLoginInstance().showLoginDialog(requireActivity()) {

        }
    }

    private fun startSimultaneous() {
        val device = mViewModel.currentDeviceModel
        val hasConnected = device?.isDeviceConnected() == true
        if (!hasConnected) {
            ToastUtil.showToast(R.string.device_settings_device_not_connected)
            return
        }
        if (!NetUtil.getNetWorkAvailable(requireContext())) {
            ToastUtil.showToast(requireContext().getString(R.string.common_no_network))
            return
        }
        if (AccountManager.getAccountInstance().isLogin()) {
            // Reported only when the activity is actually launched.
            report("real_time_translation")
            val intent = Intent(requireActivity(), SimultaneousTranslateActivity::class.java)
            requireContext().startActivity(intent)
        } else {
            showLoginHintDialog()
        }
    }

    private fun startFaceToFace() {
        // Despite the name, true means the guide has already been passed; the default is false, so
        // a fresh install shows the guide.
        val isFirstOpen: Boolean =
            TranslatePreference.getValue("faceToFaceGuide", false)
        if (!isFirstOpen) {
            val faceToFaceGuide = FaceToFaceGuideDialog()
            faceToFaceGuide.setDialogCallback(object : FaceToFaceGuideDialog.DialogCallback {
                override fun next() {
                    // The flag is written only through next(), so closing the guide any other way
                    // shows it again next time.
                    TranslatePreference.putValue("faceToFaceGuide", true)
                    gotoFaceToFacePage()
                }
            })
            faceToFaceGuide.show(childFragmentManager)
        } else {
            gotoFaceToFacePage()
        }
    }


    override fun setListener() {
        super.setListener()
        // Each emission replaces the whole list rather than appending to it.
        mViewModel.dataChanged.observe(this) {
            dataList.clear()
            dataList.addAll(it)
            typeAdapter.submitList(dataList.toList())
            Logger.i("TranslateHistoryVM", "queryAllAudioRecord size=${dataList.size}")

        }

    }
}
