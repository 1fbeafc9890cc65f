/*
 * Turns the raw reply of a vendor command into a typed response object, chosen by the command's
 * custom op code. convert2ZiMiNZBT01Command reads the op code from the command's parameter, picks
 * one converter and replaces the command's response with what that converter returns. Every
 * converter reads the same five-byte header through setBaseResponse: product ID from bytes 0–1,
 * vendor ID from bytes 2–3 and op code from byte 4. Most converters then copy the bytes after the
 * header into a separate payload array and parse it. The list converters split that payload into
 * length-prefixed records for createAlarm or createRemind, and the device info converter walks
 * length-type-value entries.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BasePacket;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCmdWithResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCommonParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCommonResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.data.NightMode;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.data.ZiMiAlarm;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.data.ZiMiCountdown;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.data.ZiMiRemind;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.data.ZimiFunctionKey;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.response.ZiMiAlarmGetAlarmsResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.response.ZiMiAlarmGetDeviceInfoResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.response.ZiMiAlarmGetNextAlarmIdResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.response.ZiMiAlarmGetNextRemindIdResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.response.ZiMiAlarmGetRemindsResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.response.ZiMiAlarmReadCountdownResponse;
import com.xiaomi.aivsbluetoothsdk.utils.CHexConver;
import com.xiaomi.aivsbluetoothsdk.utils.XLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses ZiMi vendor command responses.
 */
public class ParseZiMiCmd {
    /**
     * Log tag shared by every XLog call in this class.
     */
    private static String TAG = "ParseZiMiCmd";

    /**
     * Requires cmd to be a VendorCmdWithResponse, because it is cast without a check. The op code
     * from the command's parameter, not a byte of the reply, selects the converter. The converter
     * builds a new response from the raw data of the response the command already holds. The
     * packet argument is not read here.
     */
    public static CommandBase convert2ZiMiNZBT01Command(CommandBase cmd, BasePacket packet) {
        VendorCmdWithResponse realCmd = (VendorCmdWithResponse) cmd;
        VendorCommonParam cmdParam = realCmd.getParam();
        VendorCommonResponse cmdResponse = realCmd.getResponse();
        VendorCommonResponse realResponse = null;
        // For example, op code 7 routes to covertToGetRemindsResponse and op code 12 routes to
        // covertToReadCountdownResponse.
        int customOp = cmdParam.getCustomOp();
        switch (customOp) {
            case 1:
                realResponse = covertToDeviceInfoResponse(cmdResponse);
                break;
            case 2:
                realResponse = covertToGetAlarmsResponse(cmdResponse);
                break;
            case 3:
                realResponse = covertToGetNextAlarmIdResponse(cmdResponse);
                break;
            case 4:
            case 5:
            case 6:
            case 9:
            case 10:
            case 11:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
                // These op codes carry nothing beyond the five-byte header, so they get a plain
                // VendorCommonResponse with no payload parsing.
                realResponse = covertToVendorCommonResponse(cmdResponse);
                break;
            case 7:
                realResponse = covertToGetRemindsResponse(cmdResponse);
                break;
            case 8:
                realResponse = covertToGetNextRemindIdResponse(cmdResponse);
                break;
            case 12:
                realResponse = covertToReadCountdownResponse(cmdResponse);
                break;
            case 64:
            case 65:
            case 66:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
                // These op codes are handled the same way as the header-only group above.
                realResponse = covertToVendorCommonResponse(cmdResponse);
                break;
            // Returns before setResponse, so an unknown op code leaves the command's existing
            // response untouched.
            default:
                XLog.e(TAG, "-parseVendorCmdResponse-  Invalid vendor command");
                return realCmd;
        }
        // The new response replaces the old one even when it is null, which happens when the
        // converter found no raw data or too few bytes.
        realCmd.setResponse(realResponse);
        return realCmd;
    }

