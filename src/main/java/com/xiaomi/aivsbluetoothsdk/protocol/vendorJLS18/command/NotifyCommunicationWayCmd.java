/*
 * Wraps a NotifyCommunicationWayParam in a JLS18 command that expects a reply; its param bytes are
 * 3 followed by the low byte of the way value.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.command;

import com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.param.NotifyCommunicationWayParam;


/** JLS18 custom command with a NotifyCommunicationWayParam. */
public class NotifyCommunicationWayCmd extends JLS18CmdWithResponse<NotifyCommunicationWayParam> {

    public NotifyCommunicationWayCmd(NotifyCommunicationWayParam param) {
        super("NotifyCommunicationWayCmd", param);
    }
}
