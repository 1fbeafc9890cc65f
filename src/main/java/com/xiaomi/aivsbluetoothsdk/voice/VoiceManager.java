/*
 * Routes voice audio from a Bluetooth device either into a file or into a streaming decoder,
 * chosen once at construction from the rcsp.debug_voice_file config flag. parseVoiceCmd reacts to
 * the start, end and cancel opcodes, and onVoiceDataReceive feeds each chunk to the active path.
 * In file mode a SaveFileThread buffers chunks, writes them to the encoded file once stopped, then
 * posts a decode request. In stream mode chunks go to CodecManager.writeAudio while streamState is
 * 1. Codec callbacks and errors are passed through a main-looper Handler, and results reach the
 * connection manager through notifyDeviceVoiceData.
 */
package com.xiaomi.aivsbluetoothsdk.voice;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import audio.codec.CodecManager;
import audio.codec.CodecState;

import c6.CodecListener;

import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseError;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BasePacket;
import com.xiaomi.aivsbluetoothsdk.utils.CommonUtil;
import com.xiaomi.aivsbluetoothsdk.utils.FileUtil;
import com.xiaomi.aivsbluetoothsdk.utils.XLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

import bluetooth.device.BluetoothDeviceInfo;

import app.bluetooth.BluetoothEngineImpl;

/**
 * Speex/Opus编解码相关管理
 */
public class VoiceManager {
    /**
     * Folder name joined with the app package name to form the directory that holds both working
     * files.
     */
    private static final String DIR_AUDIO = "audio";

    private static final String PCM_DATA = "origin_audio.pcm";
    private static final String ENCODE_DATA = "encode_audio.data";
    private static final String KEY_IN_FILE = "in_file";
    private static final String KEY_OUT_FILE = "out_file";

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // file save/decode
    private String outEncodePath;
    /**
     * Decoded PCM destination; setOutFilePath can replace it, which also restarts the save thread.
     */
    private String outFilePath;

    // stream save: 0 空闲, 1 解码中, 2 文件解码结束
    private volatile int streamState = 0;

    /**
     * Static and volatile: the codec created by the newest VoiceManager replaces any earlier one,
     * and finalize of the instance that created it clears it.
     */
    private volatile static CodecManager mCodecManager;
    /**
     * The codec this instance created; finalize releases the shared codec only while it is still
     * this one, so a newer instance's codec is kept.
     */
    private CodecManager mOwnCodecManager;
    //设备信息
    private BluetoothDeviceExt mCurrentRecviceVoiceDevice;
    private String TAG = "VoiceManager";

