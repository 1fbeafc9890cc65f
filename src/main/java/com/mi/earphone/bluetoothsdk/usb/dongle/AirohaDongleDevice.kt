/*
 * Exchanges data with a USB HID dongle. getUsbInterface picks the HID interface and its IN
 * endpoint, and both transfer methods rely on them. receiveMessage reads 64-byte packets, keeps
 * only those whose first byte marks earphone or dongle traffic, and joins the pieces of one framed
 * message, without their id bytes, before passing it to UsbDeviceManager.sendDataToMMA.
 * sendMessage splits a buffer into 63-byte pieces, prefixes each with a destination byte and
 * writes them as control transfers.
 */
package com.mi.earphone.bluetoothsdk.usb.dongle

import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface

import com.mi.earphone.bluetoothsdk.usb.IUsbDevice
import com.mi.earphone.bluetoothsdk.usb.UsbDeviceManager
import com.mi.earphone.bluetoothsdk.usb.usbLogi
import com.mi.earphone.bluetoothsdk.usb.usbLoge
import com.xiaomi.fitness.common.utils.ByteUtil

class AirohaDongleDevice : IUsbDevice {
    companion object {
        // 接收消息
        private const val RECEIVE_EARPHONE = 0x87
        private const val RECEIVE_DONGLE = 0x89

        //发送消息
        private const val SEND_EARPHONE = 0x86
        private const val SEND_DONGLE = 0x88

        private const val RECEIVE_TIMEOUT = 1000
        private const val SEND_TIMEOUT = 500
        /**
         * Each 64-byte packet is one id byte plus 63 message bytes, so both directions step
         * through a message 63 bytes at a time.
         */
        private const val DATA_LENGTH = 63
        private const val MAX_DATA_LENGTH = 64
    }

    /**
     * Used as the index of every control transfer, and stays -1 until getUsbInterface finds a HID
     * interface.
     */
    private var interFaceId = -1
    private var mInPoint: UsbEndpoint? = null
    private var isStartReceiveMsg = false

    /**
     * If several HID interfaces exist, the last one wins, and likewise the last interrupt or bulk
     * IN endpoint becomes mInPoint. Returns null for a null device or when no HID interface is
     * found.
     */
    override fun getUsbInterface(usbDevice: UsbDevice?): UsbInterface? {
        var iface: UsbInterface? = null
        val interfaceCount: Int = usbDevice?.interfaceCount ?: return null
        /*
        here where the interface you need select
        now we just select a idx of a HID device**/
        for (i in 0 until interfaceCount) {
            val temp = UsbDeviceManager.mUsbDevice?.getInterface(i)
            if (temp != null && temp.interfaceClass == UsbConstants.USB_CLASS_HID) {
                interFaceId = temp.id
                iface = temp
            }
        }
        //iface.endpointCount = is length of group setter endpoint
        //(iface.getEndpoint(idx)) = get one endpoint by index from group setter one
        iface?.let {
            for (count in 0 until (iface?.endpointCount ?: 0)) {
                val point: UsbEndpoint? = iface?.getEndpoint(count)
                usbLogi("dongle getUsbInterface point.TYPE=${point?.type} direction=${point?.direction}")
                if (point?.type == UsbConstants.USB_ENDPOINT_XFER_INT && point.direction == UsbConstants.USB_DIR_IN ||
                    point?.type == UsbConstants.USB_ENDPOINT_XFER_BULK && point.direction == UsbConstants.USB_DIR_IN
                ) {
                    mInPoint = point
                }
            }
        }
        return iface
    }

    /**
     * The only caller passes 64-byte buffers, so these indexes are always in range.
     */
    private fun isPacketHeader(data: ByteArray): Boolean {
        return (ByteUtil.byteToInt(data[1]) == 0xFE && ByteUtil.byteToInt(data[2]) == 0xDC
                && ByteUtil.byteToInt(data[3]) == 0xBA)
    }