    /**
     * Payload entries follow one another until the payload ends or an entry is malformed. For
     * example, the payload bytes 02 00 01 give a length of 2 and type 0, which leaves 1 value
     * byte, so setTimeFormat receives byteToInt of that byte.
     */
    private static ZiMiAlarmGetDeviceInfoResponse covertToDeviceInfoResponse(CommonResponse cmdResponse) {
        ZiMiAlarmGetDeviceInfoResponse response = null;
        if (cmdResponse != null) {
            byte[] datas = cmdResponse.getRawData();
            // More than five bytes are required, meaning the header plus at least one payload
            // byte. A reply of exactly five bytes yields null here.
            if (datas != null && datas.length > 5) {
                int datasLen = datas.length - 5;
                byte[] retDatas = new byte[datasLen];
                // The payload starts right after the five header bytes. Only the payload, not the
                // header, is stored as the response's raw data.
                System.arraycopy(datas, 5, retDatas, 0, datasLen);
                response = new ZiMiAlarmGetDeviceInfoResponse();
                setBaseResponse(response, datas);
                response.setRawData(retDatas);
                int index = 0;
                // Each entry: length byte (type + value), type byte, value bytes
                while ((index + 2) <= datasLen) {
                    int type, valueLen;
                    valueLen = CHexConver.byteToInt(retDatas[index++]);
                    // A zero length ends parsing, and any entries after it are ignored.
                    if (valueLen <= 0) {
                        break;
                    }
                    type = CHexConver.byteToInt(retDatas[index++]);
                    // The length byte counts the type byte, so one is subtracted to get the size
                    // of the value.
                    valueLen--;
                    byte[] value = new byte[valueLen];
                    // A length of 1 means the entry holds a type but no value, and parsing stops
                    // at that point.
                    if (valueLen <= 0) {
                        break;
                    }
                    // An entry that would run past the payload end stops the loop before arraycopy
                    // could throw. Fields set by earlier entries are kept.
                    if (valueLen + index > datasLen) {
                        break;
                    }
                    System.arraycopy(retDatas, index, value, 0, valueLen);
                    index += valueLen;
                    XLog.d(TAG, "-covertToDeviceInfoResponse-  type : " + type + ",value :"
                            + CHexConver.byte2HexStr(value, valueLen));
                    // Unknown types fall through without effect, and the next entry is still read
                    // because index has already moved past this value. On a wrong length, types
                    // 0–7, 16 and 18 store -1 or null. Types 19–24 only log, so their setters are
                    // never called.
                    switch (type) {
                        case 0:
                            if (valueLen == 1) {
                                response.setTimeFormat(CHexConver.byteToInt(value[0]));
                            } else {
                                response.setTimeFormat(-1);
                                XLog.e(TAG, "-covertToDeviceInfoResponse-  Invalid time format");
                            }
                            break;
                        case 1:
                            if (valueLen == 1) {
                                response.setLightIndicators(CHexConver.byteToInt(value[0]));
                            } else {
                                response.setLightIndicators(-1);
                                XLog.e(TAG, "-covertToDeviceInfoResponse-  Invalid light indicators");
                            }
                            break;
                        case 2:
                            if (valueLen == 1) {
                                response.setDeviceVolume(CHexConver.byteToInt(value[0]));
                            } else {
                                response.setDeviceVolume(-1);
                                XLog.e(TAG, "-covertToDeviceInfoResponse-  Invalid media volume");
                            }
                            break;
                        case 3:
                            if (valueLen == 1) {
                                response.setAlarmVolume(CHexConver.byteToInt(value[0]));
                            } else {
                                response.setAlarmVolume(-1);
                                XLog.e(TAG, "-covertToDeviceInfoResponse-  Invalid alarm volume");
                            }
                            break;
                        case 4:
                            if (valueLen == 1) {
                                response.setScreenBrightness(CHexConver.byteToInt(value[0]));
                            } else {
                                response.setScreenBrightness(-1);
                                XLog.e(TAG, "-covertToDeviceInfoResponse-  Invalid screen brightness");
                            }
                            break;
                        case 5:
                            // Night mode needs exactly three bytes, read in order as status, start
                            // time and end time. Any other length stores null.
                            if (valueLen == 3) {
                                NightMode mode = new NightMode();
                                mode.setStatus(CHexConver.byteToInt(value[0]));
                                mode.setStartTime(CHexConver.byteToInt(value[1]));
                                mode.setEndTime(CHexConver.byteToInt(value[2]));
                                response.setNightMode(mode);
                            } else {
                                response.setNightMode(null);
                                XLog.e(TAG, "-covertToDeviceInfoResponse-  Invalid NIGHT_MODE");
                            }
                            break;
                        case 6:
                            if (valueLen == 1) {
                                response.setAlarmCount(CHexConver.byteToInt(value[0]));
                            } else {
                                response.setAlarmCount(-1);
                                XLog.e(TAG, "-covertToDeviceInfoResponse-  Invalid alarm count");
                            }
                            break;
                        case 7:
                            if (valueLen == 1) {
                                response.setRemindCount(CHexConver.byteToInt(value[0]));
                            } else {
                                response.setRemindCount(-1);
                                XLog.e(TAG, "-covertToDeviceInfoResponse-  Invalid remind count");
                            }
                            break;

                        case 17:
                            // Type 17 accepts a value of any length and copies it unchanged into
                            // the response.
                            byte[] switchState = new byte[valueLen];
                            System.arraycopy(value, 0, switchState, 0, valueLen);
                            response.setKeySwitch(switchState);
                            break;

                        case 19:
                            // Eight bytes hold two keys of four bytes each: key id, then the codes
                            // for the normal, long and double actions. For example, 01 0A 0B 0C 02
                            // 0D 0E 0F gives two keys with the ids from 01 and 02.
                            if (valueLen == 8) {
                                List<ZimiFunctionKey> funcKeyList = new ArrayList<>();
                                int index0         = 0;
                                int keyId1         = CHexConver.byteToInt(value[index0++]);
                                int normalFuncCode = CHexConver.byteToInt(value[index0++]);
                                int longFuncCode   = CHexConver.byteToInt(value[index0++]);
                                int doubleFuncCode = CHexConver.byteToInt(value[index0++]);
                                funcKeyList.add(new ZimiFunctionKey(keyId1, normalFuncCode, longFuncCode, doubleFuncCode));
                                int keyId2 = CHexConver.byteToInt(value[index0++]);
                                normalFuncCode = CHexConver.byteToInt(value[index0++]);
                                longFuncCode   = CHexConver.byteToInt(value[index0++]);
                                doubleFuncCode = CHexConver.byteToInt(value[index0++]);
                                funcKeyList.add(new ZimiFunctionKey(keyId2, normalFuncCode, longFuncCode, doubleFuncCode));
                                response.setFunctionKeys(funcKeyList);
                            } else {
                                XLog.e(TAG, "covertToDeviceInfoResponse: invalid function key len");
                            }
                            break;

                        case 20:
                            if (valueLen == 1) {
                                response.setVolumeAutoControl(CHexConver.byteToInt(value[0]));
                            } else {
                                XLog.e(TAG, "covertToDeviceInfoResponse: invalid vol auto control len");
                            }
                            break;

                        case 21:
                            if (valueLen == 1) {
                                response.setEqMode(CHexConver.byteToInt(value[0]));
                            } else {
                                XLog.e(TAG, "covertToDeviceInfoResponse: invalid eq mode len");
                            }
                            break;

                        case 22:
                            if (valueLen == 1) {
                                response.setGameMode(CHexConver.byteToInt(value[0]));
                            } else {
                                XLog.e(TAG, "covertToDeviceInfoResponse: invalid game mode len");
                            }
                            break;
                        case 23:
                            if (valueLen == 1) {
                                response.setAncTurbo(CHexConver.byteToInt(value[0]));
                            } else {
                                XLog.e(TAG, "covertToDeviceInfoResponse: invalid anc turbo len");
                            }
                            break;

                        case 24:
                            // Two bytes, read in order as the find enable flag and then the earbud
                            // id.
                            if (valueLen == 2) {
                                response.setFindEnable(CHexConver.byteToInt(value[0]));
                                response.setEarbudId(CHexConver.byteToInt(value[1]));
                            } else {
                                XLog.e(TAG, "covertToDeviceInfoResponse: invalid find phone len");
                            }
                            break;
                        case 16:
                            // Two bytes, read in order as the scene and then the effect. A wrong
                            // length sets both to -1.
                            if (valueLen == 2) {
                                response.setLightScene(CHexConver.byteToInt(value[0]));
                                response.setLightEffect(CHexConver.byteToInt(value[1]));
                            } else {
                                response.setLightScene(-1);
                                response.setLightEffect(-1);
                                XLog.e(TAG, "-covertToDeviceInfoResponse-  Invalid light effect");
                            }
                            break;
                        case 18:
                            if (valueLen == 1) {
                                response.setChargingMode(CHexConver.byteToInt(value[0]));
                            } else {
                                response.setChargingMode(-1);
                                XLog.e(TAG, "-covertToDeviceInfoResponse-  Invalid charging mode");
                            }
                            break;
			            }
                }
            }
        }
        // Null when cmdResponse or its raw data is missing or has five bytes or fewer. Otherwise
        // the response has its header fields and whatever entries parsed before the loop stopped.
        return response;
    }

