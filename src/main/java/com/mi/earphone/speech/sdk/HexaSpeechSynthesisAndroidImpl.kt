/*
 * Plays text through Android's TextToSpeech engine and reports progress to one
 * ISpeakStatusListener. Each play call first checks, by reflection, that the engine's service
 * connection still exists. If it does not, the old engine is shut down and a new one is built, and
 * the speech runs in its init callback. speakTaskCount counts queued utterances: play raises it,
 * and the progress listener lowers it and fires onAllDone at zero. Audio focus is requested before
 * each speak and given up on done, error, stop and release.
 */
package com.mi.earphone.speech.sdk

import android.app.KeyguardManager
import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.text.TextUtils
import androidx.core.os.bundleOf
import com.mi.earphone.speech.model.HexaSpeechPreference
import com.mi.earphone.speech.model.SpeechParams
import com.mi.earphone.speech.tools.AudioUtils
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.common.utils.RomUtils
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class HexaSpeechSynthesisAndroidImpl : CoroutineScope,
  HexaSpeechSynthesis {
  
  /**
   * Computed once, on the first play call, and reused after that.
   */
  private val isMiuiRom by lazy { RomUtils.isMIUIRom(AppUtil.getApp()) }
  
  private var tts: TextToSpeech? = null
  
  /**
   * Logs exceptions from coroutines launched in this scope, such as the one in release(), so they
   * do not crash the app.
   */
  val handlerCoroutine: CoroutineExceptionHandler =
    CoroutineExceptionHandler { _: CoroutineContext?, e: Throwable ->
      Logger.e(TAG, e.toString())
    }
  
  /**
   * A SupervisorJob, so one failed child coroutine does not cancel the scope.
   */
  val parentJob: CompletableJob = SupervisorJob()
  
  override val coroutineContext: CoroutineContext
    get() = parentJob + Dispatchers.Main + handlerCoroutine
  
  private var speakStatusListener: ISpeakStatusListener? = null
  /**
   * Example: two play calls raise it to 2. The first onDone lowers it to 1 and fires onDone only.
   * The second lowers it to 0 and also fires onAllDone. A successful init resets it to 0.
   */
  private var speakTaskCount = 0
  
  /**
   * While true, toInitTTS returns at once, so an action passed in a second call during init is not
   * run.
   */
  private var isInitializing = false
  
  /**
   * Caches the last rate set by configSpeechRate, so setSpeechRate is only called when the
   * preference changes.
   */
  private var preSpeechRate = 1.0f
  
  private val listener = object : UtteranceProgressListener() {
    override fun onDone(utteranceId: String?) {
      AudioUtils.abandonAudioFocus()
      if (!isScreenLocked() && speakTaskCount <= 1) {
        // Calling stop() here runs tts.stop(); with the screen unlocked it is done only after the
        // last pending utterance, so nothing still queued is cleared.
        stop()
      }
      // speakTaskCount drops on onDone, onStop and onError, so a failed utterance does not keep
      // the count above zero.
      speakTaskCount--
      Logger.i(TAG, "=========== Done ============== $speakTaskCount")
      speakStatusListener?.onDone()
      if (speakTaskCount <= 0) {
        speakStatusListener?.onAllDone()
      }
    }
    
    // Like onDone, it lowers the count, but only onAllDone is reported to the listener.
    override fun onError(utteranceId: String?) {
      AudioUtils.abandonAudioFocus()
      speakTaskCount--
      if (speakTaskCount <= 0) {
        speakStatusListener?.onAllDone()
      }
    }
    
    // It does not call super, so it lowers the count once by itself rather than also going through
    // the one-argument onError.
    override fun onError(utteranceId: String?, errorCode: Int) {
      AudioUtils.abandonAudioFocus()
      speakTaskCount--
      if (speakTaskCount <= 0) {
        speakStatusListener?.onAllDone()
      }
    }
    
    override fun onStart(utteranceId: String?) {
      Logger.i(TAG, "=========== Start ============== $speakTaskCount")
      speakStatusListener?.onStart()
    }
    
    // Reached when stop() or a flushing speak cuts off an utterance, so a stopped utterance still
    // lowers the count.
    override fun onStop(utteranceId: String?, interrupted: Boolean) {
      super.onStop(utteranceId, interrupted)
      speakTaskCount--
      Logger.i(TAG, "=========== Stop ============== $speakTaskCount")
      speakStatusListener?.onStop()
      if (speakTaskCount <= 0) {
        speakStatusListener?.onAllDone()
      }
    }
  }
  
  /**
   * 手机锁屏状态检查
   */
  private fun isScreenLocked(): Boolean {
    // Checked in onDone to decide whether stop() may run.
    val keyguardManager = getApplication().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    val isKeyguardLocked = keyguardManager.isKeyguardLocked
    Logger.i(TAG, "手机锁屏状态检查: $isKeyguardLocked")
    return isKeyguardLocked
  }
  
  
  override fun pause() {
    // TextToSpeech 不支持暂停播报，这里不做处理
    Logger.e("TextToSpeech not support pause")
  }
  
  override fun resume() {
    // TextToSpeech 不支持恢复播报，这里不做处理
    Logger.e("TextToSpeech not support resume")
  }
  
  override fun stop() {
    // runBlocking blocks the caller, including the progress-callback thread when called from
    // onDone, until tts.stop() returns on the IO dispatcher.
    runBlocking(Dispatchers.IO) {
      val result = tts?.stop()
      Logger.d("TextToSpeech stop $tts $result")
      AudioUtils.abandonAudioFocus()
    }
  }
  
  /**
   * If bound, the action runs now. If not, it runs in the init callback, and only when init
   * succeeds.
   */
  private fun checkEngineIsBound(action: () -> Unit = {}) {
    if (isBindServiceConnection(tts)) {
      action()
    } else {
      Logger.e("isBindServiceConnection false")
      // Shuts down the stale engine before a new one replaces tts, so the old one is not left
      // running; an engine that is still initialising is left alone.
      if (!isInitializing) {
        tts?.shutdown()
      }
      toInitTTS {
        action()
      }
    }
  }
  
  override fun play(params: SpeechParams) {
    checkEngineIsBound {
      AudioUtils.requestAudioFocus()
      configSpeechRate()
      // onFirstStart fires only when nothing is queued, so it marks the start of a batch.
      // play(text) never fires it.
      if (speakTaskCount == 0) {
        speakStatusListener?.onFirstStart()
      }
      speakTaskCount ++
      val re = if (isMiuiRom) {
        tts?.speak(
          params.ttsText, params.queueMode, bundleOf(
            "skipTtsCta" to false
          ),
          ""
        )
      } else {
        tts?.speak(params.ttsText, params.queueMode, null,"")
      }
      Logger.d("TextToSpeech play $re ${params.ttsText} $tts")
    }
  }
  
  /**
   * Always appends with QUEUE_ADD rather than taking a queue mode from SpeechParams.
   */
  override fun play(text: String) {
    checkEngineIsBound {
      AudioUtils.requestAudioFocus()
      configSpeechRate()
      speakTaskCount ++
      val re = if (isMiuiRom) {
        tts?.speak(
          text, TextToSpeech.QUEUE_ADD, bundleOf(
            "skipTtsCta" to false
          ),
          ""
        )
      } else {
        tts?.speak(text, TextToSpeech.QUEUE_ADD, null,"")
      }
      Logger.d("TextToSpeech play $re $text $tts")
    }
  }
  
  private fun configSpeechRate() {
    // Example: with the preference at 1.5 and the cache at 1.0, setSpeechRate(1.5) is called and
    // 1.5 is cached. The next play makes no call.
    val speechRate = HexaSpeechPreference.NOTIFICATION_TTS_SPEED
    if (speechRate != preSpeechRate) {
      val result = tts?.setSpeechRate(speechRate)
      Logger.i(TAG, "speechRate:$speechRate result:$result")
      preSpeechRate = speechRate
    }
  }
  
  override fun initTTS(context: Context) {
    // The engine is built on the application context inside toInitTTS.
    toInitTTS()
  }
  
  override fun isSpeaking(): Boolean {
    // Returns false when no engine has been created yet.
    val result = tts?.isSpeaking ?: false
    Logger.d("TextToSpeech isSpeaking $result")
    return result
  }
  
  override fun release() {
    // stop and shutdown run on IO inside this scope, while the listener is cleared at once, so
    // later callbacks notify no one.
    launch(Dispatchers.IO) {
      tts?.stop()
      tts?.shutdown()
    }
    speakStatusListener = null
  }
  
  override fun setSpeakStatusListener(listener: ISpeakStatusListener) {
    this.speakStatusListener = listener
  }
  
  private fun isBindServiceConnection(tts: TextToSpeech?): Boolean {
    // 通过反射检查 TextToSpeech 内部的 mServiceConnection 是否仍然存在
    if (tts == null) {
      // A missing engine counts as unbound, which sends the first play call into toInitTTS.
      return false
    }
    var isBound = true
    val listFields = tts.javaClass.declaredFields
    for (field in listFields) {
      try {
        field.isAccessible = true
        val isServiceConnection = TextUtils.equals(TTS_CONNECTION, field.name)
        val isServiceConnectionClass =  TextUtils.equals(TTS_CONNECTION_TYPE,field.type.name)
        // Only a field with both the expected name and the expected type, holding null, marks the
        // engine as unbound. Reflection errors are logged and skipped, leaving isBound true.
        if (isServiceConnection && isServiceConnectionClass && field[tts] == null) {
          // mServiceConnection对象已为空，异常情况
          Logger.d("反射判断 tts mServiceConnection == null")
          isBound = false
        }
      } catch (e: Exception) {
        Logger.e(e.toString())
      }
    }
    return isBound
  }
  
  private fun toInitTTS(action: () -> Unit = {}) {
    Logger.e("TextToSpeech isInitializing $isInitializing")
    if (isInitializing) {
      return
    }
    isInitializing = true
    // The constructor returns at once. The lambda runs later with the init status, and
    // isInitializing is cleared whether init succeeds or fails.
    tts = TextToSpeech(getApplication()) { status ->
      if (status == TextToSpeech.SUCCESS) {
        speakTaskCount = 0
        tts?.setPitch(1.0f) // 音调
        tts?.setSpeechRate(HexaSpeechPreference.NOTIFICATION_TTS_SPEED) // 语速
        tts?.language = Locale.CHINA
        tts?.setOnUtteranceProgressListener(listener)
        Logger.e("TextToSpeech init success")
        action()
      } else {
        Logger.e("TextToSpeech init fail $status")
      }
      isInitializing = false
    }
    // Logged right after construction, before the init callback has reported a status.
    Logger.d("TextToSpeech engines ${tts?.engines}")
  }
  
  companion object {
    internal const val TAG = "HexaSDK"
    /**
     * Name of the TextToSpeech field that isBindServiceConnection reads by reflection.
     */
    private const val TTS_CONNECTION = "mServiceConnection"
    /**
     * Binary name of that field's type, compared with Field.type.name.
     */
    private const val TTS_CONNECTION_TYPE = "android.speech.tts.TextToSpeech\$Connection"
  }
}
