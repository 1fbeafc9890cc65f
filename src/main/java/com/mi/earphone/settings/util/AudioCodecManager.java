/*
 * Converts an audio file into an AAC file made of ADTS-framed packets. transcodeFile opens the
 * file with a MediaExtractor, selects the first audio track and hands it to an EncodeThread. That
 * thread configures an AAC encoder, opens the output file, builds a looper and handler, and starts
 * an AudioDecodeRunnable feeder with that handler. Messages with what 2 carry PCM byte arrays that
 * are queued into the encoder, and each encoded packet gets a 7-byte header from writeAdtsHeader
 * before it is written; what 1 drains the encoder, closes the file, releases the encoder and quits
 * the looper. Failures reach CodecCallback.codecFail as ErrorType values, and two static
 * timestamps are shared only for timing logs.
 */
package com.mi.earphone.settings.util;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.xiaomi.fitness.common.log.Logger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

/**
 * 音频解码编码工具
 */
public class AudioCodecManager {

    private static final String TAG = "AudioCodecManger";

    //录音开始编码时间
    private static long encodeStartTime;
    /**
     * Shared by every EncodeThread; the what 2 handler sets it only while it is 0, and it is
     * otherwise read only for log lines.
     */
    public static long getEncodeStartTime() { return encodeStartTime; }
    public static void setEncodeStartTime(long startTime) { encodeStartTime = startTime; }

    //PCM 转码开始时间
    private static long transcodeStartTime;
    /**
     * Set at each transcodeFile call and read only to log elapsed time.
     */
    public static long getTranscodeStartTime() { return transcodeStartTime; }

    /**
     * Add ADTS header at the beginning of each and every AAC packet.
     * This is needed as MediaCodec encoder generates a packet of raw
     * AAC data.
     *
     * @param headerBytes  packet buffer whose first 7 bytes receive the header
     * @param packetLength total packet length including the header
     */
    public static void writeAdtsHeader(byte[] headerBytes, int packetLength) {
        // With AACObjectLC (value 2), the profile field holds profile - 1 = 1.
        int profile = MediaCodecInfo.CodecProfileLevel.AACObjectLC;
        int freqIdx = 0x03; // sampling frequency index
        int chanCfg = 0x01; // channel Configuration

        // fill in ADTS data
        headerBytes[0] = (byte) 0xFF;
        // 0xFF plus the high nibble 0xF form the 12-bit syncword; the low nibble 1001 sets MPEG-2,
        // layer 0 and protection absent, so no CRC follows and the header stays 7 bytes.
        headerBytes[1] = (byte) 0xF9;
        // Worked: profile 2, freqIdx 3 and chanCfg 1 give 64 + 12 + 0 = 0x4C.
        headerBytes[2] = (byte) (((profile - 1) << 6) + (freqIdx << 2) + (chanCfg >> 2));
        // The 13-bit frame length spans bytes 3 to 5: its top 2 bits go here, the next 8 into byte
        // 4 and the low 3 into byte 5. For packetLength 207 this byte is 0x40.
        headerBytes[3] = (byte) (((chanCfg & 3) << 6) + (packetLength >> 11));
        // For 207: (207 & 0x7FF) >> 3 = 25 = 0x19.
        headerBytes[4] = (byte) ((packetLength & 0x7FF) >> 3);
        // For 207: (7 << 5) + 0x1F = 0xFF; the 0x1F begins an 11-bit buffer fullness of all ones,
        // which byte 6 completes.
        headerBytes[5] = (byte) (((packetLength & 7) << 5) + 0x1F);
        // 0xFC ends the fullness bits and sets the count of extra raw data blocks to zero, so each
        // header covers one AAC frame.
        headerBytes[6] = (byte) 0xFC;
    }

