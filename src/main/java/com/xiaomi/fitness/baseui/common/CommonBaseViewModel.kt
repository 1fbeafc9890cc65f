/*
 * View model for CommonBaseActivity, typed on CommonBaseModel and adding no members.
 */
package com.xiaomi.fitness.baseui.common

import com.xiaomi.fitness.baseui.BaseViewModel

class CommonBaseViewModel : BaseViewModel<CommonBaseModel>(){

}
