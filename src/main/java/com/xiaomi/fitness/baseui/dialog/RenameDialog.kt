/*
 * A dialog with one text field for typing a new name, prefilled from the params' deviceName.
 * defaultBuilder picks the rename layout and lets the dialog be cancelled by back or by touching
 * outside. initCustomView finds the field, caps its length and fills it. onResume then focuses the
 * field and shows the soft keyboard a little later. getNameText reads whatever the field holds at
 * that moment.
 */
package com.xiaomi.fitness.baseui.dialog

import android.content.Context
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.xiaomi.fitness.baseui.utils.InputFilter
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.ui.R
import kotlinx.parcelize.Parcelize

class RenameDialog : CommonDialog<RenameDialog.RenameDialogParams>() {

    private var mRenameEditText: EditText? = null

    companion object {
        fun defaultBuilder(name: String): Builder {
            return Builder(name)
                .setCustomLayoutId(R.layout.layout_rename_dialog)
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
        }
    }

    /**
     * This reads the live field, so it is meaningful only after initCustomView has found
     * edit_text.
     */
    fun getNameText(): String {
        return mRenameEditText?.text.toString()
    }

    override fun initCustomView(curView: View?) {
        super.initCustomView(curView)
        curView?.findViewById<EditText>(R.id.edit_text)?.also {
            mRenameEditText = it
            it.isFocusable = true
            it.isFocusableInTouchMode = true
            // The field is capped at 90 through the project's InputFilter helper.
            InputFilter.lengthFilter(it, 90)
            // The prefill comes from deviceName, not from name; a null deviceName leaves the field
            // empty.
            it.setText(getDialogParams().deviceName)
        }
    }

    override fun onResume() {
        super.onResume()
        mRenameEditText?.apply {
            //获取焦点
            requestFocus()
            Logger.i("HyTest showSoftInput3")
            // The keyboard request is posted 100 ms after requestFocus. If the service is missing,
            // the safe cast leaves the keyboard hidden.
            postDelayed({
                val inputMethodManager =
                    context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputMethodManager?.showSoftInput(
                    this,
                    0
                )
            }, 100)
        }
    }

    /**
     * The name given here goes into RenameDialogParams and on to DialogParams. getThis lets the
     * inherited setters chain and still return this Builder type.
     */
    class Builder(name: String) :
        AbstractDialogBuilder<Builder, RenameDialogParams, RenameDialog>(
            RenameDialogParams(name)
        ) {

        override fun internalCreate(): RenameDialog {
            return RenameDialog()
        }

        override fun getThis(): Builder {
            return this
        }

        /**
         * This changes only the prefilled text; the name passed to the constructor stays as it
         * was.
         */
        fun setDeviceName(name: String?): Builder {
            requireDialogParams().deviceName = name
            return this
        }
    }

    /**
     * Both name and deviceName are written to the parcel, so the prefill survives when the dialog
     * is recreated.
     */
    @Parcelize
    class RenameDialogParams(val name: String, var deviceName: String? = null) :
        DialogParams(name), Parcelable
}
