/*
 * Holds the integer and string codes used across the Bluetooth protocol layer: work states, reply
 * status and error codes, scan filter types, upgrade modes and results, device, TWS and alarm
 * attribute ids, charset and countdown codes, and blob sub-opcodes. Constants sit in groups by the
 * field or message they describe, and the same number recurs between groups, so a value means
 * something only together with the group it was read for. The single method, blob_opcode2Msg,
 * turns a blob sub-opcode back into its name.
 */
package com.xiaomi.aivsbluetoothsdk.constant;

public class RCSP {
    /**
     * -1 is shared with STATE_WORK_ERROR and UPGRADE_MODE_UNKNOW, so which meaning applies depends
     * on the field the value came from.
     */
    public static final int RCSP_INVALID_VALUE = -1;

    //设备当前状态
    public static final int STATE_STOP_WORK = 0;      //RCSP系统与设备交互的通道全部关闭
    public static final int STATE_START_WORK = 1;     //RCSP系统与设备交互的通道可以使用
    public static final int STATE_WORK_FINISH = 2;    //RCSP系统与设备交互完成, 包括OTA升级
    public static final int STATE_WORK_ERROR = -1;    //RCSP系统与设备交互出错，需要重连

    /**
     * The shorter filter value below is a prefix of this one, so any data that starts with this
     * string also starts with SCAN_FILTER_DATA_MIUI; a test on the shorter one alone cannot tell
     * the two apart.
     */
    public static final String SCAN_FILTER_DATA_XIAOAI = "XMSMART";
    public static final String SCAN_FILTER_DATA_MIUI = "XM";

    /**********************************************************/

    public static final int OTA_PROTOCOL_MTU = 516;

    public static final int DEFAULT_INTERNAL_WAIT_TIMEOUT = 500;    // 500ms

    /**
     * RCSP reply status value
     */
    public static final int STATUS_SUCCESS = 0;     //command execute successfully
    /**
     * Reply status codes run from 0 (STATUS_SUCCESS) to 10 without gaps; a reply carrying any
     * other number has no constant here.
     */
    public static final int STATUS_FAIL = 1;        //fail
    public static final int STATUS_UNKOWN_CMD = 2;
    public static final int STATUS_BUSY = 3;        //busy now, try later
    public static final int STATUS_NO_RESOURCE = 4; //memory full or no disk enough
    public static final int STATUS_CRC_ERROR = 5;   //crc error
    public static final int STATUS_ALL_DATA_CRC_ERROR = 6;  //crc error and retry all the data
    public static final int STATUS_PARAMETER_ERROR = 7;     //invalid parameters
    public static final int STATUS_RESPONSE_DATA_OVER_LIMIT = 8;    //length of response data is over the limit
    public static final int STATUS_DEVICE_NOT_SUPPORT = 9;      //device is not support
    public static final int STATUS_PARTIAL_OPERATE_FAILED = 10; //fail of partial operate

    public static final int DEVICE_REBOOT = 0;
    public static final int DEVICE_CLOSE = 1;

    public static final int  RCSP_PREFER_BLE = 0;       //rcsp default prefer ble.
    public static final int  RCSP_PREFER_SPP = 1;       //rcsp default prefer spp.

    /**
     * Error codes start at 0x10 (16), above the highest reply status of 10, so the two sets never
     * share a value.
     */
    public static final int ERROR_DISCONNECT = 0x10;
    public static final int ERROR_BOX_CLOSE = 0x11;
    public static final int ERROR_NO_DEVICE = 0x12;
    public static final int ERROR_SINGLE_DEVICE = 0x13;


    public static final int DEVICE_MODE_NORMAL = 0;             //设备正常模式
    public static final int DEVICE_MODE_LOW_POWER = 1;          //设备进入低功耗模式

    /*********************Default Config****************************/

    //广播命令类型
    public static final int SCAN_TYPE_FLAG_PAIRED = 1;  // Paired for other device for the first time, is a scan flag
    /**
     * Scan type flags cover 0 to 3, and ScanConfig.type is documented to hold one of them.
     */
    public static final int SCAN_TYPE_FLAG_CONTENT = 0; // Not paired for other device for the first time, is a scan flag,
    //                                                      Used to collect the device's names, product ID, quantity of electricity, and other device information
    public static final int SCAN_TYPE_FLAG_PHONE_VIRTUAL_ADDRESS = 2;   // fast connect, phone is already paired for the first time, to reconnect to
    public static final int SCAN_TYPE_FLAG_VID_AND_PID = 3; // Is a scan flag, more than SCAN_TYPE_FLAG_CONTENT,
    //                                                      You need to use VID and PID to further filter whether there are devices.

