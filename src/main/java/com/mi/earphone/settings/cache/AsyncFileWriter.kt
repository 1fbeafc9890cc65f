/*
 * Appends text to a file line by line on a background thread. write enqueues a string; the thread
 * writes it, adds a line break and flushes so each line reaches the file at once. close stops and
 * interrupts the thread, which first writes out any lines still queued.
 */
package com.mi.earphone.settings.cache

import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue

class AsyncFileWriter(file: File?) {
    private val writer: BufferedWriter
    private val queue: BlockingQueue<String>
    private val TAG = "AsyncFileWriter"
    @Volatile
    private var running: Boolean = true

    private val writerThread = Thread {
        try {
            while (running || !queue.isEmpty()) {
                try {
                    val data = queue.take()
                    writer.write(data)
                    writer.newLine()
                    writer.flush() // 确保数据立即写入文件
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


    /**
     * queue and writer are assigned before start because the thread reads both; starting first
     * would expose them unassigned.
     */
    init {
        queue = LinkedBlockingQueue()
        // FileWriter is opened in append mode, so earlier content in the file is kept.
        this.writer = BufferedWriter(
            FileWriter(
                file,
                true
            )
        )
        writerThread.start()
    }
    fun close() {
        running = false
        writerThread.interrupt()
    }

    fun write(text: String) {
        try {
            queue.put(text)
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            e.printStackTrace()
        }
    }
}
