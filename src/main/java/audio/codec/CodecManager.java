/*
 * Wraps a speex and an opus codec manager, picks one by mCodecType for every call, and reports
 * progress to one CodecListener as CodecState values: state 1 at start, 2 at finish, -1 on error.
 * File encode and decode jobs go to a static single-thread executor, so they run one at a time in
 * the order they are submitted. Streaming encode uses a queue that feedAudio fills and an
 * EncodeStreamThread drains. Streaming decode runs inside the codec on a DecodeStreamThread.
 * setEncodingEnabled(1) must run before feedAudio, and release shuts down the shared executor,
 * after which every later file job is refused with an error state.
 */
package audio.codec;

import android.text.TextUtils;

import callback.CodecListener;
import com.xiaomi.aivsbluetoothsdk.utils.XLog;
import com.xiaomi.aivsbluetoothsdk.voice.OpusManager;
import com.xiaomi.aivsbluetoothsdk.voice.SpeexManager;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * speex or opus codec
 */
public class CodecManager {

    public String TAG = "CodecManager";

    // 0 = speex, 1 = opus
    public int mCodecType = 0;

    /**
     * Null when no thread of that kind is current. Each thread sets its own field back to null on
     * exit, but only if the field still points to it.
     */
    public EncodeStreamThread encodeThread;
    public DecodeStreamThread decodeThread;

    /**
     * Each codec manager is built with this instance.
     */
    public OpusManager opusManager = new OpusManager(this);
    public SpeexManager speexManager = new SpeexManager(this);
    public CodecListener listener;
    /**
     * Static, so every CodecManager shares this executor. Nothing recreates it, so once release
     * shuts it down it stays shut for all instances.
     */
    public static ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * shutdownNow interrupts a running file job. stopThread clears the flag and wakes an idle
     * loop, which then stops.
     */
    public void release() {
        if (EXECUTOR != null) {
            EXECUTOR.shutdownNow();
        }
        if (encodeThread != null) {
            encodeThread.stopThread();
            encodeThread = null;
        }
        // The listener is cleared after the threads are told to stop. Any callback those threads
        // send later finds it null and is skipped.
        stopDecodeThread();
        listener = null;
    }

    public void setCodecType(int type) {
        this.mCodecType = type;
    }

    /**
     * Does nothing when no listener is set.
     */
    public void notifyData(int channelId,byte[] data) {
        if (listener != null) {
            listener.onAudioData(channelId, data);
        }
    }

    /**
     * set code result listener
     */
    public void setListener(CodecListener listener) {
        this.listener = listener;
    }

    /**
     * encode audio into speex file
     *
     * @param pcmFile  the data file need to be encoded
     * @param speexFile the result file path
     */
    public void encodeFileAsync(String pcmFile, String speexFile) {
        // If the executor has been shut down, no job runs and the error state is delivered at once
        // on the caller's thread.
        if (EXECUTOR != null && !EXECUTOR.isShutdown()) {
            EXECUTOR.submit(new EncodeFileThread(pcmFile, speexFile));
        } else {
            if (listener != null) {
                CodecState state = new CodecState(-1, 1, 60931, "speex lib init failed.");
                listener.onDecodeFile(state);
            }
        }
    }

    /**
     * add encoder audio data
     * @param data audio application data.
     */
    public void feedAudio(byte[] data) {
        // Frames go to the running stream encode thread. Without one, the frame is dropped and the
        // listener gets an error state with state -1.
        if (encodeThread != null) {
            encodeThread.enqueue(data);
        } else {
            if (listener != null) {
                CodecState state = new CodecState(-1, 1, 60931, "speex lib init failed.");
                listener.onStreamDecode(state);
            }
        }
    }

    /**
     * decode file to audio pcm
     */
    public void decodeFileAsync(String speexFile, String pcmFile) {
        if (EXECUTOR != null && !EXECUTOR.isShutdown()) {
            EXECUTOR.submit(new DecodeFileThread(speexFile, pcmFile));
        } else {
            if (listener != null) {
                CodecState state = new CodecState(-1, 1, 60931, "speex lib init failed.");
                listener.onDecodeFile(state);
            }
        }
    }


    /**
     * encode file thread, exec function should be invoked in specific thread or threadpool.
     */
    public class EncodeFileThread extends Thread {
        public String inputPath;
        public String outputPath;

        public EncodeFileThread(String input, String output) {
            this.inputPath = input;
            this.outputPath = output;
        }

