/*
 * Builds the translation hub screen: it lists translation-history categories and starts the
 * simultaneous, call (audio meeting) and face-to-face translation activities. onCreate registers
 * the audio-permission launcher and asks the view model for the record config. onStart reloads the
 * list, and setListener feeds dataChanged into the adapter. Each entry point checks the Android
 * version, the device connection, the network and the login before it opens an activity. In
 * two-way call mode the start is asynchronous: gotoAudioMeeting sets mViewModel.isStartCall and
 * requests the remind-lost config, and the OnDeviceInfoChange observer then launches the call
 * activity once isAllWear() holds.
 */
package com.mi.earphone.settings.translate

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceConfigInfo
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.DeviceConfigRecordConfiguration
import com.mi.earphone.bluetoothsdk.setting.lab.DeviceConfigRemindLost
import com.mi.earphone.bluetoothsdk.util.checkNonGrantedPermissions
import com.mi.earphone.bluetoothsdk.util.isO71
import com.mi.earphone.bluetoothsdk.util.isO74
import com.mi.earphone.login.export.LoginExport
import com.mi.earphone.login.export.getInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentTranslateBinding
import com.mi.earphone.settings.translate.audiomeeting.AudioMeetingGuideDialog
import com.mi.earphone.settings.translate.audiomeeting.AudioMeetingTranslateActivity
import com.mi.earphone.settings.translate.facetoface.FaceToFaceGuideDialog
import com.mi.earphone.settings.translate.simultaneous.SimultaneousTranslateActivity
import com.mi.earphone.settings.translate.translatehistory.TranslateHistoryFragment
import com.mi.earphone.settings.ui.translate.TypeAdapter
import com.mi.earphone.settings.ui.translate.TypeItemBean
import com.mi.earphone.settings.ui.voicetranslation.DeviceModelManager
import com.mi.earphone.settings.ui.voicetranslation.facetoface.AudioFaceToFaceTranslateActivity
import com.mi.earphone.statistics.export.IOnetrack
import com.mi.earphone.statistics.export.getInstance
import com.mi.earphone.statistics.export.getBaseReportParamsMap
import com.xiaomi.fitness.account.extensions.getInstance
import com.xiaomi.fitness.account.manager.AccountManager
import com.xiaomi.fitness.baseui.common.FragmentParams
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.dialog.DialogCallback
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.NetUtil
import com.xiaomi.fitness.baseui.view.BaseBindingFragment
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.extensions.visible
import dagger.hilt.android.AndroidEntryPoint
import app.fragment.PageNavigator

/**
 * A Hilt entry point that binds TranslateViewModel to the device_settings_fragment_translate
 * layout through BaseBindingFragment.
 */