    /**
     * Codes the handler below dispatches on; any other value falls to the default branch and is
     * ignored.
     */
    private static final int MSG_DECODE_FILE = 6664;
    private static final int MSG_START_ASR = 6665;
    private static final int MSG_HANDLER_ERROR = 6666;
    //输入方式 控制语音流转发
    private static final int MSG_DECODE_STREAM = 6667;
    /**
     * Runs on the main looper, so the state changes made here happen in the order the messages
     * were posted. Every branch returns false, which lets Handler.handleMessage run too, and that
     * default method does nothing.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), new android.os.Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg != null) {
                XLog.d(TAG, " handleMessage is " + msg.what);
                switch (msg.what) {
                    case MSG_DECODE_FILE: {
                        Bundle bundle = msg.getData();
                        if (bundle != null) {
                            String out = bundle.getString(KEY_OUT_FILE);
                            String input = bundle.getString(KEY_IN_FILE);
                            // Refuses a file decode while streamState is 1, so it cannot overlap
                            // an open stream decode or another file decode; setting 1 marks this
                            // decode busy until a codec callback changes the state.
                            if (mCodecManager == null || streamState == 1
                                    || TextUtils.isEmpty(input) || TextUtils.isEmpty(out)) {
                                return false;
                            }

                            XLog.i(TAG, " decodeFile start --> ");
                            streamState = 1;
                            mCodecManager.decodeFileAsync(input, out);
                        }
                    }
                    break;
                    case MSG_START_ASR: {
                        //文件解码完成
                        String output = (String) msg.obj;
                        // The path is forwarded only if the decoded file exists.
                        if (FileUtil.checkFileExist(output) && mICodecEventListener != null) {
                            mICodecEventListener.onDecodeFileOutput(mCurrentRecviceVoiceDevice, output);
                        }
                    }
                    break;

                    case MSG_HANDLER_ERROR: {
                        int errorCode = msg.arg1;
                        String message = (String) msg.obj;
                        if (mICodecEventListener != null) {
                            // The senders pack the error code in arg1 and the message in obj.
                            mICodecEventListener.onDecodeError(mCurrentRecviceVoiceDevice, new BaseError(5,
                                    errorCode, message));
                        }
                    }
                    break;

                    case MSG_DECODE_STREAM: {
                        if (mCodecManager == null) {
                            XLog.e(TAG, "CodecManager not init.");
                            return false;
                        }

                        int op = msg.arg1;
                        XLog.d(TAG, "handle decode stream msg." + "op:" + op);
                        // op 1 opens the gate checked by addDecodeStreamData and enables the
                        // codec. Any other op closes the gate first, so chunks arriving afterwards
                        // are dropped, and then disables encoding.
                        if (op == 1) {
                            streamState = 1;
                            mCodecManager.setEncodingEnabled(1);
                        } else {
                            streamState = 0;
                            mCodecManager.setEncodingEnabled(0);
                            // Holds the main-looper thread for 80 ms before the next message runs;
                            // onStartInput queues a stop and then a start, so this pause falls
                            // between them.
                            SystemClock.sleep(80);
                        }
                    }
                    break;

                    default:
                        break;
                }
            }
            return false;
        }
    });

    private SaveFileThread mSaveFile;
    private SaveFileThread mLastSaveFile;


    private BluetoothEngineImpl mEngineImpl;
    /**
     * Bridges CodecManager events to mICodecEventListener; decode completions and errors are
     * posted to the handler rather than handled in place.
     */
    private callback.CodecListener codecSDKEventListener = new callback.CodecListener() {
        @Override
        public void onAudioData(int code, byte[] data) {
            // Only positive codes forward their data; zero or negative codes are dropped.
            if (code > 0) {
                // 数据上层
                if (mICodecEventListener != null) {
                    mICodecEventListener.onDecodeStreamOutput(mCurrentRecviceVoiceDevice, data);
                }
            }
        }

        @Override
        public void onStreamDecode(CodecState event) {
            if (event == null) {
                return;
            }
            int status = event.getState();
            if (mICodecEventListener != null) {
                mICodecEventListener.onDecodeStatusChange(mCurrentRecviceVoiceDevice, status);
            }
            // Any state other than 1 is copied into streamState, which closes the write gate in
            // addDecodeStreamData; a result of 1 also posts the error code and content to the
            // handler.
            if (status != 1) {
                // paused decoding just now
                streamState = status;
                if (event.getResult() == 1 && handler != null) {
                    XLog.e(TAG, "decode stream failed");
                    handler.sendMessage(handler.obtainMessage(MSG_HANDLER_ERROR,
                            event.getErrCode(), 0, event.getContent()));
                }
            }
        }

        @Override
        public void onDecodeFile(CodecState event) {
            if (event == null) {
                return;
            }
            int status = event.getState();
            if (mICodecEventListener != null) {
                mICodecEventListener.onDecodeStatusChange(mCurrentRecviceVoiceDevice, status);
            }
            // State 2 marks completion, and streamState 2 lets the next MSG_DECODE_FILE through.
            // Result 0 posts the output path to MSG_START_ASR; any other result posts an error.
            if (2 == status) {
                // 解码完成
                streamState = 2;
                if (event.getResult() == 0) {
                    String output = event.getContent();
                    XLog.e(TAG, "path : " + output);
                    if (handler == null) {
                        return;
                    }
                    handler.sendMessage(handler.obtainMessage(MSG_START_ASR, output));
                } else {
                    XLog.e(TAG, "onDecodeFileStateChange : 解码失败.");
                    if (handler == null) {
                        return;
                    }
                    handler.sendMessage(handler.obtainMessage(MSG_HANDLER_ERROR,
                            event.getErrCode(), 0, event.getContent()));
                }
            }
        }

        @Override
        public void onEncodeFile(CodecState event) {

            // Encode events are only logged and forwarded as status changes; streamState is left
            // untouched.
            XLog.w(TAG, "onEncodeFileStateChange: " + event);


            if (mICodecEventListener != null) {
                mICodecEventListener.onDecodeStatusChange(mCurrentRecviceVoiceDevice, event.getState());
            }
        }
    };

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Input stream
    // 解码事件的回调
    private CodecListener mICodecEventListener = new CodecListener() {
        @Override
        public void onDecodeFileOutput(BluetoothDeviceExt deviceInfo, String path) {
            if (deviceInfo != null) {
                XLog.i(TAG, "Device:" + deviceInfo.getName() + " path:" + path);
                // Sends the bytes of the path string, not the file contents, to the connection
                // manager.
                mEngineImpl.getConnectManager().notifyDeviceVoiceData(deviceInfo, path.getBytes());

            } else {
                XLog.w(TAG, "Device: null " + " path:" + path);
            }
        }

        @Override
        public void onDecodeStatusChange(BluetoothDeviceExt deviceInfo, int decodeStatus) {
            // Status changes are only logged here.
            if (deviceInfo != null) {
                XLog.i(TAG, "Device:" + deviceInfo.getName() + " decodeStatus:" + decodeStatus);
            } else {
                XLog.w(TAG, "Device: null " + " decodeStatus:" + decodeStatus);
            }
        }

        @Override
        public void onDecodeError(BluetoothDeviceExt deviceInfo, BaseError baseError) {
            if (deviceInfo != null) {
                XLog.i(TAG, "Device:" + deviceInfo.getName() + " onDecodeError:" + baseError);
            } else {
                XLog.w(TAG, "Device: null onDecodeError:" + baseError);
            }
        }

        @Override
        public void onDecodeStreamOutput(BluetoothDeviceExt deviceInfo, byte[] data) {
            // Decoded stream chunks go straight to the connection manager for the current device;
            // with no device recorded they are only logged.
            if (deviceInfo != null) {
                XLog.i(TAG, "Device:" + deviceInfo.getName() + " onDecodeStreamOutput:"
                        + data.length);
                mEngineImpl.getConnectManager().notifyDeviceVoiceData(deviceInfo, data);
            } else {
                XLog.w(TAG, "Device: null " + " onDecodeStreamOutput:" + data.length);
            }
        }
    };
    /**
     * Holds the input way, set to 1 on start speech, and the output way (0 file, 1 stream); every
     * routing method reads both.
     */
    private InputWay mInputWay = new InputWay();

