/*
 * Moves data between callers and a Bluetooth device over two background threads. enqueueData and
 * enqueueReply post each DataPacket to a Handler-based work thread, which forwards it into the
 * DataHandlerThread's blocking queue. That loop takes one item per pass. Type 1 items are incoming
 * bytes, parsed into BasePackets and kept in receivedPackets; other items are outgoing requests,
 * sorted into a list that expects a reply and a list that does not. After each item or wakeup,
 * handlerData matches received packets to sent requests by opcode and sequence number, reports
 * results or errors on the main thread, resends timed-out requests and writes the next unsent
 * packet. A TimerThread wakes the loop every 500 ms while replies are pending, so timeouts are
 * caught even when no new data arrives.
 */
package app.protocol;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import app.bluetooth.BluetoothEngineImpl;
import bluetooth.device.BluetoothDeviceInfo;
import com.xiaomi.aivsbluetoothsdk.interfaces.CommandCallback;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseError;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BasePacket;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.SetDeviceConfigCmd;
import com.xiaomi.aivsbluetoothsdk.utils.XLog;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;

public class DataHandler {
    public static String TAG = "DataHandler";

    /**
     * The work thread and the timer check this for null before forwarding to it, so clearing it in
     * stopThreads stops further delivery to the old loop.
     */
    public DataHandlerThread dataThread;
    /**
     * The enqueue methods drop packets without any callback while this is null, which is the case
     * after stop.
     */
    public WorkThread workThread;

    /**
     * Both threads are started here, so an instance accepts data as soon as it is constructed.
     */
    public DataHandler(BluetoothEngineImpl mDeviceManager, BluetoothDeviceInfo deviceInfo) {
        startThreads(mDeviceManager, deviceInfo);
    }

    /**
     * stopThreads quits the work thread before the data loop, so no new messages are forwarded
     * into a loop that is shutting down.
     */
    public void stop() {
        XLog.w(TAG, "-stopDataHandler release-");
        stopThreads();
    }

    /**
     * The handoff is asynchronous: this returns before the packet reaches the data loop's queue.
     */
    public void enqueueData(DataPacket data) {
        if(workThread != null) workThread.postData(data);
    }

    /**
     * Posted as MSG_RESPONSE, whose handler also skips null packets; both message kinds end in
     * addData, so the loop routes them by the packet's own type, not by which method queued them.
     */
    public void enqueueReply(DataPacket data) {
        if(workThread != null) workThread.postResponse(data);
    }

    /**
     * The null check on dataThread keeps repeated calls from starting a second loop; the work
     * thread is started only along with a new data thread.
     */
    public final void startThreads(BluetoothEngineImpl mDeviceManager, BluetoothDeviceInfo deviceInfo) {
        if(dataThread == null) {
            dataThread = new DataHandlerThread(mDeviceManager, deviceInfo);
            dataThread.start();

            startWorkThread();
        }
    }

    /**
     * Both fields are null afterwards, so a later startThreads call builds fresh threads instead
     * of reusing finished ones.
     */
    public final void stopThreads() {
        stopWorkThread();

        if(dataThread != null) {
            dataThread.stopThread();
            dataThread = null;
        }
    }

    /**
     * Creates the handoff thread named "Work_Thread" when none exists.
     */
    public final void startWorkThread() {
        if(workThread == null) {
            workThread = new WorkThread("Work_Thread");
            workThread.start();
        } else {
            workThread.start();
        }
    }

    /**
     * quitSafely lets messages already due be handled before the looper exits; messages scheduled
     * for later are dropped.
     */
    public final void stopWorkThread() {
        if(workThread != null) {
            workThread.quitSafely();
            workThread = null;
        }
    }

    /**
     * A single thread that owns the send lists, receivedPackets and the reassembly buffer; its run
     * loop holds the dataQueue monitor for the whole loop and gives it up only inside wait.
     */
    public class DataHandlerThread extends Thread {
        public BluetoothEngineImpl deviceManager;
        public BluetoothDeviceInfo deviceInfo;

