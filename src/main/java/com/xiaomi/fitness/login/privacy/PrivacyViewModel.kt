/*
 * Empty view model injected by Hilt, typed to LoginModel, which gives the privacy screen its
 * binding target.
 */
package com.xiaomi.fitness.login.privacy

import com.xiaomi.fitness.baseui.BaseViewModel
import com.xiaomi.fitness.login.LoginModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PrivacyViewModel @Inject constructor() : BaseViewModel<LoginModel>()
