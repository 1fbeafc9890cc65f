/*
 * Streams raw byte arrays to a file on a background thread so callers never block on disk I/O.
 * write only enqueues. The thread takes each array in order, writes it and pauses 10 ms. close
 * clears running and interrupts the thread, which drains whatever is still queued before closing
 * the stream.
 */
package com.mi.earphone.settings.cache

import android.os.SystemClock

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue

class AsyncAudioFileWriter(file: File?) {
    private val writer = FileOutputStream(file) // 文件输出流
    private val queue: BlockingQueue<ByteArray> = LinkedBlockingQueue() // 写入队列
    private val TAG = "AsyncAudioFileWriter"
    @Volatile
    private var running = true

    /**
     * An interrupt while running ends the loop at once. After close it only wakes take(), so the
     * loop ends once the queue is empty.
     */
    private val writerThread = Thread {
        try {
            while (running || !queue.isEmpty()) {
                try {
                    val data = queue.take() // 获取数据

                    total += data.size
                    writer.write(data)
                    SystemClock.sleep(10)
                } catch (e: InterruptedException) {
                    // 运行中被中断则退出；已关闭时继续写完队列中剩余的数据
                    if (running) break
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                writer.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }



    private var total  = 0L

    /**
     * Must stay below every field: initializers and init blocks run in declaration order, so an
     * earlier start would let the thread see fields not yet set, such as total.
     */
    init {
        writerThread.start() // 启动写入线程
    }

    fun write(bytes: ByteArray) {
        try {
            queue.put(bytes) // 数据放入队列
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            e.printStackTrace()
        }
    }


    fun close() {
        try {
            // 停止线程
            running = false
            writerThread.interrupt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
