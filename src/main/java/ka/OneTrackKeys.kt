package ka

/**
 * OneTrack app ids of the assistant's analytics.
 */
object OneTrackKeys {
    const val ONETRACK_APPID_FORAPP = "YOUR_APP_TRACK_APP_ID"
}
