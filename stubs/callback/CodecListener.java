// Stand-in for the codec SDK's renamed result listener that audio.codec.CodecManager reports to; members as CodecManager calls them.
package callback;

import audio.codec.CodecState;

public interface CodecListener {
    void onAudioData(int channelId, byte[] data);

    void onEncodeFile(CodecState state);

    void onDecodeFile(CodecState state);

    void onStreamDecode(CodecState state);
}