        /**
         * start sets this before the thread runs; stopThread clears it and wakes the loop so the
         * while condition is checked again and the loop ends.
         */
        public boolean needRun;
        /**
         * Set before the loop checks the queue and cleared when it polls an item; notifyQueue skips
         * the notify when this is false, which is safe because a non-empty queue is polled without
         * waiting.
         */
        public volatile boolean waiting;
        /**
         * Unbounded, so put does not block for capacity; it also serves as the monitor for the
         * loop's wait and notifyQueue's notify.
         */
        public LinkedBlockingQueue<DataPacket> dataQueue = new LinkedBlockingQueue<>();

        /**
         * Parsed incoming packets not yet consumed; null until the first bytes arrive, and
         * replaced by the list extractPackets returns whenever it is null or empty.
         */
        public ArrayList<BasePacket> receivedPackets;
        /**
         * Carries partial frames between reads, so bytes of a packet split across several DataPacket
         * chunks are joined by extractPackets; its capacity is fixed at 4096.
         */
        public ByteBuffer buffer = ByteBuffer.allocate(4096);
        /**
         * Capped at 60 entries in handlerQueue; each entry is removed as soon as its bytes are
         * written or the write fails.
         */
        public ArrayList<DataPacket> noResponseList = new ArrayList<>(); // for not need to have response
        /**
         * Capped at 30 entries; an entry stays after it is written until a matching reply arrives,
         * its resends run out or a write fails.
         */
        public ArrayList<DataPacket> haveResponseList = new ArrayList<>(); // for need to have response

        /**
         * Every command callback is posted here, so callers get results and errors on the main
         * thread and not on the loop thread.
         */
        public Handler callbackHandler = new Handler(Looper.getMainLooper());
        /**
         * At most one live timer: startTimer replaces it only when it is absent or cancelled.
         */
        public TimerThread timer;

        /**
         * Only stores its collaborators; the loop begins when start is called.
         */
        public DataHandlerThread(BluetoothEngineImpl aiVoice30Manager, BluetoothDeviceInfo d) {
            super("DataHandlerThread");
            deviceManager = aiVoice30Manager;
            deviceInfo = d;
        }

        /**
         * Clearing needRun alone would leave a loop stuck in wait; the notify wakes it so it sees
         * the flag and runs its exit cleanup.
         */
        public synchronized void stopThread() {
            XLog.w(TAG, "-stopThread-");
            needRun = false;
            notifyQueue();
        }

        /**
         * dispatchData and addResponse behave the same; both put the packet on dataQueue and wake
         * the loop.
         */
        public void dispatchData(DataPacket dataInfo) {
            addData(dataInfo);
        }

        public void addResponse(DataPacket dataInfo) {
            addData(dataInfo);
        }

        /**
         * Called on every idle pass while replies are pending, so the running check keeps these
         * calls from starting extra timers; delay is the wakeup interval in milliseconds.
         */
        public final void startTimer(int delay) {
            if (timer == null || !timer.isRunning()) {
                timer = new TimerThread(delay);
                timer.start();
            }
        }

        /**
         * cancel only clears the timer's running flag, so the old timer thread may finish its
         * current sleep and send one more notify before it ends.
         */
        public final void stopTimer() {
            if (timer != null) {
                XLog.w(TAG, "-stopTimer- >>> ");
                timer.cancel();
                timer = null;
            }
        }