    public static final int FLAG_NORMAL_UPGRADE = 0;
    public static final int FLAG_MANDATORY_UPGRADE = 1;

    /**
     * Upgrade mode uses -1 for unknown, apart from the single-backup (0) and dual-backup (1)
     * modes.
     */
    public static final int UPGRADE_MODE_UNKNOW = -1;
    public static final int UPGRADE_MODE_SINGLE_BACKUP = 0;
    public static final int UPGRADE_MODE_DUAL_BACKUP = 1;
    /**
     * Upgrade results are numbered 0 to 5 without gaps, reusing the same small numbers as the
     * upgrade modes and flags above.
     */
    public static final int UPGRADE_RESULT_COMPLETE = 0;
    public static final int UPGRADE_RESULT_DATA_CHECK_ERROR = 1;
    public static final int UPGRADE_RESULT_FAIL = 2;
    public static final int UPGRADE_RESULT_ENCRYPTED_KEY_NOT_MATCH = 3;
    public static final int UPGRADE_RESULT_UPGRADE_FILE_ERROR = 4;
    public static final int UPGRADE_RESULT_UPGRADE_TYPE_ERROR = 5;

    // 启动固件升级
    public static final int RESULT_CAN_UPDATE = 0x00;             // 可以升级
    public static final int RESULT_DEVICE_LOW_VOLTAGE_EQUIPMENT = 0x01; // 设备电量太低，不能升级
    public static final int RESULT_FIRMWARE_INFO_ERROR = 0x02;        // 固件错误

    /**
     * Placed apart from 0x00 to 0x02 but continuing that numbering; by its comment the device
     * still agrees to upgrade in this case.
     */
    public static final int RESULT_FIRMWARE_NORMAL_UPDATE = 0x03;   // 设备同意升级，但是本次固件不是强制升级固件

    /**
     * Written as four hex digits, yet equal to plain 0 and 1.
     */
    public static final int STATUS_CLASSIC_BLUETOOTH_DISCONNECTED = 0x0000;
    public static final int STATUS_CLASSIC_BLUETOOTH_CONNECTED = 0x0001;

    /**
     * These attribute ids run 0x00 to 0x07 with no constant for 0x06, and they overlap the
     * ATTR_TYPE_* ids below, so the message type decides which table applies.
     */
    public static final int ATTR_EDR_ADDR = 0x00;
    public static final int ATTR_BLE_ADDR = 0x01;
    public static final int ATTR_PROTOCOL_MTU = 0x02;
    public static final int ATTR_CLASSIC_BLUETOOTH_STATUS = 0x03;
    public static final int ATTR_GET_POWER_MODE = 0x04;
    public static final int ARRT_TYPE_VENDOR_DATA = 0x05;
    public static final int ATTR_DEVICE_VIRTUAL_ADDRESS = 0x07;

    /********************************设备属性********************************/

    public static final int ATTR_TYPE_NAME = 0x00;
    /**
     * Device attribute types run from 0x00 to 0x10 without gaps; 0x00 is the name attribute.
     */
    public static final int ATTR_TYPE_VERSION = 0x01;
    public static final int ATTR_TYPE_BATTERY = 0x02;
    public static final int ATTR_TYPE_VID_AND_PID = 0x03;
    public static final int ATTR_TYPE_EDR_CONNECTION_STATUS = 0x04;
    public static final int ATTR_TYPE_MANDATORY_UPGRADE_FLAG = 0x05;
    public static final int ATTR_TYPE_UBOOT_VERSION = 0x06;
    public static final int ATTR_TYPE_MULT_BATTERY = 0x07;
    public static final int ATTR_TYPE_CODEC_TYPE = 0x08;
    public static final int ATTR_TYPE_POWER_SAVE = 0x09;
    public static final int ATTR_TYPE_FUN_KEY = 0x0A;
    public static final int ATTR_TYPE_HOTWORD = 0x0B;
    public static final int ATTR_TYPE_CHARSET_TYPE = 0x0C;
    public static final int ATTR_TYPE_COLOR_TYPE = 0x0D;
    public static final int ATTR_TYPE_SPATIAL_AUDIO_TYPE = 0x0E;
    public static final int ATTR_TYPE_VIRTUAL_SURROUND_TYPE = 0x0F;
    public static final int ATTR_TYPE_BULK_DATA_RECV = 0x10;