    public VoiceManager(BluetoothEngineImpl mBluetoothEngine) {

        this.mEngineImpl = mBluetoothEngine;
        // 初始化输入方式: 0 保存为文件, 1 解码为流
        mInputWay.setOutputWay(mEngineImpl.getConfig().getBoolean("rcsp.debug_voice_file") ? 0 : 1);
        mOwnCodecManager = new CodecManager();
        // Replaces the static shared codec with the one owned here, so events from the shared
        // codec now reach this instance's listener.
        mCodecManager = mOwnCodecManager;
        mCodecManager.setListener(codecSDKEventListener);
        String directory = FileUtil.splicingFilePath(CommonUtil.
                getMainContext().getApplicationContext().getPackageName(), DIR_AUDIO, null, null);
        // Example: with directory D, the encoded capture goes to D/encode_audio.data and the
        // decoded output to D/origin_audio.pcm.
        outEncodePath = directory + "/" + ENCODE_DATA;
        outFilePath = directory + "/" + PCM_DATA;
    }

    private void startFileThread(String out_file, String output_decode_file) {
        // Creates a new thread only when none exists, or when the current one has stopped or been
        // cancelled; otherwise the running thread keeps collecting. mLastSaveFile is updated after
        // construction, so the new thread's constructor has already captured the prior thread and
        // will join it first.
        if (mSaveFile == null || !SaveFileThread.isRunning(mSaveFile) || SaveFileThread.isCancelled(mSaveFile)) {
            mSaveFile = new SaveFileThread(out_file, output_decode_file);
            mLastSaveFile = mSaveFile;
            mSaveFile.start();
        }
    }

