/*
 * Hosts the account login flow as a short-lived, UI-less step that other code starts through
 * launch(). When asked to log in, it either runs a supplied login intent for a result or asks
 * AccountManager to log in, and falls back to requesting account access when that call reports a
 * permission or pre-O error. Each branch ends in update(), which refreshes the token state and
 * finishes the activity. Login listeners are notified only when the flow reports success.
 */
package com.xiaomi.fitness.login

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import com.xiaomi.fitness.account.extensions.instance
import com.xiaomi.fitness.account.manager.AccountManager
import com.xiaomi.fitness.account.token.TokenManager
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.extensions.isPermissionGranted
import com.xiaomi.fitness.common.extensions.permission
import com.xiaomi.fitness.common.log.Logger

class LoginSupportActivity : FragmentActivity() {

    companion object {
        /**
         * Lives in the companion, so the count survives across instances for the life of the
         * process; after two denials the GET_ACCOUNTS prompt is no longer shown.
         */
        private var mDeniedCount: Int = 0
        private const val KEY_INTENT = "key_intent"
        private const val KEY_TO_LOGIN = "key_to_login"
        /**
         * Starts from the application context, which is why FLAG_ACTIVITY_NEW_TASK is needed;
         * KEY_TO_LOGIN is written only when true because onCreate reads it with a default of
         * false.
         */
        fun launch(intent: Intent?, toLogin: Boolean = false) {
            Intent(getApplication(),LoginSupportActivity::class.java).run {
                intent?.let{putExtra(KEY_INTENT, intent)}
                if (toLogin) {
                    putExtra(KEY_TO_LOGIN, toLogin)
                }
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                getApplication().startActivity(this)
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun doAccountPermissionLessO(isClick:Boolean) {
        // Asks only when the permission is missing and fewer than two denials have been counted. A
        // grant resets the count, so later denials again get two prompts.
        if(!isPermissionGranted(Manifest.permission.GET_ACCOUNTS)&&mDeniedCount<2){
            Logger.i("doAccountPermissionLessO")
            permission(Manifest.permission.GET_ACCOUNTS) {
                granted {
                    Logger.i("LoginSupportActivity", "Permission is granted")
                    mDeniedCount=0
                    update()
                }
                denied {
                    Logger.i("LoginSupportActivity", "Permission is denied")
                    mDeniedCount++
                    update()
                }
            }
        }else{
            update()
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts,
     * which registerForActivityResult requires; the result code is ignored and login state is read
     * from AccountManager instead.
     */
    private val activityForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            update()
            // finish() inside update() does not end this callback, so the login check still runs
            // after update().
            if(AccountManager.instance.isLogin()){
                onLoginSuccess()
            }
        }

    private fun login(intent: Intent) {
       activityForResult.launch(intent)
    }

    private fun onLoginSuccess() {
        AccountManager.instance.notifyAccountListeners(true)
    }

    private fun requestAccountPermission() {
        //向用户申请获取账号Account权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Logger.i("requestAccountPermission:bigger than O\n")
            // Opens the system account chooser limited to the "com.xiaomi" account type; its
            // result comes back through activityForResult.
            val intent = android.accounts.AccountManager.newChooseAccountIntent(
                null, null, arrayOf("com.xiaomi"),  null, null, null, null
            )
            intent.putExtra("descriptionTextOverride", "是否允许该应用访问您的系统小米账号")
            login(intent)
        } else {
            doAccountPermissionLessO(true)
        }
    }

    /**
     * Ends every branch of the flow; the activity is closed right after the token refresh is
     * requested.
     */
    fun update() {
        TokenManager.instance.update()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the flag nothing is shown: the activity just refreshes tokens and closes.
        if(intent.getBooleanExtra(KEY_TO_LOGIN, false)){
            val loginIntent = intent?.getParcelableExtra<Intent>(KEY_INTENT)
            Logger.i("LoginSupportActivity", "onCreate: loginIntent=$loginIntent")
            if (loginIntent != null) {
                login(loginIntent)
            } else {
                AccountManager.instance.login {
                    if(it.getBoolean("booleanResult")) {
                        // after login succeeds, update account data
                        update()
                        onLoginSuccess()
                    } else {
                        // When login needs user interaction, the callback bundle carries an intent
                        // to launch; otherwise the error code decides the next step.
                        it.getParcelable<Intent>("intent")?.let { intent ->
                            login(intent)
                        } ?: run {
                            Logger.e("login fail because of $it")
                            val errCode = it.getInt("errorCode")
                            // These two codes go to the permission path, and return@login skips
                            // the update() below, because that path calls update() itself once it
                            // completes.
                            if(errCode == AccountManager.TYPE_ERROR_NO_PERMISSION || errCode == AccountManager.TYPE_ERROR_PRE_ANDROID_O){
                                requestAccountPermission()
                                return@login
                            }
                            update()
                        }
                    }
                }
            }
        }else{
            update()
        }
    }

}