    /**
     * Payload layout is byte 0 for the count, byte 1 for the flag (only the value 1 maps to true),
     * then records that each start with their own length byte. For example, 02 00 0E followed by
     * 14 record bytes gives a 17-byte payload. The record starts at index 3, which leaves 14
     * bytes, exactly enough, so one alarm is parsed and the loop ends at index 17.
     */
    private static VendorCommonResponse covertToGetAlarmsResponse(CommonResponse cmdResponse) {
        VendorCommonResponse response = null;
        if (cmdResponse != null) {
            byte[] datas = cmdResponse.getRawData();
            if (datas != null && datas.length > 5) {
                int datasLen = datas.length - 5;
                byte[] retDatas = new byte[datasLen];
                System.arraycopy(datas, 5, retDatas, 0, datasLen);
                response = new ZiMiAlarmGetAlarmsResponse();
                setBaseResponse(response, datas);
                response.setRawData(retDatas);
                // With fewer than two payload bytes, the response keeps its header and raw data,
                // but its count, flag and alarm list are never set.
                if (datasLen < 2) {
                    XLog.e(TAG, "-covertToGetAlarmsResponse-  Invalid data length");
                    return response;
                }
                int index = 0;
                ((ZiMiAlarmGetAlarmsResponse) response).setNumber(CHexConver.byteToInt(retDatas[index++]));
                ((ZiMiAlarmGetAlarmsResponse) response).setIsRemanent(CHexConver.byteToInt(retDatas[index++]) == 1);
                List<ZiMiAlarm> alarmList = new ArrayList<>();
                while (datasLen > index) {
                    // A record whose declared length is longer than the remaining bytes ends the
                    // loop, and the alarms parsed before it are kept.
                    int smallLen = CHexConver.byteToInt(retDatas[index++]);
                    byte[] smallData = new byte[smallLen];
                    if((datasLen - index) >= smallLen){
                        System.arraycopy(retDatas, index, smallData, 0, smallLen);
                        index += smallLen;
                        ZiMiAlarm alarm = createAlarm(smallData);
                        // createAlarm returns null for records shorter than 14 bytes, including
                        // zero-length ones. Such records are dropped, but the loop goes on to the
                        // next record.
                        if(alarm != null){
                            alarmList.add(alarm);
                        }
                    }else {
                        break;
                    }
                }
                ((ZiMiAlarmGetAlarmsResponse) response).setalarmList(alarmList);
            }
        }
        return response;
    }