        /**
         * Each pass either handles one queued item and then runs handlerData, or, when the queue
         * is empty, runs handlerData and then waits. For example, three queued packets give three
         * passes, each able to write one packet, before the loop first waits.
         */
        @Override
        public void run() {
            XLog.d(TAG, "DataHandlerThread " + Thread.currentThread() + ", run");

            // Because the loop holds this monitor, notifyQueue from another thread blocks until
            // the loop reaches wait, so a notify can land only while the loop is waiting.
            synchronized (dataQueue) {
                while (needRun) {
                    waiting = true;
                    boolean empty = dataQueue.isEmpty();

                    if (empty) {
                        waiting = true;
                        handlerData();

                        try {
                            // An interrupt is only logged, and the loop goes on to check needRun
                            // again.
                            dataQueue.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        waiting = false;
                        handlerQueue(dataQueue.poll());

                        //handler data
                        handlerData();
                    }
                }
            }

            // Cleanup after the loop ends: both send lists are set to null, and the code that
            // later touches them (handlerQueue, sendPacket, failSend) checks for null first.
            XLog.w(TAG, "-DataHandlerThread- exit...");
            if (noResponseList != null) {
                noResponseList.clear();
                noResponseList = null;
            }

            if (haveResponseList != null) {
                haveResponseList.clear();
                haveResponseList = null;
            }

            if (dataQueue != null) {
                dataQueue.clear();
            }

            needRun = false;
            // Stops the timer so it no longer sends wakeups to a loop that has ended.
            stopTimer();
        }

        /**
         * needRun must be true before super.start, or run would find its loop condition false and
         * exit at once.
         */
        @Override
        public synchronized void start() {
            XLog.d(TAG, "DataHandlerThread start");
            needRun = true;
            super.start();
        }

        /**
         * Takes candidate reply packets and the requests already sent and still awaiting a reply.
         * For each packet it scans those requests in order; a request with the same opcode and
         * opcode sequence number is answered. The reply is converted with the request's own
         * command, handed to the command sender and reported on the main thread. For example, a
         * sent request with opcode 3 and sn 7 is answered by a packet with opcode 3 and sn 7,
         * while a packet with sn 8 matches nothing and is discarded.
         */
        public final void checkResponseList(ArrayList<BasePacket> packets) {
            if (haveResponseList != null && haveResponseList.size() > 0) {
                ArrayList<DataPacket> waiting = getNeedWaitResponse();
                XLog.i(TAG, "-checkHaveResponseList- waitList size : " + (waiting == null ? 0 : waiting.size()));
                if (waiting != null && waiting.size() > 0) {
                    ArrayList<BasePacket> packetList = new ArrayList<>();
                    ArrayList<DataPacket> dataList = new ArrayList<>();
                    // A single timestamp taken here is used for every timeout check in this call.
                    long endTime = Calendar.getInstance().getTimeInMillis();
                    if (packets != null && packets.size() > 0) {
                        for (final BasePacket basePacket : packets) {
                            // Each candidate reply is tried against the waiting requests in list
                            // order.
                            XLog.d(TAG, "-responseList- opCode : " + basePacket.getOpCode() + ", sn : " + basePacket.getOpCodeSn());
                            for(final DataPacket dataInfo : waiting) {
                                BasePacket packet = dataInfo.getPacket();
                                if(packet == null) {
                                    XLog.e(TAG, "-waitResponseList- packet have no basePacket.");
                                } else {
                                    XLog.i(TAG, "-waitResponseList- packet opCode : " + packet.getOpCode() + ", packet sn : " + packet.getOpCodeSn());

                                    // A match needs both the opcode and the opcode sequence number
                                    // to be equal.
                                    if(packet.getOpCode() == basePacket.getOpCode() && packet.getOpCodeSn() == basePacket.getOpCodeSn()) {
                                        //find Response
                                        XLog.d(TAG, "-checkHaveResponseList- fond response on list.callback");
                                        // The request's command is combined with the reply packet
                                        // here; a null result is reported to the callback as an
                                        // error instead of a response.
                                        final CommandBase command = ProtocolHelper.convertToCommand(packet.getCommandBase(), basePacket);
                                        deviceManager.getCommandSender().processCommandInSdk(deviceInfo, command, basePacket);

                                        final CommandCallback callback = dataInfo.getCallback();
                                        if(callbackHandler != null) {
                                            // The runnable captures command and callback as final
                                            // locals, so the main thread reports exactly this
                                            // match even if the lists change meanwhile.
                                            callbackHandler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (callback != null) {
                                                        if (command == null) {
                                                            BaseError error = new BaseError(3, 12293, "commandBase null.");
                                                            callback.onErrCode(deviceInfo.getDeviceExt(), error);
                                                        } else if(command.getStatus() != 0) {
                                                            // Opcode 242 replies are cast to SetDeviceConfigCmd
                                                            // so the raw response bytes can be attached to the
                                                            // error; when the response is null a plain parse
                                                            // error is reported.
                                                            if(command.getOpCode() == 242) {
                                                                BaseResponse response = ((SetDeviceConfigCmd) command).getResponse();
                                                                if(response != null) {
                                                                    byte[] raw = response.getRawData();
                                                                    BaseError error = null;
                                                                    // An empty raw payload falls back to the plain parse
                                                                    // error, so the customized error carries bytes only
                                                                    // when there are some.
                                                                    if(raw.length > 0) {
                                                                        error = new BaseError(3, 12293, raw, "customizedCode failed.");
                                                                    } else {
                                                                        error = new BaseError(3, 12293, "parse data failed.");
                                                                    }
                                                                    error.setOpCode(command.getOpCode());
                                                                    error.setStatus(command.getStatus());
                                                                    callback.onErrCode(deviceInfo.getDeviceExt(), error);
                                                                } else {
                                                                    BaseError error = new BaseError(3, 12293, "parse data failed.");
                                                                    error.setOpCode(command.getOpCode());
                                                                    error.setStatus(command.getStatus());
                                                                    callback.onErrCode(deviceInfo.getDeviceExt(), error);
                                                                }
                                                            } else {
                                                                BaseError error = new BaseError(3, 12293, "parse data failed.");
                                                                error.setStatus(command.getStatus());
                                                                callback.onErrCode(deviceInfo.getDeviceExt(), error);
                                                            }
                                                        } else {
                                                            callback.onCommandResponse(deviceInfo.getDeviceExt(), command);
                                                        }
                                                    }
                                                }
                                            });
                                        }

                                        packetList.add(basePacket);
                                        dataList.add(dataInfo);
                                        // The break stops the scan, so one packet answers at most
                                        // one request, and requests later in the list get no
                                        // timeout check for this packet.
                                        break;
                                    }
                                }

                                // have not get response, check time out
                                int delayTime = dataInfo.getTimeout();
                                if (delayTime < 500) {
                                    delayTime = 500;
                                    dataInfo.setTimeout(delayTime);
                                }
                                // A timed-out request whose resend count is below 3 has its count
                                // raised and is marked unsent, so pickNext writes it again.
                                // Starting from 0, it is written once plus three resends, and the
                                // next timeout reports an error and removes it.
                                if (dataInfo.isSent() && endTime - dataInfo.getSendTime() > delayTime) {
                                    int count = dataInfo.getReSendCount();
                                    XLog.w(TAG, "wait for response timeout !!! reSend count : " + count + ", info:" + dataInfo);
                                    if (count >= 3) {
                                        XLog.e(TAG, "retry count over time, " + "callbackTimeOutError.");
                                        callbackTimeOutError(dataInfo);

                                        packetList.add(basePacket);
                                        dataList.add(dataInfo);
                                    } else {
                                        count += 1;
                                        dataInfo.setReSendCount(count);
                                        dataInfo.setSent(false); //dataInfo need reSend
                                    }
                                }
                            }

                            // Finished requests are removed after each packet, and the waiting
                            // list is rebuilt. A later packet therefore cannot match a request
                            // already answered, and requests just marked for resend are left out.
                            if(dataList.size() > 0) {
                                //remove have finished dataInfo
                                haveResponseList.removeAll(dataList);
                                dataList.clear();

                                //recollect waiting list
                                waiting = getNeedWaitResponse();
                            }
                        }


                        // Matched packets are removed from both the caller's list and
                        // receivedPackets.
                        if (packetList.size() > 0 && receivedPackets != null) {
                            //remove processed packets
                            packets.removeAll(packetList);
                            receivedPackets.removeAll(packetList);
                        }

                        // Packets left over matched no sent request and are dropped from
                        // receivedPackets instead of being kept for a later request.
                        if (packets.size() > 0 && receivedPackets != null) {
                            //invalid basePacket remove
                            XLog.w(TAG, "-checkHaveResponseList- remove unused response(opCode or opCodeSN not match).");
                            receivedPackets.removeAll(packets);
                        }
                    }

                    // A second timeout pass covers the case with no incoming packets; it runs
                    // after matching too, and skips requests already marked for resend in this call.
                    if(waiting != null && waiting.size() > 0) {
                        // have not get response, check time out
                        for(DataPacket dataInfo : waiting) {
                            int delayTime = dataInfo.getTimeout();
                            if (delayTime < 500) {
                                delayTime = 500;
                                dataInfo.setTimeout(delayTime);
                            }
                            if (dataInfo.isSent() && endTime - dataInfo.getSendTime() > delayTime) {
                                int count = dataInfo.getReSendCount();
                                XLog.w(TAG, "LoopCheck waitResponseList:wait for response timeout !!! reSend count : " + count);
                                if (count >= 3) {
                                    XLog.e(TAG, "LoopCheck waitResponseList:wait for response retry count over time, " + "callbackTimeOutError.");
                                    callbackTimeOutError(dataInfo);

                                    // Requests whose resends are used up are collected so they can
                                    // be removed from haveResponseList in one step.
                                    dataList.add(dataInfo);
                                } else {
                                    count += 1;
                                    dataInfo.setReSendCount(count);
                                    dataInfo.setSent(false); //dataInfo need reSend
                                }
                            }
                        }
                        if(dataList.size() > 0) {
                            haveResponseList.removeAll(dataList);
                        }
                    }
                }
            }
        }

        /**
         * Runs under this thread object's monitor, called from the loop. Type 1 items carry raw
         * incoming bytes; any other type carries an outgoing request, routed by its packet's
         * hasResponse flag.
         */
        public final synchronized void handlerQueue(DataPacket dataInfo) {
            if (dataInfo != null) {
                if (dataInfo.getType() == 1) {
                    // Bytes of a packet split across several chunks stay in buffer until the rest
                    // arrives; a null result means nothing was parsed, and it is only logged.
                    ArrayList<BasePacket> packetList = ProtocolHelper.extractPackets(buffer, dataInfo.getData());
                    if (packetList != null) {
                        {
                            // Packets that fail isValidTarget for the package name from
                            // deviceManager are removed before they are stored.
                            Iterator<BasePacket> iterator = packetList.iterator();
                            String pkg = deviceManager.getPackageName();
                            boolean b;
                            while(iterator.hasNext()) {
                                BasePacket packet = iterator.next();
                                b = packet.isValidTarget(pkg);
                                if(!b) {
                                    XLog.d(TAG, "handlerQueue: invalid target:"+packet);
                                    iterator.remove();
                                }
                            }
                        }

                        // When nothing is pending, the freshly parsed list is taken over as
                        // receivedPackets instead of being copied into it.
                        if (receivedPackets == null || receivedPackets.size() == 0) {
                            receivedPackets = packetList;
                        } else {
                            receivedPackets.addAll(packetList);
                        }

                        for (BasePacket packet : packetList) {
                            XLog.i(TAG, "-//swl packet : " + packet);
                            XLog.d(TAG, "-handlerQueue- opCode : " + Integer.toHexString(packet.getOpCode()));
                        }

                        notifyQueue();
                    } else {
                        XLog.e(TAG, "-handlerQueue- findPacketData not found. ");
                    }
                    return;
                } else {
                    BasePacket packet = dataInfo.getPacket();
                    if (packet != null) {
                        if (packet.getHasResponse() == 1) {
                            // After the loop has exited this list is null, and the request is
                            // dropped with no callback at all.
                            if (haveResponseList == null) {
                                return;
                            }
                            // A request arriving with 30 already pending is refused. The busy
                            // error goes to the connect manager and not to the packet's callback.
                            if (haveResponseList.size() < 30) {
                                haveResponseList.add(dataInfo);
                            } else {
                                //queue is full, drop data.
                                XLog.w(TAG, "-handlerQueue- haveResponseDataList is busy. drop data.");
                                deviceManager.getConnectManager().notifyError(deviceInfo.getDeviceExt(), new BaseError(3, 12290, "System is busy"));
                            }
                        } else {
                            // A null list (after shutdown) is reported as busy too, just like a
                            // full one.
                            if (noResponseList != null && noResponseList.size() < 60) {
                                noResponseList.add(dataInfo);
                            } else {
                                //queue is full, drop data.
                                XLog.w(TAG, "-handlerQueue- noResponseDataList is busy. drop data.");
                                deviceManager.getConnectManager().notifyError(deviceInfo.getDeviceExt(), new BaseError(3, 12290, "System is busy"));
                            }
                        }
                    }
                }
            }
        }

        /**
         * One step of the loop: consume received packets and handle replies and timeouts, then
         * write at most one packet.
         */
        public final void handlerData() {
            collectReceived();

            DataPacket dataInfo = pickNext();
            XLog.d(TAG, "-handlerData- dataInfo : " + (dataInfo == null ? "null" : dataInfo.toString()));
            if (dataInfo == null) {
                // While sent requests await replies, the timer keeps waking the loop every 500 ms
                // so timeouts are checked; with none pending it is stopped.
                if (haveResponseList.size() > 0) {
                    startTimer(500);
                } else {
                    stopTimer();
                }
            } else {
                sendPacket(dataInfo);
            }
        }

        /**
         * Writes one request and records its send time, or reports a failure through failSend.
         */
        public final void sendPacket(DataPacket dataInfo) {
            byte[] data = ProtocolHelper.buildPacketBytes(dataInfo.getPacket());
            // SPP status 3 is allowed to send even when the device is not reported as
            // connected.
            if(data == null || (!deviceInfo.isConnected() && deviceInfo.getSppStatus() != 3)) {
                failSend(dataInfo);
                return;
            }
            // An oversized packet is only logged and is still written.
            if (data.length > 512) {
                //Communication MTU 最大512
                XLog.w(TAG, "send data over communication mtu [512] limit.");
            }

            // writeAuthData returning 0 counts as success. After each failed write the loop thread
            // sleeps 1000 ms, still holding the queue monitor, even after the third failure. Three
            // failed writes therefore block the loop for about 3 s before failSend runs.
            int send = 0;
            for (int i = 0; i < 3; i++) { //try 3 times send
                //write data and check if success
                send = 0;
                if(deviceInfo != null) {
                    send = deviceManager.getAuth().writeAuthData(deviceInfo, data);
                }
                if (send == 0) {
                    break;
                }

                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            XLog.d(TAG, "send ret : " + send);
            if (send != 0) {
                failSend(dataInfo);
            } else {
                // Requests that expect a reply stay in haveResponseList with their send time,
                // which the timeout checks measure against; other requests are finished once
                // written.
                if (dataInfo.getPacket().getHasResponse() == 1) {
                    dataInfo.setSent(true);
                    dataInfo.setSendTime(Calendar.getInstance().getTimeInMillis());
                } else {
                    //don't wait response, remove dataInfo
                    if (noResponseList != null)
                        noResponseList.remove(dataInfo);
                }
            }
        }

        /**
         * A request without a packet is returned from at once, with no removal and no callback.
         */
        public final void failSend(DataPacket dataInfo) {
            final BasePacket packet = dataInfo.getPacket();
            if(packet == null) return;

            if(packet.getHasResponse() == 1) {
                if(haveResponseList != null) haveResponseList.remove(dataInfo);
            } else {
                if (noResponseList != null)
                    noResponseList.remove(dataInfo);
            }

            // The failure goes both to the request's own callback, if any, and to the connect
            // manager.
            final CommandCallback callback = dataInfo.getCallback();
            if(callbackHandler != null) {
                callbackHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        BaseError error = new BaseError(3, 12290, "send data failed.");
                        error.setOpCode(packet.getOpCode());
                        if (callback != null) {
                            callback.onErrCode(deviceInfo.getDeviceExt(), error);
                        }
                        deviceManager.getConnectManager().notifyError(deviceInfo.getDeviceExt(), error);
                    }
                });
            }
        }

        /**
         * Only one list is looked at per call. If noResponseList has entries, its first unsent one
         * is chosen and haveResponseList is skipped for this pass. Otherwise the first unsent
         * request awaiting a reply is chosen, which includes requests reset for resend.
         */
        public final DataPacket pickNext() {
            DataPacket need = null;
            if(noResponseList != null && noResponseList.size() > 0) {
                for(int i = 0; i < noResponseList.size(); i++) {
                    DataPacket info = noResponseList.get(i);
                    boolean sent = info.isSent();
                    if(sent) continue;

                    need = info;
                    break;
                }
            } else {
                if(haveResponseList == null || haveResponseList.size() <= 0) return need;
                for (int i = 0; i < haveResponseList.size(); i++) {
                    DataPacket info = haveResponseList.get(i);
                    boolean sent = info.isSent();
                    if (sent) continue;
                    need = info;
                    break;
                }
            }

            return need;
        }

        /**
         * Iterates over a copy so receivedPackets can be changed inside the loop. Packets that
         * fail to rebuild into bytes are dropped. Type 1 packets go straight to the command sender
         * with no request command and are removed. All others are offered to checkResponseList as
         * replies and removed afterwards, matched or not.
         */
        public final void collectReceived() {
            ArrayList<BasePacket> packets = new ArrayList<>();

            if (receivedPackets != null && receivedPackets.size() > 0) {
                ArrayList<BasePacket> opCodeErrorList = new ArrayList<>();
                ArrayList<BasePacket> dataErrorList = new ArrayList<>();
                ArrayList<BasePacket> copyPackets = new ArrayList<>(receivedPackets);
                for (BasePacket basePacket : copyPackets) {
                    byte[] data = ProtocolHelper.buildPacketBytes(basePacket);
                    if(data == null) {
                        dataErrorList.add(basePacket);
                        continue;
                    }
                    if(basePacket.getType() == 1) {
                        CommandBase command = ProtocolHelper.convertToCommand(null, basePacket);
                        deviceManager.getCommandSender().processCommandInSdk(deviceInfo, command, basePacket);
                        opCodeErrorList.add(basePacket);
                    } else {
                        packets.add(basePacket);
                    }
                }
                if(!opCodeErrorList.isEmpty()) receivedPackets.removeAll(opCodeErrorList);
                if(dataErrorList.size() > 0) receivedPackets.removeAll(dataErrorList);

                checkResponseList(packets);
                receivedPackets.removeAll(packets);

            } else {
                XLog.d(TAG, "checkResponseList: receive data list empty:"+receivedPackets);
                // Called with null even when nothing has arrived, so timed-out requests are still
                // handled.
                checkResponseList(null);
            }
        }


        /**
         * Returns false for a null packet or an interrupted put; the loop is woken only after a
         * successful put.
         */
        public final boolean addData(DataPacket d) {
            boolean success = false;
            if (d != null) {
                try {
                    dataQueue.put(d);
                    success = true;

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                XLog.d(TAG, "-addData-  ret : " + success);
            }
            if (success) {
                notifyQueue();
            }

            return success;
        }

        /**
         * notify needs the dataQueue monitor. Called from another thread, this blocks until the
         * loop releases it in wait.
         */
        public final void notifyQueue() {
            if (waiting) {
                synchronized (dataQueue) {
                    dataQueue.notify();
                }
            }
        }

        /**
         * Builds a new list holding only sent requests, so requests waiting to be resent are
         * neither matched nor timed out until they are written again.
         */
        public final ArrayList<DataPacket> getNeedWaitResponse() {
            ArrayList<DataPacket> waitList = new ArrayList<>();

            if(haveResponseList != null && haveResponseList.size() > 0) {
                for (DataPacket info : haveResponseList) {
                    boolean sent = info.isSent();
                    if(sent) {
                        waitList.add(info);
                    }
                }
            }

            return waitList;
        }

        /**
         * Reports the timeout to the request's callback and the connect manager on the main
         * thread.
         */
        public final void callbackTimeOutError(DataPacket info) {
            final CommandCallback callback = info.getCallback();
            if(callbackHandler != null) {
                callbackHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        BaseError error = new BaseError(3, 12295, "waiting for response timeout.");
                        if(callback != null) callback.onErrCode(deviceInfo.getDeviceExt(), error);
                        deviceManager.getConnectManager().notifyError(deviceInfo.getDeviceExt(), error);
                    }
                });
            }
            BasePacket packet = info.getPacket();
            // A timeout on a request with opcode 16 also disconnects the device, and this runs
            // directly on the loop thread.
            if(packet != null && packet.getOpCode() == 16) {
                XLog.e(TAG, "callbackTimeOutError: send notify a2f timeout, disconnect device.");
                deviceManager.disconnectDevice(deviceInfo.getDeviceExt());
            }
        }
    }

    /**
     * Sends the data loop a wakeup every freq milliseconds until cancelled, so pending timeouts
     * are checked even while no data arrives.
     */
    public class TimerThread extends Thread {
        public long freq;
        public boolean running;

        public TimerThread(long freq) {
            super("TimerThread");
            this.freq = freq;
        }

        public boolean isRunning() {
            return running;
        }

        public synchronized void cancel() {
            running = false;
        }

        @Override
        public void run() {
            // The first wakeup comes only after one full interval; after cancel, the thread ends
            // once its current sleep is over.
            while (running) {
                try {
                    sleep(freq);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (dataThread != null) {
                    dataThread.notifyQueue();
                }
            }
            XLog.d(TAG, "TimerThread is end....name : " + this.getName());
        }

        @Override
        public synchronized void start() {
            // running must be set before super.start, or run would see it false and end at once.
            running = true;
            super.start();
            XLog.d(TAG, "TimerThread is start....name : " + this.getName());
        }
    }

    /**
     * Takes packets from callers on a background-priority looper. A caller never blocks on
     * notifyQueue while the data loop holds the queue monitor, for example during its write
     * retries.
     */
    public class WorkThread extends HandlerThread implements Handler.Callback {
        public static final int MSG_DATA = 0x01;
        public static final int MSG_RESPONSE = 0x02;
        public Handler handler;


        public WorkThread(String name) {
            super(name, Process.THREAD_PRIORITY_BACKGROUND);
        }

        @Override
        public void onLooperPrepared() {
            super.onLooperPrepared();
            // Runs on the new thread once its looper exists, binding the handler to that looper
            // with this class as the callback.
            handler = new Handler(getLooper(), this);
        }

        public Handler getHandler() {
            // getLooper waits until the thread's looper exists, so a handler made here is valid
            // even when called right after start.
            if(handler == null) {
                handler = new Handler(getLooper(), this);
            }
            return handler;
        }

        public void postData(DataPacket data) {
            // Creates the handler on demand for calls that arrive before onLooperPrepared has run.
            if(handler == null) {
                handler = new Handler(getLooper(), this);
            }
            Message message = handler.obtainMessage();
            message.what = MSG_DATA;
            message.obj = data;
            handler.sendMessage(message);
        }

        public void postResponse(DataPacket data) {
            if(handler == null) {
                handler = new Handler(getLooper(), this);
            }
            Message message = handler.obtainMessage();
            message.what = MSG_RESPONSE;
            message.obj = data;
            handler.sendMessage(message);
        }

        @Override
        public boolean handleMessage(Message msg) {
            if(msg != null) {
                DataPacket data = null;
                switch (msg.what) {
                    case MSG_DATA:
                        data = (DataPacket) msg.obj;
                        if(dataThread != null) dataThread.dispatchData(data);
                        break;
                    case MSG_RESPONSE:
                        data = (DataPacket) msg.obj;
                        if(dataThread != null && data != null)
                            dataThread.addResponse(data);
                        break;
                    default: break;
                }
            }
            return false;
        }
    }
}
