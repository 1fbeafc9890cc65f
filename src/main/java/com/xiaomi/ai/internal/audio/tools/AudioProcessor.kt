/*
 * Provides stateless helpers for raw PCM audio that is assumed to be 16-bit little-endian mono at
 * 16 kHz. getAudioStats builds on calculateVolume and detectVoiceActivity, and both file savers
 * share the same directory-creation and IOException-to-false pattern, with saveWavToFile first
 * wrapping the data through pcmToWav. AudioBuffer is a separate stateful accumulator whose list of
 * chunks and running totalSize must change together.
 */
package com.xiaomi.ai.internal.audio.tools

import com.xiaomi.aimiwear.sdk.base.config.LogLevel
import com.xiaomi.aimiwear.sdk.base.log.aiLogLimit
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.log10
import kotlin.math.sqrt

/**
 * 音频数据处理工具类
 * 提供音频数据的分析、转换等功能
 */
object AudioProcessor {

    /**
     * 音频数据统计信息
     */
    data class AudioStats(
        val volume: Double,
        val hasVoiceActivity: Boolean,
        val dataSize: Int,
        val durationMs: Long
    )

    /**
     * 计算PCM音频数据的音量（分贝）
     * @param audioData PCM音频数据
     * @return 音量分贝值
     */
    fun calculateVolume(audioData: ByteArray): Double {
        /**
         * Empty input reports 0.0 dB rather than silence; a buffer holding only zero samples
         * instead reaches log10(0) and yields negative infinity.
         */
        if (audioData.isEmpty()) return 0.0

        var sum = 0.0
        for (i in audioData.indices step 2) {
            // A trailing odd byte has no partner and is skipped from the sum.
            if (i + 1 < audioData.size) {
                // 16位PCM，每2个字节是一个样本
                val sample = (audioData[i].toInt() and 0xFF) or (audioData[i + 1].toInt() shl 8)
                sum += sample * sample
            }
        }

        val rms = sqrt(sum / (audioData.size / 2))
        /**
         * Result is dBFS: a constant sample of 16384 gives rms 16384 and 20*log10(0.5) ≈ -6.02 dB,
         * so values are at most about 0.
         */
        return 20 * log10(rms / 32768.0) // 16位PCM的最大值是32768
    }

    /**
     * 检测是否有语音活动
     * @param audioData PCM音频数据
     * @param threshold 音量阈值（分贝）
     * @return 是否检测到语音
     */
    fun detectVoiceActivity(audioData: ByteArray, threshold: Double = -30.0): Boolean {
        // With the default -30 dB threshold this needs an rms above about 1036 (32768 × 10^-1.5).
        return calculateVolume(audioData) > threshold
    }

    /**
     * 获取音频数据统计信息
     * @param audioData PCM音频数据
     * @param threshold VAD阈值
     * @return 音频统计信息
     */
    fun getAudioStats(audioData: ByteArray, threshold: Double = -30.0): AudioStats {
        val volume = calculateVolume(audioData)
        val hasVoiceActivity = detectVoiceActivity(audioData, threshold)
        val dataSize = audioData.size
        // 16000 samples × 2 bytes = 32000 bytes per second; 3200 bytes gives 100 ms, and integer
        // division drops partial milliseconds.
        val durationMs = (dataSize * 1000L) / (16000 * 2) // 16kHz, 16-bit

        val stats = AudioStats(
            volume = volume,
            hasVoiceActivity = hasVoiceActivity,
            dataSize = dataSize,
            durationMs = durationMs
        )

        // 限制日志输出频率
        aiLogLimit(LogLevel.DEBUG, "音频数据统计",
            "音量=${stats.volume}dB, 有语音活动=${stats.hasVoiceActivity}, " +
                    "大小=${stats.dataSize}字节, 时长=${stats.durationMs}ms",
            100)

        return stats
    }

