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
 * upload, decrypts it on commit and serves a transcript that tells what audio it got (or a summary of the text
 * it got); translates text
 * by tagging what it receives with the target language.
 */
class SpeechServer : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), settingsPort), 0)
    private val uploads = mutableMapOf<String, String>()
    private val keys = mutableMapOf<String, String>()
    /** Decrypted audio of each committed upload, by object name. */
    val audio: MutableMap<String, ByteArray> = java.util.concurrent.ConcurrentHashMap()
    /** Every path asked for, in order. */
    val requests: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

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
                        """{"code":0,"segments":[{"spk":1,"start_time":0,"userName":"","end_time":${plain.size / 32},"onebest":"${plain.size} bytes $digest"}]}"""
                    }
                    path.endsWith("translate/text") -> {
                        val content = json!!["content"].asString
                        if (content.isBlank()) """{"code":"400","msg":"empty","data":"","traceId":"${json["sid"].asString}"}"""
                        else """{"code":"200","msg":"ok","data":"[${json["type"].asString.takeLast(2)}] $content","traceId":"${json["sid"].asString}"}"""
                    }
                    else -> null
                }
            }
            val bytes = (reply ?: """{"code":404}""").toByteArray()
            ex.sendResponseHeaders(if (reply == null) 404 else 200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    private fun ok(result: String) = """{"code":0,"result":$result}"""

    override fun close() = server.stop(0)
}
