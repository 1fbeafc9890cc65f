package com.xiaomi.fitness.common.utils

import com.xiaomi.fitness.common.extensions.closeSilently
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import kotlin.jvm.JvmStatic

object LockFileUtil {

	private const val TAG = "FileLockingUtil"
	private const val FILE_READ_LOCK_ACCESS_MODE = "r"
	private const val FILE_WRITE_LOCK_ACCESS_MODE = "rw"

	@JvmStatic
	fun readFile(file: File?, timeoutInMilli: Long): ByteArray? {
		val toReturn: ByteArray?
		try {
			val randomAccessFile = RandomAccessFile(file, FILE_READ_LOCK_ACCESS_MODE)
			val fileChannel = randomAccessFile.channel
			// The lock covers the whole file; null after the timeout makes this method return
			// null.
			val fileLock = waitFileLock(fileChannel, timeoutInMilli)
			if (fileLock != null) {
				// length() is cast to Int, so this only works for files under 2 GB.
				toReturn = ByteArray(randomAccessFile.length().toInt())
				randomAccessFile.readFully(toReturn)
				fileLock.release()
			} else {
				toReturn = null
			}

			fileChannel.close()
			randomAccessFile.close()
		} catch (e: IOException) {
			return null
		}

		return toReturn
	}

	// Returns false when nothing was written: the lock timed out or opening or writing failed.
	fun copyFile(src: File?, dest: File?, timeoutInMilli: Long): Boolean {
		var fileInputStream: FileInputStream? = null
		try {
			// Returns false with nothing copied if the source cannot be opened.
			fileInputStream = FileInputStream(src)
		} catch (e: FileNotFoundException) {
			closeSilently(fileInputStream)
			return false
		} catch (e: IOException) {
			closeSilently(fileInputStream)
			return false
		}

		try {
			val randomAccessFile = RandomAccessFile(dest, FILE_WRITE_LOCK_ACCESS_MODE)
			val fileChannel = randomAccessFile.channel
			val fileLock = waitFileLock(fileChannel, timeoutInMilli)
			if (fileLock != null) {
				var readLength: Int
				val bufferSize = 1024
				val buffer = ByteArray(bufferSize)
				while (fileInputStream.read(buffer).also { readLength = it } != -1) {
					// Bytes are written from offset 0; dest is cut to the copied length afterwards.
					randomAccessFile.write(buffer, 0, readLength)
				}
				randomAccessFile.setLength(randomAccessFile.filePointer)
				fileLock.release()
			}

			fileChannel.close()
			randomAccessFile.close()
			return fileLock != null
		} catch (e: FileNotFoundException) {
			return false
		} catch (e: IOException) {
			return false
		} finally {
			closeSilently(fileInputStream)
		}
	}

	// Wait on file lock till lock is acquired, up to timeout milli secs
	fun waitFileLock(fileChannel: FileChannel, timeoutInMilli: Long): FileLock? {
		var fileLock: FileLock? = null
		val maxPollIntervalInMilli = 100L // Attempt to acquire lock this many milli secs
		var elapsedInMilli = 0L

		while (elapsedInMilli < timeoutInMilli && fileLock == null) {
			try {
				// Asks for a shared lock on every channel mode. Readers and writers therefore do
				// not exclude each other, and a read-only channel cannot hold an exclusive lock
				// anyway.
				fileLock = fileChannel.tryLock(0, Long.MAX_VALUE, true) // Shared lock
				if (fileLock == null) {
					val remainingTimeInMilli = timeoutInMilli - elapsedInMilli
					// The sleep is capped at the time left. Example: timeout 250 gives sleeps of
					// 100, 100, 50, and a timeout of 0 or less never tries at all.
					val pollTimeInMilli = if (remainingTimeInMilli > maxPollIntervalInMilli) maxPollIntervalInMilli else remainingTimeInMilli

					Thread.sleep(pollTimeInMilli)
					elapsedInMilli += pollTimeInMilli
				}
			} catch (e: Exception) {
				// Errors, including an interrupt during sleep, are reported as null rather than
				// thrown.
				return null
			}
		}
		return fileLock
	}

	// Returns false when nothing was written: the lock timed out or opening or writing failed.
	fun writeFile(data: ByteArray?, dest: File?, timeoutInMilli: Long): Boolean {
		try {
			val randomAccessFile = RandomAccessFile(dest, FILE_WRITE_LOCK_ACCESS_MODE)
			val fileChannel = randomAccessFile.channel
			val fileLock = waitFileLock(fileChannel, timeoutInMilli)
			if (fileLock != null) {
				// Like copyFile, this writes from offset 0 and then cuts the file to the data length.
				randomAccessFile.write(data)
				randomAccessFile.setLength(randomAccessFile.filePointer)
				fileLock.release()
			}
			fileChannel.close()
			randomAccessFile.close()
			return fileLock != null
		} catch (e: IOException) {
			return false
		}
	}
}
