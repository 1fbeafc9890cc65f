package standin

import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** One loopback port for the settings services in a run: their request object keeps the host it is first given. It is
 *  taken below the system's ephemeral ports, so no connection or port-0 server of another JVM lands on it between two tests. */
val settingsPort: Int by lazy { generateSequence { (20000 until 32768).random() }.first { runCatching { java.net.ServerSocket(it).close() }.isSuccess } }

/**
 * Stand-in for the speech service on loopback: hands out upload slots with a key, takes the encrypted
 * upload, decrypts it on commit and serves a transcript that tells what audio it got: for a 16-bit mono WAV one
 * sentence per utterance (a louder stretch, 300 ms of quiet apart) with its span, else its size and digest (or a summary
 * of the text it got); translates text
 * by tagging what it receives with the target language. Other paths go to [routes], answered as StandInServer does
 * (the app's other services, e.g. [products], when the test signs in with this server's [url]).
 */
class SpeechServer(private val routes: Map<String, (Map<String, String>) -> String> = emptyMap()) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), settingsPort), 0)
    private val uploads = mutableMapOf<String, String>()
    private val keys = mutableMapOf<String, String>()
    /** Decrypted audio of each committed upload, by object name. */
    val audio: MutableMap<String, ByteArray> = java.util.concurrent.ConcurrentHashMap()
    /** Every path asked for, in order. */
    val requests: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    /** Its host name resolves with a region's prefix too (standin.hosts), as the app's region switch needs. */
    val url: String get() = "http://standin.test:${server.address.port}/"

    init {
        server.createContext("/") { ex ->
            val path = ex.requestURI.path
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val data = listOfNotNull(ex.requestURI.rawQuery, body).joinToString("&").split("&")
                .firstOrNull { it.startsWith("data=") }?.let { URLDecoder.decode(it.substring(5), "UTF-8") }
            val json = data?.let { JsonParser.parseString(it).asJsonObject }
            val reply = synchronized(this) {
                requests += path
                when {
                    path.endsWith("abstract/allow") -> ok("""{"allow":true}""")
                    path.endsWith("asr/gen_audio_upload_url") || path.endsWith("abstract/gen_transcript_upload_url") -> {
                        val name = UUID.randomUUID().toString() + "." + json!!["suffix"].asString
                        val key = Base64.getUrlEncoder().encodeToString(UUID.randomUUID().toString().take(16).toByteArray())
                        keys[name] = key
                        ok("""{"url":"${url}upload/$name","obj_name":"$name","method":"PUT","expires_time":600,"secret_key":"$key"}""")
                    }
                    path.startsWith("/upload/") -> { uploads[path.removePrefix("/upload/")] = body; "" }
                    path.endsWith("asr/gen_audio_trans_task") || path.endsWith("abstract/submit_task") -> {
                        val name = json!!["obj_name"].asString
                        val key = String(Base64.getUrlDecoder().decode(json["secret_key"].asString)).toByteArray()
                        val plain = Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
                            init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(key))
                        }.doFinal(Base64.getUrlDecoder().decode(uploads.getValue(name)))
                        audio[name] = plain
                        ok("""{"success":true}""")
                    }
                    path.endsWith("asr/gen_transret_download_url") -> ok("""{"trans_ret_list":[${
                        json!!["obj_name_list"].asJsonArray.filter { audio.containsKey(it.asString) }
                            .joinToString(",") { """{"obj_name":"${it.asString}","url":"${url}result/${it.asString}"}""" }}]}""")
                    path.endsWith("abstract/gen_download_url") -> ok("""{"compliance":0,"abstract_ret_list":[${
                        json!!["obj_name_list"].asJsonArray.filter { audio.containsKey(it.asString) }
                            .joinToString(",") { """{"obj_name":"${it.asString}","url":"${url}summary/${it.asString}"}""" }}]}""")
                    // A summary tells how much text it got and begins with it; no text is refused.
                    path.startsWith("/summary/") -> String(audio.getValue(path.removePrefix("/summary/"))).let {
                        if (it.isEmpty()) """{"code":1,"abstract":""}""" else """{"code":0,"abstract":"${it.length} chars: ${it.take(20)}"}"""
                    }
                    path.startsWith("/result/") -> {
                        val plain = audio.getValue(path.removePrefix("/result/"))
                        val digest = MessageDigest.getInstance("MD5").digest(plain).joinToString("") { "%02x".format(it) }
                        val segments = utterances(plain)?.map { (start, end) -> Triple(start, end, "speech $start-$end ms") }
                            ?: listOf(Triple(0L, plain.size / 32L, "${plain.size} bytes $digest"))
                        """{"code":0,"segments":[${segments.joinToString(",") { (start, end, text) ->
                            """{"spk":1,"start_time":$start,"userName":"","end_time":$end,"onebest":"$text"}""" }}]}"""
                    }
                    path.endsWith("translate/text") -> {
                        val content = json!!["content"].asString
                        if (content.isBlank()) """{"code":"400","msg":"empty","data":"","traceId":"${json["sid"].asString}"}"""
                        else """{"code":"200","msg":"ok","data":"[${json["type"].asString.takeLast(2)}] $content","traceId":"${json["sid"].asString}"}"""
                    }
                    else -> routes.entries.firstOrNull { path.endsWith(it.key) }?.value?.invoke(
                        listOfNotNull(ex.requestURI.rawQuery, body).joinToString("&").split("&").filter { "=" in it }
                            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") })?.let(::ok)
                }
            }
            val bytes = (reply ?: """{"code":404}""").toByteArray()
            ex.sendResponseHeaders(if (reply == null) 404 else 200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    /** The spans (ms) of the utterances in a 16-bit mono WAV, or null for other audio. */
    private fun utterances(wav: ByteArray): List<Pair<Long, Long>>? {
        if (wav.size < 44 || String(wav, 0, 4) != "RIFF" || String(wav, 8, 4) != "WAVE") return null
        val rate = java.nio.ByteBuffer.wrap(wav, 24, 4).order(java.nio.ByteOrder.LITTLE_ENDIAN).int
        val pcm = java.nio.ByteBuffer.wrap(wav, 44, wav.size - 44).slice().order(java.nio.ByteOrder.LITTLE_ENDIAN).asShortBuffer()
        val spans = mutableListOf<LongArray>()
        for (i in 0 until pcm.limit()) if (kotlin.math.abs(pcm[i].toInt()) > 1000) {
            val last = spans.lastOrNull()
            if (last != null && i - last[1] < rate * 3 / 10) last[1] = i.toLong() else spans += longArrayOf(i.toLong(), i.toLong())
        }
        return spans.map { (start, end) -> start * 1000 / rate to (end + 1) * 1000 / rate }
    }

    private fun ok(result: String) = """{"code":0,"result":$result}"""

    override fun close() = server.stop(0)
}