        /**
         * Used as a plain Runnable by the executor. It reports start, then checks that the input
         * file exists, runs encodeFile, and reports finish with the codec's return value as result
         * and the output path as content. Empty paths or a missing input file produce one state -1
         * report and no encoding.
         */
        @Override
        public void run() {
            // Nothing was passed to the Thread constructor, so Thread.run has no target and does
            // nothing here.
            super.run();
            if (!TextUtils.isEmpty(inputPath) && !TextUtils.isEmpty(outputPath)) {
                if (listener != null) {
                    CodecState startState = new CodecState(1, 0, 0, "encode file start");
                    listener.onEncodeFile(startState);
                }
                final File file = new File(inputPath);
                if (!file.exists()) {
                    CodecState noFileState = new CodecState(-1, 1, 60930, "encode file not exit");
                    if (listener != null) {
                        listener.onEncodeFile(noFileState);
                    }
                    return;
                }
                // The input path is passed as the first argument and the output path as the
                // second.
                int result = encodeFile(inputPath, outputPath);
                if (listener != null) {
                    CodecState finishState = new CodecState(2, result, 0, outputPath);
                    listener.onEncodeFile(finishState);
                }
            } else {
                CodecState state = new CodecState(-1, 1, 60929, "input file or output file not exit");
                if (listener != null) {
                    listener.onEncodeFile(state);
                }
            }
        }
    }

    /**
     * Drains pendingFrames in FIFO order and hands each frame to writeAudio. The queue's own
     * monitor is used for wait/notify between this loop, enqueue and stopThread.
     */
    public class EncodeStreamThread extends Thread {

        public final LinkedBlockingQueue<byte[]> pendingFrames = new LinkedBlockingQueue<>();
        /**
         * Set just before the loop waits, so enqueue only needs to notify when the loop may be
         * sleeping.
         */
        public volatile boolean idle;

        public volatile boolean running;

       public EncodeStreamThread() {
            super("AddAudioStreamThread");
        }

       /**
        * Clearing running and then notifying makes a waiting loop wake, re-check the flag and
        * leave. A loop that is busy writing leaves at its next check. The notify waits to acquire
        * the monitor, which the loop only releases while it waits.
        */
       public synchronized void stopThread() {
            running = false;
            synchronized (pendingFrames) {
                pendingFrames.notify();
            }
        }

