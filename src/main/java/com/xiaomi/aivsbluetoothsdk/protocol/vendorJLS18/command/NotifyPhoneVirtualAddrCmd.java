/*
 * Wraps a NotifyPhoneVirtualAddrParam in a JLS18 command that expects a reply; the param bytes are
 * 1 followed by the virtual address bytes.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.command;

import com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.param.NotifyPhoneVirtualAddrParam;


/** JLS18 custom command with a NotifyPhoneVirtualAddrParam. */
public class NotifyPhoneVirtualAddrCmd extends JLS18CmdWithResponse<NotifyPhoneVirtualAddrParam> {

    public NotifyPhoneVirtualAddrCmd(NotifyPhoneVirtualAddrParam param) {
        super("NotifyPhoneVirtualAddrCmd", param);
    }
}
