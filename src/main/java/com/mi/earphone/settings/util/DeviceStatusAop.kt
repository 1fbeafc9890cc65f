/*
 * Wraps the execution of each method annotated with DeviceStatusCheck in around advice. The empty
 * pointcut method only carries the expression that selects those executions. The advice runs the
 * method only when an active device model exists and reports a connection. Otherwise it shows a
 * not-connected toast and returns null.
 */
package com.mi.earphone.settings.util

import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.R
import com.xiaomi.fitness.common.utils.ToastUtil
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Pointcut

@Aspect
class DeviceStatusAop {

    @Pointcut("execution(@com.mi.earphone.settings.util.DeviceStatusCheck * *(..))")
    fun checkDeviceStatus() {
    }

    // Runs the annotated function only while the active device is connected
    @Around("checkDeviceStatus()")
    fun judgePermission(joinPoint: ProceedingJoinPoint): Any? {
        // Both branches of this let return, so execution continues past it only when there is no
        // active device model.
        DeviceManager.getInstance().currentActiveDeviceModel?.let {
            return if (it.isDeviceConnected) {
                joinPoint.proceed()
            } else {
                ToastUtil.showToast(R.string.device_settings_device_not_connected)
                null
            }
        }
        ToastUtil.showToast(R.string.device_settings_device_not_connected)
        return null
    }
}
