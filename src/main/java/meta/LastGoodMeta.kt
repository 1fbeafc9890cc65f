package meta

/**
 * The last playing track's meta that the request context falls back to, with the time it was cached.
 */
data class LastGoodMeta(
    val cpSoundId: String,
    val album: String,
    val title: String,
    val artist: String,
    val appName: String,
    val timestamp: Long
)
