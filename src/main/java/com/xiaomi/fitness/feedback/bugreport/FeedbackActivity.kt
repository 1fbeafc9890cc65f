/*
 * Runs the feedback form. onCreate reads the chosen category, the tag list, the tag ids and the
 * device address from the launching intent, then wires up the description, the contact fields, the
 * image strip and the log checkbox. A send tap checks the text and builds a FeedBackModelData into
 * feedBackModel. It then either fetches the device log or asks whether to include it, and these
 * paths lead to uploadInfo, which hands the model, the checkbox state and the log folder to the
 * view model. The view model's LiveData then drives the waiting dialog and the result toasts.
 * logUploadDone lets only one of the log-load callback and the progress dialog's Cancel button
 * start the upload.
 */
package com.xiaomi.fitness.feedback.bugreport

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import com.mi.earphone.bluetoothsdk.setting.log.DeviceLogManager
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.instance
import com.xiaomi.accountsdk.request.NetworkUtils
import com.xiaomi.fitness.baseui.dialog.CircleProgressDialog
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.dialog.DialogCallback
import com.xiaomi.fitness.baseui.view.BaseBindingActivity
import com.xiaomi.fitness.common.extensions.add
import com.xiaomi.fitness.common.extensions.application as globalApplication
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.common.utils.DisplayUtil
import com.xiaomi.fitness.common.utils.JsonUtils
import com.xiaomi.fitness.ui.BR
import com.xiaomi.fitness.feedback.R
import com.xiaomi.fitness.feedback.databinding.FeedbackActivityBinding
import com.xiaomi.fitness.feedback.export.data.FeedBackModelData
import com.xiaomi.fitness.feedback.util.FeedbackFileUtils
import com.xiaomi.fitness.feedback.util.FeedbackUtil
import com.xiaomi.fitness.feedback.util.SimpleTextWatcher
import com.xiaomi.fitness.feedback.util.isRTL
import feedback.dialog.FeedbackProgressDialog
import java.io.File
import java.util.ArrayList