    /**
     * The next alarm ID is the first payload byte, which the length check above guarantees is
     * present. Any later payload bytes stay only in the raw data.
     */
    private static VendorCommonResponse covertToGetNextAlarmIdResponse(CommonResponse cmdResponse) {
        VendorCommonResponse response = null;
        if (cmdResponse != null) {
            byte[] datas = cmdResponse.getRawData();
            if (datas != null && datas.length > 5) {
                int datasLen = datas.length - 5;
                byte[] retDatas = new byte[datasLen];
                System.arraycopy(datas, 5, retDatas, 0, datasLen);
                response = new ZiMiAlarmGetNextAlarmIdResponse();
                setBaseResponse(response, datas);
                response.setRawData(retDatas);
                int index = 0;
                ((ZiMiAlarmGetNextAlarmIdResponse) response).setAlramId(CHexConver.byteToInt(retDatas[index++]));
            }
        }
        return response;
    }

    /**
     * The next remind ID is read the same way, from the first payload byte.
     */
    private static VendorCommonResponse covertToGetNextRemindIdResponse(CommonResponse cmdResponse) {
        VendorCommonResponse response = null;
        if (cmdResponse != null) {
            byte[] datas = cmdResponse.getRawData();
            if (datas != null && datas.length > 5) {
                int datasLen = datas.length - 5;
                byte[] retDatas = new byte[datasLen];
                System.arraycopy(datas, 5, retDatas, 0, datasLen);
                response = new ZiMiAlarmGetNextRemindIdResponse();
                setBaseResponse(response, datas);
                response.setRawData(retDatas);
                int index = 0;
                ((ZiMiAlarmGetNextRemindIdResponse) response).setRemindId(CHexConver.byteToInt(retDatas[index++]));
            }
        }
        return response;
    }

