/*
 * Top-level log functions that add TAG_PREFIX to a tag and forward it to the shared mLogHooker.
 * When no hooker is set, they output nothing. The tag is either given explicitly or taken from the
 * receiver's or owner's simple class name. Debug forms are gated by LOG_DEBUG. aiLogLimit
 * throttles output per tag. The JvmName annotations give each overload its own name for Java
 * callers.
 */
@file:JvmName("AiLogUtilKt")

package com.xiaomi.aimiwear.sdk.base.log

import androidx.annotation.Keep
import com.xiaomi.aimiwear.sdk.base.config.LogLevel

@Keep
var LOG_DEBUG = true

@Keep
var TAG_PREFIX = "=xiao="

/**
 * Setting this to null silences every function here.
 */
var mLogHooker:LogHooker? = null
fun Any.aiLogd(messageBuilder: () -> String) {
    if (LOG_DEBUG) {
        // The builder runs before the hooker is checked, so it is still evaluated when no hooker
        // is set.
        val message = messageBuilder()
        mLogHooker?.d(TAG_PREFIX + this.javaClass.simpleName, message)
    }
}

fun Any.aiLogd(tag: String, messageBuilder: () -> String) {
    if (LOG_DEBUG) {
        val message = messageBuilder()
        mLogHooker?.d(TAG_PREFIX + tag, message)
    }
}

fun Any.aiLogi(messageBuilder: () -> String) {
    // With a null hooker, the safe call skips the builder entirely.
    mLogHooker?.i(TAG_PREFIX + this.javaClass.simpleName, messageBuilder())
}

fun Any.aiLogi(tag: String, messageBuilder: () -> String) {
    mLogHooker?.i(TAG_PREFIX + tag, messageBuilder())
}

fun Any.aiLogi(msg: String) {
    mLogHooker?.i(TAG_PREFIX + this.javaClass.simpleName, msg)
}

fun Any.aiLogi(tag: String, msg: String) {
    mLogHooker?.i(TAG_PREFIX + tag, msg)
}

fun Any.aiLogE(msg: String, throwable: Throwable? = null) {
    mLogHooker?.e(TAG_PREFIX + this.javaClass.simpleName, msg)
}

fun Any.aiLogE(tag: String, msg: String, throwable: Throwable? = null) {
    mLogHooker?.e(TAG_PREFIX + tag, msg)
}

fun Any.aiLogW(msg: String) {
    mLogHooker?.w(TAG_PREFIX + this.javaClass.simpleName, msg)
}

fun Any.aiLogW(tag: String, msg: String) {
    mLogHooker?.w(tag, msg)
}

// 缓存 TAG 最后打印时间，键为 TAG，值为打印时间
private val lastLogTimeMap = LinkedHashMap<String, Long>()

//使用频控打印,可配置打印等级
fun Any.aiLogLimit(logLevel:LogLevel,tag: String, msg: String, freqNum: Long) {
    val nowTime = System.currentTimeMillis()//获取当前时间
    // A tag that has never been seen reads as 0, so its first message is printed.
    val lastTime = lastLogTimeMap[tag] ?: 0L // 获取该 TAG 最后打印时间

    // Example with freqNum 1000: a message printed at 5000 means a call at 5600 is dropped and a
    // call at 6000 is printed.
    if (nowTime - lastTime >= freqNum) {// 判断是否超过指定的时间间隔
        when(logLevel){
            LogLevel.INFO-> mLogHooker?.i( TAG_PREFIX + tag, msg)
            LogLevel.DEBUG-> mLogHooker?.d( TAG_PREFIX + tag, msg)
            LogLevel.WARN -> mLogHooker?.w( TAG_PREFIX + tag, msg)
            LogLevel.ERROR->mLogHooker?.e(TAG_PREFIX  + tag, msg)
            else -> {}
        }
        // The time is updated only when a message passes the check, so dropped calls do not push
        // the window forward. Other levels reach this line too, so they print nothing but still
        // reset the timer.
        lastLogTimeMap[tag] = nowTime // 更新最后打印时间
    }
}

/** The same hooker under the capitalised name that part of the SDK reads. */
@get:JvmName("getCapitalisedLogHooker")
val MLogHooker: LogHooker? get() = mLogHooker

@JvmName("aiLogd1")
fun Any.aiLogd(tag: String, msg: String) {
    if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + tag, msg)
}

@JvmName("aiLogD2")
fun Any.aiLogD(messageBuilder: () -> String) = aiLogd(messageBuilder)

@JvmName("aiLogD3")
fun Any.aiLogD(msg: String) {
    if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + this.javaClass.simpleName, msg)
}

/** Debug log under an explicit tag; a non-string tag names its class. */
@JvmName("aiLogD4")
fun aiLogD(tag: Any, msg: String) {
    // "Net" logs under =xiao=Net, while an owner object of class Foo logs under =xiao=Foo.
    if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + (tag as? String ?: tag.javaClass.simpleName), msg)
}

/** Debug log whose message is built lazily. */
@JvmName("aiLogDL5")
fun Any.aiLogDL(messageBuilder: () -> String) = aiLogd(messageBuilder)

@JvmName("aiLogI6")
fun Any.aiLogI(msg: String) = aiLogi(msg)

@JvmName("logd7")
inline fun <reified T> String.logd() {
    // The tag comes from the type argument and the receiver string is the message. For example,
    // "hi".logd<Foo>() logs "hi" under =xiao=Foo.
    if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + T::class.java.simpleName, this)
}

// The (owner, tag, message) forms: the tag names the message, the owner only says who logs it.
@JvmName("aiLogi8")
fun aiLogi(owner: Any, tag: String, msg: String) {
    mLogHooker?.i(TAG_PREFIX + tag, msg)
}

@JvmName("aiLogW9")
fun aiLogW(owner: Any, tag: String, msg: String) {
    mLogHooker?.w(TAG_PREFIX + tag, msg)
}

@JvmName("aiLogE10")
fun aiLogE(owner: Any, tag: String, msg: String, throwable: Throwable? = null) {
    // A throwable is appended through its toString, giving for example "load failed:
    // java.io.IOException: timeout".
    mLogHooker?.e(TAG_PREFIX + tag, if (throwable == null) msg else "$msg: $throwable")
}

@JvmName("aiLogD11")
fun aiLogD(owner: Any, tag: String, msg: String) {
    if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + tag, msg)
}

@JvmName("aiLogd12")
fun aiLogd(owner: Any, tag: String, msg: String) = aiLogD(owner, tag, msg)

// The (owner, message) forms: the owner's class names the message.
@JvmName("aiLogi13")
fun aiLogi(owner: Any, msg: String) {
    mLogHooker?.i(TAG_PREFIX + owner.javaClass.simpleName, msg)
}

@JvmName("aiLogW14")
fun aiLogW(owner: Any, msg: String) {
    mLogHooker?.w(TAG_PREFIX + owner.javaClass.simpleName, msg)
}

/**
 * Uses the owner's class name as the tag, so the throwable is still appended.
 */
@JvmName("aiLogE15")
fun aiLogE(owner: Any, msg: String, throwable: Throwable? = null) =
    aiLogE(owner, owner.javaClass.simpleName, msg, throwable)