@AndroidEntryPoint
class TranslateFragment :
    BaseBindingFragment<TranslateViewModel, DeviceSettingsFragmentTranslateBinding>(R.layout.device_settings_fragment_translate) {

    companion object {
        /**
         * Start types passed to TranslateUtil.isCanStartRecord: START_CALL_AUDIO for one-way calls
         * and START_REAL_CALL_AUDIO for the two-way path.
         */
        const val START_CALL_AUDIO = 1
        const val START_REAL_CALL_AUDIO = 4
        private const val TAG = "TranslateFragment"

        /**
         * Opens this screen through PageNavigator, using FragmentParams that name only the
         * fragment class.
         */
        fun start(context: Context) {
            val params: FragmentParams = FragmentParams.Builder()
                .setFragmentClass(TranslateFragment::class.java)
                .build()
            PageNavigator.getInstance().startFragment(context, params)
        }
    }

    /**
     * Registered in onCreate and left nullable, so the permission dialog callback launches it with
     * a safe call.
     */
    private var mPermissionRequestLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Set just before the first launch. isPermissionPermanentlyDenied needs it because
     * shouldShowRequestPermissionRationale is false both before any request and after a permanent
     * denial.
     */
    private var hasRequestedAudioPermission = false
    private lateinit var typeAdapter: TypeAdapter
    /**
     * Holds the latest rows from dataChanged; the adapter gets a toList() copy, so each submit
     * hands it a new list instance.
     */
    private var dataList = mutableListOf<TypeItemBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered during onCreate so the launcher exists before the fragment starts, as the
        // Activity Result API requires.
        mPermissionRequestLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                // The result maps each permission to its granted flag. Face-to-face starts only
                // when no entry is false; a denial is only logged.
                val denied = it.filter { entry: Map.Entry<String, Boolean> -> !entry.value }
                if (denied.isEmpty()) {
                    startFaceToFace()
                } else {
                    Logger.w(TAG, "permission has denied:$denied")
                }
            }

        // Runs once per fragment creation, while loadData in onStart runs each time the screen
        // becomes visible again.
        mViewModel.loadRecordConfig()
    }

    override fun onStart() {
        super.onStart()
        // Reloads on every start so the history list is current when the user returns from a
        // translation or history page; results arrive through dataChanged.
        mViewModel.loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.device_settings_translate_title)
        setSubtitle(R.string.device_settings_translate_sub_title)
        // The end icon opens TranslateSettingFragment; context?.let skips the navigation when the
        // fragment has no context.
        setEndView(
            drawableId = R.drawable.device_settings_record_setting_img
        ) {
            context?.let {
                TranslateSettingFragment.start(it)
            }
        }
        initView()
    }

    override fun setListener() {
        super.setListener()
        // Replaces the contents of dataList instead of keeping the old rows, so categories that
        // were removed disappear from the list.
        mViewModel.dataChanged.observe(this) {
            dataList.clear()
            dataList.addAll(it)
            typeAdapter.submitList(dataList.toList())
            Logger.i(TAG, "queryAllAudioRecord size=${dataList.size}")
        }
        // Each device-config event is handled in two parts: the type 12 remind-lost entry
        // completes a pending two-way call start, and the type 112 record entry updates
        // isCallDouble.
        LiveDataBus.get().with(
            "OnDeviceInfoChange",
            GetDeviceConfigInfo::class.java
        ).observe(viewLifecycleOwner) {
            // Acts only while mViewModel.isStartCall is true, which gotoAudioMeeting sets when it
            // requests the remind-lost config.
            val cfg = it.getConfigByType(12)
            (cfg as? DeviceConfigRemindLost)?.let { configRemindLost ->
                Logger.i(TAG, "REMIND_LOST $configRemindLost")
                if (mViewModel.isStartCall) {
                    if (configRemindLost.isAllWear()) {
                            // The flag is cleared before launching, so a second event cannot open
                            // a second call activity. With isSupportCanStartRecord, the launch
                            // waits for the isCanStartRecord callback.
                            mViewModel.isStartCall = false
                            if (TranslateUtil.isSupportCanStartRecord) {
                                TranslateUtil.isCanStartRecord(TranslateUtil.REAL_TIME_AUDIO_TYPE, START_REAL_CALL_AUDIO) {
                                    requireContext().startActivity(
                                        Intent(
                                            requireActivity(),
                                            AudioMeetingTranslateActivity::class.java
                                        )
                                    )
                                }
                                // Ends this event early, so the type 112 part and the reset below
                                // are skipped; isStartCall is already false at this point.
                                return@observe
                            } else {
                                requireContext().startActivity(
                                    Intent(
                                        requireActivity(),
                                        AudioMeetingTranslateActivity::class.java
                                    )
                                )
                            }
                    } else {
                        // When isAllWear() is false, the toast shows and the reset at the end of
                        // the handler drops the pending start, so the user has to tap call again.
                        ToastUtil.showToast(R.string.common_set_error_with_not_wear)
                    }
                }
            }
            val bean = it.getConfigByType(112)
            (bean as? DeviceConfigRecordConfiguration)?.let { config ->
                Logger.i(
                    TAG,
                    "RECORD_CONFIG isSupportTwoWayTranslation: ${config.isSupportTwoWayTranslation}"
                )
                // This flag chooses the branch in startAudioMeeting and gotoAudioMeeting: false
                // opens the call activity directly, true runs the guide and remind-lost path.
                mViewModel.isCallDouble = config.isSupportTwoWayTranslation
            }
            if (!it.isSuccess() && (it.getConfigs()?.contains(12) == true)) {

            }
            // Any event ends a pending start, including one without a type 12 entry. The request
            // from gotoAudioMeeting is therefore used up by the first event that arrives.
            mViewModel.isStartCall = false
        }
    }

    fun initView() {
        // Shares the current device model through DeviceModelManager, and picks the visible layout
        // before the click handlers are wired.
        DeviceModelManager.set(mViewModel.currentDeviceModel)
        setShowButton()
        // The adapter reports a row position, which clickListener uses as an index into
        // mViewModel.typeData.
        typeAdapter = TypeAdapter(requireContext()).apply {
            setClickListener {
                clickListener(it)
            }
        }
        mBinding.rvTranslateHistory.run {
            layoutManager = LinearLayoutManager(context)
            adapter = typeAdapter
        }
        // Each action is bound to a pair of views, so it works in whichever of layoutTwo or
        // layoutThree setShowButton left visible.
        mBinding.simultaneous.setOnClickListener {
            startSimultaneous()
        }
        mBinding.simultaneousLn.setOnClickListener {
            startSimultaneous()
        }
        mBinding.callLn.setOnClickListener {
            startAudioMeeting()
        }
        mBinding.faceToFace.setOnClickListener {
            checkAudioPermission()
        }
        mBinding.faceToFaceLn.setOnClickListener {
            checkAudioPermission()
        }
    }

    /**
     * Checks run in this order: Android Q or higher, device connected, then RECORD_AUDIO granted.
     * Network and login are checked later, in gotoFaceToFacePage.
     */
    private fun checkAudioPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            showAndroidVersionUpgradeDialog()
            return
        }
        if (mViewModel.currentDeviceModel?.isDeviceConnected != true) {
            ToastUtil.showToast(R.string.device_settings_device_not_connected)
            return
        }
        val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
        // Holds the permissions that are not granted; an empty result means face-to-face can start
        // at once.
        val hasNonGrantedPermissions = checkNonGrantedPermissions(permissions)
        if (hasNonGrantedPermissions.isEmpty()) {
            startFaceToFace()
        } else {
            Logger.i(TAG, "has no record Permissions")
            // The positive button either opens the app's system settings page or asks only for the
            // permissions still missing; the negative button just dismisses.
            val dialog = CommonDialog.Builder("record_audio_permission")
                .setDialogTitle(R.string.device_settings_record_audio_permission)
                .setDialogDescription(R.string.device_settings_record_audio_permission_desc)
                .setPositiveText(R.string.device_settings_grant_permission)
                .setNegativeText(R.string.cancel)
                .create()
            dialog.addDialogCallback(object : DialogCallback() {
                override fun onDialogClick(dialogName: String?, di: DialogInterface?, which: Int) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // Example: the user denied with "don't ask again" and taps again.
                        // hasRequestedAudioPermission is true and no rationale would be shown, so
                        // the details settings page opens instead of a request the system would
                        // ignore.
                        if (isPermissionPermanentlyDenied(Manifest.permission.RECORD_AUDIO)) {
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            intent.data = Uri.fromParts("package", requireContext().packageName, null)
                            startActivity(intent)
                        } else {
                            hasRequestedAudioPermission = true
                            mPermissionRequestLauncher?.launch(hasNonGrantedPermissions.toTypedArray())
                        }
                    } else {
                        di?.dismiss()
                    }
                }
            })
            dialog.showIfNeed(childFragmentManager)
        }
    }

    /**
     * Returns true when the permission was already requested and the system would no longer show a
     * rationale or the request dialog. checkAudioPermission uses this to send
     * the user to the app settings screen; otherwise it asks again through the launcher. A granted
     * permission always yields false.
     */
    private fun isPermissionPermanentlyDenied(permission: String): Boolean {
        if (ContextCompat.checkSelfPermission(requireContext(), permission) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }
        return hasRequestedAudioPermission && !ActivityCompat.shouldShowRequestPermissionRationale(
            requireActivity(),
            permission
        )
    }

    /**
     * The guide dialog shows until its next() callback stores faceToFaceGuide=true. The flag is
     * stored before navigating, so the guide stays hidden later even if that navigation stops for
     * lack of network.
     */
    private fun startFaceToFace() {
        val isFaceToFaceGuide =
            TranslatePreference.getValue("faceToFaceGuide", false)
        if (isFaceToFaceGuide == false) {
            FaceToFaceGuideDialog().apply {
                setDialogCallback(object : FaceToFaceGuideDialog.DialogCallback {
                    override fun next(activity: Context) {
                        TranslatePreference.putValue(
                            "faceToFaceGuide", true
                        )
                        if (this@TranslateFragment.isAdded) {
                            gotoFaceToFacePage()
                        } else {
                            // Fragment is detached: work from the dialog's context instead
                            val context = activity.applicationContext
                            // Repeats the network and login checks of gotoFaceToFacePage, using
                            // the dialog's activity, because this fragment's context can't be used
                            // here.
                            if (!NetUtil.getNetWorkAvailable(context)) {
                                ToastUtil.showTextToast(activity.getString(R.string.common_no_network))
                                return
                            }
                            if (AccountManager.getInstance().isLogin()) {
                                activity.startActivity(
                                    Intent(
                                        activity,
                                        AudioFaceToFaceTranslateActivity::class.java
                                    )
                                )
                            } else {
                                // The login dialog needs a FragmentActivity, so it is skipped when
                                // the dialog's context is of another type.
                                val context = activity as? FragmentActivity
                                context?.let {
                                    LoginExport.getInstance().showLoginDialog(it)
                                }
                            }
                        }
                    }
                })
            }
                .show(childFragmentManager)
        } else {
            gotoFaceToFacePage()
        }
    }

    private fun gotoFaceToFacePage() {
        // Uses the application context for the network check and the toast text, so these steps
        // don't depend on the fragment's own context.
        val context = getApplication()
        if (!NetUtil.getNetWorkAvailable(context)) {
            ToastUtil.showTextToast(context.getString(R.string.common_no_network))
            return
        }
        if (AccountManager.getInstance().isLogin()) {
            startActivity(Intent(requireActivity(), AudioFaceToFaceTranslateActivity::class.java))
        } else {
            showLoginHintDialog()
        }
    }

    /**
     * Sends the click event, then opens the history list filtered by the name of the tapped row's
     * typeDes.
     */
    fun clickListener(position: Int) {
        report("real_time_translation")
        TranslateHistoryFragment.start(
            requireContext(),
            mViewModel.typeData[position].typeDes.name
        )
    }

    /**
     * Checks run in this order: Android version, connection, network, login. The click is reported
     * only when the activity is actually launched.
     */
    private fun startSimultaneous() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            showAndroidVersionUpgradeDialog()
            return
        }
        if (mViewModel.currentDeviceModel?.isDeviceConnected != true) {
            ToastUtil.showToast(R.string.device_settings_device_not_connected)
            return
        }
        if (!NetUtil.getNetWorkAvailable(requireContext())) {
            ToastUtil.showTextToast(requireContext().getString(R.string.common_no_network))
            return
        }
        if (AccountManager.getInstance().isLogin()) {
            report("real_time_translation")
            requireContext().startActivity(
                Intent(
                    requireActivity(),
                    SimultaneousTranslateActivity::class.java
                )
            )
        } else {
            showLoginHintDialog()
        }
    }

    /**
     * In one-way mode it goes straight to gotoAudioMeeting(START_CALL_AUDIO). In two-way mode, the
     * first use shows AudioMeetingGuideDialog and stores audioMeetingGuide before using
     * START_REAL_CALL_AUDIO. The connection check comes after the guide, inside gotoAudioMeeting.
     */
    private fun startAudioMeeting() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            showAndroidVersionUpgradeDialog()
            return
        }
        if (!mViewModel.isCallDouble) {
            gotoAudioMeeting(START_CALL_AUDIO)
        } else {
            val isAudioMeetingGuide =
                TranslatePreference.getValue("audioMeetingGuide", false)
            if (isAudioMeetingGuide == false) {
                AudioMeetingGuideDialog().apply {
                    setDialogCallback(object : AudioMeetingGuideDialog.DialogCallback {
                        override fun next() {
                            TranslatePreference.putValue(
                                "audioMeetingGuide", true
                            )
                            gotoAudioMeeting(START_REAL_CALL_AUDIO)
                        }
                    })
                }
                    .show(childFragmentManager)
            } else {
                gotoAudioMeeting(START_REAL_CALL_AUDIO)
            }
        }
    }

    /**
     * After the connection, network and login checks, one-way mode launches
     * AudioMeetingTranslateActivity, through the isCanStartRecord gate when TranslateUtil supports
     * it. Two-way mode only starts the remind-lost request and leaves the launch to the
     * OnDeviceInfoChange observer.
     */
    private fun gotoAudioMeeting(type: Int) {
        if (mViewModel.currentDeviceModel?.isDeviceConnected != true) {
            ToastUtil.showToast(R.string.device_settings_device_not_connected)
            return
        }
        if (!NetUtil.getNetWorkAvailable(requireContext())) {
            ToastUtil.showTextToast(requireContext().getString(R.string.common_no_network))
            return
        }
        if (AccountManager.getInstance().isLogin()) {
            if (!mViewModel.isCallDouble) {
                if (TranslateUtil.isSupportCanStartRecord) {
                    TranslateUtil.isCanStartRecord(
                        TranslateUtil.REAL_TIME_AUDIO_TYPE,
                        type
                    ) {
                        requireContext().startActivity(
                            Intent(
                                requireActivity(),
                                AudioMeetingTranslateActivity::class.java
                            )
                        )
                    }
                } else {
                    requireContext().startActivity(
                        Intent(
                            requireActivity(),
                            AudioMeetingTranslateActivity::class.java
                        )
                    )
                }
            } else {
                // The guard keeps repeated taps from sending more remind-lost requests while one
                // is still waiting for its device event.
                if (!mViewModel.isStartCall) {
                    mViewModel.isStartCall = true
                    mViewModel.loadRemindLost()
                }
            }
        } else {
            showLoginHintDialog()
        }
    }

    private fun report(scene: String) {
        // Builds the shared report parameters for the event id and sends nothing when that map is
        // null; otherwise it adds the event name and reports it as click_v3.
        val map = getBaseReportParamsMap("887.9.0.1.41206") ?: return
        map["name"] = "earphone_record_RealTimeTranslation_click"
        IOnetrack.getInstance().reportData(
            "click_v3",
            map
        )
    }

    /**
     * Passes the current device's vendor and product ids to isO71 and isO74; with no device model,
     * both receive nulls. If either check matches, layoutTwo is shown, otherwise layoutThree.
     */
    private fun setShowButton() {
        val isO71orO74 = isO71(
            mViewModel.currentDeviceModel?.deviceInfo?.vendorId,
            mViewModel.currentDeviceModel?.deviceInfo?.productId
        ) || isO74(
            mViewModel.currentDeviceModel?.deviceInfo?.vendorId,
            mViewModel.currentDeviceModel?.deviceInfo?.productId
        )

        if (isO71orO74) {
            mBinding.layoutThree.gone()
            mBinding.layoutTwo.visible()
        } else {
            mBinding.layoutThree.visible()
            mBinding.layoutTwo.gone()
        }
    }

    /**
     * Every translation entry point shows this dialog instead of continuing when the device runs
     * below Android 10 (API 29, Q).
     */
    private fun showAndroidVersionUpgradeDialog() {
        val dialog = AndroidVersionUpgradeDialog()
        dialog.show(childFragmentManager)
    }

    /**
     * Opens the shared login dialog from LoginExport over the hosting activity; every path that
     * finds no logged-in account comes here.
     */
    private fun showLoginHintDialog() {
        LoginExport.getInstance().showLoginDialog(requireActivity())
    }
}
