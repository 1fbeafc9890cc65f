/*
 * Holds the saved arguments of an intercepted getDeviceName call so AspectJ around-advice can
 * proceed into the original method body.
 */
package com.mi.earphone.device.manager.util;

import android.bluetooth.BluetoothDevice;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the original getDeviceName body.
public class GetDeviceNameClosure extends AroundClosure {

    public GetDeviceNameClosure(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        // state carries the target device at index 0 and the join point at index 1, in the order
        // handed to the constructor.
        return BluetoothDeviceExtKt.getDeviceName_aroundBody0((BluetoothDevice) objArr2[0], (JoinPoint) objArr2[1]);
    }

}
