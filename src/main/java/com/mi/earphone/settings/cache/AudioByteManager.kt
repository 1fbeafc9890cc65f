/*
 * Regroups audio byte arrays of any size into fixed 4096-byte chunks for a DataSender.
 * receiveAudioData queues input and wakes a worker thread. The worker merges each array with the
 * leftover bytes, sends every full chunk and keeps the tail for the next round. After stop, bytes
 * still held as leftover are not sent; getRemainingBuffer returns them.
 */
package com.mi.earphone.settings.cache

import java.util.concurrent.ConcurrentLinkedQueue

class AudioByteManager(private val dataSender: DataSender) {
    private val CHUNK_SIZE = 4096 // 每个数据包的大小
    private var buffer: ByteArray = byteArrayOf() // 用来存储未发送的字节数据
    private var queue: ConcurrentLinkedQueue<ByteArray> = ConcurrentLinkedQueue() // 输入数据队列
    private val QUEUE_CAPACITY = 10 // 队列缓冲容量

    @Volatile
    private var running = true // 标记线程是否继续运行

    private val sync = Object() // 用于同步的对象

    private val processingThread = Thread { this.processAudioQueue() }

    init {
        processingThread.start()
    }

    // 处理音频数据的逻辑
    private fun processAudioData(incomingData: ByteArray) {
        val incomingSize = incomingData.size
        // Example: 1000 leftover bytes plus 8000 incoming give 9000; two chunks (8192 bytes) are
        // sent and 808 remain in buffer.
        val combinedData = ByteArray(buffer.size + incomingSize) // 创建新的合并数组

        // 将 buffer 和 incomingData 合并
        System.arraycopy(buffer, 0, combinedData, 0, buffer.size)
        System.arraycopy(incomingData, 0, combinedData, buffer.size, incomingSize)

        // 遍历合并后的数组，每次提取一个完整的数据块并发送
        var offset = 0
        while (combinedData.size - offset >= CHUNK_SIZE) {
            val chunk = combinedData.copyOfRange(offset, offset + CHUNK_SIZE) // 获取CHUNK_SIZE长度的数据块
            dataSender.send(chunk) // 发送数据
            offset += CHUNK_SIZE // 更新偏移量
        }

        // 将剩余的不足一个块的数据存储到 buffer 中，供下次使用
        buffer = combinedData.copyOfRange(offset, combinedData.size)
    }

    // 启动音频数据队列的处理线程
    private fun processAudioQueue() {
        while (this.running) { // 线程持续运行
            synchronized(sync) { // 同步块，保证多线程安全
                val data = queue.poll() // 从队列中获取数据
                if (data != null) {
                    processAudioData(data) // 处理从队列中获取的数据
                } else {
                    try {
                        // wait releases sync so the notify in receiveAudioData can wake the worker
                        // early; the 10 ms timeout bounds each idle pass.
                        sync.wait(10) // 队列为空时，线程等待10ms后继续循环
                    } catch (e: Exception) {
                        // An interrupt from stop lands here and ends the thread even if arrays are
                        // still queued.
                        return // 如果发生异常，退出线程
                    }
                }
            }
        }
    }

    // 获取当前缓冲区中未发送的剩余数据
    fun getRemainingBuffer(): ByteArray {
        return buffer
    }

    // 接收新的音频数据，并将其添加到队列中
    fun receiveAudioData(incomingData: ByteArray) {
        queue.offer(incomingData) // 将数据添加到队列
        synchronized(sync) { // 同步块，保证多线程安全
            sync.notify() // 通知等待的线程，数据已经准备好
        }
    }

    // 停止线程
    fun stop() {
        running = false // 设置标志，停止线程
        processingThread.interrupt() // 中断线程
    }
}
