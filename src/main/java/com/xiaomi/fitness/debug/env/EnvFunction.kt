/*
 * Debug action that shows a single-choice dialog of the registered environments with the current
 * one checked. On confirm it asks EnvironmentManager to switch to the chosen list position. The
 * tapped index lives in a holder that the dialog callback both updates and reads later.
 */
package com.xiaomi.fitness.debug.env

import android.content.DialogInterface
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.dialog.DialogCallback
import com.xiaomi.fitness.baseui.dialog.DialogParams
import com.xiaomi.fitness.baseui.view.BaseActivity
import com.xiaomi.fitness.debug.R
import com.xiaomi.fitness.debug.function.FunctionEntry
import kotlin.jvm.internal.Ref

class EnvFunction :FunctionEntry("切换环境") {

    override fun opt(activity: BaseActivity) {
        // Holds the last tapped item index. It is set to the current entry once the list is built,
        // so confirming without a tap keeps the current environment.
        var choice = Ref.IntRef().apply {
            element = 0
        }
        val builder = CommonDialog.DialogBuilder("env")
        // The array is sized for the three environments EnvironmentManager registers; a fourth
        // entry would overflow it.
        val items = arrayOfNulls<String>(3)
        val entries = EnvironmentManager.instance
        var currentIndex = 0;
        // Items follow the HashMap's iteration order, which is the same order getEnv uses to turn
        // a position back into an entry, so the index passed to switch lines up.
        entries.envEntries.entries.forEachIndexed { index, mutableEntry ->
            val ket = mutableEntry.key
            items[index] = mutableEntry.value.name
            if (ket == entries.current) {
                currentIndex = index
            }
        }
        choice.element = currentIndex
        // The positive button is labelled cancel and the negative one confirm, so the callback
        // acts on them swapped.
        builder.setPositiveText(R.string.cancel)
            .setNegativeText(R.string.confirm)
            .setItems(items)
            .setItemsCheckedIndex(currentIndex)

        val dailog = builder.create()
        dailog.addDialogCallback(object : DialogCallback() {
            override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
                super.onDialogClick(dialogName, dialog, which)
                when (which) {
                    DialogInterface.BUTTON_NEGATIVE -> {
                        EnvironmentManager.instance.switch(choice.element)
                        dialog?.dismiss()
                    }

                    DialogInterface.BUTTON_POSITIVE -> {
                        dialog?.dismiss()
                    }

                    else -> {
                        // Any other value is taken as the position of the tapped list item.
                        choice.element = which;
                    }
                }
            }
        })


        dailog.showIfNeed(activity.supportFragmentManager)
    }

    class EnvChoiceDailog() : CommonDialog<DialogParams>() {

        class Builder : DialogBuilder("env")
    }
}