    /**
     * 音频文件转码成aac格式
     *
     * @param inputAudioPath  source audio path
     * @param outputAudioPath dst the path to save encode data
     * @param callback        the progress callback
     */
    public static void transcodeFile(String inputAudioPath, String outputAudioPath, CodecCallback callback) {
        // Recorded before the extractor opens the file, so the total time logged at the end
        // includes extraction.
        transcodeStartTime = System.currentTimeMillis();
        MediaExtractor extractor = new MediaExtractor();
        try {
            // Only an IOException is caught here and reported as ERROR_FILE_SOURCE.
            extractor.setDataSource(inputAudioPath);
            int audioTrackIndex = -1;
            boolean hasAduioTrack = false;
            // Only the first track whose MIME type starts with audio/ is used; later tracks are
            // ignored.
            for (int trackIndex = 0; trackIndex < extractor.getTrackCount(); trackIndex++) {
                MediaFormat trackFormat = extractor.getTrackFormat(trackIndex);
                String mimeType = trackFormat.getString(MediaFormat.KEY_MIME);
                if (mimeType.startsWith("audio/")) {
                    hasAduioTrack = true;
                    audioTrackIndex = trackIndex;
                    break;
                }
            }
            if (hasAduioTrack) {
                // The track is selected before the extractor goes to the thread; transcodeFile
                // then returns at once, and results arrive later through callback from other
                // threads.
                extractor.selectTrack(audioTrackIndex);
                EncodeThread encodeThread = new EncodeThread(outputAudioPath, extractor, audioTrackIndex, callback);
                encodeThread.start();
            } else {
                // callback may be null, and each failure path in this class checks for that before
                // calling it.
                if (callback != null) {
                    callback.codecFail(ErrorType.ERROR_WITHOUT_TRACK);
                }
            }
        } catch (IOException e) {
            if (callback != null) {
                callback.codecFail(ErrorType.ERROR_FILE_SOURCE);
            }
        }
    }

    /**
     * This class itself raises ERROR_FILE_SOURCE, ERROR_WITHOUT_TRACK, ERROR_ENCODE and
     * ERROR_ENCODE_PARAMS; the feeder's callback wrapper passes on whatever type it is given.
     */
    public enum ErrorType {
        ERROR_FILE_SOURCE,//文件读取异常
        ERROR_WITHOUT_TRACK,//缺少音频轨道
        ERROR_DECODE,//解码异常
        ERROR_ENCODE,//编码异常
        ERROR_ENCODE_PARAMS,//编码参数配置异常
        ERROR_WRONG_CODEC_STATE //编解码状态异常
    }

    /**
     * codecFail can fire several times in one transcode, once per failed write or close, and
     * codecIsOver still fires after the what 1 drain even if some of those failed.
     */
    public interface CodecCallback {

        void codecFail(ErrorType type);

        void codecIsOver();
    }

    /**
     * 编码线程
     */
    public static class EncodeThread extends Thread {
        private final MediaExtractor extractor;
        private final CodecCallback callback;
        private final int trackIndex;
        private final String outputPath;
        /**
         * Created on this thread inside run(), so getHandler() returns null until run has reached
         * that point.
         */
        private Handler handler;

        public EncodeThread(String outputPath, MediaExtractor extractor, int trackIndex, CodecCallback callback) {
            this.outputPath = outputPath;
            this.extractor = extractor;
            this.trackIndex = trackIndex;
            this.callback = callback;
        }

        public Handler getHandler() {
            return handler;
        }

