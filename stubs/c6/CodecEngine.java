// Stand-in for the codec SDK's renamed engine interface, which OpusManager and SpeexManager implement; members as their callers use them.
package c6;

public interface CodecEngine {
    int encodeFile(String inFile, String outFile);

    int decodeFile(String inFile, String outFile);

    void decodeStream(int op);

    void writeStreamData(byte[] data);

    void onDecodeStreamReceive(int code, byte[] data);
}