    /**
     * A second attribute table that restarts at 0x00 and has no constant for 0x02, 0x05 or 0x07.
     */
    public static final int ATTR_TYPE_SESSION_STATUS = 0x00;
    public static final int ATTR_TYPE_TWS_STATUS = 0x01;
    public static final int ATTR_TYPE_DONGLE_STATUS = 0x03;
    public static final int ATTR_TYPE_ANC_STATUS = 0x04;
    public static final int ATTR_TYPE_TWS_MASTER2SLAVE = 0x06;
    public static final int ATTR_TYPE_GET_DONGLE_STATUS = 0x08;
    public static final int ATTR_TYPE_GET_ANC_STATUS = 0x09;
    public static final int ATTR_TYPE_AUTO_PLAY = 0x0A;

    /**
     * A third table, again starting at 0x00, with no constant for 0x01.
     */
    public static final int ATTR_TYPE_DEVICE_BATTERY = 0x00;
    public static final int ATTR_TYPE_DEVICE_LOCAL_RECORD = 0x02;

    /**
     * Auth stages run 0 to 3; OtherDeviceInfo.authStage starts at 0, the value of AUTH_NONE.
     */
    public static final int AUTH_NONE = 0;
    public static final int AUTH_STAGE_TARGET = 1;
    public static final int AUTH_STAGE_SELF = 2;
    public static final int AUTH_STAGE_OK = 3;

    /**
     * 字符集类型
     */
    public static final int CHARSET_TYPE_UTF8 = 0x00;
    /**
     * Charset codes run 0x00 to 0x03 with no gaps.
     */
    public static final int CHARSET_TYPE_UTF16 = 0x01;
    public static final int CHARSET_TYPE_UNICODE = 0x02;
    public static final int CHARSET_TYPE_GB2312 = 0x03;

    /**
     * Countdown actions are 0 to 2, with pause as 0.
     */
    public static final int COUNTDOWN_ACTION_PAUSE = 0;
    public static final int COUNTDOWN_ACTION_START = 1;
    public static final int COUNTDOWN_ACTION_CANCEL = 2;

    /*********************************关联类命令********************************/
    /**
     * 关联操作-蓝牙连接/断开操作
     */
    public static final int BLUETOOTH_OP_DISCONNECT_A2DP_AND_HFP = 0x00; //断开A2DP/HFP音频通道
    public static final int BLUETOOTH_OP_CONNECT_A2DP_AND_HFP = 0x01; //连接A2DP/HFP音频通道

    /**
     * TWS 连接器是否可发现
     */
    public static final int TWS_NOT_DISCOVERABLE = 0x00;
    public static final int TWS_DISCOVERABLE = 0x01;
    /**
     * TWS 连接器是否可连接
     */
    public static final int TWS_NOT_CONNECTIBLE = 0x00;
    public static final int TWS_CONNECTIBLE = 0x01;

    public static final int TWS_MASTER2SLAVE_DISCONNECTED = 0x00;
    public static final int TWS_MASTER2SLAVE_CONNECTING = 0x01;
    public static final int TWS_MASTER2SLAVE_CONNECTED = 0x01;

    /**
     * 双耳互听是否连接成功
     */
    public static final int TWS_MASTER2SLAVE_OK = 0x00;
    public static final int TWS_BOX_CLOSE = 0x00;
    public static final int TWS_BOX_OPEN = 0x01;

    /**
     * These ZM_TWS_ATTR ids run from 0x13 to 0x18 without gaps.
     */
    public static final int ZM_TWS_ATTR_KEY_FUNCTION = 0x13;
    public static final int ZM_TWS_ATTR_VOLUME_AUTO_CONTROL = 0x14;
    public static final int ZM_TWS_ATTR_EQ_MODE = 0x15;
    public static final int ZM_TWS_ATTR_GAME_MODE = 0x16;
    public static final int ZM_TWS_ATTR_ANC_TURBO = 0x17;
    public static final int ZM_TWS_ATTR_FIND_PHONE = 0x18;

