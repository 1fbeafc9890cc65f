/*
 * Wraps a native decoder from the jni_byopus library and decodes a buffer of fixed-size packets
 * into one buffer of fixed-size audio blocks. Callers get a handle from newDecoder, pass it to
 * decodePackets as often as needed, and free it with release. The object itself only holds the
 * four size settings.
 */
package com.meldenix.opus;

public class OpusDecoder {

    static {
        System.loadLibrary("jni_byopus");
    }
    public final String tag = "OpusDecoder";

    private native void destroyDecoder(int decoderId);
    private native int createDecoder(int sampleRateInHz, int channel);
    private native int decode(int decoderId, byte[] input, int inputLength, int frameSize, byte[] output, int outputLength);


    public final int sampleRate;
    public final int channels;
    public final int outputLength;
    public final int packetLength;

    public int newDecoder(){
        return createDecoder(sampleRate, channels);
    }

    public byte[] decodePackets(int decoderId, byte[] data, int dataLength){
        // A length that is not divisible by packetLength returns null. For example, 250 bytes with
        // a packetLength of 80 fails.
        if(dataLength % packetLength != 0){
            StringBuilder sb = new StringBuilder();
            sb.append("input data len must be a multiple of ");
            sb.append(packetLength);
            return null;
        }

        // The output holds one outputLength block per packet. For example, 240 bytes of 80-byte
        // packets with an outputLength of 640 gives 3 × 640 = 1920 bytes.
        byte[] output = new byte[dataLength * outputLength / packetLength];
        byte[] input = new byte[packetLength];
        byte[] out = new byte[outputLength];
        int frameSize =  (outputLength / 2) / channels;       //每声道的16位采样数
        int ret;

        for (int i = 0; i < (dataLength / packetLength); i++) {
             System.arraycopy(data, i * packetLength, input, 0, packetLength);
             ret = decode(decoderId, input, packetLength, frameSize, out, outputLength);
             // Any nonzero native result stops the whole batch and returns null, which discards
             // the packets already decoded.
             if(ret != 0){
                 return null;
             }
             System.arraycopy(out, 0, output, i * outputLength,  outputLength);
        }
        return output;
    }


    public void release(int decoderId){
        destroyDecoder(decoderId);
    }


    public OpusDecoder(int sampleRate, int channels, int audioLength, int packetLength){
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.outputLength = audioLength;
        this.packetLength = packetLength;
    }
}
