/*
 * Decodes one audio track to raw output bytes on whichever thread runs it, and streams the result
 * to a Handler. run creates a decoder for the track's MIME type, then loops: it feeds one
 * extractor sample when an input buffer is free, then drains every ready output buffer into a byte
 * cache. Whenever the cache grows past bufferThreshold it is posted as a message with what 2. At
 * end of stream the remainder follows, then a message with what 1, and the extractor and codec are
 * released. The listener gets codecIsOver on success or codecFail with an error type on failure.
 */
package com.mi.earphone.settings.util;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Message;

import com.xiaomi.fitness.common.log.Logger;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Objects;

public class AudioDecodeRunnable implements Runnable {
    public static final String TAG = "AudioDecodeRunnable";
    public static final int FLAG_NONE = 0;
    public final int trackIndex;
    public final MediaExtractor extractor;
    /**
     * Byte count the cached data must exceed before it is posted; the field is not final, so it
     * can be changed before run starts.
     */
    public int bufferThreshold;
    public final AudioCodecManager.CodecCallback listener;
    public final Handler handler;

    public AudioDecodeRunnable(Handler handler, MediaExtractor extractor, int trackIndex, AudioCodecManager.CodecCallback listener) {
        bufferThreshold = 64 * 1024;//设置buffer阈值64k
        this.handler = handler;
        this.extractor = extractor;
        this.trackIndex = trackIndex;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            MediaFormat format = extractor.getTrackFormat(trackIndex);
            //获取解码mime
            String mine = format.getString(MediaFormat.KEY_MIME);
            // createDecoderByType throws IOException when no decoder can be created for the MIME
            // type, which ends in codecFail with ERROR_DECODE.
            MediaCodec codec = MediaCodec.createDecoderByType(Objects.requireNonNull(mine));
            codec.configure(format, null, null, FLAG_NONE);
            codec.start();
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            long start = System.currentTimeMillis();
            boolean isDecodeOver = false;
            long total = 0;
            // Holds decoded bytes not yet posted; it starts empty and is replaced by a new array
            // for each output buffer rather than grown in place.
            byte[] cache = new byte[0];
            while (!isDecodeOver) {
                // A timeout of 0 makes both dequeue calls return at once, so the loop polls the
                // codec without blocking. A negative index means no input buffer is free this
                // round.
                int inputBufIndex = codec.dequeueInputBuffer(0);
                if (inputBufIndex >= 0) {
                    ByteBuffer dstBuf = codec.getInputBuffer(inputBufIndex);
                    // readSampleData reads from the extractor's selected track, so the caller must
                    // have selected trackIndex beforehand. A negative size means no samples
                    // remain.
                    int sampleSize = extractor.readSampleData(dstBuf, 0);
                    if (sampleSize < 0) {
                        //写入结束标志
                        codec.queueInputBuffer(inputBufIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    } else {
                        total += sampleSize;
                        Logger.d(TAG, "往解码器写入数据,sampleSize:" + sampleSize + ",already totalSize:" + total + ",duration:" + (System.currentTimeMillis() - start));
                        // The sample's presentation time is passed to the codec, and advance moves
                        // to the next sample only after this one is queued.
                        codec.queueInputBuffer(inputBufIndex, 0, sampleSize, extractor.getSampleTime(), FLAG_NONE);
                        extractor.advance();
                    }
                }
                boolean outputDone = false;
                while (!outputDone) {
                    int outputBufIndex = codec.dequeueOutputBuffer(bufferInfo, 0L);
                    // No output is ready yet, so the drain loop ends and the outer loop goes back
                    // to feeding input.
                    if (outputBufIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                        outputDone = true;
                    } else if (outputBufIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        codec.getOutputFormat();
                    } else {
                        ByteBuffer outBuf = codec.getOutputBuffer(outputBufIndex);
                        // bufferInfo.size is the number of valid bytes in this output buffer, and
                        // get copies that many bytes from the buffer's current position.
                        byte[] chunk = new byte[bufferInfo.size];
                        outBuf.get(chunk);
                        ((Buffer) outBuf).clear();
                        //合并字节
                        byte[] merge = new byte[cache.length + chunk.length];
                        // Example with the 64 KB threshold: a 60000-byte cache plus an 8192-byte
                        // chunk gives 68192 bytes. That is above 65536, so all 68192 bytes are
                        // posted in one message and the cache restarts empty. A merge of exactly
                        // 65536 bytes is not sent yet.
                        System.arraycopy(cache, 0, merge, 0, cache.length);
                        System.arraycopy(chunk, 0, merge, cache.length, chunk.length);
                        // With a null handler no bytes are posted at any point; the merged bytes
                        // are only carried forward as the cache.
                        if (merge.length > bufferThreshold && handler != null) {
                            //字节达阈值，通过handler发送
                            Message message = Message.obtain();
                            message.what = 2;
                            message.obj = merge;
                            handler.sendMessage(message);
                            Logger.d(TAG, "handler send message 2 bytes size = " + merge.length);
                            // The posted array is left to the receiver and a new empty one is
                            // started, so later writes never touch bytes already sent.
                            merge = new byte[0];
                        }
                        cache = merge;
                        // The buffer is released only after its bytes have been copied out,
                        // because the codec may reuse it once it is returned.
                        codec.releaseOutputBuffer(outputBufIndex, false);
                        // The end-of-stream flag appears on the last output buffer, after the
                        // input end marker has passed through the codec; it ends both loops.
                        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            outputDone = true;
                            isDecodeOver = true;
                            //解码结束，通过handler发送剩余byte
                            if (handler != null) {
                                // Remaining bytes go out first, so the receiver handles all data
                                // messages (what 2) before the finish message (what 1).
                                if (cache.length != 0) {
                                    Message message = Message.obtain();
                                    message.what = 2;
                                    message.obj = cache;
                                    handler.sendMessage(message);
                                    cache = new byte[0];
                                }
                                Message message = Message.obtain();
                                message.what = 1;
                                handler.sendMessage(message);
                            }
                            Logger.d(TAG, "编码结束，MediaCodec解码器状态释放");
                            // Extractor and codec are released inside the drain loop, and
                            // isDecodeOver makes the outer loop exit without using them again.
                            extractor.release();
                            codec.stop();
                            codec.release();
                        }
                    }
                }
            }
            // Reached only after the end-of-stream buffer, since every caught exception leaves run
            // through a catch clause.
            if (listener != null) {
                listener.codecIsOver();
            }
        } catch (IllegalStateException e) {
            // An illegal codec state still posts what 1, so a receiver waiting for the finish
            // message gets it, but without the bytes still in the cache.
            Logger.d(TAG, "解码失败，解码其状态异常");
            // listener is null-checked here, like the success and IO paths.
            if (listener != null) {
                listener.codecFail(AudioCodecManager.ErrorType.ERROR_WRONG_CODEC_STATE);
            }
            if (handler != null) {
                Message message = Message.obtain();
                message.what = 1;
                handler.sendMessage(message);
                Logger.d(TAG, "handler send message 0");
            }
        } catch (IOException e) {
            // Unlike the state-error path, an IOException posts nothing to the handler; only the
            // listener is told.
            Logger.d(TAG, "解码失败，error:" + e.getMessage());
            if (listener != null) {
                listener.codecFail(AudioCodecManager.ErrorType.ERROR_DECODE);
            }
        }
    }
}
