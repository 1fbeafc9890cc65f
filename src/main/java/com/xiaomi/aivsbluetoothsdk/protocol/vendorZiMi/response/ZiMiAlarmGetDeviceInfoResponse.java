/*
 * Holds the device settings from a device info reply as separate fields: display and sound values,
 * a NightMode entry, alarm and reminder counts, key settings, audio modes, find and earbud values,
 * and light and charging modes. Each field is only stored and returned; the class does no decoding
 * or checking of its own.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.response;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCommonResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.data.*;

import java.util.List;


/** Reply of the ZiMiAlarmGetDeviceInfo vendor command, read from its raw payload. */
public class ZiMiAlarmGetDeviceInfoResponse extends VendorCommonResponse {

    /**
     * Every int field defaults to 0 until set, so a 0 read back may be a real 0 or a field that
     * was never filled.
     */
    private int timeFormat;

    public int getTimeFormat() { return timeFormat; }

    public void setTimeFormat(int timeFormat) { this.timeFormat = timeFormat; }

    private int lightIndicators;

    public int getLightIndicators() { return lightIndicators; }

    public void setLightIndicators(int lightIndicators) { this.lightIndicators = lightIndicators; }

    private int deviceVolume;

    public int getDeviceVolume() { return deviceVolume; }

    public void setDeviceVolume(int deviceVolume) { this.deviceVolume = deviceVolume; }

    private int alarmVolume;

    public int getAlarmVolume() { return alarmVolume; }

    public void setAlarmVolume(int alarmVolume) { this.alarmVolume = alarmVolume; }

    private int screenBrightness;

    public int getScreenBrightness() { return screenBrightness; }

    public void setScreenBrightness(int screenBrightness) { this.screenBrightness = screenBrightness; }

    /**
     * Null until setNightMode is called, so readers of getNightMode must handle null.
     */
    private NightMode nightMode;

    public NightMode getNightMode() { return nightMode; }

    public void setNightMode(NightMode nightMode) { this.nightMode = nightMode; }

    /**
     * A count kept on its own; nothing in this class ties it to any alarm list.
     */
    private int alarmCount;

    public int getAlarmCount() { return alarmCount; }

    public void setAlarmCount(int alarmCount) { this.alarmCount = alarmCount; }

    private int remindCount;

    public int getRemindCount() { return remindCount; }

    public void setRemindCount(int remindCount) { this.remindCount = remindCount; }

    /**
     * Stored by reference: getKeySwitch returns the very array given to setKeySwitch, and it is
     * null until then.
     */
    private byte[] keySwitch;

    public byte[] getKeySwitch() { return keySwitch; }

    public void setKeySwitch(byte[] keySwitch) { this.keySwitch = keySwitch; }

    /**
     * Null until set. The list is stored as given, so later changes the caller makes to it show
     * through getFunctionKeys.
     */
    private List<ZimiFunctionKey> functionKeys;

    public List<ZimiFunctionKey> getFunctionKeys() { return functionKeys; }

    public void setFunctionKeys(List<ZimiFunctionKey> functionKeys) { this.functionKeys = functionKeys; }

    private int volumeAutoControl;

    public int getVolumeAutoControl() { return volumeAutoControl; }

    public void setVolumeAutoControl(int volumeAutoControl) { this.volumeAutoControl = volumeAutoControl; }

    private int eqMode;

    public int getEqMode() { return eqMode; }

    public void setEqMode(int eqMode) { this.eqMode = eqMode; }

    private int gameMode;

    public int getGameMode() { return gameMode; }

    public void setGameMode(int gameMode) { this.gameMode = gameMode; }

    private int ancTurbo;

    public int getAncTurbo() { return ancTurbo; }

    public void setAncTurbo(int ancTurbo) { this.ancTurbo = ancTurbo; }

    private int findEnable;

    public int getFindEnable() { return findEnable; }

    public void setFindEnable(int findEnable) { this.findEnable = findEnable; }

    private int earbudId;

    public int getEarbudId() { return earbudId; }

    public void setEarbudId(int earbudId) { this.earbudId = earbudId; }

    private int lightScene;

    public int getLightScene() { return lightScene; }

    public void setLightScene(int lightScene) { this.lightScene = lightScene; }

    private int lightEffect;

    public int getLightEffect() { return lightEffect; }

    public void setLightEffect(int lightEffect) { this.lightEffect = lightEffect; }

    private int chargingMode;

    public int getChargingMode() { return chargingMode; }

    public void setChargingMode(int chargingMode) { this.chargingMode = chargingMode; }
}
