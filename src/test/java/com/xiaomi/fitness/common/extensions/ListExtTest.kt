/*
 * Tests of the forEach extension for RemoteCallbackList and of the write helpers for List. The
 * first test holds one walk inside its callback with latches while a second thread walks the same
 * list. It then checks that each walk saw the single registered callback exactly once. The second
 * test calls add, addAll and remove on a listOf result and checks that none of them throws or
 * changes the list.
 */
package com.xiaomi.fitness.common.extensions

import android.os.Binder
import android.os.IInterface
import android.os.RemoteCallbackList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class ListExtTest {
    /**
     * A minimal IInterface with its own Binder, since RemoteCallbackList keys registered callbacks
     * by their binder.
     */
    private class Callback : IInterface {
        private val binder = Binder()
        override fun asBinder() = binder
    }

    @Test
    fun twoThreadsWalkingOneCallbackListEachReachEveryCallback() {
        val list = RemoteCallbackList<Callback>()
        list.register(Callback())
        val inFirst = CountDownLatch(1)
        val releaseFirst = CountDownLatch(1)
        val firstSeen = AtomicInteger()
        val secondSeen = AtomicInteger()
        // The first walk counts its callback, signals inFirst, then blocks until releaseFirst
        // opens or 5 s pass. This keeps its walk in progress while the second one starts.
        val first = thread {
            list.forEach {
                firstSeen.incrementAndGet()
                inFirst.countDown()
                releaseFirst.await(5, TimeUnit.SECONDS)
            }
        }
        inFirst.await(5, TimeUnit.SECONDS)
        val second = thread { list.forEach { secondSeen.incrementAndGet() } }
        second.join(300) // while the first walk is still running
        releaseFirst.countDown()
        first.join(5000)
        second.join(5000)
        assertEquals(1, firstSeen.get())
        assertEquals(1, secondSeen.get())
    }

    /** A list of several literal elements is fixed-size: add, addAll and remove leave it unchanged. */
    @Test
    fun aFixedSizeListIsLeftUnchangedByTheWriteHelpers() {
        val list = listOf(1, 2)
        list.add(3)
        list.addAll(listOf(4))
        // On a fixed-size list, remove(0) yields null instead of the removed element.
        assertNull(list.remove(0))
        assertEquals(listOf(1, 2), list)
    }
}
