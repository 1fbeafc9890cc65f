/*
 * Builds and launches intents for MainActivity behind the MainPageUtils interface. The singleton
 * holds no state, and each call creates a fresh Intent.
 */
package com.mi.earphone.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.mi.earphone.main.export.MainPageUtils
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MainPageUtilsImpl @Inject constructor() : MainPageUtils {
    override fun getMainIntent(context: Context): Intent =
        Intent(context, MainActivity::class.java)

    override fun showMainActivity(
        context: Context,
        action: String?,
        extras: Bundle?,
    ) {
        // A context that is not an Activity needs NEW_TASK to start an activity; with CLEAR_TASK
        // the existing task is wiped so MainActivity becomes its root. From an Activity, CLEAR_TOP
        // only pops activities above an existing MainActivity.
        val startFlags = if (context is Activity || context is FragmentActivity) {
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        } else {
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        val intent = Intent(context, MainActivity::class.java)
        // A null action leaves the intent's action unset.
        if (action != null) {
            intent.action = action
        }
        intent.addFlags(startFlags)
        if (extras != null) {
            intent.putExtras(extras)
        }
        context.startActivity(intent)
    }

    override fun toMainPageWithNewTask(context: Context) {
        // Always adds NEW_TASK but no CLEAR_TASK, so activities below MainActivity in its task are
        // kept.
        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }
}