    /**
     * 将PCM数据转换为WAV格式（包含WAV头）
     * @param pcmData PCM音频数据
     * @return WAV格式音频数据
     */
    fun pcmToWav(pcmData: ByteArray): ByteArray {
        val channels = 1
        val sampleRate = 16000
        val bitsPerSample = 16

        val dataSize = pcmData.size
        // For 32000 PCM bytes the result is 32044 bytes.
        val bufferSize = 44 + dataSize // WAV头44字节 + 数据
        val wavBuffer = ByteArray(bufferSize)
        val byteBuffer = ByteBuffer.wrap(wavBuffer).order(ByteOrder.LITTLE_ENDIAN)

        // WAV文件头
        byteBuffer.put("RIFF".toByteArray())
        // The RIFF size field excludes the 4-byte "RIFF" tag and this 4-byte field itself.
        byteBuffer.putInt(bufferSize - 8) // 文件大小
        byteBuffer.put("WAVE".toByteArray())
        byteBuffer.put("fmt ".toByteArray())
        byteBuffer.putInt(16) // fmt块大小
        byteBuffer.putShort(1) // 音频格式（PCM）
        byteBuffer.putShort(channels.toShort()) // 声道数
        byteBuffer.putInt(sampleRate) // 采样率
        // Byte rate is 16000 × 1 × 16 / 8 = 32000, and block align is 2 bytes per frame.
        byteBuffer.putInt(sampleRate * channels * bitsPerSample / 8) // 字节率
        byteBuffer.putShort((channels * bitsPerSample / 8).toShort()) // 块对齐
        byteBuffer.putShort(bitsPerSample.toShort()) // 位深度
        byteBuffer.put("data".toByteArray())
        byteBuffer.putInt(dataSize) // 数据块大小

        // PCM数据
        pcmData.copyInto(wavBuffer, 44)

        return wavBuffer
    }

    /**
     * 将音频数据保存为PCM文件
     * @param audioData 音频数据
     * @param filePath 文件路径
     * @return 保存是否成功
     */
    fun savePcmToFile(audioData: ByteArray, filePath: String): Boolean {
        return try {
            val file = File(filePath)
            // Creating missing parent directories lets a fresh path succeed; a bare file name has
            // no parent and skips this.
            file.parentFile?.mkdirs()

            // FileOutputStream replaces any existing file's contents.
            FileOutputStream(file).use { outputStream ->
                outputStream.write(audioData)
                outputStream.flush()
            }

            aiLogi(this, "PCM文件保存成功: $filePath")
            true
        } catch (e: IOException) {
            aiLogi(this, "保存PCM文件失败: ${e.message}")
            false
        }
    }

    /**
     * 将音频数据保存为WAV文件
     * @param audioData PCM音频数据
     * @param filePath 文件路径
     * @return 保存是否成功
     */
    fun saveWavToFile(audioData: ByteArray, filePath: String): Boolean {
        return try {
            val file = File(filePath)
            file.parentFile?.mkdirs()

            val wavData = pcmToWav(audioData)
            FileOutputStream(file).use { outputStream ->
                outputStream.write(wavData)
                outputStream.flush()
            }

            aiLogi(this, "WAV文件保存成功: $filePath")
            true
        } catch (e: IOException) {
            aiLogi(this, "保存WAV文件失败: ${e.message}")
            false
        }
    }

    /**
     * 创建音频缓冲区用于存储和管理音频数据
     * @param maxSize 最大缓冲区大小（字节）
     */
    class AudioBuffer(private val maxSize: Int = 1024 * 1024) { // 1MB默认
        /**
         * The chunks are held by reference in arrival order, so later changes to a caller's array
         * show up in getAllData.
         */
        private val buffer = mutableListOf<ByteArray>()
        private var totalSize = 0

        /**
         * 添加音频数据到缓冲区
         * @param audioData 音频数据
         * @return 是否成功添加
         */
        fun add(audioData: ByteArray): Boolean {
            // A chunk that would overflow maxSize is rejected whole, never partly stored.
            if (totalSize + audioData.size > maxSize) {
                aiLogi(this, "音频缓冲区已满")
                return false
            }

            buffer.add(audioData)
            totalSize += audioData.size
            return true
        }

        /**
         * 获取所有缓冲的音频数据
         * @return 合并后的音频数据
         */
        fun getAllData(): ByteArray {
            // The result concatenates all chunks in order and leaves the buffer intact; call clear
            // to reset.
            val result = ByteArray(totalSize)
            var offset = 0

            for (data in buffer) {
                System.arraycopy(data, 0, result, offset, data.size)
                offset += data.size
            }

            return result
        }

        /**
         * 清空缓冲区
         */
        fun clear() {
            buffer.clear()
            totalSize = 0
        }

        /**
         * 获取缓冲区大小
         */
        fun size(): Int = totalSize

        /**
         * 检查缓冲区是否为空
         */
        fun isEmpty(): Boolean = buffer.isEmpty()
    }
}
