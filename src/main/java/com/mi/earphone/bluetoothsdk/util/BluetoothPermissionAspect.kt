/*
 * AspectJ advice around every method annotated with PermissionCheck. It lets the body run only
 * when the Android S Bluetooth permissions are granted.
 */
package com.mi.earphone.bluetoothsdk.util

import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Pointcut

/**
 *
 * 动态补充蓝牙权限判断
 */
@Aspect
class BluetoothPermissionAspect {

    /**
     * Matches execution of methods with that annotation, whatever their return type, name or
     * arguments.
     */
    @Pointcut("execution(@com.mi.earphone.bluetoothsdk.util.PermissionCheck * *(..))")
    fun checkBluetoothPermission() {

    }

    @Around("checkBluetoothPermission()")
    fun judgePermission(joinPoint: ProceedingJoinPoint): Any? {
        // When permission is denied, the body is skipped and the caller gets null instead of a
        // result.
        return if (isBluetoothPermissionGrantedForS()) joinPoint.proceed() else null
    }
}