        @Override
        public void run() {
            // EncodeThread is built without a Runnable target, so this call does nothing.
            super.run();
            try {
                // The AAC output is fixed at 44100 Hz mono and 16384 bit/s, whatever the format of
                // the source track.
                final MediaFormat outputAudioFormat = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 1);
                outputAudioFormat.setInteger(MediaFormat.KEY_BIT_RATE, 16 * 1024);
                outputAudioFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
                // Asks for input buffers of up to 1 MiB, so that large PCM chunks fit in one
                // buffer.
                outputAudioFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 1024 * 1024);
                final MediaCodec audioEncoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
                // configure and then start must run before any buffer is dequeued.
                audioEncoder.configure(outputAudioFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                audioEncoder.start();
                // Fetched once; the what 2 drain indexes this array, while the what 1 drain calls
                // getOutputBuffer for each index.
                ByteBuffer[] encoderOutputBuffers = audioEncoder.getOutputBuffers();
                MediaCodec.BufferInfo encoderOutputBufferInfo = new MediaCodec.BufferInfo();

                File targetFile = new File(outputPath);
                // Creates or truncates the output file; if that fails, the catch at the end
                // reports ERROR_ENCODE_PARAMS.
                FileOutputStream fos = new FileOutputStream(targetFile);
                // Every packet passes through this 1 MiB buffer, which the what 2 drain flushes
                // after each buffer and the what 1 handling closes.
                BufferedOutputStream bfos = new BufferedOutputStream(fos, 1024 * 1024);

                // The looper must exist before the Handler is built on it, and the handler is
                // built before the feeder starts, so the feeder is never given a null handler.
                Looper.prepare();
                Logger.d(TAG, "init handler");
                handler = new Handler(Objects.requireNonNull(Looper.myLooper())) {
                    @Override
                    public void handleMessage(@NonNull Message msg) {
                        Logger.d(TAG, "编码HandlerMessage code = " + msg.what);
                        if (msg.what == 1) {
                            // What 1 ends encoding: end of stream is queued and the output still
                            // inside the codec is written to bfos, which is closed, before stop().
                            int eosInputIndex = audioEncoder.dequeueInputBuffer(10000L);
                            // If no input buffer frees up within 10 ms, no end-of-stream flag is
                            // queued, and the loop below then ends on the first timeout.
                            if (eosInputIndex >= 0) {
                                audioEncoder.queueInputBuffer(eosInputIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            }
                            int eosOutputIndex = audioEncoder.dequeueOutputBuffer(encoderOutputBufferInfo, 10000L);
                            // Ends on a 10 ms timeout or on a buffer flagged end of stream; other
                            // negative results, such as a format change, just dequeue again.
                            while (eosOutputIndex != MediaCodec.INFO_TRY_AGAIN_LATER) {
                                if (eosOutputIndex >= 0) {
                                    int outBitsSize = encoderOutputBufferInfo.size;
                                    try {
                                        // Empty buffers and codec-config buffers, which hold codec
                                        // setup bytes rather than audio frames, are released
                                        // without being written.
                                        if (outBitsSize > 0 && (encoderOutputBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                                            // For outBitsSize 200 the array is 207 bytes, and that
                                            // full length goes into the header's frame length.
                                            byte[] outData = new byte[outBitsSize + 7];
                                            AudioCodecManager.writeAdtsHeader(outData, outData.length);
                                            ByteBuffer outputBuffer = audioEncoder.getOutputBuffer(eosOutputIndex);
                                            outputBuffer.position(encoderOutputBufferInfo.offset);
                                            outputBuffer.get(outData, 7, outBitsSize);
                                            bfos.write(outData, 0, outData.length);
                                        }
                                    } catch (IOException e) {
                                        Logger.d(TAG, "编码异常 error:" + e.getMessage());
                                        if (callback != null) {
                                            callback.codecFail(ErrorType.ERROR_ENCODE);
                                        }
                                    }
                                    // Each dequeued buffer goes back to the codec even after a
                                    // failed write, so the codec can reuse it.
                                    audioEncoder.releaseOutputBuffer(eosOutputIndex, false);
                                    if ((encoderOutputBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                                        break;
                                    }
                                }
                                eosOutputIndex = audioEncoder.dequeueOutputBuffer(encoderOutputBufferInfo, 10000L);
                            }
                            try {
                                // Closing also flushes whatever is still held in the 1 MiB buffer
                                // to the file.
                                bfos.close();
                            } catch (IOException e) {
                                Logger.d(TAG, "编码异常 error:" + e.getMessage());
                                if (callback != null) {
                                    callback.codecFail(ErrorType.ERROR_ENCODE);
                                }
                            }
                            audioEncoder.stop(); //编码完成  停止编码器，释放资源
                            audioEncoder.release();
                            Logger.d(TAG, "handler finish音频编码完成,转码开始时间：" + getTranscodeStartTime() + "，总用时：" + (System.currentTimeMillis() - getTranscodeStartTime()));
                            Logger.d(TAG, "handler finish音频编码完成,编码开始时间：" + getEncodeStartTime() + ",编码用时用时：" + (System.currentTimeMillis() - getEncodeStartTime()));
                            if (callback != null) {
                                callback.codecIsOver();
                            }
                            // getLooper returns this thread's looper; quitting it makes
                            // Looper.loop() in run return, which ends the thread.
                            getLooper().quit();
                        } else if (msg.what == 2) {
                            //msg.obj 为 PCM 数据 byte[]
                            byte[] bytes = (byte[]) msg.obj;
                            Logger.d(TAG, "handler obj bytes size = " + bytes.length);
                            // Set only while it is 0, so it keeps the time of the first chunk
                            // until something calls setEncodeStartTime(0).
                            if (getEncodeStartTime() == 0) {
                                setEncodeStartTime(System.currentTimeMillis());
                                Logger.i(TAG, "编码开始时间 = " + getEncodeStartTime());
                            }
                            // The copy is what goes into the codec, while the original array is
                            // the one posted again when no buffer is free.
                            byte[] dst = Arrays.copyOf(bytes, bytes.length);

                            Logger.d(TAG, "读取文件并写入编码器" + dst.length + ",传入的bytes 长度=" + bytes.length);
                            // The timeout is zero, so when no input buffer is free this PCM chunk
                            // is sent again ahead of later messages and retried after the drain.
                            int inputBufferIndex = audioEncoder.dequeueInputBuffer(0);
                            Logger.d(TAG, "dequeueInputBuffer inputIndex = " + inputBufferIndex);

                            if (inputBufferIndex >= 0) {
                                // clear followed by limit(dst.length) makes put write the chunk
                                // from position 0 up to exactly its length.
                                ByteBuffer inputBuffer = audioEncoder.getInputBuffer(inputBufferIndex);
                                inputBuffer.clear();
                                inputBuffer.limit(dst.length);
                                inputBuffer.put(dst);
                                // The presentation time is always 0; the end-of-stream flag is
                                // queued by the what 1 message.
                                audioEncoder.queueInputBuffer(inputBufferIndex, 0, dst.length, 0, 0);
                            } else {
                                sendMessageAtFrontOfQueue(obtainMessage(2, bytes));
                            }


                            // Drains whatever output is ready, waiting up to 10 ms for each
                            // buffer; any negative index, including a format or buffers change,
                            // ends this drain until the next message.
                            int outputBufferIndex = audioEncoder.dequeueOutputBuffer(encoderOutputBufferInfo, 10000L);
                            while (outputBufferIndex >= 0) {


                                int outBitsSize = encoderOutputBufferInfo.size;
                                // Worked: 200 encoded bytes make a 207-byte packet.
                                int outPacketSize = outBitsSize + 7; // 7 is ADTS header size
                                ByteBuffer outputBuffer = encoderOutputBuffers[outputBufferIndex];
                                outputBuffer.position(encoderOutputBufferInfo.offset);
                                // Position and limit bound exactly this buffer's encoded bytes, so
                                // get copies outBitsSize bytes in after the header.
                                outputBuffer.limit(encoderOutputBufferInfo.offset + outBitsSize);
                                byte[] outData = new byte[outPacketSize];
                                //添加ADTS 头部
                                AudioCodecManager.writeAdtsHeader(outData, outPacketSize);

                                outputBuffer.get(outData, 7, outBitsSize);
                                outputBuffer.position(encoderOutputBufferInfo.offset);
                                Logger.d(TAG, "编码成功并写入文件" + outData.length);
                                try {
                                    // Codec-config buffers are dropped, but the stream is still
                                    // flushed after every buffer, so each packet reaches the file
                                    // at once.
                                    if ((encoderOutputBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                                        bfos.write(outData, 0, outData.length);
                                    }
                                    bfos.flush();
                                } catch (IOException e) {
                                    Logger.d(TAG, "编码异常 error:" + e.getMessage());
                                    if (callback != null) {
                                        callback.codecFail(ErrorType.ERROR_ENCODE);
                                    }
                                }
                                // Released even after a failed write, so the codec keeps enough
                                // free output buffers.
                                audioEncoder.releaseOutputBuffer(outputBufferIndex, false);

                                // 再次获取数据，如果没有数据输出则outputBufferIndex < 0 循环结束
                                outputBufferIndex = audioEncoder.dequeueOutputBuffer(encoderOutputBufferInfo, 10000L);
                            }
                        }
                    }
                };

                // The feeder posts messages to handler. Its own callback passes a decode failure
                // on to the outer callback.
                AudioDecodeRunnable sampleFeeder = new AudioDecodeRunnable(handler, extractor, trackIndex, new CodecCallback() {

                    @Override
                    public void codecFail(ErrorType type) {
                        // Any type the feeder reports reaches the outer callback unchanged.
                        Logger.d(TAG, "音频解码失败");
                        if (callback != null) {
                            callback.codecFail(type);
                        }
                    }

                    @Override
                    public void codecIsOver() {
                        // Only logs; the outer codecIsOver fires later, from the what 1 handling.
                        Logger.d(TAG, "音频解码完成,解码开始时间："+ getTranscodeStartTime()+",解码用时："+(System.currentTimeMillis()-getTranscodeStartTime()));
                    }
                });


                // The feeder runs on its own thread while this thread blocks in the loop below.
                Thread feeder = new Thread(sampleFeeder);
                feeder.start();
                // Blocks handling messages until what 1 quits the looper; an exception thrown
                // inside handleMessage leaves loop() and is reported below as ERROR_ENCODE_PARAMS.
                Looper.loop();
            } catch (Exception e) {
                // Any setup exception, such as an encoder that cannot be created or an output file
                // that cannot be opened, ends the thread here.
                Logger.d(TAG, "编码参数配置异常 error:" + e.getMessage());
                if (callback != null) {
                    callback.codecFail(ErrorType.ERROR_ENCODE_PARAMS);
                }
            }
        }
    }
}