class FeedbackActivity : BaseBindingActivity<FeedbackViewModel, FeedbackActivityBinding>(),
    OnItemClickCallBack {
    /**
     * Inclusive bounds on the trimmed description length: 10 to 500 characters passes, 9 or 501
     * gets a toast.
     */
    private val DESC_NUM_MAX = 500
    private val DESC_NUM_MIN = 10
    private val IMG_REQ_CODE = 34
    private val PERMISSION_WRITE = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    internal val TAG = "FeedActivity"

    /**
     * A single Toast kept for the activity's life, so a new message replaces the text on screen
     * instead of queueing another toast.
     */
    private var sToast: Toast? = null
    private var mImgAdapter: FeedImgAdapter? = null
    private val mDataList = ObservableArrayList<FeedbackData>()
    /**
     * Read from the intent in onCreate.
     */
    private var tagId: Int = 0
    var loadingDialog: FeedbackProgressDialog? = null
    private var mSelectedTypeString: String? = null
    private var mAppName: String? = null
    /**
     * Built fresh on each send tap that passes validation, and read later by uploadInfo. It stays
     * null until then.
     */
    private var feedBackModel: FeedBackModelData? = null
    /**
     * Address from the "address" extra. It is matched against DeviceManager's device list to fill
     * in the model and firmware version and to decide whether a log can be fetched.
     */
    private var mDeviceAddr: String? = null
    private var mMainTagID: Int = 0
    private var mSubTagID: Int = 0
    /**
     * Reset to false before each log fetch and set by uploadInfoOnce, so the first of the load
     * callback and the Cancel button uploads and the second does nothing.
     */
    private var logUploadDone = false

    /**
     * Wraps the whole string resource in a 12dp AbsoluteSizeSpan, so hint text is drawn smaller
     * than typed text.
     */
    private fun getHintString(@StringRes id: Int): SpannedString {
        val ss = SpannableString(getString(id))
        val absoluteSizeSpan = AbsoluteSizeSpan(12, true)
        ss.setSpan(absoluteSizeSpan, 0, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return SpannedString(ss)
    }

    override fun getViewModelId(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.feedback_activity
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Returns true only when a dialog was actually dismissed. The field is cleared so a second
     * call finds nothing and returns false.
     */
    private fun cancelLoading(): Boolean {
        var isCancel = false
        if (loadingDialog != null) {
            isCancel = true
            loadingDialog!!.dismiss()
            loadingDialog = null
        }
        return isCancel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.feedback_mine_feedback)
        setTitleBackground(R.color.feedback_device_background);
        mDeviceAddr = intent.getStringExtra("address")

        val selectType = intent.getStringExtra(FeedbackUtil.KEY_SELECTED_TYPE)
        val showContent = intent.getStringExtra(FeedbackUtil.KEY_CONTENT_TYPE)
        val tempTagList = intent.getStringExtra(FeedbackUtil.KEY_TAG_LIST)
        // The tag list arrives as a JSON string. A missing or unparseable extra leaves mDataList
        // empty.
        val tagList = JsonUtils.fromJsonList(tempTagList, FeedbackData::class.java)
        if (tagList != null) {
            for (item in tagList) {
                mDataList.add(item)
            }
        }
        Logger.d(TAG, "selectType is $selectType showContent is $showContent")

        // The label is only overwritten when both parts are present, so a partial intent keeps the
        // layout's default text.
        if (selectType != null && showContent != null) {
            mBinding.feedbackTypeNameTv.text = "$selectType - $showContent"
        }

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        mBinding.descView.hint = getHintString(R.string.feedback_hint)
        // Both contact hints get a 16dp span on top of the 12dp span from getHintString, each
        // covering the full text.
        val phone =
            SpannableString(getHintString(R.string.feedback_phone))
        phone.setSpan(
            AbsoluteSizeSpan(16, true),
            0,
            phone.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val mail = SpannableString(getHintString(R.string.feedback_mail))
        mail.setSpan(
            AbsoluteSizeSpan(16, true),
            0,
            mail.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        mBinding.mailView.hint = SpannableString(mail)
        mBinding.phoneView.hint = SpannableString(phone)

        // The caller must put KEY_TAG_ID as an Int. The non-null cast throws if the extra is
        // absent.
        tagId = intent!!.getSerializableExtra(FeedbackUtil.KEY_TAG_ID) as Int
        // Both tag ids default to 0 when absent, and they go into mi_wide_tag_id and mi_tag_id on
        // the upload.
        mMainTagID = intent.getIntExtra(FeedbackUtil.KEY_MAIN_TAG_ID, 0)
        mSubTagID = intent.getIntExtra(FeedbackUtil.KEY_SUB_TAG_ID, 0)
        if (isRTL(this)) {
            mBinding.phoneView.gravity = Gravity.RIGHT
        }

        val linearLayoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.imageView.layoutManager = linearLayoutManager
        mBinding.imageView.addItemDecoration(
            FeedImgDecor(
                DisplayUtil.dip2px(
                    10f
                )
            )
        )

        mImgAdapter = FeedImgAdapter(baseContext)
        mImgAdapter!!.setOnItemClickCallBack(this)
        mBinding.imageView.adapter = mImgAdapter

        if (isRTL(this)) {
            val dw = resources.getDrawable(R.drawable.feedback_rtl_feedback_type_item_arrow)
            mBinding.feedbackTypeNameTv.setCompoundDrawablesWithIntrinsicBounds(
                dw,
                null, null, null
            )
        }

        mBinding.descView.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                val num = s!!.length

                // The counter shows the raw length, spaces included, while the send check uses the
                // trimmed length. For example, "  abc  " shows 7 here but counts as 3 there.
                mBinding.txtNumView.text = getString(R.string.feedback_txt_num, num)
            }
        })

        mBinding.uploadView.setOnClickListener {
            onUploadClick()
        }

        mBinding.logappView.setOnClickListener {
            mBinding.logappView.toggle()
        }
        mBinding.feedbackTypeNameTv.setOnClickListener(object : View.OnClickListener {

            // Reuses this activity's own intent, so every extra it was launched with is forwarded
            // to FeedBackSubCategoryActivity along with the three added here.
            override fun onClick(view: View?) {
                intent.putExtra(FeedbackUtil.KEY_SHOW_RIGHT, false)
                intent.putExtra(
                    FeedbackUtil.KEY_TAG_ID_FROM_WEB,
                    getString(R.string.feedback_select_type)
                )
                intent.putExtra(FeedbackUtil.KEY_SUB_TAG_ID_FROM_WEB, JsonUtils.toJson(tagList))
                intent.setClass(this@FeedbackActivity, FeedBackSubCategoryActivity::class.java)
                startForActivityResult(intent) { resultCode, data ->
                    if (resultCode == 100) {
                        val showContent = data!!.getStringExtra("showContent")
                        val parentContent = data!!.getStringExtra("wideTagContent")
                        mBinding.feedbackTypeNameTv.text =
                            parentContent + "-" + showContent
                    }
                }
            }
        })

        // The three view-model streams drive the dialogs and toasts, and a successful upload
        // closes the screen through onUploadResult.
        mViewModel.commonWaiting.observe(this) {
            showLoading(R.string.feedback_common_waiting)
        }
        mViewModel.uploadResult.observe(this) { uploadSuccess ->
            onUploadResult(uploadSuccess!!)
        }
        mViewModel.cancelLoading.observe(this) {
            cancelLoading()
        }
    }

    /**
     * A null item comes from the adapter's add slot and opens the picker. A Uri item is an
     * existing image and gets removed together with the copy path the view model gives for it.
     */
    override fun onItemClick(view: View?, any: Any?) {
        if (any == null) {
            openGallery()
        } else if (any is Uri) {
            val path = mViewModel.getDestPath(any)
            mImgAdapter!!.removeData(any, path)
        }
    }

    /**
     * The result code is ignored: a returned Intent with no data, or none at all, adds nothing. A
     * picked image is shown in the strip and copied through the view model.
     */
    private fun openGallery() {
        startForActivityResult(
            Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
        ) { _, data ->
            var uri: Uri? = null
            if (data != null) {
                uri = data.data
            }
            if (uri != null) {
                mImgAdapter?.addData(uri)
                mViewModel.copyFileToLog(uri)
            }
        }
    }

    private fun showLoading(@StringRes msgRes: Int) {
        // Uses the base class overload with the message text and a cancelable dialog.
        showLoading(getString(msgRes), 0, true)
    }

    private fun onUploadResult(success: Boolean) {
        if (success) {
            showToastMsg(R.string.feedback_success)
            onBackPressed()
        } else {
            showToastMsg(R.string.feedback_failed)
        }
    }

    /**
     * Empty resources are skipped. Otherwise the shared toast is created once and then only has
     * its text and duration reset before each show.
     */
    private fun showToastMsg(@StringRes textRes: Int) {
        if (!TextUtils.isEmpty(getString(textRes))) {
            if (sToast == null) {
                sToast = Toast.makeText(
                    this,
                    getString(textRes),
                    Toast.LENGTH_SHORT
                )
            } else {
                sToast?.let {
                    it.setText(getString(textRes))
                    it.setDuration(Toast.LENGTH_SHORT)
                }
            }

            sToast?.let {
                it.show()
            }
        }
    }

    /**
     * 文件夹
     *
     * @return 文件路径
     */
    private fun getFilesDirFile(file: String): String {
        // Builds the path under internal storage's files dir without creating the folder.
        return globalApplication.filesDir.absolutePath + File.separator + file
    }

    private fun getExternalFilesDirPath(dir: String): String {
        // getExternalFilesDir returns null when external storage is unavailable, and in that case
        // the same-named folder under internal storage is used instead.
        val file = globalApplication.getExternalFilesDir(dir)
        return if (file == null) {
            getFilesDirFile(dir)
        } else {
            file.absolutePath
        }
    }

    fun onUploadClick() {
        // Without a network the tap is ignored silently, with no toast.
        if (!NetworkUtils.isNetworkConnected(this)) {
            return
        }

        // Trimming with it <= ' ' strips spaces and control characters from both ends before the
        // length checks.
        val desc = mBinding.descView.text.toString().trim { it <= ' ' }
        val phone = mBinding.phoneView.text.toString().trim { it <= ' ' }
        val mail = mBinding.mailView.text.toString().trim { it <= ' ' }
        val isLogFile: Boolean = mBinding.logappView.isChecked

        // The checks run in order and only the first failing one is toasted. For example, an
        // 8-character description with only a phone number gets the less-than-word toast. When the
        // form is valid the branch builds the model and yields null, so no toast is shown.
        val messageRes = if (TextUtils.isEmpty(desc)) {
            R.string.feedback_input_feedback_content
        } else if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(mail)) {
            R.string.feedback_contact_info
        } else if (desc.length < DESC_NUM_MIN) {
            R.string.feedback_toast_less_than_word
        } else if (desc.length > DESC_NUM_MAX) {
            R.string.feedback_toast_more_than_word
        } else {
            feedBackModel = FeedBackModelData()
            feedBackModel!!.content = desc
            feedBackModel!!.mi_wide_tag_id = mMainTagID
            feedBackModel!!.mi_tag_id = mSubTagID
            feedBackModel!!.contact = FeedBackModelData.Contact()
            feedBackModel!!.contact!!.phone = phone
            feedBackModel!!.contact!!.email = mail
            feedBackModel!!.tags = ArrayList<String>()
            feedBackModel!!.tags!!.add(mSelectedTypeString)
            feedBackModel!!.version_code = AppUtil.getVersionCode()
            feedBackModel!!.version_name = AppUtil.getVersionName()
            // Every device whose deviceInfo address matches is applied, so with duplicates the
            // last one wins. With no match, model and fw_version stay unset.
            DeviceManager.instance.deviceModelList.forEach { model ->
                if (model.deviceInfo?.address == mDeviceAddr) {
                    feedBackModel!!.model = model.model
                    feedBackModel!!.fw_version = model.deviceInfo?.versionName
                }
            }
            // A checked box goes straight to fetching the log. An unchecked box first asks the
            // user through a dialog.
            if (isLogFile) {
                uploadDeviceLog()
            } else {
                showSelectLogDialog()
            }
            null
        }
        messageRes?.let { showToastMsg(it) }
    }

    fun showFeedbackLoading(isCancelable: Boolean, msg: String?) {
        // msg must not be null, or the !! throws.
        showLoading(msg!!, 0, isCancelable)
    }

    private fun isConnectDevice(): Boolean {
        // The first model with a matching address decides. No match counts as not connected.
        for (model in DeviceManager.instance.deviceModelList) {
            if (model.address == mDeviceAddr) {
                return model.isDeviceConnected
            }
        }
        return false
    }

    private fun getLogDirPath(): String {
        return getExternalFilesDirPath(FeedbackFileUtils.LOG_DIR)
    }

    private fun uploadDeviceLog() {
        if (isConnectDevice()) {
            Logger.i(TAG, "$mDeviceAddr is connected,try load deviceLog")
            // The flag is cleared before the fetch, so a previous send's upload does not block
            // this one.
            logUploadDone = false
            loadDeviceLog()
            // The progress dialog is shown after the log load starts; its Cancel button and the
            // load callback both lead to uploadInfo, but only the first of them uploads.
            showLogLoadingDialog()
        } else {
            // With no connected device the upload goes ahead at once, with the checkbox still in
            // its current state.
            uploadInfo()
        }
    }

    private fun showSelectLogDialog() {
        // Back press and outside taps are disabled, so the dialog only closes through one of its
        // two buttons.
        val mSelectLogDialog = CommonDialog.DialogBuilder("logfile")
            .setDialogTitle(R.string.feedback_error_log_not_upload)
            .setDialogDescription(R.string.feedback_upload_error_log_message)
            .setNegativeText(R.string.feedback_continue_upload_log_desc)
            .setPositiveText(R.string.feedback_start_upload)
            .setCanceledOnBackPressed(false)
            .setCancelable(false)
            .create() as CommonDialog<*>
        mSelectLogDialog.addDialogCallback<CommonDialog<*>>(object : DialogCallback() {
            override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
                super.onDialogClick(dialogName, dialog, which)
                when (which) {
                    // Continue without a log: the checkbox stays unchecked, so uploadInfo passes
                    // false.
                    DialogInterface.BUTTON_NEGATIVE -> {
                        Logger.i(TAG, "showSelectLogDialog click cancle")
                        uploadInfo()
                    }

                    DialogInterface.BUTTON_POSITIVE -> {
                        Logger.i(TAG, "showSelectLogDialog click sure")
                        val checked = true
                        // The box is ticked before the fetch so that uploadInfo later passes true
                        // for the log.
                        mBinding.logappView.isChecked = checked
                        uploadDeviceLog()
                    }
                }
                mSelectLogDialog.dismiss()
            }

        })
        mSelectLogDialog.showIfNeed(supportFragmentManager)
    }

    private fun showLogLoadingDialog() {
        // Only the negative button is handled. Any click also dismisses the dialog.
        val mDeviceSyncLogLoadingDialog = CircleProgressDialog.Builder("uploadDeviceLog")
            .setDialogTitle(R.string.feedback_sync_device_log_title)
            .setCustomLayoutId(R.layout.feedback_dialog_device_log_progress)
            .setNegativeText(R.string.cancel)
            .setCancelable(false)
            .create() as CircleProgressDialog
        mDeviceSyncLogLoadingDialog.addDialogCallback<CircleProgressDialog>(object : DialogCallback() {
            override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
                super.onDialogClick(dialogName, dialog, which)
                when (which) {
                    DialogInterface.BUTTON_NEGATIVE -> {
                        Logger.i(TAG, "showLogLoadingDialog click cancle")
                        // Uploads whatever has been gathered so far. If the load callback already
                        // uploaded, this does nothing.
                        uploadInfoOnce()
                    }
                }
                mDeviceSyncLogLoadingDialog.dismiss()
            }

        })
        mDeviceSyncLogLoadingDialog.showIfNeed(supportFragmentManager)
    }

    private fun loadDeviceLog() {
        // The log is taken from the current active device model, not the one found by address in
        // isConnectDevice.
        val deviceModel = DeviceManager.instance.currentActiveDeviceModel
        val deviceInfo = deviceModel?.deviceInfo
        val bluetoothDeviceExt =
            if (deviceInfo != null) deviceInfo.mBluetoothDeviceExt else null
        Logger.i(TAG, "loadDeviceLog $bluetoothDeviceExt");
        // Without Bluetooth device info there is nothing to fetch, so the upload starts right
        // away.
        if (bluetoothDeviceExt == null) {
            uploadInfoOnce()
        } else {
            DeviceLogManager.instance
                .startLoadDeviceLog(bluetoothDeviceExt) { err -> logResult(err) }
        }
    }

    /**
     * Error code 0 means the load worked. Either way the result is only logged and the upload
     * proceeds.
     */
    private fun logResult(errorCode: Int) {
        if (errorCode == 0) {
            Logger.i(TAG, "loadDeviceLog success")
        } else {
            Logger.i(TAG, "loadDeviceLog failed errorCode=$errorCode")
        }
        uploadInfoOnce()
    }

    /**
     * For example, when the load callback fires first it sets the flag and uploads, and a later
     * Cancel tap sees the flag and returns.
     */
    private fun uploadInfoOnce() {
        if (logUploadDone) return
        logUploadDone = true
        uploadInfo()
    }

    /**
     * feedBackModel must already have been built by onUploadClick, or the !! throws. The checkbox
     * is read at call time.
     */
    private fun uploadInfo() {
        mViewModel.uploadInfo(
            mBinding.logappView.isChecked,
            feedBackModel!!,
            getLogDirPath()
        )
    }
}