    /**
     * Alarm attribute ids cover 0x00 to 0x07 and then jump to 0x10 to 0x12; 0x08 to 0x0F have no
     * constant.
     */
    public static final int ZM_ALARM_ATTR_TIME_FORMAT = 0x00;
    public static final int ZM_ALARM_ATTR_LIGHT_INDICATORS = 0x01;
    public static final int ZM_ALARM_ATTR_DEVICE_VOLUME = 0x02;
    public static final int ZM_ALARM_ATTR_ALARM_VOLUME = 0x03;
    public static final int ZM_ALARM_ATTR_SCREEN_BRIGHTNESS = 0x04;
    public static final int ZM_ALARM_ATTR_NIGHT_MODE = 0x05;
    public static final int ZM_ALARM_ATTR_ALARM_CONUT = 0x06;
    public static final int ZM_ALARM_ATTR_REMIND_CONUT = 0x07;
    public static final int ZM_ALARM_ATTR_LIGHT_EFFECT = 0x10;
    public static final int ZM_ALARM_ATTR_KEYPRESS_SWITCHED = 0x11; // 按键音开关
    public static final int ZM_ALARM_ATTR_WIRELESS_CHARGER_MODE = 0x12;

    /**
     * AI2000_CONFIG_FM_FREQ and ONEMORE_CONFIG_AUTOPLAY are both 0, each in its own one-entry
     * group.
     */
    public static final int AI2000_CONFIG_FM_FREQ = 0;

    // ONEMORE
    public static final int ONEMORE_CONFIG_AUTOPLAY = 0;

    public static final int HOST_ATTR_TYPE_SPEECH_FAST_MODE = 0x00;

    /**
     * 12-hour format is 0 and 24-hour is 1.
     */
    public static final int TIME_FORMAT_12HOUR = 0;
    public static final int TIME_FORMAT_24HOUR = 1;

    /**
     * Four bytes smaller than OTA_PROTOCOL_MTU, which is 516.
     */
    public static final int DEFAULT_PROTOCOL_MTU = 512;


    /** Sub opcodes of the blob (bulk data) message, as BlobMessageParam encodes them. */
    public static final int BLOB_OPCODE_INFORMATION_GET = 2;
    /**
     * Declared out of numeric order; the values in use are 2 to 7 and 9 to 11, leaving 0, 1 and 8
     * without a name.
     */
    public static final int BLOB_OPCODE_INFORMATION_STATUS = 3;
    public static final int BLOB_OPCODE_BLOCK_GET = 9;
    public static final int BLOB_OPCODE_BLOCK_START = 10;
    public static final int BLOB_OPCODE_BLOCK_STATUS = 11;
    public static final int BLOB_OPCODE_TRANSFER_GET = 4;
    public static final int BLOB_OPCODE_TRANSFER_START = 5;
    public static final int BLOB_OPCODE_TRANSFER_END = 7;
    public static final int BLOB_OPCODE_TRANSFER_CANCEL = 6;

    /**
     * Switches over the nine BLOB_OPCODE constants and returns the name without its prefix, so 10
     * gives "BLOCK_START"; any other input reaches the default and keeps its number, so 8 gives
     * "UNKNOWN(8)" and -1 gives "UNKNOWN(-1)". Every branch returns a non-null string.
     */
    public static String blob_opcode2Msg(int opcode) {
        switch (opcode) {
            case BLOB_OPCODE_INFORMATION_GET:
                return "INFORMATION_GET";
            case BLOB_OPCODE_INFORMATION_STATUS:
                return "INFORMATION_STATUS";
            case BLOB_OPCODE_BLOCK_GET:
                return "BLOCK_GET";
            case BLOB_OPCODE_BLOCK_START:
                return "BLOCK_START";
            case BLOB_OPCODE_BLOCK_STATUS:
                return "BLOCK_STATUS";
            case BLOB_OPCODE_TRANSFER_GET:
                return "TRANSFER_GET";
            case BLOB_OPCODE_TRANSFER_START:
                return "TRANSFER_START";
            case BLOB_OPCODE_TRANSFER_END:
                return "TRANSFER_END";
            case BLOB_OPCODE_TRANSFER_CANCEL:
                return "TRANSFER_CANCEL";
            default:
                return "UNKNOWN(" + opcode + ")";
        }
    }
}