        /**
         * The queue is unbounded, so put does not block for capacity.
         */
        public void enqueue(byte[] data) {
            try {
                pendingFrames.put(data);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (idle) {
                synchronized (pendingFrames) {
                    pendingFrames.notify();
                }
            }
        }

        @Override
        public void run() {
            // The loop holds the monitor the whole time and releases it only inside wait. Because
            // of that, a notify from another thread can only land while the loop is waiting.
            synchronized (pendingFrames) {
                while (running) {
                    if (pendingFrames.isEmpty()) {
                        try {
                            idle = true;
                            pendingFrames.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        idle = false;
                        byte[] data = pendingFrames.poll();
                        if (data != null) {
                            try {
                                writeAudio(data);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // A codec failure on any frame ends the stream encode, and the
                                // frames still queued are dropped.
                                running = false;
                                break;
                            }
                        }
                    }
                }
            }
            // Frames left in the queue when the loop ends are discarded.
            pendingFrames.clear();
            // The check stops a finished thread from erasing a newer thread that
            // setEncodingEnabled has already installed.
            if (encodeThread == this) {
                encodeThread = null;
            }
        }

        @Override
        public synchronized void start() {
            // Set before the thread starts. That way the loop's first check passes, and
            // setEncodingEnabled sees this thread as running straight away.
            running = true;
            super.start();
        }
    }

    /**
     * decode file thread, exec function should be invoked in specific thread or threadpool.
     */
    public class DecodeFileThread extends Thread {
        public String inputPath;
        public String outputPath;

        public DecodeFileThread(String input, String output) {
            this.inputPath = input;
            this.outputPath = output;
        }

        /**
         * Works like EncodeFileThread.run but calls decodeFile and reports through onDecodeFile.
         */
        @Override
        public void run() {
            super.run();
            if (!TextUtils.isEmpty(inputPath) && !TextUtils.isEmpty(outputPath)) {
                if (listener != null) {
                    CodecState startState = new CodecState(1, 0, 0, "decode file start");
                    listener.onDecodeFile(startState);
                }
                final File file = new File(inputPath);
                if (!file.exists()) {
                    CodecState noFileState = new CodecState(-1, 1, 60930, "file not exit");
                    if (listener != null) {
                        listener.onDecodeFile(noFileState);
                    }
                    return;
                }
                int result = decodeFile(inputPath, outputPath);
                if (listener != null) {
                    CodecState finishState = new CodecState(2, result, 0, outputPath);
                    listener.onDecodeFile(finishState);
                }
            } else {
                CodecState state = new CodecState(-1, 1, 60929, "input or output file not exit");
                if (listener != null) {
                    listener.onDecodeFile(state);
                }
            }
        }
    }


    /**
     * Runs on the stream encode thread for each queued frame. Exceptions from the codec propagate
     * to that thread's loop, which stops on them.
     */
    public final void writeAudio(byte[] data) {
        switch (mCodecType) {
            case 0:
                speexManager.writeStreamData(data);
                break;
            case 1:
                opusManager.writeStreamData(data);
                break;
            default:
                XLog.e(TAG, "Invalid mCodecType:" + mCodecType);
                break;
        }

    }

    /**
     * stream decode thread
     */
    public class DecodeStreamThread extends Thread {

        public DecodeStreamThread() {
            super("DecodeStreamThread");
        }

        /**
         * Runs on the caller's thread and passes 0 to the codec's decodeStream.
         */
        public synchronized void stopDecoding() {
            setOption(0);
        }

        @Override
        public void run() {
            super.run();

            if (listener != null) {
                CodecState startState = new CodecState(1, 0, 0, "start stream decode");
                listener.onStreamDecode(startState);
            }
            // This thread stays inside the codec's decodeStream(1) until that call returns. The
            // finish state is reported only after it returns.
            setOption(1);

            if (listener != null) {
                CodecState finishState = new CodecState(2, 0, 0, "finish stream decode");
                listener.onStreamDecode(finishState);
            }
            if (decodeThread == this) {
                decodeThread = null;
            }
        }

        @Override
        public synchronized void start() {
            super.start();
        }

    }

    /**
     * A value of 1 starts a new encode thread when none exists or the current one has stopped,
     * then starts the decode thread if none exists. Any other value stops only the decode thread,
     * and a running encode thread keeps going. The return value is true in every case.
     */
    public boolean setEncodingEnabled(int enabled) {
        if (enabled == 1) {
            if (encodeThread == null || !encodeThread.running) {
                encodeThread = new EncodeStreamThread();
                encodeThread.start();
            }
            startDecodeThread();
        } else {
            stopDecodeThread();
        }
        return true;
    }

    public final void startDecodeThread() {
        // Does nothing if a decode thread is already current, so repeated calls do not start a
        // second one.
        if (null == decodeThread) {
            decodeThread = new DecodeStreamThread();
            decodeThread.start();
        }
    }

    public final void stopDecodeThread() {
        if (null != decodeThread) {
            // The field is cleared here at once, so startDecodeThread can create a new thread even
            // before the old one's run has returned.
            decodeThread.stopDecoding();
            decodeThread = null;
        }
    }

    /**
     * Passes opt to the selected codec's decodeStream. The code uses 1 to run a decode and 0 to
     * stop one.
     */
    public final void setOption(int opt) {
        switch (mCodecType) {
            case 0:
                speexManager.decodeStream(opt);
                break;
            case 1:
                opusManager.decodeStream(opt);
                break;
            default:
                XLog.e(TAG, "Invalid mCodecType:" + mCodecType);
                break;
        }

    }

    /**
     * encode a file with the selected codec
     */
    public final int encodeFile(String speexFile, String pcmFile) {
        // This starting value is what comes back when mCodecType matches neither codec.
        int result = 60929;
        switch (mCodecType) {
            case 0:
                result = speexManager.encodeFile(speexFile, pcmFile);
                break;
            case 1:
                result = opusManager.encodeFile(speexFile, pcmFile);
                break;
            default:
                XLog.e(TAG, "Invalid mCodecType:" + mCodecType);
        }

        return result;
    }

    /**
     * decodeFile
     */
    public final int decodeFile(String speexFile, String pcmFile) {
        int result = 60929;
        switch (mCodecType) {
            case 0:
                result = speexManager.decodeFile(speexFile, pcmFile);
                break;
            case 1:
                result = opusManager.decodeFile(speexFile, pcmFile);
                break;
            default:
                XLog.e(TAG, "Invalid mCodecType:" + mCodecType);
        }
        return result;
    }
}
