/*
 * Runs AppCallbackMediator.onCreate over one ComponentConfiguration whose tasks all go to a
 * Recorder delegate, then checks the order in which the tasks ran. The main init groups sit in a
 * TreeMap keyed 1 to 3, so they come in key order. One background group holds task 5, which sleeps
 * 200 ms. The recorded list is kept in the companion so the delegate can write to it, and shows
 * which tasks ran and whether each ran on the test thread.
 */
package com.xiaomi.fitness.component

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Collections
import java.util.TreeMap

@RunWith(RobolectricTestRunner::class)
class AppCallbackMediatorTest {

    /** Records each task it runs and whether it ran on the caller's thread; task 9 fails. */
    class Recorder : AppComponentDelegate<Any>() {
        override fun createAppComponent() = Any()
        override fun callTask(appContext: Any, methodName: String, inputData: Any?) = throw UnsupportedOperationException()
        /**
         * Each entry reads "id:onCaller"; for example, "5:false" is the slow task run off the test
         * thread.
         */
        override fun performTask(appContext: Any, taskId: Int) {
            if (taskId == 9) throw IllegalStateException("task 9")
            if (taskId == 5) Thread.sleep(200)
            ran.add("$taskId:${Thread.currentThread() === caller}")
        }
    }

    @Test
    fun groupsRunInOrderBackgroundIsWaitedForAndFailuresDoNotStopTheRest() {
        ran.clear()
        val configuration = object : ComponentConfiguration {
            override fun createAppComponentDelegates(): MutableMap<String, AppComponentDelegate<*>> =
                mutableMapOf("Rec" to Recorder())
            override fun createOnEventTaskMap(): MutableMap<String, Task> = TreeMap()
            override fun createMainComponentInitMap(): MutableMap<Int, MutableList<Task>> = TreeMap<Int, MutableList<Task>>().apply {
                put(3, mutableListOf(Task("Rec", 3, "third", true, "")))
                // Task 9 precedes task 1 in group 1, so the expected "1:true" shows that the
                // failure did not stop the rest of the group.
                put(1, mutableListOf(Task("Rec", 9, "fails", true, ""), Task("Rec", 1, "first", true, "")))
                // Task 2 names another process, and the expected list leaves it out.
                put(2, mutableListOf(Task("Rec", 2, "other process", false, "com.mi.earphone:remote")))
            }
            override fun createBackgroundComponentInitMap(): MutableMap<Int, Map<Int, MutableList<Task>>> =
                TreeMap<Int, Map<Int, MutableList<Task>>>().apply { put(1, mapOf(2 to mutableListOf(Task("Rec", 5, "slow", true, "")))) }
        }
        AppCallbackMediator.init(object : ComponentConfigProvider {
            override fun constructSet() = setOf<ComponentConfiguration>(configuration)
        })
        // Set just before onCreate, so each Recorder entry compares against the thread that makes
        // the call.
        caller = Thread.currentThread()
        AppCallbackMediator.onCreate(RuntimeEnvironment.getApplication())
        // 9 failed and 1 still ran; the background task 5 ended before group 3; 2 belongs to another process.
        assertEquals(listOf("1:true", "5:false", "3:true"), ran.toList())
    }

    companion object {
        /**
         * Synchronized because the background task appends from another thread.
         */
        val ran: MutableList<String> = Collections.synchronizedList(ArrayList())
        var caller: Thread? = null
    }
}