    /*
   将多个64字节的USB包合成一个完整的数据包
    */
    override suspend fun receiveMessage(usbDeviceConnection: UsbDeviceConnection) {
        // Runs until stop clears the flag. mmaList holds the packets of the message in progress,
        // totalCount its declared length and currentMsgCount the bytes that earlier packets
        // covered.
        isStartReceiveMsg = true
        var contentIndex = 0
        val mmaList = mutableListOf<ByteArray>()
        var currentMsgCount = 0
        var datas: ByteArray
        var totalCount = 0

        while (isStartReceiveMsg) {
            if (mInPoint == null) {
                usbLoge("receiveMessage failed no inPoint")
                break
            }
            // A new buffer is needed for each read because mmaList keeps references to earlier
            // buffers.
            datas = ByteArray(MAX_DATA_LENGTH)
            val returnV = usbDeviceConnection.bulkTransfer(
                mInPoint,
                datas,
                datas.size,
                RECEIVE_TIMEOUT
            )
            // A timed-out or failed read returns zero or less, and the loop simply reads again.
            if (returnV <= 0) {
                continue
            }
            val id = ByteUtil.byteToInt(datas[0])
            usbLogi("receiveMessage id=$id,${ByteUtil.byteToString(datas)}")
            when (id) {
                // 来自耳机或dongle的包
                RECEIVE_EARPHONE, RECEIVE_DONGLE -> {
                    if (isPacketHeader(datas)) {
                        // Bytes 6 and 7 hold the declared length big-endian, for example 0x00,
                        // 0x64 gives 100.
                        totalCount = ByteUtil.byteToInt(datas[6]) shl 8 or ByteUtil.byteToInt(
                            datas[7]
                        )
                        // The tail follows the id byte, seven framing bytes and totalCount data
                        // bytes, so it sits at index totalCount + 8.
                        contentIndex = totalCount + 8
                        usbLogi("receiveMessage start totalCount=$totalCount,tailIndex=$contentIndex")
                        // A message fits in one packet only if totalCount is at most 55. For
                        // example, totalCount 20 puts the tail at 28, and bytes 1..28 are copied,
                        // header and tail included.
                        if (datas.size > contentIndex && datas[contentIndex] == 0xEF.toByte()) {
                            usbLogi("receiveMessage end")
                            val source = ByteArray(contentIndex)
                            datas.copyInto(source, 0, 1, totalCount + 9)
                            UsbDeviceManager.sendDataToMMA(source)
                            currentMsgCount = 0
                            continue
                        } else {
                            mmaList.add(datas)
                            // A header packet contributes 56 data bytes, which is 63 minus the
                            // seven framing bytes.
                            currentMsgCount = (DATA_LENGTH - 7)
                        }
                    } else {
                        // This is the number of bytes still owed. For example, totalCount 100
                        // after one header packet leaves 100 - 56 = 44.
                        val remainLength = totalCount - currentMsgCount
                        usbLogi("receiveMessage remainLength=$remainLength")
                        // More data arrived than the header declared, so the partial message is
                        // dropped and counting restarts.
                        if (remainLength < 0) {
                            usbLoge("receiveMessage invalid remainLength=$remainLength")
                            mmaList.clear()
                            currentMsgCount = 0
                            continue
                        }
                        mmaList.add(datas)
                        // Fewer than 63 owed bytes means this is the last packet, with the tail at
                        // index remainLength + 1.
                        if (remainLength < DATA_LENGTH) {
                            if (datas[remainLength + 1] == 0xEF.toByte()) {
                                // Earlier packets give 63 bytes each, and the last gives the owed
                                // bytes plus the tail. For 100 declared bytes this is 63 + 45 =
                                // 108, which equals totalCount + 8.
                                val totalMmaLength = (mmaList.size - 1) * DATA_LENGTH + remainLength + 1
                                val source = ByteArray(totalMmaLength)
                                usbLogi("receiveMessage end total mma Length $totalMmaLength")
                                // Each packet, without its id byte, is copied at offset index *
                                // 63, and only the last packet is cut at remainLength + 2.
                                mmaList.forEachIndexed { index, item ->
                                    item.copyInto(
                                        source,
                                        index * DATA_LENGTH,
                                        1,
                                        if (index == mmaList.size - 1) remainLength + 2 else item.size
                                    )
                                }
                                UsbDeviceManager.sendDataToMMA(source)
                                mmaList.clear()
                            }
                        } else {
                            // A full continuation packet adds 63 covered bytes, and the message
                            // continues on the next read.
                            currentMsgCount += DATA_LENGTH
                        }
                        usbLogi("receiveMessage currentMsgCount=$currentMsgCount")
                    }
                }
            }
        }
    }

    override suspend fun sendMessage(
        usbDeviceConnection: UsbDeviceConnection,
        byteArray: ByteArray,
        destination: Int
    ) {
        // Any destination other than 1 or 2 is logged and nothing is sent.
        val type = when (destination) {
            2 -> SEND_EARPHONE
            1 -> SEND_DONGLE
            else -> -1
        }
        if (type < 0) {
            usbLoge("sendMessage has no destination")
            return
        }
        val source = byteArray
        val length = source.size
        usbLogi("sendMessageToDongle before interfaceId=$interFaceId size=$length,data=${ByteUtil.byteToString(byteArray)}")
        var start= 0
        var isEnd = false
        // An empty buffer sends nothing. For example, 100 bytes go out as a 64-byte piece carrying
        // source 0..62 and a 38-byte piece carrying 63..99.
        while (start < length) {
            var endIndex: Int = start + DATA_LENGTH
            if (length - start > DATA_LENGTH) {
                isEnd = false
            } else {
                endIndex = length
                isEnd = true
            }
            // Only the last piece can be shorter than 64 bytes: its data length plus the prefix
            // byte.
            val dataLength = if (isEnd) (endIndex - start + 1) else MAX_DATA_LENGTH
            val target = ByteArray(dataLength)
            target[0] = type.toByte()
            source.copyInto(target, 1, start, endIndex)
            usbLogi("sendMessageToDongle startIndex=$start,endIndex=$endIndex,data=${target.contentToString()}")
            // Uses the interface recorded by getUsbInterface, so that method must run first.
            val response = usbDeviceConnection.controlTransfer(
                UsbConstants.USB_TYPE_CLASS or 0x01,
                0x09,
                0x200,
                interFaceId,
                target,
                target.size,
                SEND_TIMEOUT
            )
            usbLogi("sendMessageToDongle start=${start} end=$endIndex result=$response data=${ByteUtil.byteToString(target)}")
            // A negative result stops the send, and the remaining pieces are not written.
            if (response < 0) {
                break
            }
            start = endIndex
        }
    }

    /**
     * Does not close the connection. It lets the receive loop end at its next check, and receiving
     * again needs a fresh getUsbInterface call.
     */
    override fun stop() {
        isStartReceiveMsg = false
        mInPoint = null
    }

}