    private void startFileThread() {
        startFileThread(outEncodePath, outFilePath);
    }

    /**
     * 解析语音命令
     */
    public void parseVoiceCmd(BluetoothDeviceInfo device, BasePacket pkg) {

        // Null packets, type 1 packets and packets with a non-zero status are ignored; only
        // opcodes 208, 209 and 210 act.
        if (pkg == null) {
            return;
        }
        //此处应该走返回应答
        if (pkg.getType() == 1) {
            return;
        }
        //此处应该走返回应答 不需要响应此内容
        if (pkg.getStatus() != 0) {
            return;
        }
        switch (pkg.getOpCode()) {
            // 208, logged as start speech, sets input way 1, switches the codec to the device's
            // type, records the device for callbacks, and then starts the configured output path.
            case 208:
                XLog.w(TAG, "start speech." + "CodecType:" + device.getCodecType());
                mInputWay.setInputWay(1);
                mCodecManager.setCodecType(device.getCodecType());
                mCurrentRecviceVoiceDevice = device.getDeviceExt();
                onStartInput(mInputWay);
                break;

            case 209:
                XLog.w(TAG, "end speech.");
                onEndInput(mInputWay);
                break;

            // 210 is handled exactly like 209.
            case 210:
                XLog.w(TAG, "cancel speech. not support." + "replace with end input");
                onEndInput(mInputWay);
                break;

            default:
                break;
        }
    }

    private boolean isSaveFile() {
        return mSaveFile != null && SaveFileThread.isRunning(mSaveFile);
    }

    private void saveFile(byte[] data) {
        if (mSaveFile != null && SaveFileThread.isRunning(mSaveFile)) {
            SaveFileThread.writeData(mSaveFile, data);
        }
    }

    /**
     * Cancelling discards buffered data. It applies only to a running thread, so a thread that is
     * already stopping keeps writing.
     */
    private void cancelSaveFile() {
        if (mSaveFile != null && SaveFileThread.isRunning(mSaveFile)) {
            SaveFileThread.cancelFile(mSaveFile);
            mSaveFile = null;
        }
    }

    /**
     * Unlike cancel, stop lets the thread write its queue to disk and request a decode; it is
     * requested even when the thread is not running.
     */
    private void stopSaveFile() {
        XLog.w(TAG, "-stopSaveFile-");
        if (mSaveFile != null) {
            SaveFileThread.stopFile(mSaveFile);
            mSaveFile = null;
        }
    }

    /**
     * Start and stop both go through the handler, so streamState and the codec's enabled flag
     * change on the main looper in the order requested.
     */
    private void startDecodeStream() {
        if (handler != null) {
            boolean sent = handler.sendMessage(handler.obtainMessage(MSG_DECODE_STREAM, 1, 0));
            XLog.i(TAG, "  sendMessage startDecodeStream ret:" + sent);
        }
    }

    /**
     * 等待数据，再停止编解码
     */
    private void stopDecodeStream() {
        if (handler != null) {
            boolean sent = handler.sendMessage(handler.obtainMessage(MSG_DECODE_STREAM, 0, 0));
            XLog.d(TAG, " sendMessage stopDecodeStream ret:" + sent);
        }
    }

    /**
     * Chunks are written only while streamState is 1; they are dropped before the queued start
     * message runs, and after a stop or a codec state other than 1.
     */
    private void addDecodeStreamData(byte[] data) {
        XLog.d(TAG, " addDecodeStreamData decoding status :" + streamState);
        if (streamState == 1) {
            mCodecManager.writeAudio(data);
        }
    }

    private void onStartInput(InputWay info) {
        if (info.getInputWay() == 1) {
            if (info.getOutputWay() == 0) {
                // A new start speech cancels any running capture first, so the old buffer is
                // discarded instead of being appended to.
                cancelSaveFile();
                startFileThread();
            } else if (info.getOutputWay() == 1) {
                // Queues a stop before the start, so a stream left open is closed before it is
                // reopened.
                stopDecodeStream();
                startDecodeStream();
            }
        }
    }

