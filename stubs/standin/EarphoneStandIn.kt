// Stand-in for the earphone device: passes the engine's link authentication, then answers the app's RCSP commands (target info,
// battery, device config get/set/notify, a firmware update with its reboot, a log pull) over a socket's two streams or its BLE GATT service.
// It holds factory settings for the configs the gesture, More settings, sport and case sound pages show, and keeps a gesture write
// per gesture and side, a custom pool length with its range and a case sound setting in the case sounds.
package standin

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import app.protocol.ProtocolHelper
import com.xiaomi.aivsbluetoothsdk.constant.BluetoothConstant
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BasePacket
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.PipedInputStream
import java.io.PipedOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap

class EarphoneStandIn(
    val name: String = "Stand-in Earphones",
    val vendorId: Int = 0x2717,
    val productId: Int = 0x5035,
    /** Two bytes, one version digit a nibble: 0x1203 reads as 1.2.0.3. A firmware update changes it. */
    versionCode: Int = 0x1203,
    /** The key its authentication answers are made with (the engine's library holds [LINK_KEY]). */
    val linkKey: ByteArray = LINK_KEY,
) {
    /** The version of the firmware it runs. */
    @Volatile var versionCode = versionCode
        private set

    /** The firmware image the phone sent whole and the earphone checked (see [firmwareImage]); it runs it once restarted. */
    @Volatile var firmware: ByteArray? = null
        private set

    /** The image being received in update mode, which a passed inquiry (226) enters; the block the earphone asked for last. */
    private var incoming: ByteArray? = null
    @Volatile private var updateMode = false
    private var asked = 0 to 0

    /** Called when it has restarted (the reboot command), so the phone's system sees it come back. */
    @Volatile var onRestart: (() -> Unit)? = null

    /** Its links' generation: a restart ends the links it served. */
    @Volatile private var generation = 0

    /** Each earbud's log, by the side number the app uses (0 right, 1 left); a pull hands the master's over, then the other's. */
    val logs = arrayOf("right earbud log\n".toByteArray(), "left earbud log\n".toByteArray())

    /** The side of the master earbud, whose log a pull reads; the phone can have the two swap roles. */
    @Volatile var masterSide = 1

    /** Its Bluetooth address (classic and BLE alike), which it reports in its run info. */
    var address: String = "12:34:56:78:9A:BC"

    /** Left, right and case: level 0-100, 0x80 added while charging, 0xFF when absent. */
    val battery = intArrayOf(80, 75, 0x80 or 60)

    /** Config values by config type, as the earphone keeps them; from the factory, those its settings pages show. */
    private val configs = ConcurrentHashMap(mapOf(
        2 to byteArrayOf(1, 1, 1, 2, 3, 3, 3, 6, 6, 4, 0, 0), // [gesture, left, right]: double play/pause, triple next, hold noise control, single assistant
        10 to byteArrayOf(6, 6), // the noise modes a hold cycles, left and right: noise reduction and transparency
        13 to byteArrayOf(0, 0), // conversation mode off
        3 to byteArrayOf(0), 4 to byteArrayOf(0), 47 to byteArrayOf(0), // auto answer, two devices, low latency: off
        84 to byteArrayOf(1), // pool length 25 m
        114 to byteArrayOf(0, 4, 0, 1, 2, 3, 1, 4, 0, 4, 5, 6, 2, 4, 0, 7, 8, 9), // [place, count, sounds]: open, close, charge
        115 to byteArrayOf(0, 1, 3, 5, 1, 4, 3, 5, 2, 7, 3, 5), // [place, sound, volume, volumes] in place order
    ))

    /** The encoded audio frames the earphone's recorder holds; a big-data transfer start (config 52) sends them. */
    @Volatile var recording: List<ByteArray> = emptyList()

    /** A call's two sides as it records them for two-way translation (uplink, downlink: packets of encoded audio, as many each). */
    @Volatile var call: Pair<List<ByteArray>, List<ByteArray>>? = null

    /** The encoded audio the phone sent it in big-data packets (config 52, sub command 2), by stream (in a call: 1 uplink, 2 downlink). */
    val fromPhone = ConcurrentHashMap<Int, ByteArray>()

    /** Real-time pacing of a streamed recording, in ms a frame (0: all at once). */
    @Volatile var frameInterval = 0L

    /** The frame of a streamed recording before which the earphone pauses until [resume] (the wearer pausing); -1: none. */
    @Volatile var pauseAt = -1
    private val resumed = java.util.concurrent.Semaphore(0)

    fun resume() = resumed.release()

    /** The kind of recording the earphone makes when the phone starts one (1 call, 2 video, 3 live, 4 two-way call). */
    @Volatile var recordType = 3

    /** The run-info writes (opcode 8: noise mode and the like) the phone sent, as their raw parameters. */
    val runInfoWrites = mutableListOf<ByteArray>()

    /** Whether its classic audio link with the phone is up (it reports it in its run info). */
    @Volatile var classicLinked = true

    /** The ATT MTU of its GATT link (23 until the phone asks for more): a notification holds mtu - 3 bytes at most. */
    @Volatile var mtu = 23

    /** Every command opcode the phone sent, in order. */
    val received = mutableListOf<Int>()

    @Volatile private var toPhone: OutputStream? = null
    @Volatile private var open = false

    /** The links it serves: each one's stream from the phone, with its stream to the phone. */
    private val links = ConcurrentHashMap<InputStream, OutputStream>()
    private var sn = 0

    /**
     * The raw authentication on a new link: the phone's random is answered with [authAnswer], its
     * pass mark is met with this earphone's own random, whose answer the phone must give back.
     * 0 waiting for the phone's random, 1 for its pass mark, 2 for its answer, 3 done. Framed
     * commands are taken in any stage (a phone that does not authenticate the link sends only those).
     */
    @Volatile var authStage = 0
    private var challenge: ByteArray? = null

    /** The app the phone addressed (the header's target bits): the earphone's replies and reports go back to it. */
    @Volatile private var targetApp = 0

    fun config(type: Int): ByteArray? = configs[type]

    fun setConfig(type: Int, value: ByteArray) {
        configs[type] = value
    }

    /** Serves the phone on a thread of its own: reads its frames and writes the replies (to the link the phone last spoke on). */
    fun serve(fromPhone: InputStream, toPhone: OutputStream): Thread {
        this.toPhone = toPhone
        authStage = 0 // a new link authenticates anew
        open = true
        links[fromPhone] = toPhone
        return Thread({ readLoop(fromPhone, toPhone) }, "earphone-stand-in").apply { isDaemon = true; start() }
    }

    /** Its RCSP GATT service as a new link finds it: a write characteristic, and a notify one with its client config descriptor. */
    fun gattService() = BluetoothGattService(BluetoothConstant.UUID_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
        val write = BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE
        addCharacteristic(BluetoothGattCharacteristic(BluetoothConstant.UUID_WRITE, write, BluetoothGattCharacteristic.PERMISSION_WRITE))
        addCharacteristic(BluetoothGattCharacteristic(BluetoothConstant.UUID_NOTIFICATION, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0).apply {
            addDescriptor(BluetoothGattDescriptor(BluetoothConstant.UUID_CONFIG, BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE))
        })
    }

    /**
     * Serves the phone over a new GATT link, which authenticates anew: returns where the phone's writes to the
     * write characteristic go; the answers leave through [notify], one notification per mtu - 3 bytes.
     */
    fun serveGatt(notify: (ByteArray) -> Unit): (ByteArray) -> Unit {
        val fromPhone = PipedInputStream(64 * 1024)
        val writes = PipedOutputStream(fromPhone)
        serve(fromPhone, object : OutputStream() {
            override fun write(b: Int) = write(byteArrayOf(b.toByte()), 0, 1)

            override fun write(b: ByteArray, off: Int, len: Int) {
                for (i in off until off + len step mtu - 3) notify(b.copyOfRange(i, minOf(i + mtu - 3, off + len)))
            }
        })
        return { synchronized(writes) { writes.write(it); writes.flush() } }
    }

    fun stop() {
        open = false
    }

    /** Whether the phone sent bytes it has not read yet. */
    fun hasUnread(): Boolean = open && links.keys.any { runCatching { it.available() > 0 }.getOrDefault(false) }

    /**
     * The BLE advertisement the earphone sends while it waits to be added: the vendor's
     * manufacturer-specific block (id 0x8F03, the 9-byte mark, then a vendor/product id record).
     */
    fun advertisement(): ByteArray {
        val mark = byteArrayOf(8, 0) + "XMSMART".toByteArray()
        val ids = byteArrayOf(5, 3, (vendorId shr 8).toByte(), vendorId.toByte(), (productId shr 8).toByte(), productId.toByte())
        val data = byteArrayOf(0x8F.toByte(), 0x03) + mark + ids
        return byteArrayOf((data.size + 1).toByte(), 0xFF.toByte()) + data
    }

    /** A config changed on the earphone itself (NotifyDeviceConfig, 244). */
    fun notifyConfig(type: Int, value: ByteArray) {
        setConfig(type, value)
        send(command(244, CommonConfig.PARSER.encode(arrayOf(commonConfig(type, value)))))
    }

    /** The earphone reports its battery (ReportDeviceStatus, 14, attribute 0). */
    fun reportBattery() {
        send(command(14, tlv(0, ByteArray(battery.size) { battery[it].toByte() })))
    }

    private fun readLoop(input: InputStream, output: OutputStream) {
        val cache = ByteBuffer.allocate(64 * 1024)
        val buf = ByteArray(1024)
        val link = generation
        while (open && link == generation) {
            val n = try {
                input.read(buf)
            } catch (e: IOException) {
                // A pipe whose last writer thread ended reports an error until new bytes arrive.
                Thread.sleep(10)
                continue
            }
            if (n < 0) break
            // A link the phone turns to (another one than it last spoke on) authenticates anew.
            if (toPhone !== output) authStage = 0
            toPhone = output
            if (authStage < 3 && authenticate(buf.copyOf(n))) continue
            val packets = ProtocolHelper.extractPackets(cache, buf.copyOf(n)) ?: continue
            for (packet in packets) {
                if (packet.type == 1) handle(packet)
            }
        }
        links.remove(input)
    }

    /** One raw authentication message from the phone; false when it is no such message (a framed packet). */
    private fun authenticate(data: ByteArray): Boolean {
        val pass = byteArrayOf(2, 'p'.code.toByte(), 'a'.code.toByte(), 's'.code.toByte(), 's'.code.toByte())
        when {
            authStage == 0 && data.size == 17 && data[0].toInt() == 1 -> {
                authStage = 1
                sendRaw(authAnswer(data, linkKey))
            }
            authStage == 1 && data.contentEquals(pass) -> {
                authStage = 2
                val random = ByteArray(17).also { java.security.SecureRandom().nextBytes(it); it[0] = 0 }
                challenge = random
                sendRaw(random)
            }
            authStage == 2 && data.size == 17 -> {
                if (data.contentEquals(authAnswer(challenge!!, linkKey))) {
                    authStage = 3
                    sendRaw(pass)
                } else {
                    authStage = 0
                    sendRaw(ByteArray(5))
                }
            }
            else -> return false
        }
        return true
    }

    @Synchronized
    private fun sendRaw(bytes: ByteArray) {
        try {
            toPhone?.apply { write(bytes); flush() }
        } catch (e: IOException) {
            // The phone closed the link (removed or disconnected the earphone): the answer is lost.
        }
    }

    private fun handle(packet: BasePacket) {
        synchronized(received) { received.add(packet.opCode) }
        targetApp = packet.targetApp
        val data = packet.paramData ?: ByteArray(0)
        val payload: ByteArray? = when (packet.opCode) {
            2 -> targetInfo()
            9 -> runInfo()
            8 -> ByteArray(0).also { synchronized(runInfoWrites) { runInfoWrites.add(data) } }
            10 -> ByteArray(0) // the link the phone will talk over (0 BLE, 1 SPP): taken
            242 -> {
                CommonConfig.PARSER.decode(data)?.forEach {
                    configs[it.type] = kept(it.type, it.value)
                    // Big-data transfer, sub command 1 (start): stream the recording once the reply is out.
                    if (it.type == 52 && it.value.size > 4 && it.value[4].toInt() == 1) startStream = it.value
                    if (it.type == 52 && it.value.size > 13 && it.value[4].toInt() == 2) fromPhone.merge(it.value[3].toInt(), it.value.copyOfRange(9, it.value.size - 4)) { a, b -> a + b }
                    // A live record started (operation 4, or 5 for face-to-face) or stopped (2): the earphone reports its state (config 68).
                    if (it.type == 75 && it.value.isNotEmpty() && it.value[0].toInt() in listOf(2, 4, 5)) {
                        report = 68 to byteArrayOf(1, if (it.value[0].toInt() == 2) 0 else 3, 1, recordType.toByte())
                    }
                    if (it.type == 84) report = 84 to configs[84]!! // the pool length it took
                }
                ByteArray(0)
            }
            243 -> {
                val wanted = (0 until data.size / 2).map { ((data[2 * it].toInt() and 0xFF) shl 8) or (data[2 * it + 1].toInt() and 0xFF) }
                CommonConfig.PARSER.encode(wanted.mapNotNull { t -> configs[t]?.let { commonConfig(t, it) } }.toTypedArray())
            }
            3 -> byteArrayOf(0).also { restart = true } // reboot: answered, then it restarts
            // Firmware update: where the image's header is, whether the header fits, update mode, the blocks, the check.
            225 -> ByteBuffer.allocate(6).putInt(0).putShort(IMAGE_HEADER.toShort()).array()
            226 -> byteArrayOf(inquire(data).toByte())
            227 -> incoming?.let { ask(0) } ?: ByteArray(7).also { it[0] = 1 }
            228 -> byteArrayOf(0).also { updateMode = false; incoming = null }
            229 -> takeBlock(data)
            230 -> byteArrayOf(checkImage().toByte())
            // Log pull: the master's log (can read, normal, side, offset, length, CRC on), a block, swap roles, done.
            193 -> ByteBuffer.allocate(12).put(1).put(0).put(masterSide.toByte()).putInt(0).putInt(logs[masterSide].size).put(1).array()
            194 -> logBlock(ByteBuffer.wrap(data))
            195 -> byteArrayOf(1)
            196 -> byteArrayOf(1).also { masterSide = 1 - masterSide }
            else -> null
        }
        if (packet.hasResponse != 1) return
        val body = payload ?: ByteArray(0)
        send(
            BasePacket().setType(0).setTargetApp(targetApp).setOpCode(packet.opCode).setOpCodeSn(packet.opCodeSn)
                .setStatus(if (payload == null) 1 else 0).setParamData(body).setParamLen(body.size + 2)
        )
        report?.let { report = null; notifyConfig(it.first, it.second) }
        startStream?.let { asked ->
            startStream = null
            val serving = Thread.currentThread() // it keeps reading the phone's commands meanwhile
            Thread({ streamRecording(asked[2], asked[3]); serving.join() }, "earphone-stand-in").apply { isDaemon = true; start() }
        }
        if (restart) restart()
    }

    /**
     * A written config as the earphone keeps it: a gesture record (config 2: [gesture, left, right]) replaces that gesture's
     * record alone; there and in the noise modes (10: [left, right]) a side written as -1 keeps its value. A custom pool length
     * (84: [255, length, 0, 0, 0, 0]) is kept within its range, 10 to 100 m, which it holds with it; a case sound setting
     * (116: [0 sound or 1 volume, place, value]) changes that place's record in the case sounds (115).
     */
    private fun kept(type: Int, value: ByteArray): ByteArray {
        fun sides(old: List<Byte>?, new: List<Byte>) = new.mapIndexed { i, b -> if (b == (-1).toByte() && old != null) old[i] else b }
        if (type == 10) return sides(configs[10]?.toList(), value.toList()).toByteArray()
        if (type == 84 && value[0] == (-1).toByte()) return ByteBuffer.allocate(7).put(-1)
            .putShort(ByteBuffer.wrap(value).getShort(1).toInt().coerceIn(10, 100).toShort()).putShort(10).putShort(100).array()
        if (type == 116) configs[115] = configs[115]!!.copyOf().also { it[4 * value[1] + 1 + value[0]] = value[2] }
        if (type != 2) return value
        val records = configs[2]!!.toList().chunked(3).associateByTo(LinkedHashMap()) { it[0] }
        value.toList().chunked(3).forEach { records[it[0]] = sides(records[it[0]], it) }
        return records.values.flatten().toByteArray()
    }

    /** A reboot was asked for: restart once the answer is out. */
    private var restart = false

    /** Restarts: its links end (the phone reads their end at once), it runs the firmware it took (if any), leaves update mode and comes back. */
    private fun restart() {
        restart = false
        links.values.forEach { runCatching { it.close() } }
        firmware?.let { versionCode = ByteBuffer.wrap(it).getShort(4).toInt() and 0xFFFF }
        updateMode = false
        incoming = null
        generation++
        onRestart?.invoke()
    }

    /** The update inquiry on the image's header: 0 it can update (update mode is entered), 1 battery too low, 2 not its image. */
    private fun inquire(header: ByteArray): Int {
        if (header.size != IMAGE_HEADER || !header.copyOf(4).contentEquals(IMAGE_MARK)) return 2
        if (battery.take(2).any { it != 0xFF && (it and 0x7F) < 20 }) return 1
        updateMode = true
        incoming = header + ByteArray(ByteBuffer.wrap(header).getInt(6))
        return 0
    }

    /** Asks for the block at [offset] (512 bytes at most, with a CRC32): result, offset, length, the CRC flag. */
    private fun ask(offset: Int): ByteArray {
        asked = offset to minOf(512, incoming!!.size - offset)
        return ByteBuffer.allocate(8).put(0).putInt(offset).putShort(asked.second.toShort()).put(1).array()
    }

    /** A block it asked for: kept if its CRC32 matches (else asked again); then the next block, or offset 0 length 0 when all is in. */
    private fun takeBlock(data: ByteArray): ByteArray {
        val image = incoming ?: return byteArrayOf(1, 0, 0, 0, 0, 0, 0)
        val (offset, length) = asked
        val crc = java.util.zip.CRC32().apply { update(data, 0, minOf(length, data.size)) }.value.toInt()
        val reply = ByteBuffer.allocate(7).put(0)
        if (data.size != length + 4 || ByteBuffer.wrap(data).getInt(length) != crc) return reply.putInt(offset).putShort(length.toShort()).array()
        System.arraycopy(data, 0, image, offset, length)
        if (offset + length < image.size) return ask(offset + length).copyOf(7)
        return reply.array()
    }

    /** The whole image against its header's CRC32: 0 complete (it is kept to run after the restart), 4 a bad image. */
    private fun checkImage(): Int {
        val image = incoming ?: return 4
        val crc = java.util.zip.CRC32().apply { update(image, IMAGE_HEADER, image.size - IMAGE_HEADER) }.value.toInt()
        if (ByteBuffer.wrap(image).getInt(10) != crc) return 4
        firmware = image
        return 0
    }

    /** A block of an earbud's log as asked (side, offset, length, CRC flag): side, normal status, the flag, the bytes, their CRC32. */
    private fun logBlock(query: ByteBuffer): ByteArray {
        val side = query.get().toInt()
        val offset = query.getInt()
        val length = query.getShort().toInt()
        val crcOn = query.get().toInt() == 1
        val log = logs[side]
        val bytes = log.copyOfRange(minOf(offset, log.size), minOf(offset + length, log.size))
        val crc = java.util.zip.CRC32().apply { update(bytes) }.value.toInt()
        return byteArrayOf(side.toByte(), 0, if (crcOn) 1 else 0) + bytes + if (crcOn) ByteBuffer.allocate(4).putInt(crc).array() else ByteArray(0)
    }

    /** A config to report after the reply: the recording state (68: id, status (3 live, 0 none), channel, type) or the pool length (84). */
    private var report: Pair<Int, ByteArray>? = null

    /** A transfer start the phone asked for, streamed after the reply. */
    private var startStream: ByteArray? = null

    /**
     * Sends each frame as a transport packet (sub command 2, with sequence number and CRC32), then transfer complete (3).
     * For a two-way call translation (scene 6) the packets are the [call]'s, a side's in turn, its source byte 1 (uplink)
     * or 2 (downlink), in one sequence.
     * Runs on a thread of its own that lasts as long as the link's serving thread: a pipe reports its write end dead once
     * the thread that last wrote has ended.
     */
    private fun streamRecording(scene: Byte, source: Byte) {
        val sides = call?.takeIf { scene.toInt() == 6 }
        val packets = sides?.let { (up, down) -> up.zip(down).flatMap { listOf(it.first to 1.toByte(), it.second to 2.toByte()) } }
            ?: recording.map { it to source }
        packets.forEachIndexed { sn, (frame, side) ->
            if (frameInterval > 0 && (sides == null || sn % 2 == 0)) Thread.sleep(frameInterval)
            if (sn == pauseAt) resumed.acquire()
            val crc = java.util.zip.CRC32().apply { update(frame) }.value.toInt()
            val body = ByteBuffer.allocate(9 + frame.size + 4).putShort((7 + frame.size + 4).toShort())
                .put(scene).put(side).put(2).put(1).put((sn and 0xFF).toByte()).putShort(frame.size.toShort())
                .put(frame).putInt(crc).array()
            notifyConfig(52, body)
        }
        notifyConfig(52, byteArrayOf(0, 3, scene, source, 3))
    }

    /** Target info as length/type/value records: name, version, battery, vendor and product id. */
    private fun targetInfo(): ByteArray {
        val ids = byteArrayOf((vendorId shr 8).toByte(), vendorId.toByte(), (productId shr 8).toByte(), productId.toByte())
        return tlv(0, name.toByteArray()) +
            tlv(1, byteArrayOf((versionCode shr 8).toByte(), versionCode.toByte())) +
            tlv(2, byteArrayOf((battery.filter { it != 0xFF }.minOfOrNull { it and 0x7F } ?: 0).toByte())) +
            tlv(3, ids) +
            tlv(5, byteArrayOf(if (updateMode) 1 else 0)) + // in update mode it takes the image at once
            tlv(7, ByteArray(battery.size) { battery[it].toByte() })
    }

    /** Run info: its classic and BLE address, classic link up (1) or not (0), normal power mode (0). */
    private fun runInfo(): ByteArray {
        val mac = address.split(":").map { it.toInt(16).toByte() }.toByteArray()
        return tlv(0, mac) + tlv(1, mac) + tlv(3, byteArrayOf(if (classicLinked) 1 else 0)) + tlv(4, byteArrayOf(0))
    }

    private fun tlv(type: Int, value: ByteArray) = byteArrayOf((value.size + 1).toByte(), type.toByte()) + value

    private fun commonConfig(type: Int, value: ByteArray) = CommonConfig(value.size + 2, type, value)

    private fun command(opCode: Int, data: ByteArray): BasePacket {
        sn = (sn + 1) and 0xFF
        return BasePacket().setType(1).setHasResponse(1).setTargetApp(targetApp).setOpCode(opCode).setOpCodeSn(sn)
            .setParamData(data).setParamLen(data.size + 1)
    }

    @Synchronized
    private fun send(packet: BasePacket) {
        sendRaw(ProtocolHelper.buildPacketBytes(packet) ?: return)
    }

    companion object {
        /** The earphones' link key: only this stand-in and the engine's authentication library (its stand-in) hold it. */
        val LINK_KEY = "stand-in earphone link key".toByteArray()

        private val IMAGE_MARK = "SIFW".toByteArray()
        private const val IMAGE_HEADER = 14

        /** Its firmware image: "SIFW", the version (two bytes, as its target info has it), the body's length and CRC32, the body. */
        fun firmwareImage(version: Int, body: ByteArray): ByteArray {
            val crc = java.util.zip.CRC32().apply { update(body) }.value.toInt()
            return ByteBuffer.allocate(IMAGE_HEADER + body.size).put(IMAGE_MARK).putShort(version.toShort()).putInt(body.size).putInt(crc).put(body).array()
        }

        /**
         * The answer to a 17-byte authentication random, as the earphone and the engine's native
         * authentication library both compute it: the random's marker byte set to 1, then the
         * first 16 bytes of an HMAC-SHA256 of the random under the link key.
         */
        fun authAnswer(random: ByteArray, key: ByteArray = LINK_KEY): ByteArray {
            val mac = javax.crypto.Mac.getInstance("HmacSHA256")
            mac.init(javax.crypto.spec.SecretKeySpec(key, "HmacSHA256"))
            return byteArrayOf(1) + mac.doFinal(random).copyOf(16)
        }
    }
}