    /**
     * Same layout and loop as covertToGetAlarmsResponse: a count byte, a flag byte where 1 means
     * true, then length-prefixed records. Records shorter than the 10 bytes createRemind requires
     * are dropped.
     */
    private static VendorCommonResponse covertToGetRemindsResponse(CommonResponse cmdResponse) {
        VendorCommonResponse response = null;
        if (cmdResponse != null) {
            byte[] datas = cmdResponse.getRawData();
            if (datas != null && datas.length > 5) {
                int datasLen = datas.length - 5;
                byte[] retDatas = new byte[datasLen];
                System.arraycopy(datas, 5, retDatas, 0, datasLen);
                response = new ZiMiAlarmGetRemindsResponse();
                setBaseResponse(response, datas);
                response.setRawData(retDatas);
                if (datasLen < 2) {
                    XLog.e(TAG, "-covertToGetRemindsResponse-  Invalid data length");
                    return response;
                }
                int index = 0;
                ((ZiMiAlarmGetRemindsResponse) response).setNumber(CHexConver.byteToInt(retDatas[index++]));
                ((ZiMiAlarmGetRemindsResponse) response).setIsRemanent(CHexConver.byteToInt(retDatas[index++]) == 1);
                List<ZiMiRemind> reminds = new ArrayList<>();
                while (datasLen > index) {
                    int smallLen = CHexConver.byteToInt(retDatas[index++]);
                    byte[] smallData = new byte[smallLen];
                    if ((datasLen - index) >= smallLen) {
                        System.arraycopy(retDatas, index, smallData, 0, smallLen);
                        index += smallLen;
                        ZiMiRemind remind = createRemind(smallData);
                        if (remind != null) {
                            reminds.add(remind);
                        }
                    } else {
                        break;
                    }
                }
                ((ZiMiAlarmGetRemindsResponse) response).setRemindList(reminds);
            }
        }
        return response;
    }

    /**
     * Needs five payload bytes, read in order as status, total minute, total second, countdown
     * minute and countdown second. Extra bytes are ignored.
     */
    private static VendorCommonResponse covertToReadCountdownResponse(CommonResponse cmdResponse) {
        VendorCommonResponse response = null;
        if (cmdResponse != null) {
            byte[] datas = cmdResponse.getRawData();
            if (datas != null && datas.length > 5) {
                int datasLen = datas.length - 5;
                byte[] retDatas = new byte[datasLen];
                System.arraycopy(datas, 5, retDatas, 0, datasLen);
                response = new ZiMiAlarmReadCountdownResponse();
                setBaseResponse(response, datas);
                response.setRawData(retDatas);
                // A payload shorter than five bytes returns the response with its header and raw
                // data, but without a countdown object.
                if (datasLen < 5) {
                    XLog.e(TAG, "-covertToReadCountdownResponse-  Invalid data length");
                    return response;
                }
                int index = 0;
                ZiMiCountdown countdown = new ZiMiCountdown();
                countdown.setCountdownStatus(CHexConver.byteToInt(retDatas[index++]));
                countdown.setTotalCountdownMinute(CHexConver.byteToInt(retDatas[index++]));
                countdown.setTotalCountdownSecond(CHexConver.byteToInt(retDatas[index++]));
                countdown.setCountdownMinute(CHexConver.byteToInt(retDatas[index++]));
                countdown.setCountdownSecond(CHexConver.byteToInt(retDatas[index++]));
                ((ZiMiAlarmReadCountdownResponse) response).setZiMiCountdown(countdown);
            }
        }
        return response;
    }

    /**
     * Unlike the other converters, this one accepts a reply of exactly five bytes, since there is
     * no payload to parse. It sets only the header fields and does not call setRawData.
     */
    private static VendorCommonResponse covertToVendorCommonResponse(CommonResponse cmdResponse) {
        VendorCommonResponse response = null;
        if (cmdResponse != null) {
            byte[] datas = cmdResponse.getRawData();
            if (datas != null && datas.length >= 5) {
                response = new VendorCommonResponse();
                setBaseResponse(response, datas);
            }
        }
        return response;
    }

