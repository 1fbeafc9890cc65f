package com.xiaomi.aivsbluetoothsdk.voice;

/** Where the earphone's voice comes from (1: the device's stream) and where it goes (0: saved to a file, 1: decoded as a stream). */
public class InputWay {
    private int inputWay;
    private int outputWay;

    public int getInputWay() {
        return inputWay;
    }

    public void setInputWay(int inputWay) {
        this.inputWay = inputWay;
    }

    public int getOutputWay() {
        return outputWay;
    }

    public void setOutputWay(int outputWay) {
        this.outputWay = outputWay;
    }
}