    private void onEndInput(InputWay info) {
        if (info.getInputWay() == 1) {
            if (info.getOutputWay() == 0) {
                stopSaveFile();
            } else if (info.getOutputWay() == 1) {
                stopDecodeStream();
            }
        }
    }

    /**
     * Called from the save thread; posting the paths makes the busy check and the streamState
     * change run on the main looper.
     */
    private void decodeFile(String in_file, String out_file) {
        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.what = MSG_DECODE_FILE;
            Bundle bundle = new Bundle();
            bundle.putString(KEY_IN_FILE, in_file);
            bundle.putString(KEY_OUT_FILE, out_file);
            msg.setData(bundle);
            handler.sendMessage(msg);
        }
    }

    /**
     * Releases this instance's codec if it is still the shared one, and flushes pending messages
     * when this instance is collected; the stop message queued just above is removed by that flush.
     */
    @Override
    public void finalize() throws Throwable {
        stopSaveFile();
        stopDecodeStream();
        if (mCodecManager != null && mCodecManager == mOwnCodecManager) {
            mCodecManager.release();
            mCodecManager = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.finalize();
    }

    public InputWay getInputWay() {
        return mInputWay;
    }

    /**
     * 接收语音数据
     */
    public void onVoiceDataReceive(byte[] data) {
        XLog.d(TAG, "-onVoiceDataReceive-" + " input way : " + mInputWay.getInputWay());
        // Data is ignored until a start speech sets input way 1; in file mode it is buffered only
        // while the save thread runs.
        if (mInputWay.getInputWay() == 1) {
            if (mInputWay.getOutputWay() == 0) {
                //先写到本地
                if (isSaveFile()) {
                    saveFile(data);
                }
            } else if (mInputWay.getOutputWay() == 1) {
                //对语音数据进行解码
                addDecodeStreamData(data);
            }
        }
    }

    public String getOutEncodePath() {
        return outEncodePath;
    }

    public String getOutFilePath() {
        return outFilePath;
    }

    public void setOutFilePath(String out) {
        // Empty or unchanged paths do nothing. Otherwise the current capture is stopped, so it
        // writes out with its own old paths, and a fresh thread that waits for it is started.
        if (TextUtils.isEmpty(out) || out.equals(outFilePath)) {

            return;
        }
        outFilePath = out;
        stopSaveFile();
        startFileThread(outEncodePath, outFilePath);
    }

    /**
     * Collects chunks in an unbounded queue while running; on stop it writes them to savePath and
     * requests a decode into decodePath, and on cancel it drops them. Threads are chained through
     * previous, so one finishes its file work before the next deletes or rewrites the same file.
     */
    public class SaveFileThread extends Thread {
        /**
         * running and cancelled are written by the caller and polled by run(), so they are
         * volatile.
         */
        public volatile boolean running;
        public long totalSize;
        public volatile boolean cancelled;
        public LinkedBlockingQueue<byte[]> queue;
        public String savePath;
        public String decodePath;
        /**
         * The capture thread started before this one, taken from mLastSaveFile at construction;
         * run() joins it first.
         */
        private Thread previous;

        public SaveFileThread(String save, String decode) {
            super("SaveFile");
            this.savePath = save;
            this.decodePath = decode;
            this.previous = mLastSaveFile;
        }

        /**
         * 取消保存, 丢弃已缓存的数据
         */
        public final synchronized void cancel() {
            cancelled = true;
        }

        /**
         * 停止接收, 写出已缓存的数据
         */
        public final synchronized void requestStop() {
            running = false;
        }

        public static void writeData(SaveFileThread thread, byte[] data) {
            thread.enqueueData(data);
        }

        public static void cancelFile(SaveFileThread thread) {
            thread.cancel();
        }

        public static void stopFile(SaveFileThread thread) {
            thread.requestStop();
        }

        public static boolean isRunning(SaveFileThread thread) {
            return thread.running;
        }

        public static boolean isCancelled(SaveFileThread thread) {
            return thread.cancelled;
        }

        /**
         * queue exists only after start(), so data must not be enqueued before the thread starts.
         * The queue is unbounded, so put fails only on interruption, and then totalSize is left
         * unchanged.
         */
        public final void enqueueData(byte[] data) {
            if (data == null) {
                return;
            }

            try {
                queue.put(data);
            } catch (InterruptedException e) {
                e.printStackTrace();
                XLog.e(TAG, "SaveFile mQueue error", e);
                return;
            }

            totalSize += data.length;
        }

        /**
         * totalSize is reset together with the queue, so a cancelled thread sees size 0 and skips
         * both the write and the empty-file error.
         */
        public final void clearQueue() {
            if (queue != null) {
                queue.clear();
            }
            totalSize = 0;
        }

        @Override
        public synchronized void start() {
            queue = new LinkedBlockingQueue<byte[]>();
            // running is set before the thread starts, so a stop or cancel issued right after
            // start is not overwritten.
            running = true;
            cancelled = false;
            totalSize = 0;
            super.start();
        }

        @Override
        public void run() {
            // Thread.run does nothing here, because this thread was built with a name and no
            // Runnable.
            super.run();
            XLog.w(TAG, "saveFile Thread start");
            // Waits until the previous capture has written its file and requested its decode, so
            // deleting savePath below cannot remove a file that is still being written.
            if (previous != null) {
                try {
                    previous.join();
                } catch (InterruptedException e) {
                    XLog.e(TAG, "SaveFile wait previous error", e);
                }
                previous = null;
            }

            // Removes any earlier encoded file before collecting.
            if (FileUtil.checkFileExist(savePath)) {
                FileUtil.deleteFile(new File(savePath));
            }

            // Spins until cancel or stop, and chunks stay in memory until the loop ends. Cancel is
            // checked first, so if both were requested the buffered data is discarded.
            while (true) {
                if (cancelled) {
                    clearQueue();
                    break;
                }
                if (!running) {
                    // On stop, the previous decoded output is deleted so the coming decode writes
                    // a fresh file.
                    if (FileUtil.checkFileExist(decodePath)) {
                        // 删除解码文件
                        FileUtil.deleteFile(new File(decodePath));
                    }
                    break;
                }
            }

            XLog.i(TAG, "save file end, file size = " + totalSize);
            // Example: a stop with nothing received leaves totalSize 0, cancelled false and
            // running false, so error 61167 is posted. A cancel has already cleared totalSize to
            // 0, but the error is skipped because cancelled is true.
            if (totalSize <= 0) {
                if (!cancelled && !running) {
                    if (handler != null) {
                        handler.sendMessage(handler.obtainMessage(MSG_HANDLER_ERROR,
                                61167, 0, "save file is null."));
                    }
                }
            } else {
                FileOutputStream outputStream = null;
                try {
                    // 1.打开文件
                    outputStream = new FileOutputStream(savePath);

                    // 2.存储文件
                    while (!queue.isEmpty()) {
                        byte[] pop = queue.poll();
                        if (pop != null) {
                            outputStream.write(pop);
                        }
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    XLog.e(TAG, "SaveFile Failed File:" + savePath + " NotFound ", e);
                } catch (IOException e) {
                    e.printStackTrace();
                    XLog.e(TAG, "SaveFile IOException", e);
                } finally {
                    // 3.关闭文件并解码
                    if (outputStream == null) {
                        if (handler != null) {
                            handler.sendMessage(handler.obtainMessage(MSG_HANDLER_ERROR,
                                    60929,
                                    0, "outputStream is null."));
                        }
                    } else {
                        try {
                            outputStream.flush();
                            outputStream.close();
                            decodeFile(savePath, decodePath);
                        } catch (IOException e) {
                            e.printStackTrace();
                            if (handler != null) {
                                handler.sendMessage(handler.obtainMessage(MSG_HANDLER_ERROR,
                                        e.hashCode(), 0, e.getMessage()));

                            }
                            XLog.e(TAG, "SaveFile IOException", e);
                        }
                    }
                }
            }

            // Clears the queue after writing, so the thread holds no chunks once it exits.
            clearQueue();
            XLog.w(TAG, "saveFile Thread exit");
        }
    }
}