    /**
     * A record holds 14 fixed bytes: id, hour, minute, a two-byte start year, month, day, repeat
     * times, week mask, actived, tone sequence, after-active action, lazy time and lazy repeat
     * times. Any bytes after those become the comments.
     */
    private static ZiMiAlarm createAlarm(byte[] smallData) {
        if (smallData == null || smallData.length < 14) {
            XLog.e(TAG, "-createAlarm-  Invalid alarm data length");
            return null;
        }
        ZiMiAlarm alarm = new ZiMiAlarm();
        int index = 0;
        alarm.setAlarmID(CHexConver.byteToInt(smallData[index++]));
        alarm.setAlarmHour(CHexConver.byteToInt(smallData[index++]));
        alarm.setAlarmMinute(CHexConver.byteToInt(smallData[index++]));
        // Java evaluates arguments left to right, so the first index++ reads byte 3 and the second
        // reads byte 4. After this call, index is 5.
        alarm.setStartYear(CHexConver.bytesToInt(smallData[index++], smallData[index++]));
        alarm.setStartMonth(CHexConver.byteToInt(smallData[index++]));
        alarm.setStartDay(CHexConver.byteToInt(smallData[index++]));
        alarm.setRepeatTimes(CHexConver.byteToInt(smallData[index++]));
        alarm.setWeekMask(CHexConver.byteToInt(smallData[index++]));
        alarm.setActived(CHexConver.byteToInt(smallData[index++]));
        alarm.setToneSeq(CHexConver.byteToInt(smallData[index++]));
        alarm.setAfterActiveAction(CHexConver.byteToInt(smallData[index++]));
        alarm.setLazyTime(CHexConver.byteToInt(smallData[index++]));
        alarm.setLazyRepeatTimes(CHexConver.byteToInt(smallData[index++]));
        // Comments take every byte after offset 14. A 20-byte record gives 6 comment bytes, and a
        // 14-byte record gives an empty array.
        byte[] comments = new byte[smallData.length - index];
        System.arraycopy(smallData, index, comments, 0, smallData.length - index);
        alarm.setComments(comments);
        return alarm;
    }

    /**
     * A record holds 10 fixed bytes: id, hour, minute, a two-byte start year, month, day, repeat
     * times, week mask and tone sequence. The rest of the record becomes the comments.
     */
    private static ZiMiRemind createRemind(byte[] smallData) {
        if (smallData == null || smallData.length < 10) {
            XLog.e(TAG, "-createRemind-  Invalid remind data length");
            return null;
        }
        ZiMiRemind remind = new ZiMiRemind();
        int index = 0;
        remind.setRemindID(CHexConver.byteToInt(smallData[index++]));
        remind.setRemindHour(CHexConver.byteToInt(smallData[index++]));
        remind.setRemindMinute(CHexConver.byteToInt(smallData[index++]));
        // Arguments are evaluated left to right, so bytes 3 and 4 form the start year, and index
        // ends at 5.
        remind.setStartYear(CHexConver.bytesToInt(smallData[index++], smallData[index++]));
        remind.setStartMonth(CHexConver.byteToInt(smallData[index++]));
        remind.setStartDay(CHexConver.byteToInt(smallData[index++]));
        remind.setRepeatTimes(CHexConver.byteToInt(smallData[index++]));
        remind.setWeekMask(CHexConver.byteToInt(smallData[index++]));
        remind.setToneSeq(CHexConver.byteToInt(smallData[index++]));
        // Comments start at offset 10. A record of exactly 10 bytes gives an empty comments array.
        byte[] comments = new byte[smallData.length - index];
        System.arraycopy(smallData, index, comments, 0, smallData.length - index);
        remind.setComments(comments);
        return remind;
    }

    /**
     * Reads the full reply, not the payload copy, so callers must pass an array of at least five
     * bytes. Every caller checks that length before calling.
     */
    private static void setBaseResponse(VendorCommonResponse response, byte[] datas) {
        response.setProductID(CHexConver.bytesToInt(datas[0], datas[1]));
        response.setVendorID(CHexConver.bytesToInt(datas[2], datas[3]));
        response.setCustomOpCode(CHexConver.byteToInt(datas[4]));
    }

}
